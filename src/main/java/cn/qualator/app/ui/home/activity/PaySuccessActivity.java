/*
 * Shows the payment result for one order and offers two exits: back to the main screen, or on to
 * that order's details. The order id arrives through the intent built by newIntent.
 */
package cn.qualator.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;

/**
 * 宠物订单支付结果：回首页或查看订单
 */
public class PaySuccessActivity extends BaseActivity {
    private int orderId;

    public static Intent newIntent(Context context, int orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected cn.qualator.app.ui.base.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Reads the same "order_id" key that newIntent writes; if the activity is started without
        // it, orderId is 0 and the details intent receives that 0.
        orderId = getIntent().getIntExtra("order_id", 0);
        ((TextView) findViewById(R.id.txt_title)).setText("支付结果");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.txt_back_home).setOnClickListener(v -> {
            // finish() only schedules the close, so this context can still start the main screen
            // on the next line.
            finish();
            MainActivity.start(this, 0);
        });
        findViewById(R.id.txt_look_order).setOnClickListener(v -> {
            startActivity(OrderDetailsActivity.createIntent(this, orderId));
            finish();
        });
    }
}
