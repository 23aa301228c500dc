/*
 * Shows one service order to its buyer. The screen reads an order number from its launch intent,
 * asks the presenter for the order on every resume, and rebuilds buttons, countdowns and order
 * facts from the state number in the reply. Cancel and delete go through one shared confirmation
 * dialog that calls the presenter. Paying goes through a choice dialog whose pick makes the
 * presenter fetch WeChat or Alipay pay data. Alipay runs on a worker thread and hands its result
 * map back through payHandler, while WeChat success arrives later as a WXPaySuccessEvent. Both
 * paths open the pay-success screen and post RefreshBuyerServerOrderListEvent, the same event sent
 * after a successful cancel or delete and when a countdown runs out.
 */
package cn.qualator.app.ui.center.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.popup.RemindPopup;
import app.util.AdvertClickRouter;
import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.CustomerServiceUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.event.RefreshBuyerServerOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.serviceorder.presenter.ServiceOrderDetailsUserPresenter;
import cn.qualator.app.ui.serviceorder.view.ServiceOrderDetailsUserView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.text.view.TagTextView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter reports back through the ServiceOrderDetailsUserView callbacks below: order
 * details, WeChat and Alipay pay data, and cancel and delete results.
 */
public class ServiceOrderDetailsUserActivity extends BaseActivity<ServiceOrderDetailsUserPresenter> implements ServiceOrderDetailsUserView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_pay_gift)
    ImageView img_pay_gift;

    @BindView(R.id.img_pet)
    RoundImageView imgPet;

    @BindView(R.id.ll_status_day)
    LinearLayout llStatusDay;

    @BindView(R.id.ll_status_hour)
    LinearLayout llStatusHour;

    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.ll_time_day)
    LinearLayout llTimeDay;

    @BindView(R.id.ll_time_hour)
    LinearLayout llTimeHour;

    @BindView(R.id.txt_alter)
    RoundTextView txtAlter;

    @BindView(R.id.txt_cancel_order)
    RoundTextView txtCancelOrder;

    @BindView(R.id.txt_city)
    TextView txtCity;

    @BindView(R.id.txt_contact_clients)
    TextView txtContactClients;

    @BindView(R.id.txt_creation_time)
    TextView txtCreationTime;

    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;

    @BindView(R.id.txt_hint)
    TextView txtHint;

    @BindView(R.id.txt_intention_price)
    TextView txtIntentionPrice;

    @BindView(R.id.txt_look_order)
    RoundTextView txtLookOrder;

    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;

    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;

    @BindView(R.id.txt_pay)
    RoundTextView txtPay;

    @BindView(R.id.txt_pet_desc)
    TextView txtPetDesc;

    @BindView(R.id.txt_remind_order)
    RoundTextView txtRemindOrder;

    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;

    @BindView(R.id.txt_sku)
    TextView txtSku;

    @BindView(R.id.txt_status_day)
    TextView txtStatusDay;

    @BindView(R.id.txt_status_desc)
    TagTextView txtStatusDesc;

    @BindView(R.id.txt_status_hour)
    TextView txtStatusHour;

    @BindView(R.id.txt_status_minute)
    TextView txtStatusMinute;

    @BindView(R.id.txt_status_second)
    TextView txtStatusSecond;

    @BindView(R.id.txt_time_day)
    TextView txtTimeDay;

    @BindView(R.id.txt_time_hour)
    TextView txtTimeHour;

    @BindView(R.id.txt_time_minute)
    TextView txtTimeMinute;

    @BindView(R.id.txt_time_second)
    TextView txtTimeSecond;

    /**
     * Created on the first remind click and reused after that; onDestroy dismisses it and clears
     * the reference.
     */
    private RemindPopup remindPopup;

    /**
     * Taken from the "orderNo" extra in initView and passed to every presenter call, so it must be
     * read before onResume first asks for details.
     */
    private String orderNo;

    /**
     * Holds the single running countdown; startCountdown, onOrderDetailsLoaded and onDestroy
     * dispose it, so at most one timer updates the views.
     */
    private Disposable countdownDisposable;

    /**
     * Stays null until the first successful load with a non-empty list; the contact, gift, alter
     * and copy clicks read it.
     */
    private ServerOrderDetails orderDetails;

    /**
     * One dialog is built lazily and reused; showConfirmDialog replaces its text and button
     * actions on every call, so the latest type decides what confirm does.
     */
    private CustomRoundDialog confirmDialog;

    private IWXAPI wxApi;

    /**
     * Set by onWxPayInfoLoaded just before startWxPay, and read by wxPayRunnable on its worker
     * thread.
     */
    private PetWxPayInfo wxPayInfo;

    /**
     * Always prints two decimals with a dot, whatever the device locale, and no grouping: 12.5
     * becomes "12.50", 1234 becomes "1234.00", and the zero used for a null price becomes "0.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Created when the activity is constructed, so it runs on the main thread. That lets the
     * Alipay worker thread hand over its result so this code can start an activity and show
     * toasts.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10000) {
                // The map is the one payV2 returned inside startAlipayPay and sent as msg.obj with
                // what 10000.
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.print(resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivity(PaySuccessNewActivity.createIntent(ServiceOrderDetailsUserActivity.this, orderNo, 5));
                    EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };



    /**
     * Builds the WeChat pay request from the server-issued wxPayInfo fields plus the fixed
     * "Sign=WXPay" package value. It runs on a new thread started by startWxPay, so wxPayInfo and
     * wxApi must already be set.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppId();
            request.partnerId = wxPayInfo.getPartnerId();
            request.prepayId = wxPayInfo.getPrepayId();
            request.nonceStr = wxPayInfo.getNonceStr();
            request.timeStamp = wxPayInfo.getTimeStamp();
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayInfo.getPaySign();
            // Only hands the request to WeChat; in this class a success is acted on only when
            // onWXPaySuccessEvent receives the event.
            wxApi.sendReq(request);
        }
    };



    /**
     * Gravity.NO_GRAVITY makes the offsets absolute screen coordinates. The popup is placed 70dp
     * left of and 135dp above the anchor's top-left corner, as read from getLocationOnScreen.
     */
    private void showRemindPopup(View view) {
        if (remindPopup == null)
            remindPopup = new RemindPopup(this, "提醒接单", "已提醒买手尽快接单！");
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        remindPopup.getPopupWindow()
                .showAtLocation(view, Gravity.NO_GRAVITY,
                        location[0] - AppUtils.dp2px(this, 70),
                        location[1] - AppUtils.dp2px(this, 135));
    }



    /**
     * Each call first disposes any running timer. A new one starts only for a positive time, so
     * zero or a negative time just leaves the given views as they were.
     */
    private void startCountdown(
            final long seconds,
            LinearLayout ll_day,
            LinearLayout ll_hour,
            TextView txt_day,
            TextView txt_hour,
            TextView txt_minute,
            TextView txt_second) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (seconds > 0L)
            countdownDisposable = CountdownTimer.start(seconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long countdown) {
                    // The value shown is seconds minus the tick value, and ticks that would give a
                    // negative number are skipped.
                    if (seconds - countdown >= 0L) {
                        updateCountdownText(ll_day, ll_hour, txt_day, txt_hour, txt_minute, txt_second, seconds - countdown);
                    }
                }

                @Override
                public void onComplete() {
                    // When the time runs out the screen closes and the list is told to refresh, so
                    // the user never sees a countdown stuck at zero.
                    finish();
                    EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
                }
            });
    }


    /**
     * The "orderNo" key must match the one initView reads back.
     */
    public static Intent newOrderIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, ServiceOrderDetailsUserActivity.class);
        intent.putExtra("orderNo", orderNo);
        return intent;
    }



    /**
     * Opens the buyer order list the same way the look-order button does.
     */
    public Unit goToBuyerOrders() {
         startBuyerOrderActivity();
        return null;
    }

    private Unit startBuyerOrderActivity() {
        startActivity(BuyerOrderActivity.createIntent(this, 1, true));
        return null;
    }

    /**
     * Choice 0 only closes the dialog. Choice 1 is WeChat and choice 2 is Alipay, as ChoiceDialog
     * numbers them, and the index is passed on to the presenter together with the order number.
     */
    private void handleDialogChoice(Dialog dialog, int which) {
        if (which == 0) {
            dialog.dismiss();
        } else if (which == 1) {
            presenter.getWxPayInfo(which, orderNo);
        } else if (which == 2) {
            presenter.getAlipayInfo(which, orderNo);
        }
    }

    /**
     * Type 1 means cancel and type 2 means delete; any other type only closes the dialog on
     * confirm. The result comes back in onCancelOrderResult or onDeleteOrderResult.
     */
    private void showConfirmDialog(final int type, String hint) {
        if (confirmDialog == null) {
            confirmDialog = new CustomRoundDialog(this, 2);
        }
        confirmDialog.setContentText(hint);
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        confirmDialog.setConfirmButton("确定", view -> {
            if (type == 1) {
                presenter.cancelOrder(orderNo);
            } else if (type == 2) {
                presenter.deleteOrder(orderNo);
            }
            confirmDialog.dismiss();
        });
        confirmDialog.setCancelButton("取消", v -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    private void showPayOptions() {
        // The dialog's pick is passed straight to handleDialogChoice, so the index meanings live
        // there.
        ChoiceDialog.with(this).setOnChoiceListener((dialog, which) -> handleDialogChoice(dialog, which)
        ).show();
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds with 86400, 3600 and 60 as
     * divisors. For example, 3725 gives hour 1, remainder 125, then minute 2 and second 5, shown
     * as 01:02:05; 59 gives 00:00:59.
     */
    private void updateCountdownText(LinearLayout ll_day,
                                     LinearLayout ll_hour,
                                     TextView txt_day,
                                     TextView txt_hour,
                                     TextView txt_minute,
                                     TextView txt_second,
                                     long countDownSeconds) {
        long day = 0L;
        long hour = 0L;
        long minute = 0L;
        long second = 0L;
        // Remainders taken once up front: secondDivisor is the part under a full day, and
        // secondDivisorHour is the part under a full hour.
        long secondDivisor = countDownSeconds % 86400L;
        long secondDivisorHour = countDownSeconds % 3600L;
        if (countDownSeconds >= 86400L) {
            day = countDownSeconds / 86400L;
            if (secondDivisor != 0L) {
                long diffSecond = countDownSeconds - day * 24L * 60L * 60L;
                if (diffSecond >= 3600L && diffSecond < 86400L) {
                    hour = diffSecond / 3600L;
                    if (secondDivisorHour != 0L) {
                        if (secondDivisorHour >= 60L) {
                            minute = secondDivisorHour / 60L;
                            second = secondDivisorHour % 60L;
                            if (second != 0L) {
                            } else {
                                second = 0L;
                            }
                        } else if (secondDivisorHour < 60L) {
                            second = secondDivisorHour;
                        } else {
                        }
                    }
                } else if (diffSecond < 3600L) {
                    minute = diffSecond / 60L;
                    second = diffSecond % 60L;
                    if (second != 0L) {
                    } else {
                        second = 0L;
                    }
                }
            }
        } else if (countDownSeconds >= 3600L && countDownSeconds < 86400L) {
            hour = countDownSeconds / 3600L;
            if (secondDivisorHour != 0L) {
                if (secondDivisorHour >= 60L) {
                    minute = secondDivisorHour / 60L;
                    second = secondDivisorHour % 60L;
                    if (second != 0L) {
                    } else {
                        second = 0L;
                    }
                } else if (secondDivisorHour < 60L) {
                    second = secondDivisorHour;
                } else {
                }
            }
        } else if (countDownSeconds < 3600L) {
            minute = countDownSeconds / 60L;
            second = countDownSeconds % 60L;
            if (second != 0L) {
            } else {
                second = 0L;
            }
        }

        // With at least one whole day, only the day row is visible and the hour row is hidden. The
        // hours, minutes and seconds worked out above are shown only when day is zero.
        if (day > 0L) {
            txt_day.setText(String.valueOf(day + 1L));
            ll_day.setVisibility(View.VISIBLE);
            ll_hour.setVisibility(View.GONE);
        } else {
            ll_day.setVisibility(View.GONE);
            ll_hour.setVisibility(View.VISIBLE);
            // Values under 10 get a leading "0", so every field is two digits wide.
            txt_hour.setText(String.valueOf(hour < 10L ? "0" + hour : Long.valueOf(hour)));
            txt_minute.setText(String.valueOf(minute < 10L ? "0" + minute : Long.valueOf(minute)));
            txt_second.setText(String.valueOf(second < 10L ? "0" + second : Long.valueOf(second)));
        }
    }

    private void startWxPay() {
        // Checks for WeChat before starting the pay thread, so a device without it gets a toast
        // instead of a request that nothing would answer.
        if (AppInstallChecker.isWeChatInstalled(this)) {
            // 支付
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }


    @Override
    public void onError() {

    }


    @Override
    public void onDeleteOrderResult(BaseResponse response) {
        // A successful delete refreshes the list and closes this screen; otherwise the server's
        // message is shown and the screen stays open.
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCancelOrderResult(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_details_user;
    }

    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
        // Only the first pay info in the list is used. A null or empty list, or a null first item,
        // ends the flow with no message.
        if (response.isSuccess()) {
            List<PetWxPayInfo> result = response.getData();
            if (result != null && result.size() > 0) {
                wxPayInfo = result.get(0);
                if (wxPayInfo != null)
                    startWxPay();
            }

        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onAlipayInfoLoaded(BaseResponse<List<String>> response) {
        // The first string is the signed Alipay order info; an empty or null list does nothing.
        if (response.isSuccess()) {
            List<String> result = response.getData();
            if (result != null && result.size() > 0)
                startAlipayPay(result.get(0));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy.
        register(this);
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);

        // Stays null if the launcher did not use newOrderIntent or left out the extra; it is
        // passed to the presenter as is.
        orderNo = getIntent().getStringExtra("orderNo");

        txtHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_1), 0));

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

    }

    protected void startAlipayPay(final String payInfo) {
        // Without Alipay installed the flow stops here with a toast, and no worker thread is
        // started.
        if (!AppInstallChecker.isAlipayInstalled(this)) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.printWithTag("支付宝支付", payInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay screen returns, which is why it runs on its own
                // thread. Its result map is handed to payHandler as message 10000.
                PayTask alipay = new PayTask(ServiceOrderDetailsUserActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 10000;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<ServerOrderDetails>> response) {
        // This runs after every resume. All buttons, countdown rows and the status text are reset
        // and the old timer is disposed first, so nothing from the previous state is left showing.
        if (response.isSuccess()) {
            List<ServerOrderDetails> result = response.getData();
            if (result == null || result.size() <= 0) return;
            orderDetails = result.get(0);
            if (orderDetails != null) {
                txtOrderTitle.setText(orderDetails.getRemark());
                txtCancelOrder.setVisibility(View.GONE);
                txtAlter.setVisibility(View.GONE);
                txtPay.setVisibility(View.GONE);
                txtRemindOrder.setVisibility(View.GONE);
                txtDeleteOrder.setVisibility(View.GONE);
                txtLookOrder.setVisibility(View.GONE);
                txtStatusDesc.setText("");
                llStatusDay.setVisibility(View.GONE);
                llStatusHour.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                llTimeDay.setVisibility(View.GONE);
                llTimeHour.setVisibility(View.GONE);
                if (countdownDisposable != null) {
                    countdownDisposable.dispose();
                }
                // The gift image appears for any state except 1 (awaiting payment), and only when
                // the order carries advert data.
                if (orderDetails.getOrderState() != 1 && orderDetails.getAdvJson() != null) { // 有广告时显示
                    img_pay_gift.setVisibility(View.VISIBLE);
                } else {
                    img_pay_gift.setVisibility(View.GONE);
                }
                // State 1 counts down the payment time in the status rows and offers cancel and
                // pay. State 2 counts down the receive time in the time rows and offers cancel and
                // remind. State 5 offers delete and look, and state 6 only delete. Any other state
                // keeps everything hidden.
                if (orderDetails.getOrderState() == 1) {// 待支付
                    if (TextUtils.isEmpty(orderDetails.getRemark())) {
                        txtOrderTitle.setText("待支付买手服务费");
                    }

                    txtStatusDesc.setText("剩余支付时间");
                    startCountdown(orderDetails.getCountdownPaymentSecond(), llStatusDay,
                            llStatusHour,
                            txtStatusDay,
                            txtStatusHour,
                            txtStatusMinute,
                            txtStatusSecond);
                    txtCancelOrder.setVisibility(View.VISIBLE);
                    txtPay.setVisibility(View.VISIBLE);
                } else if (orderDetails.getOrderState() == 2) {// 待接单
                    if (TextUtils.isEmpty(orderDetails.getRemark())) {
                        txtOrderTitle.setText("正在订购中");
                    }
                    // The server-provided receive time setting is inserted as plain text into the
                    // waiting notice.
                    txtStatusDesc.setText("等待买手接单，约80%的订购可在48小时内达成接单，买手接单后将第一时间与您取得联系，请耐心等待～"
                            + orderDetails.getReceiveTimeSetting() + "内无买手接单，买手服务费自动退还");
                    startCountdown(orderDetails.getCountdownReceiveSecond(),
                            llTimeDay,
                            llTimeHour,
                            txtTimeDay,
                            txtTimeHour,
                            txtTimeMinute,
                            txtTimeSecond);
                    llTime.setVisibility(View.VISIBLE);
                    txtCancelOrder.setVisibility(View.VISIBLE);
                    txtRemindOrder.setVisibility(View.VISIBLE);
                } else if (orderDetails.getOrderState() == 5) {// 交易成功
                    if (TextUtils.isEmpty(orderDetails.getRemark())) {
                        txtOrderTitle.setText("交易成功");
                    }
                    txtStatusDesc.setText(Html.fromHtml(getString(R.string.buyer_order_hint_4), 0));
                    // Colours the "/宠物订单" part of the status text white and attaches a
                    // SpanClickListener for this activity to it.
                    txtStatusDesc.setSpecificTextColor(ContextCompat.getColor(this, R.color.white), "/宠物订单",
                            true, true
                            , new SpanClickListener(ServiceOrderDetailsUserActivity.this));
                    txtDeleteOrder.setVisibility(View.VISIBLE);
                    txtLookOrder.setVisibility(View.VISIBLE);
                } else if (orderDetails.getOrderState() == 6) {// 交易取消
                    if (TextUtils.isEmpty(orderDetails.getRemark())) {
                        txtOrderTitle.setText("交易取消");
                    }
                    txtDeleteOrder.setVisibility(View.VISIBLE);
                }
                // The label reflects whether the order has a helper user, and the
                // txt_contact_clients click uses the same check to choose chat or customer
                // service.
                txtContactClients.setText((TextUtils.isEmpty(orderDetails.getTraderHelpUser())) ? "联系客服" : "联系买手");

                ImageLoader.loadImage(this, orderDetails.getPictureUrl(), imgPet, 0);
                txtPetDesc.setText(orderDetails.getCharacteristic());
                String sex = "";
                // Sex codes 1, 2 and 3 map to labels. Any other code leaves an empty string, so
                // the SKU line then has two spaces in a row.
                if (orderDetails.getSex() == 1) {
                    sex = "公";
                } else if (orderDetails.getSex() == 2) {
                    sex = "母";
                } else if (orderDetails.getSex() == 3) {
                    sex = "未知";
                }
                txtCity.setText(orderDetails.getReceiveCityName());

                txtSku.setText(orderDetails.getBreedName() + " " + orderDetails.getAge() + " " + sex + " " + orderDetails.getColor());


                // A null price is shown as 0.00 instead of failing on doubleValue().
                txtIntentionPrice.setText("¥" + priceFormat.format((orderDetails.getIntentionPrice() == null) ?
                        0. : orderDetails.getIntentionPrice().doubleValue()));
                txtServiceCharge.setText(priceFormat.format((orderDetails.getPrice() != null) ? orderDetails.getPrice().doubleValue() : 0.));
                txtOrderNo.setText("订单编号：" + orderDetails.getOrderNo());
                txtCreationTime.setText("创建时间：" + orderDetails.getCreateDateTime());

            }
        }
    }

    @Override
    protected ServiceOrderDetailsUserPresenter createPresenter() {
        return new ServiceOrderDetailsUserPresenter(this);
    }

    @OnClick({R.id.img_back,
            R.id.rl_content,
            R.id.txt_delete_order,
            R.id.txt_look_order,
            R.id.txt_cancel_order,
            R.id.txt_contact_clients,
            R.id.txt_pay,
            R.id.txt_alter,
            R.id.txt_remind_order,
            R.id.img_pay_gift,
            R.id.txt_copy})
    public void onClick(View view) {
        Intent intent = null;
        // Cases that open a screen only set intent, and the single startActivity after the switch
        // launches it. The other cases act directly and leave intent null.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_content:
                intent = BuyerDemandActivity.createIntent(this, orderNo);
                break;
            case R.id.txt_cancel_order:
                // Cancel, pay, delete, alter and gift clicks are guarded by isNotFastClick so a
                // double tap does not open two dialogs or screens; remind and back are not
                // guarded.
                if (AppUtils.isNotFastClick())
                    showConfirmDialog(1, "确定取消订单？");
                break;
            case R.id.txt_pay:
                if (AppUtils.isNotFastClick())
                    showPayOptions();
                break;
            case R.id.txt_remind_order:
                showRemindPopup(txtRemindOrder);
                break;

            case R.id.txt_delete_order:
                if (AppUtils.isNotFastClick())
                    showConfirmDialog(2, "确定删除订单？");
                break;
            case R.id.txt_look_order:
                intent = BuyerOrderActivity.createIntent(this, 1, true);
                break;
            case R.id.txt_contact_clients:
                // A logged-out user is sent to login first. Logged in, an order with a helper user
                // opens a chat with that user, and otherwise customer service opens.
                if (UserManager.isLogin()) {
                    if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getTraderHelpUser()))
                        ChatActivity.start(this, String.valueOf(orderDetails.getTraderHelpUser()), 1);
                    else CustomerServiceUtils.openCustomerService(this);
                } else {
                    LoginNavigator.getInstance().toLogin(this);

                }
                break;
            case R.id.txt_alter:
                if (AppUtils.isNotFastClick())
                    intent = AddFeatureInfoActivity.createIntent(this, orderDetails);
                break;
            case R.id.img_pay_gift:
                // 跳转广告
                if (orderDetails != null && AppUtils.isNotFastClick()) {
                    // Only the first advert material's jump URL is followed; missing advert data,
                    // an empty list or a null item does nothing.
                    AdvertBanner info = orderDetails.getAdvJson();
                    if (info != null) {
                        List<AdvertBannerInfo> infoList = info.getMaterials();
                        if (infoList != null && infoList.size() > 0) {
                            AdvertBannerInfo advertBannerInfo = infoList.get(0);
                            if (advertBannerInfo != null)
                                AdvertClickRouter.jump(this, advertBannerInfo.getJumpUrl());
                        }
                    }
                }
                break;
            case R.id.txt_copy:
                if (orderDetails != null)
                    AppUtils.copyText(this, orderDetails.getOrderNo());
                break;


        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and connects the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result still queued, so a payment that finishes after the screen is
        // gone cannot start an activity from a destroyed one.
        if (payHandler != null)
            payHandler.removeCallbacksAndMessages(null);
        unregister(this);
        if (countdownDisposable != null)
            countdownDisposable.dispose();
        // The dialog and popup are dismissed and their references cleared so neither outlives the
        // activity.
        if (confirmDialog != null) { confirmDialog.dismiss(); confirmDialog = null; }
        if (remindPopup != null) { remindPopup.getPopupWindow().dismiss(); remindPopup = null; }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again on each resume means that returning from pay, chat or edit screens shows
        // the order's current state.
        presenter.getOrderDetails(orderNo);
    }


    //微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Reacts only to success; any other outcome of the WeChat payment is ignored here. The
        // success path matches the Alipay 9000 path in payHandler.
        if (event.isPaySuccess) {
            startActivity(PaySuccessNewActivity.createIntent(this, orderNo, 5));
            EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
        }
    }
}
