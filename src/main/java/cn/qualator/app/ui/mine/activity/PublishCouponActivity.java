/*
 * Lets the user pick one of the listed publishing coupons and pay for it with Alipay or WeChat.
 * initData loads the coupon choices into the list, while onResume and pull-to-refresh reload the
 * user record whose public ticket count fills txtNum. Confirm requires the agreement check and a
 * selected row, then opens a bottom pay dialog; choosing a method and paying asks the presenter to
 * create an order. From returned order data, the Alipay path runs on a worker thread and reports
 * through payHandler, while the WeChat path sends a request and learns the outcome from an event.
 * Either success reloads the coupon list.
 */
package cn.qualator.app.ui.mine.activity;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;
import app.util.AppInstallChecker;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreateCouponOrder;
import cn.qualator.app.model.bean.PublishCoupon;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.CouponOrderPresenter;
import cn.qualator.app.ui.mine.adapter.PublishCouponAdapter;
import cn.qualator.app.ui.view.CouponOrderView;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.LogUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the CouponOrderView handed to the presenter in createPresenter, so the presenter's
 * results come back through the show methods below.
 */
public class PublishCouponActivity extends BaseActivity<CouponOrderPresenter> implements CouponOrderView{

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;

    @BindView(R.id.img_check)
    ImageView imgCheck;

    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    @BindView(R.id.txt_num)
    TextView txtNum;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView and read by initListener and the pay dialog, so initView must run before
     * initListener.
     */
    private PublishCouponAdapter adapter;

