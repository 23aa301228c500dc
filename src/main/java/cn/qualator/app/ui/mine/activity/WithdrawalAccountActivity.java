/*
 * Shows and changes the withdrawal account for one payment type chosen by the launch intent: type
 * 1 uses the getAlipay_account value and type 2 uses getWechat_account. initView reads the type
 * and the serialized Wallet and switches the screen between the unbound state and the bound state
 * with the account shown. Binding goes through a dialog whose listener calls the presenter, and
 * unbinding goes through a confirm dialog. showUploadResult closes the screen when the presenter
 * reports success.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.BindAccountDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.WithdrawAccountPresenter;
import cn.qualator.app.ui.view.UploadResultView;

import com.csdn.roundview.RoundTextView;

public class WithdrawalAccountActivity extends BaseActivity<WithdrawAccountPresenter> implements UploadResultView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_account)
    RoundTextView txtAccount;
    @BindView(R.id.txt_bind)
    RoundTextView txtBind;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;

    /**
     * Comes from the intent extra and may be null; then the status text and the bind and unbind
     * views keep their layout defaults, and confirming an unbind does nothing.
     */
    private Wallet wallet ;
    /**
     * 1 or 2 choose which wallet account is shown and sent; any other value leaves the title,
     * status and icon at their layout defaults.
     */
    private int type;

    private CustomRoundDialog unbindDialog;

    private Dialog bindAccountDialog;

    /**
     * The wallet goes in as a Serializable extra, and initView reads it back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, int type, Wallet wallet) {
        Intent intent = new Intent(context, WithdrawalAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("wallet", wallet);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_account;
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0);
        wallet = (Wallet) getIntent().getSerializableExtra("wallet");
        // An account counts as bound when it is non-empty: the bind button is hidden and the
        // unbind row and account text are shown. An empty account only changes the status text.
        switch (type) {
            case 1:
                txtTitle.setText("支付宝账号绑定");
                if(null != wallet) {
                    if (TextUtils.isEmpty(wallet.getAlipay_account())) {
                        txtStatus.setText("当前未绑定支付宝");
                    } else {
                        txtStatus.setText("当前已绑定");
                        txtAccount.setText("绑定账号：" + wallet.getAlipay_account());
                        txtBind.setVisibility(View.GONE);
                        llUnbind.setVisibility(View.VISIBLE);
                        txtAccount.setVisibility(View.VISIBLE);
                    }
                }
                img.setImageResource(R.drawable.icon_alipay_pay_2);
                break;
            case 2:
                txtTitle.setText("微信账号绑定");
                if(null != wallet) {
                    if (TextUtils.isEmpty(wallet.getWechat_account())) {
                        txtStatus.setText("当前未绑定微信");
                    } else {
                        txtStatus.setText("当前已绑定");
                        txtAccount.setText("绑定账号：" + wallet.getWechat_account());
                        txtBind.setVisibility(View.GONE);
                        llUnbind.setVisibility(View.VISIBLE);
                        txtAccount.setVisibility(View.VISIBLE);
                    }
                }
                img.setImageResource(R.drawable.icon_wx_pay_2);
                break;
        }
    }

    @Override
    protected WithdrawAccountPresenter createPresenter() {
        return new WithdrawAccountPresenter(this);
    }

    @Override
    public void showUploadResult(BaseResponse base) {
        // Success from either a bind or an unbind closes the screen; failure keeps it open and
        // shows the server message.
        if(base.isSuccess()) {
            finish();
        }else {
            AppUtils.showToast(base.getMsg());
        }
    }

    @OnClick({R.id.img_back, R.id.txt_bind, R.id.txt_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_bind:
                // Passes the current type so the dialog and its callback work on the same account
                // kind.
                showBindDialog(type);
                break;
            case R.id.txt_unbind:
                showUnbindDialog();
                break;
        }
    }

    /**
     * 弹出账号绑定对话框
     */
    private void showBindDialog(int type) {
        // bindAccountDialog is kept only so that onDestroy can drop it.
        bindAccountDialog = BindAccountDialog
                .create(this, type)
                .setOnBindListener((dialog, account) -> {
                    // Hands the entered account to bindAccount together with the type captured
                    // when the dialog was built.
                    bindAccount(type, dialog, account);
                }).build();
    }
    /**
     * 绑定支付账号
     */
    private void bindAccount(int index, Dialog dialog, String account) {
        // Index 1 puts the account in the second argument slot and any other index puts it in the
        // third, so type 2 lands in the third. The bind path sends 1 as the first argument; the
        // unbind path sends 2.
        if(1 == index) {
            presenter.bindAccount(1, account, "");
        }else {
            presenter.bindAccount(1, "", account);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog references when the screen ends.
        if(null != bindAccountDialog) {
            bindAccountDialog.dismiss();
            bindAccountDialog = null;
        }
        if(unbindDialog != null) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }

    private void showUnbindDialog() {
        // The dialog is created once and reused, and its title and both listeners are set again on
        // each show.
        if (unbindDialog == null) {
            unbindDialog = new CustomRoundDialog(this, 2);
        }

        unbindDialog.setTitleText("确定要解绑账号？");
        unbindDialog.setTitleGravity(Gravity.LEFT);
        unbindDialog.setConfirmButton("解绑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no wallet the confirm tap does nothing and the dialog stays open.
                if(null != wallet) {
                    if(type == 1) {
                        // Sends 2 with the currently bound account in the slot that matches the
                        // type, the same slot layout bindAccount uses.
                        presenter.bindAccount(2, wallet.getAlipay_account(), "");
                    }else {
                        presenter.bindAccount(2, "", wallet.getWechat_account());
                    }
                    unbindDialog.dismiss();
                }
            }
        });
        unbindDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
        unbindDialog.show();
    }
}
