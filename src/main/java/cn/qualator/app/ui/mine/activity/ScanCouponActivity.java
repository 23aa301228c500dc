/*
 * Shows one coupon looked up by id, lets a logged-in user receive it (or a free gift), sends the
 * user to a screen chosen from the coupon's type and category, and offers a share dialog whose QR
 * code can be saved to the gallery. The launching Intent, built by one of the two factory methods,
 * carries the id and gift extras, which initView reads and initData passes to the presenter. The
 * presenter answers through onCouponInfoLoaded, which caches couponInfo, renders the panel for its
 * state and may start a countdown that reloads the coupon when it ends. A successful receive
 * reported to onReceiveResult sets hasReceived, which turns later button taps into navigation
 * instead of new requests.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.BitmapSaver;
import app.util.QrCodeGenerator;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.listener.UploadListener;
import cn.qualator.app.model.bean.ScanCouponInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mvp.presenter.ScanCouponPresenter;
import cn.qualator.app.ui.mvp.view.ScanCouponView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implements ScanCouponView so the presenter created in createPresenter can deliver its results to
 * onCouponInfoLoaded and onReceiveResult.
 */
public class ScanCouponActivity extends BaseActivity<ScanCouponPresenter> implements ScanCouponView {


    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right_1)
    ImageView img_right_1;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.txt_threshold)
    TextView txtThreshold;
    @BindView(R.id.txt_coupon_num)
    TextView txtCouponNum;
    @BindView(R.id.txt_receive)
    TextView txtReceive;
    @BindView(R.id.fl_receive_state)
    FrameLayout fl_receive_state;

    @BindView(R.id.ll_receive_bg)
    LinearLayout ll_receive_bg;
    @BindView(R.id.txt_receive_amount)
    TextView txt_receive_amount;
    @BindView(R.id.txt_receive_threshold)
    TextView txt_receive_threshold;
    @BindView(R.id.txt_receive_name)
    TextView txt_receive_name;
    @BindView(R.id.txt_receive_time)
    TextView txt_receive_time;
    @BindView(R.id.txt_receive_countdown)
    TextView txt_receive_countdown;
    /**
     * Checked for null and dismissed both when a countdown completes and in onDestroy.
     */
    private Dialog countdownDialog;
    @BindView(R.id.btn_used)
    TextView btn_used;

    /**
     * First element of the last successful load; null until then, so both click paths check it
     * before use.
     */
    private ScanCouponInfo couponInfo;
    /**
     * Read from the Intent with a default of 0; used for loading, reloading after a countdown, the
     * free gift request and the QR content.
     */
    private int couponId;
    private Dialog shareDialog;
    private String giftInfoId;
    private boolean isFreeGifts;
    /**
     * Subscription of the running countdown; startCountdown disposes the old one first, so at most
     * one runs at a time.
     */
    private Disposable countdownDisposable;

    /**
     * Set only by a successful receive and never cleared by a reload; makes the receive button
     * navigate and makes navigateByCoupon treat the coupon as received.
     */
    private boolean hasReceived = false;

    // 启动倒计时
    private void startCountdown(TextView textView, long totalMillis, String suffix) {
        // Disposing first matters because a reload can call this again for the same TextView, and
        // two timers would overwrite each other's text.
        if (countdownDisposable != null) countdownDisposable.dispose();
        // A zero or negative duration hides the view and starts no timer.
        if (totalMillis > 0) {
            textView.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.start(
                    totalMillis,
                    new CountdownTimer.CountdownListener() {
                        @Override
                        public void onTick(long elapsedMillis) {
                            // 动态更新 TextView，显示剩余时间
                            textView.setText(FormatUtils.formatDuration(totalMillis - elapsedMillis) + suffix);
                        }

                        @Override
                        public void onComplete() {
                            if (countdownDialog != null)
                                countdownDialog.dismiss();

                            // The reload renders whatever state the coupon has now; if that state
                            // needs a countdown again, startCountdown replaces this timer.
                            presenter.loadCouponInfo(couponId);  // 刷新优惠券信息
                        }
                    }
            );
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    // 创建“没有赠品的优惠券”Intent
    public static Intent createIntent(Context context, int couponId) {
        Intent intent = new Intent(context, ScanCouponActivity.class);
        intent.putExtra("couponId", couponId);
        return intent;
    }

    // 创建“带赠品的优惠券”Intent
    public static Intent createIntentWithGift(Context context, int couponId, String giftInfoId, boolean isFreeGifts) {
        Intent intent = new Intent(context, ScanCouponActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("giftInfoId", giftInfoId);
        intent.putExtra("isFreeGifts", isFreeGifts);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_coupon;
    }

    @Override
    protected ScanCouponPresenter createPresenter() {
        return new ScanCouponPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();

        presenter.loadCouponInfo(couponId);
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setDarkFont(this, true);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setTitleBarPadding(this, flTitle);


        txtTitle.setText("超值优惠券");

        Intent intent = getIntent();
        couponId = intent.getIntExtra("couponId", 0);
        giftInfoId = getIntent().getStringExtra("giftInfoId");
        isFreeGifts = getIntent().getBooleanExtra("isFreeGifts", false);
    }


    //点击事件
    @OnClick({R.id.img_back, R.id.txt_receive, R.id.btn_used, R.id.img_right_1})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_right_1: {
                showShareDialog();
                break;
            }
            case R.id.img_back: {
                // If MainActivity is already running this screen just closes; otherwise
                // MainActivity is opened at tab 0 and this screen is not finished.
                if (BaseActivity.isActivityExist("ui.MainActivity")) {
                    finish();
                    return;
                }
                MainActivity.startWithTab(this, 0);
                break;
            }
            case R.id.btn_used: {

                // A tap rejected by AppUtils.isClickAllowed does nothing.
                if (!AppUtils.isClickAllowed()) {
                    return;
                }

                navigateByCoupon();
                break;
            }

            case R.id.txt_receive: {

                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // A logged-out user is sent to login and no request is made.
                if (UserManager.isLoggedIn()) {
                    // After a successful receive the same button, relabelled, navigates instead.
                    if (hasReceived) {
                        navigateByCoupon();
                        return;
                    }

                    // 领取条件
                    if (couponInfo != null && couponInfo.getCouponState() == 2) {
                        if (isFreeGifts) {

                            //针对 赠品
                            presenter.receiveFreeGift(couponId, giftInfoId);
                        } else {

                            // Only the non-gift path checks the limit, e.g. 1 received with a
                            // maximum of 1 stops here without a request.
                            if (couponInfo.getHadReceiveNum() >= couponInfo.getMaxReceiveQuantity()) {
                                // 已达领取上限，结束本次点击
                                return;
                            }

                            //点击事件 --> 领取
                            presenter.receiveCoupon(couponInfo.getId());
                        }
                    }
                } else {
                    //登录
                    LoginNavigator.getInstance().toLogin(this);
                }

                break;
            }
        }
    }


    private void dismissShareDialog(View view) {

        shareDialog.dismiss();
    }


    /**
     * Received coupons (state 6 or hasReceived): type 1 opens pet details for category 2, else
     * MainActivity tab 3; type 2 opens product details for category 2, the category list for
     * category 3, else tab 1; any other type does nothing. Not received: type 1 opens tab 3, any
     * other tab 1. Detail and category screens return early and keep this screen; a null
     * couponInfo does nothing.
     */
    private void navigateByCoupon() {
        if (couponInfo != null) {
            //已领取的页面
            if (couponInfo.getCouponState() == 6 || hasReceived) {
                //按优惠券的分类 - 跳转
                if (couponInfo.getCouponType() == 1) {
                    if (couponInfo.getCouponCategory() == 2) {

                        //跳转宠物详情
                        Intent intent = PetDetailsActivity.createIntent(this, couponInfo.getSpuId());
                        startActivity(intent);
                        return;
                    } else {
                        //跳转 首页
                        MainActivity.startWithTab(this, 3);
                    }
                } else if (couponInfo.getCouponType() == 2) {
                    if (couponInfo.getCouponCategory() == 2) {
                        //指定商品
                        Intent intent = ProductDetailsActivity.createIntent(this, couponInfo.getSpuId());
                        startActivity(intent);
                        return;

                    } else if (couponInfo.getCouponCategory() == 3) {
                        //商品分类
                        Intent intent = ProductCategoryActivity.newIntent(this);
                        startActivity(intent);
                        return;

                    } else {
                        //跳转 首页
                        MainActivity.startWithTab(this, 1);
                    }
                } else {
                    return;
                }

            } else {

                //按类型 - 跳转
                if (couponInfo.getCouponType() == 1) {

                    //跳转 首页
                    MainActivity.startWithTab(this, 3);

                } else {

                    //跳转 首页
                    MainActivity.startWithTab(this, 1);
                }
            }

            // Reached only after opening a MainActivity tab, so this screen closes in those cases.
            finish();
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 确保界面销毁时取消倒计时
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        if (countdownDialog != null) {

            countdownDialog.dismiss();
            countdownDialog = null;
        }

        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void saveQrCodeWithPermission(FrameLayout frameLayout, View v) {
        // Saving runs only from the onUploadStart callback; the other two callbacks do nothing.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new UploadListener() {
            @Override
            public void onUploadStart() {
                saveViewToGallery(ScanCouponActivity.this, frameLayout);
            }

            @Override
            public void onUploadCancel() {

            }

            @Override
            public void onUploadFiles(String[] permissions) {

            }
        });
    }

    private void saveViewToGallery(Activity activity, View view) {

        // A failure while rendering or saving shows a failure message. An exception is also
        // printed to the stack trace.
        try {

            // 1. View 转 Bitmap
            Bitmap bitmap = BitmapSaver.captureView(view);

            // 2. Bitmap 保存到相册
            boolean success = BitmapSaver.saveBitmap(activity, bitmap);
            if (success) {
                AppUtils.showToast("保存成功");
            } else {
                AppUtils.showToast("保存失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
        }
    }


    private void showShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View popupView = inflater.inflate(R.layout.dialog_scan_coupon_share, null);

        // The field keeps the latest dialog, which the cancel button and onDestroy dismiss.
        shareDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(popupView);

        ImageView saveCode = popupView.findViewById(R.id.img_save);
        ImageView imgCancel = popupView.findViewById(R.id.img_cancel);
        ImageView img_qr_code = popupView.findViewById(R.id.img_qr_code);
        FrameLayout fl_body = popupView.findViewById(R.id.fl_body);
        // The QR size is 60 dp converted to pixels for this screen.
        int size = AppUtils.dp2px(this, 60.0F);
        // The encoded text is a fixed link prefix followed by the coupon id, so each coupon gets
        // its own code.
        String qrCodeContent = "https://d.coupon.example/s_c?couponInfoId=" + couponId;
        Bitmap qrBitmap = QrCodeGenerator.createQrBitmap(qrCodeContent, size);

        // If generation returns null the image view keeps its layout content.
        if (qrBitmap != null) {
            img_qr_code.setImageBitmap(qrBitmap);
        }

        // The whole fl_body container is captured, so the saved image holds what the dialog body
        // shows around the QR code.
        saveCode.setOnClickListener((v) -> {
            saveQrCodeWithPermission(fl_body, v);
        });

        imgCancel.setOnClickListener((v) -> {
            dismissShareDialog(v);
        });


    }


    /**
     * On back, MainActivity is started at tab 0 when it is not running; the call then still goes
     * to the superclass, so normal back handling follows.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断触发事件的键是不是回退键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //判断MainActivity是不是处于关闭的状态，如果是直接跳转到首页
            if (!isActivityExist("ui.MainActivity")) {
                MainActivity.startWithTab(this, 0);
            }
        }

        return super.onKeyDown(keyCode, event);


    }

    @Override
    public void onReceiveResult(BaseResponse response) {

        // Only local state changes here; couponInfo is not reloaded, so navigation depends on
        // hasReceived.
        if (response.isSuccess()) {
            //设置本地状态
            hasReceived = true;
            AppUtils.showToast("领取成功");
            txtReceive.setText("去使用");
        } else {
            // On failure the server's message is shown and nothing else changes.
            AppUtils.showToast(response.getMsg());
        }
    }


    @Override
    public void onCouponInfoLoaded(BaseResponse<List<ScanCouponInfo>> result) {

        // A failed response or an empty list leaves the views and couponInfo as they were.
        if (result.isSuccess()) {

            List<ScanCouponInfo> couponList = result.getData();
            if (couponList != null && couponList.size() > 0) {

                // Only the first coupon of the list is used.
                couponInfo = couponList.get(0);

                if (couponInfo != null) {

                    txtAmount.setText((couponInfo.getCouponValue() == null ? "0" : couponInfo.getCouponValue() + ""));
                    // A null or non-positive threshold shows the no-threshold text; e.g. 50 shows
                    // 满50可用.
                    if (couponInfo.getCouponThreshold() != null && couponInfo.getCouponThreshold() > 0) {

                        txtThreshold.setText("满" + couponInfo.getCouponThreshold() + "可用");
                    } else {

                        txtThreshold.setText("无门槛优惠券");
                    }

                    txtCouponNum.setText("本场次剩余" + couponInfo.getCouponCurrentStock() + "张");

                    // State 2 shows the remaining stock and the receive label; every other state
                    // hides the stock and shows the state panel.
                    if (couponInfo.getCouponState() == 2) {
                        txtCouponNum.setVisibility(View.VISIBLE);
                        fl_receive_state.setVisibility(View.GONE);

                        txtReceive.setText("立即领取");
                    } else {
                        txtCouponNum.setVisibility(View.GONE);

                        txtReceive.setText("已失效");
                        fl_receive_state.setVisibility(View.VISIBLE);

                        txt_receive_name.setText(couponInfo.getCouponName());
                        txt_receive_time.setText("有效期至" + couponInfo.getUseEndDate());
                        txt_receive_amount.setText(couponInfo.getCouponValue() != null ? couponInfo.getCouponValue() + "" : "0");
                        if (couponInfo.getCouponThreshold() != null && couponInfo.getCouponThreshold() > 0) {

                            txt_receive_threshold.setText("满" + couponInfo.getCouponThreshold() + "可用");
                        } else {

                            txt_receive_threshold.setText("无门槛优惠券");
                        }

                        btn_used.setText("去首页逛逛");

                        // Hidden by default so only states 1 and 5 show a countdown.
                        txt_receive_countdown.setVisibility(View.GONE);
                        if (couponInfo.getCouponState() == 1) {
                            // 待开抢
                            txt_receive_countdown.setVisibility(View.VISIBLE);
                            txt_receive_time.setVisibility(View.GONE);
                            // State 1 counts down from getWaitRobCountDown and state 5 from
                            // getWaitMadeCountDown, each with its own suffix.
                            startCountdown(txt_receive_countdown, couponInfo.getWaitRobCountDown(), "后开抢");
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_1);
                        } else if (couponInfo.getCouponState() == 3) {
                            txt_receive_time.setVisibility(View.GONE);
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_3);
                        } else if (couponInfo.getCouponState() == 4) {
                            txt_receive_time.setVisibility(View.GONE);
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_4);
                        } else if (couponInfo.getCouponState() == 5) {
                            // 优惠券待生效
                            txt_receive_countdown.setVisibility(View.VISIBLE);
                            txt_receive_time.setVisibility(View.VISIBLE);
                            startCountdown(txt_receive_countdown, couponInfo.getWaitMadeCountDown(), "后可用");

                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_5);
                        } else if (couponInfo.getCouponState() == 6) {
                            // 已领取
                            txt_receive_time.setVisibility(View.VISIBLE);
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_6);
                            // State 6 is also what navigateByCoupon treats as received.
                            btn_used.setText("立即使用");


                        } else if (couponInfo.getCouponState() == 7) {
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_7);
                            txt_receive_time.setVisibility(View.VISIBLE);
                        } else if (couponInfo.getCouponState() == 8) {
                            txt_receive_time.setVisibility(View.VISIBLE);
                            ll_receive_bg.setBackgroundResource(R.drawable.bg_scan_coupon_8);
                        }
                    }
                }
            }
        }
    }
}
