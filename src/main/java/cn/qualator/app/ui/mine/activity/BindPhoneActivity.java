/*
 * Takes a phone number and a verification code and logs the user in with them together with the
 * openId from the launch intent. Launch type 1 or 2 decides which presenter login call is used.
 * The confirm button stays disabled until the phone has 11 characters and the code has 6, and the
 * agreement box must also be ticked. The presenter answers through FollowView callbacks:
 * showFollowResult starts the resend countdown, while showFollowers or showFollowing store the
 * returned user and token, mark the session logged in and open MainActivity.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.CodeCountDownTimer;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.LoginPresenter;
import cn.qualator.app.ui.view.FollowView;

import com.csdn.roundview.RoundTextView;

import java.util.List;

public class BindPhoneActivity extends BaseActivity<LoginPresenter> implements FollowView {
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.txt_confirm)
    RoundTextView txtConfirm;

    private String openId;
    private int type;
    private boolean agreementChecked = false;
    private CodeCountDownTimer countDownTimer;
    private String inviteCode;
    private String sourceActivity;
    private String callType;

    public static Intent createIntent(Context context, int type, String openId,String inviteCode, String sourceActivity, String callType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("openId", openId);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("activity", sourceActivity);
        intent.putExtra("ct", callType);
        return intent;
    }

    /**
     * On success with at least one user, the first user becomes the signed-in account. Success
     * with null or empty data does nothing, and a failure shows the server's message.
     */
    @Override
    public void showFollowers(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> data = response.getData();
            if (data != null && data.size() > 0) {
                UserBean user = data.get(0);
                UserManager.saveUser(user);
                UserManager.saveToken(user.getToken());
                UserManager.setLoggedIn(true);
                // Opens MainActivity with 4 and closes this screen so that back does not return
                // here.
                MainActivity.start(this,4);
                finish();
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Handles the response exactly like showFollowers, so either callback completes the login.
     */
    @Override
    public void showFollowing(BaseResponse<List<UserBean>> response) {
        if (response.isSuccess()) {
            List<UserBean> data = response.getData();
            if (data != null && data.size() > 0) {
                UserBean user = data.get(0);
                UserManager.saveUser(user);
                UserManager.saveToken(user.getToken());
                UserManager.setLoggedIn(true);
                MainActivity.start(this,4);
                finish();
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void showFollowResult(BaseResponse response) {
        if (response.isSuccess()) {
            if (countDownTimer == null) {
                // The timer is created on the first success and then reused, so a later success
                // restarts the same timer on txtGetCode. Each run lasts about 60 seconds and ticks
                // every second.
                countDownTimer = new CodeCountDownTimer(60010L, 1000L, this, txtGetCode);
            }
            countDownTimer.start();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers apply the same rule because a change in either field can flip it.
                // Example: an 11-character phone with a 5-digit code leaves confirm grey and
                // disabled, and typing the sixth digit turns it black and enables it.
                if (editPhone.getText().toString().length() == 11 && editVerify.getText().toString().length() == 6) {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_00_50));
                    txtConfirm.setEnabled(false);
                }
            }
        });
        editVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editPhone.getText().toString().length() == 11 && editVerify.getText().toString().length() == 6) {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.black));
                    txtConfirm.setEnabled(true);
                } else {
                    txtConfirm.setBackgroundColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_00_50));
                    txtConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // type is 0 when the extra is absent. Types 1 and 2 label the button "bind", and any other
        // value labels it "reset password".
        type = getIntent().getIntExtra("type", 0);
        openId = getIntent().getStringExtra("openId");
        inviteCode = getIntent().getStringExtra("invite_code");
        sourceActivity = getIntent().getStringExtra("activity");
        callType = getIntent().getStringExtra("ct");
        if (type == 1 || type == 2) {
            txtConfirm.setText("绑定");
        } else {
            txtConfirm.setText("重置密码");
        }
        // Confirm starts grey and disabled, which matches what the watcher rule gives for empty
        // fields.
        txtConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00_50));
        txtConfirm.setEnabled(false);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @OnClick({R.id.img_check, R.id.txt_get_code, R.id.txt_confirm, R.id.icon_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.img_check:
                // Each tap flips agreementChecked and swaps the icon to match.
                if (agreementChecked) {
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                    agreementChecked = false;
                } else {
                    imgCheck.setImageResource(R.drawable.icon_check);
                    agreementChecked = true;
                }
                break;
            case R.id.txt_get_code:
                // Only an empty phone is refused here; any non-empty text goes to the presenter as
                // it is.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    AppUtils.showToast("请填写手机号");
                    return;
                }
                presenter.sendCode(editPhone.getText().toString());
                break;
            case R.id.txt_confirm:
                // Repeats the watcher's length rule, and when that fails the click does nothing.
                // When the agreement is unticked, a toast asks for it instead of logging in.
                if (editPhone.getText().toString().length() == 11 && editVerify.getText().toString().length() == 6) {
                    if (!agreementChecked) {
                        AppUtils.showToastById(R.string.mine_select_agreement);
                        return;
                    }
                    // Type 1 calls loginByOpenId and type 2 calls loginByQq. Both get the same
                    // phone and code plus the invite code, source and call type taken from the
                    // launch intent.
                    if (type == 1) {
                        presenter.loginByOpenId(openId,editPhone.getText().toString(), editVerify.getText().toString(),inviteCode, sourceActivity, callType);
                    } else if (type == 2) {
                        presenter.loginByQq(openId,editPhone.getText().toString(), editVerify.getText().toString(),inviteCode, sourceActivity, callType);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating txtGetCode after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
