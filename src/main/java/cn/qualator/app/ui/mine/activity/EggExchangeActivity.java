/*
 * Confirms an exchange order for the item passed in the starting intent. It fills in the price and
 * item details, picks a delivery address and creates the order through the presenter. When cash is
 * due, it pays through Alipay or WeChat Pay. The address comes from three places: the presenter's
 * list, fetched on resume; the address picker, launched for a result; or SameAddressEvent updates.
 * After an order is created, pay info is requested according to payType and the returned orderNo.
 * Alipay results come back on payHandler from a worker thread, and WeChat results arrive as
 * WXPaySuccessEvent. Success builds the success dialog, and failure opens order details for
 * orderNo.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;
import app.util.AppInstallChecker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ChoiceDialog;
import cn.qualator.app.dialog.ConfirmDialogBuilder;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.AddressInfo;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreateEggOrder;
import cn.qualator.app.model.bean.EggDetails;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.SameAddressEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ExchangePresenter;
import cn.qualator.app.ui.mvp.view.ExchangeView;
import cn.qualator.app.utils.glide.ImageLoader;

import com.alipay.sdk.app.PayTask;
import com.csdn.roundview.RoundRelativeLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明: 扭蛋兑换确认
 */
public class EggExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    @BindView(R.id.txt_egg_num)
    TextView txt_egg_num;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_goods_price)
    TextView txt_goods_price;
    @BindView(R.id.txt_all_num)
    TextView txt_all_num;
    @BindView(R.id.txt_all_price)
    TextView txt_all_price;//支付金额整数部分
    @BindView(R.id.txt_all_price_1)
    TextView txt_all_price_1;//支付金额小数部分
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;//是否付钱,false隐藏，true显示

    @BindView(R.id.ll_price)
    LinearLayout ll_price;

    /** 未选择地址时内容布局 */
    @BindView(R.id.rl_not_address)
    RoundRelativeLayout rlNotAddress;
    /** 选择地址后内容布局 */
    @BindView(R.id.rl_order_address)
    RoundRelativeLayout rlOrderAddress;
    /** 当前选择地址的收件人 */
    @BindView(R.id.txt_name)
    TextView txtName;
    /** 当前选择地址的收货人手机号 */
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    /** 当前选择地址的收货地址 */
    @BindView(R.id.txt_address)
    TextView txtAddress;

    /**
     * English symbols keep the decimal separator a dot, so initView can split on it. The pattern
     * prints at most two fraction digits and no trailing zeros, so 12.50 becomes "12.5" and 10.0
     * becomes "10".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /**
     * Read once from the intent in initView; if it is null the screen stays unfilled and the
     * confirm tap does nothing.
     */
    private EggDetails eggDetails;
    //地址列表
    private List<AddressInfo> addressList;
    //选择的地址
    private AddressInfo selectedAddress;

    /** 提交订单返回的订单编号 */
    private String orderNo;

    /**
     * Copied from eggDetails, passed to the success dialog and used by navigateAfterDialog to
     * choose the screen opened after success.
     */
    private int spuType;
    /**
     * The first picture URL, shown in img and handed to the success dialog; it stays null when the
     * item has no pictures.
     */
    private String imageUrl;
    /**
     * The cash amount due, with null read as 0. Any value above 0 sends confirmation through the
     * payment-method dialog instead of ordering at once.
     */
    private float paidPrice;

    /** 支付方式，1支付宝，2微信 */
    private int payType;

    /**
     * Kept so onDestroy can dismiss whichever dialog is still open.
     */
    private Dialog payDialog;
    private Dialog successDialog;

    /**
     * Builds the starting intent; EggDetails travels as a Serializable extra under the key that
     * initView reads back.
     */
    public static Intent newIntent(Context context, EggDetails eggDetails) {
        Intent intent = new Intent(context, EggExchangeActivity.class);
        intent.putExtra("eggDetails", eggDetails);
        return intent;
    }

    @OnClick({R.id.img_back, R.id.txt_confirm,
            R.id.rl_not_address, R.id.rl_order_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_not_address:
            case R.id.rl_order_address:
                //选择地址
                Intent addressIntent = AddressManageActivity.createIntent(this, true, 2);
                addressLauncher.launch(addressIntent);
                break;
            case R.id.txt_confirm:
                //提交订单兑换
                if(!AppUtils.isClickAllowed()) {
                    return;
                }
                // An order needs both the item and a delivery address; without either, the tap is
                // ignored.
                if(eggDetails == null || selectedAddress == null) {
                    return;
                }
                // Paid items first go through payment-method selection, which then creates the
                // order; free items are ordered at once with quantity 1.
                if (paidPrice > 0f) {
                    showPayDialog();
                } else {
                    presenter.createOrder(eggDetails.getSpuId(), 1, selectedAddress.getAddressId());
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_egg_exchange;
    }

    @Override
    public void initView() {
        super.initView();
        txt_title.setText("确认订单");
        //注册EventBus
        register(this);
        // Created here so that wxPayRunnable can send its request through it later.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        eggDetails = (EggDetails) getIntent().getSerializableExtra("eggDetails");
        if(eggDetails != null) {
            spuType = eggDetails.getSpuType();
            paidPrice = (eggDetails.getPaidPrice() == null) ? 0f : eggDetails.getPaidPrice();
            // Above 0, both price areas are shown. Otherwise the money row leaves the layout,
            // while ll_price is hidden but keeps its space.
            if(paidPrice > 0) {
                //显示付钱布局
                rl_money.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.VISIBLE);
            } else {
                //隐藏付钱布局
                rl_money.setVisibility(View.GONE);
                ll_price.setVisibility(View.INVISIBLE);
            }
            // The formatted amount is split at the dot into whole and fraction parts, so 12.5
            // gives "12" and ".5". An amount of 10 has no dot, so the array has one element, only
            // txt_all_price is set and txt_all_price_1 keeps its layout text.
            String payMoney = priceFormat.format(paidPrice);
            txt_price.setText("¥" + payMoney);
            if(!TextUtils.isEmpty(payMoney)) {
                String[] array = payMoney.split("\\.");
                if (array != null && array.length > 1) {
                    txt_all_price.setText(array[0]);
                    if (payMoney.contains(".")) {
                        txt_all_price_1.setText("." + array[1]);
                    } else {
                        txt_all_price_1.setText("");
                    }
                } else {
                    txt_all_price.setText(payMoney);
                }
            }
            // The deduction amount is shown in two places.
            txt_egg_num.setText(eggDetails.getDeductionPrice() + "");
            txt_all_num.setText(eggDetails.getDeductionPrice() + "");
            List<String> pictureUrls = eggDetails.getPictureUrls();
            if(pictureUrls != null && pictureUrls.size() > 0) {
                imageUrl = pictureUrls.get(0);
                ImageLoader.loadImage(this, imageUrl, img, 0);
            }

            txt_desc.setText(eggDetails.getSpuTitle());
            // A null original price is shown as ¥0.
            txt_goods_price.setText("¥" + priceFormat.format((eggDetails.getOriginalPrice() == null) ? 0f : eggDetails.getOriginalPrice()));
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        unregister(this);

        // Drops a pending Alipay result, so handleMessage cannot open screens or dialogs after the
        // activity is destroyed.
        payHandler.removeCallbacksAndMessages(null);
        // Open dialogs are dismissed so their windows do not outlive the activity.
        if(successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        if(payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume while no address is chosen. Once one is set, only the picker
        // and SameAddressEvent change it.
        if(selectedAddress == null) {
            //查询地址列表
            presenter.getAddressList(2);
        }
    }

    /** 地址被修改或删除 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSameAddressEvent(SameAddressEvent event) {
        if(event != null) {
            AddressInfo tempAddress = event.addressInfo;

            // Only events about the selected address matter. A deletion clears the selection and
            // refetches the list so applyAddressList picks another; an edit swaps in the new data.
            if (this.selectedAddress != null && tempAddress != null && this.selectedAddress.getAddressId() == tempAddress.getAddressId()) {
                if (event.isDelete) {
                    //当前选中的删除了
                    selectedAddress = null;
                    presenter.getAddressList(2);
                } else {
                    //更新地址信息
                    selectedAddress = tempAddress;
                    refreshAddressView();
                }
            }
        }
    }

    @Override
    public void onAddressList(BaseResponse<List<AddressInfo>> addresses) {
        // A failed response is ignored, which leaves the address layouts unchanged.
        if(addresses.isSuccess()) {
            //地址列表
            this.addressList = addresses.getData();
            //提交到UI
            applyAddressList();
        }
    }

    /**
     * 地址处理
     */
    private void applyAddressList() {
        // 选择地址处理，如果没有地址信息则显示添加地址布局，否则显示默认地址
        if (null != addressList && addressList.size() > 0) {
            // The first address flagged as default wins; if none is flagged, the first in the list
            // is used. A null or empty list leaves selectedAddress as it was.
            for (AddressInfo addressInfo : addressList) {
                if (addressInfo.isDefaulted()) {
                    //设置默认地址为选中的地址
                    selectedAddress = addressInfo;
                    break;
                }
            }
            if (null == selectedAddress) {
                //从地址列表中选择第一个地址
                selectedAddress = addressList.get(0);
            }
            // 更新最终选中的地址信息
            refreshAddressView();
        }
        //设置不同布局
        if (selectedAddress != null && selectedAddress.getAddressId() > 0) {
            rlOrderAddress.setVisibility(View.VISIBLE);
            rlNotAddress.setVisibility(View.GONE);
        } else {
            // Reached when there is no selection or its id is 0 or below, so the add-address
            // layout is shown instead.
            rlOrderAddress.setVisibility(View.GONE);
            rlNotAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置下单的地址信息
     */
    private void refreshAddressView() {
        if (null != selectedAddress) {
            // Names longer than 9 characters are cut to 9 plus "...", so an 11-letter name shows
            // its first 9 letters and then the ellipsis.
            if(!TextUtils.isEmpty(selectedAddress.getContactPerson()) && selectedAddress.getContactPerson().length() > 9) {
                txtName.setText(selectedAddress.getContactPerson().substring(0, 9) + "...");
            } else {
                txtName.setText(selectedAddress.getContactPerson());
            }
            txtPhone.setText(selectedAddress.getTelephone());
            // Province, city, area and detail are joined with no separator between them.
            txtAddress.setText(selectedAddress.getProvinceName()
                    + selectedAddress.getCityName()
                    + selectedAddress.getAreaName()
                    + selectedAddress.getDetailAddress());
        }
    }

    /** 显示提交成功对话框 */
    private void showSuccessDialog() {
        // Built after each successful order; confirming it calls navigateAfterDialog.
        successDialog = ConfirmDialogBuilder.create(this, spuType, imageUrl)
                .setOnConfirmListener((dialog) -> {
                    //对话框点击回调
                    navigateAfterDialog(dialog);
                })
                .build();
    }

    // 地址选择回调
    ActivityResultLauncher addressLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            // Registered as a field initializer, so registration happens before the activity
            // starts, as the Activity Result API requires.
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                // A cancelled result, or one without data, keeps the current address.
                if (data != null && result.getResultCode() == Activity.RESULT_OK) {

                    Address picked = (Address) data.getSerializableExtra("address");
                    // The picker returns an Address, which is converted to AddressInfo. A missing
                    // extra clears the selection and brings back the add-address layout.
                    selectedAddress = picked == null ? null : AddressInfo.from(picked);
                    if(selectedAddress != null) {
                        rlOrderAddress.setVisibility(View.VISIBLE);
                        rlNotAddress.setVisibility(View.GONE);
                    } else {
                        rlOrderAddress.setVisibility(View.GONE);
                        rlNotAddress.setVisibility(View.VISIBLE);
                    }
                    // 更新最终选中的地址信息
                    refreshAddressView();
                }
            }
        });

    /** 显示支付方式选择对话框 */
    private void showPayDialog() {
        // The listener receives the chosen index, and handleDialogChoice treats 0 as cancel.
        payDialog = ChoiceDialog.with(this)
                .setOnChoiceListener((dialog, choice) -> {
                    handleDialogChoice(dialog, choice);
                })
                .show();
    }

    /** 对话框点击选择 */
    private void handleDialogChoice(Dialog dialog, int choice) {
        // Any nonzero choice is stored as payType before the order is created; onOrderCreated then
        // acts only on 1 or 2.
        if(choice == 0){
            //取消
            dialog.dismiss();
        } else {
            payType = choice;
            // 提交订单
            if(selectedAddress != null && eggDetails != null)
                presenter.createOrder(eggDetails.getSpuId(), 1, selectedAddress.getAddressId());
        }
    }

    /** 对话框点击回调 */
    private void navigateAfterDialog(Dialog dialog) {
        Intent intent;
        // Chooses the target by spuType: 3 and 4 each open their own screen, and every other type
        // opens order details for orderNo.
        if (spuType == 3) {
            //跳转到优惠券页面
            intent = CouponActivity.createCouponIntent(this);
        } else if (spuType == 4) {
            //跳转到我的积分页面
            intent = IntegralActivity.createIntent(this);
        } else {
            //跳转到扭蛋订单详情页面
            intent = EggOrderDetailsActivity.newIntent(this, orderNo);
        }
        startActivity(intent);
    }

    @Override
    public void onOrderCreated(BaseResponse<List<CreateEggOrder>> orders) {
        // Only the first created order is used; its number is kept for the pay-info request and
        // the details screen.
        if(orders.isSuccess()) {
            List<CreateEggOrder> orderList = orders.getData();
            if(orderList != null && orderList.size() > 0) {
                CreateEggOrder createEggOrder = orderList.get(0);
                if (createEggOrder != null) {
                    //创建订单成功
                    orderNo = createEggOrder.getOrderNo();
                    // When money is due, pay info is requested using the payType set in
                    // handleDialogChoice; free orders go straight to the success dialog.
                    if (paidPrice > 0f) {
                        if (payType == 1) {
                            //支付宝支付
                            presenter.getAlipayInfo(payType, createEggOrder.getOrderNo());
                        } else if (payType == 2) {
                            //微信支付
                            presenter.getWxPayInfo(payType, createEggOrder.getOrderNo());
                        }
                    } else {
                        showSuccessDialog();
                    }
                }
            }
        } else {
            // On failure, the server's message is shown.
            AppUtils.show(orders.getMsg());
        }
    }

    @Override
    public void onAlipayInfo(BaseResponse<List<String>> alipay) {
        if(alipay.isSuccess()) {
            List<String> strings = alipay.getData();
            if ( strings != null && strings.size() > 0) {
                String payInfo = strings.get(0);
                // Marks that this screen launched a payment, so onWXPaySuccessEvent stops ignoring
                // events.
                hasPayRequest = true;
                //调用支付接口，唤起支付宝
                payByAlipay(payInfo);
            }
        } else {
            AppUtils.show(alipay.getMsg());
        }
    }

    /** 发起支付宝支付 */
    protected void payByAlipay(String payInfo) {
        //验证支付宝是否安装
        if(!AppInstallChecker.isAlipayInstalled(this)){
            //没检测到手机安装了支付宝
            AppUtils.show("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.logWithTag("支付宝支付", payInfo);
        // The Alipay SDK's payV2 must not run on the main thread, so it runs on a new thread. Its
        // result map is posted to payHandler with what set to 100, to be handled on the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask payTask = new PayTask(EggExchangeActivity.this);
                //调用支付接口，获取支付结果，true：返回处理过的结果
                Map<String, String> result = payTask.payV2(payInfo, true);

                Message message = new Message();
                message.what = 100;
                message.obj = result;
                payHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //订阅微信支付成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Events are ignored until this screen has launched a payment, since the event bus may
        // deliver ones it did not start.
        if(hasPayRequest) {
            if(event.isPaySuccess) {
                showSuccessDialog();
                setResult(Activity.RESULT_OK);
            } else {
                Intent orderDetails = EggOrderDetailsActivity.newIntent(this, orderNo);
                startActivity(orderDetails);
            }
        }
    }

    /**
     * Stays false until a pay-info response starts a payment.
     */
    private boolean hasPayRequest = false;

    @Override
    public void onWxPayInfo(BaseResponse<List<PetWxPayInfo>> petWxPayInfo) {
        if(petWxPayInfo.isSuccess()) {
            List<PetWxPayInfo> wxPayInfoList = petWxPayInfo.getData();
            if(wxPayInfoList != null && wxPayInfoList.size() > 0) {
                // Stored in a field because wxPayRunnable reads it on another thread.
                wxPayInfo = wxPayInfoList.get(0);
                if(wxPayInfo != null) {
                    hasPayRequest = true;
                    payWithWechat();
                }
            }

        } else {
            AppUtils.show(petWxPayInfo.getMsg());
        }
    }

    private PetWxPayInfo wxPayInfo;
    private IWXAPI wxApi;

    /** 微信支付 */
    private void payWithWechat() {
        // Without WeChat installed, only a notice is shown and no request is sent.
        if(AppInstallChecker.isWeChatInstalled(this)) {
            Thread thread = new Thread(wxPayRunnable);
            thread.start();
        } else {
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Copies the server-signed fields into a PayReq, with packageValue fixed. The outcome comes
     * back as WXPaySuccessEvent, not here.
     */
    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run(){
            PayReq request = new PayReq();
            request.appId = wxPayInfo.getAppId();//appId在微信开放平台上申请得来的
            request.partnerId = wxPayInfo.getPartnerId();//商家向财付通申请的商家id
            request.prepayId = wxPayInfo.getPrepayId();//预支付订单
            request.nonceStr = wxPayInfo.getNonceStr();//随机串，防重发
            request.timeStamp = wxPayInfo.getTimeStamp();//时间戳，防重发
            request.packageValue = "Sign=WXPay";//商家根据财付通文档填写的数据和签名
            request.sign = wxPayInfo.getPaySign();//商家根据提示参数，生成签名
            //发起微信支付请求
            wxApi.sendReq(request);
        }
    };

    /**
     * Created during construction on the main thread, so messages from the Alipay worker thread
     * are handled there.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 100) {//支付宝支付完成
                // The map is the payV2 result posted by payRunnable.
                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                @SuppressWarnings("unused")
                String resultInfo = payResult.getResult();	// 同步返回需要验证的信息

                String resultStatus = payResult.getResultStatus();
                LogUtils.logMessage(resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showSuccessDialog();
                    setResult(Activity.RESULT_OK);
                } else {
                    // "6001"用户中途取消，不提示
                    if (!TextUtils.equals(resultStatus, "6001")) {
                        AppUtils.show("支付失败，试试其他支付方式");
                    }

                    // Any status other than the success code, including a cancel, opens order
                    // details for orderNo. It also sets RESULT_OK and closes this screen.
                    Intent orderDetails = EggOrderDetailsActivity.newIntent(EggExchangeActivity.this, orderNo);
                    startActivity(orderDetails);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    };

    @Override
    protected ExchangePresenter createPresenter() {
        return new ExchangePresenter(this);
    }
}
