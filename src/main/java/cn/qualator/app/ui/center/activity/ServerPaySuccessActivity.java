/*
 * Shows the payment result for one sub-order. initView reads subOrderNo from the intent,
 * initListener asks the presenter for that order's details, and a successful reply with at least
 * one entry opens a reward dialog for the first entry. The buttons close the screen, open
 * MainActivity at tab index 3, or open the order details for the same subOrderNo. onDestroy
 * dismisses the dialog if it is still showing.
 */
package cn.qualator.app.ui.center.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ServerOrderRewardDialog;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ServerPaySuccessPresenter;
import cn.qualator.app.ui.mvp.view.ServerPaySuccessView;

import java.util.List;

public class ServerPaySuccessActivity extends BaseActivity<ServerPaySuccessPresenter> implements ServerPaySuccessView {


    @BindView(R.id.txt_title)
    TextView txtTitle;

    private String subOrderNo;

    /**
     * Holds the most recently created reward dialog so that onDestroy can close it.
     */
    private Dialog payDialog;

    private void showPayDialog(ServerOrderDetails details){
        payDialog = ServerOrderRewardDialog.create(this,details)
                .setOnCloseListener(dialog -> dialog.dismiss())
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_pay_success;
    }

    @Override
    protected ServerPaySuccessPresenter createPresenter() {
        return new ServerPaySuccessPresenter(this);
    }


    @Override
    public void initListener() {
        super.initListener();
        // subOrderNo comes from initView. A missing "subOrderNo" extra leaves it null, and null is
        // then requested.
        presenter.requestOrderDetails(subOrderNo);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("支付结果");
        Intent intent = getIntent();
        subOrderNo = intent.getStringExtra("subOrderNo");
    }

    @Override
    public void handleOrderDetails(BaseResponse<List<ServerOrderDetails>> response) {
       if (response.isSuccess()){
           List<ServerOrderDetails> detailsList = response.getData();
           if (detailsList!=null&&detailsList.size()>0){
               ServerOrderDetails details = detailsList.get(0);
               if (details!=null){
                   showPayDialog(details);
               }
           }
       }
    }

    @OnClick({R.id.img_back,R.id.txt_back_home,R.id.txt_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_back_home:
                // finish() is not called on this path, unlike the img_back case.
                MainActivity.startWithTab(this,3);
                break;
            case R.id.txt_order:
                startActivity(ServiceOrderDetailsUserActivity.
                        newOrderIntent(ServerPaySuccessActivity.this,subOrderNo));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDialog!=null){
            // A dialog still showing when its activity is destroyed leaks that activity's window,
            // so it is dismissed here first.
            if (payDialog.isShowing()){
                payDialog.dismiss();
            }
            payDialog = null;
        }
    }
}
