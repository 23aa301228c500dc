/*
 * Checkout screen that pays for an existing order through Alipay or WeChat Pay. It reads the order
 * id, amount and remaining time from its launch intent, starts a countdown and lets the user pick
 * a method. Submitting asks GoodsOrderPresenter to create the payment, and onOrdersCreated then
 * passes the returned order string to PayTask on a worker thread, or fills a PayReq for the WeChat
 * API. Alipay results come back through alipayHandler on the main thread, while WeChat outcomes
 * arrive as a WXPaySuccessEvent; both paths end in the success dialog. onDestroy tears down the
 * dialogs, the countdown and pending handler messages.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.AppInstallChecker;
import app.util.AppUtils;
import app.util.CountdownTimer;
import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.AlipayResult;
import cn.qualator.app.model.bean.CreateGoodsOrder;
import cn.qualator.app.model.bean.WeChatPayInfo;
import cn.qualator.app.model.event.WXPaySuccessEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.activity.PetOrderActivity;
import cn.qualator.app.ui.mvp.presenter.GoodsOrderPresenter;
import cn.qualator.app.ui.mvp.view.OrderCreateView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OrderCreateView so the presenter can call onOrdersCreated with the payment data once
 * the order request returns.
 */
public class PayActivity extends BaseActivity<GoodsOrderPresenter> implements OrderCreateView {

    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * A new dialog is built by each showPaySuccessDialog call. goHome and goOrderList dismiss it,
     * and onDestroy dismisses it and clears the field.
     */
    private Dialog successDialog;
    //1支付宝 2微信,默认支付宝
    private int payType = 1;
    private int orderId;
    /**
     * Remaining payment time taken from the intent and passed unchanged to startCountdown. It is 0
     * when the extra is missing, which hides the timer label.
     */
    private long countdown;
    private CustomRoundDialog cancelDialog;
    /**
     * Set only in onOrdersCreated, just before an SDK is launched, and never reset.
     * onWXPaySuccessEvent ignores events until it is set, so an event that arrives before this
     * screen has started a payment opens no dialog.
     */
    private boolean payStarted = false;

    /**
     * The three extra keys must match the ones read in initView. totalAmount is shown exactly as
     * given, with no formatting.
     */
    public static Intent newIntent(Context context, int orderId, String totalAmount, long countdown) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("countdown", countdown);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Created in initView and used by wxPayRunnable on a worker thread to send the PayReq.
     */
    private IWXAPI wxApi;

