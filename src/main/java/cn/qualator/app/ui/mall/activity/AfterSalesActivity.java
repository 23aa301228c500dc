/*
 * Shows an after-sales choice screen for one order item and starts the refund application screen
 * with type 1 or 2, depending on which row is tapped. The order id, SKU id and amount come from
 * the launch intent and are passed on unchanged. An OK result from the refund screen is passed
 * back to this screen's caller, and then this screen closes.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

import com.csdn.roundview.RoundRelativeLayout;

public class AfterSalesActivity extends BaseActivity {

    private int orderId;
    private int skuId;
    private String actuallyAmount;

    /**
     * The extra keys here must match the ones read in initView; if only one side is renamed,
     * initView falls back to 0 or null.
     */
    public static Intent newIntent(Context context, int orderId, int skuId, String actuallyAmount) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("skuId", skuId);
        intent.putExtra("actually_amount", actuallyAmount);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_only_refund)
    RoundRelativeLayout rlOnlyRefund;
    @BindView(R.id.rl_refund)
    RoundRelativeLayout rlRefund;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.img_back, R.id.rl_only_refund, R.id.rl_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_only_refund:
                // The "only refund" row passes type 1 and the other row passes type 2; every other
                // argument comes from the launch extras.
                refundLauncher.launch(ApplyRefundActivity.newIntent(this, true, orderId, 1, skuId, actuallyAmount));
                break;
            case R.id.rl_refund:
                refundLauncher.launch(ApplyRefundActivity.newIntent(this, true, orderId, 2, skuId, actuallyAmount));
                break;
            default:
                break;
        }
    }

    /**
     * 订单申请退货
     */
    ActivityResultLauncher refundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The launcher is registered in a field initializer, during construction and before the
        // activity starts, as the Activity Result API requires.
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other result code, such as a cancel, keeps this screen open so the user can
            // choose again.
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    });

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("申请售后");
        // A missing int extra defaults to 0 and a missing amount to null.
        orderId = getIntent().getIntExtra("orderId", 0);
        skuId = getIntent().getIntExtra("skuId", 0);
        actuallyAmount = getIntent().getStringExtra("actually_amount");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds AfterSalesActivity_ViewBinding, which fills the view fields and
        // connects the click handlers.
        ButterKnife.bind(this);
    }

}
