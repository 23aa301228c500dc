/*
 * Shows one egg-exchange order, fetched by its sub-order number, and offers only the actions its
 * state allows. initView reads the sub-order number from the launching intent, initData asks the
 * OrderPresenter for the details, and showOrderDetails fills the views and reveals the matching
 * buttons. Payment goes from a choice dialog to the presenter, whose WeChat or Alipay answer
 * starts that SDK on a worker thread. Alipay results come back through payHandler, and WeChat
 * results through an EventBus event gated by hasPayRequest. A successful cancel, a confirmed
 * receipt, a finished payment, or the payment countdown running out each close the screen.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.CustomerServiceUtils;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.EggOrderDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.OrderPresenter;
import cn.qualator.app.ui.mvp.view.OrderView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.text.view.TagTextView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EggOrderDetailsActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.img_order_status)
    ImageView img_order_status;
    @BindView(R.id.rl_order_address)
    RelativeLayout rl_order_address;
    @BindView(R.id.txt_exchange_type)
    TextView txt_exchange_type;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_address_name)
    TextView txt_address_name;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_egg_num)
    TextView txt_egg_num;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_goods_price)
    TextView txt_goods_price;
    @BindView(R.id.txt_order_no)
    TextView txt_order_no;
    @BindView(R.id.txt_order_time)
    TextView txt_order_time;
    @BindView(R.id.txt_status)
    TextView txt_status;
    @BindView(R.id.txt_cancel_order)
    TextView txt_cancel_order;

    @BindView(R.id.txt_payment)
    TextView txt_payment;
    @BindView(R.id.txt_logistics)
    TextView txt_logistics;
    @BindView(R.id.txt_confirm_receipt)
    TextView txt_confirm_receipt;
    @BindView(R.id.txt_status_desc)
    TagTextView txt_status_desc;
    @BindView(R.id.txt_look_integral)
    TextView txt_look_integral;
    @BindView(R.id.txt_look_coupon)
    TextView txt_look_coupon;

    /**
     * First element of the last successful details response, and null until one arrives; the
     * logistics and copy handlers check it before use.
     */
    private EggOrderDetails orderDetails;
    private CustomRoundDialog cancelDialog;
    private CustomRoundDialog confirmReceiptDialog;
    /**
     * Read from the "subOrderNo" extra in initView and passed as is to every presenter request:
     * details, cancel, confirm receipt, and both payment requests.
     */
    private String subOrderNo;
    /**
     * Current payment countdown subscription. It is replaced on each startCountdown and disposed
     * in onDestroy, so no tick or finish() runs after the screen is gone.
     */
    private Disposable countdownDisposable;
    private Dialog payDialog;
    private IWXAPI wxApi;
    /**
     * Filled in showWxPayInfo before payWithWeChat runs; wxPayRunnable copies its fields into the
     * WeChat request.
     */
    private PetWxPayInfo wxPayInfo;
    /**
     * Holds the last non-zero choice from the pay dialog: 1 for WeChat, 2 for Alipay, as
     * handlePayChoice branches on them.
     */
    private int payType;
    /**
     * Set to true only once a payment response has produced data. onWXPaySuccessEvent requires it,
     * so a WeChat success event closes this screen only if this screen started a payment.
     */
    private boolean hasPayRequest=false;
    /**
     * Allows at most two decimals, no grouping and no trailing zeros, with English symbols so the
     * separator is a dot on any device locale. For example 12.5f gives "12.5" and 3.0f gives "3".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * The dialog is built once and reused. Its text and buttons are set again on every show, and
     * the confirm button's outcome arrives later in onCancelOrderResult.
     */
    private void showCancelDialog() {
        if (cancelDialog == null)
            cancelDialog = new CustomRoundDialog(this, 2);
        cancelDialog.setContentText("确定要取消该订单吗？");
        cancelDialog.setContentGravity(3);
        cancelDialog.setConfirmButton("确认取消", v -> {
            presenter.cancelOrder(subOrderNo);
            cancelDialog.dismiss();
        });
        cancelDialog.setCancelButton("暂不取消", v -> {
            cancelDialog.dismiss();
        });
        cancelDialog.show();
    }

    /**
     * Works like showCancelDialog; the presenter's answer to confirmReceipt arrives in
     * onConfirmReceiptResult.
     */
    private void showConfirmReceiptDialog() {
        if (confirmReceiptDialog == null)
            confirmReceiptDialog = new CustomRoundDialog(this, 2);
        confirmReceiptDialog.setContentText("确定要确认收货吗？");
        confirmReceiptDialog.setContentGravity(3);
        confirmReceiptDialog.setConfirmButton("确认", v -> {
            presenter.confirmReceipt(subOrderNo);
            confirmReceiptDialog.dismiss();
        });
        confirmReceiptDialog.setCancelButton("取消", v -> {
            confirmReceiptDialog.dismiss();
        });
        confirmReceiptDialog.show();
    }

    @OnClick({R.id.img_right_1, R.id.img_back, R.id.txt_logistics, R.id.txt_confirm_receipt, R.id.txt_payment, R.id.txt_cancel_order,
            R.id.txt_copy, R.id.txt_look_integral, R.id.txt_look_coupon})
    public void onClick(View v) {
        // Branches that open another screen only set intent; the single startActivity at the end
        // launches it. Branches gated by AppUtils.isValidClick do nothing when that returns false.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_1:
                // Customer service opens only for a logged-in user; otherwise the login flow is
                // shown instead.
                if (UserManager.isLoggedIn()) {
                    CustomerServiceUtils.openCustomerService(this);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.txt_payment:
                if (AppUtils.isValidClick()) {
                    showPayDialog();
                }
                break;
            case R.id.txt_logistics:
                // Taps before the details arrive do nothing.
                if (AppUtils.isValidClick() && orderDetails != null) {
                    // this version's logistics screen is handed the packages; an egg order hands on none
                    intent = LookLogisticsActivity.newIntent(this, null, null, 8);
                }
                break;
            case R.id.txt_confirm_receipt:
                if (AppUtils.isValidClick())
                    showConfirmReceiptDialog();
                break;
            // Unlike the payment and receipt buttons, cancel is not gated by isValidClick;
            // repeated taps reuse the one cancelDialog.
            case R.id.txt_cancel_order:
                showCancelDialog();
                break;
            case R.id.txt_copy:
                // Copies the orderNo from the loaded details, not subOrderNo; before the details
                // arrive the tap copies nothing.
                if (orderDetails != null) {
                    AppUtils.copyText(this, orderDetails.getOrderNo());
                }
                break;
            case R.id.txt_look_coupon:
                if (AppUtils.isValidClick()) {
                    intent = CouponActivity.createCouponIntent(this);
                }
                break;
            case R.id.txt_look_integral:
                if (AppUtils.isValidClick()) {
                    intent = IntegralActivity.createIntent(this);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_order_details;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having already read subOrderNo from the intent; otherwise the request
        // is sent with null.
        presenter.getOrderDetails(subOrderNo);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        txt_title.setText("订单详情");
        // Registers for EventBus so onWXPaySuccessEvent is delivered; onDestroy unregisters it.
        register(this);
        wxApi=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setTitlePadding(this,flTitle);
        imgRight1.setVisibility(View.VISIBLE);
        imgRight1.setImageResource(R.drawable.icon_customer_1);
        // Must run before initData's details request, which uses this value.
        subOrderNo = getIntent().getStringExtra("subOrderNo");
    }


    @Override
    public void showOrderDetails(BaseResponse<List<EggOrderDetails>> response) {
        // Only the first list element is used. A failed response or an empty list leaves the views
        // as they were and shows no message.
        if (response.isSuccess()) {
            List<EggOrderDetails> data = response.getData();
            if (data != null && data.size() > 0) {
                orderDetails = data.get(0);
                if (orderDetails != null) {
                    // The address row is shown only for spuType 1 or 2; the receiver fields below
                    // are filled either way.
                    if (orderDetails.getSpuType() == 1 || orderDetails.getSpuType() == 2) {
                        rl_order_address.setVisibility(View.VISIBLE);
                    } else {
                        rl_order_address.setVisibility(View.GONE);
                    }
                    txt_address_name.setText(orderDetails.getReceiveName());
                    txt_phone.setText(orderDetails.getReceivePhone());
                    txt_address.setText(orderDetails.getReceiveCompleteAddress());
                    // deductionType 1 shows eggs only. Any other value shows eggs plus money: egg
                    // 200 with money 9.9 gives "200+¥9.9", and a null money gives "200+¥0".
                    if (orderDetails.getDeductionType() == 1) {
                        txt_exchange_type.setText("集蛋·福利兑好礼商城");
                        txt_egg_num.setText(orderDetails.getEgg() + "");
                    } else {
                        txt_exchange_type.setText("集蛋·抵扣兑好礼商城");
                        txt_egg_num.setText(orderDetails.getEgg() + "+¥" + priceFormat.format(orderDetails.getMoney() == null ? 0 : orderDetails.getMoney().floatValue()));
                    }
                    ImageLoader.loadImage(this, orderDetails.getSpuMainImage(), img_goods, 0);
                    txt_desc.setText(orderDetails.getSpuTitle());
                    // A null original price is shown as "¥0".
                    txt_goods_price.setText("¥" + priceFormat.format(orderDetails.getOriginalPrice()!=null?orderDetails.getOriginalPrice().floatValue():0));
                    txt_order_time.setText(orderDetails.getCreateDateTime());
                    txt_order_no.setText(orderDetails.getOrderNo());

                    // Every action button is hidden first so each state reveals only its own. A
                    // state outside 1 to 7 leaves them all hidden and keeps the previous status
                    // image and text.
                    txt_cancel_order.setVisibility(View.GONE);
                    txt_payment.setVisibility(View.GONE);
                    txt_logistics.setVisibility(View.GONE);
                    txt_confirm_receipt.setVisibility(View.GONE);
                    txt_look_integral.setVisibility(View.GONE);
                    txt_look_coupon.setVisibility(View.GONE);
                    txt_status.setText(orderDetails.getOrderStateStr());
                    if (orderDetails.getOrderState() == 1) {//待付款
                        // The server's remaining payment seconds drive the status text; this
                        // branch sets no fixed description.
                        startCountdown(orderDetails.getCountdownPaymentSecond());
                        img_order_status.setImageResource(R.drawable.icon_egg_payment);
                        txt_cancel_order.setVisibility(View.VISIBLE);//取消订单
                        txt_payment.setVisibility(View.VISIBLE);//立即付款
                    } else if (orderDetails.getOrderState() == 2) {
                        txt_status_desc.setText("仓库正在加速处理中，请耐心等待");
                        img_order_status.setImageResource(R.drawable.icon_egg_delivery);
                    } else if (orderDetails.getOrderState() == 3) {//已发货
                        txt_status_desc.setText("好礼已出库发货，请耐心等待");
                        img_order_status.setImageResource(R.drawable.icon_egg_receipt);
                        txt_logistics.setVisibility(View.VISIBLE);//查看物流
                        txt_confirm_receipt.setVisibility(View.VISIBLE);//确认收货
                    } else if (orderDetails.getOrderState() == 4) {
                        img_order_status.setImageResource(R.drawable.icon_egg_refund);
                        txt_status_desc.setText(Html.fromHtml(getString(R.string.egg_status_refund), Html.FROM_HTML_MODE_LEGACY));
                    } else if (orderDetails.getOrderState() == 5) {
                        img_order_status.setImageResource(R.drawable.icon_egg_refunded);
                        txt_status_desc.setText(Html.fromHtml(getString(R.string.egg_status_refunded), Html.FROM_HTML_MODE_LEGACY));
                    } else if (orderDetails.getOrderState() == 6) {//已取消
                        txt_status_desc.setText("您的订单已取消，期待您再次兑换");
                        img_order_status.setImageResource(R.drawable.icon_egg_cancel);
                    } else if (orderDetails.getOrderState() == 7) {//已完成
                        txt_status_desc.setText("您的订单已完成，期待您再次兑换");
                        img_order_status.setImageResource(R.drawable.icon_egg_completed);
                        // For a completed order the button depends on spuType: 1 or 2 shows
                        // logistics, 3 shows coupons, 4 shows points, and any other type shows
                        // none.
                        if(orderDetails.getSpuType()==1||orderDetails.getSpuType()==2){
                            txt_logistics.setVisibility(View.VISIBLE);//查看物流
                        }else if(orderDetails.getSpuType()==3){
                            txt_look_coupon.setVisibility(View.VISIBLE);
                        }else if(orderDetails.getSpuType()==4){
                            txt_look_integral.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        }
    }

    private void startCountdown(long seconds) {
        // Disposing the old timer first keeps a reload of the details from running two countdowns
        // against the same text view.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // With zero or negative seconds no timer starts, so the screen stays open and the status
        // text is not updated.
        if (seconds > 0) {
            countdownDisposable = CountdownTimer.start(seconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long elapsed) {
                    // The remaining time is seconds minus elapsed: with seconds 900 and elapsed
                    // 60, FormatUtils formats 840.
                    txt_status_desc.setText(Html.fromHtml(getString(R.string.egg_status_time, FormatUtils.formatCountdown(seconds - elapsed)), Html.FROM_HTML_MODE_LEGACY));
                }

                @Override
                public void onComplete() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onCancelOrderResult(BaseResponse response) {
        // On success the screen closes; on failure the server message is shown and the screen
        // stays open.
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onConfirmReceiptResult(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showWxPayInfo(BaseResponse<List<PetWxPayInfo>> response) {
        // A success with empty or null data does nothing and shows no message; only a failure
        // shows the server message.
        if (response.isSuccess()) {
            List<PetWxPayInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                wxPayInfo = data.get(0);
                if (wxPayInfo != null) {
                    // Set before starting WeChat, so the later success event is accepted by
                    // onWXPaySuccessEvent.
                    hasPayRequest = true;
                    payWithWeChat();
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    private void payWithWeChat() {
        // The request is sent on a new thread only if WeChat is installed. The payment result
        // comes back as a WXPaySuccessEvent, not here.
        if (AppInstallChecker.isWeChatInstalled(this)) {
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }
    final Runnable wxPayRunnable=new Runnable() {
        @Override
        public void run() {
            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppId();
            req.partnerId = wxPayInfo.getPartnerId();
            req.prepayId = wxPayInfo.getPrepayId();
            req.nonceStr =wxPayInfo.getNonceStr();
            req.timeStamp = wxPayInfo.getTimeStamp();
            // A fixed constant; every other field is copied from the server's wxPayInfo.
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayInfo.getPaySign();
            wxApi.sendReq(req);
        }
    };

    @Override
    public void showAlipayInfo(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> data = response.getData();
            if (data != null && data.size() > 0) {
                // The first string is the signed order string that payWithAlipay hands to
                // PayTask.payV2.
                String sign = data.get(0);
                hasPayRequest = true;
                payWithAlipay(sign);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    private void handlePayChoice(Dialog dialog, int which) {
        // Choice 0 only dismisses the dialog, 1 requests WeChat, and 2 requests Alipay. Any other
        // non-zero value is stored in payType but sends no request, and the dialog stays open for
        // 1 and 2.
        if(which != 0){
            payType = which;
            if (which == 1) {
                presenter.requestWxPay(which, subOrderNo);
            } else if (which == 2) {
                presenter.requestAlipay(which, subOrderNo);
            }
        }else{
            dialog.dismiss();
        }
    }

    private void showPayDialog() {
        // A new dialog is built on every tap; only the latest is kept so onDestroy can dismiss it.
        payDialog = ChoiceDialog.with(this)
                .setOnChoiceListener((dialog, which) -> handlePayChoice(dialog, which))
                .show();
    }

    /**
     * Created during activity construction, so messages are handled on the main thread, where
     * touching views and calling finish() is allowed.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                alipayResult.getResult();
                String resultStatus = alipayResult.getResultStatus();
                LogUtils.debug(resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    return;
                } else {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
                finish();
            }
        }
    };

    /**
     * 支付宝支付
     */
    protected void payWithAlipay(final String orderInfo) {
        // Without Alipay installed the user gets a toast and no thread is started.
        if (!AppInstallChecker.isAlipayInstalled(this)) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.debugWithTag("支付宝支付", orderInfo);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // and reports back through payHandler.
                PayTask alipay = new PayTask(EggOrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // 100 is the message code that payHandler checks before reading the result map.
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with register in initView, so no EventBus event reaches the
        // destroyed activity.
        unregister(this);
        if (countdownDisposable != null) {
            // Stops the countdown so its onComplete cannot call finish() again after destruction.
            countdownDisposable.dispose();
        }
        // Open dialogs are dismissed so they are not left attached to the destroyed activity;
        // confirmReceiptDialog is not handled here.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    public static Intent newIntent(Context context, String subOrderNo) {
        Intent intent = new Intent(context, EggOrderDetailsActivity.class);
        // The key must match the one initView reads, or subOrderNo will be null.
        intent.putExtra("subOrderNo", subOrderNo);
        return intent;
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Closes the screen only when this screen sent a payment request and the event reports
        // success; failure events are ignored and the screen stays open.
        if (hasPayRequest && event.isPaySuccess){
            finish();
        }
    }

}
