/*
 * Screen on which a logged-in user helps an inviter expand a coupon. newIntent packs four ids into
 * extras, initView reads them back into fields, and initData uses inviteUserId to ask the
 * presenter for the inviter's basic info. The presenter answers through onUserInfoLoaded, which
 * shows the avatar and nickname. Tapping the button sends helpExpand with all four ids;
 * onHelpSuccess then opens ExpandCouponActivity and closes this screen. Both the back button and
 * the back key open MainActivity when isActivityExist reports it absent.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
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
import cn.qualator.app.ui.mvp.presenter.ExpandCouponHelpPresenter;
import cn.qualator.app.ui.mvp.view.ExpandCouponHelpView;
import cn.qualator.app.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExpandCouponHelpActivity extends BaseActivity<ExpandCouponHelpPresenter> implements ExpandCouponHelpView{

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;

    /**
     * Filled from the intent extras in initView; each is null when its extra was not supplied.
     */
    private String activityId, ruleId, groupId, inviteUserId;

    /**
     * The extra keys here must match the keys read in initView. The userId parameter is stored
     * under "inviteUserId".
     */
    public static Intent newIntent(Context context,String activityId,String ruleId, String groupId, String userId) {
        Intent intent = new Intent(context, ExpandCouponHelpActivity.class);
        intent.putExtra("activityId",activityId);
        intent.putExtra("ruleId",ruleId);
        intent.putExtra("groupId",groupId);
        intent.putExtra("inviteUserId",userId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand_coupon_help;
    }

    @Override
    protected ExpandCouponHelpPresenter createPresenter() {
        return new ExpandCouponHelpPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The request is skipped when inviteUserId is null or empty. That value comes from
        // initView, so initData depends on initView having already read the extras.
        if (!TextUtils.isEmpty(inviteUserId)) {
            // The presenter takes a list of ids, so the single inviter id is wrapped in a
            // one-element list.
            List<String> ids = new ArrayList<>();
            ids.add(inviteUserId);
            presenter.getUserBasicInfo(ids);
        }

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);

        activityId = getIntent().getStringExtra("activityId");
        ruleId = getIntent().getStringExtra("ruleId");
        groupId = getIntent().getStringExtra("groupId");
        inviteUserId = getIntent().getStringExtra("inviteUserId");
    }


    @OnClick({R.id.btn, R.id.img_back})
    public void onClick(View view) {

        // Both ids listed in @OnClick reach this method; the view id selects the branch.
        switch (view.getId()) {
            case R.id.img_back:
                // When isActivityExist reports no MainActivity, back opens MainActivity instead of
                // finishing; otherwise finish returns to whatever lies underneath.
                if (!isActivityExist("ui.MainActivity")) {
                    MainActivity.launch(ExpandCouponHelpActivity.this, 0);
                } else {
                    finish();
                }
                break;
            case R.id.btn:
                // The help request is dropped entirely when AppUtils.canClick reports false.
                if (!AppUtils.canClick()) {
                    return;
                }
                // A user who is not logged in is sent to the login screen instead. Nothing here
                // resends the help request after login, so the button has to be tapped again.
                if (UserManager.isLoggedIn()) {
                    presenter.helpExpand(activityId, ruleId, groupId, inviteUserId);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens MainActivity on the back key when it is reported absent, but still returns super's
        // result, so normal back handling continues as well.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isActivityExist("ui.MainActivity")) {
            MainActivity.launch(ExpandCouponHelpActivity.this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onHelpSuccess(BaseResponse response) {
        // The toast shows either the fixed success text or the server's message. Navigation to
        // ExpandCouponActivity and finishing happen in both cases.
        AppUtils.showToast(response.isSuccess() ? "助力成功！" : response.getMsg());
        startActivity(ExpandCouponActivity.newIntent(ExpandCouponHelpActivity.this, activityId, ruleId));
        ExpandCouponHelpActivity.this.finish();
    }

    @Override
    public void onUserInfoLoaded(BaseResponse<List<UserBasicInfo>> tBaseResponse) {
        // Only the first entry of a successful, non-empty list is shown; a failed response, an
        // empty or null list, or a null first entry leaves the views unchanged.
        if (tBaseResponse.isSuccess()) {
            List<UserBasicInfo> users = tBaseResponse.getData();
            if (users != null && users.size() > 0) {
                UserBasicInfo userBasicInfo = users.get(0);
                if (userBasicInfo != null) {
                    ImageLoader.loadImage(ExpandCouponHelpActivity.this,userBasicInfo.getAvatar(),img_avatar,R.drawable.icon_default_avatar);
                    txt_nickname.setText(userBasicInfo.getNickname());
                }
            }
        }
    }
}
