/*
 * Shows one pet order to either its buyer or its seller and runs the actions each side may take on
 * it. Each onResume asks OrderDetailsPresenter for the order by sub-order number.
 * onOrderDetailsLoaded fills the views and calls updateStatusViews, which stores orderState and
 * shippingMethod and picks the buttons and countdown for the viewer's role. Clicks open
 * confirmation dialogs or other screens, and the dialogs call presenter methods whose replies come
 * back through the OrderDetailsView callbacks; most of those callbacks finish the screen and post
 * RefreshPetOrderListEvent. Payment first fetches WeChat or Alipay parameters from the presenter,
 * then pays on a background thread, and the result returns through an EventBus event or
 * payHandler.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AdvertClickRouter;
import app.util.CountdownTimer;
import app.util.CustomerServiceUtils;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;
import app.util.AppInstallChecker;
import app.util.LogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.dialog.MedalGiftDialog;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CommentGift;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.PetOrderDetails;
import cn.qualator.app.model.bean.PetPackageDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.event.RefreshPetOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.PetLogisticsActivity;
import cn.qualator.app.ui.home.activity.TransportInfoActivity;
import cn.qualator.app.ui.mine.adapter.LogisticsPictureAdapter;
import cn.qualator.app.ui.mvp.presenter.OrderDetailsPresenter;
import cn.qualator.app.ui.mvp.view.OrderDetailsView;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.utils.FileTypeUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The viewer's role is decided by comparing UserManager.getUserId() with the order's seller id.
 * Each place that depends on role (updateStatusViews, the btn_status and txt_contact clicks, the
 * txt_comment click) repeats that comparison instead of keeping it in a field.
 */
