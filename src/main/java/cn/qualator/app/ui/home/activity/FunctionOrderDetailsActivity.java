/*
 * Shows one activity order fetched by its order number, and lets the user cancel it, pay for it
 * through WeChat or Alipay, or open its address in a map app. initView reads the order number from
 * the Intent and creates the WeChat API handle, and initData asks the presenter for the detail.
 * The presenter answers through the OrderDetailView callbacks, which fill the views, choose which
 * buttons show and start a countdown for the two pending states. Payment has two steps: a dialog
 * choice makes the presenter fetch payment parameters, then the matching loaded callback starts
 * the SDK call on a worker thread. A reported payment success, a successful cancel or an ended
 * countdown posts RefreshFunctionOrderListEvent and closes the screen.
 */
package cn.qualator.app.ui.home.activity;

import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.MapUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.PayDialog;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.RefreshFunctionOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.function.presenter.OrderDetailPresenter;
import cn.qualator.app.ui.function.view.OrderDetailView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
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

/*
活动订单详情
 */

public class FunctionOrderDetailsActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {

    /**
     * View references set by the binding class when onCreate calls ButterKnife.bind. Each id is
     * looked up as a required view, so the layout must contain all of them.
     */
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_status_desc)
    TextView txtStatusDesc;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.txt_activity_name)
    TextView txtActivityName;
    @BindView(R.id.txt_activity_time)
    TextView txtActivityTime;
    @BindView(R.id.txt_goods_amount)
    TextView txtGoodsAmount;
    @BindView(R.id.txt_pay_amount)
    TextView txtPayAmount;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_create_time)
    TextView txtCreateTime;
    @BindView(R.id.txt_payment)
    TextView txtPayment;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_cancel_order)
    RoundTextView txtCancelOrder;
    @BindView(R.id.txt_pay)
    RoundTextView txtPay;
    @BindView(R.id.txt_activity_way)
    RoundTextView txtActivityWay;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;

    /**
     * The order from the last successful detail load. It stays null until then, which is why
     * showMapDialog returns early on null.
     */
    private ActivityOrder order;
    /**
     * Read from the "orderNo" extra in initView and passed to every presenter request: detail,
     * cancel, WeChat and Alipay.
     */
    private String orderNo;

    /**
     * Seconds left to pay. It is set only when the order is in state 1.
     */
    private long countdownSecond;
    /**
     * The running countdown. startCountdown disposes the old one before it starts another, and
     * onDestroy disposes it so its onComplete cannot fire for a destroyed screen.
     */
    private Disposable disposable;

    private IWXAPI wxApi;


    /**
     * Becomes true only after WeChat pay parameters arrive. Until then, onWXPaySuccessEvent
     * ignores success events, so a WeChat success event cannot close a screen that never started a
     * WeChat payment.
     */
    private boolean wxPayReady = false;

    /**
     * Receives the Alipay result map that startAlipay posts from its worker thread with what 1.
     * Status "9000" closes the screen and refreshes the list, "6001" does nothing, and any other
     * status shows a failure toast.
     */
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                    alipayResult.getResult();
                    String resultStatus = alipayResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        finish();
                        EventBus.getDefault().post(new RefreshFunctionOrderListEvent());
                    }
                    else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                    } else {
                        AppUtils.show("支付失败，试试其他支付方式");
                    }
                    break;
            }
        }
    };

    /**
     * Builds the WeChat PayReq from payInfo and sends it through wxApi. It runs on the thread from
     * startWxPay, so onWxPayInfoLoaded must set payInfo first. packageValue is a fixed literal and
     * is not taken from payInfo.
     */
    final Runnable wxPayRunnable = new Runnable() {

        @Override
        public void run() {
            PayReq req = new PayReq();
            req.appId = payInfo.getAppId();
            req.partnerId = payInfo.getPartnerId();
            req.prepayId = payInfo.getPrepayId();
            req.nonceStr = payInfo.getNonceStr();
            req.timeStamp = payInfo.getTimeStamp();
            req.packageValue = "Sign=WXPay";
            req.sign = payInfo.getPaySign();

            wxApi.sendReq(req);
        }
    };

    /**
     * The payment choice dialog. showPayDialog creates a new one on each tap, and while it is
     * non-null the countdown writes the remaining time into it.
     */
    private PayDialog payDialog;
    /**
     * Created on first use and reused after that. Its text and both listeners are set again on
     * every show.
     */
    private CustomRoundDialog cancelDialog;
    /**
     * The first entry of the WeChat pay parameters returned by the server.
     */
    private PetWxPayInfo payInfo;

    private Dialog mapDialog;
    /**
     * Sends the WeChat request on a new thread only when WeChat is installed. Otherwise it shows a
     * toast and sends nothing, although wxPayReady has already been set.
     */
    private void startWxPay() {
        // 判断是否检测到微信应用
        boolean isInstalledWx = AppInstallChecker.isWxInstalled(this);
        if (isInstalledWx) {
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        } else {
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    private void showCancelDialog() {
        // Confirm sends the cancel request for orderNo and closes the dialog. The outcome comes
        // back in onCancelOrderResult.
        if (cancelDialog == null) cancelDialog = new CustomRoundDialog(this, 2);
        cancelDialog.setContentText("确定取消订单？");
        cancelDialog.setTitleGravity(Gravity.LEFT);
        cancelDialog.setButtonBackground(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        cancelDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOrder(orderNo);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * 显示倒计时，结束后刷新列表并关闭页面
     */
    private void startCountdown(final long seconds, final String prefix, final String suffix) {
        // Disposing first means only one timer writes to txtStatusDesc, even when a detail reload
        // calls this again.
        if (disposable != null) disposable.dispose();
        // A value of zero or less hides the description and starts no timer, so nothing closes the
        // screen.
        if (seconds > 0L) {
            txtStatusDesc.setVisibility(View.VISIBLE);
            disposable = CountdownTimer.start(seconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long l) {
                    // The remaining time is seconds - l. For example, seconds 900 and l 60 show
                    // 840 formatted. Once l passes seconds, only the pay dialog is set to zero,
                    // and the status text keeps its last value.
                    if (seconds - l >= 0L) {
                        txtStatusDesc.setText(prefix + FormatUtils.formatCountdown(seconds - l) + suffix);
                        if (payDialog != null) payDialog.setCountdownText(FormatUtils.formatCountdown(seconds - l));
                    } else {
                        if (payDialog != null) payDialog.setCountdownText(FormatUtils.formatCountdown(0L));
                    }
                }

                @Override
                public void onComplete() {
                    // Runs for both states that start a countdown. It refreshes the list and
                    // closes the screen.
                    EventBus.getDefault().post(new RefreshFunctionOrderListEvent());
                    finish();
                }
            });
        } else {
            txtStatusDesc.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取Intent
     *
     * @param orderNo 订单号
     */
    public static Intent newIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, FunctionOrderDetailsActivity.class);
        // The key must match the one initView reads back.
        intent.putExtra("orderNo", orderNo);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_order_details;
    }


    @Override
    public void onCancelOrderResult(BaseResponse response) {
        // On success it refreshes the list and closes the screen. On failure it shows the server
        // message and keeps the screen open.
        if (response.isSuccess()) {
            AppUtils.show("取消成功");
            EventBus.getDefault().post(new RefreshFunctionOrderListEvent());
            finish();
        } else {
            AppUtils.show(response.getMsg());
        }
    }


    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
        if (response.isSuccess()) {
            List<PetWxPayInfo> data = response.getData();
            // Only the first element is used. A null or empty list does nothing and shows no
            // message.
            if (data != null && data.size() > 0) {
                payInfo = data.get(0);
                if (payInfo != null) {
                    wxPayReady = true;
                    startWxPay();
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    /**
     * 返回的支付宝订单信息
     */
    @Override
    public void onAlipayOrderLoaded(BaseResponse<List<String>> response) {
        // The first string of a successful response is passed to payV2 as the order info. A null
        // or empty list does nothing.
        if (response.isSuccess()) {
            List<String> data = response.getData();
            if (data != null && data.size() > 0) {
                startAlipay(data.get(0));
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // This needs orderNo from initView. A null orderNo is passed to the presenter as it is.
        presenter.getOrderDetail(orderNo);
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy. Registration lets onWXPaySuccessEvent receive
        // events.
        register(this);
        txtTitle.setText("订单详情");
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setDarkMode(this, false);
        StatusBarUtil.setTransparent(this);
        // Pads the title bar so that it sits below the transparent status bar.
        StatusBarUtil.setPadding(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        // The handle that wxPayRunnable uses to send the pay request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }

    /**
     * Always prints two decimals and no grouping. ENGLISH symbols force a dot as the separator.
     * For example, 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @Override
    public void onOrderDetailLoaded(BaseResponse<List<ActivityOrder>> response) {
        if (response.isSuccess()) {
            List<ActivityOrder> data = response.getData();
            if (data != null && data.size() > 0) {
                order = data.get(0);
                if (order != null) {
                    ImageLoader.load(this, order.getActivityImage(), img, 0);
                    txtActivityName.setText(order.getActivityName());
                    txtActivityTime.setText("时间：" + order.getActivityStartTime() + " - " + order.getActivityEndTime());
                    // A null getPayMoney or getPrice shows ¥0.00. The text set on txtPayAmount, ¥
                    // sign included, is what showPayDialog passes to the pay dialog.
                    txtGoodsAmount.setText("¥" + priceFormat.format(order.getPayMoney() == null ? 0.00D : order.getPayMoney()));
                    txtPayAmount.setText("¥" + priceFormat.format(order.getPrice() == null ? 0.00D : order.getPrice()));
                    txtAddress.setText(order.getActivityAddress());
                    txtOrderNo.setText(order.getOrderNo());
                    txtCreateTime.setText(order.getCreateDateTime());

                    // Each row is hidden when its value is null or empty, and shown otherwise.
                    if (TextUtils.isEmpty(order.getPayWay())) rlPayment.setVisibility(View.GONE);
                    else rlPayment.setVisibility(View.VISIBLE);

                    if (TextUtils.isEmpty(order.getPaymentTime())) rlPayTime.setVisibility(View.GONE);
                    else rlPayTime.setVisibility(View.VISIBLE);

                    txtPayment.setText(order.getPayWay());
                    txtPayTime.setText(order.getPaymentTime());

                    // Any activity way other than 1 or 2 leaves the label text unchanged.
                    if (order.getActivityWay() == 1) txtActivityWay.setText("线上活动");
                    else if (order.getActivityWay() == 2) txtActivityWay.setText("线下活动");

                    // Both buttons are hidden first. Only state 1 shows them again, so a reload in
                    // another state removes them.
                    txtCancelOrder.setVisibility(View.GONE);
                    txtPay.setVisibility(View.GONE);

                    if (order.getOrderState() == 1) {
                        //待付款
                        txtStatus.setText("待付款");
                        // In state 1 the countdown ends the payment window. When it reaches zero,
                        // onComplete refreshes the list and closes the screen.
                        countdownSecond = order.getCountdownPaymentSecond();
                        startCountdown(countdownSecond, "剩余付款时间", "，超时未付款订单将自动关闭。");
                        txtCancelOrder.setVisibility(View.VISIBLE);
                        txtPay.setVisibility(View.VISIBLE);
                    } else if (order.getOrderState() == 2) {
                        //待参与
                        startCountdown(order.getCountdownActivityStartSecond(), "距离参与活动开始时间", "，未参加将自动过期。");
                        txtStatus.setText("待参与");
                    } else if (order.getOrderState() == 3) {
                        //已完成
                        txtStatus.setText("已完成");
                    } else if (order.getOrderState() == 4) {
                        //已过期
                        txtStatus.setText("已过期");
                    } else if (order.getOrderState() == 6) {
                        //已取消
                        txtStatus.setText("已取消");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind runs after super.onCreate, so views and click routes exist only from this point on.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_back, R.id.txt_cancel_order, R.id.txt_pay,R.id.rl_address})
    public void onClick(View view) {
        // Routes clicks from the four bound views. The address row has no field and is reached
        // only through this method.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_cancel_order:
                showCancelDialog();
                break;
            case R.id.txt_pay:
                showPayDialog();
                break;
            case R.id.rl_address:
                showMapDialog();
                break;
        }
    }

    private void showPayDialog() {
        // The dialog shows the current pay amount text. Each tap replaces the previous dialog
        // reference.
        payDialog = PayDialog.create(this, txtPayAmount.getText().toString());
        payDialog.setOnChoiceListener((dialog, which) -> handlePayChoice(dialog, which)).show();
    }

    /**
     * which 0 closes the dialog. Values 1 and 2 leave it open and pass which with orderNo to the
     * presenter, whose answer later arrives in onWxPayInfoLoaded or onAlipayOrderLoaded. Any other
     * value is ignored.
     */
    private void handlePayChoice(Dialog dialog, int which) {
        switch (which) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                presenter.wxPay(which, orderNo);
                break;
            case 2:
                presenter.alipay(which, orderNo);
                break;
        }
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result comes
     * back through alipayHandler.
     */
    protected void startAlipay(String orderInfo) {
        LogUtils.info("支付宝支付", orderInfo);
        final Runnable alipayRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(FunctionOrderDetailsActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // what 1 is the only case alipayHandler handles.
                msg.what = 1;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and closes any open dialogs. This keeps the timer from calling
        // finish and keeps dialogs from outliving the window.
        super.onDestroy();
        unregister(this);
        if (disposable != null) disposable.dispose();
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (mapDialog != null) {
            mapDialog.dismiss();
            mapDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // A success event is acted on only after this screen has loaded WeChat pay parameters.
        if (wxPayReady && event.isPaySuccess) {
            EventBus.getDefault().post(new RefreshFunctionOrderListEvent());
            finish();
        }
    }

    public void showMapDialog() {
        // Without a loaded order there are no coordinates, so no dialog opens.
        if (order == null) return;
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_map, null);
        // The sheet is anchored at the bottom and can be dismissed by tapping outside it. Its four
        // entries get their listeners below.
        mapDialog = DialogBuilder.create(this).setCancelable(true).setDimAmount(1.0f).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(view);
        TextView txtAmap = (TextView) view.findViewById(R.id.txt_gaode);
        TextView txtTencent = (TextView) view.findViewById(R.id.txt_tencent);
        TextView txtBaidu = (TextView) view.findViewById(R.id.txt_baidu);
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtAmap.setOnClickListener(v -> openAmapNavigation(v));
        txtTencent.setOnClickListener(v -> openTencentMap(v));
        txtBaidu.setOnClickListener(v -> openBaiduMap(v));
        txtCancel.setOnClickListener(v -> cancelMapDialog(v));
    }

    private void openAmapNavigation(View view) {
        // Null coordinates are sent as 0.0. The dialog closes whether or not the app is installed.
        if (MapUtils.isAmapInstalled()) {
            MapUtils.openAmap(this, order.getActivityAddressLatitude() == null ? 0.0d : order.getActivityAddressLatitude(), order.getActivityAddressLongitude() == null ? 0.0d : order.getActivityAddressLongitude());
        } else {
            AppUtils.show("请下载高德地图");
        }
        mapDialog.dismiss();
    }

    private void openTencentMap(View view) {
        // Same flow as the Amap entry: null coordinates become 0.0, and the dialog closes either
        // way.
        if (MapUtils.isTencentInstalled()) {
            MapUtils.openTencent(this, order.getActivityAddressLatitude() == null ? 0.0d : order.getActivityAddressLatitude(), order.getActivityAddressLongitude() == null ? 0.0d : order.getActivityAddressLongitude());
        } else {
            AppUtils.show("请下载腾讯地图");
        }
        mapDialog.dismiss();
    }

    private void openBaiduMap(View view) {
        // Same flow again: null coordinates become 0.0, and the dialog closes either way.
        if (MapUtils.isBaiduInstalled()) {
            MapUtils.openBaidu(this, order.getActivityAddressLatitude() == null ? 0.0d : order.getActivityAddressLatitude(), order.getActivityAddressLongitude() == null ? 0.0d : order.getActivityAddressLongitude());
        } else {
            AppUtils.show("请下载百度地图");
        }
        mapDialog.dismiss();
    }

    private void cancelMapDialog(View view) {
        // Only closes the sheet and opens nothing.
        mapDialog.dismiss();
    }
}
