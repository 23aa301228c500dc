/*
 * Runs a phone-number and SMS-code login screen: the user types an 11-character number, requests a
 * code, types the 6-character code, ticks the agreement and submits. Two text watchers keep the
 * login button enabled only while both lengths match, and the click handler checks those lengths
 * and the agreement flag again before calling the presenter's register. The presenter answers
 * through showUserResult, which starts a resend countdown on the code button, and through
 * showUserList, which stores the first returned user, marks the session logged in and opens the
 * main screen. The intent extras read in initView go unchanged to register and to the
 * password-login screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.CodeCountDownTimer;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.RegisterPresenter;
import cn.qualator.app.ui.view.UserResultView;
import cn.qualator.app.web.WebProtocolActivity;

import com.csdn.roundview.RoundTextView;

import java.util.List;

/**
 * Acts as the view for RegisterPresenter: the presenter built in createPresenter receives this
 * activity and reports back through the two UserResultView callbacks below.
 */
public class VerifyLoginActivity extends BaseActivity<RegisterPresenter> implements UserResultView {

    @BindView(R.id.edit_verify)
    EditText editVerify;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    /**
     * Set only by taps on img_check and starts false, so each new screen needs the agreement
     * ticked before a login is sent.
     */
    private boolean agreementChecked = false;
    @BindView(R.id.txt_login)
    RoundTextView txtLogin;
    /**
     * Created on the first accepted code request and reused for later ones; cancelled and dropped
     * in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * These three are read from the launch intent in initView, stay null when the caller left an
     * extra out, and are forwarded as they are.
     */
    private String inviteCode;

    private String activityName;
    private String sourceTag;

    /**
     * The extra keys "inviteCode", "activity" and "ct" must match the keys initView reads back.
     */
    public static Intent newIntent(Context context, String inviteCode, String activityName, String sourceTag) {
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        intent.putExtra("inviteCode", inviteCode);
        intent.putExtra("activity", activityName);
        intent.putExtra("ct", sourceTag);
        return intent;
    }

    /**
     * 获取验证码回调
     */
    @Override
    public void showUserResult(BaseResponse base) {
        // On success the code request was accepted, so the countdown starts; on failure only the
        // server message is shown and the button is left as it was.
        if(base.isSuccess()) {
            if (countDownTimer == null) {
                // The duration is 60000 + 10 = 60010 ms with a 1000 ms step, and the timer drives
                // the txtGetCode label.
                countDownTimer = new CodeCountDownTimer(60000 + 10, 1000, VerifyLoginActivity.this, txtGetCode);
            }
            // The same timer instance is started again on each later accepted request.
            countDownTimer.start();
        }else{
            AppUtils.showToast(base.getMsg());
        }
    }

    /**
     * 登录回调
     */
    @Override
    public void showUserList(BaseResponse<List<UserBean>> base) {
        // A successful reply with a null or empty list changes nothing: no toast and no
        // navigation.
        if(base.isSuccess()) {
            List<UserBean> list = base.getData();
            if(null != list && list.size() > 0) {
                // Only the first user in the list is used.
                UserBean bean = list.get(0);
                // User, token and the logged-in flag are all written before this screen finishes
                // and the main screen opens.
                UserManager.saveUser(bean);
                UserManager.saveToken(bean.getToken());
                UserManager.setLoggedIn(true);
                finish();
                // finish only schedules the end of this screen, so this activity can still serve
                // as the context for opening the main screen with argument 4.
                MainActivity.start(this, 4);
            }
        }else{
            AppUtils.showToast(base.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_login;
    }


    @Override
    public void initData() {
        super.initData();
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
                // Both fields are checked on every change to the phone field. An 11-character
                // number with a 6-character code enables the button; a 10-character number with
                // the same code disables it again.
                if (editPhone.getText().toString().length() == 11 && editVerify.getText().toString().length() == 6) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(VerifyLoginActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    // The color_00_50 shade marks the disabled state and black marks the enabled
                    // one, matching the start state set in initView.
                    txtLogin.setBackgroundColor(ContextCompat.getColor(VerifyLoginActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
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
                // Same rule as the phone watcher, so editing either field rechecks the pair; a
                // change to one watcher's rule must be made in the other too.
                if (editPhone.getText().toString().length() == 11 && editVerify.getText().toString().length() == 6) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(VerifyLoginActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(VerifyLoginActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        inviteCode = getIntent().getStringExtra("inviteCode");
        activityName = getIntent().getStringExtra("activity");
        sourceTag = getIntent().getStringExtra("ct");
        // The button starts disabled because both fields start empty and no watcher has fired yet.
        txtLogin.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00_50));
        txtLogin.setEnabled(false);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * One handler serves all seven clickable views. Cases that navigate set intent, which the
     * shared startActivity call below runs; the other cases act directly.
     */
    @OnClick({R.id.img_cancel, R.id.txt_password_login, R.id.txt_get_code, R.id.img_check, R.id.txt_login, R.id.txt_user_agreement, R.id.txt_privacy_agreement})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.txt_password_login:
                // Passes the same invite code, activity name and source tag to the password-login
                // screen, and this screen stays open underneath.
                intent = PhoneLoginActivity.newIntent(this, inviteCode, activityName, sourceTag);
                break;
            case R.id.txt_get_code:
                // Only emptiness is checked here, not the 11-character rule the login button uses.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    AppUtils.showToast("请填写手机号");
                    return;
                }

                //请求获取验证码
                presenter.sendCode(editPhone.getText().toString());
                break;
            case R.id.img_check:
                // The flag and the check image are toggled together, so the icon shows the value
                // the login case reads.
                if (agreementChecked) {
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                    agreementChecked = false;
                } else {
                    imgCheck.setImageResource(R.drawable.icon_check);
                    agreementChecked = true;
                }
                break;
            case R.id.txt_login:
                // Applies the watchers' length rule again, so a click that arrives while the
                // lengths don't match returns silently.
                if (editPhone.getText().toString().length() != 11 || editVerify.getText().toString().length() != 6) {
                    return;
                }

                // The agreement is checked only after the lengths pass, so this toast appears only
                // for input that is otherwise valid.
                if (!agreementChecked) {
                    AppUtils.showToastById(R.string.mine_select_agreement);
                    return;
                }

                // Passes 2 as the first argument, an empty string in the third slot and the typed
                // code in the fourth; the reply arrives in showUserList.
                presenter.register(2, editPhone.getText().toString(), "", editVerify.getText().toString(), inviteCode, activityName, sourceTag);
                break;
            case R.id.txt_user_agreement:
                // Both agreement links open the same web screen and differ only in the last
                // argument: 1 here, 2 for the privacy link.
                intent = WebProtocolActivity.createIntent(this, 0, 1);
                break;
            case R.id.txt_privacy_agreement:
                intent = WebProtocolActivity.createIntent(this, 0, 2);
                break;
        }

        // Only the password-login and agreement cases leave intent non-null; cancel, code, check
        // and login end with it still null.
        if (intent != null) {
            startActivity(intent);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click handlers through
        // VerifyLoginActivity_ViewBinding; those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps further ticks from touching txtGetCode once the screen is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
