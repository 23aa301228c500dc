/*
 * Shows one buyer pet purchase order, found by its sub-order number, and runs the actions its
 * current state allows. Each onResume asks OrderDetailsPresenter for the order.
 * onOrderDetailsLoaded then hides every action button and countdown and shows only those that
 * match orderState. Taps go through onClick into confirmation, remark or payment dialogs, which
 * call the presenter; results come back through the OrderDetailsView callbacks, which post
 * list-refresh events and usually close the page. WeChat payment reports its outcome through
 * WXPaySuccessEvent, while Alipay runs on a worker thread and hands its result to the main thread
 * through alipayHandler.
 */
package cn.qualator.app.ui.center.activity;

import app.popup.RemindPopup;
import app.util.AdvertClickRouter;
import app.util.CountdownTimer;
import app.util.StatusBarUtil;
import app.util.AppUtils;
import app.util.AppInstallChecker;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.RemarkInputDialog;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.RefreshBuyerPetOrderListEvent;
import cn.qualator.app.model.event.RefreshBuyerServerOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.group.adapter.ImageAdapter;
import cn.qualator.app.ui.home.activity.PetLogisticsActivity;
import cn.qualator.app.ui.home.activity.TransportInfoActivity;
import cn.qualator.app.ui.order.presenter.OrderDetailsPresenter;
import cn.qualator.app.ui.order.view.OrderDetailsView;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.utils.FileTypeUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宠物买宠订单详情页面
 */
public class BuyerOrderDetailsUserActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {

