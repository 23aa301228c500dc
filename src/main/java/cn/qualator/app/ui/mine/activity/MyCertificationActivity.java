/*
 * Shows the signed-in user's personal and merchant certification status and opens the matching
 * verification screen on tap. Each time the screen resumes, the presenter reloads the user list.
 * showUser renders the first entry and saves it through UserManager. The click handler reads that
 * saved user back rather than the merchantInfo field, so its choices follow the last saved user.
 * certification_type 99 marks an uncertified user and 1 a personal one; for 2 or 3, check_status
 * picks the merchant review state shown.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.UserListPresenter;
import cn.qualator.app.ui.view.UserView;
import cn.qualator.app.ui.publish.activity.MerchantVerifiedActivity;
import cn.qualator.app.ui.publish.activity.PersonalVerifiedActivity;

import com.csdn.roundview.RoundTextView;

import java.util.List;

public class MyCertificationActivity extends BaseActivity<UserListPresenter> implements UserView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_personal_consort)
    TextView txtPersonalConsort;
    @BindView(R.id.txt_merchant_consort)
    TextView txtMerchantConsort;
    @BindView(R.id.txt_merchant_reason)
    TextView txtMerchantReason;
    @BindView(R.id.txt_merchant_state)
    TextView txtMerchantState;
    @BindView(R.id.txt_merchant_apply)
    RoundTextView txtMerchantApply;
    @BindView(R.id.img_personal_pass)
    ImageView imgPersonalPass;
    @BindView(R.id.img_merchant_pass)
    ImageView imgMerchantPass;

    /**
     * Merchant record of the last user rendered by showUser; only showUser reads it.
     */
    private MerchantInfo merchantInfo;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyCertificationActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我的认证");
    }

    @Override
    protected UserListPresenter createPresenter() {
        return new UserListPresenter(this);
    }

    @Override
    public void showUser(BaseResponse<List<UserBean>> user) {
        // Only the first user in the response is rendered. A null or empty list leaves the views
        // as they were, and a failed response only shows the server message as a toast.
        if (user.isSuccess()) {
            List<UserBean> list = user.getData();
            if (list != null && list.size() > 0) {
                UserBean userBean = list.get(0);
				// Saved before rendering so onClick, which reads UserManager, sees the same user
				// that is on screen.
				UserManager.saveUser(userBean);
                if (userBean != null) {
                    merchantInfo = userBean.getMerchant_info();
                }
                // Only type 1 reveals the personal pass badge; the merchant views keep their
                // layout defaults in that case.
                if (userBean != null && userBean.getCertification_type() == 1) {
                    imgPersonalPass.setVisibility(View.VISIBLE);
                } else if (userBean != null && userBean.getCertification_type() == 2 || userBean.getCertification_type() == 3) {
                    // check_status 1 means under review: green status text, no reason line and no
                    // reapply button.
                    if (merchantInfo != null && merchantInfo.getCheck_status() == 1) {
                        txtMerchantState.setText("审核中");
                        txtMerchantState.setTextColor(ContextCompat.getColor(this, R.color.color_63D5A9));
                        txtMerchantReason.setVisibility(View.GONE);
                        txtMerchantApply.setVisibility(View.GONE);
                    } else if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                        imgMerchantPass.setVisibility(View.VISIBLE);
                        txtMerchantState.setText("");
                        txtMerchantReason.setVisibility(View.GONE);
                        txtMerchantApply.setVisibility(View.GONE);
                    } else if (merchantInfo != null && merchantInfo.getCheck_status() == 3) {
                        txtMerchantState.setText("审核失败");
                        txtMerchantState.setTextColor(ContextCompat.getColor(this, R.color.color_E55F23));
                        txtMerchantReason.setVisibility(View.VISIBLE);
                        txtMerchantApply.setVisibility(View.VISIBLE);
                        txtMerchantReason.setText("原因：" + merchantInfo.getReject_msg());
                    } else {
                        txtMerchantReason.setVisibility(View.GONE);
                        txtMerchantApply.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            AppUtils.showToast(user.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from a verification screen
        // refreshes the status.
        presenter.loadUsers();
    }

    @OnClick({R.id.img_back, R.id.rl_personal, R.id.rl_merchant, R.id.txt_merchant_apply})
    public void onClick(View v) {
        // Each case either assigns intent or returns, so the startActivity call at the end never
        // receives null.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.rl_personal:
                UserBean userBean = UserManager.getUser();
                // Personal verification opens only for an uncertified user (99); any other state
                // ignores the tap.
                if (userBean != null && userBean.getCertification_type() == 99) {
                    intent = PersonalVerifiedActivity.createIntent(this);
                } else {
                    return;
                }
                break;
            case R.id.rl_merchant:
                UserBean bean = UserManager.getUser();
                // The mode passed to MerchantVerifiedActivity depends on type and check_status.
                // Type 99 gives 0. Type 2 with status 0 gives 1 once real-name verification is
                // done, else 0. Type 2 with status 1 opens the edit form with mode 2 and the
                // current merchant record. Anything else, or no saved user, ignores the tap.
                if (bean != null) {
                    MerchantInfo info = bean.getMerchant_info();
                    if (bean.getCertification_type() == 99) {
						// 99 未认证
                        intent = MerchantVerifiedActivity.createIntent(this, 0);
                    } else if (info != null && bean.getCertification_type() == 2 && info.getCheck_status() == 0) {
						// 可申请
                        if (bean.getIs_real_name()) {
                            // 是否已经完成实名认证
                            intent = MerchantVerifiedActivity.createIntent(this, 1);
                        } else {
                            intent = MerchantVerifiedActivity.createIntent(this, 0);
                        }
                    } else if (info != null && bean.getCertification_type() == 2 && info.getCheck_status() == 1) {
						// 审核中
                        intent = MerchantVerifiedActivity.createEditIntent(this, 2, info);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.txt_merchant_apply:
                // The reapply button is only made visible after a failed review (status 3), and it
                // always opens mode 1.
                intent = MerchantVerifiedActivity.createIntent(this, 1);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
