/*
 * Shows the result after a successful sign-up or payment. It reads the order number from its
 * launch intent and asks the presenter for that order's details. When the first returned order
 * arrives, it shows that order in an OrderSuccessDialog. The confirm button passes the same order
 * number to the order details screen and closes this one; back just closes it.
 */
package cn.qualator.app.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.OrderSuccessDialog;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.FunctionRegisterSuccessPresenter;
import cn.qualator.app.ui.mvp.view.FunctionRegisterSuccessView;

import java.util.List;

/**
 * 报名成功
 */
public class FunctionRegisterSuccessActivity extends BaseActivity<FunctionRegisterSuccessPresenter>
        implements FunctionRegisterSuccessView {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    private Dialog orderDialog;
    private String orderNo;


    public static Intent createIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, FunctionRegisterSuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_register_success;
    }

    @Override
    public void onOrderLoaded(BaseResponse<List<ActivityOrder>> response) {
        if (response.isSuccess()) {
            List<ActivityOrder> orderList = response.getData();
            if (orderList != null && orderList.size() > 0) {
                ActivityOrder activityOrder = orderList.get(0);
                if (activityOrder != null) {
                    showOrderDialog(activityOrder);
                }
            }
        }
    }

    private void showOrderDialog(ActivityOrder activityOrder) {
        // The dialog is kept in orderDialog only so onDestroy can dismiss it. The empty dismiss
        // listener means closing the dialog leaves the user on this screen.
        orderDialog = OrderSuccessDialog.create(this, activityOrder)
                .setOnDismissListener(dialog -> {
                })
                .show();
    }

    @Override
    protected FunctionRegisterSuccessPresenter createPresenter() {
        return new FunctionRegisterSuccessPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.requestOrderDetail(orderNo);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("报名信息");
        // The key must match createIntent. A missing extra leaves orderNo null, and that null is
        // passed on to the presenter and to the details screen.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @OnClick({R.id.img_back, R.id.txt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_confirm:
                startActivity(FunctionOrderDetailsActivity.newIntent(this, orderNo));
                // Finishing after starting the details screen keeps this screen off the back
                // stack.
                finish();
                break;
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
        // The dialog is dismissed only if it is still showing, and the reference is then dropped.
        if (orderDialog != null) {
            if (orderDialog.isShowing()) {
                orderDialog.dismiss();
            }
            orderDialog = null;
        }
    }
}
