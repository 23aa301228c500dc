/*
 * Shows one product's detail screen: on setup it reads the goods id and any activity ids from the
 * launching Intent, asks the CartPresenter for the details, and fills the banner, price, sku
 * selector, video and detail photos when the GoodsDetailView callbacks arrive. A details response
 * triggers two follow-up requests, related goods by tag ids and, when an activity id is present,
 * activity prices that overwrite the skus' sell prices. The selected color and size indexes are
 * shared by the banner, the price row, the buy dialog and the price refresh. Buying builds a
 * one-item cart and starts order submission; "want" and "plant grass" taps go back through the
 * presenter and update local state from its replies.
 */
package cn.qualator.app.ui.mall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import app.util.AppUtils;
import app.util.FormatUtils;
import app.util.MeiqiaLauncher;
import app.util.StatusBarUtil;

import app.util.LogUtils;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ProductFormatDialog;
import cn.qualator.app.dialog.ProductWantDialog;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.model.bean.CartAddResult;
import cn.qualator.app.model.bean.Coupon;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.GoodsDetails;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.GoodsSkuColor;
import cn.qualator.app.model.bean.GoodsSkuSize;
import cn.qualator.app.model.bean.GoodsTags;
import cn.qualator.app.model.bean.ProductDetailsInfo;
import cn.qualator.app.model.bean.ProductSku;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.CartPresenter;
import cn.qualator.app.ui.mvp.view.GoodsDetailView;
import cn.qualator.app.ui.mall.adapter.RecommendDateAdapter;
import cn.qualator.app.ui.mall.adapter.SkuAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.AutoHeightViewPager;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;
import cn.qualator.app.widget.banner.GlideImageLoader;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.qualator.app.widget.banner.MyJzvdStd;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Binds its views through ButterKnife and gets its presenter from createPresenter; the
 * GoodsDetailView methods below are the presenter's replies and run independently of one another,
 * so each checks for the data it needs.
 */
public class ProductDetailsActivity extends BaseActivity<CartPresenter> implements GoodsDetailView{

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;

    @BindView(R.id.img_plant_grass)
    ImageView imgPlantGrass;