    /**
     * Reads the intent extras, calls register(this), which pairs with unregister in onDestroy,
     * marks Alipay as selected to match the payType default, and starts the countdown with the
     * label prefix.
     */
    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("收银台");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        orderId = getIntent().getIntExtra("orderId", 0);
        countdown = getIntent().getLongExtra("countdown", 0);
        String totalAmount = getIntent().getStringExtra("totalAmount");
        txtAmount.setText(totalAmount);
        register(this);
        imgAlipay.setImageResource(R.drawable.icon_hook);
        imgWechat.setImageResource(R.drawable.icon_unhook);
        payType = 1;
        startCountdown(countdown, "支付剩余时间 ");
    }


    /**
     * CLEAR_TOP together with SINGLE_TOP removes the activities above an existing MainActivity and
     * reuses that instance instead of recreating it. The success dialog is closed afterwards.
     */
    private void goHome(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关闭掉其前面的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        successDialog.dismiss();
    }

    /**
     * Opens PetOrderActivity with the arguments 2 and 1, then finishes this screen so that it
     * leaves the back stack.
     */
    private void goOrderList(View view) {
        successDialog.dismiss();
        startActivity(PetOrderActivity.newIntent(this, 2, 1));
        finish();
    }

    /**
     * The two method icons act as a radio pair: each click swaps the hook and unhook drawables and
     * stores the matching payType. Submit only asks the presenter to create the payment; the SDK
     * itself starts later, in onOrdersCreated.
     */
    @OnClick({R.id.txt_submit, R.id.img_alipay, R.id.img_wechat, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                showCancelDialog();
                break;
            case R.id.img_alipay:
                imgAlipay.setImageResource(R.drawable.icon_hook);
                imgWechat.setImageResource(R.drawable.icon_unhook);
                payType = 1;
                break;
            case R.id.img_wechat:
                imgAlipay.setImageResource(R.drawable.icon_unhook);
                imgWechat.setImageResource(R.drawable.icon_hook);
                payType = 2;
                break;
            case R.id.txt_submit:
                if (payType == 0) {
                    AppUtils.showToast("请选择支付方式");
                    return;
                }
                //生成订单
                presenter.createOrder(orderId, payType);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView, so WXPaySuccessEvent no longer reaches this screen once
        // it is destroyed.
        unregister(this);
        // Drops a pending Alipay result (alipayHandler skips one that comes later), so no dialog is
        // shown on a destroyed screen.
        alipayHandler.removeCallbacksAndMessages(null);
        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        if (cancelDialog != null) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
        // Stops the timer so that onTick no longer writes to the views of a destroyed screen.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses one CustomRoundDialog across calls and resets its texts and buttons each time. The
     * title shows remainingTime, which is 0 before the first tick, and onTick keeps updating it
     * while the dialog exists. "Continue" only dismisses the dialog; "cancel" opens the order
     * details for orderId and finishes this screen.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CustomRoundDialog(this, 2);
        }
        cancelDialog.setTitleStyle(Typeface.BOLD);
        cancelDialog.setTitleText("支付剩余时间 " + FormatUtils.formatDuration(remainingTime));
        cancelDialog.setContentText("请在有效时间内完成支付，逾期可能错过当前商品。");
        cancelDialog.setContentGravity(Gravity.LEFT);
        cancelDialog.setTitleGravity(Gravity.LEFT);
        cancelDialog.setConfirmButton("继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setCancelButton("取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ProductOrderDetailsActivity.createIntent(PayActivity.this, orderId));
                finish();
                cancelDialog.dismiss();
            }
        });
        cancelDialog.show();
    }

    /**
     * Inflates a new success layout on each call. The dialog can be closed with Back but not by
     * touching outside it, and its two buttons lead to goHome or goOrderList.
     */
    public void showPaySuccessDialog() {
        View successView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_goods_pay_success, null);
        successDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .show(successView);
        TextView txtBackHome = successView.findViewById(R.id.txt_back_home);
        TextView txtLookOrder = successView.findViewById(R.id.txt_look_order);
        txtBackHome.setOnClickListener(view -> goHome(view));
        txtLookOrder.setOnClickListener(view -> goOrderList(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPaySuccessEvent(WXPaySuccessEvent event) {
        if (payStarted) {
            if (event.isPaySuccess) {
                showPaySuccessDialog();
            }
        }

    }

    /**
     * Holds the running countdown so that onDestroy can dispose of it; it stays null when the time
     * passed in was not positive.
     */
    private Disposable countdownDisposable;
    private long remainingTime;

    /**
     * onTick gets an elapsed value, and the remaining time is derived as time minus timestamp,
     * clamped at 0. For example, time 900 and timestamp 300 give 600. The same text goes to
     * txtTime and, once it exists, to the cancel dialog title. A time that is not positive hides
     * the label and starts no timer.
     */
    private void startCountdown(long time, String prefix) {
        if (time > 0) {
            txtTime.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.countdown(time, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long timestamp) {
                    remainingTime = time - timestamp;
                    if (remainingTime < 0) {
                        remainingTime = 0;
                    }
                    txtTime.setText(prefix + FormatUtils.formatDuration(remainingTime));
                    if (cancelDialog != null) {
                        cancelDialog.setTitleText(prefix + FormatUtils.formatDuration(remainingTime));
                    }
                }

                @Override
                public void onComplete() {
                    txtTime.setVisibility(View.INVISIBLE);
                }
            });
        } else {
            txtTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that runs this field initializer,
     * the main thread, so handleMessage runs there and can touch views that the Alipay worker
     * thread cannot.
     */
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 10000 must match the what set in startAlipay. A result that the worker thread posts
            // after the screen is destroyed is dropped.
            if (msg.what == 10000 && !isDestroyed()) {
                @SuppressWarnings("unchecked")
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.log(resultStatus);
                // Status 6001 passes silently with no toast; every status other than 9000 and 6001
                // shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showPaySuccessDialog();
                } else if (!TextUtils.equals(resultStatus, "6001")) {
                    AppUtils.showToast("支付失败，试试其他支付方式");
                }
            }
        }
    };

    /**
     * Returns with a toast when Alipay is not installed. Otherwise payV2 runs on a new thread
     * instead of the main thread, and its result map is posted with what 10000 to alipayHandler.
     */
    protected void startAlipay(String orderInfo) {
        if (!AppInstallChecker.isAlipayInstalled(this)) {
            AppUtils.showToast("您未安装支付宝，请安装支付宝");
            return;
        }
        LogUtils.log("支付宝支付", orderInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 10000;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Set in onOrdersCreated before startWechatPay is called, and read by wxPayRunnable on its
     * worker thread.
     */
    private WeChatPayInfo wxPayInfo;

    /**
     * Copies the server-supplied payment fields into a PayReq, sets the fixed package value and
     * sends the request through wxApi. This screen reacts to the outcome only through
     * onWXPaySuccessEvent.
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
     * The request goes out on a new thread only when WeChat is installed; otherwise the user gets
     * a toast and nothing is sent.
     */
    private void startWechatPay() {
        if (AppInstallChecker.isWeChatInstalled(this)) {
            new Thread(wxPayRunnable).start();
        } else {
            AppUtils.showToast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        }
    }

    @Override
    protected GoodsOrderPresenter createPresenter() {
        return new GoodsOrderPresenter(this);
    }

    @Override
    public void onOrdersCreated(BaseResponse<List<CreateGoodsOrder>> response) {
        if (response.isSuccess()) {
            List<CreateGoodsOrder> data = response.getData();
            if (data != null && data.size() > 0) {
                CreateGoodsOrder order = data.get(0);
                if (order != null) {
                    if (payType == 1) {
                        //支付宝支付
                        payStarted = true;
                        startAlipay(order.getOrder_string());
                    } else if (payType == 2) {
                        //微信支付
                        wxPayInfo = order.getPay_info();
                        payStarted = true;
                        startWechatPay();
                    }
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