public class OrderDetailsPetActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_pick_up_refund)
    RoundTextView txtPickUpRefund;//自提退款
    @BindView(R.id.txt_refund)
    RoundTextView txtRefund;//退款
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_delivery_info)
    RoundTextView txtDeliveryInfo;
    @BindView(R.id.txt_payment_time)
    TextView txtPaymentTime;
    @BindView(R.id.txt_ship_time)
    TextView txtShipTime;
    @BindView(R.id.txt_receipt_time)
    TextView txtReceiptTime;
    @BindView(R.id.txt_comment)
    RoundTextView txtComment;
    @BindView(R.id.btn_status)
    RoundTextView btnStatus;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;
    @BindView(R.id.txt_consignment)
    TextView txtConsignment;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.txt_contact)
    TextView txtContact;
    @BindView(R.id.txt_seller)
    TextView txtSeller;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_pick_up_address)
    TextView txt_pick_up_address;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.txt_discount)
    TextView txt_discount;//优惠券

    @BindView(R.id.txt_unit_price)
    TextView txtUnitPrice;
    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;//实付款
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.img_right_2)
    ImageView imgRight2;
    @BindView(R.id.rl_pending_payment)
    RelativeLayout rlPendingPayment;//待付款
    @BindView(R.id.rl_pending_receipt)
    RelativeLayout rlPendingReceipt;//待收货
    @BindView(R.id.img_right_3)
    ImageView imgRight3;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.bg_view)
    View bgView;

    @BindView(R.id.txt_license_plate)
    TextView txtLicensePlate;//车牌号
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_order_address)
    com.csdn.roundview.RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.ll_unpack_hint)
    com.csdn.roundview.RoundRelativeLayout llUnpackHint;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.rl_all_price)
    LinearLayout rlAllPrice;
    @BindView(R.id.txt_comment_money)
    TextView txt_comment_money;//收货可评价
    @BindView(R.id.txt_logistics_info)
    RoundTextView txtLogisticsInfo;
    @BindView(R.id.txt_logistics_company)
    TextView txtLogisticsCompany;
    @BindView(R.id.txt_logistics_no)
    TextView txtLogisticsNo;
    @BindView(R.id.txt_logistics_remark)
    TextView txtLogisticsRemark;
    @BindView(R.id.txt_refusal_time)
    TextView txtRefusalTime;
    @BindView(R.id.txt_refund_time)
    TextView txtRefundTime;
    @BindView(R.id.txt_price_desc)
    TextView txtPriceDesc;
    @BindView(R.id.txt_shipping_method)
    TextView txtShippingMethod;//配送方式
    @BindView(R.id.rl_take_orders)
    RelativeLayout rlTakeOrders;
    @BindView(R.id.logisticsRecyclerView)
    RecyclerView logisticsRecyclerView;//物流图
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.txt_after_sales)
    RoundTextView txtAfterSales;//售后
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;//删除订单
    @BindView(R.id.txt_buy_show)
    RoundTextView txt_buy_show;//买家秀
    @BindView(R.id.rl_pick_up_address)
    RelativeLayout rl_pick_up_address;//自提地址
    @BindView(R.id.rl_order_pick_up)
    RoundRelativeLayout rlOrderPickUp;

    @BindView(R.id.rl_discount)
    RelativeLayout rl_discount;//优惠券
    @BindView(R.id.rl_combo_1)
    RelativeLayout rl_combo_1;
    @BindView(R.id.rl_combo_2)
    RelativeLayout rl_combo_2;

    @BindView(R.id.txt_combo_1)
    TextView txt_combo_1;
    @BindView(R.id.txt_price_1)
    TextView txt_price_1;
    @BindView(R.id.txt_combo_2)
    TextView txt_combo_2;
    @BindView(R.id.txt_price_2)
    TextView txt_price_2;
    /**
     * Key for the load, pay, cancel, delete, refund, refuse, take-order and receipt requests. It
     * is read from the "subOrderNo" extra that newIntent sets.
     */
    private String subOrderNo;
    /**
     * Copied from orderDetails in updateStatusViews and read by the btn_status click. It stays 0
     * until the first load completes, and 0 matches no case there, so the button does nothing
     * before then.
     */
    private int orderState;
    private CustomRoundDialog cancelOrderDialog;
    private CustomRoundDialog deleteOrderDialog;
    private CustomRoundDialog takeOrderDialog;
    private CustomRoundDialog refuseOrderDialog;
    private PetOrderDetails orderDetails;
    private LogisticsPictureAdapter logisticsAdapter;
    /**
     * Holds the running countdown. It is disposed before each new countdown starts and again in
     * onDestroy, so only one timer writes to txtTime at a time.
     */
    private Disposable countDownDisposable;
    private Dialog payChoiceDialog;
    private Dialog messageDialog;
    private int shippingMethod;//物流方式 0：包邮 1快递 2空运 3汽运 4顺风车 5自提
    /**
     * Numeric order id taken from the loaded order and passed to the logistics and transport
     * screens. It is separate from the string subOrderNo used for the presenter requests.
     */
    private int subOrderId;
    /**
     * Always uses a dot as the decimal separator and gives at least one integer digit and exactly
     * two decimals: 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private IWXAPI wxApi;
    private PetWxPayInfo wxPayInfo;
    private MedalGiftDialog medalDialog;
    private int selectedPayType;
    /**
     * Becomes true once this screen has received WeChat or Alipay parameters. onWXPaySuccessEvent
     * ignores pay events until it is set.
     */
    private boolean waitingForPay = false;
    private MedalInfo medalInfo;//勋章礼盒
    /**
     * Cached from the order's medal info on each load and passed to MedalGiftDialog. When a later
     * load has no medal info, they keep their earlier values.
     */
    private String medalCover,medalName;

    /**
     * The no-argument Handler binds to the looper of the thread that builds it. The activity is
     * built on the main thread, so Alipay results posted from payByAlipay's worker thread are
     * handled on the main thread, where starting activities and showing toasts work.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {
                    // msg.obj is the Map returned by PayTask.payV2, and AlipayResult reads the
                    // status from it.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the success screen opens for this order and order lists are
                        // told to reload. This screen stays open and reloads in onResume when the
                        // user comes back.
                        startActivity(PaySuccessNewActivity.createIntent(OrderDetailsPetActivity.this,subOrderNo,1));
                        EventBus.getDefault().post(new RefreshPetOrderListEvent());
                    } else {
                        // Status "6001" returns without any message. Every other status that is
                        // not success shows the generic failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            return;
                        } else {
                            AppUtils.show("支付失败，试试其他支付方式");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The extra key must match the one read in initView. Without the extra, subOrderNo is null and
     * is passed as null to loadOrderDetails.
     */
    public static Intent newIntent(Context context, String subOrderNo) {
        Intent intent = new Intent(context, OrderDetailsPetActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_pet;
    }

    @Override
    public void initView() {
        super.initView();
        register(this);

        // wxApi is used only to send the PayReq built in wxPayRunnable.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        StatusBarUtil.setDarkMode(this, false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTopPadding(this, flTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2E3138));
        imgRight1.setImageResource(R.drawable.icon_pay_gift);
        imgRight2.setImageResource(R.drawable.icon_order_info);
        imgRight3.setImageResource(R.drawable.icon_customer_service);
        // Read here once. Every later request uses this value, including the reload in each
        // onResume.
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        //初始化Adapter
        logisticsRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        logisticsAdapter = new LogisticsPictureAdapter(this);
        logisticsRecyclerView.setAdapter(logisticsAdapter);

        // AppUtils.dp turns 5dp into pixels, so the gap scales with screen density. At density 3
        // it is 15px.
        int spacing = AppUtils.dp(this, 5);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getSpanIndex gives the item's column, which is 0, 1 or 2 in this grid. Column 0
                // gets a full gap on the left and half a gap on the right, and columns 1 and 2
                // both take the else branch. With spacing 15px, column 0 gets left 15 and right 7
                // (integer halving), and the other columns get left 7 and right 15.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int column = params.getSpanIndex();
                outRect.top = 0;
                outRect.bottom = spacing;
                if (column == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing/2;
                } else {
                    outRect.right = spacing;
                    outRect.left = spacing/2;
                }
            }
        };
        logisticsRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick method to the views of this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });

        rlOrderAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies receiver name, phone and address as three labelled lines. Before the
                // first load it copies nothing, but it still returns true and so consumes the long
                // press.
                if (orderDetails != null) {
                    AppUtils.copy(OrderDetailsPetActivity.this, "收货人:" + orderDetails.getReceiveName() + "\n手机号码:" + orderDetails.getReceivePhone() + "\n收货地址:" + orderDetails.getReceiveDetailAddress());
                }
                return true;
            }
        });
        logisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is a URL string. A URL that FileTypeUtil sees as a video opens in
                // VideoActivity, and anything else opens the image preview.
                if (FileTypeUtil.isVideoUrl(logisticsAdapter.getItem(position))) {
                    startActivity(VideoActivity.createIntent(OrderDetailsPetActivity.this, logisticsAdapter.getItem(position)));
                } else {
                    // The preview gets the adapter's whole list and the tapped position, so the
                    // index counts every item, videos included.
                    ImagePreview.getInstance().setContext(OrderDetailsPetActivity.this)
                            .setIndex(position)
                            .setShowDownButton(false)
                            .setImageList(logisticsAdapter.getData())
                            .start();
                }

            }
        });
    }

    @OnClick({R.id.img_back, R.id.rl_goods_details, R.id.img_right_3, R.id.txt_customer,
            R.id.img_right_1, R.id.img_right_2,R.id.txt_take_orders, R.id.txt_refuse_orders, R.id.txt_pick_up_refund, R.id.txt_refund, R.id.txt_receipt, R.id.txt_delivery_info,
            R.id.txt_payment, R.id.txt_after_sales, R.id.txt_comment, R.id.txt_buy_show, R.id.btn_status,
            R.id.txt_cancel_order, R.id.txt_contact, R.id.txt_delete_order, R.id.txt_delete_received_order, R.id.txt_logistics_info})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_1:
                // Routes to the jump URL of the advert's first material, and only for a logged-in
                // user. A missing advert, an empty material list or a null first entry does
                // nothing. updateStatusViews shows this icon only outside state 1 and only when
                // the order has an advert.
                if (orderDetails != null ) {
                    if (AppUtils.isLogin()) {
                        AdvertBanner advertBanner = orderDetails.getAdvJson();
                        if (advertBanner != null) {
                            List<AdvertBannerInfo> infoList = advertBanner.getMaterials();
                            if (infoList != null && infoList.size() > 0) {
                                AdvertBannerInfo info = infoList.get(0);
                                if (info != null) AdvertClickRouter.route(this, info.getJumpUrl());
                            }
                        }
                    }
                }
                break;
            case R.id.img_right_2:
                // Opens the medal gift dialog for a logged-in user. updateStatusViews makes this
                // icon visible only in the buyer's states 4 and 5.
                if (orderDetails != null) {
                    if (AppUtils.isLogin()) {
                        showMedalDialog(orderDetails);
                    }
                }
                break;
            case R.id.img_right_3:
                // The title-bar icon sends a logged-out user to login first, while txt_customer
                // opens customer service without that check.
                if (UserManager.isLoggedIn()) {
                    CustomerServiceUtils.start(this);
                } else {
                    LoginNavigator.getInstance().openLogin(this);
                }
                break;
            case R.id.txt_logistics_info:
                if (orderDetails != null) {
                    // Methods 2 to 5 open the transport info screen with the method number.
                    // Methods 0 and 1 open express tracking with the product image and name. The
                    // button is visible only in states 4 and 5.
                    if (shippingMethod == 2 || shippingMethod == 3 || shippingMethod == 4 || shippingMethod == 5) {
                        intent = TransportInfoActivity.createIntent(this,subOrderId,shippingMethod);
                    } else {//快递
                        intent = PetLogisticsActivity.newIntent(this, subOrderId, orderDetails.getSpuImage(), orderDetails.getSpuName());
                    }
                    startActivity(intent);
                }
                break;
            case R.id.txt_contact:
                if (orderDetails == null) return;
                int userId = 0;
                // Picks the other party of the order. If the viewer and sellerUserId are both 42,
                // the chat opens with buyerUserId. A buyer with id 7 gets a chat with
                // sellerUserId.
                if (UserManager.getUserId() == orderDetails.getSellerUserId()) {
                    userId = orderDetails.getBuyerUserId();
                } else {
                    userId = orderDetails.getSellerUserId();
                }
                ChatActivity.start(this, String.valueOf(userId), 1);
                break;
            case R.id.txt_customer:
                CustomerServiceUtils.start(this);
                break;
            case R.id.txt_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.txt_refuse_orders:
                showRefuseOrderDialog();
                break;
            case R.id.txt_delete_order:
            case R.id.txt_delete_received_order:
                showDeleteOrderDialog();
                break;
            case R.id.btn_status:
                // The seller gets take-order in state 2 and the delivery form in state 3. The
                // buyer gets payment in state 1 and receipt confirmation in state 4. These match
                // the labels updateStatusViews gives btnStatus. Other states do nothing.
                if (UserManager.getUserId() == orderDetails.getSellerUserId()) {
                    switch (orderState) {
                        case 2:
                            //接单
                            showTakeOrderDialog();
                            break;
                        case 3:
                            //填写发货信息
                            if (orderDetails != null) {
                                // Launched through deliveryLauncher, so a RESULT_OK from the
                                // delivery form closes this screen.
                                deliveryLauncher.launch(DeliveryInfoActivity.newIntent(this, orderDetails));
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (orderState) {
                        case 1:
                            //付款
                            showPayChoiceDialog();
                            break;
                        case 4:
                            //确认收货
                            showConfirmDialog(subOrderNo, "确认收货说明", "     点击确认收货后，您的款项将直接打入商家账户，为保证您的售后权益，请在确认无误后操作。");
                            break;
                        default:
                            break;
                    }
                }
                break;

            case R.id.txt_buy_show://买家秀
                if (AppUtils.isLogin()) {
                    // A positive momentsId means a post already exists. Media type 1 fetches the
                    // trend first, and onTrendInfo then opens the player. Any other type opens the
                    // trend details. With no post, this opens the buy-show publish screen for this
                    // order.
                    if (orderDetails.getMomentsId() > 0) {
                        if (orderDetails.getMomentsMediaType() == 1) {
                            presenter.getTrendInfo(orderDetails.getMomentsId());
                        } else {
                            intent = (TrendDetailsActivity.buildIntent(this, orderDetails.getMomentsId(), 0));
                            startActivity(intent);
                        }
                    } else {
                        List<Integer> spuList = new ArrayList<>();
                        spuList.add(orderDetails.getSpuId());
                        intent = PublishTrendActivity.createBuyShowIntent(this, true, orderDetails.getSubOrderId());
                        startActivity(intent);
                    }

                }
                break;
            case R.id.txt_pick_up_refund:
            // Both refund buttons show the same explanation dialog, and confirming it sends
            // refundOrder for this order.
            case R.id.txt_refund://退款
                showRefundDialog("退款说明", "      因买家原因申请退款，将扣除10%-30%的费用用于补偿卖家损失及费用支出，请谨慎操作！");
                break;
            case R.id.txt_take_orders:
                showTakeOrderDialog();
                break;
            case R.id.txt_payment://付款
                showPayChoiceDialog();
                break;
            case R.id.txt_receipt://确认收货
                showConfirmDialog(subOrderNo, "确认收货说明", "      点击确认收货后，您的款项将直接打入商家账户，为保证您的售后权益，请在确认无误后操作。");
                break;
            case R.id.txt_delivery_info://填写物流
                if (orderDetails != null) {
                    deliveryLauncher.launch(DeliveryInfoActivity.newIntent(this, orderDetails));
                }
                break;
            case R.id.txt_comment:
                // Only a buyer whose order is not yet commented can open the comment screen. It
                // uses deliveryLauncher, so a RESULT_OK from it also closes this screen.
                if (UserManager.getUserId() != orderDetails.getSellerUserId() && !orderDetails.isCommented()) {
                    deliveryLauncher.launch(PostCommentActivity.newIntent(this, orderDetails));
                }
                break;
            case R.id.rl_goods_details:
                // Opens the product page for the order's spu id once the order is loaded.
                if (orderDetails != null) {
                    intent = PetDetailsActivity.newIntent(this, orderDetails.getSpuId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 返回成功时关闭当前页面
     */
    ActivityResultLauncher deliveryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // deliveryLauncher is shared by the delivery form and the comment screen. Any
                    // other result code leaves this screen open, and onResume reloads the order
                    // when it returns. Because the launcher is registered in a field initializer,
                    // registration happens during construction, before the activity starts, as
                    // registerForActivityResult requires.
                    if (result.getResultCode() == Activity.RESULT_OK){
                        finish();
                    }
                }
            });

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on create, so coming back from payment, delivery, chat
        // or comment screens shows the latest state. Each reload runs updateStatusViews again.
        presenter.loadOrderDetails(subOrderNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result message that is already queued, so payHandler does not start
        // activities for a destroyed screen.
        payHandler.removeCallbacksAndMessages(null);
        unregister(this);
        // Stops the countdown so its ticks and its completion no longer act on this screen.
        if (countDownDisposable != null) countDownDisposable.dispose();
        // Each stored dialog is dismissed and cleared so none stays attached to the destroyed
        // activity window.
        if (messageDialog != null) { messageDialog.dismiss(); messageDialog = null; }
        if (cancelOrderDialog != null) { cancelOrderDialog.dismiss(); cancelOrderDialog = null; }
        if (deleteOrderDialog != null) { deleteOrderDialog.dismiss(); deleteOrderDialog = null; }
        if (payChoiceDialog != null) { payChoiceDialog.dismiss(); payChoiceDialog = null; }
        if (takeOrderDialog != null) { takeOrderDialog.dismiss(); takeOrderDialog = null; }
        if (refuseOrderDialog!=null) { refuseOrderDialog.dismiss(); refuseOrderDialog = null; }
        if (medalDialog != null) { medalDialog.dismiss(); medalDialog = null; }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Acts only after this screen has received WeChat pay parameters. An event reporting
        // failure does nothing here.
        if (!waitingForPay) return;
        if (event.isPaySuccess) {
            startActivity(PaySuccessNewActivity.createIntent(OrderDetailsPetActivity.this,subOrderNo,1));
        }
    }

    /**
     * Sends the receipt confirmation, and onReceiptSuccess handles the reply.
     */
    private void confirmReceipt(String suborderNo, Dialog dialog) {
        presenter.confirmReceive(suborderNo);
    }

    /**
     * Sends the refund request for this order, and onRefundSuccess handles the reply.
     */
    private void applyRefund(Dialog dialog) {
        presenter.refundOrder(subOrderNo);
    }

    /**
     * userId is the seller id passed along from showRefuseOrderDialog. The reply arrives in
     * onRejectOrderSuccess.
     */
    private void rejectOrder(int userId, Dialog dialog) {
        presenter.refuseOrder(userId,subOrderNo);
    }



    /**
     * Created once and reused. Its title and both buttons are set again before each show, so the
     * listeners always point at the current fields.
     */
    private void showRefuseOrderDialog() {
        if (refuseOrderDialog == null) {
            refuseOrderDialog = new CustomRoundDialog(this, 2);
        }
        refuseOrderDialog.setTitle("确定要拒绝接单吗？");
        refuseOrderDialog.setTitleGravity(Gravity.START);
        refuseOrderDialog.setCancelButton("暂不拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseOrderDialog.dismiss();
            }
        });
        refuseOrderDialog.setConfirmButton("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing takes two steps. This first dialog only opens the confirmation dialog, and the
                // request is sent only after that second confirmation.
                showRejectDialog(orderDetails.getSellerUserId(),"拒绝接单提醒","        拒绝接单前请和买家协商一致，多次拒绝接单将影响店铺权重。");
                refuseOrderDialog.dismiss();
            }
        });
        refuseOrderDialog.show();
    }

    /**
     * At the top only txtTime, rlPendingPayment and btnStatus are reset; the branches below only
     * make other views visible. The title sent by the server wins, and each fixed text is a
     * fallback used when that title is empty. A state with no case, such as 6, gets only the
     * server title.
     */
    private void updateStatusViews() {
        if (orderDetails == null) return;
        // Any countdown from an earlier load is stopped before the state is read again.
        if (countDownDisposable != null) countDownDisposable.dispose();
        txtTime.setText("");
        rlPendingPayment.setVisibility(View.GONE);
        btnStatus.setVisibility(View.GONE);
        // Stored for onClick, which reads both values later when the user taps a button.
        shippingMethod = orderDetails.getShippingMethod();
        orderState = orderDetails.getOrderState();
        // The logistics button appears only in states 4 and 5, the same states in which the unpack
        // hint can show.
        if (orderState == 4 || orderState == 5) {
            txtLogisticsInfo.setVisibility(View.VISIBLE);
        } else {
            txtLogisticsInfo.setVisibility(View.GONE);
        }
        //优惠活动
        if (orderState != 1 &&  orderDetails.getAdvJson() != null){
            // The advert icon needs both conditions: a state other than 1 and an advert on the
            // order.
            imgRight1.setVisibility(View.VISIBLE);
        }else {
            imgRight1.setVisibility(View.GONE);
        }
        // Seller view: labels point at the buyer, and only states 2 and 3 get btnStatus. The
        // countdown in states 1 and 2 shows the time left before the automatic close.
        if (UserManager.getUserId() == orderDetails.getSellerUserId()) {
            txtContact.setText("联系买家");
            txtSeller.setText("买家昵称：" + orderDetails.getBuyerUserName());
            txtOrderStatus.setText(orderDetails.getOrderTitle());
            long second;
            switch (orderState) {
                case 1:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待买家付款");
                    second = orderDetails.getCountdownPaymentSecond();
                    startCountDown(second, "后，如果买家未付款，订单将自动关闭");
                    break;
                case 2:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待卖家接单");
                    second = orderDetails.getCountdownReceivingOrderSecond();
                    startCountDown(second, "后，如果您未接单，系统自动关闭订单并全额退款");
                    // State 2 shows both rlTakeOrders and btnStatus labelled for taking the order.
                    // Both txt_take_orders and btn_status lead to showTakeOrderDialog.
                    llBottom.setVisibility(View.VISIBLE);
                    rlTakeOrders.setVisibility(View.VISIBLE);
                    btnStatus.setText("接单");
                    btnStatus.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待卖家发货");
                    btnStatus.setText("填写发货信息");
                    btnStatus.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    txtDeliveryInfo.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待买家收货");
                    break;
                case 5:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("已完成");
                    txtTime.setText("买家已确认收货");
                    txtComment.setVisibility(View.GONE);
                    llReceived.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("已关闭");
                    txtDeleteOrder.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            txtContact.setText("联系卖家");
            txtSeller.setText("卖家昵称：" + orderDetails.getSellUserName());
            txtOrderStatus.setText(orderDetails.getOrderTitle());
            long second;
            switch (orderState) {
                case 1:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待付款");
                    second = orderDetails.getCountdownPaymentSecond();
                    // Only the buyer sees the pending-payment row, together with the payment
                    // countdown.
                    rlPendingPayment.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    btnStatus.setText("付款");
                    btnStatus.setVisibility(View.VISIBLE);
                    startCountDown(second, "后，如果您未付款，订单将自动关闭");
                    break;
                case 2:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待卖家接单");
                    second = orderDetails.getCountdownReceivingOrderSecond();
                    startCountDown(second, "后，如果卖家未接单，系统自动关闭订单并全额退款");
                    txtRefund.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待发货");
                    txtRefund.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("待收货");
                    btnStatus.setText("确认收货");
                    btnStatus.setVisibility(View.VISIBLE);
                    rlPendingReceipt.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    imgRight2.setVisibility(View.VISIBLE);
                    // With a comment gift the hint is placed 16dp from the right and shows a fixed
                    // text. Without a gift it is hidden.
                    if (orderDetails.getGift() == null){
                        txt_comment_money.setVisibility(View.GONE);
                    }else{//评价
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) txt_comment_money.getLayoutParams();
                        layoutParams1.rightMargin = AppUtils.dp(this,16);
                        txt_comment_money.setLayoutParams(layoutParams1);
                        txt_comment_money.setText("收货后评价有礼");
                        txt_comment_money.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    // The comment button and gift hint appear only while the buyer has not
                    // commented. showCommentGift also hides the hint when there is no gift.
                    if (!orderDetails.isCommented())  {
                        txtComment.setVisibility(View.VISIBLE);
                        showCommentGift(orderDetails.getGift());
                    }
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("已完成");
                    txtTime.setText("买家已确认收货");
                    llReceived.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    imgRight2.setVisibility(View.VISIBLE);
                    break;
                case 7://已关闭
                    if (TextUtils.isEmpty(orderDetails.getOrderTitle())) txtOrderStatus.setText("已关闭");
                    txtDeleteOrder.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * For giftType 2 the formatted coupon value plus the coupon suffix goes into the HTML string,
     * and for type 3 the formatted points plus the points suffix. A null value formats as 0.0. Any
     * other type leaves the hint showing whatever text it had before. The right margin here is
     * 130dp, against 16dp in buyer state 4.
     */
    private void showCommentGift(CommentGift gift) {
        if (gift != null) {
            txt_comment_money.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) txt_comment_money.getLayoutParams();
                layoutParams1.rightMargin = AppUtils.dp(this,130);
                txt_comment_money.setLayoutParams(layoutParams1);
                int giftType = gift.getGiftType();
                if (giftType == 2) {
                    txt_comment_money.setText(Html.fromHtml(getString(R.string.order_comment_gift_1, FormatUtils.formatPrice(gift.getCouponValue() != null ? gift.getCouponValue().floatValue() : 0.0) + "元券"), Html.FROM_HTML_MODE_LEGACY));
                } else if (gift.getGiftType() == 3) {
                    txt_comment_money.setText(Html.fromHtml(getString(R.string.order_comment_gift_1, FormatUtils.formatPrice(gift.getPoint() != null ? gift.getPoint().floatValue() : 0.0) + "积分"), Html.FROM_HTML_MODE_LEGACY));
                }
        } else {
            txt_comment_money.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on each call and keeps only the latest one in medalDialog for onDestroy.
     * A medal click opens the medal shop with the cached medalInfo.
     */
    private void showMedalDialog(PetOrderDetails orderDetails) {
        medalDialog = MedalGiftDialog.create(this, orderDetails, medalCover,medalName);
        medalDialog.setOnMedalClickListener(dialog -> jumpMedalShopping(dialog)).show();
    }

    /**
     * Builds a new dialog on each call. Each selection goes to onPayChoice, which dismisses the
     * dialog itself only for choice 0.
     */
    private void showPayChoiceDialog() {
        payChoiceDialog = ChoiceDialog.with(this).setOnChoiceListener((dialog, selectType) -> onPayChoice(dialog, selectType)).show();
    }

    /**
     * Replaces messageDialog on each call. Confirming sends the receipt request for the given
     * order number.
     */
    private void showConfirmDialog(String suborderNo, String title, String content) {
        messageDialog = ReceiptExplainDialog.create(this, title, content).setListener(dialog -> confirmReceipt(suborderNo, dialog)).buildDialog();
    }

    /**
     * Replaces messageDialog on each call. Confirming sends the refund request for the current
     * order.
     */
    private void showRefundDialog(String title, String content) {
        messageDialog = ReceiptExplainDialog.create(this, title, content).setListener(dialog -> applyRefund(dialog)).buildDialog();
    }

    /**
     * Second step of refusing an order. Confirming sends refuseOrder with the seller id that was
     * passed in.
     */
    private void showRejectDialog(int userId,String title, String content) {
        ReceiptExplainDialog.create(this, title, content).setListener(dialog -> rejectOrder(userId,dialog)).buildDialog();
    }

    /**
     * Created once and reconfigured on each show. The slot filled by setCancelButton carries the
     * take-order action, while setConfirmButton only dismisses. Touching outside also dismisses
     * without taking the order.
     */
    private void showTakeOrderDialog() {
        if (takeOrderDialog == null) {
            takeOrderDialog = new CustomRoundDialog(this, 2);
        }
        takeOrderDialog.setTitle("温馨提示");
        takeOrderDialog.setContentText("一定要和用户确认好地址");
        takeOrderDialog.setTitleGravity(Gravity.START);
        takeOrderDialog.setContentGravity(Gravity.START);
        takeOrderDialog.setCanceledOnTouchOutside(true);
        takeOrderDialog.setCancelButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.takeOrder(orderDetails.getSellerUserId(),subOrderNo);
                takeOrderDialog.dismiss();
            }
        });
        takeOrderDialog.setConfirmButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeOrderDialog.dismiss();
            }
        });

        takeOrderDialog.show();
    }





    @Override
    protected OrderDetailsPresenter createPresenter() {
        // The presenter gets this activity as its OrderDetailsView, and request replies come back
        // through the on... callbacks below.
        return new OrderDetailsPresenter(this);
    }

    /**
     * Created once and reconfigured on each show. The setCancelButton slot sends cancelOrder, and
     * setConfirmButton only dismisses.
     */
    private void showCancelOrderDialog() {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new CustomRoundDialog(this, 2);
        }
        cancelOrderDialog.setTitle("确定要取消该订单吗？");
        cancelOrderDialog.setTitleGravity(Gravity.LEFT);
        cancelOrderDialog.setCancelButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.cancelOrder(subOrderNo);
                cancelOrderDialog.dismiss();
            }
        });
        cancelOrderDialog.setConfirmButton("暂不取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrderDialog.dismiss();
            }
        });
        cancelOrderDialog.show();
    }

    /**
     * Created once and reconfigured on each show. The setCancelButton slot sends deleteOrder, and
     * setConfirmButton only dismisses. Both delete buttons lead here.
     */
    private void showDeleteOrderDialog() {
        if (deleteOrderDialog == null) {
            deleteOrderDialog = new CustomRoundDialog(this, 2);
        }
        deleteOrderDialog.setTitle("确定要删除该订单吗？");
        deleteOrderDialog.setTitleGravity(Gravity.LEFT);
        deleteOrderDialog.setCancelButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteOrder(subOrderNo);
                deleteOrderDialog.dismiss();
            }
        });
        deleteOrderDialog.setConfirmButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrderDialog.dismiss();
            }
        });
        deleteOrderDialog.show();
    }

    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<PetOrderDetails>> response) {
        if (response.isSuccess()) {
            List<PetOrderDetails> data = response.getData();
            if (data != null && data.size() > 0) {
                orderDetails = data.get(0);

                if (orderDetails != null) {
                    subOrderId = orderDetails.getSubOrderId();
                    // The shipping price row is visible only when freight is above zero, and a
                    // null freight hides it.
                    if (orderDetails.getFreight() != null && orderDetails.getFreight() > 0) {
                        txtShippingPrice.setVisibility(View.VISIBLE);
                    } else {
                        txtShippingPrice.setVisibility(View.GONE);
                    }
                    // Each method sets its own label. Methods 1 to 4 also write the freight
                    // through priceFormat, with null shown as 0.00. Methods 0 and 5 leave the
                    // price text unset.
                    if (orderDetails.getShippingMethod() == 0) {
                        txtShippingMethod.setText("包邮");
                    }
                    if (orderDetails.getShippingMethod() == 1) {
                        txtShippingMethod.setText("快递");
                        txtShippingPrice.setText("运费：¥" + priceFormat.format(orderDetails.getFreight() != null ? orderDetails.getFreight() : 0));
                    }
                    if (orderDetails.getShippingMethod() == 2) {
                        txtShippingMethod.setText("空运");
                        txtShippingPrice.setText("运费：¥" + priceFormat.format(orderDetails.getFreight() != null ? orderDetails.getFreight() : 0));
                    }
                    if (orderDetails.getShippingMethod() == 3) {
                        txtShippingMethod.setText("汽运");
                        txtShippingPrice.setText("运费：¥" + priceFormat.format(orderDetails.getFreight() != null ? orderDetails.getFreight() : 0));
                    }
                    if (orderDetails.getShippingMethod() == 4) {
                        txtShippingMethod.setText("顺风车");
                        txtShippingPrice.setText("运费：¥" + priceFormat.format(orderDetails.getFreight() != null ? orderDetails.getFreight() : 0));
                    }
                    // Only pickup shows the pickup address row, filled further down from the send
                    // address.
                    if (orderDetails.getShippingMethod() == 5) {//自提
                        txtShippingMethod.setText("自提");
                        rl_pick_up_address.setVisibility(View.VISIBLE);
                    }


                    txtRemark.setText(orderDetails.getUserRemark());
                    // Runs after orderDetails has been replaced, so role, state and shipping
                    // method come from the new data.
                    updateStatusViews();
                    txtOrderNo.setText("订单编号：" + orderDetails.getSubOrderNo());
                    if (!TextUtils.isEmpty(orderDetails.getCreateDatetime()))
                        txtOrderTime.setText("下单时间：" + orderDetails.getCreateDatetime());
                    if (!TextUtils.isEmpty(orderDetails.getPayDateTime())) {
                        txtPaymentTime.setText("付款时间：" + orderDetails.getPayDateTime());
                        txtPaymentTime.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getDeliverGoodsTime())) {
                        txtShipTime.setText("发货时间：" + orderDetails.getDeliverGoodsTime());
                        txtShipTime.setVisibility(View.VISIBLE);
                    }
                    txtUsername.setText(orderDetails.getSellUserName());
                    ImageLoader.loadImage(this, orderDetails.getSellUserImage(), imgHead, R.drawable.icon_default_avatar);
                    txtQuantity.setText("x " + orderDetails.getProductCount());
                    txtAddressName.setText(orderDetails.getReceiveName());
                    txtPhone.setText(orderDetails.getReceivePhone());
                    txtAddress.setText(orderDetails.getReceiveDetailAddress());
                    txt_pick_up_address.setText(orderDetails.getSendDetailAddress());
                    // The coupon row appears only for an amount above zero. The amount is appended
                    // as is, not through priceFormat.
                    if (orderDetails.getCouponAmount() != null && orderDetails.getCouponAmount() > 0) {
                        rl_discount.setVisibility(View.VISIBLE);
                        txt_discount.setText("-¥" + orderDetails.getCouponAmount());//优惠券
                    }
                    txtDesc.setText(orderDetails.getSpuName());
                    ImageLoader.load(this, orderDetails.getSpuImage(), imgPet, 0);
                    txtUnitPrice.setText("¥" + priceFormat.format(orderDetails.getProductPrice() == null ? 0 : orderDetails.getProductPrice()));
                    // The price label reads as pending payment in state 1 and as actually paid in
                    // every other state.
                    txtPriceDesc.setText(orderDetails.getOrderState() == 1 ? "待付款：" : "实付款：");
                    txtAllPrice.setText("¥" + priceFormat.format(orderDetails.getActualPaidAmount() == null ? 0 : orderDetails.getActualPaidAmount()));

                    List<String> openBoxVideo = orderDetails.getOpenBoxVideo();
                    // The unpack hint shows in state 4 or 5 when the order has no open-box videos.
                    // State 5 with an empty or null list shows it, and state 3 never does.
                    if ((openBoxVideo == null || openBoxVideo.size() <= 0) && (orderDetails.getOrderState() == 4 || orderDetails.getOrderState() == 5)) {
                        llUnpackHint.setVisibility(View.VISIBLE);
                    } else {
                        llUnpackHint.setVisibility(View.GONE);
                    }

                    // The buy-show button is visible only in state 5 with no post yet. With a
                    // momentsId above zero it is hidden even though its text is set.
                    if (orderDetails.getOrderState() == 5 ) {
                        if (orderDetails.getMomentsId() >0){
                            txt_buy_show.setVisibility(View.GONE);
                            txt_buy_show.setText("查看晒单");
                        }else{
                            txt_buy_show.setVisibility(View.VISIBLE);
                            txt_buy_show.setText("晒单");
                        }
                    }else {
                        txt_buy_show.setVisibility(View.GONE);
                    }

                    List<PetPackageDetails> recordVoList = orderDetails.getOrderPackageUserRecordVoList();
                    // Only the first two package records are shown, in rows 1 and 2, so a list of
                    // three leaves the third out. A null sale price shows as ¥0.
                    if (recordVoList != null&& recordVoList.size() > 0) {
                        PetPackageDetails petPackageDetails_1 = recordVoList.get(0);
                        if (petPackageDetails_1 != null) {
                            rl_combo_1.setVisibility(View.VISIBLE);
                            txt_price_1.setText("¥" + (petPackageDetails_1.getTotalSalePrice() == null ? 0 :  petPackageDetails_1.getTotalSalePrice()));
                        }
                    }
                    if (recordVoList != null&& recordVoList.size() > 1) {
                        PetPackageDetails petPackageDetails_2 = recordVoList.get(1);
                        if (petPackageDetails_2 != null) {
                            rl_combo_2.setVisibility(View.VISIBLE);
                            txt_price_2.setText("¥" + (petPackageDetails_2.getTotalSalePrice() == null ? 0 : petPackageDetails_2.getTotalSalePrice()));
                        }
                    }

                    // Cover and name are cached for showMedalDialog, and medalInfo itself for the
                    // medal shop.
                    medalInfo = orderDetails.getOrderMedalInfoVo();//勋章礼盒
                    if (medalInfo !=null){
                        medalCover = medalInfo.getMedalCover();
                        medalName = medalInfo.getMedalName();
                    }
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    /**
     * Stops any previous timer first, so a reload never leaves two timers writing to txtTime. A
     * value of zero or less hides txtTime with INVISIBLE, which keeps its space, and starts no
     * timer.
     */
    private void startCountDown(long second, String suffix) {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        if (second <= 0) {
            txtTime.setVisibility(View.INVISIBLE);
        } else {

            txtTime.setVisibility(View.VISIBLE);
            countDownDisposable = CountdownTimer.start(second, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long time) {
                    // The text shows second minus the tick value, clamped at zero. With second 90
                    // and tick 30 it formats 60, and with tick 95 it formats 0.
                    if (second - time >= 0) {
                        txtTime.setText(FormatUtils.formatCountdown(second - time) + suffix);
                    } else {
                        txtTime.setText(FormatUtils.formatCountdown(0) + suffix);
                    }
                }

                @Override
                public void onComplete() {
                    // When the countdown ends the screen closes and order lists reload, matching
                    // the suffix text that says the order then closes automatically.
                    finish();
                    EventBus.getDefault().post(new RefreshPetOrderListEvent());
                }
            });
        }
    }

    @Override
    public void onCancelOrderSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onRejectOrderSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
        } else {
            AppUtils.show(response.getMsg());
        }
    }
    @Override
    public void onCloseOrderSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onDeleteOrderSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onRefundSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            AppUtils.show("申请退款成功");
            finish();
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> response) {
        if (response.isSuccess()) {
            List<PetWxPayInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                wxPayInfo = data.get(0);
                if (wxPayInfo != null) {
                    waitingForPay = true;
                    payByWechat();
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }

    }


    /**
     * Reads wxPayInfo, so it must run after onWxPayInfo has set that field. packageValue is the
     * fixed value used by WeChat app-pay requests, and the other fields come straight from the
     * server reply.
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
            wxApi.sendReq(request);
        }
    };

    /**
     * Sends the request from a new thread. Without WeChat installed it shows a toast and sends
     * nothing.
     */
    private void payByWechat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        } else {
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Choice 0 only dismisses the dialog. Choices 1 and 2 ask the presenter for payment
     * parameters, and the answer arrives in onWxPayInfo or onAlipayInfo. Any other value only
     * records the choice.
     */
    private void onPayChoice(Dialog dialog, int selectType) {
        switch (selectType) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                selectedPayType = selectType;
                //微信
                presenter.getWxPayInfo(selectType, subOrderNo);
                break;
            case 2:
                selectedPayType = selectType;
                //支付宝
                presenter.getAlipayInfo(selectType, subOrderNo);
                break;
            default:
                selectedPayType = selectType;
                break;
        }
    }

    @Override
    public void onAlipayInfo(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> data = response.getData();
            if (data != null && data.size() > 0) {
                String info = data.get(0);
                waitingForPay = true;
                payByAlipay(info);
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onReceiptSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            EventBus.getDefault().post(new RefreshPetOrderListEvent());
            finish();
            startActivity(OrderCompletedActivity.newIntent(this, orderDetails));
        } else {
            AppUtils.show(response.getMsg());
        }
    }


    @Override
    public void onTrendInfo(BaseResponse<List<TrendInfo>> response) {
        if (response.isSuccess()) {
            List<TrendInfo> data = response.getData();
            Intent intent = null;
            if (data != null && data.size() > 0) {
                intent = PlayerActivity.newIntent(this, String.valueOf(data.get(0).getDynamicId()), 0);
            } else {
                intent = PlayerActivity.newIntent(this, null, 0);
            }
            startActivity(intent);
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted to payHandler with what set to 1, the only case payHandler handles.
     */
    protected void payByAlipay(final String info) {
        LogUtils.log("支付宝支付", info);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailsPetActivity.this);
                // 调用支付接口，获取支付结果
                final Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 启动支付线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 跳转勋章商城
     */
    private void jumpMedalShopping(Dialog dialog) {
        // Passes the medalInfo from the last load, which is null when no loaded order has carried
        // medal info.
        startActivity(MedalShoppingActivity.createIntent(this, medalInfo));
    }
}
