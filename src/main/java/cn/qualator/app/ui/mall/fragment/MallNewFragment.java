/*
 * Drives the mall home screen: a collapsing header with a banner carousel, a paged grid of
 * category tags, a newcomer-gift strip with a countdown, and a two-column staggered product feed
 * with pull-to-refresh and load-more. Visibility changes, refreshes and clicks send requests to
 * the presenter, and results come back through the MallNewView callbacks, which fill shared fields
 * (banner lists, tags, coupons, page) that later callbacks read. Requests chain in a fixed order:
 * the ad banner result asks for the channel banner, and that result resets page to 1 and loads the
 * first product page, so the ad and channel tiles exist before products are merged. The newcomer
 * result either shows the newcomer dialog or loads coupon activities, and coupon dialogs then
 * appear one after another through couponIndex.
 */
package cn.qualator.app.ui.mall.fragment;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.AdvertClickRouter;
import app.util.AnalyticsParams;
import app.util.CountdownTimer;
import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.CouponActivityDialog;
import cn.qualator.app.dialog.CouponDetailsDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.AdvertBanner;
import cn.qualator.app.model.bean.CouponActivityInfo;
import cn.qualator.app.model.bean.CouponDetails;
import cn.qualator.app.model.bean.MessageUnread;
import cn.qualator.app.model.bean.NewcomerInfo;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.bean.ProductTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mvp.presenter.MallNewPresenter;
import cn.qualator.app.ui.mvp.view.MallNewView;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductListActivity;
import cn.qualator.app.ui.mall.activity.SearchGoodsActivity;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.ui.mall.adapter.ProductTagAdapter;
import cn.qualator.app.ui.message.activity.MessageActivity;
import cn.qualator.app.web.WebViewNoTitleActivity;
import cn.qualator.app.widget.AutoHeightViewPager;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.banner.IjkVideoLoader;
import cn.qualator.app.widget.banner.MyShowcaseLoader;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hyphenate.chat.EMClient;
import com.jkdsking.banner.AdvertBannerInfo;
import com.jkdsking.banner.Banner;
import com.jkdsking.banner.listener.OnBannerListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import app.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * MVP view whose presenter comes from createPresenter. initListener reads adapter, which initViews
 * creates, so initViews has to run before initListener.
 */
public class MallNewFragment extends BaseFragment<MallNewPresenter> implements MallNewView {

