/*
 * Shows the trade-success screen for one order and steers the user toward leaving a review. The
 * order arrives as an intent extra and is read in initView. The appraisal link opens
 * PostCommentActivity directly. The back key, the back icon and the praise link open a rating
 * dialog whose confirm button also leads to PostCommentActivity. The launcher callback closes this
 * screen when PostCommentActivity returns RESULT_OK, and choosing the dialog's default praise
 * closes it too.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BasePresenter;

/**
 * @Description: 交易成功
 */
public class OrderCompletedActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * Read from the intent in initView and handed on to PostCommentActivity; it is null if the
     * screen was started without the extra.
     */
    private OrderDetails orderDetails;

    /** A sub-order of the other version's order details. */
    public static Intent newIntent(Context context, PetOrderDetails orderDetails) {
        // Converts to OrderDetails first, so both factory methods put the same type under the same
        // extra key.
        return createIntent(context, orderDetails.toOrderDetails());
    }

    public static Intent createIntent(Context context,OrderDetails orderDetails){
        Intent intent=new Intent(context,OrderCompletedActivity.class);
        // This key must match the one initView reads back with getSerializableExtra.
        intent.putExtra("orderDetails",orderDetails);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_completed;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("交易成功");
        orderDetails= (OrderDetails) getIntent().getSerializableExtra("orderDetails");

    }

    @OnClick({R.id.img_back, R.id.txt_appraisal,R.id.txt_Praise})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon falls through to the praise case, so it opens the rating dialog
            // instead of closing the screen.
            case R.id.img_back:
            case R.id.txt_Praise:{
                showRatingDialog();
            }
            break;
            case R.id.txt_appraisal: {
                resultLauncher.launch(PostCommentActivity.newIntent(this,orderDetails));
            }
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Created on first use and then reused; onDestroy dismisses it and drops the reference.
     */
    private CustomRoundDialog reviewDialog;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) { //监听返回键
        // Back key events are consumed and open the rating dialog, so leaving goes through the
        // dialog or a completed review.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: {
                showRatingDialog();
                return true;
            }
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    private void showRatingDialog(){
        if (reviewDialog == null) {
            reviewDialog = new CustomRoundDialog(this, 2);
        }
        // Text and both buttons are set on every call, including when the dialog is reused.
        reviewDialog.setTitleText("若不好评，系统将默认好评");
        reviewDialog.setTitleGravity(Gravity.START);
        reviewDialog.setConfirmButton("去评价", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultLauncher.launch(PostCommentActivity.newIntent(OrderCompletedActivity.this,orderDetails));
                reviewDialog.dismiss();
            }
        });
        reviewDialog.setCancelButton("默认好评", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without a review accepts the default praise that the title text warns
                // about.
                finish();
                reviewDialog.dismiss();
            }
        });
        reviewDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so its window does not outlive the activity.
        if (reviewDialog != null) {
            reviewDialog.dismiss();
            reviewDialog = null;
        }
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK closes this screen; any other result
     * leaves it open.
     */
    ActivityResultLauncher resultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    });
}
