/*
 * Shows one withdrawal record. The record id comes from the launching intent,
 * WithdrawRecordPresenter loads records for that id, and showWithdrawRecords fills the screen from
 * the first record returned. The record's check status decides how many progress steps are drawn
 * in the highlight color and what the last step says. The remaining fields are copied into text
 * views, and only the back button is clickable.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.WithdrawRecordPresenter;
import cn.qualator.app.ui.view.WithdrawRecordView;

import com.csdn.roundview.RoundView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WithdrawalDetailsActivity extends BaseActivity<WithdrawRecordPresenter> implements WithdrawRecordView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_step_2)
    RoundView viewStep2;
    @BindView(R.id.txt_step_2)
    TextView txtStep2;
    @BindView(R.id.line_step_2)
    View lineStep2;
    @BindView(R.id.view_step_3)
    RoundView viewStep3;
    @BindView(R.id.txt_step_3)
    TextView txtStep3;
    @BindView(R.id.txt_serial_number)
    TextView txtSerialNumber;
    @BindView(R.id.txt_withdrawal_instruction)
    TextView txtWithdrawalInstruction;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_withdrawal_method)
    TextView txtWithdrawalMethod;
    @BindView(R.id.txt_account)
    TextView txtAccount;
    @BindView(R.id.txt_time)
    TextView txtTime;

    /**
     * Holds 0 until initView stores the "id" extra, which is also 0 when the intent has none.
     * initData sends it to the presenter, so the load uses the real id only if initView has run
     * first.
     */
    private int recordId;
    /**
     * Same two-decimal, English-symbol format as the withdrawal form, so 50 shows as "50.00".
     */
    private DecimalFormat amountFormat = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Stores the id under "id", the key that initView reads with getIntExtra.
     */
    public static Intent createIntent(Context context, int recordId) {
        Intent intent = new Intent(context, WithdrawalDetailsActivity.class);
        intent.putExtra("id", recordId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_details;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadWithdrawRecords(recordId);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("提现详情");
        recordId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showWithdrawRecords(BaseResponse<List<WithdrawRecord>> result) {
        // A failed response, an empty or null list, or a null first record leaves the layout's
        // default texts and colors unchanged.
        if (result.isSuccess()) {
            List<WithdrawRecord> list = result.getData();
            if (list != null && list.size() > 0) {
                WithdrawRecord record = list.get(0);
                if (record != null) {
                    // Status 2 highlights step 2 only. Statuses 3, 4 and 5 also highlight step 3
                    // and set its label to rejected, settled or settlement failed. Any other
                    // status, such as 1, leaves both steps in their layout colors.
                    if (record.getCheck_status() == 2) {
                        viewStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
                        lineStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
                        txtStep2.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    } else if (record.getCheck_status() == 3 || record.getCheck_status() == 4 || record.getCheck_status() == 5) {
                        viewStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
                        lineStep2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
                        txtStep2.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                        viewStep3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_33));
                        txtStep3.setTextColor(ContextCompat.getColor(this, R.color.color_33));

                        if (record.getCheck_status() == 3) {
                            txtStep3.setText("已驳回");
                        } else if (record.getCheck_status() == 4) {
                            txtStep3.setText("结算成功");
                        } else if (record.getCheck_status() == 5) {
                            txtStep3.setText("结算失败");
                        }
                    }
                    // These values are copied as given; a null string from the record shows as an
                    // empty view.
                    txtSerialNumber.setText(record.getBiz_no());
                    txtWithdrawalInstruction.setText(record.getRemarks());
                    txtAmount.setText(amountFormat.format(record.getAmount()));
                    // Account types other than 1 and 2 keep the layout's method text.
                    if (record.getAccount_type() == 1) {
                        txtWithdrawalMethod.setText("支付宝");
                    } else if (record.getAccount_type() == 2) {
                        txtWithdrawalMethod.setText("微信");
                    }
                    txtAccount.setText(record.getAccount());
                    // The 'T' between date and time is replaced by a space before FormatUtils
                    // parses the value. A null or empty creation time leaves the time view
                    // untouched.
                    if (!TextUtils.isEmpty(record.getCreated_at())) {
                        txtTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(record.getCreated_at().replace("T"," "), 6), 3));
                    }
                }
            }
        }
    }
}