    /**
     * Loaded once in initViews and restarted on the message icon each time the fragment becomes
     * visible.
     */
    private Animation shakeAnimation;
    @BindView(R.id.txt_message_count)
    RoundTextView txtMessageCount;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    /**
     * Set to a single loop in initViews; onVisibilityChanged resets it so the search GIF plays
     * once more each time the page is shown.
     */
    private GifDrawable gifDrawable;
    @BindView(R.id.gif_search)
    GifImageView gifSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_banner)
    RoundRelativeLayout rlBanner;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;
    /**
     * Latest coupon activity list. couponIndex points at the entry whose dialog is showing, and
     * closing a dialog advances it to the next entry.
     */
    private List<CouponActivityInfo> coupons;
    private int couponIndex;
    /**
     * Two-column staggered manager that the scroll listener also reads to find where item 0 sits.
     */
    private MyStaggerGridLayoutManger layoutManager;
    private ProductSpuAdapter adapter;
    /**
     * Backing list for the first product page, rebuilt on every first-page result with the ad and
     * channel tiles mixed in.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * 1-based number of the last requested product page. Load-more raises it before the request,
     * and a failed load-more lowers it again so the same page is retried.
     */
    private int page = 1;

    /**
     * One dot per category page, rebuilt by setupCategoryPager. onPageSelected reads this list to
     * move the selected image.
     */
    private List<ImageView> indicatorViews = new ArrayList<>();
    /**
     * Stays null until a top banner result carries materials; onVisibilityChanged uses null as the
     * signal to make the first banner and tag requests.
     */
    private List<AdvertBannerInfo> topBanners;
    /**
     * Only the first element of adBanners and channelBanners becomes a tile in the feed; an empty
     * or failed response leaves the previous list in place.
     */
    private List<AdvertBannerInfo> adBanners;
    private List<AdvertBannerInfo> channelBanners;
    private List<ProductTag> tags;
    @BindView(R.id.ll_pager_content)
    LinearLayout llPagerContent;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    /**
     * Banner height plus 24dp, set in initViews. The scroll listener divides by it to fade the
     * title background.
     */
    private int scrollRange;
    @BindView(R.id.view_pager)
    AutoHeightViewPager viewPager;

    /**
     * Created on the first tag result and reused afterwards. The listener is kept so it can be
     * removed before a replacement is added.
     */
    private MyPageAdapter categoryPagerAdapter;
    private ViewPager.OnPageChangeListener categoryPageListener;
    private IjkVideoLoader videoLoader;
    private int itemSpacing;
    private MyShowcaseLoader imageLoader;//自定义的图片加载器
    private Dialog newcomerDialog;
    private CouponActivityDialog couponDialog;
    private CouponDetailsDialog couponDetailsDialog;
    private NewcomerInfo newcomerInfo;//新人礼金
    /**
     * Set when the user opens the newcomer web page from the dialog. onResume then refetches
     * newcomer info, and onNewcomerInfoResult clears the flag.
     */
    private boolean newcomerShown = false;//已进入新人礼金页面
    /**
     * Disposed before a new countdown starts and in onDestroy, so only one timer writes the
     * countdown text.
     */
    private Disposable countdownDisposable;//新人礼金倒计时
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_newcomer_countdown)
    TextView txtNewcomerCountdown;
    @BindView(R.id.ll_time_title)
    LinearLayout llTimeTitle;
    @BindView(R.id.rl_newcomer)
    RelativeLayout rlNewcomer;
    @BindView(R.id.ll_search)
    RoundLinearLayout llSearch;

    /**
     * 倒计时
     *
     * @param timeOut
     */
    private void startCountdown(long timeOut) {

        // Dispose the previous timer first so two countdowns cannot both update
        // txtNewcomerCountdown.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        // A non-positive timeout starts no timer. INVISIBLE hides the time title but keeps its
        // space in the layout.
        if (timeOut > 0) {
            llTimeTitle.setVisibility(View.VISIBLE);
            countdownDisposable = CountdownTimer.start(timeOut, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long timeout) {
                    // The shown value is the start value minus the tick value, clamped at zero:
                    // with timeOut 60 and a tick of 61, the difference is -1 and
                    // formatCountdown(0) is shown.
                    if (timeOut - timeout >= 0) {
                        txtNewcomerCountdown.setText(FormatUtils.formatCountdown(timeOut - timeout));
                    } else {
                        txtNewcomerCountdown.setText(FormatUtils.formatCountdown(0));
                    }
                }

                @Override
                public void onComplete() {
                    // When the countdown ends, the whole newcomer strip is hidden, not just the
                    // time title.
                    rlNewcomer.setVisibility(View.GONE);
                }
            });
        } else {
            llTimeTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置Banner
     */
    private void setupBanner(Banner banner) {
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        if (topBanners != null && topBanners.size() > 0) {
            //每个banner轮播1秒
            banner.setDelayTime(topBanners.size() * 1000);
        }

        // The loaders are created lazily and kept in fields, so a later call to setupBanner reuses
        // the same instances.
        if (imageLoader == null) {
            imageLoader = new MyShowcaseLoader();
        }
        if (videoLoader == null) {
            videoLoader = new IjkVideoLoader();
        }

        //图片与视频加载器
        banner.setImageLoader(imageLoader);
        banner.setVideoLoader(videoLoader);

        //顶部banner
        if (topBanners != null) {
            // When this runs from initViews before any banner result, topBanners is null and the
            // carousel starts empty. onAdvertBannerResult later fills it through banner.update
            // with a fixed 1500 ms delay, which replaces the per-count delay set above.
            banner.setImages(topBanners);
        }

        // 点击
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes topBanners as read at click time, so clicks follow the list
                // that the latest banner result stored.
                if (topBanners != null) {
                    AdvertBannerInfo banner = topBanners.get(position);
                    if (banner != null) {
                        // Routes the click through AdvertClickRouter, then logs an analytics event
                        // keyed by the banner's material id.
                        AdvertClickRouter.openBanner(getContext(), banner);
                        JSONObject params = new JSONObject();
                        params.put("id", banner.getMaterialId());
                        MobclickAgent.onEventObject(activity, "app.banner.access", AnalyticsParams.toMap(params));
                    }
                }
            }
        });
        banner.setBannerStyle(1);
        //开始轮播
        banner.start();
    }

    /**
     * 设置Viewpager
     * @param pageSize
     */
    private void setupCategoryPager(int pageSize) {
        // With no tags nothing changes, and the old pages and dots stay as they were.
        if (tags == null) {
            return;
        }

        // The first result builds the adapter. Later results swap the tag list, and because
        // getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
        if (categoryPagerAdapter == null) {
            categoryPagerAdapter = new MyPageAdapter(getActivity(), llPagerContent, viewPager, tags,pageSize);
            viewPager.setAdapter(categoryPagerAdapter);
        } else {
            categoryPagerAdapter.updateTags(tags);
            categoryPagerAdapter.notifyDataSetChanged();
        }

        // Jump back to the first page so the pager matches the dot that is marked selected below.
        viewPager.setCurrentItem(0);

        //indicator count
        int indicatorCount = (int) (Math.ceil((float) tags.size() / (float) pageSize));
        // Dots are rebuilt from scratch, ceil(tags / pageSize) of them: 23 tags with pageSize 10
        // give 3 dots, and an empty list gives none.
        indicatorViews.clear();
        indicator.removeAllViews();
        ImageView imgIndicator;
        for (int i = 0; i < indicatorCount; i++) {
            imgIndicator = new ImageView(getActivity());
            if (i == 0) {
                imgIndicator.setImageResource(R.drawable.page_indicator_selected);
            } else {
                imgIndicator.setImageResource(R.drawable.page_indicator_unselected);
            }
            // setPadding takes raw pixels, so this gap does not scale with screen density.
            imgIndicator.setPadding(8, 0, 8, 0);
            indicatorViews.add(imgIndicator);
            indicator.addView(imgIndicator);
        }
        // Remove the previous listener so repeated tag results do not stack listeners that all
        // update the same dots.
        if (categoryPageListener != null) {
            viewPager.removeOnPageChangeListener(categoryPageListener);
        }
        categoryPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset to unselected, then the one at the new page index is marked
                // selected.
                for (int i = 0; i < indicatorViews.size(); i++) {
                    indicatorViews.get(i).setImageResource(R.drawable.page_indicator_unselected);
                    if (position == i) {
                        indicatorViews.get(i).setImageResource(R.drawable.page_indicator_selected);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(categoryPageListener);
    }

    /**
     * When logged in with newcomer info, opens the activity page and sets newcomerShown so
     * onResume refetches; when logged out, starts login. In both cases the dialog closes and the
     * field is cleared so the next showNewcomerDialog builds a new one.
     */
    private void onReceiveClicked(View v) {
        if (UserManager.isLogin()) {
            if (newcomerInfo != null) {
                startActivity(WebViewNoTitleActivity.createIntent(getActivity(), newcomerInfo.getActivitySkipUrl(), 0));
                newcomerShown = true;
            }
        } else {
            LoginNavigator.getInstance().startLogin(getActivity());
        }

        // dismiss() does not fire the dialog's cancel listener, so this path does not load coupon
        // activities, unlike the cancel button and back press.
        newcomerDialog.dismiss();
        newcomerDialog = null;
    }

    /**
     * Closes the dialog and, when logged in, moves on to coupon activities, matching the
     * back-press cancel listener.
     */
    private void onCancelClicked(View v) {
        newcomerDialog.dismiss();
        newcomerDialog = null;
        if (UserManager.isLogin()) {
            presenter.loadCouponActivities();
        }
    }

    /**
     * Builds the dialog only while the field is null, so repeated newcomer results do not stack
     * dialogs. Back press cancels it; touching outside does not.
     */
    private void showNewcomerDialog() {
        if (newcomerDialog == null) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_newcomer, null);
            newcomerDialog = DialogBuilder
                    .create(getActivity())
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setGravity(Gravity.CENTER)
                    .show(customView);
            // A back press clears the field and continues to coupon activities when the user is
            // logged in.
            newcomerDialog.setOnCancelListener(d -> {
                newcomerDialog = null;
                if (UserManager.isLogin()) {
                    presenter.loadCouponActivities();
                }
            });

            ImageView imgReceive = ((ImageView) customView.findViewById(R.id.img_receive));
            ImageView imgCancel = ((ImageView) customView.findViewById(R.id.img_cancel));

            imgReceive.setOnClickListener((v) -> onReceiveClicked(v));
            imgCancel.setOnClickListener((v) -> onCancelClicked(v));
        }
    }


    /**
     * Creates a new dialog on every call and overwrites couponDialog. After a logged-in receive,
     * the dialog stays open until onReceiveCouponResult succeeds and dismisses it.
     */
    public void showCouponActivityDialog(CouponActivityInfo couponActivityInfo) {
        couponDialog = CouponActivityDialog.create(getActivity(), couponActivityInfo);
        couponDialog.setOnActionListener(new CouponActivityDialog.OnActionListener() {
            @Override
            public void onReceive(Dialog dialog) {
                if (UserManager.isLogin()) {
                    presenter.receiveCoupon(couponActivityInfo.getCouponPackageId());
                } else {
                    LoginNavigator.getInstance().startLogin(getActivity());
                    couponDialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                // Closing advances to the next coupon: with 3 coupons, cancelling at index 0 shows
                // index 1; after the third is cancelled, couponIndex is 3 and nothing more is
                // shown. A null entry stops the chain.
                couponIndex++;
                if (coupons != null && coupons.size() > 0 && couponIndex < coupons.size()) {
                    CouponActivityInfo temp = coupons.get(couponIndex);
                    if (temp != null) {
                        MallNewFragment.this.showCouponActivityDialog(temp);
                    }
                }

            }
        }).show();
    }

    public void showCouponDetailsDialog(List<CouponDetails> list) {
        // The details dialog is created only while the field is null. The field is cleared when the
        // details are closed or in onDestroy.
        if (couponDetailsDialog == null) {
            couponDetailsDialog = CouponDetailsDialog.create(getActivity(), list);
            // Closing the details continues the same coupon sequence as the activity dialog's
            // cancel, showing the next activity by couponIndex.
            couponDetailsDialog.setOnCancelListener(new CouponDetailsDialog.OnCancelListener() {
                @Override
                public void cancel() {
                    couponDetailsDialog = null;
                    couponIndex++;
                    if (coupons != null && coupons.size() > 0 && couponIndex < coupons.size()) {
                        CouponActivityInfo temp = coupons.get(couponIndex);
                        if (temp != null) {
                            MallNewFragment.this.showCouponActivityDialog(temp);
                        }
                    }

                }
            }).show().setOnCancelListener(d -> couponDetailsDialog = null);
        }
    }

    @Override
    protected MallNewPresenter createPresenter() {
        return new MallNewPresenter(this);
    }


    /**
     * Wires the header colour, the title fade on list scroll, pull-to-refresh and load-more, and
     * feed item clicks.
     */
    @Override
    public void initListener() {
        super.initListener();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports offsets of zero or below as it collapses: an offset of -250
                // gives 250 > 200, so the title turns white; at -150 it stays the darker colour.
                if (-verticalOffset > 200) {
                    llTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    llTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_52647B));
                }
            }
        });

        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager != null) {

                    // findFirstVisibleItemPositions returns one first-visible position per column.
                    // The loop stops at the first column that still shows item 0.
                    int[] firstVisible = layoutManager.findFirstVisibleItemPositions(null);
                    for (int i = 0; i < firstVisible.length; i++) {

                        if (firstVisible[i] == 0) {
                            View view = layoutManager.findViewByPosition(0);
                            // The height term is multiplied by zero, so count equals
                            // -view.getTop(), the pixels item 0 has moved above the list's top.
                            int count =  0 * view.getHeight() - view.getTop();
                            // Worked example with scrollRange 400: top -100 gives count 100 and
                            // alpha 255 - 25500/400 = 192. Top 20 gives count -20 and alpha 255 -
                            // (-12) = 267, which min clamps to 255. A negative alpha becomes 0.
                            int alpha = 255 - (count * 255) / scrollRange;
                            if (alpha > 0) {
                                int a = Math.min(alpha, 255);
                                llTitle.getBackground().setAlpha(a);
                            } else {
                                llTitle.getBackground().setAlpha(0);
                            }
                            break;
                        }
                    }
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                // Refresh reloads the banners and tags but not products directly. The product list
                // follows from the ad banner result requesting the channel banner, which resets
                // page to 1.
                presenter.loadAdvertBanner("ADC6I182022");//banner图
                presenter.loadProductTags();//商品标签
                presenter.loadAdvertBanner("ADC8I202022");//广告图
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, 20 items per page. A failure lowers it again
                // in onProductListResult or onError.
                page += 1;
                presenter.loadProductList(page, 20);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that AppUtils.isNotFastClick rejects are ignored.
                if (!AppUtils.isNotFastClick()) {
                    return;
                }

                // An item may be an injected ad or channel tile. An ad without a URL does nothing,
                // a channel without a URL shows a toast, and a normal product opens details by its
                // spu id.
                Product item = MallNewFragment.this.adapter.getItem(position);
                if (item.isAd()) {
                    //广告
                    if (!TextUtils.isEmpty(item.getJumpUrl())) {
                        AdvertClickRouter.openUrl(getActivity(), item.getJumpUrl());
                    }
                } else if (item.isChannel()) {
                    //频道
                    if (!TextUtils.isEmpty(item.getJumpUrl())) {
                        AdvertClickRouter.openUrl(getActivity(), item.getJumpUrl());
                    } else {
                        AppUtils.show("暂无活动，敬请期待");
                    }
                } else {
                    startActivity(ProductDetailsActivity.newIntent(getActivity(), item.getSpuId()));
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        StatusBarUtil.init(getActivity());
        StatusBarUtil.fitTitleBar(getActivity(), llTitle);

        // Two columns, vertical. GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps.
        layoutManager = new MyStaggerGridLayoutManger(getActivity(), 2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        productRecyclerView.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 0, 0, 0, 0, 8, 2));
        productRecyclerView.setLayoutManager(layoutManager);
        adapter = new ProductSpuAdapter(getActivity());
        productRecyclerView.setAdapter(adapter);

        itemSpacing = AppUtils.dp2px(getActivity(), 8);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing is applied only to view type 0. The left column (span 0) gets
                // itemSpacing on the left and half on the right, and the right column gets the
                // mirror, so both inner halves add up to one itemSpacing between the columns; for
                // example, 24 px outside and 12 px on each inner side.
                int itemWeight = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (itemWeight == 0) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int position = params.getSpanIndex();
                    outRect.top = 0;
                    outRect.bottom = itemSpacing;
                    if (position == 0) {
                        outRect.left = itemSpacing;
                        outRect.right = itemSpacing / 2;
                    } else {
                        outRect.right = itemSpacing;
                        outRect.left = itemSpacing / 2;
                    }
                }
            }
        };
        productRecyclerView.addItemDecoration(itemDecoration);

        //解决阴影问题
        //当AppBarLayout和CollapsingToolbarLayout同时存在时导致的阴影问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        // The banner is screen width minus 16dp, at a 360:226 ratio. A 1080 px screen at density 3
        // gives width 1032, height 1032*226/360 = 647, and scrollRange 647 + 72 = 719.
        int width = AppUtils.getScreenWidth(getActivity()) - AppUtils.dp2px(getActivity(), 16);
        int height = width * 226 / 360;
        //轮播图宽高比 360:226
        scrollRange = height + AppUtils.dp2px(activity, 24);
        // The container is resized before setupBanner, so the carousel starts at its final size.
        ViewGroup.LayoutParams params = rlBanner.getLayoutParams();
        params.width = width;
        params.height = height;
        rlBanner.setLayoutParams(params);
        setupBanner(banner);

        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.message_shake);
        imgMessage.startAnimation(shakeAnimation);
        // Assumes the GIF view holds a GifDrawable; limiting it to one loop lets
        // onVisibilityChanged replay it with reset().
        gifDrawable = (GifDrawable) gifSearch.getDrawable();
        gifDrawable.setLoopCount(1);
    }

    /** The mall's data loads in onVisibilityChanged, each time it shows; its first load counts the page view. */
    @Override
    protected void loadData() {
        trackPageView();
    }

    //设置页面统计
    protected void trackPageView() {
        // Sends the page-view analytics event with the page code and display name.
        JSONObject params = new JSONObject();
        params.put("p_c", "scsy");
        params.put("p_n", "商城首页");
        MobclickAgent.onEventObject(getActivity(), "analytics.access", AnalyticsParams.toMap(params));
    }

    //分类点击统计
    private void trackCategoryClick(int tagId) {
        // Sends the category click analytics event carrying the tapped tag's id.
        JSONObject params = new JSONObject();
        params.put("id", tagId);
        MobclickAgent.onEventObject(activity, "store.category.list.click", AnalyticsParams.toMap(params));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_new;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the countdown and close every open dialog, clearing each field so no dialog
        // outlives the fragment.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }

        if (couponDialog != null) {
            couponDialog.dismiss();
            couponDialog = null;
        }

        if (couponDetailsDialog != null) {
            couponDetailsDialog.dismiss();
            couponDetailsDialog = null;
        }

        if (newcomerDialog != null) {
            newcomerDialog.dismiss();
            newcomerDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint limits the refetch to when this page is the one shown. Unread counts
        // always reload, and newcomer info reloads only after a return from the newcomer page.
        if (UserManager.isLogin() && getUserVisibleHint()) {
            presenter.loadUnreadMessages();
            //从新人礼金页面返回后刷新新人礼金
            if (newcomerShown) {
                presenter.loadNewcomerInfo();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);

        // Runs on every show. It replays the GIF and shake and requests newcomer info even when
        // logged out; unread messages load only when logged in.
        if (isAdded() && isVisible) {
            gifDrawable.reset();
            imgMessage.startAnimation(shakeAnimation);

            //新人礼金
            presenter.loadNewcomerInfo();
            if (UserManager.isLogin()) {
                presenter.loadUnreadMessages();
            }

            //如果从未获取banner -> 获取banner
            if (topBanners == null) {
                // Only when no top banner has ever been stored. A failed or empty result leaves
                // topBanners null, so the next show retries all three requests.
                presenter.loadAdvertBanner("ADC6I182022");//顶部banner图
                presenter.loadProductTags();//商品标签
                presenter.loadAdvertBanner("ADC8I202022");//广告
            }


            //刷新分类
            if (categoryPagerAdapter != null) {
                if (tags != null) {
                    // Takes the pager child at the current page's index and redraws its tag grid
                    // without rebuilding the pages.
                    RecyclerView categoryListView = (RecyclerView) viewPager.getChildAt(viewPager.getCurrentItem());
                    if (categoryListView != null) {
                        ProductTagAdapter adapter = (ProductTagAdapter) categoryListView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onReceiveCouponResult(BaseResponse<List<CouponDetails>> response) {
        // On success, the activity dialog closes and the details open. On failure, the server
        // message is shown as a toast and the activity dialog stays open.
        if (response.isSuccess()) {
            List<CouponDetails> content = response.getData();
            if (couponDialog != null) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            showCouponDetailsDialog(content);
        } else {
            AppUtils.show(response.getMsg());
        }
    }

    @Override
    public void onUnreadMessageResult(BaseResponse<List<MessageUnread>> response) {
        if (response.isSuccess()) {
            List<MessageUnread> list = response.getData();
            if (list != null && list.size() > 0) {
                // Only the first entry's total is used. An empty list leaves the badge unchanged.
                MessageUnread unreadItem = list.get(0);

                int unread = 0;
                // Chat unread count is added only when the IM session reports a login.
                if (AppBootstrap.getInstance().isImLoggedIn()) {
                    unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
                }

                // 未读消息数量
                int count = (unreadItem == null || TextUtils.isEmpty(unreadItem.getTotal()) ? 0 : Integer.parseInt(unreadItem.getTotal())) + unread;

                // Server total "95" plus 7 chat messages gives 102, which shows as "99+". A total
                // of 0 hides the badge and keeps its space.
                if (count > 99) {
                    txtMessageCount.setText("99+");
                } else {
                    txtMessageCount.setText(count + "");
                }

                if (count > 0) {
                    txtMessageCount.setVisibility(View.VISIBLE);
                } else {
                    txtMessageCount.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @Override
    public void onAdvertBannerResult(BaseResponse<List<AdvertBanner>> response, String adc) {
        // Every banner result ends the refresh animation, whatever its code.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {

            if (adc.equals("ADC6I182022")) {//顶部Banner
                List<AdvertBanner> list = response.getData();
                //更新banner
                if (list != null && list.size() > 0) {
                    // Only the first AdvertBanner's materials are used. An update replaces the
                    // per-count delay from setupBanner with a fixed 1500 ms.
                    AdvertBanner item = list.get(0);
                    if (item != null) {
                        topBanners = item.getMaterials();
                        if (topBanners != null) {
                            //更改轮播图速度 每个banner轮播1.5秒
                            banner.setDelayTime(1500);
                            banner.update(topBanners);
                        }
                    }
                }
            }

            if (adc.equals("ADC8I202022")) {//广告图
                List<AdvertBanner> list = response.getData();
                // After storing the ad banner, the channel banner is always requested on success,
                // even when the list is empty. A failed ad request ends the chain, so no product
                // page is loaded.
                if (list != null && list.size() > 0) {
                    AdvertBanner item = list.get(0);
                    if (item != null) {
                        adBanners = item.getMaterials();
                    }
                }
                //获取频道banner
                presenter.loadAdvertBanner("ADXSMSRK");
            }

            if (adc.equals("ADXSMSRK")) {
                List<AdvertBanner> list = response.getData();
                if (list != null && list.size() > 0) {
                    AdvertBanner item = list.get(0);
                    if (item != null) {
                        channelBanners = item.getMaterials();
                    }
                }


                // The channel result is the step that restarts the feed: page returns to 1 and the
                // first 20 products are requested.
                page = 1;
                //获取商品列表
                presenter.loadProductList(page, 20);
            }
        }
    }

    @Override
    public void onCouponActivityResult(BaseResponse<List<CouponActivityInfo>> response) {
        if (response.isSuccess()) {
            // Replaces the list and restarts at the first coupon. Only a non-null first entry
            // opens a dialog; the rest follow as each dialog is cancelled.
            coupons = response.getData();
            couponIndex = 0;
            //显示优惠券
            if (coupons != null && coupons.size() > 0 && couponIndex < coupons.size()) {
                CouponActivityInfo temp = coupons.get(couponIndex);
                if (temp != null) {
                    showCouponActivityDialog(temp);
                }
            }
        }
    }

    @Override
    public void onProductListResult(BaseResponse<List<Product>> response) {

        // Finish whichever indicator matches the request: refresh for page 1, load-more otherwise.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<Product> list = response.getData();

            // The first page rebuilds the feed. After the first product, an ad tile and then a
            // channel tile are inserted when present: products [A, B, C] with both banners become
            // [A, ad, channel, B, C].
            if (page == 1) {
                //先清空
                products.clear();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Product item = list.get(i);
                        products.add(item);
                        if (i == 0) {
                            if (adBanners != null && adBanners.size() > 0) {
                                // Each tile takes the banner's jump URL and its first media URL as
                                // the picture. Missing media leaves the picture unset while still
                                // adding the tile.
                                Product adProduct = new Product(0);
                                AdvertBannerInfo bannerItem = adBanners.get(0);
                                if (bannerItem != null) {
                                    adProduct.setJumpUrl(bannerItem.getJumpUrl());
                                    List<AdvertBannerInfo.MaterialMedias> mediasList = bannerItem.getMaterialMedias();
                                    if (mediasList != null && mediasList.size() > 0) {
                                        AdvertBannerInfo.MaterialMedias mediaItem = mediasList.get(0);
                                        if (mediaItem != null) {
                                            adProduct.setDefaultPictureUrl(mediaItem.mediaUrl);
                                        }
                                    }
                                }
                                adProduct.setAd(true);
                                products.add(adProduct);
                            }

                            if (channelBanners != null && channelBanners.size() > 0) {
                                Product channelProduct = new Product(0);
                                AdvertBannerInfo bannerItem = channelBanners.get(0);
                                if (bannerItem != null) {
                                    channelProduct.setJumpUrl(bannerItem.getJumpUrl());
                                    List<AdvertBannerInfo.MaterialMedias> mediasList = bannerItem.getMaterialMedias();
                                    if (mediasList != null && mediasList.size() > 0) {
                                        AdvertBannerInfo.MaterialMedias mediaItem = mediasList.get(0);
                                        if (mediaItem != null) {
                                            channelProduct.setDefaultPictureUrl(mediaItem.mediaUrl);
                                        }
                                    }
                                }
                                channelProduct.setChannel(true);
                                products.add(channelProduct);
                            }
                        }
                    }
                }

                // On the first page, the feed is complete when the returned count equals the
                // server total: 12 of 12 marks it complete, 20 of 45 does not.
                if ((list == null ? 0 : list.size()) == response.getTotal()) {
                    adapter.setAllLoaded(true);
                } else {
                    adapter.setAllLoaded(false);
                }

                adapter.setNewData(products);
            } else {
                // The expected item count is the server total plus one per injected tile. With
                // total 45 and both tiles, that is 47; 42 items already shown plus 5 new ones make
                // 47, so the feed is marked complete.
                int itemCount = response.getTotal();
                if (adBanners != null && adBanners.size() > 0) {
                    itemCount += 1;
                }
                if (channelBanners != null && channelBanners.size() > 0) {
                    itemCount += 1;
                }
                if ((list == null ? 0 : list.size()) + adapter.getItemCount() == itemCount) {
                    adapter.setAllLoaded(true);
                } else {
                    adapter.setAllLoaded(false);
                }

                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        } else if (page > 1) {
            // A failed load-more steps page back so the next attempt asks for the same page. A
            // failed first page leaves page at 1.
            page -= 1;
        }
    }

    @Override
    public void onNewcomerInfoResult(BaseResponse<List<NewcomerInfo>> response) {
        if (response.isSuccess()) {
            // Clears newcomerShown on every successful result, so onResume refetches only after
            // the user opens the newcomer page again.
            newcomerShown = false;//默认未查看
            List<NewcomerInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                newcomerInfo = list.get(0);
                // With the alert flag set, the dialog shows and coupon activities wait until it is
                // cancelled. Otherwise coupons load at once for logged-in users. An empty list
                // does neither.
                if (newcomerInfo != null && newcomerInfo.isAlertWindowsFlag()) {
                    showNewcomerDialog();
                } else {
                    if (UserManager.isLogin()) {
                        presenter.loadCouponActivities();
                    }
                }

                // The strip shows unless the hide flag is set, and the countdown starts from
                // getAlertWindowsExpireTime.
                if (newcomerInfo != null && !newcomerInfo.isHideNewPeopleFloorFlag()) {
                    rlNewcomer.setVisibility(View.VISIBLE);
                    startCountdown(newcomerInfo.getAlertWindowsExpireTime());
                } else {
                    rlNewcomer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onProductTagResult(BaseResponse<List<ProductTag>> response) {
        if (response.isSuccess()) {
            tags = response.getData();
            // Pages hold 10 tags each. Dots are visible only with more than 10 tags, so with
            // exactly 10 tags there is one page and the dots are hidden but keep their space.
            setupCategoryPager(10);
            if (tags != null && tags.size() > 10) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel autoplay follows onStart and onStop, so it runs only while the fragment is
        // started.
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onError() {
        // On page 1 only the refresh indicator needs closing, since no load-more has raised the
        // page counter.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Banner requests fail here too; only a failed load-more steps the page back.
            if (refreshLayout.getState() == RefreshState.Loading) {
                page -= 1;
            }
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.img_message, R.id.ll_search, R.id.img_category,R.id.rl_newcomer})
    public void onClick(View view) {
        // Search and category open directly. Message and newcomer require login: when logged out,
        // they start login and return without navigating. A newcomer tap with no URL does nothing.
        Intent skip = null;
        switch (view.getId()) {
            case R.id.ll_search://搜索
                skip = SearchGoodsActivity.createIntent(getActivity());
                break;
            case R.id.img_category://分类
                skip = ProductCategoryActivity.newIntent(getActivity());
                break;
            case R.id.img_message://消息
                if (UserManager.isLogin()) {
                    skip = MessageActivity.newIntent(getActivity());
                } else {
                    LoginNavigator.getInstance().startLogin(getActivity());
                    return;
                }
                break;
            case R.id.rl_newcomer://新人礼金
                if (UserManager.isLogin()) {
                    if (newcomerInfo != null && !TextUtils.isEmpty(newcomerInfo.getActivitySkipUrl())) {
                        skip = WebViewNoTitleActivity.createIntent(getActivity(), newcomerInfo.getActivitySkipUrl(), 0);
                    }
                } else {
                    LoginNavigator.getInstance().startLogin(getActivity());
                    return;
                }
                break;
            default:
                break;
        }

        if (skip != null) {
            startActivity(skip);
        }
    }

    /**
     * Pages the category tags into 5-column grids of up to pageSize each. indicatorLayout receives
     * the fragment's llPagerContent, which is resized to each page's grid height.
     */
    public class MyPageAdapter extends PagerAdapter {

        private AutoHeightViewPager viewPager;
        private List<ProductTag> tags;
        private LinearLayout indicatorLayout;
        private Context context;
        /**
         * Absolute index into tags of the last tapped tag, computed from the pager page and the
         * position within that page.
         */
        private int currentPosition;
        private int pageSize;
        /**
         * ceil(size / pageSize), so 23 tags with pageSize 10 give 3 pages. It stays 0 when the
         * constructor receives null tags.
         */
        private int pageCount;

        public MyPageAdapter(Context context, LinearLayout indicatorLayout, AutoHeightViewPager viewPager, List<ProductTag> tags,int pageSize) {
            this.context = context;
            this.viewPager = viewPager;
            this.indicatorLayout = indicatorLayout;
            this.tags = tags;
            this.pageSize = pageSize;
            if (tags != null) {
                this.pageCount = (int) Math.ceil((float) tags.size() / (float) pageSize);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so new
            // tags replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Recomputes pageCount with the same pageSize. Callers follow this with
         * notifyDataSetChanged so the pager sees the new count.
         */
        public void updateTags(List<ProductTag> tags) {
            this.tags = tags;
            if (tags != null) {
                this.pageCount = (int) Math.ceil((float) tags.size() / (float) pageSize);
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
            BaseQuickAdapter<ProductTag,BaseViewHolder> baseQuickAdapter = new ProductTagAdapter(getActivity());
            recyclerView.setAdapter(baseQuickAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            // One-shot listener: after this grid's first layout it removes itself, then copies the
            // grid's height to the container. A zero height is skipped.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (tags != null && tags.size() > 0) {
                        int h = recyclerView.getHeight();
                        if (h != 0) {
                            //分类容器高度设为当前页列表的高度
                            ViewGroup.LayoutParams indicatorParams = indicatorLayout.getLayoutParams();
                            indicatorParams.height = h;
                            indicatorLayout.setLayoutParams(indicatorParams);
                        }
                    }
                }
            });

            List<ProductTag> subTags;
            // Page position covers indexes pageSize*position up to min(size,
            // pageSize*(position+1)): with 23 tags and pageSize 10, page 2 holds indexes 20 to 22.
            if (tags.size() < pageSize * (position + 1)) {
                subTags = tags.subList(pageSize * position, tags.size());
            } else {
                subTags = tags.subList(pageSize * position, pageSize * (position + 1));
            }

            baseQuickAdapter.setNewData(subTags);
            baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    LogUtils.print("position == " + position);
                    LogUtils.d("position maps.size() == ", viewPager.getCurrentItem() * pageSize);

                    // The in-page position maps to an absolute index because every earlier page is
                    // full: page 2, position 3, pageSize 10 gives index 23.
                    if (viewPager.getCurrentItem() == 0) {
                        currentPosition = position;
                    } else if (viewPager.getCurrentItem() > 0) {
                        //前几页全满
                        currentPosition = viewPager.getCurrentItem() * pageSize + position;
                    }
                    LogUtils.d("position currentPosition == ", currentPosition);
                    if (tags != null && tags.size() > 0) {
                        ProductTag item = tags.get(currentPosition);
                        if (item != null) {
                            trackCategoryClick(item.getTagId());
                            // A tag with a jump URL opens through the router; otherwise the
                            // product list opens filtered by the tag's id and name.
                            if (!TextUtils.isEmpty(item.getJumpUrl())) {
                                AdvertClickRouter.openUrl(context, item.getJumpUrl());
                            } else {
                                Intent intent = ProductListActivity.newIntent(context, item.getTagId(), true, item.getTagName());
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
            // The RecyclerView itself is returned as the page key, which isViewFromObject compares
            // against and destroyItem removes.
            container.addView(recyclerView);
            return recyclerView;
        }
    }
}
