/*
 * Shows one points-exchange item and lets the user exchange it. initView reads the item id from
 * the launching intent and sizes the video frame; initData and pull-to-refresh ask the presenter
 * for the goods, and onGoodsLoaded fills the price line, picture carousel, optional video, detail
 * images and notes from the first record returned. That record is kept in scoreGoods, which the
 * exchange button reads. Category 1 opens an order-filling screen for a result and closes this
 * page on RESULT_OK. Category 2 asks for confirmation and calls the presenter's exchange directly;
 * onExchangeSuccess then opens the coupon screen for the new order number.
 */
package cn.qualator.app.ui.mine.activity;

import cn.qualator.app.ui.mvp.presenter.GoodsExchangePresenter;
import cn.qualator.app.ui.mvp.view.GoodsExchangeView;
import app.util.AnalyticsParams;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.ScoreExchangeSuccess;
import cn.qualator.app.model.bean.ScoreGoods;
import cn.qualator.app.model.bean.ScoreMedia;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.MyJzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsExchangeActivity extends BaseActivity<GoodsExchangePresenter> implements GoodsExchangeView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.txt_page)
    RoundTextView txtPage;
    @BindView(R.id.txt_exchange_score)
    TextView txtExchangeScore;
    @BindView(R.id.txt_exchange_amount)
    TextView txtExchangeAmount;
    @BindView(R.id.txt_exchange_quantity)
    RoundTextView txtExchangeQuantity;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.myJzvdStd)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.rl_video)
    RoundRelativeLayout rlVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.txt_details_title)
    TextView txtDetailsTitle;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.txt_exchange_desc)
    TextView txtExchangeDesc;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Picture URLs for the carousel, the page counter and the full-screen preview, so all three
     * read the same list; refilled on every successful load.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Layout params of the carousel container, captured once in initView and resized on each load:
     * square for category 1, 375:234 for category 2.
     */
    private ViewGroup.LayoutParams bannerLayoutParams;
    /**
     * Item id from the "goodsId" extra, 0 when the extra is absent; used for every load request
     * and for both analytics events.
     */
    private int goodsId;

    /**
     * First record from the latest successful load; while it is null the exchange button does
     * nothing.
     */
    private ScoreGoods scoreGoods;

    /**
     * Created on first use and reused; its text and both buttons are set again every time it is
     * shown.
     */
    private CustomRoundDialog confirmDialog;

    /**
     * Result of the order-filling screen: RESULT_OK finishes this page as well, while any other
     * result leaves it open.
     */
    ActivityResultLauncher exchangeResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        }
    });

    /**
     * Needs scoreGoods to be non-null, which onClick checks before calling. Confirming calls
     * presenter.exchange with the item's spu id, 1 and two empty strings, then dismisses the
     * dialog; the outcome arrives later in onExchangeSuccess.
     */
    private void showExchangeConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new CustomRoundDialog(this, 2);
        }
        confirmDialog.setTitleGravity(1);
        // The prompt embeds the sale price as formatted by FormatUtils, so it matches the price
        // line on the page.
        confirmDialog.setContentText("是否确认消耗" + FormatUtils.formatNumber(scoreGoods.getSalePrice()) + "积分兑换");
        confirmDialog.setContentGravity(3);
        confirmDialog.setContentGravity(3);
        confirmDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        confirmDialog.setConfirmButton("确认兑换", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.exchange(scoreGoods.getSpuId(),1,"","");
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.color_888888));
        confirmDialog.setCancelButton("取消兑换", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * The id travels under the "goodsId" key, which initView reads back with a default of 0.
     */
    public static Intent createIntent(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsExchangeActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Runs from initView, while bannerUrls is still empty. onGoodsLoaded recalculates the delay at
     * 1500 ms per picture once the list is filled; for example, 4 pictures give 6000 ms.
     */
    private void initBanner() {
        banner.isAutoPlay(false);
        //设置轮播图片间隔时间
        banner.setDelayTime(bannerUrls.size() * 1500);
        //设置Banner的加载图片的方法
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first slide shows "1/n".
                txtPage.setText((position + 1) + "/" + bannerUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping a slide opens a full-screen preview of the whole list, starting at the
                // tapped slide, with the download button hidden.
                ImagePreview.getInstance()
                        .setContext(GoodsExchangeActivity.this)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .setImageList(bannerUrls)
                        .start();
            }
        });
    }

    /**
     * Page-visit event, sent once from initView with the id under "id".
     */
    private void trackAccess() {
        JSONObject object = new JSONObject();
        object.put("id", goodsId);
        MobclickAgent.onEventObject(this, "score.goods.access", AnalyticsParams.toMap(object));
    }

    /**
     * Exchange-tap event with the id under "productId"; onClick sends it only for category 1
     * items.
     */
    private void trackExchange() {
        JSONObject object = new JSONObject();
        object.put("productId", goodsId);
        MobclickAgent.onEventObject(this, "score.goods.exchange", AnalyticsParams.toMap(object));
    }

    @Override
    public void onExchangeSuccess(BaseResponse<List<ScoreExchangeSuccess>> response) {
        if (response.isSuccess()){
            List<ScoreExchangeSuccess> data = response.getData();
            if (data != null && data.size() > 0) {
                ScoreExchangeSuccess exchangeSuccess = data.get(0);
                if (exchangeSuccess != null){
                    startActivity(ExchangeCouponActivity.newIntent(GoodsExchangeActivity.this,exchangeSuccess.getOrderNo()));
                }
            }
            finish();
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onGoodsLoaded(BaseResponse<List<ScoreGoods>> response) {
        // Ends the refresh spinner before any checks, so it stops whether or not the response
        // succeeded. A failed or empty response leaves the content already on screen.
        refreshLayout.finishRefresh();
        if (response.isSuccess()){
            List<ScoreGoods> data = response.getData();
            if (data != null && data.size() > 0) {
                scoreGoods = data.get(0);
                // Read once here and used below for the carousel sizing.
                int screenWidth = AppUtils.getScreenWidth(this);
                if (scoreGoods != null) {
                    // The amount text is always set, but visibility decides whether it shows. When
                    // the amount is positive the score gets a trailing "+", so price 100 and
                    // amount 5 read as the score, then "+", then the amount. Otherwise the score
                    // stands alone and the amount is hidden.
                    txtExchangeAmount.setText(""+FormatUtils.formatNumber(scoreGoods.getSaleAmount()));
                    if (scoreGoods.getSaleAmount() > 0){
                        txtExchangeScore.setText(FormatUtils.formatNumber(scoreGoods.getSalePrice()) + "+");
                        txtExchangeAmount.setVisibility(View.VISIBLE);
                    }else{
                        txtExchangeScore.setText(""+FormatUtils.formatNumber(scoreGoods.getSalePrice()));
                        txtExchangeAmount.setVisibility(View.GONE);
                    }
                    txtExchangeQuantity.setText("已兑" +scoreGoods.getAccumulatedSaleQuantity());
                    txtDesc.setText(scoreGoods.getSpuTitle());
                    // Cleared before refilling so a refresh replaces the pictures instead of
                    // appending to them; null media entries are skipped.
                    bannerUrls.clear();
                    if (scoreGoods.getSpuPictures() != null && scoreGoods.getSpuPictures().size() > 0){
                        for (ScoreMedia media:scoreGoods.getSpuPictures()) {
                            if (media != null){
                                bannerUrls.add(media.getPictureUrl());
                            }
                        }
                    }
                    if (bannerUrls != null) {
                        // Resets the counter to the first page and hides it when there are no
                        // pictures.
                        if (bannerUrls.size() > 0) {
                            txtPage.setVisibility(View.VISIBLE);
                            txtPage.setText("1/" + bannerUrls.size());
                        } else {
                            txtPage.setVisibility(View.GONE);
                        }
                        // Same 1500 ms per picture as initBanner, now using the real count, before
                        // update hands the new list to the carousel.
                        banner.setDelayTime(bannerUrls.size() * 1500);
                        //动态更新数据
                        banner.update(bannerUrls);
                    }
                    // The video section appears only for a non-empty URL. The poster is cropped to
                    // fill the frame and loaded through ImageLoader.loadVideoFrame with 0 as its
                    // last argument, and the full-screen button is hidden.
                    if (!TextUtils.isEmpty(scoreGoods.getVideoUrl())){
                        llVideo.setVisibility(View.VISIBLE);
                        myJzvdStd.setUp(scoreGoods.getVideoUrl(),"");
                        myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        myJzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
                        ImageLoader.loadVideoFrame(this,scoreGoods.getVideoUrl(), myJzvdStd.posterImageView, 0);
                    }else{
                        llVideo.setVisibility(View.GONE);
                    }

                    List<ScoreMedia> spuDetailPictures = scoreGoods.getSpuDetailPictures();
                    // Removes old detail images before adding new ones, so a refresh does not
                    // stack duplicates.
                    llDetails.removeAllViews();
                    if (spuDetailPictures != null && spuDetailPictures.size() > 0){
                        for (ScoreMedia picture:spuDetailPictures) {
                            if (picture != null){
                                ImageView imageView = new ImageView(this);
                                // Each detail image is loaded at full screen width, and tapping it
                                // previews that image alone.
                                ImageLoader.loadImage(this,picture.getPictureUrl(),imageView,0,AppUtils.getScreenWidth(this));
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ImagePreview.getInstance()
                                                .setContext(GoodsExchangeActivity.this)
                                                .setShowDownButton(false)
                                                .setImage(picture.getPictureUrl())
                                                .start();
                                    }
                                });
                                llDetails.addView(imageView);
                            }
                        }
                    }
                    txtExchangeDesc.setText(scoreGoods.getBuyIntro());
                    // Category 1 shows the details title and makes the carousel square at screen
                    // width. Category 2 hides the title and uses height = width × 234 / 375, so a
                    // 1080 px screen gives 673 px after integer division. Any other category
                    // leaves the title and size unchanged.
                    if(scoreGoods.getCategory() == 1){
                        txtDetailsTitle.setVisibility(View.VISIBLE);
                        bannerLayoutParams.width = screenWidth;
                        bannerLayoutParams.height = screenWidth;
                        rlBanner.setLayoutParams(bannerLayoutParams);
                    }else if (scoreGoods.getCategory() == 2){
                        txtDetailsTitle.setVisibility(View.GONE);
                        bannerLayoutParams.width = screenWidth;
                        bannerLayoutParams.height = screenWidth * 234 / 375;
                        rlBanner.setLayoutParams(bannerLayoutParams);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_exchange;
    }

    @Override
    protected GoodsExchangePresenter createPresenter() {
        return new GoodsExchangePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // First load request, using the id read in initView.
        presenter.loadGoods(goodsId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh repeats the same load; onGoodsLoaded or onError ends the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadGoods(goodsId);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyStatusBar(this);
        StatusBarUtil.fitStatusBar(this,rlTitle);
        // A missing extra yields 0, and that 0 is then sent to loadGoods.
        goodsId = getIntent().getIntExtra("goodsId",0);
        // Kept so onGoodsLoaded can change these params in place and reapply them.
        bannerLayoutParams = rlBanner.getLayoutParams();
        // The video frame is screen width minus 32 dp, at a 343:228 ratio. For example, if 32 dp
        // is 96 px on a 1080 px screen, the width is 984 and the height is 984 × 228 / 343 = 654
        // after integer division.
        int widthpic = AppUtils.getScreenWidth(this) - AppUtils.dp2px(this,32);
        ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
        layoutParams.width = widthpic;
        layoutParams.height = widthpic * 228 / 343;
        rlVideo.setLayoutParams(layoutParams);
        initBanner();
        trackAccess();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // GoodsExchangeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.txt_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_exchange:
                if (scoreGoods != null) {
                    if (scoreGoods.getCategory() == 1){
                        //填写订单
                        trackExchange();
                        exchangeResultLauncher.launch(ExchangeOrderActivity.createIntent(GoodsExchangeActivity.this, scoreGoods));
                    }else if (scoreGoods.getCategory() == 2){
                        showExchangeConfirmDialog();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Autoplay is stopped in onStop and onDestroy and restarted in onStart, so the carousel
        // only advances while the page is visible.
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (banner != null){
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }
}
