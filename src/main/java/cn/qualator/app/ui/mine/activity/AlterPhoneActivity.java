/*
 * Lets the user replace the account's phone number in two steps. The get-code tap validates the
 * new number and asks the presenter to send a code. A successful answer arrives at onGetCodeResult
 * and starts a countdown on the get-code button. The confirm tap sends the number and code, and a
 * successful onChangePhoneResult stores the number locally, returns RESULT_OK and closes. The
 * countdown timer is created lazily, reused by later successes, and cancelled in onDestroy.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.CodeCountDownTimer;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.VerifyCode;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.AlterPhonePresenter;
import cn.qualator.app.ui.mvp.view.AlterPhoneView;

import java.util.List;

public class AlterPhoneActivity extends BaseActivity<AlterPhonePresenter> implements AlterPhoneView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;

    public static Intent newIntent(Context context){
        return new Intent(context, AlterPhoneActivity.class);
    }


    @Override
    public void onGetCodeResult(BaseResponse<List<VerifyCode>> response) {
        // On failure no countdown starts, so the button stays available and the server message is
        // shown instead.
        if (response.isSuccess()) {
            // 开始倒计时
            if (countDownTimer == null) {
                // Runs 60000 + 10 = 60010 ms with a tick every 1000 ms and drives txtGetCode. It
                // is built only once, and later successes call start on the same instance.
                countDownTimer = new CodeCountDownTimer(60000+10, 1000,this,txtGetCode);
            }
            countDownTimer.start();
            List<VerifyCode> verifyCodeList = response.getData();
            if (verifyCodeList != null) {
                if (verifyCodeList.size() > 0) {
                    VerifyCode code = verifyCodeList.get(0);
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onChangePhoneResult(BaseResponse response) {
        if (response.isSuccess()) {
            // Saves the trimmed text that is in the field when the answer arrives, not a copy
            // taken when the request was sent.
            UserManager.saveMobile(editPhone.getText().toString().trim());

            // RESULT_OK is set only on success, so a caller using startActivityForResult can tell
            // a changed number from a back press.
            setResult(RESULT_OK);
            finish();
        }else{
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_phone;
    }

    @Override
    protected AlterPhonePresenter createPresenter() {
        return new AlterPhonePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("修改手机号");
        // The stored phone is masked by AppUtils.maskPhone and placed into the alter_phone string,
        // whose HTML is rendered by Html.fromHtml.
        txtPhone.setText(Html.fromHtml(getString(R.string.alter_phone,AppUtils.maskPhone(UserManager.getPhone()))));
    }

    @OnClick({R.id.img_back,R.id.txt_confirm,R.id.txt_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_get_code:
                // Only the length is checked, on the untrimmed text, and it must be exactly 11
                // characters. A 10-character entry shows a message and sends nothing, while an
                // 11-character entry with spaces passes.
                if (editPhone.getText().toString().length() != 11) {
                    AppUtils.show("请输入正确的手机号");
                    return;
                }
                presenter.sendChangePhoneCode(editPhone.getText().toString());
                break;
            case R.id.txt_confirm:
                // 隐藏键盘
                AppUtils.hideKeyboard(this);
                if (editPhone.getText().toString().length() != 11) {
                    AppUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                    AppUtils.show("请输入验证码");
                    return;
                }
                // Both values are trimmed here, so the length check above may have counted spaces
                // that are not sent.
                presenter.changePhone(editPhone.getText().toString().trim(),editCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Stays null until the first successful code request. It is shared between onGetCodeResult and
     * onDestroy.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching txtGetCode after the activity is gone. The
        // null check covers a screen where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
