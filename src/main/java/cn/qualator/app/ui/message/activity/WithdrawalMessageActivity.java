/*
 * Shows the details of one withdrawal record that arrives as a Serializable intent extra.
 * createIntent writes the record under the key "withdrawal" and initView reads it back under the
 * same key, so the screen has to be started through createIntent. The screen has no presenter and
 * only fills text views.
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

public class WithdrawalMessageActivity extends BaseActivity {

    public static Intent createIntent(Context context, Message.MessageWithdrawRecord record) {
        Intent intent = new Intent(context, WithdrawalMessageActivity.class);
        intent.putExtra("withdrawal", record);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_payment)
    TextView txtPayment;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_pay_no)
    TextView txtPayNo;
    @BindView(R.id.txt_amount)
    TextView txtAmount;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests and only displays what the intent carries.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_message;
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("账单详情");
        Message.MessageWithdrawRecord record = (Message.MessageWithdrawRecord) getIntent().getSerializableExtra("withdrawal");
        txtPayment.setText(record.account_type_display);
        // The amount is shown as a debit: the value is prefixed with a minus sign and the yuan
        // sign.
        txtAmount.setText("-￥" + record.amount);

        if (!TextUtils.isEmpty(record.created_at)) {
            // The T that separates date and time is turned into a space before parsing; an empty
            // or null time leaves its view untouched.
            String createTime = record.created_at.replace("T", " ");
            txtCreateTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(createTime, 6), 3));
        }

        if (!TextUtils.isEmpty(record.settle_time)) {
            String payTime = record.settle_time.replace("T", " ");
            txtPayTime.setText(FormatUtils.formatDate(FormatUtils.parseDate(payTime, 6), 3));
        }

        txtPayNo.setText(record.biz_no);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
