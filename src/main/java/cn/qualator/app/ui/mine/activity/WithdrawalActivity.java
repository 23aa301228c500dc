/*
 * Shows the withdrawal form and checks each request before it is sent. It reads the Wallet from
 * the launching intent to show the usable balance and which payout rows appear. The user picks
 * account type 1 or 2 and enters an amount, which is checked and then handed to WithdrawPresenter.
 * The presenter answers through the WithdrawConfigView callbacks: showWithdrawConfig stores the
 * rule text that the rules dialog shows later, and showWithdrawResult opens the success sheet.
 * usableAmount and selectedAccountType are the shared state that the click handler reads when
 * validating.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.PriceDescriptionDialog;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.WithdrawPresenter;
import cn.qualator.app.ui.view.WithdrawConfigView;
import cn.qualator.app.widget.DecimalInputFilter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WithdrawalActivity extends BaseActivity<WithdrawPresenter> implements WithdrawConfigView {

    @BindView(R.id.edit_amount)
    EditText editAmount;
    @BindView(R.id.edit_explain)
    EditText editExplain;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    private Dialog rulesDialog; // 提现规则弹窗
    private Dialog withdrawalDialog; // 提现成功弹窗

    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;

    private double usableAmount; // 可用余额金额，用于提现金额校验
    private Wallet wallet;
    private String ruleDesc;
    /**
     * Always two decimals and no grouping. The English symbol set keeps the decimal mark as '.'
     * whatever the device locale, so 1234.5 formats as "1234.50" and 0 as "0.00".
     */
    private DecimalFormat amountFormat = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    // 提现账户类型:默认-1,1支付宝账户，2微信账户
    private int selectedAccountType = -1;

    /**
     * Stores the wallet under the "wallet" key, which initView reads back with
     * getSerializableExtra, so the two key strings must match.
     */
    public static Intent newIntent(Context context,Wallet wallet){
        Intent intent = new Intent(context,WithdrawalActivity.class);
        intent.putExtra("wallet",wallet);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadWithdrawConfig();
    }

    @Override
    public void initView() {
        super.initView();

        // Without this extra, usableAmount stays 0.0 and the balance text and row visibility keep
        // their layout defaults. Every positive amount then fails the balance check on confirm.
        Wallet walletfrom = (Wallet) getIntent().getSerializableExtra("wallet");
        wallet = walletfrom;
        if (walletfrom!= null){
            usableAmount = wallet.getUsable_amount();
            txtAmount.setText("可提现金额"+amountFormat.format(usableAmount)+"元");
            // A payout row is shown only when the wallet has a non-empty account of that kind;
            // both null and an empty string hide it.
            if (!TextUtils.isEmpty(wallet.getAlipay_account())){
                rlAlipay.setVisibility(View.VISIBLE);
            }else {
                rlAlipay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(wallet.getWechat_account())){
                rlWx.setVisibility(View.VISIBLE);
            }else {
                rlWx.setVisibility(View.GONE);
            }
        }
        txtTitle.setText("提现");
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setText("提现记录");
        txtRightTitle.setTextSize(12);
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));

        editAmount.setFilters(new InputFilter[]{new DecimalInputFilter(2, Integer.MAX_VALUE)});
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @OnClick({R.id.img_back, R.id.txt_all_withdraw, R.id.img_alipay,
            R.id.img_wechat, R.id.txt_right_title,R.id.txt_confirm,R.id.txt_explain,
            R.id.img_amount_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_all_withdraw:
                // 全部提现
                editAmount.setText(amountFormat.format(usableAmount));
                break;
            case R.id.img_alipay:
                // Tapping the current choice again does nothing; otherwise the two check icons
                // swap so only one account type is marked at a time.
                if (selectedAccountType != 1) {
                    imgAlipay.setImageResource(R.drawable.icon_check);
                    imgWechat.setImageResource(R.drawable.icon_uncheck);
                    selectedAccountType = 1;
                }
                break;
            case R.id.img_wechat:
                if (selectedAccountType != 2) {
                    imgAlipay.setImageResource(R.drawable.icon_uncheck);
                    imgWechat.setImageResource(R.drawable.icon_check);
                    selectedAccountType = 2;
                }
                break;
            case R.id.txt_right_title:
                // 提现记录
                if (AppUtils.isClickAllowed())
                    startActivity(WithdrawalRecordActivity.newIntent(WithdrawalActivity.this));
                break;
            case R.id.txt_confirm:
                // 申请提现
                String tip = "";
                // The checks run in order and the first one that fails supplies the toast: empty
                // text, zero, more than usableAmount, then no account chosen. With usableAmount
                // 100 and input "150", the toast reports a short balance even if no account is
                // picked. Input "0.00" parses to 0 and hits the zero check.
                if (TextUtils.isEmpty(editAmount.getText().toString())){
                    tip = "请输入提现金额";
                }else if (Double.parseDouble(editAmount.getText().toString())==0){
                    tip = "提现金额不能为0";
                } else if (Double.parseDouble(editAmount.getText().toString())>usableAmount) {
                    tip = "可提现金额不足";
                } else if (selectedAccountType == 1 || selectedAccountType==2) {
                    // The presenter gets the raw text, not the parsed number. This break skips the
                    // toast below, since every check has passed.
                    presenter.applyWithdraw(editAmount.getText().toString(),selectedAccountType);
                    break;
                } else {
                    tip = "请选择提现账户";
                }
                AppUtils.showToast(tip);
                break;
            case R.id.txt_explain:
                // 提现规则说明
                showRuleDialog();
                break;
            case R.id.img_amount_cancel:
                // Clears the amount, then falls through into default, which only breaks.
                editAmount.setText("");
            default:
                break;
        }
    }

    /**
     * Called from showWithdrawResult on success and shown as a full-width bottom sheet. The back
     * key can dismiss it, but a tap outside cannot.
     */
    public void showSuccessDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_withdrawal, null);
        withdrawalDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(1f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(inflate);

        inflate.findViewById(R.id.txt_finished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done button closes both the sheet and the withdrawal screen together.
                WithdrawalActivity.this.finish();
                withdrawalDialog.dismiss();
            }
        });
    }

    private void showRuleDialog() {
        // ruleDesc stays null until showWithdrawConfig has stored a rule, so a tap before the
        // config arrives passes null to the dialog.
        rulesDialog = PriceDescriptionDialog.create(this, "提现规则说明", ruleDesc).build();
    }

    @Override
    public void showWithdrawResult(BaseResponse result) {
        // A failed result shows nothing from this method.
        if (result.isSuccess()) {
            showSuccessDialog();
        }
    }

    @Override
    public void showWithdrawConfig(BaseResponse<List<WithdrawConfig>> response) {
        if (response.isSuccess()) {
            List<WithdrawConfig> configList = response.getData();
            // Only the first config's rule text is used; a null or empty list leaves any earlier
            // ruleDesc in place.
            if (configList != null && configList.size() > 0) {
                ruleDesc = configList.get(0).getRule_desc();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either dialog may still be open when the screen is destroyed, so both are dismissed and
        // their references dropped.
        if (rulesDialog != null) {
            rulesDialog.dismiss();
            rulesDialog = null;
        }
        if (withdrawalDialog != null) {
            withdrawalDialog.dismiss();
            withdrawalDialog = null;
        }
    }
}