    /**
     * Mirrors the agreement check image and starts false, so confirm is refused until the user
     * taps the check.
     */
    private boolean agreed = false;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PublishCouponActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_coupon;
    }

    @Override
    protected CouponOrderPresenter createPresenter() {
        return new CouponOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending Alipay results so handleMessage never calls the presenter after the screen
        // is destroyed.
        payHandler.removeCallbacksAndMessages(null);
        unregister(this);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the user record again each time the screen returns to the front, for example
        // after paying in another app.
        presenter.loadUserList();
    }

    @Override
    public void initData() {
        super.initData();
        // The coupon choices load once here; later reloads happen only after a reported payment
        // success.
        presenter.loadPublishedCoupons();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // Refresh reloads only the user record, and showUsers stops the refresh indicator.
                presenter.loadUserList();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the coupon image change the selection; the confirm step treats a
                // negative index as no selection.
                if (view.getId() == R.id.img_coupon) {
                    PublishCouponActivity.this.adapter.setSelectedPosition(position);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        register(this);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);
        // The wxApi made here is the one wxPayRunnable sends the pay request through.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        txtTitle.setText("发布券");
        txtRightTitle.setText("明细");
        txtRightTitle.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        // Made after the layout manager is set; initListener later attaches its child-click
        // listener.
        adapter = new PublishCouponAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void showCouponOrders(BaseResponse<List<CreateCouponOrder>> response) {
        // payType is the method chosen in the pay dialog, 1 for Alipay and 2 for WeChat, and any
        // other value starts nothing. Only the first order is used; a null or empty list does
        // nothing and shows no message.
        if (response.isSuccess()) {
            List<CreateCouponOrder> orderList = response.getData();
            if (orderList != null && orderList.size() > 0) {
                CreateCouponOrder order = orderList.get(0);
                if (order != null) {
                    if (payType == 1) {
                        // Set before the payment starts so that a later WeChat result event is
                        // acted upon.
                        waitingForPayResult = true;
                        startAlipayPay(order.getOrder_string());
                    }
                    else if (payType == 2) {
                        // Stored in a field because wxPayRunnable reads it on its own thread.
                        payInfo = order.getPay_info();
                        waitingForPayResult = true;
                        startWeChatPay();
                    }
                }
            }
        }
        else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showCouponOrderResult(BaseResponse<List<CreateCouponOrder>> response) {
        if (response.isSuccess()) {
            List<CreateCouponOrder> orderList = response.getData();
            if (orderList != null && orderList.size() > 0) {
                CreateCouponOrder order = orderList.get(0);
                if (order != null) {
                    // Forwards the order's id and pay method to the presenter; payment itself is
                    // started only from showCouponOrders.
                    presenter.createCouponOrder(order.getId(), order.getPay_method());
                }
            }
        }
        else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showPublishCoupons(BaseResponse<List<PublishCoupon>> response) {
        if (response.isSuccess()) {
            List<PublishCoupon> couponList = response.getData();
            // A failed response leaves the list unchanged and shows no message.
            adapter.setNewData(couponList);
        }
    }

    @Override
    public void showUsers(BaseResponse<List<UserBean>> response) {
        // Called before the success check so the pull-to-refresh indicator stops whatever the
        // outcome.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<UserBean> userList = response.getData();
            if (userList != null && userList.size() > 0) {
                UserBean user = userList.get(0);
                // Only the first user is shown; an empty or null list keeps the previous count.
                txtNum.setText(user.getPublic_tickets() + "");
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_right_title, R.id.img_check,  R.id.txt_user_agreement, R.id.txt_confirm})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                intent = PublishCouponDetailsActivity.newIntent(this);
                startActivity(intent);
                break;
            case R.id.img_check:
                // Icon and flag change together so the picture always matches agreed.
                if (agreed) {
                    imgCheck.setImageResource(R.drawable.icon_uncheck);
                    agreed = false;
                }
                else {
                    imgCheck.setImageResource(R.drawable.icon_check);
                    agreed = true;
                }
                break;
            case R.id.txt_user_agreement:
                intent = WebProtocolActivity.createIntent(this, 0, 11);
                startActivity(intent);
                break;
            case R.id.txt_confirm:
                // Agreement is checked first, then the selected row; a negative index means
                // nothing is selected.
                if (!agreed) {
                    AppUtils.showToast("请阅读并同意《购买协议》");
                }
                else {
                    if (adapter != null) {
                        int selectedPosition = adapter.getSelectedPosition();
                        if (selectedPosition < 0) {
                            AppUtils.showToast("请选择购买发布券");
                        }
                        else {
                            showPayDialog();
                        }
                    }
                }
                break;
        }
    }

    private Dialog payDialog;

    private int payType;

    private PublishCoupon selectedCoupon;

    /**
     * Prints at most two decimals with no grouping and always a dot, whatever the device locale.
     * For example, 12.5 shows as 12.5, 10.0 as 10 and 3.456 as 3.46.
     */
    private NumberFormat priceFormat = new DecimalFormat("########.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public void showPayDialog() {

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_pay, null);
        // Each call inflates and shows a fresh dialog and replaces payDialog, which onDestroy
        // dismisses.
        payDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(1f).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(dialogView);
        final ImageView imgCancel = dialogView.findViewById(R.id.img_cancel);
        final TextView txtAmount = dialogView.findViewById(R.id.txt_amount);
        final ImageView imgAlipay = dialogView.findViewById(R.id.img_alipay);
        final ImageView imgWeChat = dialogView.findViewById(R.id.img_wechat);
        final TextView txtPay = dialogView.findViewById(R.id.txt_pay);
        if (adapter != null) {
            // The coupon is captured when the dialog opens, so the order uses this row even if the
            // selection changes later.
            selectedCoupon = adapter.getItem(adapter.getSelectedPosition());
            txtAmount.setText(priceFormat.format(selectedCoupon.getPrice()));
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPayDialog(view);
            }
        });

        // Reset on every opening, so a method must be chosen again; onPayClick refuses 0.
        payType = 0;
        imgAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAlipay(imgAlipay, imgWeChat, view);
            }
        });

        imgWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeChat(imgAlipay, imgWeChat, view);
            }
        });

        txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPayClick(view);
            }
        });
    }

    private void dismissPayDialog(View view) {
        payDialog.dismiss();
    }

    /**
     * Marks Alipay as chosen by setting payType to 1, the value showCouponOrders routes to
     * startAlipayPay.
     */
    private void selectAlipay(ImageView imgAlipay, ImageView imgWeChat, View view) {
        imgAlipay.setImageResource(R.drawable.icon_hook);
        imgWeChat.setImageResource(R.drawable.icon_unhook);
        payType = 1;
    }

    /**
     * Marks WeChat as chosen by setting payType to 2, the value showCouponOrders routes to
     * startWeChatPay.
     */
    private void selectWeChat(ImageView imgAlipay, ImageView imgWeChat, View view) {
        imgAlipay.setImageResource(R.drawable.icon_unhook);
        imgWeChat.setImageResource(R.drawable.icon_hook);
        payType = 2;
    }

    private void onPayClick(View view) {
        if (payType == 0) {
            AppUtils.showToast("请选择支付方式");
        }

        else {
            if (selectedCoupon != null) {
                // The dialog closes before the order request is sent, so the same dialog cannot
                // send a second one.
                payDialog.dismiss();
                presenter.createSkuOrder(payType, selectedCoupon.getId());
            }
        }
    }

    /**
     * Message code used by payRunnable to hand the Alipay result map back to payHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is being built, so handleMessage runs on the main thread where
     * the presenter calls and toasts are made.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and AlipayResult reads the status from
                    // it.
                    AlipayResult result = new AlipayResult((Map<String, String>)msg.obj);
                    result.getResult();
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success only reloads the coupon list here.
                        presenter.loadPublishedCoupons();
                    } else {
                        AppUtils.showToast("支付失败，试试其他支付方式");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    protected void startAlipayPay(String orderInfo) {

        // Returns with a message before any thread starts when Alipay is not installed.
        if (!AppInstallChecker.isAlipayInstalled(this)) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        final String orderString = orderInfo;
        LogUtils.log("支付宝支付", orderString);
        // payV2 runs on a new thread rather than the UI thread, and its result is posted to
        // payHandler instead of touching views from there. The true argument lets the SDK show its
        // own loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PublishCouponActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private WeChatPayInfo payInfo;
    private IWXAPI wxApi;
    /**
     * Set when a payment starts; onWXPaySuccessEvent ignores events while it is false.
     */
    private boolean waitingForPayResult = false;
    private void startWeChatPay() {
        // The request is sent from a new thread only when WeChat is installed; otherwise the user
        // sees a message.
        if (AppInstallChecker.isWeChatInstalled(this)) {
            new Thread(wxPayRunnable).start();
        }
        else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    /**
     * Builds the WeChat pay request field by field from payInfo, which showCouponOrders sets just
     * before this runs. packageValue is a fixed string rather than a value from the order.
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
     * Delivered on the main thread. Only a success, and only while a payment was started, reloads
     * the coupon list; a failure shows nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (waitingForPayResult) {
            if (event.isPaySuccess) {
                presenter.loadPublishedCoupons();
            }
        }
    }
}
