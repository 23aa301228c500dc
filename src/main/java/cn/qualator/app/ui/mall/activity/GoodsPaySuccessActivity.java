/*
 * Shows the payment result for one sub-order. It reads the sub-order number from the launching
 * intent and asks the presenter for medal info and order details. Once order details arrive, it
 * opens a PaySuccessDialog whose button leads to the medal shop. The two loads can finish in
 * either order, so medal data is cached in fields: it is passed to the dialog when the dialog is
 * created, or pushed into it if it already exists. The dialog is dismissed when the activity is
 * destroyed.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PaySuccessDialog;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.GoodsPaySuccessPresenter;
import cn.qualator.app.ui.mvp.view.GoodsPaySuccessView;
import cn.qualator.app.ui.mine.activity.MedalShoppingActivity;

import java.util.List;

public class GoodsPaySuccessActivity extends BaseActivity<GoodsPaySuccessPresenter> implements GoodsPaySuccessView {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Set from the "subOrderNo" extra in initView and used by both loads and the order-details
     * button.
     */
    private String subOrderNo;

    /**
     * Null until the first successful order-details response arrives; cleared again in onDestroy.
     */
    private PaySuccessDialog payDialog;

    /**
     * First entry of the medal response. medalCover and medalName copy its fields so the dialog
     * can be built even if the medal arrives later or never, in which case both stay null.
     */
    private MedalInfo medal;
    private String medalCover;
    private String medalName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_pay_success;
    }

    @Override
    protected GoodsPaySuccessPresenter createPresenter() {
        return new GoodsPaySuccessPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();

        // Relies on initView having already read subOrderNo; otherwise both requests are sent with
        // null.
        presenter.loadMedals(subOrderNo, 2);
        presenter.loadOrderDetails(subOrderNo);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("支付结果");
        subOrderNo = getIntent().getStringExtra("subOrderNo");
    }

    @OnClick({R.id.img_back, R.id.txt_back_home, R.id.txt_look_order})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            finish();
        } else if (viewId == R.id.txt_back_home) {
            finish();
            // Closes this page and opens the main screen at tab index 1.
            MainActivity.startWithTab(this,1);
        } else if (viewId == R.id.txt_look_order) {
            startActivity(OrderDetailsProductActivity.newIntent(this, subOrderNo));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<ProductOrderDetails>> response) {
        if (response.isSuccess()) {
            List<ProductOrderDetails> data = response.getData();
            if (data != null && data.size() > 0) {
                ProductOrderDetails orderDetails = data.get(0);
                if (orderDetails != null) {
                    // Only the first detail entry is shown; an unsuccessful, empty or null-first
                    // response shows no dialog.
                    showPayDialog(orderDetails);
                }
            }
        }
    }

    private void showPayDialog(ProductOrderDetails orderDetails) {
        payDialog = PaySuccessDialog.create(this, orderDetails, medalCover, medalName);
        payDialog.setListener(dialog -> {
            openMedalShop(dialog);
        }).buildDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (payDialog != null) {
            // Dismissing here keeps the dialog window from outliving the activity.
            payDialog.dismiss();
            payDialog = null;
        }
    }

    private void openMedalShop(Dialog dialog) {
        startActivity(MedalShoppingActivity.createIntent(this, medal));
    }

    @Override
    public void onMedalsLoaded(BaseResponse<List<MedalInfo>> response) {
        if (response.isSuccess()) {
            List<MedalInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                medal = data.get(0);
                medalCover = medal.getMedalCover();
                medalName = medal.getMedalName();
                if (payDialog != null) {
                    // Covers the case where order details came first and the dialog was built with
                    // null medal fields.
                    payDialog.setMedal(medalCover, medalName);
                }
            }
        }
    }
}
