/*
 * Confirms an order for a points-priced item. It shows the item passed in the intent and, for
 * category 1 items, loads or lets the user pick a delivery address. After the user confirms, it
 * asks the presenter to create the exchange order. The presenter answers through onAddressList,
 * onOrderCreated, onWxPayInfo and onAlipayInfo. An order with no money due goes straight to its
 * details screen; otherwise payType, set from the pay-choice dialog, picks WeChat Pay or Alipay.
 * The fields address, payType and orderNo carry state between these callbacks, and either payment
 * outcome ends the screen with RESULT_OK.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AnalyticsParams;
import app.util.AppInstallChecker;
import app.util.FormatUtils;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.bean.ScoreGoods;
import cn.qualator.app.model.event.SameAddressEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ExchangeOrderPresenter;
import cn.qualator.app.ui.mvp.view.ExchangeOrderView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：积分商品确认订单
 */
public class ExchangeOrderActivity extends BaseActivity<ExchangeOrderPresenter> implements ExchangeOrderView {
    /**
     * The goods travel under the "scoreGoods" extra, which initView reads back with
     * getSerializableExtra, so both places must use the same key.
     */
    public static Intent createIntent(Context context, ScoreGoods goods) {
        Intent intent = new Intent(context, ExchangeOrderActivity.class);
        intent.putExtra("scoreGoods", goods);
        return intent;
    }
    /**
     * These view fields are filled by ExchangeOrderActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and unbind sets them back to null.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.rl_not_address)
    RoundRelativeLayout rlNotAddress;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;

    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;

    @BindView(R.id.txt_product_amount)
    TextView txtProductAmount;
    @BindView(R.id.txt_shipping_method)
    TextView txtShippingMethod;
    @BindView(R.id.txt_total_quantity)
    TextView txtTotalQuantity;
    @BindView(R.id.txt_total_amount)
    TextView txtTotalAmount;

    @BindView(R.id.img_product)
    RoundImageView imgProduct;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_norm)
    TextView txtNorm;
    @BindView(R.id.txt_quantity)
    TextView txtQuantity;

    @BindView(R.id.txt_submit_order)
    TextView txt_submit_order;

    /**
     * Holds the last successful address list from the presenter; applyAddressList chooses from it.
     */
    private List<AddressInfo> addressList;
    /**
     * Holds the chosen delivery address. Null means none is chosen yet: onResume then fetches the
     * list, and submitting a category 1 item is blocked.
     */
    private AddressInfo address;
    /**
     * Holds the item from the intent. If the extra is missing, initView fills nothing and the
     * submit button does nothing.
     */
    private ScoreGoods goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy, so the @Subscribe methods receive events only while
        // the screen is alive.
        register(this);
        txtTitle.setText("确认订单");
        goods = (ScoreGoods) getIntent().getSerializableExtra("scoreGoods");
        if(goods != null){
            ImageLoader.load(this, goods.getDefaultPictureUrl(), imgProduct,0);
            txtDesc.setText(goods.getSpuTitle());
            txtQuantity.setText("x 1");
            // A positive SaleAmount means cash is due on top of points. The price then shows both
            // parts and the button reads "去支付". A SaleAmount of 0 takes the else branch, which
            // shows points only and "提交订单".
            if(goods.getSaleAmount() > 0){
                txtProductAmount.setText(FormatUtils.format(goods.getSalePrice()) + "积分+" + FormatUtils.format(goods.getSaleAmount()) + "元");
                txt_submit_order.setText("去支付");
            }else{
                txtProductAmount.setText(FormatUtils.format(goods.getSalePrice()) + "积分");
                txt_submit_order.setText("提交订单");
            }
            txtTotalQuantity.setText("共1件");
            if(goods.getSaleAmount() > 0){
                txtTotalAmount.setText(FormatUtils.format(goods.getSalePrice()) + "积分+" + FormatUtils.format(goods.getSaleAmount()) + "元");
            }else{
                txtTotalAmount.setText(FormatUtils.format(goods.getSalePrice()) + "积分");
            }
            // The WeChat API handle is created only when goods is present; wxPayRunnable sends the
            // payment request through it later.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind after super.onCreate so the layout is already set; the binding fills the view
        // fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void onAddressList(BaseResponse<List<AddressInfo>> baseResponse) {
        // A failed address response is ignored silently here, while onOrderCreated shows the
        // server message instead.
        if(baseResponse.isSuccess()){
            addressList = baseResponse.getData();
            applyAddressList();
        }
    }

