/*
 * The settings screen shows the app version, routes each row tap to its destination screen, and
 * handles two actions in place. Clearing the cache goes through a reused confirmation dialog that
 * shows the current cache size. Signing out goes through ConfigPresenter, which reports back to
 * onResult because this activity is its ResultCallback. On a successful sign-out the login state
 * is wiped and MainActivity is brought up with index 0. onDestroy dismisses the dialog.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.cache.CacheUtils;
import app.account.UserManager;
import app.util.AppInstallChecker;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.app.base.BaseApp;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.event.RefreshMessageChatListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ConfigPresenter;
import cn.qualator.app.ui.view.ResultCallback;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.web.WebProtocolActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统设置
 */

public class SettingActivity extends BaseActivity<ConfigPresenter> implements ResultCallback {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_version)
    TextView txtVersion;

    /**
     * Created lazily on first use and reused afterwards; onDestroy dismisses it.
     */
    private CustomRoundDialog clearCacheDialog;

    private void showClearCacheDialog() {
        if (clearCacheDialog == null) {
            clearCacheDialog = new CustomRoundDialog(this, 2);
        }
        // A fallback label used if the size lookup throws, so the dialog still opens, for example
        // as "是否清除缓存0B？".
        String cacheSize = "0B";
        try {
            cacheSize = CacheUtils.getTotalCacheSize(BaseApp.getAppContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title is rebuilt on every show, so a reopened dialog shows the size measured now,
        // not the size at creation.
        clearCacheDialog.setTitleText("是否清除缓存" + cacheSize + "？");
        clearCacheDialog.setTitleGravity(Gravity.LEFT);
        clearCacheDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        // Clears Glide's memory and disk caches, then the app's own cache, and only then closes
        // the dialog.
        clearCacheDialog.setConfirmButton("清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideUtils.clearMemory(BaseApp.getAppContext());
                GlideUtils.clearDiskCache(BaseApp.getAppContext());
                CacheUtils.clearAllCache(BaseApp.getAppContext());
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("设置");
        // The version name is prefixed with "v"; for example, version name 2.1 shows "当前版本v2.1".
        txtVersion.setText("当前版本v" + AppInstallChecker.getVersionName());
    }

    @Override
    protected ConfigPresenter createPresenter() {
        // The presenter gets this activity as its callback, which is how sign-out results reach
        // onResult.
        return new ConfigPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_address_receipt, R.id.txt_address_ship, R.id.txt_account, R.id.txt_certification,
            R.id.txt_help_feedback, R.id.txt_privacy_policy, R.id.txt_clear_cache, R.id.txt_about, R.id.txt_notice,
            R.id.txt_log_out, R.id.txt_sign_out, R.id.txt_set_password})
    public void onClick(View view) {
        // Stays null for cases that act in place (back, clear cache, sign out), so only a
        // navigation case starts an activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_set_password:
                // Only this row is gated by isClickAllowed; when it refuses, intent stays null and
                // nothing opens.
                if (AppUtils.isClickAllowed()) {
                    intent = SettingPasswordActivity.newIntent(this);
                }
                break;
            case R.id.txt_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.txt_notice:
                intent = NoticeSettingActivity.createIntent(this);
                break;
            case R.id.txt_address_receipt:
                // Receipt and ship addresses open the same screen and differ only in the last
                // argument, 1 or 2.
                intent = AddressManageActivity.createIntent(this, false, 1);
                break;
            case R.id.txt_address_ship:
                intent = AddressManageActivity.createIntent(this, false, 2);
                break;
            case R.id.txt_account:
                intent = AccountManageActivity.newIntent(this);
                break;
            case R.id.txt_certification:
                intent = MyCertificationActivity.createIntent(this);
                break;
            case R.id.txt_help_feedback:
                intent = FeedbackActivity.createIntent(this);
                break;
            case R.id.txt_privacy_policy:
                intent = WebProtocolActivity.createIntent(this, 0, 2);
                break;
            case R.id.txt_about:
                intent = AboutActivity.getStartIntent(this);
                break;
            case R.id.txt_log_out:
                intent = LogoutApplyActivity.createIntent(this);
                break;
            case R.id.txt_sign_out:
                // Nothing opens here; the outcome is handled in onResult.
                presenter.signOut();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
            clearCacheDialog = null;
        }
    }

    @Override
    public void onResult(BaseResponse response) {
        // A failed response only shows its message and leaves the user on this screen, still
        // signed in.
        if (response.isSuccess()) {
            // Login info is cleared and the chat-list refresh event is posted before MainActivity
            // is brought up.
            UserManager.clearLoginInfo();
            EventBus.getDefault().post(new RefreshMessageChatListEvent());
            Intent intent = new Intent(SettingActivity.this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP removes the activities above an existing MainActivity and
            // delivers this intent to it instead of creating a new instance. The index 0 extra
            // goes along.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("index", 0);
            startActivity(intent);
            // This screen finishes too, then broadcasts action publish_video with
            // publishVideoCancel set to true.
            finish();
            Intent cancelBroadcast = new Intent();
            cancelBroadcast.setAction("publish_video");
            cancelBroadcast.putExtra("publishVideoCancel", true);
            sendBroadcast(cancelBroadcast);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
