/*
 * Lets the signed-in user set a password. The screen shows the user's masked phone number and
 * requests an SMS code for it. The code and the password typed twice are then sent through
 * RegisterPresenter3.register. Three TextWatchers enable the reset button only while the minimum
 * lengths are met, and the click handler adds the maximum-length and equality checks. Results come
 * back through ResultActionView: showResult starts a countdown on the get-code button, and
 * showActionResult closes the screen on success.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Html;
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
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.RegisterPresenter3;
import cn.qualator.app.ui.view.ResultActionView;

import com.csdn.roundview.RoundTextView;

/**
 * 设置密码
 */

public class SettingPasswordActivity extends BaseActivity<RegisterPresenter3> implements ResultActionView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_again_password)
    EditText editAgainPassword;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_reset)
    RoundTextView txtReset;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.img_again_eyes)
    ImageView imgAgainEyes;

    /**
     * Created on the first successful showResult, reused afterwards, and cancelled in onDestroy.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Set once in initView from the stored user and used for both the SMS request and register.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the current user. phoneNumber comes from its mobile number and is displayed masked
        // inside an HTML string resource.
        UserBean userInfo = UserManager.getUser();
        txtTitle.setText("设置密码");
        phoneNumber = userInfo.getMobile();
        txtPhone.setText(Html.fromHtml(getString(R.string.mine_setting_password_title, AppUtils.maskPhone(phoneNumber))));
    }

    @Override
    public void initListener() {
        super.initListener();
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same rule appears in all three watchers because any field can be the last
                // one edited. The button is enabled and black only when the code has exactly 6
                // characters and both passwords have at least 6. For example, code 12345 with
                // valid passwords leaves it disabled.
                if (editCode.getText().toString().length() == 6
                        && editPassword.getText().toString().length() >= 6
                        && editAgainPassword.getText().toString().length() >= 6) {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.black));
                    txtReset.setEnabled(true);
                } else {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.color_00_50));
                    txtReset.setEnabled(false);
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
                if (editCode.getText().toString().length() == 6
                        && editPassword.getText().toString().length() >= 6
                        && editAgainPassword.getText().toString().length() >= 6) {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.black));
                    txtReset.setEnabled(true);
                } else {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.color_00_50));
                    txtReset.setEnabled(false);
                }
                // Moves the cursor to the end of the text after each change.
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
                if (editCode.getText().toString().length() == 6
                        && editPassword.getText().toString().length() >= 6
                        && editAgainPassword.getText().toString().length() >= 6) {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.black));
                    txtReset.setEnabled(true);
                } else {
                    txtReset.setBackgroundColor(ContextCompat.getColor(SettingPasswordActivity.this, R.color.color_00_50));
                    txtReset.setEnabled(false);
                }
                // Keeps the confirmation field's cursor at the end, as the first password field
                // does.
                editAgainPassword.setSelection(editAgainPassword.getText().length());
            }
        });
    }

    @Override
    protected RegisterPresenter3 createPresenter() {
        return new RegisterPresenter3(this);
    }

    @OnClick({R.id.img_back, R.id.txt_get_code, R.id.txt_reset, R.id.img_eyes, R.id.img_again_eyes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_get_code:
                // Uses the number read in initView; the response arrives in showResult.
                presenter.sendSmsCode(phoneNumber);
                break;
            case R.id.img_eyes:
                // Toggles visibility. An input type equal to 144 switches to masked text with the
                // closed-eye icon; any other type switches to the visible-password variation with
                // the open-eye icon.
                if (editPassword.getInputType() == 144) {
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_close_eyes);
                } else {
                    editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_open_eyes);
                }
                break;
            case R.id.img_again_eyes:
                // The same toggle for the confirmation field, with its own icon.
                if (editAgainPassword.getInputType() == 144) {
                    editAgainPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgAgainEyes.setImageResource(R.drawable.icon_close_eyes);
                } else {
                    editAgainPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgAgainEyes.setImageResource(R.drawable.icon_open_eyes);
                }
                break;
            case R.id.txt_reset:
                // The watchers already require at least 6 characters, and this adds the limit of
                // 18. A 19-character password in either field shows 请输入6-18位密码 and sends nothing.
                if (editPassword.getText().toString().length() > 18 || editAgainPassword.getText().toString().length() > 18) {
                    AppUtils.showToast("请输入6-18位密码");
                    return;
                }
                // Only an exact match is submitted, and both copies go to the presenter along with
                // the phone number and the code.
                if (editPassword.getText().toString().equals(editAgainPassword.getText().toString())) {
                    presenter.register(phoneNumber,
                            editCode.getText().toString(),
                            editPassword.getText().toString(),
                            editAgainPassword.getText().toString());
                } else {
                    AppUtils.showToast("输入的密码不一致");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update txtGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showResult(BaseResponse response) {
        if (response.isSuccess()) {
            if (countDownTimer == null) {
                // Runs for 60,010 ms with a tick every 1000 ms and is bound to the get-code
                // button. Later successes start the same timer again.
                countDownTimer = new CodeCountDownTimer(60000 + 10, 1000, this, txtGetCode);
            }
            countDownTimer.start();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            // On success a toast confirms and the screen closes; on failure the message is shown
            // and the inputs are kept.
            AppUtils.showToast("设置成功");
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