    /**
     * Prefers the first address flagged default, and otherwise falls back to the first entry. With
     * [A, B(default)] it picks B. With [A, B] and no default, it picks A, unless an address was
     * already set, which then stays. An empty or null list leaves address untouched and only sets
     * the panels. An address id of 0 or less counts as no address.
     */
    private void applyAddressList() {
        if(addressList != null && addressList.size() > 0){
            for(AddressInfo addressInfo : addressList){
                if(addressInfo.isDefaulted()){
                    address = addressInfo;
                    break;
                }
            }
            if(address == null){
                address = addressList.get(0);
            }
            refreshAddress();
        }
        if(address == null || address.getAddressId() <= 0){
            rlOrderAddress.setVisibility(View.GONE);
            rlNotAddress.setVisibility(View.VISIBLE);
        }else{
            rlOrderAddress.setVisibility(View.VISIBLE);
            rlNotAddress.setVisibility(View.GONE);
        }
    }

    private void refreshAddress() {
        if(address != null){
            // Contact names longer than 9 characters are cut to 9 and followed by "...". A
            // 12-character name shows its first 9 characters plus "...". Empty or null names pass
            // through unchanged.
            txtName.setText(TextUtils.isEmpty(address.getContactPerson()) || address.getContactPerson().length() <= 9 ? address.getContactPerson() : address.getContactPerson().substring(0, 9) + "...");
            txtPhone.setText(address.getTelephone());
            // The province, city, area and detail strings are joined with no separator.
            txtAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getDetailAddress());
        }
    }

    @Override
    public void onOrderCreated(BaseResponse<List<ScoreExchangeSuccess>> baseResponse) {
        if(baseResponse.isSuccess()){
            List<ScoreExchangeSuccess> scoreExchangeSuccessList = baseResponse.getData();
            if(scoreExchangeSuccessList != null && scoreExchangeSuccessList.size() > 0){
                ScoreExchangeSuccess scoreExchangeSuccess = scoreExchangeSuccessList.get(0);
                if(scoreExchangeSuccess != null){
                    orderNo = scoreExchangeSuccess.getOrderNo();
                    // A null or non-positive money value means nothing is left to pay, so the
                    // details screen opens at once. Otherwise payType 1 requests WeChat Pay data
                    // and payType 2 requests Alipay data; any other payType requests neither.
                    if(scoreExchangeSuccess.getMoney() == null || scoreExchangeSuccess.getMoney() <= 0){
                        startActivity(ExchangeOrderDetailsActivity.createIntent(this, scoreExchangeSuccess.getOrderNo()));
                        setResult(RESULT_OK);
                        finish();
                    }else if(payType == 1){
                        presenter.requestWxPay(payType, orderNo);
                    }else if(payType == 2){
                        presenter.requestAlipay(payType, orderNo);
                    }
                    // The analytics event also fires for free orders, because finish() only
                    // schedules the close and the method continues.
                    reportExchangeSuccess(scoreExchangeSuccess.getId());
                }
            }
        }else{
            AppUtils.show(baseResponse.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister(this);
        // Dropping queued messages keeps a late Alipay result from starting screens after this
        // activity is destroyed.
        if(payHandler !=null){
            payHandler.removeCallbacksAndMessages(null);
        }

        // Dismissing the dialogs here keeps their windows from outliving the activity.
        if(confirmDialog != null){
            confirmDialog.dismiss();
            confirmDialog =null;
        }
        if(choiceDialog != null){
            choiceDialog.dismiss();
            choiceDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only category 1 items need a delivery address. The list is fetched only while address is
        // null, so an address picked in AddressManageActivity is not replaced on return. Other
        // categories hide the address card.
        if(goods != null && goods.getCategory() == 1){
            if(address == null){
                presenter.getAddressList(2);
            }
        }else{
            rlOrderAddress.setVisibility(View.GONE);
        }
    }

    private CustomRoundDialog confirmDialog;
    /**
     * The dialog instance is reused across clicks, but its text and buttons are set again each
     * time from the current goods.
     */
    private void showConfirmDialog(){
        if(confirmDialog == null){
            confirmDialog = new CustomRoundDialog(this, 2);
        }
        confirmDialog.setTitleGravity(1);
        if(goods.getSaleAmount() > 0){
            confirmDialog.setContentText("是否确认消耗" + FormatUtils.format(goods.getSalePrice()) + "积分+" + FormatUtils.format(goods.getSaleAmount()) + "元");
        }else{
            confirmDialog.setContentText("是否确认消耗" + FormatUtils.format(goods.getSalePrice()) + "积分");
        }
        confirmDialog.setContentGravity(Gravity.LEFT);
        confirmDialog.setButtonGravity(Gravity.LEFT);
        confirmDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        confirmDialog.setConfirmButton("确认兑换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A category 1 item with cash due first shows the pay-method choice. A category 1
                // item without cash is exchanged at once with the address id as a string. Other
                // categories send a null address.
                if(goods.getCategory() == 1){
                    if(goods.getSaleAmount() > 0){//有支付金额，弹出支付框
                        showPayChoiceDialog();
                    }else{
                        // address is non-null here because the submit handler blocks category 1
                        // items without an address.
                        presenter.exchange(goods.getSpuId(), 1, address.getAddressId() + "", "");
                    }
                }else{
                    presenter.exchange(goods.getSpuId(), 1, null, "");
                }
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.color_888888));
        confirmDialog.setCancelButton("取消兑换", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Kept as a field so onDestroy can dismiss it.
     */
    private Dialog choiceDialog;
    private void showPayChoiceDialog(){
        choiceDialog = ChoiceDialog.with(this)
                .setOnChoiceListener(( dialog, checkedItem)->{
                    onPayTypeChosen(dialog, checkedItem);
                }).show();
    }
    /**
     * Stays 0 until a pay method is chosen; onOrderCreated maps 1 to WeChat Pay and 2 to Alipay.
     */
    private int payType;
    private void onPayTypeChosen(Dialog dialog, int checkedItem){
        // A checked item of 0 just closes the dialog. Any other value is stored as payType and
        // creates the order with the chosen address; the dialog stays open in that case.
        if(checkedItem != 0){
            payType = checkedItem;
            presenter.exchange(goods.getSpuId(), 1, "" + address.getAddressId(), "");
        }else{
            dialog.dismiss();
        }
    }

    @OnClick({R.id.img_back, R.id.rl_not_address, R.id.rl_order_address, R.id.txt_submit_order})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back://返回
                finish();
                break;

            case R.id.rl_not_address:
            case R.id.rl_order_address:
                // Both address panels open the address manager, and its result returns through
                // addressLauncher.
                addressLauncher.launch(AddressManageActivity.createIntent(this, true, 2));
                break;

            case R.id.txt_submit_order://提交订单
                if(goods != null){
                    // A category 1 item cannot be confirmed without a delivery address; other
                    // categories skip this check.
                    if(goods.getCategory() == 1 && address == null){
                        AppUtils.show("请填写收货地址");
                        return;
                    }
                    showConfirmDialog();
                }
                break;
        }
    }

    /**
     * Set in onOrderCreated and read by the Alipay handler and the WeChat event handler.
     */
    private String orderNo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSameAddressEvent(SameAddressEvent event){
        if(event != null){
            AddressInfo addressValue = event.addressInfo;
            // Reacts only when the event concerns the address currently chosen, matched by id. A
            // delete clears it and refetches, so applyAddressList picks a new one. An edit swaps
            // in the new data and redraws it.
            if(address != null && addressValue != null && address.getAddressId() == addressValue.getAddressId()){
                if(event.isDelete){
                    address = null;
                    presenter.getAddressList(2);
                }else{
                    address = addressValue;
                    refreshAddress();
                }
            }
        }
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancel or a missing data intent leaves the current address as it was. An OK result
            // without an "address" extra clears the address and shows the empty panel.
            if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                Address picked = (Address) result.getData().getSerializableExtra("address");
                address = picked == null ? null : AddressInfo.from(picked);
                if(address != null){
                    rlOrderAddress.setVisibility(View.VISIBLE);
                    rlNotAddress.setVisibility(View.GONE);
                } else {
                    rlOrderAddress.setVisibility(View.GONE);
                    rlNotAddress.setVisibility(View.VISIBLE);
                }
                refreshAddress();
            }
        }
    });

    /**
     * Holds the first entry of the WeChat Pay response; wxPayRunnable copies its fields into the
     * request.
     */
    private PetWxPayInfo wxPayInfo;
    private IWXAPI wxApi;

    @Override
    public void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> baseResponse) {
        if(baseResponse.isSuccess()){
            List<PetWxPayInfo> wxPayList = baseResponse.getData();
            if(wxPayList != null && wxPayList.size() > 0){
                wxPayInfo = wxPayList.get(0);
                if(wxPayInfo != null){
                    // Setting this flag lets onWXPaySuccessEvent act, so pay events arriving
                    // before this screen starts a WeChat payment do not close it.
                    this.wxPayReady = true;
                    payWithWeChat();
                }
            }
        }else{
            AppUtils.show(baseResponse.getMsg());
        }
    }

    private boolean wxPayReady = false;

    private void payWithWeChat() {
        // Without the app installed, a message is shown and no request is sent.
        if(AppInstallChecker.isWeChatInstalled(this)){
            Thread payThread = new Thread(wxPayRunnable);
            payThread.start();
        }else{
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Copies the server's prepay fields into a PayReq. packageValue is the fixed value the WeChat
     * SDK uses for app payments. After sendReq, the outcome comes back as a WXPaySuccessEvent.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq payReq = new PayReq();
            payReq.appId = wxPayInfo.getAppId();
            payReq.partnerId = wxPayInfo.getPartnerId();
            payReq.prepayId = wxPayInfo.getPrepayId();
            payReq.nonceStr = wxPayInfo.getNonceStr();
            payReq.timeStamp = wxPayInfo.getTimeStamp();
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = wxPayInfo.getPaySign();
            wxApi.sendReq(payReq);
        }
    };

    @Override
    public void onAlipayInfo(BaseResponse<List<String>> baseResponse) {
        if(baseResponse.isSuccess()){
            List<String> dataList = baseResponse.getData();
            if(dataList != null && dataList.size() > 0){
                payWithAlipay(dataList.get(0));
            }
        }else{
            AppUtils.show(baseResponse.getMsg());
        }
    }

    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread. Its result map is
     * posted to payHandler with what = 1 to get back to the main thread.
     */
    protected void payWithAlipay(String orderInfo) {
        if(AppInstallChecker.isAlipayInstalled(this)){
            LogUtils.info("支付宝支付", orderInfo);
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ExchangeOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            AppUtils.show("您未安装支付宝，请安装支付宝");
        }
    }

    /**
     * A status of "9000" opens the payment success screen; any other status opens the order
     * details. Both paths set RESULT_OK and finish, so the caller sees RESULT_OK whatever the
     * payment result was.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                alipayResult.getResult();
                String resultStatus = alipayResult.getResultStatus();
                LogUtils.debug(resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivity(PaySuccessNewActivity.createIntent(ExchangeOrderActivity.this, orderNo, 6));
                } else{
                    startActivity(ExchangeOrderDetailsActivity.createIntent(ExchangeOrderActivity.this, orderNo));
                }
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event){
        if(wxPayReady){
            if(event.isPaySuccess){
                startActivity(PaySuccessNewActivity.createIntent(ExchangeOrderActivity.this, orderNo,6));
            }else{
                startActivity(ExchangeOrderDetailsActivity.createIntent(ExchangeOrderActivity.this, orderNo));
            }
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected ExchangeOrderPresenter createPresenter() {
        return new ExchangeOrderPresenter(this);
    }


    /**
     * Sends the order id to MobclickAgent under the event key, after AnalyticsParams.toMap turns
     * the JSON object into the map the call takes.
     */
    private void reportExchangeSuccess(int orderId){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", orderId);

        MobclickAgent.onEventObject(this, "score.goods.exchange.success", AnalyticsParams.toMap(jsonObject));
    }
}
