/*
 * Screen for resetting a password with a phone number, an SMS code and the new password typed
 * twice. Four text watchers run the same length check on every edit and enable the submit text
 * only when all fields pass, while initView starts it disabled. Clicks reach onClick through the
 * generated binding: the get-code text asks the presenter to send a code, and submit checks both
 * passwords before calling presenter.register. Results come back through showResult, which starts
 * a code countdown on success, and showActionResult, which closes the screen on success. Both
 * callbacks toast the server message on failure.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import app.util.AppUtils;
import app.util.CodeCountDownTimer;

import cn.qualator.app.R;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.RegisterPresenter3;
import cn.qualator.app.ui.view.ResultActionView;

import com.csdn.roundview.RoundTextView;

/**
 * 忘记密码
 */
public class ForgotPasswordActivity extends BaseActivity<RegisterPresenter3> implements ResultActionView {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so they are null before then and
     * again after the binding's unbind clears them.
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.edit_again_password)
    EditText editAgainPassword;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.img_again_eyes)
    ImageView imgAgainEyes;
    @BindView(R.id.txt_login)
    RoundTextView txtLogin;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Built on the first successful showResult and reused for later ones, then cancelled and
     * dropped in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Builds the launch intent; initView reads the title extra back and shows it as the screen
     * heading, so each caller chooses the heading text.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public void showResult(BaseResponse result) {
        // On success the timer runs for 60 * 1000 + 10 = 60010 ms in total with a 1000 ms tick and
        // is tied to txtGetCode; on failure the server message is toasted and no countdown starts.
        if (result.isSuccess()) {
            // Only one timer is ever built, so a later success restarts the same instance instead
            // of stacking a second countdown.
            if (countDownTimer == null) {
                countDownTimer = new CodeCountDownTimer(60 * 1000 + 10, 1000, this, txtGetCode);
            }
            countDownTimer.start();
        } else {
            AppUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each of the four watchers repeats this same check, so the submit state always reflects
        // all fields after whichever one changed last.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Phone must be exactly 11 characters, code exactly 6, and both passwords at least
                // 6. Example: an 11-character phone, a 6-character code and passwords of 8 and 5
                // characters keep submit disabled until the second password reaches 6.
                if (editPhone.getText().toString().length() == 11 && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6 && editAgainPassword.getText().toString().length() >= 6) {
                    // A black background marks the enabled state and color_00_50 the disabled one,
                    // matching the initial state that initView sets.
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editPhone.getText().toString().length() == 11 && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6 && editAgainPassword.getText().toString().length() >= 6) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editPhone.getText().toString().length() == 11 && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6 && editAgainPassword.getText().toString().length() >= 6) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
                //重新定位光标位置
                editPassword.setSelection(editPassword.getText().length());
            }
        });
        editAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editPhone.getText().toString().length() == 11 && editCode.getText().toString().length() == 6 && editPassword.getText().toString().length() >= 6 && editAgainPassword.getText().toString().length() >= 6) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
                //重新定位光标位置
                editAgainPassword.setSelection(editAgainPassword.getText().length());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Submit starts disabled because the watchers react only to later edits, so nothing would
        // disable it for an empty form otherwise.
        String title = getIntent().getStringExtra("title");
        txtTitle.setText(title);
        txtLogin.setBackgroundColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.color_00_50));
        txtLogin.setEnabled(false);
    }

    @Override
    protected RegisterPresenter3 createPresenter() {
        return new RegisterPresenter3(this);
    }

    @OnClick({R.id.icon_back, R.id.txt_get_code, R.id.txt_login, R.id.img_eyes, R.id.img_again_eyes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.img_eyes:
                // The toggle compares the input type with the visible-password variation alone;
                // any other value counts as hidden, so that tap shows the password and swaps in
                // the open-eyes icon.
                if (editPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏密码
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_close_eyes);

                } else {
                    //显示密码
                    editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_open_eyes);
                }
                break;
            case R.id.img_again_eyes:
                // Same toggle as above, applied to the confirmation field and its own icon.
                if (editAgainPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //隐藏密码
                    editAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgAgainEyes.setImageResource(R.drawable.icon_close_eyes);

                } else {
                    //显示密码
                    editAgainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgAgainEyes.setImageResource(R.drawable.icon_open_eyes);
                }
                break;
            case R.id.txt_get_code:
                // Only emptiness is checked before requesting a code; the 11-character phone rule
                // guards submit, not this request.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    AppUtils.showToast("请填写手机号");
                    return;
                }
                presenter.sendSmsCode(editPhone.getText().toString());
                break;
            case R.id.txt_login:
                // Together with the watcher's minimum of 6, this bounds passwords to 6–18
                // characters. A 19-character entry enables submit but is rejected here before the
                // match check.
                if (editPassword.getText().toString().length() > 18 || editAgainPassword.getText().toString().length() > 18) {
                    AppUtils.showToast("请输入6-18位密码");
                    return;
                }
                // The two entries must be identical before anything is sent, and both are still
                // passed to register.
                if (!editPassword.getText().toString().equals(editAgainPassword.getText().toString())) {
                    AppUtils.showToast("输入的密码不一致");
                    return;
                }
                presenter.register(editPhone.getText().toString(), editCode.getText().toString(), editPassword.getText().toString(), editAgainPassword.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the layout's views exist for the lookups in
        // ForgotPasswordActivity_ViewBinding; it also attaches the debounced click listeners that
        // call onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown once the screen is destroyed; nulling the field makes a
        // repeated call skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showActionResult(BaseResponse result) {
        // Success finishes the screen and returns to whatever launched it; failure keeps the form
        // filled and toasts the message.
        if (result.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(result.getMsg());
        }
    }
}
