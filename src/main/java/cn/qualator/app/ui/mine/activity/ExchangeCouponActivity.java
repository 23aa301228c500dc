/*
 * Shows the result of a points exchange and lets the user act on the coupon it produced. initView
 * reads the order number from the launch intent, and initData passes it to the presenter. The
 * presenter reports back through showExchangeOrder, which keeps the first returned order and fills
 * in the number, time and points. The confirm button then routes on that stored order's coupon
 * type and category. Until an order has loaded, confirm does nothing. orderNo is set only in
 * initView, so the load depends on initView running before initData.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.FormatUtils;
import app.util.StatusBarUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ScoreExchangeOrder;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mvp.presenter.ExchangeCouponPresenter;
import cn.qualator.app.ui.mvp.view.ExchangeCouponView;

import java.util.List;

public class ExchangeCouponActivity extends BaseActivity<ExchangeCouponPresenter> implements ExchangeCouponView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    private String orderNo;
    private ScoreExchangeOrder order;

    /**
     * Builds the launch intent; the "orderNo" extra key must match the one read in initView.
     */
    public static Intent newIntent(Context context, String orderNo){
        Intent intent = new Intent(context, ExchangeCouponActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_coupon;
    }

    @Override
    protected ExchangeCouponPresenter createPresenter() {
        return new ExchangeCouponPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends the order number read in initView; if that extra was missing, null is passed.
        presenter.loadExchangeOrder(orderNo);
    }

    @Override
    public void showExchangeOrder(BaseResponse<List<ScoreExchangeOrder>> response) {
        // On failure or an empty list the views keep their layout text and order stays null, so
        // confirm is ignored.
        if (response.isSuccess()){
            List<ScoreExchangeOrder> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only the first order in the list is shown or used; any further entries are
                // ignored.
                order = data.get(0);
                if (order != null) {
                    txtOrderNo.setText(order.getOrderNo());
                    // An empty creation time leaves the time view unchanged instead of blanking
                    // it.
                    if (!TextUtils.isEmpty(order.getCreateDateTime()))
                        txtOrderTime.setText(order.getCreateDateTime());
                    // The leading minus sign marks the points as spent; the number itself is
                    // formatted by FormatUtils.
                    txtScore.setText("-" + FormatUtils.formatNumber(order.getPoint()));
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkMode(this, false);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);

        orderNo = getIntent().getStringExtra("orderNo");
        txtTitle.setText("兑换结果");
    }

    @OnClick({R.id.img_back, R.id.txt_cancel, R.id.txt_confirm})
    public void onClick(View view) {
        // Back and cancel both just close the screen.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_confirm:
                // order is null until a successful load, so a confirm tap before then is ignored.
                if(order == null)
                    return;
                // Opening a detail page keeps this screen; switching main tabs closes it
                if (order.getCouponType() == 1) {
                    // Type 1 with category 2 opens the pet details for the order's objectId; any
                    // other category of type 1 switches the main screen to tab 3.
                    if (order.getCouponCategory() == 2) {
                        Intent intent = PetDetailsActivity.newIntent(this, order.getObjectId());
                        startActivity(intent);
                    }else {
                        MainActivity.startWithTab(this, 3);
                        finish();
                    }
                }else if (order.getCouponType() == 2) {
                    // Type 2 with category 2 opens that product's details, category 3 opens the
                    // product category list, and anything else switches the main screen to tab 1.
                    // Coupon types other than 1 or 2 do nothing.
                    if (order.getCouponCategory() == 2) {
                        Intent intent = ProductDetailsActivity.createIntent(this, order.getObjectId());
                        startActivity(intent);
                    }else if (order.getCouponCategory() == 3) {
                        Intent intent = ProductCategoryActivity.newIntent(this);
                        startActivity(intent);
                    }else {
                        MainActivity.startWithTab(this, 1);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields and the onClick handler to this activity; they stay null or
        // inactive until this returns.
        ButterKnife.bind(this);
    }
}