    /**
     * Title bar container, passed to StatusBarUtil.setPaddingTop in initView after the status bar
     * is made transparent.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;
    @BindView(R.id.txt_status_desc)
    TextView txtStatusDesc;
    /**
     * Shows the user's remark. onOrderDetailsLoaded and onRemarkSaved hide it when the remark is
     * empty and show it otherwise, and showRemarkDialog fills the editor with its trimmed text.
     */
    @BindView(R.id.txt_remark)
    RoundTextView txtRemark;
    @BindView(R.id.txt_pet_desc)
    TextView txtPetDesc;
    @BindView(R.id.txt_sku)
    TextView txtSku;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_intention_price)
    TextView txtIntentionPrice;
    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;
    /**
     * Shows the actual paid amount, or "-" while orderState is 0.
     */
    @BindView(R.id.txt_buy_amount)
    TextView txtBuyAmount;
    @BindView(R.id.txt_address_contact)
    TextView txtAddressContact;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address_details)
    TextView txtAddressDetails;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;

    /**
     * Action buttons. onOrderDetailsLoaded hides all seven first, then shows only the ones allowed
     * for the current orderState.
     */
    @BindView(R.id.txt_cancel_order)
    RoundTextView txtCancelOrder;
    @BindView(R.id.txt_pay)
    RoundTextView txtPay;
    @BindView(R.id.txt_remind_receipt)
    RoundTextView txtRemindReceipt;
    @BindView(R.id.txt_refund)
    RoundTextView txtRefund;
    @BindView(R.id.txt_shipment_info)
    RoundTextView txtShipmentInfo;
    @BindView(R.id.txt_confirm_receipt)
    RoundTextView txtConfirmReceipt;
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;

    /**
     * Countdown block: llTime wraps it, llTimeDay holds the day-only view and llTimeHour the
     * hh:mm:ss view, and updateCountdownViews shows exactly one of the two inner layouts.
     */
    @BindView(R.id.ll_time)
    LinearLayout llTime;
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
    @BindView(R.id.txt_service_hint)
    TextView txtServiceHint;
    @BindView(R.id.txt_buy_hint)
    TextView txtBuyHint;
    @BindView(R.id.txt_add_remark)
    TextView txtAddRemark;

    /**
     * Formats prices with exactly two decimals and no grouping, so 1234.5 becomes "1234.50". The
     * English symbols keep the decimal separator a dot whatever the device locale.
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * The running countdown. It is disposed before a new one starts, on every details reload and
     * in onDestroy, so only one timer ticks at a time and none can finish the activity after it is
     * gone.
     */
    private Disposable countdownDisposable;
    /**
     * Confirmation dialog created once and reused for cancel, delete, refund and confirm receipt.
     * Each showConfirmDialog call replaces its text and both button listeners.
     */
    private CustomRoundDialog roundDialog;
    /**
     * Created on the first remind-shipment tap and reused for every later one.
     */
    private RemindPopup shipmentReminderDialog;
    /**
     * Kept so onDestroy can dismiss the payment choice dialog if it is still open.
     */
    private Dialog payDialog;
    /**
     * Order key read from the launch intent in initView; every presenter call and the pay-success
     * screen use it.
     */
    private String subOrderNo;
    /**
     * Latest order from onOrderDetailsLoaded. It is null until the first successful load, which is
     * why the click handlers that read it check for null first.
     */
    private PetOrderDetails orderDetails;
    /**
     * Remark sent with the last save request. onRemarkSaved shows this value once the server
     * accepts it, because it reads only the success flag and message from the response.
     */
    private String remark;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.txt_picture_desc)
    TextView txtPictureDesc;
    private ImageAdapter imageAdapter;
    @BindView(R.id.img_pay_gift)
    ImageView img_pay_gift;

    /**
     * Only shows a local popup; no presenter request is made. The popup is placed from the
     * button's screen position, shifted 70dp left and 135dp up from the button's top-left corner.
     */
    private void showRemindShipmentPopup(View v) {
        if (shipmentReminderDialog == null) {
            shipmentReminderDialog = new RemindPopup(this, "提醒发货", "已提醒商家尽快发货！");
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        shipmentReminderDialog.getPopupWindow().showAtLocation(v, Gravity.NO_GRAVITY, location[0] - AppUtils.dp2px(this, 70), location[1] - AppUtils.dp2px(this, 135));
    }

    /**
     * 倒计时封装方法
     *
     * @param totalSeconds 总秒数
     * @param llDay        天数容器
     * @param llHour       小时容器
     * @param txtDay       天数文本
     * @param txtHour      小时文本
     * @param txtMinute    分钟文本
     * @param txtSecond    秒文本
     */
    private void startCountdown(long totalSeconds,
                                LinearLayout llDay,
                                LinearLayout llHour,
                                TextView txtDay,
                                TextView txtHour,
                                TextView txtMinute,
                                TextView txtSecond) {
        // 取消之前的倒计时任务
        if (countdownDisposable != null) {
            // Disposing stops the old timer's ticks and its onComplete, which would otherwise
            // close this activity.
            countdownDisposable.dispose();
        }

        // With zero or negative seconds no timer starts. The time views keep what they showed
        // before, and onComplete never fires.
        if (totalSeconds > 0) {
            countdownDisposable = CountdownTimer.start(totalSeconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long elapsedSeconds) {
                    // elapsedSeconds counts up from the start, so the remaining time comes from
                    // the captured total; a total of 100 with 30 elapsed leaves 70.
                    long remainingSeconds = totalSeconds - elapsedSeconds;
                    if (remainingSeconds < 0) {
                        return;
                    }

                    // 更新UI显示
                    updateCountdownViews(llDay, llHour, txtDay, txtHour, txtMinute, txtSecond, remainingSeconds);
                }

                @Override
                public void onComplete() {
                        // When time runs out the page closes and the service order list is told to
                        // refresh, matching the status text that says the order closes
                        // automatically at the deadline.
                        BuyerOrderDetailsUserActivity.this.finish();
                        EventBus.getDefault().post(new RefreshBuyerServerOrderListEvent());
                }
            });
        }
    }

    /**
     * Builds the launch intent; the "subOrderNo" extra key must match the one initView reads.
     */
    public static Intent getStartIntent(Context context, String subOrderNo) {
        Intent intent = new Intent(context, BuyerOrderDetailsUserActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        return intent;
    }

    /**
     * Stores the remark before the request so onRemarkSaved can display it once the request
     * succeeds.
     */
    private void saveRemark(Dialog dialog, String remark) {
        this.remark = remark;
        presenter.updateRemark(subOrderNo, remark);
    }

    /**
     * payType comes from ChoiceDialog: 0 closes the dialog, 1 requests WeChat pay info and 2
     * requests Alipay order info, and the type is passed on to the presenter. Any other value is
     * ignored.
     */
    private void handlePayMethodSelected(Dialog dialog, int payType) {
        switch (payType) {
            case 0: // 关闭
                dialog.dismiss();
                break;
            case 1: // 微信支付
                presenter.getWxPayInfo(payType, subOrderNo);
                break;
            case 2: // 支付宝支付
                presenter.getAlipayInfo(payType, subOrderNo);
                break;
        }
    }

    /**
     * type picks the presenter call run on confirm: 1 cancel, 2 delete, 3 refund, 4 confirm
     * receipt; any other type only closes the dialog. The listeners are set again on every call
     * because the dialog is shared and must act on the latest type.
     */
    private void showConfirmDialog(final int type, String content) {
        if (roundDialog == null) {
            roundDialog = new CustomRoundDialog(this, 2);
        }
        roundDialog.setContentText(content);
        roundDialog.setContentGravity(Gravity.LEFT);
        roundDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        roundDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理确定操作
                if (type == 1) {
                    presenter.cancelOrder(subOrderNo);
                } else if (type == 2) {
                    presenter.deleteOrder(subOrderNo);
                } else if (type == 3) {
                    presenter.refund(subOrderNo);
                } else if (type == 4) {
                    presenter.confirmReceipt(subOrderNo);
                }
                roundDialog.dismiss();
            }
        });
        roundDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理取消操作
                roundDialog.dismiss();
            }
        });
        roundDialog.show();
    }

    /**
     * Opens the remark editor filled with the current remark; its confirm goes to saveRemark.
     */
    private void showRemarkDialog() {
        RemarkInputDialog.create(this, txtRemark.getText().toString().trim())
                .setOnConfirmListener(this::saveRemark)
                .show();
    }

    /**
     * Payment method choice; the chosen method is handled by handlePayMethodSelected.
     */
    private void showPayDialog() {
        payDialog = ChoiceDialog.with(this)
                .setOnChoiceListener(this::handlePayMethodSelected)
                .show();
    }

    /**
     * On success, posts a pet order list refresh and closes the page. On failure, shows the server
     * message and leaves the page open so the user can retry.
     */
    @Override
    public void onCancelOrderResult(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Handled like cancellation: the list is refreshed and the page closes, because a deleted
     * order has nothing left to show.
     */
    @Override
    public void onDeleteOrderResult(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Uses the same visibility rule as onOrderDetailsLoaded: hidden for a null or empty remark.
     */
    @Override
    public void onRemarkSaved(BaseResponse response) {
        if (response.isSuccess()) {
            if (TextUtils.isEmpty(remark)) {
                txtRemark.setVisibility(View.GONE);
            } else {
                txtRemark.setVisibility(View.VISIBLE);
            }
            txtRemark.setText(remark);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * 更新倒计时视图
     */
    private void updateCountdownViews(LinearLayout llDay,
                                      LinearLayout llHour,
                                      TextView txtDay,
                                      TextView txtHour,
                                      TextView txtMinute,
                                      TextView txtSecond,
                                      long remainingSeconds) {

        // 计算剩余天数、小时、分钟和秒
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // d1 is what is left after whole days and h1 what is left after whole hours. h1 is later
        // reused to hold the seconds left after whole minutes.
        long d1 = remainingSeconds % (24 * 60 * 60);
        long h1 = remainingSeconds % (60 * 60);
        // Example for 90061 s: day is 1, the leftover 3661 s gives hour 1, then h1 = 61 gives
        // minute 1 and second 1. Because day is positive, only the day view is shown.
        if (remainingSeconds >= 24 * 60 * 60) {
            day = remainingSeconds / (24 * 60 * 60);
            // When the time is a whole number of days, hour, minute and second stay 0.
            if (d1 != 0) {
                long totalSeconds1 = remainingSeconds - (day * 24 * 60 * 60);
                // totalSeconds1 equals d1 here, so it is always below one day.
                if (totalSeconds1 >= 60 * 60 && totalSeconds1 < 24 * 60 * 60) {
                    hour = totalSeconds1 / (60 * 60);
                    if (h1 != 0) {
                        if (h1 >= 60) {
                            minute = h1 / 60;
                            h1 = h1 % 60;
                            if (h1 != 0) {
                                second = h1;
                            }
                        } else if (h1 < 60) {
                            // h1 under 60 means only seconds are left after whole hours; 86400 +
                            // 3605 s gives hour 1, minute 0, second 5.
                            minute = 0;
                            second = h1;
                        }
                    }
                } else if (totalSeconds1 < 60 * 60) {
                    minute = totalSeconds1 / 60;
                    h1 = totalSeconds1 % 60;
                    if (h1 != 0) {
                        second = h1;
                    }
                }
            }
        } else {
            // Under one day: 3725 s gives hour 1, then h1 = 125 gives minute 2 and second 5, shown
            // as 01:02:05.
            if (remainingSeconds >= 60 * 60 && remainingSeconds < 24 * 60 * 60) {
                hour = remainingSeconds / (60 * 60);
                if (h1 != 0) {
                    if (h1 >= 60) {
                        minute = h1 / 60;
                        h1 = h1 % 60;
                        if (h1 != 0) {
                            second = h1;
                        }
                    } else if (h1 < 60) {
                        minute = 0;
                        second = h1;
                    }
                }
            } else if (remainingSeconds < 60 * 60) {
                // Under one hour: 125 s gives minute 2 and second 5, shown as 00:02:05. Zero
                // seconds shows 00:00:00.
                minute = remainingSeconds / 60;
                h1 = remainingSeconds % 60;
                if (h1 != 0) {
                    second = h1;
                }
            }
        }

        // From one day up, only the day count is shown, as day + 1. Both 86400 s and 90061 s have
        // day 1 and show 2.
        if (day > 0) {
            // 显示天数UI
            txtDay.setText(String.valueOf(day + 1));
            llDay.setVisibility(View.VISIBLE);
            llHour.setVisibility(View.GONE);
        } else {
            // 显示小时/分钟/秒UI
            llDay.setVisibility(View.GONE);
            llHour.setVisibility(View.VISIBLE);
            // Adds a leading zero to single digits, so 5 becomes "05". String.valueOf accepts
            // either the padded string or the plain long.
            txtHour.setText(String.valueOf(hour < 10 ? "0" + hour : hour));
            txtMinute.setText(String.valueOf(minute < 10 ? "0" + minute : minute));
            txtSecond.setText(String.valueOf(second < 10 ? "0" + second : second));
        }
    }

    /**
     * WeChat API handle created in initView; wxPayRunnable sends the pay request through it.
     */
    private IWXAPI wxApi;
    /**
     * Set once WeChat pay info has loaded. onWXPaySuccessEvent ignores success events until then.
     */
    private boolean wxPayReady = false;
    /**
     * Pay parameters from the last onWxPayInfoLoaded. wxPayRunnable reads them on its own thread.
     */
    private PetWxPayInfo wxPayInfo;

    /**
     * The request is sent only when WeChat is detected as installed; otherwise a toast asks the
     * user to install or upgrade it.
     */
    private void startWxPay() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Copies the loaded pay parameters and signature into a PayReq and sends it on the thread
     * started by startWxPay. The payment outcome does not return here; it arrives later as a
     * WXPaySuccessEvent.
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
            // A fixed package value sent with every request, not taken from the pay info.
            request.packageValue = "Sign=WXPay";
            request.sign = wxPayInfo.getPaySign();
            wxApi.sendReq(request);
        }
    };

    /**
     * Only the first list entry is used. A null or empty list, or a null first entry, does nothing
     * and shows no message.
     */
    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
        if (response.isSuccess()) {
            List<PetWxPayInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                wxPayInfo = data.get(0);
                if (wxPayInfo != null) {
                    wxPayReady = true;
                    startWxPay();
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The first entry is the Alipay order string, passed unchanged to payWithAlipay. A null or
     * empty list does nothing.
     */
    @Override
    public void onAlipayInfoLoaded(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> data = response.getData();
            if (data != null && data.size() > 0) {
                String orderInfo = data.get(0);
                payWithAlipay(orderInfo);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Transport types 2 to 5 open TransportInfoActivity; any other type opens PetLogisticsActivity
     * with the pet image and name. orderDetails is set here, because this file requests logistics
     * only from a click that checks it first.
     */
    @Override
    public void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> response) {
        if (response.isSuccess()) {
            List<PetLogisticsInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                PetLogisticsInfo petLogisticsInfo = data.get(0);
                if (petLogisticsInfo != null) {
                    int transportType = petLogisticsInfo.getTransportType();
                    Intent intent;
                    if (transportType == 2 || transportType == 3 || transportType == 4 || transportType == 5) {
                        intent = TransportInfoActivity.createIntent(this, orderDetails.getSubOrderId(), transportType);
                    } else {
                        intent = PetLogisticsActivity.newIntent(this, orderDetails.getSubOrderId(), orderDetails.getSpuImage(), orderDetails.getSpuName());
                    }
                    startActivity(intent);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Supplies the presenter that every request in this activity goes through.
     */
    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter(this);
    }

    /**
     * imageAdapter is created in initView, so this listener can only be attached after initView
     * has run.
     */
    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empty items are ignored. Video URLs open VideoActivity; everything else opens
                // the image previewer without a download button.
                String item = imageAdapter.getItem(position);
                if (!TextUtils.isEmpty(item)) {
                    if (FileTypeUtil.isVideoUrl(item)) {
                        startActivity(VideoActivity.createIntent(BuyerOrderDetailsUserActivity.this, item));
                    } else {
                        ImagePreview.getInstance()
                                .setContext(BuyerOrderDetailsUserActivity.this)
                                .setShowDownButton(false)
                                .setImage(item)
                                .start();
                    }
                }
            }
        });
    }

    /**
     * register(this) is paired with unregister(this) in onDestroy.
     */
    @Override
    public void initView() {
        super.initView();
        register(this);
        StatusBarUtil.setDarkMode(this, false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);

        // Read here, before onResume issues its details request with it.
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        // 设置服务费提示文本
        txtServiceHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_1), Html.FROM_HTML_MODE_LEGACY));
        txtBuyHint.setText(Html.fromHtml(getString(R.string.buyer_order_hint_2), Html.FROM_HTML_MODE_LEGACY));

        // 设置图片列表
        picRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 8, 0, 0, 0));
        // Horizontal list of open-box pictures and videos, filled by onOrderDetailsLoaded.
        imageAdapter = new ImageAdapter(this);
        picRecyclerView.setAdapter(imageAdapter);

        // 初始化微信支付
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_order_details_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Removing pending messages stops an Alipay result that arrives after destruction from opening
     * the success screen. Disposing the countdown keeps its onComplete from finishing an activity
     * that is already gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        alipayHandler.removeCallbacksAndMessages(null);
        unregister(this);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (roundDialog != null) {
            roundDialog.dismiss();
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    /**
     * Reloading on every resume refreshes the page after the user returns from payment, chat,
     * logistics or other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getOrderDetails(subOrderNo);
    }

    /**
     * A failed response, or a null or empty list, leaves the page unchanged and shows no message.
     */
    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response) {
        if (response.isSuccess()) {
            List<PetOrderDetails> listOrderDetails = response.getData();
            if (listOrderDetails != null && listOrderDetails.size() > 0) {
                orderDetails = listOrderDetails.get(0);
                if (orderDetails != null) {
                    // With media present, the horizontal list replaces the placeholder text;
                    // otherwise the text is shown instead.
                    List<String> openBoxVideo = orderDetails.getOpenBoxVideo();
                    if (openBoxVideo != null && openBoxVideo.size() > 0) {
                        picRecyclerView.setVisibility(View.VISIBLE);
                        txtPictureDesc.setVisibility(View.GONE);
                    } else {
                        picRecyclerView.setVisibility(View.GONE);
                        txtPictureDesc.setVisibility(View.VISIBLE);
                    }
                    imageAdapter.setNewData(openBoxVideo);
                    txtAddressContact.setText(orderDetails.getReceiveName());
                    txtPhone.setText(orderDetails.getReceivePhone());
                    txtAddressDetails.setText(orderDetails.getReceiveDetailAddress());
                    txtOrderNo.setText("订单编号：" + orderDetails.getSubOrderNo());
                    txtCreateTime.setText("创建时间：" + orderDetails.getCreateDatetime());
                    ImageLoader.load(this, orderDetails.getSpuImage(), imgPet, 0);
                    txtPetDesc.setText(orderDetails.getSpuName());
                    txtSku.setText(orderDetails.getSkuName());
                    txtCity.setText(orderDetails.getReceiveCityName());
                    txtIntentionPrice.setText("¥" + priceFormat.format(orderDetails.getIntentionPrice() == null ? 0 : orderDetails.getIntentionPrice().doubleValue()));
                    txtServiceCharge.setText(priceFormat.format(orderDetails.getServerPrice() == null ? 0 : orderDetails.getServerPrice().doubleValue()));

                    int orderState = orderDetails.getOrderState();
                    // State 0 shows "-"; in any other state a missing paid amount shows 0.00.
                    String buyAmount = orderState == 0 ? "-" : priceFormat.format(orderDetails.getActualPaidAmount() != null ? orderDetails.getActualPaidAmount().doubleValue() : 0.0);
                    txtBuyAmount.setText(buyAmount);
                    if (!TextUtils.isEmpty(orderDetails.getUserRemark())) {
                        txtRemark.setVisibility(View.VISIBLE);
                    } else {
                        txtRemark.setVisibility(View.GONE);
                    }
                    txtRemark.setText(orderDetails.getUserRemark());
                    // A remark can be added only in states 0 and 1.
                    if (orderState == 0 || orderState == 1) {
                        txtAddRemark.setVisibility(View.VISIBLE);
                    } else {
                        txtAddRemark.setVisibility(View.GONE);
                    }
                    // The pay gift image appears whenever ad data is present, except in state 1.
                    if (orderState != 1 && orderDetails.getAdvJson() != null) {
                        img_pay_gift.setVisibility(View.VISIBLE);
                    } else {
                        img_pay_gift.setVisibility(View.GONE);
                    }
                    // Everything that depends on state is reset here, including the running
                    // countdown, so a reload that changes state leaves no old buttons or timer
                    // behind.
                    txtStatusDesc.setText("");
                    llTime.setVisibility(View.GONE);
                    llTimeDay.setVisibility(View.GONE);
                    llTimeHour.setVisibility(View.GONE);
                    if (countdownDisposable != null) {
                        countdownDisposable.dispose();
                    }
                    txtCancelOrder.setVisibility(View.GONE);
                    txtPay.setVisibility(View.GONE);
                    txtRemindReceipt.setVisibility(View.GONE);
                    txtRefund.setVisibility(View.GONE);
                    txtShipmentInfo.setVisibility(View.GONE);
                    txtConfirmReceipt.setVisibility(View.GONE);
                    txtDeleteOrder.setVisibility(View.GONE);
                    // The server title is used as given. States 0, 1, 4, 5 and 7 fall back to a
                    // default title only when it is empty, while states 2 and 3 always replace it.
                    txtOrderTitle.setText(orderDetails.getOrderTitle());

                    // State 0 counts down the quote deadline and offers adding a remark and
                    // cancelling.
                    if (orderState == 0) {
                        if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                            txtOrderTitle.setText("待买手报价");
                        }
                        txtStatusDesc.setText("买手已接单，进行报价中，请耐心等待～服务期内未报价，订单自动关闭");
                        long countdownUpdatePriceSecond = orderDetails.getCountdownUpdatePriceSecond();
                        startCountdown(countdownUpdatePriceSecond, llTimeDay, llTimeHour, txtTimeDay, txtTimeHour, txtTimeMinute, txtTimeSecond);
                        llTime.setVisibility(View.VISIBLE);
                        txtAddRemark.setVisibility(View.VISIBLE);
                        txtCancelOrder.setVisibility(View.VISIBLE);
                    } else if (orderState == 1) {
                        if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                            txtOrderTitle.setText("待支付买宠费");
                        }
                        txtStatusDesc.setText("请尽快支付买宠费，有效期内未支付，订单自动关闭");
                        llTime.setVisibility(View.VISIBLE);
                        long paymentSecond = orderDetails.getCountdownPaymentSecond();
                        startCountdown(paymentSecond, llTimeDay, llTimeHour, txtTimeDay, txtTimeHour, txtTimeMinute, txtTimeSecond);
                        txtCancelOrder.setVisibility(View.VISIBLE);
                        txtPay.setVisibility(View.VISIBLE);
                    } else if (orderState == 2 || orderState == 3) {
                        txtOrderTitle.setText("待商家发货");
                        txtStatusDesc.setText("等待商家发货，请耐心等待～");
                        txtRemindReceipt.setVisibility(View.VISIBLE);
                        txtRefund.setVisibility(View.VISIBLE);
                    } else if (orderState == 4) {
                        if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                            txtOrderTitle.setText("待收货");
                        }
                        txtStatusDesc.setText("商家已发货，物流正在加急配送中，请耐心等待～");
                        txtConfirmReceipt.setVisibility(View.VISIBLE);
                        txtShipmentInfo.setVisibility(View.VISIBLE);
                    } else if (orderState == 5) {
                        if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                            txtOrderTitle.setText("交易完成");
                        }
                        txtStatusDesc.setText("感谢您对集宠区的信任，期待与您再次相遇！");
                        txtShipmentInfo.setVisibility(View.VISIBLE);
                        txtDeleteOrder.setVisibility(View.VISIBLE);
                    } else if (orderState == 7) {
                        if (TextUtils.isEmpty(orderDetails.getOrderTitle())) {
                            txtOrderTitle.setText("交易失败");
                        }
                        txtStatusDesc.setText("");
                        txtDeleteOrder.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Created as a field initializer on the main thread, so handleMessage runs on the main thread
     * and can start activities and show toasts.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj is the map that PayTask.payV2 returned in payWithAlipay.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        startActivity(PaySuccessNewActivity.createBuyerIntent(BuyerOrderDetailsUserActivity.this, subOrderNo, 1, true));
                        // Matches the WeChat success path: opens the buyer pay-success screen and
                        // refreshes the pet order list.
                        EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                    } else {
                        // Every other status shows a generic failure toast suggesting another
                        // payment method.
                        AppUtils.showToast("支付失败，试试其他支付方式");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is sent
     * back to the main thread through alipayHandler with what = 1.
     */
    protected void payWithAlipay(String orderInfo) {
        LogUtils.log("支付宝支付", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造 PayTask 对象
                PayTask aliPay = new PayTask(BuyerOrderDetailsUserActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = aliPay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Delivered on the main thread. It acts only after this screen has loaded WeChat pay info and
     * when the event reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (wxPayReady && event.isPaySuccess) {
            startActivity(PaySuccessNewActivity.createBuyerIntent(BuyerOrderDetailsUserActivity.this, subOrderNo, 1, true));
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
        }
    }

    /**
     * Handled like cancellation: a successful refund request refreshes the list and closes the
     * page.
     */
    @Override
    public void onRefundResult(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Handled like cancellation: a confirmed receipt refreshes the list and closes the page.
     */
    @Override
    public void onConfirmReceiptResult(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshBuyerPetOrderListEvent());
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * orderDetails is null until the first load, so every handler that reads it checks for null
     * first. Most taps also pass AppUtils.isNotFastClick() first.
     */
    @OnClick({R.id.img_back, R.id.rl_content, R.id.txt_copy, R.id.txt_add_remark, R.id.txt_contact_clients, R.id.txt_cancel_order, R.id.txt_remind_receipt, R.id.txt_pay, R.id.txt_refund, R.id.txt_shipment_info, R.id.txt_confirm_receipt, R.id.txt_delete_order, R.id.img_pay_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_pay_gift:
                // Returns before the fast-click check when the details have not loaded yet.
                if (orderDetails == null) return;
                if (AppUtils.isNotFastClick()) {
                    AdvertBanner advertBanner = orderDetails.getAdvJson();
                    if (advertBanner != null) {
                        List<AdvertBannerInfo> materials = advertBanner.getMaterials();
                        if (materials != null && materials.size() > 0) {
                            AdvertBannerInfo bannerInfo = materials.get(0);
                            if (bannerInfo != null) {
                                // Only the first material's jump URL is routed.
                                AdvertClickRouter.route(this, bannerInfo.getJumpUrl());
                            }
                        }
                    }
                }
                break;
            case R.id.rl_content: // 跳转到买宠需求
                if (AppUtils.isNotFastClick()) {
                    if (orderDetails != null) {
                        // Opens the buyer demand using the order's serverOrderNo, not subOrderNo.
                        startActivity(BuyerDemandActivity.createIntent(this, orderDetails.getServerOrderNo()));
                    }
                }
                break;
            case R.id.txt_add_remark:
                if (AppUtils.isNotFastClick()) {
                    showRemarkDialog();
                }
                break;
            case R.id.txt_contact_clients:
                if (AppUtils.isNotFastClick()) {
                    if (orderDetails != null) {
                        // Opens a chat with the order's trader help user, whose value is converted
                        // to a string.
                        ChatActivity.start(this, String.valueOf(orderDetails.getTraderHelpUser()), 1);
                    }
                }
                break;
            case R.id.txt_cancel_order:
                if (AppUtils.isNotFastClick()) {
                    showConfirmDialog(1, "确定取消订单？");
                }
                break;
            case R.id.txt_pay:
                if (AppUtils.isNotFastClick()) {
                    showPayDialog();
                }
                break;
            case R.id.txt_remind_receipt: // 提醒发货
                // Shows only the local reminder popup.
                showRemindShipmentPopup(txtRemindReceipt);
                break;
            case R.id.txt_refund:
                if (AppUtils.isNotFastClick()) {
                    showConfirmDialog(3, "确认退款？");
                }
                break;
            case R.id.txt_shipment_info:
                if (orderDetails != null) {
                    // The result arrives in onLogisticsLoaded, which picks the logistics screen by
                    // transport type.
                    presenter.getLogisticsInfo(orderDetails.getSubOrderId());
                }
                break;
            case R.id.txt_confirm_receipt:
                showConfirmDialog(4, "确认收货？");
                break;
            case R.id.txt_delete_order:
                if (AppUtils.isNotFastClick()) {
                    showConfirmDialog(2, "确定删除订单？");
                }
                break;
            case R.id.txt_copy:
                if (AppUtils.isNotFastClick()) {
                    if (orderDetails != null) {
                        // Copies the sub-order number from the loaded details, not the one from
                        // the launch intent.
                        AppUtils.copyText(this, orderDetails.getSubOrderNo());
                    }
                }
                break;
        }
    }
}
