/*
 * Refund request form, where the user picks one of five reasons and may enter a remark, with a
 * live character counter beside it. The checked radio button's id is turned into a reason number
 * from 1 to 5 and stored in selectedReason. The confirm handler checks this number and the remark
 * before going further, and a ReservedPresenter is created with the activity as its
 * MarkerCallback.
 */
package cn.qualator.app.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ReservedPresenter;
import cn.qualator.app.ui.view.MarkerCallback;

public class RefundApplyActivity extends BaseActivity<ReservedPresenter> implements MarkerCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.txt_num)
    TextView txtNum;

    /**
     * 0 means no reason chosen yet; radioButton1 to radioButton5 set it to 1 to 5.
     */
    private int selectedReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    public void initListener() {
        super.initListener();
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is re-read from editRemark after each change, so a 12-character remark
                // shows 12/300; nothing here limits the length.
                txtNum.setText((editRemark).getText().length() + "/300");
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id not in this list leaves the previous reason unchanged.
                switch (checkedId){
                    case R.id.radioButton1:
                        selectedReason = 1;
                        break;
                    case R.id.radioButton2:
                        selectedReason = 2;
                        break;
                    case R.id.radioButton3:
                        selectedReason = 3;
                        break;
                    case R.id.radioButton4:
                        selectedReason = 4;
                        break;
                    case R.id.radioButton5:
                        selectedReason = 5;
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("退款申请");
    }

    @Override
    protected ReservedPresenter createPresenter() {
        // The presenter receives this activity through its MarkerCallback interface.
        return new ReservedPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                // The reason is checked first, so with no reason chosen only the reason prompt
                // appears, whatever the remark holds.
                if (selectedReason < 1) {
                    AppUtils.showToast("请选择原因");
                    return;
                }
                // Only reason 5 needs a remark, and trim makes a remark of spaces alone count as
                // empty.
                if (selectedReason == 5 && TextUtils.isEmpty(editRemark.getText().toString().trim())) {
                    AppUtils.showToast("请填写备注");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the bound fields and both click handlers through RefundApplyActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
