/*
 * Displays one service order, identified by the order number passed in the launching intent. From
 * this screen the user can accept or return the order, open related screens, contact the order's
 * creator or copy the order number. Each time the screen resumes, the presenter reloads the order,
 * and onOrderDetailsLoaded first resets every state-dependent view, then shows the title, status
 * text, buttons and countdown that match the order state. One countdown subscription is shared by
 * startCountdown, the loader and onDestroy; updateCountdownViews turns its ticks into text, and
 * its completion closes the screen and posts a list refresh event. Accept and return go through
 * confirmation dialogs to the presenter, which reports back through onAcceptResult and
 * onRefundResult.
 */
package cn.qualator.app.ui.center.activity;

import app.util.CountdownTimer;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.event.RefreshBuyerServerOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.order.presenter.ServiceOrderDetailsPresenter;
import cn.qualator.app.ui.order.view.ServiceOrderDetailsView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.view.text.view.TagTextView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for the presenter built in createPresenter, which calls the
 * ServiceOrderDetailsView methods below with loaded data and action results.
 */
public class ServiceOrderDetailsActivity extends BaseActivity<ServiceOrderDetailsPresenter> implements ServiceOrderDetailsView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_copy)
    TextView txtCopy;

    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_sku)
    TextView txtSku;
    @BindView(R.id.txt_intention_price)
    TextView txtIntentionPrice;
    @BindView(R.id.txt_pet_desc)
    TextView txtPetDesc;
    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_creation_time)
    TextView txtCreationTime;
    @BindView(R.id.txt_hint)
    TextView txtHint;

    /**
     * These three action buttons are hidden on every load and shown again only for the order
     * states that use them.
     */
    @BindView(R.id.txt_return_orders)
    RoundTextView txtReturnOrders;
    @BindView(R.id.txt_taking_orders)
    RoundTextView txtTakingOrders;
    @BindView(R.id.txt_look_order)
    RoundTextView txtLookOrder;

    @BindView(R.id.txt_pay_hint)
    TextView txtPayHint;
    @BindView(R.id.txt_status_desc)
    TagTextView txtStatusDesc;
    /**
     * llTime wraps the accept countdown and is shown only in state 2; each Day and Hour layout
     * pair is switched between by updateCountdownViews.
     */
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_status_day)
    LinearLayout llStatusDay;
    @BindView(R.id.txt_status_day)
    TextView txtStatusDay;
    @BindView(R.id.ll_status_hour)
    LinearLayout llStatusHour;
    @BindView(R.id.txt_status_hour)
    TextView txtStatusHour;
    @BindView(R.id.txt_status_minute)
    TextView txtStatusMinute;
    @BindView(R.id.txt_status_second)
    TextView txtStatusSecond;
    @BindView(R.id.ll_time_day)
    LinearLayout llTimeDay;
    @BindView(R.id.txt_time_day)
    TextView txtTimeDay;
    @BindView(R.id.ll_time_hour)
    LinearLayout llTimeHour;
    @BindView(R.id.txt_time_hour)
    TextView txtTimeHour;
    @BindView(R.id.txt_time_minute)
    TextView txtTimeMinute;
    @BindView(R.id.txt_time_second)
    TextView txtTimeSecond;

    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;

    /**
     * Each dialog is built on first use and reused for later taps; onDestroy dismisses any that
     * still exist.
     */
    private CustomRoundDialog acceptDialog,refundDialog;
    /**
     * Holds the latest loaded order and stays null until the first successful load; the contact
     * and copy handlers check it.
     */
    private ServerOrderDetails orderDetails;
    /**
     * Read once in initView and passed unchanged to every presenter call and to the demand screen.
     */
    private String orderNo;
    /**
     * Keeps at most one running countdown; it is disposed before a new one starts, on each
     * successful reload and in onDestroy.
     */
    private Disposable countdownDisposable;
    /**
     * The pattern always gives two decimals with no grouping, and ENGLISH symbols keep '.' as the
     * separator on any device locale: 12.5 becomes "12.50" and 1234 becomes "1234.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Opens the buyer order list with the same arguments as the look-order button; it returns Unit
     * so that openBuyerOrders can be handed to the status text as its click callback.
     */
    private Unit openBuyerOrderList() {
        startActivity(BuyerOrderActivity.createIntent(this, 1, false));
        return null;
    }

    /**
     * The extra key must match the one read in initView, or orderNo ends up null.
     */
    public static Intent newIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, ServiceOrderDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; every view field is null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setDarkMode(this, false);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.addStatusBarPadding(this, imgBack);
        // Null if the activity was started without the extra; the value is then passed to the
        // presenter as it is.
        orderNo = getIntent().getStringExtra("orderNo");
        txtHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_1), Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * more1 and tv_day form the day display, while more2 and the hour, minute and second views
     * form the clock display; each order state passes its own row of views.
     */
    private void startCountdown(long countdownMilliSecond, LinearLayout more1, LinearLayout more2, TextView tv_day, TextView tv_hour, TextView tv_minute, TextView tv_second) {
        // Stops any earlier timer first, so ticks from an older countdown never write into the
        // views.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // For zero or negative input no timer starts, the rows stay hidden as the loader left
        // them, and onComplete never runs, so the screen stays open.
        if (countdownMilliSecond <= 0) {
            return;
        }
        countdownDisposable = CountdownTimer.start(countdownMilliSecond, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long second) {
                // The remaining value is the start value minus the tick value; ticks beyond the
                // start value are skipped so the views never get a negative number.
                if (countdownMilliSecond - second < 0) {
                    return;
                }
               updateCountdownViews(more1,more2,tv_day,tv_hour,tv_minute,tv_second,countdownMilliSecond - second);
            }

            @Override
            public void onComplete() {
                // When time runs out, the screen closes and posts the same refresh event that a
                // successful accept or return posts.
                finish();
                EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            }
        });
    }

    /**
     * Splits the remaining seconds into day, hour, minute and second parts, then fills either the
     * day display or the clock display.
     */
    private void updateCountdownViews(LinearLayout more1, LinearLayout more2, TextView tv_day, TextView tv_hour, TextView tv_minute, TextView tv_second, long second) {
        long day = 0,hour = 0,minute = 0,s = 0;
        // remainder is the part within the current day and remainder2 the part within the current
        // hour; the branches below use them.
        long remainder = second % (24L * 60 * 60);
        long remainder2= second % (60 * 60);
        // Example: 90061 gives day 1 and remainder 3661, so hour 1; remainder2 is 61, so minute 1
        // and s 1.
        if (second >= 24L * 60 * 60) {
            day = second / (24L * 60 * 60);
            if (remainder != 0){
                remainder = second - 24 * day * 60 * 60;
                if (remainder >= 1L * 60 * 60 && remainder < 24L * 60 * 60){
                    //大于1小时 小于24小时
                    hour = remainder / (1L * 60 * 60);
                    if (remainder2 != 0){
                        if (remainder2 >= 60) {
                            minute = remainder2 / 60;
                            remainder2%= 60;
                            if (remainder2 != 0)
                                s = remainder2;
                        }else if (remainder2 < 60){
                            s = remainder2;
                        }
                    }
                }else if (remainder < 1L * 60 * 60){
                    minute = remainder / 60;
                    remainder = remainder % 60;
                    if (remainder != 0)
                        s = remainder;
                }
            }
        }else if (second >= 1L * 60 * 60 && second < 24L * 60 * 60){
            //大于1小时 小于24小时
            hour = second / (1L * 60 * 60);
            if (remainder2 != 0){
                if (remainder2 >= 60) {
                    minute = remainder2 / 60;
                    remainder2%= 60;
                    if (remainder2 != 0)
                        s = remainder2;
                }else if (remainder2 < 60){
                    s = remainder2;
                }
            }
        }else if (second < 1L * 60 * 60){
            minute = second / 60;
            remainder = second % 60;
            if (remainder != 0)
                s = remainder;
        }

        // With at least one full day left, only the day count is shown, and it is one higher than
        // the whole days: both 86400 and 90061 show 2.
        if (day > 0){
            tv_day.setText(String.valueOf(day+1));
            more1.setVisibility(View.VISIBLE);
            more2.setVisibility(View.GONE);
        }else{
            more1.setVisibility(View.GONE);
            more2.setVisibility(View.VISIBLE);
            String h =String.valueOf(hour<10? "0"+hour:hour);
            String m =String.valueOf(minute<10? "0"+minute:minute);
            String sd =String.valueOf(s<10? "0"+s:s);
            tv_hour.setText(h);
            tv_minute.setText(m);
            tv_second.setText(sd);
        }
    }

    @OnClick({R.id.img_back, R.id.rl_content, R.id.txt_return_orders,R.id.txt_taking_orders,
            R.id.txt_look_order,R.id.txt_contact_clients,R.id.txt_copy})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_content:
                intent = BuyerDemandActivity.createIntent(this, orderNo);
                startActivity(intent);
                break;
            case R.id.txt_return_orders:
                showRefundDialog();
                break;
            case R.id.txt_taking_orders:
                showAcceptDialog();
                break;
            case R.id.txt_look_order:
                intent = BuyerOrderActivity.createIntent(this, 1, false);
                startActivity(intent);
                break;
            case R.id.txt_contact_clients:
                // Before the first successful load orderDetails is null, so this tap, like the
                // copy tap below, does nothing.
                if (orderDetails != null){
                    ChatActivity.start(this,String.valueOf(orderDetails.getCreateUser()),1);
                }
                break;
            case R.id.txt_copy:
                if (orderDetails != null){
                    AppUtils.copyText(this,orderDetails.getOrderNo());
                }
                break;

        }
    }

    private void showRefundDialog() {
        // The listeners are set again on every show; confirm calls the presenter and closes the
        // dialog at once, and the outcome arrives later in onRefundResult.
        if (refundDialog == null) {
            refundDialog = new CustomRoundDialog(this, 2);
        }
        refundDialog.setContentText("确定要退单吗？");
        refundDialog.setContentGravity(Gravity.LEFT);
        refundDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        refundDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.returnOrder(orderNo);
                refundDialog.dismiss();
            }
        });
        refundDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
        refundDialog.show();
    }

    private void showAcceptDialog() {
        // Same flow as the return dialog, except that confirm asks the presenter to take the order
        // and the outcome arrives in onAcceptResult.
        if (acceptDialog == null) {
            acceptDialog = new CustomRoundDialog(this, 2);
        }
        acceptDialog.setContentText("确定要接单吗？");
        acceptDialog.setContentGravity(Gravity.LEFT);
        acceptDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        acceptDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.takeOrder(orderNo);
                acceptDialog.dismiss();
            }
        });
        acceptDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptDialog.dismiss();
            }
        });
        acceptDialog.show();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onRefundResult(BaseResponse baseResponse) {
        // On success the screen shows a toast, posts the refresh event and closes; on failure it
        // stays open and shows the server's message.
        if (baseResponse.isSuccess()) {
            AppUtils.showToast("退单成功");
            EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            finish();
        }else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onAcceptResult(BaseResponse baseResponse) {
        // Same handling as the return result, with its own success toast.
        if (baseResponse.isSuccess()) {
            AppUtils.showToast("接单成功");
            EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            finish();
        }else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    protected ServiceOrderDetailsPresenter createPresenter() {
        return new ServiceOrderDetailsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one after creation, so coming back from the
        // chat, demand or order screens shows the current state.
        presenter.loadOrderDetails(orderNo);
    }

    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> baseResponse) {
        if (baseResponse.isSuccess()) {
            List<ServerOrderDetails> details = baseResponse.getData();
            // A failed or empty response leaves the previous display and orderDetails unchanged.
            if (details != null && details.size() > 0) {
                orderDetails = details.get(0);
                if (orderDetails != null){
                    // Hides every state-dependent view and stops any countdown first, so a reload
                    // that finds a new state leaves nothing behind from the old one.
                    txtReturnOrders.setVisibility(View.GONE);
                    txtTakingOrders.setVisibility(View.GONE);
                    txtLookOrder.setVisibility(View.GONE);
                    txtOrderTitle.setText(orderDetails.getRemark());
                    txtStatusDesc.setText("");
                    llStatusDay.setVisibility(View.GONE);
                    llStatusHour.setVisibility(View.GONE);
                    llTime.setVisibility(View.GONE);
                    llTimeDay.setVisibility(View.GONE);
                    llTimeHour.setVisibility(View.GONE);
                    if (countdownDisposable != null) {
                        countdownDisposable.dispose();
                    }
                    // State 1 runs the payment countdown in the status row; a non-empty remark
                    // takes priority over the fallback title.
                    if (orderDetails.getOrderState() == 1){  //请支付
                        if (TextUtils.isEmpty(orderDetails.getRemark())){
                            txtOrderTitle.setText("待支付买手服务费");
                        }
                        txtStatusDesc.setText("剩余支付时间");
                        startCountdown(orderDetails.getCountdownPaymentSecond(), llStatusDay, llStatusHour, txtStatusDay, txtStatusHour, txtStatusMinute, txtStatusSecond);
                    } else if (orderDetails.getOrderState() == 2){//待接单
                        if (TextUtils.isEmpty(orderDetails.getRemark())){
                            txtOrderTitle.setText("待买手接单");
                        }
                        txtStatusDesc.setText("请买手阅读客户需求并确定能接单后，再点击“接单”按钮，否则操作“退单”退还回给平台");
                        startCountdown(orderDetails.getCountdownReceiveSecond(), llTimeDay, llTimeHour, txtTimeDay, txtTimeHour, txtTimeMinute, txtTimeSecond);
                        llTime.setVisibility(View.VISIBLE);
                        txtReturnOrders.setVisibility(View.VISIBLE);
                        txtTakingOrders.setVisibility(View.VISIBLE);

                    } else if (orderDetails.getOrderState() == 5){ //交易成功
                            if (TextUtils.isEmpty(orderDetails.getRemark())){
                                txtOrderTitle.setText("交易成功");
                            }
                            txtStatusDesc.setText(Html.fromHtml(getString(R.string.buyer_order_hint_3), Html.FROM_HTML_MODE_LEGACY));
                            txtStatusDesc.setSpecificTextColor(ContextCompat.getColor(this,R.color.white),"宠物订单",true,true,this::openBuyerOrders);
                            txtLookOrder.setVisibility(View.VISIBLE);
                        }else if (orderDetails.getOrderState() == 6){ //交易取消
                            if (TextUtils.isEmpty(orderDetails.getRemark())){
                                txtOrderTitle.setText("交易取消");
                            }
                            txtLookOrder.setVisibility(View.VISIBLE);
                        }
                    String petPicture = orderDetails.getPictureUrl();
                    ImageLoader.loadImage(this, petPicture, imgPet, 0);
                    txtPetDesc.setText(orderDetails.getCharacteristic());
                    // Sex codes 1, 2 and 3 map to labels; any other code leaves gender empty, so
                    // the sku line then has two spaces in a row.
                    String gender = "";
                    if (orderDetails.getSex() == 1)
                        gender = "公";
                    else if (orderDetails.getSex() == 2)
                        gender = "母";
                    else if (orderDetails.getSex() == 3)
                        gender = "未知";

                    txtCity.setText(orderDetails.getReceiveCityName());
                    txtSku.setText(orderDetails.getBreedName() + " " + orderDetails.getAge() + " " + gender + " " + orderDetails.getColor());
                    // A null price shows as 0.00; the intention price gets a ¥ prefix and the
                    // service charge does not.
                    txtIntentionPrice.setText("¥" + priceFormat.format(orderDetails.getIntentionPrice() == null ? 0.0 : orderDetails.getIntentionPrice().doubleValue()));
                    txtServiceCharge.setText(priceFormat.format(orderDetails.getPrice() != null ? orderDetails.getPrice().doubleValue() : 0.0));
                    txtOrderNo.setText("订单编号：" + orderDetails.getOrderNo());
                    txtCreationTime.setText("创建时间：" + orderDetails.getCreateDateTime());
                }
            }
        }
    }

    public Unit openBuyerOrders() {
        return openBuyerOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer keeps onComplete from closing the screen or posting the event after
        // destruction; dialogs still open are dismissed along with it.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (acceptDialog != null) {
            acceptDialog.dismiss();
        }
        if (refundDialog != null){
            refundDialog.dismiss();
        }
    }
}
