/*
 * Lets the user set a new password using a phone number and verify code passed in through the
 * start intent. getStartIntent stores both as extras, and initView reads them back. The confirm
 * click validates the two fields before handing phone, code and password to the presenter. The
 * answer arrives in onResetResult, which on success returns RESULT_OK to the caller and closes the
 * screen, and otherwise shows the server's message. Two eye icons switch each field between hidden
 * and visible text.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.PasswordResetPresenter;
import cn.qualator.app.ui.mvp.view.PasswordResetView;

/**
 * 重置密码
 *
 */
public class PasswordResetActivity extends BaseActivity<PasswordResetPresenter> implements PasswordResetView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    /**
     * Filled from the intent extras in initView; getStringExtra gives null when the caller put no
     * such extra.
     */
    private String phone;
    private String verifyCode;

    @BindView(R.id.edit_password_1)
    EditText edit_password_1;
    @BindView(R.id.edit_password_2)
    EditText edit_password_2;

    @BindView(R.id.img_eyes_1)
    ImageView img_eyes_1;
    @BindView(R.id.img_eyes_2)
    ImageView img_eyes_2;

    public static Intent getStartIntent(Context context, String phone, String verifyCode) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        // These keys must match the ones read back in initView.
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCode", verifyCode);

        return intent;
    }

    @Override
    public void onResetResult(BaseResponse baseResponse) {

        if (baseResponse.isSuccess()) {
            AppUtils.showSuccess("重置密码成功");
            // RESULT_OK tells a caller that started this screen for a result that the reset
            // succeeded.
            setResult(RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_reset;
    }

    @Override
    protected PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        edit_password_1.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { //输入的空格不显示
                    return "";
                }
                return null;
            }
        }});

        // Same filter for the confirmation field. setFilters replaces any filters the field had
        // before, including ones from the layout.
        edit_password_2.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) { //输入的空格不显示
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarPadding(this, flTitle);

        phone = getIntent().getStringExtra("phone");
        verifyCode = getIntent().getStringExtra("verifyCode");
    }

    @OnClick({R.id.img_back, R.id.img_eyes_1, R.id.img_eyes_2, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm: {
                AppUtils.hideSoftInput(this);
                String msg = null;
                // The checks run in order: both fields non-empty, then the first field's length
                // between 6 and 18 inclusive, then equality. The first failure picks the toast.
                // For example, "abc12" has length 5 and gives 请输入6-18位密码 even when both fields
                // match.
                if (!TextUtils.isEmpty(edit_password_1.getText().toString())
                        && !TextUtils.isEmpty(edit_password_2.getText().toString())) {
                    if (edit_password_1.getText().toString().length() > 18
                            || edit_password_1.getText().toString().length() < 6) {
                        msg = "请输入6-18位密码";
                    } else {
                        if (edit_password_1.getText().toString().equals(edit_password_2.getText().toString())) {
                            // return skips the toast below. The outcome arrives later in
                            // onResetResult.
                            presenter.resetPassword(phone, verifyCode, edit_password_1.getText().toString());
                            return;
                        } else {
                            msg = "输入的密码不一致";
                        }
                    }
                } else {
                    msg = "密码不能为空";
                }
                AppUtils.showToast(msg);
                break;
            }
            case R.id.img_eyes_1:
                // The check compares with the bare visible-password variation, which is exactly
                // what the else branch sets. Any other input type, such as the layout's initial
                // one, counts as hidden, so the first tap reveals the text.
                if (edit_password_1.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //不可见
                    edit_password_1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_eyes_1.setImageResource(R.drawable.icon_close_eyes_1);
                } else {
                    //可见
                    edit_password_1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    img_eyes_1.setImageResource(R.drawable.icon_open_eyes_1);
                }
                break;
            case R.id.img_eyes_2:
                // Same toggle for the confirmation field and its own eye icon.
                if (edit_password_2.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    //不可见
                    edit_password_2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_eyes_2.setImageResource(R.drawable.icon_close_eyes_1);
                } else {
                    //可见
                    edit_password_2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    img_eyes_2.setImageResource(R.drawable.icon_open_eyes_1);
                }
                break;
        }
    }
}
