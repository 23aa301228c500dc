/*
 * Shows one order and lets the viewer take that order's next step, acting as the buyer or the
 * seller depending on the role the server reports. The order id comes from the launching intent,
 * and onResume asks the presenter to load the order. showOrderDetailList then fills the views, and
 * bindOrderStatus picks the role, the status, which panels are visible, the bottom button's label
 * and a countdown. Clicks open confirmation dialogs, and those dialogs call presenter actions
 * whose results return through the show* callbacks; most of those callbacks close the screen on
 * success and post RefreshOrderListEvent. Payment first creates a pay order, then runs Alipay on a
 * worker thread with its result coming back through payHandler, or WeChat with its result arriving
 * as WXPaySuccessEvent.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.AlterOrderAmountDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.PaymentDialog;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CommentOrder;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.bean.ShippingInfo;
import cn.qualator.app.model.bean.SnapshotInfo;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.RefreshOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.home.activity.PaySuccessActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.presenter.OrderManagePresenter;
import cn.qualator.app.ui.mine.adapter.LogisticsPictureAdapter;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.ui.view.OrderLogisticsView;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the OrderLogisticsView for OrderManagePresenter, so every server reply comes back
 * through one of the overridden show* methods below.
 */
public class OrderDetailsActivity extends BaseActivity<OrderManagePresenter> implements OrderLogisticsView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.bg_view)
    View bgView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_time)
    TextView txtTime;
    /**
     * Bottom action bar. bindOrderStatus makes it visible for every status branch that does not
     * return early.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_pending_payment)
    RelativeLayout rlPendingPayment;
    @BindView(R.id.btn_status)
    RoundTextView btnStatus;
    @BindView(R.id.rl_take_orders)
    RelativeLayout rlTakeOrders;
    @BindView(R.id.txt_consignment)
    TextView txtConsignment;
    @BindView(R.id.txt_license_plate)
    TextView txtLicensePlate;
    @BindView(R.id.txt_logistics_company)
    TextView txtLogisticsCompany;
    @BindView(R.id.txt_logistics_no)
    TextView txtLogisticsNo;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.rl_pending_receipt)
    RelativeLayout rlPendingReceipt;
    @BindView(R.id.rl_received)
    RelativeLayout rlReceived;
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.rl_order_pick_up)
    RoundRelativeLayout rlOrderPickUp;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.txt_unit_price)
    TextView txtUnitPrice;
    @BindView(R.id.txt_price_desc)
    TextView txtPriceDesc;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_payment_time)
    TextView txtPaymentTime;
    @BindView(R.id.txt_refusal_time)
    TextView txtRefusalTime;
    @BindView(R.id.txt_ship_time)
    TextView txtShipTime;
    @BindView(R.id.txt_receipt_time)
    TextView txtReceiptTime;
    @BindView(R.id.txt_refund_time)
    TextView txtRefundTime;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    /**
     * Receives the province, city, area and detail parts of the snapshot address, joined with
     * single spaces.
     */
    @BindView(R.id.txt_address)
    TextView txtAddress;
    /**
     * Shows the order amount plus the shipping price, formatted with priceFormat.
     */
    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;
    @BindView(R.id.txt_refund)
    RoundTextView txtRefund;
    @BindView(R.id.txt_alter_price)
    RoundTextView txtAlterPrice;
    @BindView(R.id.txt_shipping_method)
    TextView txtShippingMethod;
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;
    @BindView(R.id.txt_logistics_remark)
    TextView txtLogisticsRemark;
    /**
     * Horizontal strip of the shipment pictures, fed by logisticsAdapter in bindOrderStatus.
     */
    @BindView(R.id.logisticsRecyclerView)
    RecyclerView logisticsRecyclerView;
    @BindView(R.id.txt_seller)
    TextView txtSeller;
    @BindView(R.id.txt_contact)
    TextView txtContact;
    @BindView(R.id.rl_all_price)
    LinearLayout rlAllPrice;
    /**
     * Freight line that tapping rl_all_price shows or hides. It only gets text for shipping
     * methods 1, 3 and 4.
     */
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    /**
     * The arrow is rotated 0 degrees when the freight line is expanded and 180 when it is
     * collapsed. It is hidden for free shipping.
     */
    @BindView(R.id.img_price_arrow)
    ImageView imgPriceArrow;
    @BindView(R.id.txt_delivery_info)
    RoundTextView txtDeliveryInfo;
    @BindView(R.id.txt_pick_up_refund)
    RoundTextView txtPickUpRefund;
    @BindView(R.id.txt_after_sales)
    RoundTextView txtAfterSales;
    @BindView(R.id.txt_comment)
    RoundTextView txtComment;
    /**
     * Read from the "order_id" extra, or 0 when the extra is missing. Every presenter call on this
     * screen is keyed by this value.
     */
    private int orderId;
    /**
     * Holds the first entry of the last successful detail response. It stays null until that
     * response arrives, which is why several click cases check it first.
     */
    private OrderDetails orderDetails;
    /**
     * Snapshot taken with the order, supplying the delivery address and the product. The address
     * long-press copy and the price rows depend on it being non-null.
     */
    private SnapshotInfo snapshotInfo;
    /**
     * Set only when snapshotInfo is present. Until then, tapping the goods row does nothing.
     */
    private SnapshotInfo.Product product;
    private LogisticsPictureAdapter logisticsAdapter;
    /**
     * Subscription of the running countdown. It is replaced on each reload and disposed in
     * onDestroy.
     */
    private Disposable countdownDisposable;
    /**
     * Server status code copied in bindOrderStatus. Codes 1 to 5 get fixed texts and 6 to 9 show
     * the server's remarks; onClick reads it to decide what btn_status does.
     */
    private int orderStatus;
    private ShippingInfo shippingInfo;
    /**
     * Set to 1 when the server role is "seller" and 2 for any other role. onClick uses it to
     * choose the contact target, the comment screen and the btn_status action.
     */
    private int userRole;
    /**
     * Remembers whether the freight line is expanded, so that each tap on rl_all_price flips it.
     */
    private boolean priceExpanded;
    /**
     * The dialog references below are kept so that onDestroy can dismiss whichever ones are still
     * open.
     */
    private Dialog paymentDialog;
    private CustomRoundDialog cancelOrderDialog;
    private CustomRoundDialog deleteOrderDialog;
    private CustomRoundDialog takeOrderDialog;
    private CustomRoundDialog refuseOrderDialog;
    private Dialog deliveryDialog;
    /**
     * Payment channel the user picked: 1 means Alipay and 2 means WeChat. showPayOrderList reads
     * it once the pay order comes back.
     */
    private int payMethod;
    private WeChatPayInfo weChatPayInfo;//微信支付
    private IWXAPI wxApi;
    /**
     * Formats to exactly two decimals with no grouping. English symbols keep '.' as the decimal
     * separator on any device locale, so 1234.5 becomes "1234.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private Dialog noticeDialog;
    /**
     * Set just before a payment is launched. It stops WXPaySuccessEvent from acting on this screen
     * unless this screen started the payment.
     */
    private boolean payStarted = false;
    /**
     * Created as a field initializer on the main thread, so results that the Alipay worker thread
     * posts are handled on the UI thread.
     */
    private final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // 1 is the only message code this screen sends, from startAlipay.
            if (what == 1) {
                // msg.obj carries the map returned by PayTask.payV2, which AlipayResult wraps for
                // reading.
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success the paid screen replaces this one, and the order lists are told
                    // to refresh.
                    startActivity(PaySuccessActivity.newIntent(OrderDetailsActivity.this, orderId));
                    finish();
                    EventBus.getDefault().post(new RefreshOrderListEvent());
                } else {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // Long press copies the contact, phone and full address as three labelled lines. Nothing
        // is copied until snapshotInfo has loaded, and returning true consumes the press so no
        // click follows.
        rlOrderAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (snapshotInfo != null) {
                    Address address = snapshotInfo.getAddress();
                    String addr = "收货人:" + address.getContact() + "\n" +
                            "手机号码:" + address.getMobile() + "\n" +
                            "收货地址:" + address.getProvince_name() + address.getCity_name() + address.getArea_name() + address.getDetail_address();
                    AppUtils.copyToClipboard(OrderDetailsActivity.this, addr);
                }
                return true;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister(this) in onDestroy. While registered, onWXPaySuccessEvent can
        // receive events.
        register(this);
        // The WeChat API handle must exist before wxPayRunnable calls sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        // Pads the title bar by the status bar height so that it sits below the status bar.
        StatusBarUtil.addPaddingTop(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        Intent intent = getIntent();
        orderId = intent.getIntExtra("order_id", 0);
        // Lays out the shipment pictures in a single horizontal row.
        logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        logisticsRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 8, 0, 0, 0, 16));
        logisticsAdapter = new LogisticsPictureAdapter(this);
        logisticsRecyclerView.setAdapter(logisticsAdapter);
    }

    /**
     * ButterKnife routes every listed view id here. Buttons whose visibility bindOrderStatus
     * controls are only tappable for the matching role and status.
     */
    @OnClick({R.id.img_back, R.id.rl_goods_details, R.id.txt_payment, R.id.txt_delete_order, R.id.txt_cancel_order,
            R.id.txt_contact, R.id.txt_logistics, R.id.txt_receipt, R.id.txt_refund, R.id.txt_buy_show, R.id.txt_take_orders,
            R.id.txt_refuse_orders, R.id.txt_alter_price, R.id.txt_delete_received_order, R.id.rl_all_price, R.id.btn_status,
            R.id.txt_delivery_info, R.id.txt_pick_up_refund, R.id.txt_comment})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_all_price:
                // Flips between the expanded state (freight shown, arrow at 0) and the collapsed
                // state (freight hidden, arrow at 180). For free shipping the row is disabled, so
                // this case is not reached.
                if (priceExpanded) {
                    priceExpanded = false;
                    imgPriceArrow.setRotation(180);
                    txtShippingPrice.setVisibility(View.GONE);
                } else {
                    priceExpanded = true;
                    imgPriceArrow.setRotation(0);
                    txtShippingPrice.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_goods_details:
                if (product != null) {
                    // Opens the product's detail screen using the id taken from the order
                    // snapshot.
                    intent = PetDetailsActivity.createIntent(this, product.id);
                    startActivity(intent);
                }
                break;
            case R.id.txt_payment:
                showPaymentDialog();
                break;
            case R.id.txt_cancel_order:
                showCancelDialog();
                break;
            case R.id.txt_delete_order:
            case R.id.txt_delete_received_order:
                showDeleteDialog();
                break;
            case R.id.txt_contact://联系
                OrderDetails.BuyerSellerInfo buyerSellerInfo;
                // A seller chats with the buyer and a buyer chats with the seller. Nothing happens
                // until the order details have loaded.
                if (userRole == 1) {
                    if (this.orderDetails == null) {
                        return;
                    }
                    buyerSellerInfo = this.orderDetails.getBuyer_info();
                } else {
                    if (this.orderDetails == null) {
                        return;
                    }
                    buyerSellerInfo = this.orderDetails.getSeller_info();
                }
                // The chat is opened with the counterpart's user id as a string, together with the
                // constant 1.
                ChatActivity.start(this, String.valueOf(buyerSellerInfo.getId()), 1);
                break;
            case R.id.txt_refund://退款
            case R.id.txt_pick_up_refund:
                // Both refund buttons show the same notice, and confirming it runs applyRefund.
                showRefundNotice("退款说明", "      因买家原因申请退款，将扣除10%-30%的费用用于补偿卖家损失及费用支出，请谨慎操作！");
                break;
            case R.id.txt_logistics://查看物流
                // The click throttle stops a double tap from sending two logistics requests. The
                // reply arrives in showLogistics.
                if (AppUtils.isClickAllowed()) {
                    presenter.loadLogistics(orderId, "pet");
                }
                break;
            case R.id.txt_receipt://确认收货
                showConfirmReceiptNotice(orderId, "确认收货说明", "      点击确认收货后，您的款项将直接打入商家账户，为保证您的售后权益，请在确认无误后操作。");
                break;
            case R.id.txt_buy_show://买家秀
                // A positive moments value is taken as the id of an existing buyer-show post,
                // which is then opened. Otherwise the publish screen starts in buyer-show mode for
                // this order.
                if (this.orderDetails.getMoments() > 0) {
                    intent = TrendDetailsActivity.buildIntent(this, this.orderDetails.getMoments(), -1);
                } else {
                    intent = PublishTrendActivity.createBuyShowIntent(this, true, orderId);
                }
                startActivity(intent);
                break;
            case R.id.txt_comment://评论
                // Sellers open the comment list. Buyers open the post-comment screen through
                // resultLauncher, so a RESULT_OK from it closes this screen.
                if (userRole == 1) {
                    intent = OrderCommentActivity.createIntent(this);
                    startActivity(intent);
                } else {
                    //买家发表评论
                    CommentOrder commentOrder = orderDetails.getComment_info();
                    if (commentOrder != null) {
                        int commentId = commentOrder.getId();
                    }
                    resultLauncher.launch(PostCommentActivity.newIntent(this, orderDetails));
                }
                break;
            //卖家按钮
            case R.id.txt_delivery_info:
                if (orderDetails != null) {
                    // Opened for a result so that saving delivery info (RESULT_OK) closes this
                    // screen. The shipping method is passed along so that screen can adapt its
                    // fields.
                    resultLauncher.launch(DeliveryInfoActivity.newIntent(this, orderId, orderDetails.getShipping_method()));
                }
                break;
            case R.id.txt_take_orders: //接单
                showTakeOrderDialog();
                break;
            case R.id.txt_refuse_orders: //拒绝接单
                showRefuseDialog();
                break;
            case R.id.txt_alter_price://改价
                if (orderDetails != null) {
                    showModifyPriceDialog();
                }
                break;
            case R.id.btn_status:
                // This case mirrors the label that bindOrderStatus gave btn_status. Seller status
                // 2 accepts the order, seller 3 fills in delivery info, buyer 1 pays and buyer 4
                // confirms receipt; any other combination does nothing.
                if (userRole == 1) {
                    //卖家底部按钮
                    if (orderStatus == 2) {
                        showTakeOrderDialog();
                    } else if (orderStatus == 3) {
                        //填写物流信息
                        if (orderDetails != null) {
                            resultLauncher.launch(DeliveryInfoActivity.newIntent(this, orderId, orderDetails.getShipping_method()));
                        }
                    }
                } else if (orderStatus == 1) {
                    //待买家付款
                    showPaymentDialog();
                } else if (orderStatus == 4) {
                    //待买家确认收货
                    showConfirmReceiptNotice(orderId, "确认收货说明", "     点击确认收货后，您的款项将直接打入商家账户，为保证您的售后权益，请在确认无误后操作。");
                }
                break;
        }
    }

    @Override
    protected OrderManagePresenter createPresenter() {
        return new OrderManagePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending Alipay result so the handler cannot start a screen after this activity
        // is destroyed.
        payHandler.removeCallbacksAndMessages(null);
        unregister(this);

        // Stops the countdown so its onComplete cannot call finish or post a refresh after
        // destruction.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // Each open dialog is dismissed and its reference cleared so that no dialog window
        // outlives the activity.
        if (noticeDialog != null) {
            noticeDialog.dismiss();
            noticeDialog = null;
        }
        if (cancelOrderDialog != null) {
            cancelOrderDialog.dismiss();
            cancelOrderDialog = null;
        }
        if (deleteOrderDialog != null) {
            deleteOrderDialog.dismiss();
            deleteOrderDialog = null;
        }
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
        if (takeOrderDialog != null) {
            takeOrderDialog.dismiss();
            takeOrderDialog = null;
        }
        if (refuseOrderDialog != null) {
            refuseOrderDialog.dismiss();
            refuseOrderDialog = null;
        }
        if (deliveryDialog != null) {
            deliveryDialog.dismiss();
            deliveryDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, for example after returning from the
        // delivery-info screen or a payment app, so the status shown reflects the server.
        presenter.loadOrderDetails(orderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        //支付结果返回
        if (payStarted && event.isPaySuccess) {
            startActivity(PaySuccessActivity.newIntent(this, orderId));
            finish();
        }
    }

    /**
     * On success the screen closes and the order lists are refreshed; on failure the server
     * message is shown.
     */
    @Override
    public void showOrderError(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshOrderListEvent());
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showOrderStatus(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshOrderListEvent());
            finish();
            // finish only schedules teardown, so starting the completed screen afterwards still
            // works. That screen receives the details as they were last loaded.
            startActivity(OrderCompletedActivity.createIntent(this, orderDetails));
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Same success and failure handling as showOrderError.
     */
    @Override
    public void showOrderResult(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshOrderListEvent());
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Same success and failure handling as showOrderError.
     */
    @Override
    public void showOrderUpdate(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshOrderListEvent());
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showOrderConfirm(BaseResponse response) {
        if (response.isSuccess()) {
            // Shows a success toast before closing and refreshing the lists.
            AppUtils.showToast("退款成功");
            finish();
            EventBus.getDefault().post(new RefreshOrderListEvent());
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showOrderShip(BaseResponse response) {
        if (response.isSuccess()) {
            // Unlike the other action callbacks, this one keeps the screen open and reloads the
            // details so that the new price appears.
            AppUtils.showToast("修改价格完成");
            presenter.loadOrderDetails(orderId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Only the first entry of the response is used. A failed or empty response leaves the screen
     * as it was, with no message.
     */
    @Override
    public void showOrderDetailList(BaseResponse<List<OrderDetails>> response) {
        if (response.isSuccess()) {
            List<OrderDetails> data = response.getData();
            if (data != null && data.size() > 0) {
                orderDetails = data.get(0);
                if (orderDetails != null) {
                    //设置地址
                    rlOrderPickUp.setVisibility(View.GONE);
                    rlOrderAddress.setVisibility(View.VISIBLE);
                    // Methods 1, 3 and 4 charge freight, so the arrow and freight line are
                    // prepared; for example a shipping price of 12.5 shows "运费：￥12.50". Any other
                    // method leaves the method text unchanged.
                    if (orderDetails.getShipping_method() == 1) {
                        txtShippingMethod.setText("快递不包邮");
                        imgPriceArrow.setVisibility(View.VISIBLE);
                        txtShippingPrice.setText("运费：￥" + priceFormat.format(orderDetails.getShipping_price()));
                    } else if (orderDetails.getShipping_method() == 2) { //快递包邮
                        txtShippingMethod.setText("快递包邮");
                        imgPriceArrow.setVisibility(View.GONE);
                        // Free shipping has no freight line to expand, so the toggle row is
                        // disabled.
                        rlAllPrice.setEnabled(false);
                    } else if (orderDetails.getShipping_method() == 3) {//物流汽运
                        txtShippingMethod.setText("物流汽运");
                        imgPriceArrow.setVisibility(View.VISIBLE);
                        txtShippingPrice.setText("运费：￥" + priceFormat.format(orderDetails.getShipping_price()));
                    } else if (orderDetails.getShipping_method() == 4) {//物流空运
                        txtShippingMethod.setText("物流空运");
                        imgPriceArrow.setVisibility(View.VISIBLE);
                        txtShippingPrice.setText("运费：￥" + priceFormat.format(orderDetails.getShipping_price()));
                    }

                    //判断用户角色 1是卖家，2是买家
                    bindOrderStatus();
                    txtOrderNo.setText("订单编号：" + orderDetails.getOrder_no());
                    if (!TextUtils.isEmpty(orderDetails.getCreated_at())) {
                        // The server timestamp has its 'T' separator replaced by a space, then it
                        // is parsed with FormatUtils pattern 6 and re-formatted with pattern 3.
                        // Every timestamp row below uses the same conversion.
                        txtOrderTime.setText("下单时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getCreated_at().replace("T", " "), 6), 3));
                    }
                    if (!TextUtils.isEmpty(orderDetails.getPay_time())) {
                        // Each of the following time rows is made visible only when its timestamp
                        // is non-empty.
                        txtPaymentTime.setText("付款时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getPay_time().replace("T", " "), 6), 3));
                        txtPaymentTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getRefuse_time())) {
                        txtRefusalTime.setText("拒单时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getRefuse_time().replace("T", " "), 6), 3));
                        txtRefusalTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getShipping_time())) {
                        txtShipTime.setText("发货时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getShipping_time().replace("T", " "), 6), 3));
                        txtShipTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getReceive_time())) {
                        txtReceiptTime.setText("收货时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getReceive_time().replace("T", " "), 6), 3));
                        txtReceiptTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getCancel_time())) {
                        // The cancel time is written into the refund-time view.
                        txtRefundTime.setText("取消订单时间：" + FormatUtils.formatDate(FormatUtils.parseDate(orderDetails.getCancel_time().replace("T", " "), 6), 3));
                        txtRefundTime.setVisibility(View.VISIBLE);
                    }
                    snapshotInfo = orderDetails.getSnapshot_info();
                    OrderDetails.BuyerSellerInfo sellerInfo = this.orderDetails.getSeller_info();
                    if (sellerInfo != null) {
                        MerchantInfo merchantInfo = sellerInfo.getMerchant_info();
                        // A merchant name is preferred when the merchant record has a positive id;
                        // otherwise the seller's nickname is shown.
                        if (merchantInfo != null && merchantInfo.getId() > 0) {
                            txtUsername.setText(merchantInfo.getMerchant_name());
                        } else {
                            txtUsername.setText(sellerInfo.getNickname());
                        }

                        GlideUtils.loadImage(this, sellerInfo.getAvatar(), imgHead, R.drawable.icon_default_avatar);
                    }
                    if (snapshotInfo != null) {
                        Address address = snapshotInfo.getAddress();
                        txtAddressName.setText(address.getContact());
                        txtPhone.setText(address.getMobile());
                        txtAddress.setText(address.getProvince_name() + " " + address.getCity_name() + " " + address.getArea_name() + " " + address.getDetail_address());

                        product = snapshotInfo.getProduct();
                        if (product != null) {
                            txtDesc.setText(product.title);
                            List<String> photos = product.photos;
                            // The thumbnail is the first photo if there is one, otherwise a frame
                            // from the video URL; with neither, the image is left unchanged.
                            if (photos != null && photos.size() > 0) {
                                GlideUtils.loadImage(this, photos.get(0), imgPet, 0);
                            } else if (!TextUtils.isEmpty(product.video)) {
                                GlideUtils.loadVideoSnapshotIfUrl(this, product.video, imgPet, 0);
                            }
                        }
                        // The unit price, the price label and the total are filled only when a
                        // snapshot is present.
                        txtUnitPrice.setText("￥" + priceFormat.format(orderDetails.getAmount()));
                        // Status 1 means the order is not yet paid, so the amount is labelled as
                        // due rather than paid.
                        if (orderDetails.getStatus() == 1) {
                            txtPriceDesc.setText("待付款：");
                        } else {
                            txtPriceDesc.setText("实付款：");
                        }
                        // The total is the amount plus the shipping price; for example 100 plus
                        // 12.5 shows "￥112.50".
                        txtAllPrice.setText("￥" + priceFormat.format(orderDetails.getAmount() + orderDetails.getShipping_price()));
                    }
                }
            }
        }
    }

    /**
     * Reached after onPayMethodSelected asked for a pay order. payMethod decides which SDK
     * receives the result, and any other value starts nothing.
     */
    @Override
    public void showPayOrderList(BaseResponse<List<CreatePayOrder>> response) {
        if (response.isSuccess()) {
            List<CreatePayOrder> data = response.getData();
            if (data != null && data.size() > 0) {
                CreatePayOrder payOrder = data.get(0);
                if (payOrder != null) {
                    if (payMethod == 1) {
                        // Set before launching so that a later WXPaySuccessEvent, or the Alipay
                        // path, is recognised as started by this screen.
                        payStarted = true;
                        startAlipay(payOrder.getOrder_string());
                    } else if (payMethod == 2) {
                        // Stored in a field because wxPayRunnable reads it on the worker thread.
                        weChatPayInfo = payOrder.getPay_info();
                        payStarted = true;
                        startWeChatPay();
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showLogistics(BaseResponse<List<LookLogistics>> response) {
        if (response.isSuccess()) {
            List<LookLogistics> data = response.getData();
            if (data != null && data.size() > 0) {
                LookLogistics logistics = data.get(0);
                // A non-empty trail URL opens the tracking screen with the logistics data.
                if (logistics != null && !TextUtils.isEmpty(logistics.getTrailUrl())) {
                    startActivity(LookLogisticsActivity.newIntent(this, logistics.getData(), logistics.getTrailUrl(), 0));
                    return;
                }
                // Otherwise the first entry's own message is shown.
                AppUtils.showToast(logistics.getMessage());
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The dialog is created once and reused. Its texts and listeners are set again on every show,
     * and confirming deletes the order by orderId.
     */
    private void showDeleteDialog() {
        if (deleteOrderDialog == null) {
            deleteOrderDialog = new CustomRoundDialog(this, 2);
        }
        deleteOrderDialog.setTitleText("确定要删除该订单吗？");
        deleteOrderDialog.setTitleGravity(Gravity.LEFT);
        deleteOrderDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteOrder(orderId);
                deleteOrderDialog.dismiss();
            }
        });
        deleteOrderDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrderDialog.dismiss();
            }
        });
        deleteOrderDialog.show();
    }

    /**
     * Builds the launch intent with the "order_id" extra that initView reads back.
     */
    public static Intent createIntent(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        return intent;
    }

    private void submitDelivery(Dialog dialog, String price, String freight) {
        // Shipping method 2 is free shipping, so only the price is sent and the freight argument
        // is null. Other methods send both values entered in the price dialog.
        if (orderDetails.getShipping_method() == 2) {
            presenter.updatePrice(orderId, price, null);
        } else {
            presenter.updatePrice(orderId, price, freight); //修改价格
        }
    }

    private void onPayMethodSelected(Dialog dialog, int method) {
        // A method of 0 closes the dialog. Any other value is remembered and a pay order is
        // requested, and the reply arrives in showPayOrderList.
        if (method == 0) {
            dialog.dismiss();
        } else {
            payMethod = method;
            presenter.createPayOrder(method, orderId);
        }
    }

    private void confirmReceipt(int orderId, Dialog dialog) {
        // Sends presenter.remindShipping for the given order id when the receipt notice is
        // confirmed.
        presenter.remindShipping(orderId);
    }

    private void applyRefund(Dialog dialog) {
        // Sends presenter.confirmReceipt for this order when the refund notice is confirmed.
        presenter.confirmReceipt(orderId); //退款
    }

    private void refuseOrder(Dialog dialog) {
        //拒绝接单
        presenter.updateReceive(orderId, false);
    }

    /**
     * Applies the role and status to the views. Branches that return early skip the final step
     * that makes the bottom bar visible.
     */
    private void bindOrderStatus() {
        if (orderDetails == null) {
            return;
        }
        shippingInfo = this.orderDetails.getShipping_info();
        // A shipping record with a positive id means delivery info has been entered, so the
        // logistics block is filled; otherwise it is hidden.
        if (shippingInfo != null && shippingInfo.getId() > 0) {
            //物流信息
            llLogistics.setVisibility(View.VISIBLE);
            // Methods 3 and 4 (the freight modes labelled truck and air in showOrderDetailList)
            // show the carrier phone and the plate number. Other methods show the courier company
            // and the tracking number.
            if (shippingInfo.getShipping_method() == 3 || shippingInfo.getShipping_method() == 4) {
                txtConsignment.setVisibility(View.VISIBLE);
                txtLicensePlate.setVisibility(View.VISIBLE);
                txtLogisticsCompany.setText("物流公司：" + shippingInfo.getShipping_name());
                txtLogisticsNo.setText("物流电话：" + shippingInfo.getShipping_mobile());
                txtLicensePlate.setText("车牌号：" + shippingInfo.getConveyance_no());
            } else {
                txtConsignment.setVisibility(View.GONE);
                txtLogisticsCompany.setText("快递公司：" + shippingInfo.getShipping_name());
                txtLogisticsNo.setText("快递单号：" + shippingInfo.getShipping_no());
            }
            txtLogisticsRemark.setText("备注：" + shippingInfo.getRemarks());

            //图片
            List<String> pictures = shippingInfo.getPictures();
            // The adapter is handed the shipment's picture list as it came from the server.
            logisticsAdapter.setNewData(pictures);
        } else {
            llLogistics.setVisibility(View.GONE);
        }
        // TextUtils.equals tolerates null, so a missing role or any role other than "seller" is
        // treated as the buyer.
        userRole = TextUtils.equals("seller", orderDetails.getRole()) ? 1 : 2;
        orderStatus = orderDetails.getStatus();
        if (userRole == 1) {
            txtContact.setText("联系买家");
            OrderDetails.BuyerSellerInfo buyerInfo = this.orderDetails.getBuyer_info();
            if (buyerInfo != null) {
                MerchantInfo merchantInfo = buyerInfo.getMerchant_info();
                if (merchantInfo != null && merchantInfo.getId() > 0) {
                    txtSeller.setText("买家昵称：" + merchantInfo.getMerchant_name());
                } else {
                    txtSeller.setText("买家昵称：" + buyerInfo.getNickname());
                }
            }

            // While waiting for the buyer to pay, the seller may alter the price. The early return
            // keeps the bottom bar hidden.
            if (this.orderStatus == 1) {
                //待买家付款
                txtAlterPrice.setVisibility(View.VISIBLE);
                long walletPaySeconds = orderDetails.getWait_payment_time();
                txtOrderStatus.setText("待买家付款");
                startCountdown(walletPaySeconds, "后，如果买家未付款，订单将自动关闭");
                return;
            } else if (this.orderStatus == 2) {
                // 待接单
                long receiveSeconds = orderDetails.getWait_confirm_time();
                txtOrderStatus.setText("待卖家接单");
                startCountdown(receiveSeconds, "后，如果您未接单，系统自动关闭订单并全额退款");
                // Shows the bar with the accept and refuse panel, and btn_status also accepts the
                // order through onClick.
                llBottom.setVisibility(View.VISIBLE);
                rlTakeOrders.setVisibility(View.VISIBLE);
                btnStatus.setText("接单");
            } else if (this.orderStatus == 3) {
                //待发货
                long shippingSeconds = orderDetails.getWait_shipping_time();
                txtOrderStatus.setText("待卖家发货");
                startCountdown(shippingSeconds, "后，如果卖家未发货，系统自动关闭订单");
                // btn_status now opens the delivery-info screen, as does the separate
                // delivery-info button.
                btnStatus.setText("填写发货信息");
                llBottom.setVisibility(View.VISIBLE);
                txtDeliveryInfo.setVisibility(View.VISIBLE);
            } else if (this.orderStatus == 4) {
                //待确认收货
                long receiptSeconds = orderDetails.getWait_receive_time();
                txtOrderStatus.setText("等待买家确认收货");
                startCountdown(receiptSeconds, "后订单将自动确认收货");
                // The seller has nothing to do while waiting for the buyer, so the bar stays
                // hidden.
                return;
            } else if (this.orderStatus == 5) {
                //已确认收货
                txtOrderStatus.setText("已收货");
                txtTime.setText("买家已确认收货");
                txtComment.setVisibility(View.GONE);
                // The seller's received panel hides the comment button that buyers use.
                rlReceived.setVisibility(View.VISIBLE);
            } else if (this.orderStatus == 6) {
                // Statuses 6 to 9 show the server's remarks as the status text. Statuses 7 and 9
                // also offer deletion and keep the bar, while 6, 8 and any unknown code return
                // without it.
                txtOrderStatus.setText(orderDetails.getRemarks());
                return;
            } else if (this.orderStatus == 7) {
                txtOrderStatus.setText(orderDetails.getRemarks());

                txtDeleteOrder.setVisibility(View.VISIBLE);
            } else if (this.orderStatus == 8) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                return;
            } else if (this.orderStatus == 9) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                txtDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        } else {
            txtContact.setText("联系卖家");
            OrderDetails.BuyerSellerInfo sellerInfo = this.orderDetails.getSeller_info();
            if (sellerInfo != null) {
                MerchantInfo merchantInfo = sellerInfo.getMerchant_info();
                if (merchantInfo != null && merchantInfo.getId() > 0) {
                    txtSeller.setText("卖家昵称：" + merchantInfo.getMerchant_name());
                } else {
                    txtSeller.setText("卖家昵称：" + sellerInfo.getNickname());
                }
            }

            if (orderStatus == 1) {
                //待付款
                long walletPaySeconds = orderDetails.getWait_payment_time();
                txtOrderStatus.setText("待付款");
                // For an unpaid buyer, the pending-payment panel appears and btn_status starts the
                // payment.
                rlPendingPayment.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                btnStatus.setText("付款");
                startCountdown(walletPaySeconds, "后，如果您未付款，订单将自动关闭");
            } else if (orderStatus == 2) {
                //待接单
                long receiveSeconds = orderDetails.getWait_confirm_time();
                txtOrderStatus.setText("待卖家接单");
                startCountdown(receiveSeconds, "后，如果卖家未接单，系统自动关闭订单并全额退款");
                // In statuses 2 and 3 the buyer can ask for a refund through the refund notice.
                txtRefund.setVisibility(View.VISIBLE);
            } else if (orderStatus == 3) {
                //待发货
                long shippingSeconds = orderDetails.getWait_shipping_time();
                txtOrderStatus.setText("待卖家发货");
                startCountdown(shippingSeconds, "后，如果卖家未发货，系统自动关闭订单并全额退款");
                txtRefund.setVisibility(View.VISIBLE);
            } else if (orderStatus == 4) {
                //待确认收货
                long receiptSeconds = orderDetails.getWait_receive_time();
                txtOrderStatus.setText("待买家确认收货");
                startCountdown(receiptSeconds, "后订单将自动确认收货");
                // btn_status now opens the receipt confirmation notice.
                btnStatus.setText("确认收货");
                rlPendingReceipt.setVisibility(View.VISIBLE);
            } else if (orderStatus == 5) {
                //已确认收货
                CommentOrder commentOrder = this.orderDetails.getComment_info();
                // A comment record with a positive id means the buyer has already commented, so
                // the button changes to viewing it.
                if (commentOrder != null && commentOrder.getId() > 0) {
                    txtComment.setText("查看评价");
                } else {
                    txtComment.setText("评价");
                }
                txtOrderStatus.setText("已收货");
                txtTime.setText("买家已确认收货");
                rlReceived.setVisibility(View.VISIBLE);
            } else if (orderStatus == 6) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                return;
            } else if (orderStatus == 7) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                txtDeleteOrder.setVisibility(View.VISIBLE);
            } else if (this.orderStatus == 8) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                return;
            } else if (this.orderStatus == 9) {
                txtOrderStatus.setText(orderDetails.getRemarks());
                txtDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }

        // Reached by every branch that did not return, which makes the bottom bar visible.
        llBottom.setVisibility(View.VISIBLE);
    }

    private void showModifyPriceDialog() {
        // A new price dialog is built on each tap and kept in deliveryDialog so onDestroy can
        // dismiss it. The entered price and freight go to submitDelivery.
        deliveryDialog = AlterOrderAmountDialog.create(this, this.orderDetails)
                .setListener((dialog, price, freight) -> {
                    submitDelivery(dialog, price, freight);
                })
                .show();
    }

    private void showPaymentDialog() {
        // The chosen method is passed to onPayMethodSelected, where 0 means the user closed the
        // dialog.
        paymentDialog = PaymentDialog.create(this)
                .setListener((dialog, method) -> {
                    onPayMethodSelected(dialog, method);
                })
                .build();
    }

    private void showConfirmReceiptNotice(int orderId, String title, String notice) {
        // This notice shares the noticeDialog field with the refund notice, so the field always
        // holds the most recently built notice.
        noticeDialog = ReceiptExplainDialog.create(this, title, notice)
                .setListener(dialog -> {
                    confirmReceipt(orderId, dialog);
                })
                .buildDialog();
    }

    private void showRefundNotice(String title, String notice) {
        noticeDialog = ReceiptExplainDialog.create(this, title, notice)
                .setListener(dialog -> {
                    applyRefund(dialog);
                })
                .buildDialog();
    }

    private void showRefuseNotice(String title, String notice) {
        // Reached from the refuse dialog; confirming this notice sends the refusal.
        ReceiptExplainDialog.create(this, title, notice)
                .setListener(dialog -> {
                    refuseOrder(dialog);
                })
                .buildDialog();
    }

    private void showTakeOrderDialog() {
        // Created lazily and reused, with its texts and listeners reset on each show. Confirming
        // accepts the order through updateReceive(true), the counterpart of refuseOrder's false.
        if (takeOrderDialog == null) {
            takeOrderDialog = new CustomRoundDialog(this, 2);
        }
        takeOrderDialog.setTitleText("温馨提示");
        takeOrderDialog.setContentText("一定要和用户确认好地址");
        takeOrderDialog.setTitleGravity(Gravity.START);
        takeOrderDialog.setContentAlignment(Gravity.START);
        takeOrderDialog.setCanceledOnTouchOutside(true);
        takeOrderDialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.updateReceive(orderId, true);
                takeOrderDialog.dismiss();
            }
        });
        takeOrderDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeOrderDialog.dismiss();
            }
        });
        takeOrderDialog.show();
    }

    private void showRefuseDialog() {
        if (refuseOrderDialog == null) {
            refuseOrderDialog = new CustomRoundDialog(this, 2);
        }
        refuseOrderDialog.setTitleText("确定要拒绝接单吗？");
        refuseOrderDialog.setTitleGravity(Gravity.START);
        // The button roles are swapped here: the confirm slot is labelled "暂不拒绝" and only
        // dismisses, while the cancel slot "拒绝" opens a second notice that performs the refusal.
        refuseOrderDialog.setConfirmButton("暂不拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseOrderDialog.dismiss();
            }
        });
        refuseOrderDialog.setCancelButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRefuseNotice("拒绝接单提醒", "        拒绝接单前请和买家协商一致，多次拒绝接单将影响店铺权重。");
                refuseOrderDialog.dismiss();
            }
        });
        refuseOrderDialog.show();
    }

    private void startWeChatPay() {
        // The request is only sent when WeChat is installed; otherwise a toast asks the user to
        // install or update it. The outcome is handled in onWXPaySuccessEvent.
        if (AppInstallChecker.isWeChatInstalled(this)) {
            Thread rechargeThread = new Thread(wxPayRunnable);
            rechargeThread.start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Copies the server-signed pay info into a PayReq. weChatPayInfo must already have been set by
     * showPayOrderList, and "Sign=WXPay" is the fixed package value that WeChat's app payment
     * uses.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq request = new PayReq();
            request.appId = weChatPayInfo.getAppid();
            request.partnerId = weChatPayInfo.getPartnerid();
            request.prepayId = weChatPayInfo.getPrepayid();
            request.nonceStr = weChatPayInfo.getNoncestr();
            request.timeStamp = weChatPayInfo.getTimestamp();
            request.packageValue = "Sign=WXPay";
            request.sign = weChatPayInfo.getSign();
            request.extData = weChatPayInfo.toString();
            wxApi.sendReq(request);
        }
    };

    private void showCancelDialog() {
        // Created lazily and reused. Confirming cancels the order through the presenter, and the
        // result returns through one of the action callbacks.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new CustomRoundDialog(this, 2);
        }
        cancelOrderDialog.setTitleText("确定要取消该订单吗？");
        cancelOrderDialog.setTitleGravity(Gravity.LEFT);
        cancelOrderDialog.setConfirmButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOrder(orderId);
                cancelOrderDialog.dismiss();
            }
        });
        cancelOrderDialog.setCancelButton("暂不取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.dismiss();
            }
        });
        cancelOrderDialog.show();
    }

    private void startCountdown(long totalSeconds, String suffix) {
        // 订单详情每次刷新都会重新计时，先停止之前的倒计时
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // A remaining time of zero or less hides the text but keeps its space, and no timer
        // starts.
        if (totalSeconds > 0) {
            txtTime.setVisibility(View.VISIBLE);

            countdownDisposable = CountdownTimer.countdown(totalSeconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long seconds) {
                    if (totalSeconds - seconds >= 0) {
                        // Shows totalSeconds minus the tick value, clamped at zero. For example, a
                        // total of 3600 and a tick of 60 show the duration text for 3540 followed
                        // by the suffix.
                        txtTime.setText(FormatUtils.formatDurationCn(totalSeconds - seconds) + suffix);
                    } else {
                        txtTime.setText(FormatUtils.formatDurationCn(0L) + suffix);
                    }
                }

                @Override
                public void onComplete() {
                    // When the countdown ends, the order's deadline has passed, so the screen
                    // closes and the lists reload.
                    finish();
                    EventBus.getDefault().post(new RefreshOrderListEvent());
                }
            });
        } else {
            txtTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. The true
     * argument asks the SDK to show its loading indicator.
     */
    protected void startAlipay(String orderString) {
        LogUtils.print("支付宝支付", orderString);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                // what is set to 1 to match the check in payHandler, which turns the result map
                // into success or failure handling.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the result
     * API requires. A RESULT_OK from the delivery-info or post-comment screen closes this screen;
     * any other result leaves it, and onResume reloads the details.
     */
    ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    });


}
