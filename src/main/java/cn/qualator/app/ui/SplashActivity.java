/*
 * Launch screen that either shows a three-page guide or, after two seconds, moves on to
 * MainActivity, optionally through a skippable five-second ad. initView decides whether the guide
 * is needed and, for logged-out users, asks the presenter for the privacy protocol. initData then
 * reads the cached ad from UserManager, schedules a delayed message on delayHandler unless the
 * guide is showing, and, for logged-in users, requests a fresh ad that only reaches the cache for
 * later reads. initData depends on showGuide from initView, so it must run after it.
 */
package cn.qualator.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import app.util.AppUtils;
import app.util.CountdownTimer;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.PrivacyDialog;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.bean.SplashAd;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.callback.ProtocolView;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.order.presenter.SplashPresenter;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.web.WebViewActivity;

import com.csdn.roundview.RoundTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ProtocolView {

    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_ad)
    FrameLayout llAd;
    @BindView(R.id.txt_time)
    RoundTextView txtTime;
    /**
     * Ad read from the cache in initData; onSplashLoaded never replaces this field.
     */
    private SplashAd splashAd;
    private ArrayList<Integer> guideImages;
    /**
     * Live five-second countdown; disposing it is how skip, ad taps and onDestroy stop the
     * automatic jump.
     */
    private Disposable countdownDisposable;
    private boolean showGuide;
    private GuidePagerAdapter guideAdapter;

    /**
     * Message 1 shows the cached ad and starts the countdown; any other what value goes straight
     * to MainActivity.
     */
    private Handler delayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                GlideUtils.loadDrawableFitWidth(SplashActivity.this, splashAd.getImage(), imgAd, 0, AppUtils.getScreenWidth(SplashActivity.this));
                llAd.setVisibility(View.VISIBLE);
                countdownDisposable = CountdownTimer.countdown(5L, new CountdownTimer.CountdownListener() {
                    @Override
                    public void onTick(long time) {
                        // A tick value of 2 renders as 跳过3s.
                        txtTime.setText("跳过" + (5 - time) + "s");
                    }

                    @Override
                    public void onComplete() {
                        // A null or disposed countdown means skip, an ad tap or onDestroy already
                        // handled leaving, so no second MainActivity is started.
                        if (countdownDisposable == null || countdownDisposable.isDisposed())
                            return;
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
            } else {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }
    };
    private void showProtocolDialog(String context) {
        // Accepting only records the flag in UserManager; nothing here navigates.
        PrivacyDialog.create(this, context).setListener(dialog -> {
            UserManager.setPrivacyAccepted(true);
        }).build();
    }
    /**
     * Caches the visitor value and the first ad, or null when the list is empty, which clears a
     * previous ad. The local splashAd shadows the field, so the screen already showing is
     * unaffected.
     */
    @Override
    public void onSplashLoaded(BaseResponse<List<SplashAd>> response) {
        if (response.isSuccess()) {
            UserManager.setVisitor(response.visitor);
            List<SplashAd> list = response.getData();
            SplashAd splashAd = null;
            if (list != null && list.size() > 0) {
                splashAd = list.get(0);
            }
            UserManager.setSplashAd(splashAd);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        super.initData();

        splashAd = UserManager.getSplashAd();
        // With the guide visible no timer is set; leaving then depends on the last guide page
        // being tapped.
        if (!showGuide) {
            if (splashAd != null && splashAd.getIs_show()) {
                // Both branches wait 2000 ms; only an ad marked for showing takes the ad path.
                delayHandler.sendEmptyMessageDelayed(1, 2000);
            } else {
                delayHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }

        if (UserManager.isLoggedIn()) {
            presenter.loadSplashAds(1, 1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A splash launched into an existing task closes at once instead of restarting the flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatusBarUtil.applyDefaultStatusBar(this);
        showGuide = UserManager.isGuideNeeded();//是否有导向页面
        if (showGuide) {
            viewPager.setVisibility(View.VISIBLE);
            guideImages = new ArrayList<>();
            guideImages.add(R.mipmap.img_guide1);
            guideImages.add(R.mipmap.img_guide2);
            guideImages.add(R.mipmap.img_guide3);
            guideAdapter = new GuidePagerAdapter(this);
            viewPager.setAdapter(guideAdapter);
        }
        if (!UserManager.isLoggedIn()){   //如果没有登陆就去拿协议
            presenter.loadProtocols(2);
        }
    }

    /**
     * Only the first protocol entry is shown; a failed response, an empty list or a null first
     * entry shows no dialog.
     */
    @Override
    public void onProtocolLoaded(BaseResponse<List<ProtocolInfo>> response) {
        if (response.isSuccess()) {
            List<ProtocolInfo> protocolInfoList  = response.getData();
            ProtocolInfo protocolInfo = null;
            if (protocolInfoList != null && protocolInfoList.size() > 0){
                protocolInfo = protocolInfoList.get(0);
                if (protocolInfo != null){
                    showProtocolDialog(protocolInfo.getContext());
                }
            }
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @OnClick({R.id.txt_time, R.id.ll_ad})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Disposing before navigating keeps the countdown's onComplete from starting
            // MainActivity again.
            case R.id.txt_time:
                if (countdownDisposable != null) countdownDisposable.dispose();
                intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_ad:
                // Without a jump URL the tap is ignored, leaving the ad and countdown running.
                if (splashAd == null || TextUtils.isEmpty(splashAd.getJump_url()))
                    return;
                if (countdownDisposable != null)
                    countdownDisposable.dispose();
                if (splashAd.getJump_url().contains("article://")) {
                    String s = splashAd.getJump_url().replace("article://", "");
                    if (!TextUtils.isEmpty(s)) {
                        intent = ArticleActivity.createIntent(this, Integer.parseInt(s));
                        startActivity(intent);
                    }
                } else if (splashAd.getJump_url().contains("http://") || splashAd.getJump_url().contains("https://")) {
                    // Plain web links open in the advert web view; a URL matching neither form
                    // opens nothing, yet the splash still finishes below.
                    intent = WebViewActivity.createAdvertiseIntent(this, splashAd.getJump_url(), 1);
                    startActivity(intent);
                }
                break;
            default:
                return;
        }
        // Both handled cases finish the splash; the ad branch does so without starting
        // MainActivity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // Drops the pending 2-second message so a destroyed activity never starts MainActivity.
        delayHandler.removeCallbacksAndMessages(null);
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        System.gc();
    }

    /**
     * Pages over guideImages, returning each inflated page itself as the page key.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        private GuidePagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guideImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.layout_splash_advert, null);
            ImageView imageView = view.findViewById(R.id.img);
            imageView.setImageResource(guideImages.get(position));
            // Only the last page (index 2 of three) accepts taps: it clears the guide flag so
            // later launches skip the guide, then opens MainActivity.
            if (position == guideImages.size() - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserManager.setGuideNeeded(false);
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the view as its key, so an identity comparison suffices.
            return view == o;
        }
    }
}
