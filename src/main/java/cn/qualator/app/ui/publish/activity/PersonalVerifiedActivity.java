/*
 * Screen where a person enters a real name and an ID number, accepts an agreement and submits them
 * for certification through CertificationPresenter. Listeners on both inputs and on the checkbox
 * recolour the next button whenever either changes. onClick validates the inputs and calls
 * submitCertification with type 1. A successful result triggers loadUsers; onUserInfo saves the
 * first returned user through UserManager and closes the screen, and a failed submission shows the
 * response message as a toast.
 */
package cn.qualator.app.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback2.UserView;
import cn.qualator.app.ui.main.presenter.CertificationPresenter;
import cn.qualator.app.web.WebProtocolActivity;

import com.csdn.roundview.RoundTextView;

import java.util.List;

public class PersonalVerifiedActivity extends BaseActivity<CertificationPresenter>
  implements UserView {

    /**
     * Builds a plain Intent with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PersonalVerifiedActivity.class);

        return intent;
    }

    /**
     * On success it asks the presenter for the user list, which arrives later in onUserInfo;
     * otherwise the response message is toasted.
     */
    @Override
    public void onResult(BaseResponse response) {
        if (response.isSuccess()) {
            presenter.loadUsers();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUserInfo(BaseResponse<List<UserBean>> response) {
        // Only the first user is saved; on failure, null or empty data the screen stays open and
        // nothing is shown.
        if (response.isSuccess()) {
            List<UserBean> list = response.getData();
            if (list != null && list.size() > 0) {
                UserManager.saveUser(list.get(0));

                finish();
            }
        }
    }

    /**
     * Non-private because PersonalVerifiedActivity_ViewBinding in the same package assigns these
     * fields directly when ButterKnife.bind runs.
     */
    @BindView(R.id.agreement_checkbox)
    CheckBox agreementCheckbox;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_next)
    RoundTextView txtNext;
    @BindView(R.id.edit_actual_name)
    EditText editActualName;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_verified;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler; a missing required id makes it
        // throw.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Both text watchers and the checkbox listener run the same check: black only when both
        // trimmed fields are non-empty and the agreement is ticked, otherwise color_00_16. For
        // example, name "Li" with an ID of "  " trims to empty, so the button stays color_00_16.
        editActualName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read rather than s, because one field alone cannot decide the
                // colour.
                String edit1 = editActualName.getText().toString().trim();
                String edit2 = editIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(edit1) || TextUtils.isEmpty(edit2)) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                } else if (!agreementCheckbox.isChecked()){
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.black));
                }
                // Clickable is set true in every branch, so the colour is only a hint and onClick
                // does the real validation.
                txtNext.setClickable(true);
            }
        });
        editIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit1 = editActualName.getText().toString().trim();
                String edit2 = editIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(edit1) || TextUtils.isEmpty(edit2)) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                } else if (!agreementCheckbox.isChecked()){
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.black));
                }
                txtNext.setClickable(true);
            }
        });
        // Without this listener, ticking the box after filling both fields would not turn the
        // button black until the next keystroke.
        agreementCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String edit1 = editActualName.getText().toString().trim();
                String edit2 = editIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(edit1) || TextUtils.isEmpty(edit2)) {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                } else if (!agreementCheckbox.isChecked()){
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.color_00_16));
                }else {
                    txtNext.setBackgroundColor(ContextCompat.getColor(PersonalVerifiedActivity.this, R.color.black));
                }
                txtNext.setClickable(true);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText(R.string.publish_personal_verified);
    }

    /**
     * For next, the checks run in the order agreement, name, ID, and only the first failure is
     * toasted before returning.
     */
    @OnClick({R.id.img_back, R.id.txt_next, R.id.txt_pet_sale_agreement, R.id.txt_merchant_specifications})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_next) {
            if (!agreementCheckbox.isChecked()) {
                AppUtils.showToastById(R.string.publish_service_agreement);
                return;
            }
            if (TextUtils.isEmpty(editActualName.getText().toString().trim())) {
                AppUtils.showToast("请输入您的真实姓名");
                return;
            } else if (TextUtils.isEmpty(editIdNumber.getText().toString().trim())) {
                AppUtils.showToast("请输入您的身份证号");
                return;
            }
            // Sends type 1 with the trimmed values; the outcome comes back through onResult.
            presenter.submitCertification(1, editActualName.getText().toString().trim(), editIdNumber.getText().toString().trim());
        } else if (id == R.id.txt_pet_sale_agreement) {
            // Both links open WebProtocolActivity with first argument 0 and differ only in the
            // second: 7 for the pet sale agreement, 8 for merchant specifications.
            startActivity(WebProtocolActivity.createIntent(this, 0, 7));
        } else if (id == R.id.txt_merchant_specifications) {
            startActivity(WebProtocolActivity.createIntent(this, 0, 8));
        }
    }

    /**
     * Passes this activity so the presenter reports back through the UserView callbacks.
     */
    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter(this);
    }
}