    @BindView(R.id.txt_original_price)
    TextView txtOriginalPrice;
    @BindView(R.id.txt_discount)
    TextView txtDiscount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.skuRecyclerView)
    RecyclerView skuRecyclerView;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.txt_comment_num)
    TextView txtCommentNum;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_page)
    RoundTextView txtPage;
    @BindView(R.id.txt_paying_count)
    RoundTextView txtPayingCount;
    @BindView(R.id.txt_want_count)
    RoundTextView txtWantCount;
    @BindView(R.id.rl_video)
    RoundRelativeLayout rlVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.myJzvdStd)
    MyJzvdStd myJzvdStd;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.view_pager)
    AutoHeightViewPager viewPager;
    @BindView(R.id.ll_recommend_content)
    LinearLayout ll_recommend_content;

        /**
         * One indicator dot per recommendation page, in page order; onPageSelected indexes into it
         * by page number.
         */
        private List<ImageView> indicatorViews = new ArrayList<>();

    /**
     * First element of the last successful details response; stays null until then, and the share,
     * grow-grass and buy paths read it.
     */
    private GoodsDetails goodsDetails;

    /**
     * Color groups of the loaded goods; each group holds either its own sku or a list of size
     * children with skus. Activity prices are written into these sku objects.
     */
    private List<GoodsSkuColor> skuColors;

    /**
     * Carousel image URLs of the selected color; the same list instance is handed to the banner,
     * the page counter and the image preview, so it is cleared and refilled rather than replaced.
     */
    private List<String> bannerUrls = new ArrayList<>();

    private SkuAdapter skuAdapter;

    /**
     * Index into skuColors of the color shown; updated by selectColor and passed to the buy
     * dialog.
     */
    private int selectedColorIndex = 0;

    /**
     * Index into the selected color's size children; set by updateSku and reused when activity
     * prices refresh the display.
     */
    private int selectedSizeIndex = 0;

    private ShareDialogBuilder shareDialog;

    /**
     * Kept only so onDestroy can dismiss it.
     */
    private Dialog buyDialog;
    private List<Goods> recommendGoods;

    private RecommendPageAdapter recommendAdapter;


    /**
     * Replaced on each "want" tap; the cart replies update the cart id held by whichever dialog
     * was created last.
     */
    private ProductWantDialog skuDialog;

    /**
     * Reused as the one-item order list passed to order submission; cleared before each purchase.
     */
    private List<ShoppingCart> cartItems;

    /**
     * Read from the "goodsId" extra, 0 when absent; used for every presenter request and the share
     * link.
     */
    private int goodsId;

    /**
     * Null unless the screen was opened through the activity overload of newIntent; when set,
     * activity prices are requested and both ids are forwarded to order submission.
     */
    private String activityId;

    private String ruleId;

    /**
     * Base Intent for this screen; every entry point goes through here so the "goodsId" extra is
     * always set.
     */
    public static Intent createIntent(Context context, int goodsId) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Same as createIntent, kept for callers that use the newIntent naming.
     */
    public static Intent newIntent(Context context, int goodsId) {
        return createIntent(context, goodsId);
    }

    /**
     * Entry from activity screens (flash sale, team buy): the goods id plus the activity's type,
     * ids and sku, carried as extras; this screen reads the id and the activity's ids.
     */
    public static Intent newIntent(Context context, int goodsId, int from, String activityType, String activityId,
                                   String ruleId, String skuId) {
        // The "from", "activityType" and "skuId" extras are written but this class reads only
        // "goodsId", "activityId" and "ruleId".
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("from", from);
        intent.putExtra("activityType", activityType);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("skuId", skuId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    /**
     * Sizes the banner and video area, sets up the sku list and registers the order result
     * launcher; runs before initData issues the first details request.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, rlTitle);
        // Read here, before initData, because loadDetails uses goodsId.
        goodsId = getIntent().getIntExtra("goodsId", 0);
        activityId = getIntent().getStringExtra("activityId");
        ruleId = getIntent().getStringExtra("ruleId");
        skuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        skuRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 12, 0, 0, 16));
        skuAdapter = new SkuAdapter(this);
        skuRecyclerView.setAdapter(skuAdapter);
        // The banner area is made square at the screen width, e.g. 1080 px wide gives a 1080 ×
        // 1080 px banner.
        int bannerWidth = AppUtils.getScreenWidth(this);
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        layoutParams.width = bannerWidth;
        layoutParams.height = bannerWidth;
        rlBanner.setLayoutParams(layoutParams);
        // The video box is the screen width minus 32 dp and keeps a 343:228 ratio using integer
        // division; e.g. a width of 1048 px gives 1048 * 228 / 343 = 696 px high.
        int videoWidth = AppUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 32.0F);
        ViewGroup.LayoutParams paramsVideo = rlVideo.getLayoutParams();
        paramsVideo.width = videoWidth;
        paramsVideo.height = videoWidth * 228 / 343;
        rlVideo.setLayoutParams(paramsVideo);
        initBanner();
        // The original price is drawn struck through so it reads as the price before discount;
        // anti-aliasing keeps the line smooth.
        txtOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        txtOriginalPrice.getPaint().setAntiAlias(true);
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // the launcher is created during view setup rather than when buying. A RESULT_OK from
        // order submission is passed on to this screen's caller and this screen closes.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
    private ActivityResultLauncher resultLauncher;
    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh repeats the details request; onDetailsLoaded or onError ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                presenter.loadDetails(goodsId);
            }
        });
        // Tapping a color always selects that color's first size.
        skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectColor(position, 0);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        presenter.loadDetails(goodsId);
    }


    /**
     * Called from initView while bannerUrls is still empty, so the delay set here is 0; updateSku
     * sets the real delay once images are known.
     */
    private void initBanner() {
        banner.isAutoPlay(false);
        // The delay scales with the image count, 1500 per image, e.g. four images give 6000;
        // autoplay is off.
        banner.setDelayTime(bannerUrls.size() * 1500);
        banner.setImageLoader(new GlideImageLoader());
        banner.setVideoLoader(new IjkVideoLoader());
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so page index 2 of five images shows "3/5".
                txtPage.setText((position + 1) + "/" + bannerUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens a full-screen preview over all current banner images, starting at the
                // tapped one, with downloading turned off.
                ImagePreview.getInstance()
                        .setContext(ProductDetailsActivity.this)
                        .setIndex(position)
                        .setShowDownButton(false)
                        .setImageList(bannerUrls)
                        .start();
            }
        });
    }

    /**
     * Only the first element of the data list is used; an empty list or null first element leaves
     * the screen unchanged.
     */
    @Override
    public void onDetailsLoaded(BaseResponse<List<GoodsDetails>> response) {
        // Called before any check so the refresh spinner stops even when the response fails or is
        // empty.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            List<GoodsDetails> data = response.getData();
            if (data == null || data.size() <= 0) {
                return;
            }
            goodsDetails = data.get(0);
            if (goodsDetails == null) {
                return;
            }
            List<GoodsTags> tags = goodsDetails.getTags();
            // tagIds is cleared on each load so a refresh does not accumulate ids; null tags are
            // skipped. With no tags, no related-goods request is made and the recommendation pager
            // keeps whatever it showed before.
            tagIds.clear();
            if (tags != null && tags.size() > 0) {
                for (GoodsTags goodsTags : tags) {
                    if (goodsTags == null) {
                        continue;
                    }
                    tagIds.add(goodsTags.getId());
                }
                presenter.loadRelatedGoods(tagIds, 1, 18);
            }
            txtPayingCount.setText(goodsDetails.getPayed_num() + "人付款");
            txtWantCount.setText(goodsDetails.getPurchased_num() + "人想要");
            txtCommentNum.setText("商品评价（" + goodsDetails.getComment_num() + "）");
            imgPlantGrass.setImageResource(goodsDetails.isCollected() ? R.drawable.icon_plant_grass_selected : R.drawable.icon_plant_grass_unselected);
            skuColors = goodsDetails.getSku_groups();
            skuAdapter.setNewData(skuColors);
            // Every load, including pull-to-refresh, resets the selection to the first color and
            // its first size, which also rebuilds the banner and price row.
            selectColor(0, 0);
            txtDesc.setText(goodsDetails.getName());
            // The video block is shown only when a video URL exists; its poster is cropped to fill
            // and fullscreen is hidden.
            if (!TextUtils.isEmpty(goodsDetails.getVideo())) {
                llVideo.setVisibility(View.VISIBLE);
                myJzvdStd.setUp(goodsDetails.getVideo(), "");
                myJzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                myJzvdStd.fullscreenButton.setVisibility(View.INVISIBLE);
                GlideUtils.loadVideoSnapshotIfUrl(this, goodsDetails.getVideo(), myJzvdStd.posterImageView, 0);
            } else {
                llVideo.setVisibility(View.GONE);
            }
            // Opened from an activity: its prices replace the skus' sell prices once they load.
            if (!TextUtils.isEmpty(activityId)) {
                presenter.loadActivityPrices(goodsId, activityId, ruleId);
            }

            List<String> detailPhotos = goodsDetails.getDetail_photos();
            // Detail photos are rebuilt from scratch on each load so refreshes do not duplicate
            // them; each is loaded to the screen width.
            llDetails.removeAllViews();
            if (detailPhotos != null && detailPhotos.size() > 0) {
                for (String photo : detailPhotos) {
                    ImageView img = new ImageView(this);
                    GlideUtils.loadDrawableFixedWidth(this, photo, img, 0, AppUtils.getScreenWidth(this));
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap previews only that single photo, unlike the banner which
                            // previews the whole list.
                            ImagePreview.getInstance()
                                    .setContext(ProductDetailsActivity.this)
                                    .setShowDownButton(false)
                                    .setImage(photo)
                                    .start();
                        }
                    });
                    llDetails.addView(img);
                }
            }
        }
    }

    /**
     * Only the first info element is read; skus without an activity or an activity price are
     * skipped, and every other sku's activity price overwrites the matching sell price wherever
     * that sku id appears.
     */
    @Override
    public void onActivityPricesLoaded(BaseResponse<List<ProductDetailsInfo>> response) {
        // Nothing happens unless details have already filled skuColors.
        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty() || skuColors == null) {
            return;
        }
        for (ProductSku sku : response.getData().get(0).getSkus()) {
            if (sku.getActivity() == null || sku.getActivity().getActivityPrice() == null) {
                continue;
            }
            // Formatted with two decimals and Locale.ENGLISH so the separator is always a dot,
            // e.g. an activity price of 12.5 becomes "12.50".
            String price = String.format(Locale.ENGLISH, "%.2f", sku.getActivity().getActivityPrice());
            // A sku id can match either a color's own sku or a size child's sku, so both levels
            // are checked for every color.
            for (GoodsSkuColor color : skuColors) {
                if (color.getSku() != null && color.getSku().getId() == sku.getSkuId()) {
                    color.getSku().setSell_price(price);
                }
                if (color.getChildren() != null) {
                    for (GoodsSkuSize size : color.getChildren()) {
                        if (size.getSku() != null && size.getSku().getId() == sku.getSkuId()) {
                            size.getSku().setSell_price(price);
                        }
                    }
                }
            }
        }
        // Re-renders the current selection so the new price shows without resetting the color or
        // size the user picked.
        updateSku(selectedColorIndex, selectedSizeIndex);
    }

    @Override
    public void onRelatedGoodsLoaded(BaseResponse<List<Goods>> response) {
        if (response.isSuccess()) {
            recommendGoods = response.getData();
            setupRecommend();
        }
    }

    /**
     * On success the latest "want" dialog's cart id is set to 0, which makes the next tap in
     * updateCart add the sku again instead of deleting it.
     */
    @Override
    public void onCollectDone(BaseResponse response) {
        if (response.isSuccess()) {
            skuDialog.updateCartId(0);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    /**
     * Reply to the grow-grass request: on success the local collected flag is flipped and the icon
     * swapped to match, without reloading details.
     */
    @Override
    public void onCartUpdated(BaseResponse response) {
        if (response.isSuccess()) {
            if (goodsDetails != null) {
                if (goodsDetails.isCollected()) {
                    goodsDetails.setCollected(false);
                    imgPlantGrass.setImageResource(R.drawable.icon_plant_grass_unselected);
                } else {
                    goodsDetails.setCollected(true);
                    imgPlantGrass.setImageResource(R.drawable.icon_plant_grass_selected);
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }

    }


    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }

    /**
     * The adapter is created once and reused; later results only replace its list. Pages hold 6
     * goods each, so the dot count is the goods count divided by 6, rounded up, e.g. 14 goods give
     * 3 pages of 6, 6 and 2.
     */
    private void setupRecommend() {
        if (recommendGoods == null) return;

        if (recommendAdapter == null) {
            recommendAdapter = new ProductDetailsActivity.RecommendPageAdapter(this, recommendGoods, 6);
            viewPager.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setGoods(recommendGoods);
        }
        // Jumps back to the first page so it matches the first dot, which is always drawn as
        // selected.
        viewPager.setCurrentItem(0);

        int total = recommendGoods.size();
        int pages = (int) Math.ceil((float) total / 6);
        // Dots are cleared and rebuilt so their count follows the new page count.
        indicatorViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < pages; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(i == 0 ? R.drawable.page_indicator_selected : R.drawable.page_indicator_unselected);
            iv.setPadding(8, 0, 8, 0);
            indicatorViews.add(iv);
            indicator.addView(iv);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // All dots are reset first and only the dot at the new page index is marked, so
                // exactly one is selected for any valid page.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    indicatorViews.get(i).setImageResource(R.drawable.page_indicator_unselected);
                    if (position == i) indicatorViews.get(i).setImageResource(R.drawable.page_indicator_selected);
                }
            }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }


    /**
     * 规格颜色
     *
     * @param position
     */
    public void selectColor(int position, int size) {
        // The adapter highlight is updated before the banner and price so the list and the details
        // change together.
        selectedColorIndex = position;
        if (skuAdapter != null) {
            skuAdapter.setSelectedPosition(position);
        }
        updateSku(selectedColorIndex, size);
    }

    /**
     * Shows the banner images, price, original price and coupon label of the sku at the given
     * color and size. Nothing changes while skuColors is null or empty, e.g. when an activity
     * price arrives early.
     */
    private void updateSku(int colorIndex, int size) {
        selectedSizeIndex = size;
        if (skuColors == null || skuColors.size() <= 0) {
            return;
        }
        GoodsSkuColor skuColor = skuColors.get(colorIndex);
        if (skuColor == null) {
            return;
        }
        // The banner list is refilled in place with the color's carousel; a color without one
        // leaves it empty and hides the counter.
        bannerUrls.clear();
        if (skuColor.getCarousel() != null) {
            bannerUrls.addAll(skuColor.getCarousel());
        }
        if (bannerUrls != null) {
            if (bannerUrls.size() > 0) {
                txtPage.setVisibility(View.VISIBLE);
                txtPage.setText("1/" + bannerUrls.size());
            } else {
                txtPage.setVisibility(View.GONE);
            }
            // The delay and images are refreshed together so the delay keeps matching the image
            // count.
            banner.setDelayTime(bannerUrls.size() * 1500);
            banner.update(bannerUrls);
        }
        GoodsSku goodsSku = null;
        List<GoodsSkuSize> sizes = skuColor.getChildren();
        // A color with size children takes its sku from the child at the size index; a color
        // without children uses its own sku.
        if (sizes != null && sizes.size() > 0) {
            GoodsSkuSize goodsSkuSize = sizes.get(size);
            if (goodsSkuSize != null) {
                goodsSku = goodsSkuSize.getSku();
            }
        } else {
            goodsSku = skuColor.getSku();
        }
        if (goodsSku != null) {
            // The sell price shown here may already be an activity price written by
            // onActivityPricesLoaded.
            txtPrice.setText(goodsSku.getSell_price());
            txtOriginalPrice.setText("￥" + goodsSku.getOriginal_price());
            Coupon coupon = goodsSku.getCoupon();
            // No coupon, or a coupon id of 0 or less, hides the discount label.
            if (coupon == null || coupon.getId() <= 0) {
                txtDiscount.setVisibility(View.GONE);
                return;
            }
            txtDiscount.setVisibility(View.GONE);
            if (TextUtils.isEmpty(coupon.getThreshold())) {
                return;
            }
            // A threshold above 0 gives a "spend X, save Y" label, e.g. threshold "100" and
            // reduction "20" show "满100减20"; 0 or less gives a no-threshold label such as
            // "无门槛减20元". An empty threshold or reduction leaves the label hidden.
            double threshold = Double.parseDouble(coupon.getThreshold());
            if (threshold > 0) {
                if (TextUtils.isEmpty(coupon.getReduction())) {
                    return;
                }
                txtDiscount.setText("满"+coupon.getThreshold()+"减"+coupon.getReduction());
            } else {
                if (TextUtils.isEmpty(coupon.getReduction())) {
                    return;
                }
                txtDiscount.setText("无门槛减" + coupon.getReduction() + "元");
            }
            txtDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog opens on the currently selected color and size; its confirm listener passes the
     * chosen sku and quantity to addToCart.
     */
    private void showBuyDialog() {
        buyDialog = ProductFormatDialog.create(this, goodsDetails, selectedColorIndex, selectedSizeIndex)
                .setListener((dlg, goodsSku, quantity) -> addToCart(dlg, goodsSku, quantity)).build();
    }

    /**
     * Builds a one-item cart from the chosen sku and the loaded goods, then starts order
     * submission through the launcher so a successful order also closes this screen.
     */
    private void addToCart(Dialog dlg, GoodsSku goodsSku, int quantity) {
        // The order total comes from FormatUtils.multiplyToString applied to the sku's sell price
        // and the quantity, both as strings, so an activity price already applied is what gets
        // multiplied.
        String totalPrice = FormatUtils.multiplyToString(goodsSku.getSell_price(), String.valueOf(quantity));

        if (cartItems == null) {
            cartItems = new ArrayList<>();
        }
        cartItems.clear();
        ShoppingCart cartItem = new ShoppingCart();
        cartItem.setQuantity(quantity);
        ShoppingCart.GoodsInfo goodsInfo = new ShoppingCart.GoodsInfo();
        goodsInfo.id = goodsSku.getGoods();
        goodsInfo.name = goodsDetails.getName();
        ShoppingCart.SkuInfo skuInfo = new ShoppingCart.SkuInfo();
        skuInfo.id = goodsSku.getId();
        skuInfo.image_url = goodsSku.getImage_url();
        skuInfo.name = goodsSku.getName();
        skuInfo.sell_price = goodsSku.getSell_price();
        cartItem.setGoods_info(goodsInfo);
        cartItem.setSku_info(skuInfo);
        cartItem.setMerchant(goodsDetails.getMerchant_info());
        cartItems.add(cartItem);

        // The activity ids are forwarded so the order can use the same activity as this screen;
        // both are null for a normal visit.
        Intent intent = ProductSubmitOrderActivity.createIntent(this, cartItems, totalPrice, false);
        intent.putExtra("activityId", activityId);
        intent.putExtra("ruleId", ruleId);
        resultLauncher.launch(intent);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.ll_chat, R.id.ll_grow_grass, R.id.txt_buy, R.id.ll_want, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back goes to MainActivity when it is not already running; otherwise this screen
                // simply closes.
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.ll_chat:
                if (UserManager.isLoggedIn()) {
                    MeiqiaLauncher.startChat(this, UserManager.getCurrentUser());
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_grow_grass:
                if (UserManager.isLoggedIn()) {
                    if (goodsDetails != null) {
                        // The second argument is 2 while the goods is collected and 1 otherwise;
                        // the icon only changes when onCartUpdated gets a successful reply.
                        if (goodsDetails.isCollected()) {
                            presenter.updateCart(2, 2, goodsId);
                        } else {
                            presenter.updateCart(2, 1, goodsId);
                        }
                    }
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.txt_buy:
                if (UserManager.isLoggedIn()) {
                    showBuyDialog();
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.ll_want:
                if (UserManager.isLoggedIn()) {
                    showSkuDialog();
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
            case R.id.rl_comment:
                if (UserManager.isLoggedIn()) {
                    startActivity(ProductAppraiseListActivity.newIntent(this, goodsId));
                } else {
                    startActivity(LoginActivity.newIntent(this));
                }
                break;
        }
    }


    /**
     * A new dialog is created on each tap and stored so the cart replies can update its cart id.
     */
    private void showSkuDialog() {
        skuDialog = ProductWantDialog.create(this, goodsDetails);
        skuDialog.setSkuListener((dlg, goodsSku) -> updateCart(dlg, goodsSku)).show();
    }

    private void updateCart(Dialog dlg, GoodsSku goodsSku) {
        if (goodsSku != null) {
            // A cart id of 0 means the sku is not yet wanted, so it is added with quantity 1; any
            // other id is removed by that id. A null sku does nothing.
            if (goodsSku.getCart_id() == 0) {
                presenter.addToCart(goodsSku.getId(), goodsId, 1);
            } else {
                presenter.deleteCart(goodsSku.getCart_id());
            }
        }
    }

    /**
     * On success the new cart id from the first result goes to the latest "want" dialog, so a
     * second tap on the same sku deletes it.
     */
    @Override
    public void onCartAddResult(BaseResponse<List<CartAddResult>> response) {
        String msg;
        if (response.isSuccess()) {
            List<CartAddResult> data = response.getData();
            if (data != null && data.size() > 0) {
                CartAddResult cartAddResult = data.get(0);
                if (cartAddResult != null) {
                    skuDialog.updateCartId(cartAddResult.getId());
                }
            }
            msg = "添加想要";
        } else {
            msg = response.getMsg();
        }
        AppUtils.showToast(msg);
    }


    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    //分享
    private void share() {
        // Share content is filled only when details are loaded; otherwise the dialog opens without
        // share info.
        shareDialog = ShareDialogBuilder.create(this, 0);
        if (goodsDetails != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(goodsDetails.getName());
            // The price is taken from the on-screen text, so it reflects the selected sku and any
            // activity price.
            shareInfo.setContent("当前售价：￥" + txtPrice.getText().toString() + "\n点击购买");
            if (!TextUtils.isEmpty(goodsDetails.getImage_url())) {
                shareInfo.setImgUrl(goodsDetails.getImage_url());
            }
            shareInfo.setUrl("https://d.shop.example/share?store_goods=" + goodsId);
            shareDialog.setShareInfo(shareInfo);
        }
        shareDialog.setListener((dialog, position) -> {}).buildDialog();
    }

    /**
     * Tag ids of the loaded goods, sent with the related-goods request.
     */
    private List<Integer> tagIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When MainActivity is not running, back also starts it; the event still goes to super,
        // which closes this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !AppUtils.isActivityRunning(this, MainActivity.class)) {
            MainActivity.start(this, 0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses any playing Jzvd video so it does not keep running after the screen is gone.
        Jzvd.goOnPlayOnPause();
        if (shareDialog != null) {
            shareDialog = null;
        }
        // The buy dialog is dismissed so its window does not outlive the activity.
        if (buyDialog != null) {
            buyDialog.dismiss();
            buyDialog = null;
        }
        if (skuDialog != null) {
            skuDialog = null;
        }
    }

    /**
     * 相关产品分页适配器
     */
    public class RecommendPageAdapter extends PagerAdapter{

        private Context context;
        private List<Goods> goods;
        private int pageSize;
        private int pageCount;
        private  int selectedPosition;
        /**
         * Page count is the goods count divided by pageSize, rounded up; a null list leaves it at
         * 0.
         */
        public RecommendPageAdapter(Context context, List<Goods> goods, int pageSize) {
            this.context = context;
            this.goods = goods;
            this.pageSize = pageSize;
            if (goods != null) pageCount = (int) Math.ceil((float) goods.size() / pageSize);
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
            if (goods != null) pageCount = (int) Math.ceil((float) goods.size() / pageSize);
            notifyDataSetChanged();
        }

        /**
         * Returning POSITION_NONE makes the ViewPager discard and rebuild every page after
         * notifyDataSetChanged, so new goods replace old grids.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh three-column grid showing its slice of the goods list.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));

            RecommendDateAdapter adapter = new RecommendDateAdapter(context);
            recyclerView.setAdapter(adapter);
            // 关闭嵌套滚动
            recyclerView.setNestedScrollingEnabled(false);
            // The last page may be partial: with 14 goods and a page size of 6, page 2 takes
            // indexes 12 to 14 (exclusive) while pages 0 and 1 take full slices.
            if (goods.size() < (position + 1) * pageSize) {
                adapter.setNewData(goods.subList(position * pageSize, goods.size()));
            } else {
                adapter.setNewData(goods.subList(position * pageSize, (position + 1) * pageSize));
            }
            // 监听视图树的布局变化，获取实际高度
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 移除监听，避免多次触发
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Runs once per page after its first layout; the listener removes itself first
                    // so later layouts do not resize again.
                    if (goods == null || goods.size() <= 0) {
                        return;
                    }
                    // 获取 RecyclerView 的实际高度（单位：px）
                    int height = recyclerView.getHeight();
                    // A page not yet measured has height 0 and is ignored, so the container never
                    // collapses to zero.
                    if (height == 0) {
                        return;
                    }
                    // The recommendation container takes the grid's height; since every created
                    // page does this, the last page to lay out sets the height.
                    ViewGroup.LayoutParams params = ll_recommend_content.getLayoutParams();
                    params.height = height ;
                    ll_recommend_content.setLayoutParams(params);
                }
            });

            // 设置点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.debug("position == " + position);
                    LogUtils.debug("position maps.size() == ", viewPager.getCurrentItem() * pageSize);

                    // The clicked position is inside the current page, so it is offset by the
                    // current page times pageSize, e.g. item 1 on page 2 with pageSize 6 is goods
                    // index 13.
                    if (viewPager.getCurrentItem() == 0) {
                        selectedPosition = position;
                    } else if (viewPager.getCurrentItem() > 0) {
                        selectedPosition = viewPager.getCurrentItem()*pageSize + position;
                    }
                    LogUtils.debug("position currentPosition == ", selectedPosition);
                    // Opens a new detail screen for the clicked goods without closing this one.
                    startActivity(ProductDetailsActivity.createIntent(ProductDetailsActivity.this, goods.get(selectedPosition).getId()));
                }
            });
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are removed from the container when the ViewPager drops them; the next
            // instantiateItem builds a new grid.
            container.removeView((View) object);
        }
    }


}
