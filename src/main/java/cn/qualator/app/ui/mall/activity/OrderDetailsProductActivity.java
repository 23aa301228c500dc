/*
 * Shows one product sub-order and lets the buyer act on it according to its state: pay with WeChat
 * Pay or Alipay, cancel, remind delivery, confirm receipt, review, delete, or view logistics.
 * onResume asks the presenter for the order by subOrderNo. onOrderDetailsLoaded then keeps the
 * first returned order in orderDetails and orderState, fills the shop list and price rows,
 * requests medal info, and calls updateButtons, which picks the visible actions and may start the
 * payment countdown or a logistics request. Cancel, delete and receipt confirmation go through
 * dialogs to presenter calls, and the operation, deletion and confirmation callbacks either finish
 * the screen and post RefreshGoodsOrderListEvent or toast the server message. Alipay results come
 * back through a worker thread and handler message 10000. WeChat results come back as a
 * WXPaySuccessEvent, which is honoured only after pay info was loaded here.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.AdvertClickRouter;
import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.CustomerServiceUtils;
import app.util.FormatUtils;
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
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.ReceiptExplainDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.PaySuccessDialog;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CommentGift;
import cn.qualator.app.model.bean.LogisticsInfo;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.model.bean.OrderMerchantGoods;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ProductOrderDetails;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.bean.ShopProduct;
import cn.qualator.app.model.event.RefreshGoodsOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.adapter.ProductOrderShopAdapter;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import cn.qualator.app.ui.mvp.presenter.OrderDetailsProductPresenter;
import cn.qualator.app.ui.mvp.view.OrderDetailsProductView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.AdvertBannerInfo;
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

public class OrderDetailsProductActivity extends BaseActivity<OrderDetailsProductPresenter> implements OrderDetailsProductView {
    @BindView(R.id.btn_status)
    RoundTextView btnStatus;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right_1)
    ImageView imgRight1;
    @BindView(R.id.img_right_2)
    ImageView imgRight2;
    @BindView(R.id.img_right_3)
    ImageView imgRight3;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_logistics_info)
    RoundRelativeLayout rlLogisticsInfo;
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.rl_pending_payment)
    RelativeLayout rlPendingPayment;
    @BindView(R.id.txt_actually_amount)
    TextView txtActuallyAmount;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_address_name)
    TextView txtAddressName;
    @BindView(R.id.txt_coupon)
    RoundTextView txtCoupon;
    @BindView(R.id.txt_coupon_desc)
    TextView txtCouponDesc;
    @BindView(R.id.txt_customer)
    RoundTextView txtCustomer;
    @BindView(R.id.txt_delete_order)
    RoundTextView txtDeleteOrder;
    @BindView(R.id.txt_logistics_address)
    TextView txtLogisticsAddress;
    @BindView(R.id.txt_logistics_status)
    TextView txtLogisticsStatus;
    @BindView(R.id.txt_order_no)
    TextView txtOrderNo;
    @BindView(R.id.txt_order_status)
    TextView txtOrderStatus;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMethod;
    @BindView(R.id.txt_payment_time)
    TextView txtPaymentTime;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_price_desc)
    TextView txtPriceDesc;
    @BindView(R.id.txt_product_amount)
    TextView txtProductAmount;
    @BindView(R.id.txt_receipt)
    RoundTextView txtReceipt;
    @BindView(R.id.txt_receipt_time)
    TextView txtReceiptTime;
    @BindView(R.id.txt_refund_time)
    TextView txtRefundTime;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_remind_delivery)
    RoundTextView txtRemindDelivery;
    @BindView(R.id.txt_ship_time)
    TextView txtShipTime;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Shows either the comment-gift hint or a fixed prompt, depending on which updateButtons
     * branch runs; it stays hidden when the order has no gift.
     */
    @BindView(R.id.txt_comment_money)
    TextView txt_comment_money;
    /**
     * Copied from the loaded order; it decides the toMerchantGoods shipping flag, the branch in
     * updateButtons, and whether the price label reads as due or as paid.
     */
    private int orderState;
    private String orderNo;
    private String subOrderNo;
    private CustomRoundDialog cancelDialog;
    private CustomRoundDialog deleteDialog;
    private Disposable countdownSubscription;
    private Dialog placeholderDialog;
    private Dialog remindDialog;
    private Dialog payDialog;
    private int paymentType;
    private IWXAPI wxApi;
    private Dialog receiptDialog;
    private PetWxPayInfo payInfo;
    /**
     * Set to true once WeChat or Alipay pay info arrives and never reset. onWXPaySuccessEvent
     * checks it, so a success event that arrives before any payment was started from this screen
     * does not open the success page.
     */
    private boolean payInfoReady = false;
    private int spuId;
    private int skuId;
    private PaySuccessDialog giftDialog;
    private MedalInfo medal;
    private String medalName;
    private String medalCover;
    private ProductOrderDetails orderDetails;
    private String actualAmountText;
    /**
     * Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is. The pattern
     * has no grouping, at least one integer digit and exactly two decimals: 1234.5 gives "1234.50"
     * and 0.3 gives "0.30".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread even though payWithAlipay posts from a worker thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Must match the msg.what set in payWithAlipay; any other message is ignored.
                case 10000:
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.log(resultStatus);
                    // Only result status "9000" leads to the payment-success screen for the
                    // current subOrderNo. Every other status except the cancel case shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startActivity(PaySuccessNewActivity.createIntent(OrderDetailsProductActivity.this,
                                subOrderNo, 2));
                    } else {
                        // 6001: the user cancelled the payment
                        if (!TextUtils.equals(resultStatus, "6001")) {
                            AppUtils.show("支付失败，试试其他支付方式");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Registered in a field initializer so that registration happens before the activity is
     * created, as the Activity Result API requires. The launcher is handed to the shop adapter,
     * and a RESULT_OK from whatever the adapter starts closes this screen.
     */
    ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        finish();
                    }
                }
            });
    /**
     * 0, 1 or more packages from the last logistics load. onClick uses it to open either a single
     * tracking page or the package list.
     */
    private int logisticsCount;
    private PetLogisticsInfo logistics;
    /**
     * Reads payInfo and wxApi when it runs, so it may start only after onWxPayInfoLoaded has
     * stored a non-null payInfo. The payment outcome is not returned here; it arrives later as a
     * WXPaySuccessEvent.
     */
    final Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq request = new PayReq();
            request.appId = payInfo.getAppId();
            request.partnerId = payInfo.getPartnerId();
            request.prepayId = payInfo.getPrepayId();
            request.nonceStr = payInfo.getNonceStr();
            request.timeStamp = payInfo.getTimeStamp();
            // Fixed package value carried by every request, unlike the other fields, which come
            // from the server-signed pay info.
            request.packageValue = "Sign=WXPay";
            request.sign = payInfo.getPaySign();
            wxApi.sendReq(request);
        }
    };
    private ProductOrderShopAdapter shopAdapter;

    /**
     * Hides the hint for a null gift. Gift type 2 shows the coupon value with a coupon suffix, and
     * type 3 shows the points with a points suffix. A null amount is formatted as 0.0, and any
     * other type makes the view visible but leaves its earlier text in place.
     */
    private void showCommentGift(final CommentGift gift) {
        if (gift != null) {
            txt_comment_money.setVisibility(View.VISIBLE);
            String hint = "";
            if (gift.getGiftType() == 2) {
                hint = getString(R.string.order_comment_gift_1,
                        FormatUtils.formatNumber(gift.getCouponValue() != null ? gift.getCouponValue().floatValue() : 0.0) + "元券");
                // The formatted string resource is rendered as HTML, so markup in the resource
                // styles the amount.
                txt_comment_money.setText(Html.fromHtml(hint, Html.FROM_HTML_MODE_LEGACY));
            } else if (gift.getGiftType() == 3) {
                hint = getString(R.string.order_comment_gift_1,
                        FormatUtils.formatNumber(gift.getPoint() != null ? gift.getPoint().floatValue() : 0.0) + "积分");
                txt_comment_money.setText(Html.fromHtml(hint, Html.FROM_HTML_MODE_LEGACY));
            }
        } else {
            txt_comment_money.setVisibility(View.GONE);
        }
    }

    /**
     * The shop list binds the order's goods rows: each product of the sub-order becomes one row,
     * refundable before shipping (state 2) and open to after-sales once shipped.
     */
    private static OrderMerchantGoods toMerchantGoods(ProductShop shop, int orderState) {
        OrderMerchantGoods merchant = new OrderMerchantGoods();
        merchant.setName(shop.getShopName());
        List<OrderMerchantGoods.GoodsInfo> items = new ArrayList<>();
        // A shop with a null product list still yields a merchant row, with an empty item list.
        if (shop.getProductInfoList() != null) {
            for (ShopProduct product : shop.getProductInfoList()) {
                OrderMerchantGoods.GoodsInfo item = new OrderMerchantGoods.GoodsInfo();
                item.goods = new GoodsDetails();
                item.goods.setId(product.getSpuId());
                item.goods.setName(product.getSpuName());
                item.sku = new GoodsSku();
                item.sku.setId(product.getSkuId());
                item.sku.setName(product.getSkuName());
                item.sku.setImage_url(product.getSkuImageUrl());
                // Prices are stored as plain String.valueOf text, for example 19.9 becomes "19.9";
                // only the line total below is forced to two decimals.
                item.sku.setSell_price(String.valueOf(product.getProductPrice()));
                item.sku.setOriginal_price(String.valueOf(product.getOriginalPrice()));
                item.quantity = product.getProductCount();
                item.can_after_sale = product.isShowRefundFlag();
                // Any state from 3 upward marks the row as shipped; states 1 and 2 mark it as not
                // shipped.
                item.shipping = orderState >= 3 ? 1 : 0;
                // Unit price times quantity, printed with two decimals in the English locale; for
                // example 19.9 × 3 gives "59.70".
                item.total_amount = String.format(Locale.ENGLISH, "%.2f", product.getProductPrice() * product.getProductCount());
                items.add(item);
            }
        }
        merchant.setItems_info(items);
        return merchant;
    }

    /**
     * Builds a new dialog on each tap with whatever medal cover and name are loaded. If
     * onMedalInfoLoaded answers later, it pushes the medal into this same giftDialog through
     * setMedal.
     */
    private void showGiftDialog(ProductOrderDetails orderDetails) {
        giftDialog = PaySuccessDialog.create(this, orderDetails, medalCover, medalName);
        giftDialog.setListener(dialog -> openMedalShopping(dialog)).buildDialog();
    }

    /**
     * The listener receives the chosen option as an int, which onPaymentTypeSelected turns into a
     * pay-info request.
     */
    private void showPaymentDialog() {
        payDialog = ChoiceDialog.with(this).setOnChoiceListener((d, order) -> onPaymentTypeSelected(d, order)).show();
    }

    /**
     * Confirming only sends the presenter request; the screen closes in onOrderConfirmResult once
     * the server reports success.
     */
    private void showReceiptDialog(String title, String content) {
        receiptDialog = ReceiptExplainDialog.create(this, title, content).setListener(d -> confirmReceipt(d)).buildDialog();
    }

    /**
     * Without WeChat installed, only a toast is shown and payRunnable never runs.
     */
    private void payWithWeChat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            new Thread(payRunnable).start();
        } else {
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * One dialog instance is reused, and its text and both listeners are set again on every call,
     * so each showing acts on the current orderDetails.
     */
    private void showCancelOrderDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CustomRoundDialog(this, 2);
        }
        cancelDialog.setContentText("确定要取消该订单吗？");
        cancelDialog.setContentGravity(Gravity.LEFT);
        cancelDialog.setConfirmButton("确认取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends the order number, the sub-order number and every product's SKU
                // id. When the shop is null or has no products, no request is sent, but the dialog
                // still closes.
                ProductShop shop = orderDetails.getShop();
                if (shop != null) {
                    List<ShopProduct> productInfos = shop.getProductInfoList();
                    if (productInfos != null && productInfos.size() > 0) {
                        List<Integer> productSkuIds = new ArrayList<>();
                        for (ShopProduct productInfo : productInfos) {
                            productSkuIds.add(productInfo.getSkuId());
                        }
                        presenter.cancelOrder(orderDetails.getOrderNo(), orderDetails.getSubOrderNo(), productSkuIds);
                    }
                }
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
     * Any running countdown is disposed first, so reloading the order never leaves two timers
     * writing to txtTime.
     */
    private void startCountdown(final long totalSeconds, String prefix, String suffix) {
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        // With no time left, the label is made invisible but keeps its space, and no timer starts,
        // so onComplete never fires for an order that has already expired.
        if (totalSeconds > 0) {
            txtTime.setVisibility(View.VISIBLE);
        } else {
            txtTime.setVisibility(View.INVISIBLE);
            return;
        }
        // Each tick shows totalSeconds minus latest between the prefix and the suffix. With 900
        // seconds and latest 1, formatCountdown receives 899; the value is clamped to 0 if latest
        // ever passes totalSeconds.
        countdownSubscription = CountdownTimer.start(totalSeconds, new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long latest) {
                if (totalSeconds - latest >= 0) {
                    txtTime.setText(prefix + FormatUtils.formatCountdown(totalSeconds - latest) + suffix);
                } else {
                    txtTime.setText(prefix + FormatUtils.formatCountdown(0L) + suffix);
                }
            }

            // When the payment window runs out, the screen closes and the order list is told to
            // refresh, since the server is expected to have closed the order.
            @Override
            public void onComplete() {
                finish();
                EventBus.getDefault().post(new RefreshGoodsOrderListEvent());
            }
        });
    }

    /**
     * Reused like cancelDialog. Deletion is keyed by the sub-order id, not the sub-order number,
     * and both delete buttons lead here.
     */
    private void showDeleteOrderDialog() {
        if (deleteDialog == null) {
            deleteDialog = new CustomRoundDialog(this, 2);
        }
        deleteDialog.setContentText("确定要删除订单吗？");
        deleteDialog.setContentGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteOrder(orderDetails.getSubOrderId());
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

    /**
     * Puts only subOrderNo into the intent, so initView reads orderNo as null and spuId and skuId
     * as 0 when the screen starts this way.
     */
    public static Intent newIntent(Context context, String subOrderNo) {
        Intent intent = new Intent(context, OrderDetailsProductActivity.class);
        intent.putExtra("subOrderNo", subOrderNo);
        return intent;
    }

    /**
     * Passes whatever medal onMedalInfoLoaded stored, which is still null if that response has not
     * arrived.
     */
    private void openMedalShopping(Dialog dialog) {
        startActivity(MedalShoppingActivity.createIntent(this, medal));
    }

    /**
     * Choice 0 closes the dialog. Choice 1 requests WeChat pay info and choice 2 requests Alipay
     * pay info, both for the current sub-order. Any other non-zero choice is stored in paymentType
     * but requests nothing, and the dialog stays open after choices 1 and 2.
     */
    private void onPaymentTypeSelected(Dialog dialog, int order) {
        if (order != 0) {
            paymentType = order;
            if (order == 1) {
                presenter.requestWxPayInfo(order, orderDetails.getSubOrderNo());
            } else if (order == 2) {
                presenter.requestAlipayInfo(order, orderDetails.getSubOrderNo());
            }
        } else {
            dialog.dismiss();
        }
    }

    private void confirmReceipt(Dialog dialog) {
        presenter.confirmReceipt(orderDetails.getSubOrderNo());
    }

    private void dismissRemindDialog(View v) {
        remindDialog.dismiss();
    }

    /**
     * Returns early until an order is loaded. The title-bar gift icon shows only when the order is
     * not awaiting payment and carries an advert. The order-info icon is hidden first and turned
     * back on only in states 3 and 7.
     */
    private void updateButtons() {
        if (orderDetails == null) {
            return;
        }
        txtOrderStatus.setText(orderDetails.getOrderStateStr());
        imgRight3.setVisibility(View.GONE);
        if (orderState != 1 && orderDetails.getAdvJson() != null) {
            imgRight1.setVisibility(View.VISIBLE);
        } else {
            imgRight1.setVisibility(View.GONE);
        }
        // Stops an earlier countdown before the state check, so a reload that moves the order out
        // of state 1 also ends the timer.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        rlPendingPayment.setVisibility(View.GONE);
        // Exactly one branch runs. State 1 shows the pay panel with its countdown. State 2 offers
        // a delivery reminder. State 3 offers customer service and receipt confirmation and loads
        // logistics.
        if (1 == orderState) {
            rlPendingPayment.setVisibility(View.VISIBLE);
            startCountdown(orderDetails.getCountdownPaymentSecond(), "剩余付款时间", "，超时未付款订单将自动关闭");
        } else if (2 == orderState) {
            txtRemindDelivery.setVisibility(View.VISIBLE);
        } else if (3 == orderState) {
            txtCustomer.setVisibility(View.VISIBLE);
            txtReceipt.setVisibility(View.VISIBLE);
            if (orderDetails.getGift() != null) {
                txt_comment_money.setVisibility(View.VISIBLE);
                txt_comment_money.setText("收货后评价有礼");
            } else {
                txt_comment_money.setVisibility(View.GONE);
            }
            imgRight3.setVisibility(View.VISIBLE);
            presenter.loadLogistics(orderDetails.getSubOrderNo(), 2);
        } else if (7 == orderState && !orderDetails.isCommented()) {
            llReceived.setVisibility(View.VISIBLE);
            imgRight3.setVisibility(View.VISIBLE);
            presenter.loadLogistics(orderDetails.getSubOrderNo(), 2);
            showCommentGift(orderDetails.getGift());
        } else if (4 != orderState) {
            txtDeleteOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the first medal of a successful response. Failures and empty lists are ignored
     * silently, which leaves the gift dialog without a medal.
     */
    @Override
    public void onMedalInfoLoaded(BaseResponse<List<MedalInfo>> responses) {
        if (responses.isSuccess()) {
            List<MedalInfo> medalInfos = responses.getData();
            if (medalInfos != null && medalInfos.size() > 0) {
                medal = medalInfos.get(0);
                medalCover = medal.getMedalCover();
                medalName = medal.getMedalName();
                // Covers the case where the gift dialog was opened before this response arrived.
                if (null != giftDialog) {
                    giftDialog.setMedal(medalCover, medalName);
                }
            }
        }
    }

    /**
     * Inflates a new view and dialog on every tap; only the latest one is kept in remindDialog,
     * which its confirm button and onDestroy dismiss.
     */
    public void showRemindDeliveryDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_remind_delivery, null);
        remindDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(0.8f).setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER).show(view);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        txtConfirm.setOnClickListener(v -> dismissRemindDialog(v));
    }

    /**
     * Success closes the screen and posts RefreshGoodsOrderListEvent so list screens reload;
     * failure leaves the screen open with the server's message.
     */
    @Override
    public void onOperationResult(BaseResponse responses) {
        if (responses.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent());
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    /**
     * Same pattern as onOperationResult: on success the deleted order's screen closes and the list
     * refreshes.
     */
    @Override
    public void onOrderDeleteResult(BaseResponse responses) {
        if (responses.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent());
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_product;
    }

    /**
     * Payment starts only when the first element of a successful response is non-null. An empty
     * list does nothing, and a failed response shows the server message.
     */
    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> responses) {
        if (responses.isSuccess()) {
            List<PetWxPayInfo> payInfos = responses.getData();
            if (payInfos != null && payInfos.size() > 0) {
                payInfo = payInfos.get(0);
                if (payInfo != null) {
                    payInfoReady = true;
                    payWithWeChat();
                }
            }
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    /**
     * The first string of the response is passed to the Alipay SDK unchanged as the order info.
     */
    @Override
    public void onAlipayInfoLoaded(BaseResponse<List<String>> responses) {
        if (responses.isSuccess()) {
            List<String> payInfos = responses.getData();
            if (payInfos != null && payInfos.size() > 0) {
                payInfoReady = true;
                payWithAlipay(payInfos.get(0));
            }
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    /**
     * A failed or empty response leaves the screen as it was, with no toast.
     */
    @Override
    public void onOrderDetailsLoaded(BaseResponse<List<ProductOrderDetails>> responses) {
        if (responses.isSuccess()) {
            List<ProductOrderDetails> orders = responses.getData();
            if (orders != null && orders.size() > 0) {
                orderDetails = orders.get(0);
                if (orderDetails != null) {
                    // orderState must be set here, before toMerchantGoods and updateButtons read
                    // it.
                    orderState = orderDetails.getOrderState();
                    orderNo = orderDetails.getOrderNo();
                    subOrderNo = orderDetails.getSubOrderNo();
                    ProductShop shop = orderDetails.getShop();
                    // The adapter always receives a one-element list, built from the order's
                    // single shop.
                    if (shop != null) {
                        shopAdapter.setSubOrderId(orderDetails.getSubOrderId());
                        List<OrderMerchantGoods> shopList = new ArrayList<>();
                        shopList.add(toMerchantGoods(shop, orderState));
                        shopAdapter.setNewData(shopList);
                    }
                    // Medal info is requested on every load, and onResume reloads, so the medal is
                    // fetched again each time the screen returns to the foreground.
                    presenter.loadMedalInfo(orderDetails.getSubOrderId());
                    updateButtons();
                    // A positive VIP discount takes precedence, and the coupon amount is then not
                    // shown at all. The coupon row is hidden only when neither value is positive.
                    if (orderDetails.getVipDiscount() != null && orderDetails.getVipDiscount() > 0) {
                        rlCoupon.setVisibility(View.VISIBLE);
                        txtCouponDesc.setText("会员卡折扣");
                        // The amount is joined as plain text, not through priceFormat, so its
                        // digits follow the value's own toString.
                        txtCoupon.setText("-\u00a5" + orderDetails.getVipDiscount());
                        txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                    } else {
                        if (orderDetails.getCouponAmount() != null && orderDetails.getCouponAmount() > 0) {
                            rlCoupon.setVisibility(View.VISIBLE);
                            txtCouponDesc.setText("优惠券");
                            txtCoupon.setText("-\u00a5" + orderDetails.getCouponAmount());
                            txtCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F00));
                        } else {
                            rlCoupon.setVisibility(View.GONE);
                        }
                    }
                    // A null or zero shipping price shows the free-shipping label.
                    if (orderDetails.getTransportPrice() != null && orderDetails.getTransportPrice() > 0) {
                        txtShippingPrice.setText("\u00a5" + orderDetails.getTransportPrice());
                    } else {
                        txtShippingPrice.setText("包邮");
                    }
                    // The amount shown to the buyer, printed through priceFormat, with null
                    // treated as 0, so it reads "0.00".
                    actualAmountText = priceFormat.format(orderDetails.getPrice() == null ?
                            0d : orderDetails.getPrice());
                    txtActuallyAmount.setText(actualAmountText);
                    if (1 == orderState) {
                        txtPriceDesc.setText("待付款：");
                    } else {
                        txtPriceDesc.setText("实付款：");
                    }
                    txtProductAmount.setText("\u00a5" + priceFormat.format(orderDetails.getProductSumPrice() == null ?
                            0d : orderDetails.getProductSumPrice()));
                    txtAddressName.setText(orderDetails.getReceiveName());
                    txtPhone.setText(orderDetails.getReceivePhone());
                    txtAddress.setText(orderDetails.getDetailAddress());
                    txtRemark.setText(orderDetails.getRemark());
                    txtOrderNo.setText("订单编号：" + orderDetails.getSubOrderNo());
                    // Payment method and payment time are revealed only when non-empty. Otherwise
                    // they keep whatever visibility the layout or an earlier load gave them.
                    if (!TextUtils.isEmpty(orderDetails.getPayWay())) {
                        txtPaymentMethod.setText("支付方式：" + orderDetails.getPayWay());
                        txtPaymentMethod.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(orderDetails.getOrderCreatedTime())) {
                        txtOrderTime.setText("下单时间：" + orderDetails.getOrderCreatedTime());
                    }
                    if (!TextUtils.isEmpty(orderDetails.getPaymentTime())) {
                        txtPaymentTime.setText("付款时间：" + orderDetails.getPaymentTime());
                        txtPaymentTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // A long press on the address card copies the receiver's name, phone and address as three
        // labelled lines. It does nothing until an order is loaded.
        rlOrderAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (orderDetails != null) {
                    AppUtils.copyText(OrderDetailsProductActivity.this,
                            "收货人:" + orderDetails.getReceiveName() +
                                    "\n手机号码:" + orderDetails.getReceivePhone() +
                                    "\n收货地址:" + orderDetails.getDetailAddress());
                }

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy; this activity's @Subscribe method for
        // WXPaySuccessEvent is part of what it receives.
        register(this);
        StatusBarUtil.setLightStatusBar(this, false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitlePadding(this, flTitle);

        imgBack.setImageResource(R.drawable.icon_back_white);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2E3138));
        imgRight1.setImageResource(R.drawable.icon_pay_gift);
        imgRight3.setImageResource(R.drawable.icon_order_info);

        imgRight2.setVisibility(View.VISIBLE);
        imgRight2.setImageResource(R.drawable.icon_customer_service);
        // subOrderNo from the intent is what onResume uses for the first load; later,
        // onOrderDetailsLoaded overwrites it with the server's value.
        subOrderNo = getIntent().getStringExtra("subOrderNo");
        orderNo = getIntent().getStringExtra("orderNo");
        spuId = getIntent().getIntExtra("spuId", 0);

        skuId = getIntent().getIntExtra("skuId", 0);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        // The adapter gets resultLauncher so that rows can start screens whose RESULT_OK closes
        // this order page.
        shopAdapter = new ProductOrderShopAdapter(this, 0, resultLauncher);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(shopAdapter);
    }

    /**
     * Records the package count first, so onClick always acts on the latest response. Zero
     * packages hide the card. One package shows the newest entry of its status flow. More than one
     * shows a split-parcel notice and hides the address line.
     */
    @Override
    public void onLogisticsLoaded(BaseResponse<List<PetLogisticsInfo>> responses) {
        if (responses.isSuccess()) {
            List<PetLogisticsInfo> logisticsInfos = responses.getData();
            logisticsCount = logisticsInfos == null ? 0 : logisticsInfos.size();
            if (logisticsCount == 0) {
                rlLogisticsInfo.setVisibility(View.GONE);
            } else if (logisticsCount == 1) {
                PetLogisticsInfo logisticsInfo = logisticsInfos.get(0);
                logistics = logisticsInfo;
                if (logisticsInfo != null) {
                    List<LogisticsInfo> logisticsStatusFlows = logisticsInfo.getLogisticsStatusFlows();
                    if (logisticsStatusFlows != null && logisticsStatusFlows.size() > 0) {
                        // The first element of the status flow is taken as the latest update shown
                        // on the card.
                        LogisticsInfo latestLogistics = logisticsStatusFlows.get(0);
                        if (latestLogistics != null) {
                            txtLogisticsStatus.setText(latestLogistics.getStatus());
                            txtLogisticsAddress.setText(latestLogistics.getContext());
                        }
                    }
                }
                rlLogisticsInfo.setVisibility(View.VISIBLE);
            } else if (logisticsCount > 1) {
                txtLogisticsStatus.setText("您的订单被分成多包裹发出");
                txtLogisticsAddress.setVisibility(View.GONE);
                rlLogisticsInfo.setVisibility(View.VISIBLE);
            }
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result
     * map is handed to the UI thread through handler as message 10000.
     */
    protected void payWithAlipay(final String orderInfo) {
        if (!AppInstallChecker.isAlipayInstalled(this)) {
            AppUtils.show("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.logWithTag("支付宝支付", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsProductActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 10000;
                msg.obj = result;
                // After onDestroy the handler's queue is cleared, so a result arriving late is
                // dropped instead of starting a new screen.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reached after showReceiptDialog's confirmation; on success the screen closes and the list
     * refreshes, as for other order actions.
     */
    @Override
    public void onOrderConfirmResult(BaseResponse responses) {
        if (responses.isSuccess()) {
            finish();
            EventBus.getDefault().post(new RefreshGoodsOrderListEvent());
        } else {
            AppUtils.show(responses.getMsg());
        }
    }

    @Override
    protected OrderDetailsProductPresenter createPresenter() {
        return new OrderDetailsProductPresenter(this);
    }

    /**
     * Several of these views appear only in certain states through updateButtons, so the handlers
     * for them mostly assume an order is loaded.
     */
    @OnClick({R.id.img_back, R.id.img_right_3, R.id.img_right_1, R.id.img_right_2, R.id.txt_payment,
            R.id.txt_remind_delivery, R.id.txt_cancel_order,
            R.id.txt_delete_order, R.id.txt_customer, R.id.txt_receipt, R.id.txt_comment,
            R.id.rl_logistics_info, R.id.txt_delete_received_order})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_3:
                // isNotFastClick drops rapid repeat taps, so one burst of taps opens one dialog or
                // advert.
                if (orderDetails != null && AppUtils.isNotFastClick()) {
                    showGiftDialog(orderDetails);
                }
                break;
            case R.id.img_right_1:
                // Only the first advert material's jump URL is opened; a null advert, an empty
                // list or a null material does nothing.
                if (orderDetails != null && AppUtils.isNotFastClick()) {
                    AdvertBanner advertBanner = orderDetails.getAdvJson();
                    if (advertBanner != null) {
                        List<AdvertBannerInfo> advertBannerInfos = advertBanner.getMaterials();
                        if (advertBannerInfos != null && advertBannerInfos.size() > 0) {
                            AdvertBannerInfo advertBannerInfo = advertBannerInfos.get(0);
                            if (advertBannerInfo != null) {
                                AdvertClickRouter.open(this, advertBannerInfo.getJumpUrl());
                            }
                        }
                    }
                }
                break;
            // Same as txt_customer: customer service opens only for a logged-in user; otherwise
            // the login screen is shown.
            case R.id.img_right_2:
                if (UserManager.isLoggedIn()) {
                    CustomerServiceUtils.open(this);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            // The appraisal screen gets the sub-order id, the number and the shop's full product
            // list.
            case R.id.txt_comment :
                if (orderDetails != null) {
                    ProductShop shop = orderDetails.getShop();
                    if (shop != null) {
                        intent = AppraiseActivity.createIntent(this, orderDetails.getSubOrderId(), subOrderNo,
                                shop.getProductInfoList());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.txt_payment:
                showPaymentDialog();
                break;
            case R.id.txt_remind_delivery:
                showRemindDeliveryDialog();
                break;
            case R.id.txt_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.txt_customer:
                if (UserManager.isLoggedIn()) {
                    CustomerServiceUtils.open(this);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.txt_receipt:
                showReceiptDialog("确认收货", "请收到商品确认无误后再确认收货。");
                break;
            case R.id.txt_delete_order:
            case R.id.txt_delete_received_order:
                showDeleteOrderDialog();
                break;
            // One package opens its tracking page directly from the cached flow. Several open the
            // package list by sub-order id. With no packages, the tap does nothing.
            case R.id.rl_logistics_info:
                if (orderDetails != null) {
                    if (logisticsCount == 1 && logistics != null) {
                        intent = LookLogisticsActivity.newIntent(this, logistics.getLogisticsStatusFlows(), logistics.getTrailUrl(), 2);
                        startActivity(intent);
                    } else if (logisticsCount > 1) {
                        intent = LogisticsPackActivity.getStartIntent(this, orderDetails.getSubOrderId());
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tears down everything that could still act on the screen: the EventBus subscription, pending
     * Alipay messages, the countdown whose onComplete would call finish, and every dialog that is
     * still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
        if (placeholderDialog != null) {
            placeholderDialog.dismiss();
            placeholderDialog = null;
        }
        if (remindDialog != null) {
            remindDialog.dismiss();
            remindDialog = null;
        }
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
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
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }
    }

    /**
     * Reloads the order each time the screen comes to the foreground, so returning from payment,
     * appraisal or logistics shows the current state and restarts the countdown from the server's
     * remaining seconds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadOrderDetails(subOrderNo);
    }

    /**
     * Delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Both conditions are needed: a success flag alone would also react to events not started
        // from this screen.
        if (event.isPaySuccess && payInfoReady) {
            startActivity(PaySuccessNewActivity.createIntent(this, subOrderNo, 2));
        }
    }
}
