/*
 * Displays one goods order fetched through GoodsOrderPresenter and offers the actions its status
 * allows: pay, cancel, confirm receipt, remind delivery, delete, view logistics, comment or
 * contact support. initView reads the order id from the intent and sets up the shop list, initData
 * requests the details, and the presenter answers through the GoodsOrderView callbacks.
 * showGoodsOrderDetails fills the fields and calls updateOrderStatusView, which chooses the
 * visible controls. Payment runs from the dialog through loadPayOrders to showGoodsOrders, which
 * launches Alipay or WeChat; Alipay results return through payHandler and WeChat results through
 * an EventBus event. Successful cancel, update or result responses close the screen and post a
 * list refresh event.
 */
package cn.qualator.app.ui.mall.activity;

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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.MeiqiaLauncher;
import app.util.StatusBarUtil;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.dialog.PaymentDialog;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.GoodsOrderDetails;
import cn.qualator.app.model.bean.GoodsSnapshot;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.RefreshGoodsOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.GoodsOrderPresenter;
import cn.qualator.app.ui.view.GoodsOrderView;
import cn.qualator.app.ui.mall.adapter.ProductOrderShopAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductOrderDetailsActivity extends BaseActivity<GoodsOrderPresenter> implements GoodsOrderView {
    private final static String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Message code that tags Alipay results sent from the payment thread to payHandler;
     * handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 10000;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_pending_payment)
    RelativeLayout rlPendingPayment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.rl_logistics_info)
    RoundRelativeLayout rlLogisticsInfo;
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.txt_logistics_address)
    TextView txtLogisticsAddress;
    @BindView(R.id.txt_logistics_status)
    TextView txtLogisticsStatus;
    @BindView(R.id.txt_coupon)
    RoundTextView txtCoupon;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.txt_actually_amount)
    TextView txtActuallyAmount;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMethod;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_payment_time)
    TextView txtPaymentTime;
    @BindView(R.id.txt_ship_time)
    TextView txtShipTime;
    @BindView(R.id.txt_receipt_time)
    TextView txtReceiptTime;
    @BindView(R.id.txt_refund_time)
    TextView txtRefundTime;
    @BindView(R.id.txt_remind_delivery)
    RoundTextView txtRemindDelivery;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.rl_received)
    RelativeLayout rlReceived;
    @BindView(R.id.txt_customer)
    RoundTextView txtCustomer;
    @BindView(R.id.txt_price_desc)
    TextView txtPriceDesc;
    @BindView(R.id.txt_product_amount)
    TextView txtProductAmount;
    @BindView(R.id.txt_receipt)
    RoundTextView txtReceipt;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_status)
    RoundTextView btnStatus;
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;
    /**
     * Copied from the loaded details. updateOrderStatusView maps 0 to awaiting payment, 1 to
     * awaiting shipment, 2 to shipped, 3 and 4 to finished trades and 10 to closed. It is also the
     * value carried by every RefreshGoodsOrderListEvent posted from here.
     */
    private int orderStatus;
    /**
     * Read from the "orderId" extra in initView, defaulting to 0 when absent; every presenter
     * request and the shop adapter use it.
     */
    private int orderId;
    private ProductOrderShopAdapter shopAdapter;
    private CustomRoundDialog deleteDialog;
    private GoodsSnapshot snapshot;
    private GoodsSnapshot.Address address;
    private WeChatPayInfo payInfo;
    private IWXAPI wxApi;
    private LookLogistics logistics;
    private Dialog paySuccessDialog;
    private Dialog remindDeliveryDialog;
    private Dialog paymentDialog;
    private Dialog receiptDialog;
    private CustomRoundDialog cancelDialog;
    private String actuallyAmount;
    private Disposable countdownDisposable;
    private GoodsOrderDetails orderDetails;
    /**
     * Set to true only in showGoodsOrders, just before a payment is launched. Until then,
     * onWXPaySuccessEvent ignores WeChat success events.
     */
    private boolean awaitingPayResult = false;
    /**
     * Chosen payment channel: 1 for Alipay and 2 for WeChat. showGoodsOrders reads it to decide
     * which SDK to launch; any other value launches nothing.
     */
    private int payMethod;
    /**
     * Created as an activity field on the main thread, so handleMessage runs there and can show
     * dialogs and toasts for results produced on the Alipay thread.
     */
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.log(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPaySuccessDialog();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 6001 不提示
                    } else {
                        // Every status other than the two handled above falls here and shows a
                        // toast suggesting another payment method.
                        AppUtils.showToast("支付失败，试试其他支付方式");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Handed to the shop adapter so screens it opens report back here; a RESULT_OK result closes
     * this screen, and any other result code leaves it open.
     */
    ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        }
    });

    /**
     * Builds the launch intent; the "orderId" key must match the one initView reads, or the screen
     * loads order 0.
     */
    public static Intent createIntent(Context context, int orderId) {
        Intent intent = new Intent(context, ProductOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and finishes the
     * activities above it, this one included, instead of stacking a new home screen.
     */
    private void onBackHomeClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        paySuccessDialog.dismiss();
    }

    /**
     * Closes the details screen and tells the order list to refresh for the status this screen
     * loaded.
     */
    private void onLookOrderClick(View view) {
        paySuccessDialog.dismiss();
        EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
        finish();
    }

    /**
     * A payWay of 0 only dismisses the dialog. A non-zero value is remembered and requests a
     * payment order while the dialog stays open. For example, payWay 2 sets payMethod to 2, and
     * showGoodsOrders then launches WeChat.
     */
    private void onPaymentChoice(Dialog dialog, int payWay) {
        if (payWay != 0) {
            payMethod = payWay;
            presenter.loadPayOrders(payWay, orderId);
        } else {
            dialog.dismiss();
        }
    }

    private void onReceiptConfirm(Dialog dialog) {
        presenter.cancelOrder(orderId);
    }

    private void onRemindConfirmClick(View view) {
        remindDeliveryDialog.dismiss();
    }

    /**
     * Shared click handler; branches that navigate only set intent, and it is started once at the
     * end, so a branch that returns early starts nothing.
     */
    @OnClick({
            R.id.img_back,
            R.id.rl_logistics_info,
            R.id.txt_remind_delivery,
            R.id.txt_cancel_order,
            R.id.txt_contact,
            R.id.txt_payment,
            R.id.txt_comment,
            R.id.txt_customer,
            R.id.txt_receipt,
            R.id.txt_delete_order,
            R.id.txt_delete_received_order,
    })
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_logistics_info:
                // Logistics can't be opened until the order details have arrived.
                if (orderDetails == null) {
                    return;
                }
                // For a single package, the click depends on the record stored by showLogistics;
                // until that response arrives the tap does nothing.
                if (orderDetails.getShipping_count() == 1) {
                    if (logistics == null) {
                        return;
                    }
                    // With a trail URL, opens the logistics screen using the first goods image;
                    // without one, shows the server's message instead.
                    if (!TextUtils.isEmpty(logistics.getTrailUrl())) {
                        // Stays empty when the snapshot, its item list or the first item's goods
                        // is missing.
                        String imgUrl = "";
                        if (snapshot != null) {
                            List<GoodsSnapshot.GoodsInfo> list = snapshot.getItems_info();
                            if (list != null && list.size() > 0) {
                                GoodsSnapshot.GoodsInfo goodsInfo = list.get(0);
                                if (goodsInfo != null && goodsInfo.goods != null) {
                                    imgUrl = goodsInfo.goods.getImage_url();
                                }
                            }
                        }
                        intent = LookLogisticsActivity.newIntentWithGoods(this, logistics.getData(),
                                logistics.getTrailUrl(), logistics.getCom(), logistics.getNu(), 1, imgUrl);
                    } else {
                        AppUtils.showToast(logistics.getMessage());
                        return;
                    }
                } else if (orderDetails.getShipping_count() > 1) {
                    // Several packages open the package list instead. A shipping_count of 0 leaves
                    // intent null, and updateOrderStatusView hides this row in that case.
                    intent = LogisticsPackActivity.getStartIntent(this, orderId);
                }
                break;
            case R.id.txt_cancel_order:
                showCancelDialog();
                break;
            case R.id.txt_contact:
                // Chat needs a logged-in user; otherwise the login screen opens instead.
                if (UserManager.isLoggedIn()) {
                    MeiqiaLauncher.startChat(this, UserManager.getCurrentUser());
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                break;
            case R.id.txt_payment:
                showPaymentDialog();
                break;
            case R.id.txt_comment:
                if (orderDetails == null) {
                    return;
                }
                // Needs the loaded details because the comment screen receives the order's
                // snapshot.
                intent = AppraiseActivity.getStartIntent(this, orderId, orderStatus, orderDetails.getSnapshot_info());
                break;
            case R.id.txt_customer:
                if (UserManager.isLoggedIn()) {
                    MeiqiaLauncher.startChat(this, UserManager.getCurrentUser());
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                break;
            case R.id.txt_receipt:
                showReceiptDialog("确认收货", "请收到商品确认无误后再确认收货。");
                break;
            case R.id.txt_remind_delivery:
                showRemindDeliveryDialog();
                break;
            case R.id.txt_delete_order:
            // Both delete buttons share one confirmation dialog.
            case R.id.txt_delete_received_order:
                showDeleteDialog();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Works in two passes: shipping_count sets the logistics row, then orderStatus reveals that
     * state's controls and countdown. Example: shipping_count 1 and status 2 request logistics,
     * show the row, reveal the support and receipt buttons and start the auto-confirm countdown. A
     * status outside the listed cases changes no status text or buttons.
     */
    private void updateOrderStatusView() {
        if (orderDetails == null) {
            return;
        }
        if (orderDetails.getShipping_count() == 0) {
            rlLogisticsInfo.setVisibility(View.GONE);
        } else if (orderDetails.getShipping_count() == 1) {
            // The row's status and address text are filled later, when showLogistics receives this
            // request's response.
            presenter.loadLogistics(orderId, "goods");
            rlLogisticsInfo.setVisibility(View.VISIBLE);
        } else if (orderDetails.getShipping_count() > 1) {
            // For several packages a fixed message replaces the tracking text, and the address
            // line is hidden.
            txtLogisticsStatus.setText("您的订单被分成多包裹发出");
            txtLogisticsAddress.setVisibility(View.GONE);
            rlLogisticsInfo.setVisibility(View.VISIBLE);
        }
        switch (orderStatus) {
            case 0:
                txtOrderStatus.setText("待您确认付款");
                rlPendingPayment.setVisibility(View.VISIBLE);
                // The server's countdown is passed as milliseconds; a value of 0 or less hides the
                // timer instead of counting.
                startCountdown(orderDetails.getCountdown(), "剩余付款时间", "，超时未付款订单将自动关闭");
                break;
            case 1:
                txtOrderStatus.setText("等待卖家发货");
                txtRemindDelivery.setVisibility(View.VISIBLE);
                break;
            case 2:
                txtOrderStatus.setText("卖家已发货");
                txtCustomer.setVisibility(View.VISIBLE);
                txtReceipt.setVisibility(View.VISIBLE);
                startCountdown(orderDetails.getCountdown(), "还剩", "，自动确认");
                break;
            case 3:
                txtOrderStatus.setText("交易成功");
                rlReceived.setVisibility(View.VISIBLE);
                break;
            case 4:
                txtOrderStatus.setText("交易完成");
                txtDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case 10:
                txtOrderStatus.setText("交易关闭");
                txtDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The user's choice is routed to onPaymentChoice. The dialog is stored so onDestroy can
     * dismiss it.
     */
    private void showPaymentDialog() {
        paymentDialog = PaymentDialog.create(this)
                .setListener((dialog, payType) -> {
                    onPaymentChoice(dialog, payType);
                })
                .build();
    }

    /**
     * Confirming only closes the dialog; no request is sent from here.
     */
    public void showRemindDeliveryDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind_delivery, null);
        remindDeliveryDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(view);
        // The confirm button is looked up in the inflated view after show, so the listener is
        // attached to the view that is on screen.
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        txtConfirm.setOnClickListener(v -> {
            onRemindConfirmClick(v);
        });
    }

    /**
     * Builds the receipt explanation dialog, whose confirm action goes to onReceiptConfirm; it is
     * kept for dismissal in onDestroy.
     */
    private void showReceiptDialog(String title, String content) {
        receiptDialog = ReceiptExplainDialog.create(this, title, content)
                .setListener(dialog -> {
                    onReceiptConfirm(dialog);
                })
                .buildDialog();
    }

    /**
     * Needs payInfo, set by showGoodsOrders, and wxApi, created in initView. sendReq runs on a new
     * thread, and a missing WeChat install only shows a toast.
     */
    private void startWxPay() {
        boolean isInstall = AppInstallChecker.isWeChatInstalled(this);
        if (isInstall) {
            Thread thread = new Thread(wxPayRunnable);
            thread.start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Reads payInfo when it runs, copying the server's signed fields into a PayReq; "Sign=WXPay"
     * is the fixed package value the WeChat SDK expects for app payments.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppid();
            request.partnerId = payInfo.getPartnerid();
            request.prepayId = payInfo.getPrepayid();
            request.nonceStr = payInfo.getNoncestr();
            request.timeStamp = payInfo.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = payInfo.getSign();
            request.extData = payInfo.toString();
            wxApi.sendReq(request);
        }
    };

    /**
     * The dialog is created once and reused; each call reapplies the title and both buttons before
     * showing it.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CustomRoundDialog(this, 2);
        }
        cancelDialog.setTitleText("确定要取消该订单吗？");
        cancelDialog.setTitleGravity(Gravity.LEFT);
        cancelDialog.setConfirmButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmOrder(orderId);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setCancelButton("暂不取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * A positive duration shows txtTime and starts CountdownTimer, keeping the Disposable so
     * onDestroy can stop it. A duration of 0 or less makes txtTime invisible, so it still takes up
     * layout space.
     */
    private void startCountdown(long millisInFuture, String prefixCn, String suffixCn) {
        if (millisInFuture > 0) {
            txtTime.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.countdown(millisInFuture, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long leftTimeInMilliseconds) {
                    if (millisInFuture - leftTimeInMilliseconds < 0) {
                        txtTime.setText(prefixCn + FormatUtils.formatDurationCn(0L) + suffixCn);
                    } else {
                        txtTime.setText(prefixCn + FormatUtils.formatDurationCn(millisInFuture - leftTimeInMilliseconds) + suffixCn);
                    }
                }

                // When the countdown ends the screen closes and the list is told to refresh, using
                // the status loaded earlier.
                @Override
                public void onComplete() {
                    finish();
                    EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
                }
            });
        } else {
            txtTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same reuse pattern as the cancel dialog: created once, reconfigured and shown on each call.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setTitleText("确定要删除订单吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteOrder(orderId);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register(this) in initView.
        unregister(this);
        // Drops any queued Alipay result so no dialog is shown for a destroyed activity.
        payHandler.removeCallbacksAndMessages(null);
        if (countdownDisposable != null) {
            // Stops the countdown so onComplete can't finish the screen or post a refresh after
            // destroy.
            countdownDisposable.dispose();
        }
        // Each dialog is dismissed and cleared so none stays attached to the destroyed activity's
        // window.
        if (paySuccessDialog != null) {
            paySuccessDialog.dismiss();
            paySuccessDialog = null;
        }
        if (remindDeliveryDialog != null) {
            remindDeliveryDialog.dismiss();
            remindDeliveryDialog = null;
        }
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
        if (receiptDialog != null) {
            receiptDialog.dismiss();
            receiptDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * Delivered on the main thread. A success event shows the dialog only when this screen has
     * launched a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (event.isPaySuccess) {
            if (awaitingPayResult) {
                showPaySuccessDialog();
            }
        }
    }

    /**
     * The back key can close this dialog but an outside touch can't; its two buttons go to the
     * home screen or back to the order list.
     */
    public void showPaySuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_pay_success, null);
        paySuccessDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(view);
        TextView txtBackHome = view.findViewById(R.id.txt_back_home);
        TextView txtLookOrder = view.findViewById(R.id.txt_look_order);
        txtBackHome.setOnClickListener(v -> {
            onBackHomeClick(v);
        });
        txtLookOrder.setOnClickListener(v -> {
            onLookOrderClick(v);
        });
    }

    /**
     * Returns early with a toast when Alipay is missing. PayTask.payV2 blocks, so it runs on a new
     * thread, and the result map is posted to payHandler under SDK_PAY_FLAG.
     */
    protected void startAlipay(String orderInfo) {
        boolean isInstall = AppInstallChecker.isAlipayInstalled(this);
        if (!isInstall) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.logWithTitle("支付宝支付", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ProductOrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_order_details;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadOrderDetails(orderId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A long press copies contact, phone and full address as multi-line text. It copies
        // nothing before the details have loaded, and returns true to consume the event either
        // way.
        rlOrderAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (address != null) {
                    AppUtils.copyToClipboard(ProductOrderDetailsActivity.this,
                            "收货人:" + address.contact + "\n手机号码:" + address.mobile
                                    + "\n收货地址:" + address.province_name + address.city_name
                                    + address.area_name + address.detail_address);
                }
                return true;
            }
        });
    }

    @Override
    protected GoodsOrderPresenter createPresenter() {
        return new GoodsOrderPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this activity so onWXPaySuccessEvent can receive events; undone in onDestroy.
        register(this);
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        // Read before the adapter is built, because the adapter receives the id.
        orderId = getIntent().getIntExtra("orderId", 0);
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(this, 0, 0,
                12, 0, 0);
        recyclerView.addItemDecoration(itemDecoration);
        shopAdapter = new ProductOrderShopAdapter(this, orderId, resultLauncher);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(shopAdapter);
    }

    /**
     * On success the screen finishes and a list refresh is posted, since finish does not stop the
     * rest of this method; on failure the server message is shown.
     */
    @Override
    public void showGoodsOrderCancel(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showLogistics(BaseResponse<List<LookLogistics>> response) {
        if (response.isSuccess()) {
            List<LookLogistics> list = response.getData();
            if (list != null && list.size() > 0) {
                logistics = list.get(0);
                if (logistics != null) {
                    List<LogisticsInfo> data = logistics.getData();
                    if (data != null && data.size() > 0) {
                        LogisticsInfo logisticsInfo = data.get(0);
                        if (logisticsInfo != null) {
                            txtLogisticsStatus.setText(logisticsInfo.getStatus());
                            txtLogisticsAddress.setText(logisticsInfo.getContext());
                        }
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showGoodsOrders(BaseResponse<List<CreateGoodsOrder>> response) {
        if (response.isSuccess()) {
            List<CreateGoodsOrder> list = response.getData();
            if (list != null && list.size() > 0) {
                CreateGoodsOrder createGoodsOrder = list.get(0);
                if (createGoodsOrder != null) {
                    if (payMethod == 1) {
                        awaitingPayResult = true;
                        startAlipay(createGoodsOrder.getOrder_string());
                    } else if (payMethod == 2) {
                        payInfo = createGoodsOrder.getPay_info();
                        awaitingPayResult = true;
                        startWxPay();
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showGoodsOrderDetails(BaseResponse<List<GoodsOrderDetails>> response) {
        if (response.isSuccess()) {
            List<GoodsOrderDetails> list = response.getData();
            if (list != null && list.size() > 0) {
                orderDetails = list.get(0);
                if (orderDetails != null) {
                    // orderStatus is set before updateOrderStatusView, which switches on it.
                    orderStatus = orderDetails.getOrder_status();
                    updateOrderStatusView();
                    // An empty discount, or one not above zero, shows the no-coupon text in grey.
                    // For example, "5.00" shows as a negative amount in orange, and "0" shows no
                    // coupon.
                    if (TextUtils.isEmpty(orderDetails.getOnsale_amount())
                            || !(Double.parseDouble(orderDetails.getOnsale_amount()) > 0)) {
                        txtCoupon.setText("暂无优惠券可用");
                        txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                    } else {
                        txtCoupon.setText("-￥" + orderDetails.getOnsale_amount());
                        txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                    }
                    // A shipping fee above zero is shown with a currency sign; empty or zero, such
                    // as "0.00", shows the free-shipping text.
                    if (!TextUtils.isEmpty(orderDetails.getShipping_amount())
                            && Double.parseDouble(orderDetails.getShipping_amount()) > 0) {
                        txtShippingPrice.setText("￥" + orderDetails.getShipping_amount());
                    } else {
                        txtShippingPrice.setText("包邮");
                    }
                    // Stored and shown as received, without the currency sign the product total
                    // gets.
                    actuallyAmount = orderDetails.getActually_amount();
                    txtActuallyAmount.setText(actuallyAmount);
                    // The label reads as amount due while unpaid and as amount paid for every
                    // other status.
                    if (orderStatus == 0) {
                        txtPriceDesc.setText("待付款：");
                    } else {
                        txtPriceDesc.setText("实付款：");
                    }
                    txtProductAmount.setText("￥" + orderDetails.getTotal_amount());
                    snapshot = orderDetails.getSnapshot_info();
                    if (snapshot != null) {
                        address = snapshot.getAddress();
                        if (address != null) {
                            txtAddressName.setText(address.contact);
                            txtPhone.setText(address.mobile);
                            txtAddress.setText(address.province_name + " " + address.city_name + " " + address.area_name + " " + address.detail_address);
                        }
                        // The shop list is filled from the snapshot's merchant items; with no
                        // snapshot the address and list stay empty.
                        shopAdapter.setNewData(snapshot.getMerchant_items());
                    }
                    txtRemark.setText(orderDetails.getRemarks());
                    txtOrderNo.setText("订单编号：" + orderDetails.getOrder_no());
                    // Uses the same codes as payMethod: 1 is Alipay and 2 is WeChat. Other values
                    // leave the row's visibility unchanged.
                    if (orderDetails.getPay_method() == 1) {
                        txtPaymentMethod.setText("支付方式：支付宝");
                        txtPaymentMethod.setVisibility(View.VISIBLE);
                    } else if (orderDetails.getPay_method() == 2) {
                        txtPaymentMethod.setText("支付方式：微信");
                        txtPaymentMethod.setVisibility(View.VISIBLE);
                    }
                    // Each timestamp has its 'T' separator replaced by a space before FormatUtils
                    // parses it. Empty values leave their row as it was, and unlike the rows
                    // below, the order-time row is not made visible here.
                    if (!TextUtils.isEmpty(orderDetails.getCreated_at())) {
                        txtOrderTime.setText("下单时间：" + FormatUtils.formatDate(
                                FormatUtils.parseDate(orderDetails.getCreated_at().replace("T", " "), 6), 3));
                    }
                    if (!TextUtils.isEmpty(orderDetails.getPay_time())) {
                        txtPaymentTime.setText("付款时间：" + FormatUtils.formatDate(
                                FormatUtils.parseDate(orderDetails.getPay_time().replace("T", " "), 6), 3));
                        txtPaymentTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getShipping_time())) {
                        txtShipTime.setText("发货时间：" + FormatUtils.formatDate(
                                FormatUtils.parseDate(orderDetails.getShipping_time().replace("T", " "), 6), 3));
                        txtShipTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getReceive_time())) {
                        txtReceiptTime.setText("收货时间：" + FormatUtils.formatDate(
                                FormatUtils.parseDate(orderDetails.getReceive_time().replace("T", " "), 6), 3));
                        txtReceiptTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getCancel_time())) {
                        txtRefundTime.setText("取消订单时间：" + FormatUtils.formatDate(
                                FormatUtils.parseDate(orderDetails.getCancel_time().replace("T", " "), 6), 3));
                        txtRefundTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void showGoodsOrderResult(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Same finish-then-refresh handling as the other result callbacks, with the server message
     * shown on failure.
     */
    @Override
    public void showGoodsOrderUpdate(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent(orderStatus));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
