/*
 * Shows whether each of two withdrawal accounts is bound and opens WithdrawalAccountActivity to
 * edit either one. Each onResume asks WalletPresenter to reload the wallets. showWallet keeps the
 * first wallet of a successful response and sets each status label from whether its account string
 * is empty. The kept wallet is passed along with the account type when a row is tapped, so it is
 * null until a load has returned at least one wallet.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.WalletPresenter;
import cn.qualator.app.ui.view.WalletView;

import java.util.List;

public class AccountManageActivity extends BaseActivity<WalletPresenter> implements WalletView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_alipay_authorize)
    TextView txtAlipayAuthorize;
    @BindView(R.id.txt_wx_authorize)
    TextView txtWxAuthorize;

    /**
     * First wallet from the latest successful load. showWallet sets it and onClick passes it on.
     */
    private Wallet wallet;

    public static Intent newIntent(Context context){
        return new Intent(context, AccountManageActivity.class);
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("账号管理");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the labels are refreshed after returning from
        // WithdrawalAccountActivity.
        presenter.loadWallets();
    }

    @OnClick({R.id.img_back
            ,R.id.rl_alipay
            ,R.id.rl_wx
            })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_alipay:
                // account type 1: Alipay
                startActivity(WithdrawalAccountActivity.newIntent(this, 1, wallet));
                break;
            case R.id.rl_wx:
                // account type 2: WeChat
                startActivity(WithdrawalAccountActivity.newIntent(this, 2, wallet));
                break;
        }
    }

    @Override
    public void showWallet(BaseResponse<List<Wallet>> walletList) {
        if (walletList.isSuccess()) {
            List<Wallet> wallets = walletList.getData();
            // An unsuccessful or empty response leaves wallet and both labels as they were.
            if (wallets != null && wallets.size() > 0) {
                wallet = wallets.get(0);
                if (wallet != null) {
                    String alipayAccount = wallet.getAlipay_account();
                    String wxAccount = wallet.getWechat_account();
                    // TextUtils.isEmpty treats null and empty account strings alike, so both get
                    // the second label.
                    if (!TextUtils.isEmpty(alipayAccount)) {
                        txtAlipayAuthorize.setText("已绑定");
                    } else {
                        txtAlipayAuthorize.setText("未绑定");
                    }
                    if (!TextUtils.isEmpty(wxAccount)) {
                        txtWxAuthorize.setText("已绑定");
                    } else {
                        txtWxAuthorize.setText("未绑定");
                    }
                }
            }
        }
    }
}
