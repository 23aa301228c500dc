/*
 * Shows who invited the user to help with a free gift and lets a logged-in user send that help,
 * then moves on to the gift's details page. Extras from newIntent are read in initView; initData
 * then asks the presenter for the inviter's basic info, and onUserInfoLoaded fills the avatar and
 * nickname. Tapping the button calls presenter.help, or opens login when signed out, and
 * onHelpResult reports the outcome and replaces this screen with the details screen. Back, by
 * button or key, starts MainActivity with 0 when it is not already running.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.FreeGiftsHelpPresenter;
import cn.qualator.app.ui.mvp.view.FreeGiftsHelpView;
import cn.qualator.app.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FreeGiftsHelpActivity extends BaseActivity<FreeGiftsHelpPresenter> implements FreeGiftsHelpView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;

    /**
     * Both ids come from the launching intent and stay null if the extra was not supplied.
     */
    private String giftId;
    private String inviteUserId;

    /**
     * The extra keys here must match the ones read in initView.
     */
    public static Intent newIntent(Context context, String giftId, String inviteUserId) {
        Intent intent = new Intent(context, FreeGiftsHelpActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("inviteUserId", inviteUserId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_gifts_help;
    }

    @Override
    protected FreeGiftsHelpPresenter createPresenter() {
        return new FreeGiftsHelpPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having stored inviteUserId; when it is null or empty no lookup is
        // made and the avatar and nickname stay as laid out.
        if (!TextUtils.isEmpty(inviteUserId)) {
            // The presenter takes a list, so the single id is wrapped in a one-element list.
            List<String> ids = new ArrayList<>();
            ids.add(inviteUserId);
            presenter.getUserBasicInfo(ids);
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.fitTitleBar(this, flTitle);

        giftId = getIntent().getStringExtra("giftId");
        inviteUserId=getIntent().getStringExtra("inviteUserId");
    }

    @OnClick({R.id.img_back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                // When MainActivity is missing from the task, this screen is not finished;
                // MainActivity is started on top of it instead.
                if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                    MainActivity.start(this, 0);
                } else {
                    finish();
                }
                break;
            }
            case R.id.btn: {
                // When AppUtils.canClick returns false, the tap is dropped before any request or
                // login screen.
                if (!AppUtils.canClick()) {
                    return;
                }
                if (UserManager.isLoggedIn()) { // 已登录
                    presenter.help(giftId,inviteUserId);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            }
        }
    }

    /**
     * 拦截系统按键,如果当前Activity不是MainActivity,点击物理返回键跳转到MainActivity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown still runs afterwards, so the default back handling proceeds after
        // MainActivity is started.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !BaseActivity.isActivityExist("ui.MainActivity")) {
            MainActivity.start(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHelpResult(BaseResponse response) {
        // On failure the server's message is shown instead of the success text, and the details
        // page is opened and this screen closed in both cases.
        AppUtils.show(response.isSuccess() ? "助力成功！" : response.getMsg());
        // 完成助力，跳转到领取免费礼品页面
        startActivity(FreeGiftsDetailsActivity.newIntent(this, giftId));
        finish();
    }

    @Override
    public void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> response) {
        // Only the first entry is used, matching the single id requested in initData; a failed
        // response, an empty or null list, or a null entry leaves the views unchanged.
        if(response.isSuccess()) {
            List<UserBasicInfo> list = response.getData();
            if (null != list && list.size() > 0) {
                UserBasicInfo userBasicInfo = list.get(0);
                if (null != userBasicInfo) {
                    ImageLoader.loadImage(this, userBasicInfo.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
                    txt_nickname.setText(userBasicInfo.getNickname());
                }
            }
        }
    }
}
