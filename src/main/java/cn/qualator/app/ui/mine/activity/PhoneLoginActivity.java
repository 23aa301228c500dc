/*
 * Lets a user sign in with an 11-character phone entry and a password. Two text watchers keep the
 * login button enabled only while both fields qualify. onClick, reached through
 * PhoneLoginActivity_ViewBinding, sends the credentials and the three intent extras to
 * PhoneLoginPresenter.register, but only once the agreement box is ticked. The presenter answers
 * through showUserPage, which stores the returned user and token in UserManager, opens
 * MainActivity and closes this screen. Other taps toggle password visibility, open the agreement
 * pages or the forgot-password screen, or leave.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.PhoneLoginPresenter;
import cn.qualator.app.ui.view.UserPageView;
import cn.qualator.app.web.WebProtocolActivity;

import com.csdn.roundview.RoundTextView;

import java.util.List;

/**
 * 手机号登录界面
 */
public class PhoneLoginActivity extends BaseActivity<PhoneLoginPresenter> implements UserPageView {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.txt_login)
    RoundTextView txtLogin;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    /**
     * Starts false, so a login tap is refused with a toast until the user has tapped img_check
     * once; each later tap flips it.
     */
    private boolean agreementChecked = false;

    /**
     * Filled from the launching intent in initView and passed as the last three arguments of
     * presenter.register.
     */
    private String inviteCode, sourceActivity, entryTag;

    private CustomRoundDialog loginDialog;

    /**
     * The extra keys here must match the ones initView reads; any argument may be null.
     */
    public static Intent newIntent(Context context, String inviteCode, String activity, String ct) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("activity", activity);
        intent.putExtra("ct", ct);
        return intent;
    }

    @Override
    public void showUserPage(BaseResponse<List<UserBean>> response) {
        // On success only the first user in the list is used; a successful response with null or
        // empty data does nothing, not even a toast.
        if (response.isSuccess()) {
            List<UserBean> data = response.getData();
            if (data != null && data.size() > 0) {
                UserBean loginUser = data.get(0);
                // The user, its token and the logged-in flag are saved before MainActivity starts,
                // so the next screen already sees a signed-in state.
                UserManager.saveUser(loginUser);
                UserManager.saveToken(loginUser.getToken());
                UserManager.setLoggedIn(true);
                MainActivity.start(this, 4);
                finish();
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void initListener() {
        super.initListener();

        // The same rule is attached to both fields because editing either one can change the
        // outcome: an 11-character phone plus a one-character password enables the button, and
        // deleting that character disables it again.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked, not that the characters are digits.
                if (editPhone.getText().toString().length() == 11 && editPassword.getText().toString().length() > 0) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
            }
        });
        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editPhone.getText().toString().length() == 11 && editPassword.getText().toString().length() > 0) {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.black));
                    txtLogin.setEnabled(true);
                } else {
                    txtLogin.setBackgroundColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.color_00_50));
                    txtLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The button starts disabled and grey; only the text watchers turn it on.
        txtLogin.setBackgroundColor(ContextCompat.getColor(PhoneLoginActivity.this, R.color.color_00_50));
        txtLogin.setEnabled(false);
        // Each extra is null if the caller left it out. The values go to presenter.register
        // unchanged.
        inviteCode = getIntent().getStringExtra("invite_code");
        sourceActivity = getIntent().getStringExtra("activity");
        entryTag = getIntent().getStringExtra("ct");
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter(this);
    }

    @OnClick({R.id.img_eyes, R.id.img_check, R.id.txt_login, R.id.img_cancel,
            R.id.txt_forgot, R.id.txt_verify, R.id.txt_user_agreement, R.id.txt_privacy_agreement})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_eyes:
                // 144 is the value of InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD set by the
                // else branch, so this detects the visible state and masks the text; any other
                // type, including the layout's initial one, switches to visible.
                if (editPassword.getInputType() == 144) {
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_close_eyes);
                } else {
                    editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgEyes.setImageResource(R.drawable.icon_open_eyes);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                editPassword.setSelection(editPassword.getText().length());
                break;
            case R.id.img_check:
                if (agreementChecked) {
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                    agreementChecked = false;
                } else {
                    imgCheck.setImageResource(R.drawable.icon_check);
                    agreementChecked = true;
                }
                break;
            case R.id.txt_login:
                // The length checks repeat the watchers' rule, so a click with invalid fields
                // sends nothing; with valid fields the agreement flag is checked next.
                if (editPhone.getText().toString().length() == 11 &&
                        editPassword.getText().toString().length() > 0) {
                    if (!agreementChecked) {
                        AppUtils.showToastById(R.string.mine_select_agreement);
                        // Returning here skips the startActivity step at the end, which changes
                        // nothing since no intent was set.
                        return;
                    }
                    presenter.register(3,
                            editPhone.getText().toString(),
                            editPassword.getText().toString(),
                            "",
                            inviteCode,
                            sourceActivity,
                            entryTag);
                }
                break;
            case R.id.img_cancel:
            case R.id.txt_verify:
                finish();
                break;
            case R.id.txt_forgot:
                // The forgot-password screen opens only when AppUtils.isClickAllowed() returns
                // true; otherwise the tap does nothing.
                if (AppUtils.isClickAllowed()) {
                    intent = ForgotPasswordActivity.createIntent(this, "找回密码");
                }
                break;
            case R.id.txt_user_agreement:
                // The two agreement links differ only in the last argument passed to
                // WebProtocolActivity.createIntent.
                intent = WebProtocolActivity.createIntent(this, 0, 1);
                break;
            case R.id.txt_privacy_agreement:
                intent = WebProtocolActivity.createIntent(this, 0, 2);
                break;
        }
        // Cases that leave intent null start nothing, so one startActivity call serves every
        // branch.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method through
        // PhoneLoginActivity_ViewBinding; a required view missing from the layout makes this
        // throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a held dialog so it does not outlive the activity, then drops the reference.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
