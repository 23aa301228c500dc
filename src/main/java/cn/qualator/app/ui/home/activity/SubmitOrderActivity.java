/*
 * Runs the order confirmation and checkout screen for one pet. It shows the item, seller, shipping
 * and price from the PetDetails passed in the intent, picks a delivery address, and requires the
 * purchase agreement to be accepted before payment. Submitting opens a payment chooser: the choice
 * goes to the presenter's createOrder, onOrderCreated stores the order id and requests payOrder,
 * and onOrderPaid starts the Alipay or WeChat SDK on a background thread. Alipay results return
 * through alipayHandler on the main thread, and WeChat results return as a WXPaySuccessEvent while
 * a payment is in progress; both open a follow-up screen with orderId, set RESULT_OK and finish.
 * Addresses and the agreement text are loaded by the presenter and come back through the PayView
 * callbacks.
 */
package cn.qualator.app.ui.home.activity;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppInstallChecker;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.PaymentDialog;
import cn.qualator.app.dialog.ShoppingAgreementDialog;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreatePayOrder;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.model.bean.PetDetailsNew;
import cn.qualator.app.model.bean.PetSku;
import cn.qualator.app.model.bean.ProductActivityInfo;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.order.presenter.OrderPresenter;
import cn.qualator.app.ui.callback.PayView;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.utils.glide.GlideUtils;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity<OrderPresenter> implements PayView {
    @BindView(R.id.checkbox_protocol)
    CheckBox checkboxProtocol;
    @BindView(R.id.img_pet)
    RoundImageView imgPet;
    @BindView(R.id.img_shipping_method)
    ImageView imgShippingMethod;
    @BindView(R.id.rl_not_address)
    RoundRelativeLayout rlNotAddress;
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    @BindView(R.id.rl_shipping_price)
    RelativeLayout rlShippingPrice;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_seller_address)
    TextView txtSellerAddress;
    @BindView(R.id.txt_seller_name)
    TextView txtSellerName;
    @BindView(R.id.txt_shipping_method)
    TextView txtShippingMethod;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;


    /**
     * Read from the "order_details" extra in initView. It supplies the displayed prices and
     * shipping, and its id is sent to createOrder. It is null when the activity is started without
     * that extra, and then the summary views keep their layout defaults.
     */
    private PetDetails petDetails;

    /**
     * Rebuilt on each submit by showPayTypeDialog. Choosing to abandon dismisses it, and onDestroy
     * dismisses it and clears it.
     */
    private Dialog payDialog;

    /**
     * Always two decimals and at least one integer digit. English symbols keep the separator a dot
     * whatever the device locale, so 1200.5 prints "1200.50" and 0 prints "0.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private ShoppingAgreementDialog protocolDialog;

    /**
     * The last list from onAddressesLoaded. refreshAddress reconciles selectedAddress against it.
     */
    private List<Address> addressList;
    /**
     * The address whose id goes to createOrder. While it is null, the submit button stops with a
     * toast.
     */
    private Address selectedAddress;

    /**
     * onOrderPaid branches on this value. Any value other than 1 or 2 starts no payment.
     */
    private int payType;

    /**
     * Set to true just before either SDK is started. onWXPaySuccessEvent ignores events while it
     * is false, so a WeChat event that arrives before this screen has started a payment does
     * nothing.
     */
    private boolean paying = false;

    /**
     * Creates a new agreement dialog on every call and shows it at the bottom. The user's answer
     * is copied into checkboxProtocol, which is the gate that the submit button checks.
     */
    private void showProtocolDialog() {
        protocolDialog = new ShoppingAgreementDialog(this, "购宠协议");
        protocolDialog.showAtBottom(new ShoppingAgreementDialog.AgreementListener() {

            @Override
            public void onAgreementChoice(Dialog dialog, boolean argeed) {
                // Overwrites the checkbox either way, so declining unticks a box that was ticked
                // earlier.
                checkboxProtocol.setChecked(argeed);
            }
        });
    }

    /**
     * Reads wxPayInfo only when it runs, so wxPayInfo must be assigned before payWithWeChat starts
     * the thread, as onOrderPaid does. "Sign=WXPay" is the fixed package value the WeChat SDK
     * expects for app payments.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppid();
            req.partnerId = wxPayInfo.getPartnerid();
            req.prepayId = wxPayInfo.getPrepayid();
            req.nonceStr = wxPayInfo.getNoncestr();
            req.timeStamp = wxPayInfo.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = wxPayInfo.getSign();
            req.extData = wxPayInfo.toString();
            wxApi.sendReq(req);
        }
    };

    /**
     * Assigned in onOrderPaid from the first pay order's pay info.
     */
    private WeChatPayInfo wxPayInfo;
    /**
     * Created in initView and used by wxPayRunnable to send the payment request.
     */
    private IWXAPI wxApi;
    /**
     * Sends the request off the main thread. The outcome arrives later as a WXPaySuccessEvent.
     * When WeChat is missing, only a toast appears, and paying stays true as onOrderPaid set it.
     */
    private void payWithWeChat() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The result
     * map is posted to alipayHandler with what = SDK_PAY_FLAG, the only value handleMessage acts
     * on.
     */
    protected void payWithAlipay(String orderString) {
        // When Alipay is missing, only a toast is shown and no result message is ever posted.
        if (AppInstallChecker.isAlipayInstalled(this)) {
            LogUtils.printTagged("支付宝支付", orderString);
            Runnable alipayRunnable = new Runnable() {
                @Override
                public void run() {
                    //支付业务
                    PayTask alipay = new PayTask(SubmitOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderString, true);
                    //支付结果回调
                    Message message = new Message();
                    message.what = SDK_PAY_FLAG;
                    message.obj = result;
                    // The handler was created on the main thread, so posting to it moves
                    // startActivity and finish back onto that thread.
                    alipayHandler.sendMessage(message);
                }
            };
            Thread payThread = new Thread(alipayRunnable);
            payThread.start();
        } else {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
        }
    }


    private CustomRoundDialog cancelDialog;
    /**
     * Reuses one dialog but reinstalls both buttons on every call. "Abandon" closes the payment
     * chooser and this dialog; "continue" closes only this dialog, which leaves the chooser open.
     */
    private void showAbandonDialog() {
        if (cancelDialog == null)
            cancelDialog = new CustomRoundDialog(this, 2);
        cancelDialog.setTitleText("是否放弃本次付款？");
        cancelDialog.setTitleGravity(Gravity.LEFT);
        cancelDialog.setCancelButton("放弃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setConfirmButton("继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * The pet travels as a Serializable extra under "order_details", the key initView reads back.
     */
    public static Intent getStartIntent(Context context, PetDetails info) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("order_details", info);
        return intent;
    }

    /**
     * Entry from the activity screens (bargain, team buy), which hand over the newer pet record
     * with the chosen sku (and, for a multi-spec pet, its chosen child): it becomes the pet this
     * screen checks out, at the chosen sku's activity or sale price times num; the activity ids
     * ride along as extras.
     */
    public static Intent createIntent(Context context, PetDetailsNew pet, int num, PetSku sku, List<PetSku> children,
                                      String activityId, String ruleId) {
        // A multi-spec pet's first chosen child takes precedence over the top-level sku. With
        // neither, chosen is null and the price falls back to the pet's own sale price.
        PetSku chosen = children != null && !children.isEmpty() ? children.get(0) : sku;
        ProductActivityInfo activity = chosen == null ? null : chosen.getActivity();
        Float price = activity != null && activity.getActivityPrice() != null ? activity.getActivityPrice() : chosen == null ? null : chosen.getSalePrice();
        PetDetails info = new PetDetails();
        info.setId(pet.getSpuId());
        info.setTitle(pet.getSpuTitle());
        info.setDesc(pet.getSpuTitle());
        info.setPhotos(pet.getPictureUrls());
        info.setSend_address(pet.getCityName());
        // Example: an activity price of 99.5 and num 2 give 199.0. With no sku price and no pet
        // sale price, the result is 0 times num, which is 0.
        info.setPrice((price == null ? (pet.getSalePrice() == null ? 0 : pet.getSalePrice()) : price) * num);
        // Free postage maps to method 2, which initView shows without a fee row. Otherwise method
        // 1 shows the freight as a fee.
        info.setShipping_method(pet.isFreePostage() ? 2 : 1);
        info.setShipping_price(pet.getFreight() == null ? 0 : pet.getFreight());
        Intent intent = getStartIntent(context, info);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        return intent;
    }

    /**
     * Identical to createIntent, kept as a second entry point.
     */
    public static Intent newIntent(Context context, PetDetailsNew pet, int num, PetSku sku, List<PetSku> children,
                                   String activityId, String ruleId) {
        return createIntent(context, pet, num, sku, children, activityId, ruleId);
    }

    @Override
    protected OrderPresenter createPresenter() {
        // The presenter reports back through the PayView callbacks in this class.
        return new OrderPresenter(this);
    }

    /**
     * A position of 0 means the user backed out, which asks whether to abandon payment. Any other
     * value is stored in payType first, because onOrderCreated and onOrderPaid read the
     * field later (1 Alipay, 2 WeChat). No order is created without a selected address.
     */
    private void onPayTypeSelected(Dialog dialog, int payType) {
        if (payType == 0) {
            showAbandonDialog();
        } else {
            this.payType = payType;
            if (selectedAddress != null) {
                // Without a selected address, the choice only stores payType and nothing more
                // happens. The submit button already refuses to open the chooser in that case.
                presenter.createOrder(payType, petDetails.getId(), selectedAddress.getId());
            }
        }
    }

    /**
     * Keeps the current selection if its id is still in the list, swapping in the freshly loaded
     * object. With no prior selection, it takes the address flagged default, else the first entry.
     * Contact names longer than 9 characters are cut, so "ABCDEFGHIJK" shows as "ABCDEFGHI...".
     * The address line joins province, city, area and detail with no separators.
     */
    private void refreshAddress() {
        if (selectedAddress == null) {
            if (addressList != null && addressList.size() > 0) {
                for (Address address : addressList) {
                    if (address.isIs_default()) {
                        selectedAddress = address;
                        if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                            txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                        } else {
                            txtName.setText(selectedAddress.getContact());
                        }

                        txtPhone.setText(address.getMobile());
                        txtAddress.setText(address.getProvince_name() + address.getCity_name() + address.getArea_name() +
                                address.getDetail_address());
                        return;
                    }
                }
                // No address is flagged default, so the first one is used.
                selectedAddress = addressList.get(0);
                if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                    txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                } else {
                    txtName.setText(selectedAddress.getContact());
                }
                txtPhone.setText(selectedAddress.getMobile());
                txtAddress.setText(selectedAddress.getProvince_name() + selectedAddress.getCity_name() + selectedAddress.getArea_name() +
                        selectedAddress.getDetail_address());
            }
        } else {
            if (addressList != null && addressList.size() > 0) {
                for (Address address : addressList) {
                    // Matching is by id only, so an edited copy of the same address replaces the
                    // stale object.
                    if (address.getId() != selectedAddress.getId()) {
                        continue;
                    }
                    selectedAddress = address;
                    if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                        txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                    } else {
                        txtName.setText(selectedAddress.getContact());
                    }

                    txtPhone.setText(address.getMobile());
                    txtAddress.setText(address.getProvince_name() + address.getCity_name() + address.getArea_name() +
                            address.getDetail_address());
                    return;
                }
                // The previous selection is gone from the list, so the first entry is used, not
                // the default-flagged one.
                selectedAddress = addressList.get(0);
                if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                    txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
                } else {
                    txtName.setText(selectedAddress.getContact());
                }
                txtPhone.setText(selectedAddress.getMobile());
                txtAddress.setText(selectedAddress.getProvince_name() + selectedAddress.getCity_name() + selectedAddress.getArea_name() +
                        selectedAddress.getDetail_address());
            } else {
                // An empty or missing list clears the selection, so submitting then asks for an
                // address.
                selectedAddress = null;
            }
        }
    }

    private void showPayTypeDialog() {
        // Each submit builds a new chooser and overwrites payDialog. The selected position is
        // passed straight to onPayTypeSelected.
        payDialog = PaymentDialog.create(this).setListener((dialog, position) -> {
            onPayTypeSelected(dialog, position);
        }).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initData() {
        super.initData();
        // The agreement list comes back in onProtocolsLoaded, which fills protocolDialog.
        presenter.loadProtocol(3);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        // The API object that wxPayRunnable uses to send the payment request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        txtTitle.setText("确认订单");

        petDetails = (PetDetails) getIntent().getSerializableExtra("order_details");
        if (petDetails != null) {
            // Methods 1, 3 and 4 show the shipping fee row, and method 2 leaves it hidden. An
            // unknown method sets neither the label nor the icon.
            if (petDetails.getShipping_method() == 1) {
                //支付运费

                txtShippingMethod.setText("不包邮");
                imgShippingMethod.setImageResource(R.drawable.icon_freight);
                rlShippingPrice.setVisibility(View.VISIBLE);
                txtShippingPrice.setText(priceFormat.format(petDetails.getShipping_price()) + "元");
            } else if (petDetails.getShipping_method() == 2) {
                //不需要支付运费

                txtShippingMethod.setText("包邮");
                imgShippingMethod.setImageResource(R.drawable.icon_pick_up);
            } else if (petDetails.getShipping_method() == 3) {

                txtShippingMethod.setText("汽运");
                imgShippingMethod.setImageResource(R.drawable.icon_freight);
                rlShippingPrice.setVisibility(View.VISIBLE);
                txtShippingPrice.setText(priceFormat.format(petDetails.getShipping_price()) + "元");
            } else if (petDetails.getShipping_method() == 4) {

                txtShippingMethod.setText("空运");
                imgShippingMethod.setImageResource(R.drawable.icon_freight);
                rlShippingPrice.setVisibility(View.VISIBLE);
                txtShippingPrice.setText(priceFormat.format(petDetails.getShipping_price()) + "元");
            }
            UserInfo user_info = petDetails.getUser_info();
            if (user_info != null) {
                MerchantInfo merchantInfo = user_info.getMerchant_info();
                // A merchant with a positive id shows the merchant name. Otherwise the seller's
                // nickname is shown, and nothing is set when user info is missing.
                if (merchantInfo != null && merchantInfo.getId() > 0) {
                    txtSellerName.setText(merchantInfo.getMerchant_name());
                } else {
                    txtSellerName.setText(user_info.getNickname());
                }
            }
            txtSellerAddress.setText(petDetails.getSend_address());

            List<String> photos = petDetails.getPhotos();
            if (photos != null && photos.size() > 0) {
                // The first photo is preferred, then a snapshot of the video. With neither, the
                // image view keeps its placeholder.
                GlideUtils.loadImage(this, photos.size() > 0 ? photos.get(0) : "", imgPet, 0);
            } else if (!TextUtils.isEmpty(petDetails.getVideo())) {
                GlideUtils.loadVideoSnapshotIfUrl(this, petDetails.getVideo(), imgPet, 0);
            }
            txtDesc.setText(petDetails.getDesc());
            txtPrice.setText(priceFormat.format(petDetails.getPrice()));
            // The total always adds shipping_price, whatever the shipping method. For example,
            // 1500 plus 80 shows "1580.00".
            txtTotalPrice.setText(priceFormat.format(petDetails.getPrice() + petDetails.getShipping_price()));
        }

        // Paired with unregister(this) in onDestroy.
        register(this);

        // protocolDialog must exist before onProtocolsLoaded arrives, since that method calls
        // loadContent on it. The agreement pops up each time this screen opens.
        showProtocolDialog();
        protocolDialog.show();
    }

    public void onClick() {
    }

    @OnClick({R.id.rl_order_address, R.id.img_back, R.id.rl_not_address, R.id.txt_submit_order, R.id.rl_protocol, R.id.rl_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_not_address:
            case R.id.rl_order_address:
                // The chosen address comes back through addressLauncher.
                addressLauncher.launch(AddressManageActivity.createIntent(this, true, 1));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_details:
                if (petDetails != null) {
                    startActivity(PetDetailsActivity.createIntent(this, petDetails.getId()));
                }
                break;
            case R.id.rl_protocol:
                // Reopens the dialog created in initView without reloading its content.
                protocolDialog.show();
                break;
            case R.id.txt_submit_order:
                // The address check runs before the agreement check, so a user missing both sees
                // only the address toast.
                if (selectedAddress == null) {
                    AppUtils.showToast("请填写收货地址");
                    return;
                }
                if (checkboxProtocol.isChecked()) {
                    showPayTypeDialog();
                } else {
                    AppUtils.showToast("请同意《购宠服务协议》");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (protocolDialog != null) {
            protocolDialog = null;
        }
        unregister(this);
        // Drops any Alipay result still queued, so handleMessage cannot start screens or finish
        // after destruction.
        alipayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when nothing is selected, so an address just returned by addressLauncher,
        // which is delivered before onResume, is not replaced.
        if (selectedAddress == null) {
            presenter.loadAddresses(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Ignores WeChat events unless this screen started a payment.
        if (paying) {
            // Both targets receive the orderId stored by onOrderCreated. Success opens the
            // pay-success screen, and anything else opens the order details.
            startActivity(event.isPaySuccess ? PaySuccessActivity.newIntent(this, orderId) : OrderDetailsActivity.createIntent(this,
                    orderId));
            // RESULT_OK is set whether or not the payment succeeded.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The only message code alipayHandler handles. payWithAlipay posts with it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during field initialisation on the main thread, so its messages are handled there.
     */
    private Handler alipayHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // The status string read from the SDK result map decides which screen opens
                    // next.
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.print(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        startActivity(PaySuccessActivity.newIntent(SubmitOrderActivity.this, orderId));
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // This status opens order details with no toast, unlike the catch-all
                        // branch below.
                        startActivity(OrderDetailsActivity.createIntent(SubmitOrderActivity.this, orderId));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        AppUtils.showToast("支付失败，试试其他支付方式");
                        startActivity(OrderDetailsActivity.createIntent(SubmitOrderActivity.this, orderId));
                    }
                    // Every branch ends here, so the caller sees RESULT_OK and this screen closes
                    // even after a failure.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Set by onOrderCreated before the pay order is requested. Both the Alipay and WeChat result
     * paths read it to open the follow-up screen.
     */
    private int orderId;

    /**
     * The second presenter step. The first pay order carries an order string for Alipay or pay
     * info for WeChat. A failure shows the server message and leaves paying false, and empty data
     * does nothing.
     */
    @Override
    public void onOrderPaid(BaseResponse<List<CreatePayOrder>> response) {
        if (response.isSuccess()) {
            List<CreatePayOrder> payOrders = response.getData();
            if (payOrders != null && payOrders.size() > 0) {
                CreatePayOrder payOrder = payOrders.get(0);
                if (payOrder != null) {
                    if (payType == 1) {
                        // Set before the SDK call so the result path is armed by the time it
                        // fires.
                        paying = true;
                        payWithAlipay(payOrder.getOrder_string());
                    } else if (payType == 2) {
                        wxPayInfo = payOrder.getPay_info();
                        paying = true;
                        payWithWeChat();
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * The first presenter step. The first entry's id is saved for the result screens and then sent
     * to payOrder with the payType stored by onPayTypeSelected. A failure shows the server
     * message.
     */
    @Override
    public void onOrderCreated(BaseResponse<List<CreatePayOrder>> response) {
        if (response.isSuccess()) {
            List<CreatePayOrder> payOrders = response.getData();
            if (payOrders != null && payOrders.size() > 0) {
                CreatePayOrder payOrder = payOrders.get(0);
                if (payOrder != null) {
                    orderId = payOrder.getId();
                    presenter.payOrder(payType, payOrder.getId());
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity is started. A cancelled or data-less result leaves the current selection
     * unchanged.
     */
    ActivityResultLauncher addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // The picker returns the address as a Serializable extra under "address". It replaces
            // the selection directly, without refreshAddress.
            selectedAddress = (Address) result.getData().getSerializableExtra("address");
            rlOrderAddress.setVisibility(View.VISIBLE);
            rlNotAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(selectedAddress.getContact()) && selectedAddress.getContact().length() > 9) {
                txtName.setText(selectedAddress.getContact().substring(0, 9) + "...");
            } else {
                txtName.setText(selectedAddress.getContact());
            }

            txtPhone.setText(selectedAddress.getMobile());
            txtAddress.setText(selectedAddress.getProvince_name() + selectedAddress.getCity_name() + selectedAddress.getArea_name() +
                    selectedAddress.getDetail_address());
        }
    });

    /**
     * A failed response changes nothing. On success the panels switch between the address card and
     * the "no address" prompt, depending on whether any address exists.
     */
    @Override
    public void onAddressesLoaded(BaseResponse<List<Address>> response) {
        if (response.isSuccess()) {
            addressList = response.getData();
            if (addressList != null && addressList.size() > 0) {
                rlOrderAddress.setVisibility(View.VISIBLE);
                rlNotAddress.setVisibility(View.GONE);
            } else {
                rlOrderAddress.setVisibility(View.GONE);
                rlNotAddress.setVisibility(View.VISIBLE);
            }
            // Runs after the panels are set so the card's text matches the reconciled selection.
            refreshAddress();
        }
    }

    /**
     * Only the first entry of the loaded list is kept.
     */
    private ProtocolInfo protocolInfo;
    private String protocolContent;
    @Override
    public void onProtocolsLoaded(BaseResponse<List<ProtocolInfo>> response) {
        if (response.isSuccess()) {
            List<ProtocolInfo> protocolInfoList = response.getData();
            if (protocolInfoList != null && protocolInfoList.size() > 0) {
                protocolInfo = protocolInfoList.get(0);
                if (protocolInfo != null) {
                    protocolContent = protocolInfo.getContext();

                    // Relies on protocolDialog having been created in initView before this
                    // callback arrives.
                    protocolDialog.loadContent(protocolContent);
                }
            }
        }
    }
}
