/*
 * Drives the sign-up and payment screen for one activity: it loads a list of activity entries,
 * creates an order when the register button is tapped, and then either goes straight to the
 * success screen or opens a payment dialog with a countdown to the payment deadline. The presenter
 * answers through the onActivityListLoaded, onOrderCreated and pay-info callbacks. orderNo, set by
 * onOrderCreated, is shared by the pay dialog, both payment paths and the success screen. A WeChat
 * payment finishes through an EventBus event; an Alipay payment finishes through a background
 * thread whose result comes back on payHandler.
 */
package cn.qualator.app.ui.home.activity;

import app.util.AppInstallChecker;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PayDialog;
import cn.qualator.app.model.bean.ActivityInfo;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.PetWxPayInfo;
import cn.qualator.app.model.event.RefreshFunctionOrderListEvent;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.FunctionInfoAdapter;
import cn.qualator.app.ui.mvp.presenter.FunctionRegisterPresenter;
import cn.qualator.app.ui.mvp.view.FunctionRegisterView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.alipay.sdk.app.PayTask;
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

/**
 * 报名信息
 */
public class FunctionRegisterActivity extends BaseActivity<FunctionRegisterPresenter> implements FunctionRegisterView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_all_price)
    TextView txtAllPrice;


    private String activityId;

    private FunctionInfoAdapter adapter;
    /**
     * The pattern keeps at least one integer digit and exactly two decimals, so 12.5 prints
     * "12.50" and 0 prints "0.00". The English symbols keep '.' as the separator whatever the
     * device locale.
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private List<ActivityInfo> activityList;
    /**
     * Always the first entry of the loaded list; its isActivityType flag decides in onOrderCreated
     * whether payment is skipped.
     */
    private ActivityInfo selectedActivity;
    /**
     * Empty until onOrderCreated succeeds; once it is set, the register button reopens the payment
     * dialog instead of creating another order.
     */
    private String orderNo;
    private PayDialog payDialog;
    private Disposable countdownDisposable;
    private long countdownSecond;

    /**
     * Any running timer is disposed first, so at most one countdown drives the dialog. With
     * seconds of zero or less no new timer starts, and the dialog gets no countdown updates.
     */
    private void startCountdown(long seconds) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (seconds > 0) {
            countdownDisposable = CountdownTimer.start(seconds, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(final long millisFuture) {
                    // The shown value is seconds minus the tick value, floored at zero. With
                    // seconds 900 and a tick of 100 the dialog gets formatMillis(800); with a tick
                    // of 950 it gets formatMillis(0).
                    if (seconds - millisFuture >= 0) {
                        if (payDialog != null) {
                            payDialog.setCountdownText(FormatUtils.formatMillis(seconds - millisFuture));
                        }
                    } else {
                        if (payDialog != null) {
                            payDialog.setCountdownText(FormatUtils.formatMillis(0L));
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // When the timer completes, subscribers are told to refresh their order list
                    // and this screen closes.
                    EventBus.getDefault().post(new RefreshFunctionOrderListEvent());
                    finish();
                }
            });
        }
    }

    /**
     * The extra key must match the one initView reads.
     */
    public static Intent createIntent(Context context, String activityId) {
        Intent intent = new Intent(context, FunctionRegisterActivity.class);
        intent.putExtra("activityId", activityId);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_register;
    }

    @Override
    public void onWxPayInfoLoaded(BaseResponse<List<PetWxPayInfo>> response) {
        // Only the first payment info is used. It is stored in wxPayInfo because wxPayRunnable
        // reads it from there. An empty list does nothing; a failed response shows the server
        // message.
        if (response.isSuccess()) {
            List<PetWxPayInfo> wxWxPayInfos = response.getData();
            if (wxWxPayInfos != null && wxWxPayInfos.size() > 0) {
                wxPayInfo = wxWxPayInfos.get(0);
                if (wxPayInfo != null) {
                    //微信支付请求
                    startWxPay();
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    private void onPayTypeSelected(Dialog dialog, int payType) {
        // The codes come from PayDialog's choice listener: 1 requests WeChat parameters and 2
        // requests an Alipay order string, both for the current orderNo. Any other code does
        // nothing.
        if (payType == 1) {
            //微信支付
            presenter.requestWxPay(payType, orderNo);
        } else if (payType == 2) {
            presenter.requestAlipay(payType, orderNo);
        }
    }

    @Override
    public void onAlipayOrderLoaded(BaseResponse<List<String>> response) {
        if (response.isSuccess()) {
            List<String> orderInfos = response.getData();
            if (orderInfos != null && orderInfos.size() > 0) {
                //支付宝发起支付
                startAlipay(orderInfos.get(0));
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    /**
     * The handler is created with the activity on the main thread, so messages posted from the
     * Alipay worker thread are handled there, where starting activities and showing toasts is
     * allowed.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Map<String, String> response = (Map<String, String>) msg.obj;
                AlipayResult result = new AlipayResult(response);
                result.getResult();
                String resultStatus = result.getResultStatus();
                // Status "9000" opens the success screen for orderNo, and "6001" closes the screen
                // without a message. Any other status shows a failure toast. Every branch ends in
                // finish().
                if (TextUtils.equals(resultStatus, "9000")) {
                    startActivity(FunctionRegisterSuccessActivity.createIntent(FunctionRegisterActivity.this, orderNo));
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.show("支付失败，试试其他支付方式");
                }
                finish();
            }
        }
    };


    @Override
    public void onActivityListLoaded(BaseResponse<List<ActivityInfo>> response) {
        // A failed or empty response leaves the list and the price unchanged.
        if (response.isSuccess()) {
            activityList = response.getData();
            if (activityList != null && activityList.size() > 0) {
                selectedActivity = activityList.get(0);
                adapter.setNewData(activityList);
                if (selectedActivity != null) {
                    // The total is the first entry's payMoney, and a null amount shows as ¥0.00.
                    // The pay dialog later copies this text as its amount.
                    txtAllPrice.setText("¥" + priceFormat.format(selectedActivity.getPayMoney() == null ? 0 :
                            selectedActivity.getPayMoney().doubleValue()));
                }
            }
        }
    }

    private PetWxPayInfo wxPayInfo;
    private IWXAPI wxApi;

    private void startWxPay() {
        if (AppInstallChecker.isWxInstalled(this)) {
            // The request is sent from a new thread running wxPayRunnable. It relies on wxPayInfo
            // having been set just before and on wxApi having been created in initView.
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    final Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayReq req = new PayReq();
            req.appId = wxPayInfo.getAppId(); //应用APPID
            req.partnerId = wxPayInfo.getPartnerId(); //商户号
            req.prepayId = wxPayInfo.getPrepayId(); //支付交易会话ID
            req.nonceStr = wxPayInfo.getNonceStr();// 随机字符串
            req.timeStamp = wxPayInfo.getTimeStamp(); //UNIX时间戳
            req.packageValue = "Sign=WXPay"; //固定值Sign=WXPay
            req.sign = wxPayInfo.getPaySign();//签名
            wxApi.sendReq(req);
        }
    };

    protected void startAlipay(final String orderInfo) {
        LogUtils.log("支付宝支付", orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FunctionRegisterActivity.this);
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs off the
                // main thread. The result map goes to payHandler with what set to 1, the only code
                // the handler acts on.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.requestActivityList(activityId);
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("报名信息");
        // Paired with unregister in onDestroy; this registration is what lets onWXPaySuccessEvent
        // receive events.
        register(this);
        activityId = getIntent().getStringExtra("activityId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 10, 10));
        adapter = new FunctionInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    }


    @Override
    protected FunctionRegisterPresenter createPresenter() {
        return new FunctionRegisterPresenter(this);
    }

    @Override
    public void onOrderCreated(BaseResponse<List<ActivityOrder>> response) {
        if (response.isSuccess()) {
            List<ActivityOrder> orderList = response.getData();
            if (orderList != null && orderList.size() > 0) {
                ActivityOrder order = orderList.get(0);
                if (order != null) {
                    orderNo = order.getOrderNo();
                    // Entries whose isActivityType is true skip payment and go straight to the
                    // success screen. Otherwise the order's payment deadline in seconds starts the
                    // countdown and the pay dialog opens.
                    if (selectedActivity != null && selectedActivity.isActivityType()) {
                        startActivity(FunctionRegisterSuccessActivity.createIntent(this, orderNo));
                        finish();
                    } else {
                        countdownSecond = order.getCountdownPaymentSecond();
                        startCountdown(countdownSecond);
                        showPayDialog();
                    }
                }
            }
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    private void showPayDialog() {
        // Dismissing the previous dialog stops repeated taps from stacking dialogs. The new dialog
        // takes its amount from the text currently in txtAllPrice.
        if (payDialog != null) {
            payDialog.dismiss();
        }
        payDialog = PayDialog.create(this, txtAllPrice.getText().toString());
        payDialog.setOnChoiceListener((dialog, code) -> {
            onPayTypeSelected(dialog, code);
        }).show();
    }

    @OnClick({R.id.img_back, R.id.txt_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_register:
                // When the user is not logged in, the tap does nothing here.
                if (AppUtils.isLoggedIn()) {
                    if (!TextUtils.isEmpty(orderNo)) {
                        showPayDialog();
                    } else {
                        presenter.requestOrder(activityId);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister(this);
        // The dialog is dismissed and the timer disposed so neither outlives the screen. Without
        // the dispose, onComplete could still post the refresh event and call finish after
        // destruction.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        // Delivered on the main thread. Events whose isPaySuccess is false are ignored, and the
        // screen stays open.
        if (event.isPaySuccess) {
            startActivity(FunctionRegisterSuccessActivity.createIntent(this, orderNo));
            finish();
        }
    }

}
