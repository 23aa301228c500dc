/*
 * Shows one merchant's storefront: a collapsing header with the shop's logo, name, badge, address
 * and counts, above two pager tabs holding a goods list and a review list. initView reads the shop
 * owner's id from the intent and builds both fragments, initListener wires pull-to-refresh, paging
 * and header effects to them, and initData asks the presenter for the shop, whose answer arrives
 * in onShopInfoLoaded. The loaded PetShopInfo and its authRole are kept in fields and drive the
 * follow button, the more-popup variant, the share dialog and the badge click. Sort choices live
 * in sortByNewest and sortOrder and are pushed to the goods fragment on every change.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.popup.MorePopup;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareMenuDialog;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetShopInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.fragment.PersonalHomeCommentFragment;
import cn.qualator.app.ui.home.activity.SearchNewActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.ShopPetFragment;
import cn.qualator.app.ui.mvp.presenter.MerchantInfoPresenter;
import cn.qualator.app.ui.mvp.view.MerchantInfoView;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.MyMaterialHeader;
import cn.qualator.app.widget.PagerTitleTextView;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Implements MerchantInfoView so the presenter built in createPresenter can hand back the shop
 * data and the follow or unfollow results.
 */
public class MerchantShopActivity extends BaseActivity<MerchantInfoPresenter> implements MerchantInfoView {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_follow)
    RoundTextView txtFollow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.myMaterialHeader)
    MyMaterialHeader myMaterialHeader;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.txt_newest)
    TextView txtNewest;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.rl_indicator)
    RoundRelativeLayout rl_indicator;
    @BindView(R.id.txt_goods)
    TextView txt_goods;
    @BindView(R.id.txt_fans)
    TextView txt_fans;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.img_certified)
    ImageView img_certified;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * Titles of the two tabs, in the same order as fragments; the navigator reads both its count
     * and its labels from this list.
     */
    private List<String> tabTitles;
    private CommonNavigator navigator;
    private List<BaseFragment> fragments;
    /**
     * Goods sort state: sortByNewest selects the newest ordering; otherwise sortOrder is 1 for the
     * default, 4 while the price arrow shows up and 5 while it shows down.
     */
    private boolean sortByNewest = false;
    private int sortOrder = 1;
    private ShopPetFragment shopPetFragment;
    private PersonalHomeCommentFragment commentFragment;
    /**
     * Id of the shop owner being viewed, read from the intent in initView (0 if the extra is
     * absent); it is passed to both fragments, the presenter and the share link.
     */
    private int userId;
    private PetShopInfo shopInfo;
    private MorePopup morePopup;
    /**
     * Owner flag the cached morePopup was built with, compared on each show to decide whether to
     * rebuild it.
     */
    private boolean morePopupSelf;
    private ShareMenuDialog shareDialog;
    /**
     * Copied from the loaded shop and 0 until onShopInfoLoaded runs, so before that the popup is
     * never the owner variant and the badge click does nothing.
     */
    private int authRole;
    /**
     * Background height measured once after layout; the pull-down stretch adds its offset to this
     * base.
     */
    private int bgHeight;
    /**
     * Scroll distance in pixels (100dp, set in initView) over which the title bar fades from
     * transparent to opaque.
     */
    private int collapseDistance;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    private List<String> shareItems = new ArrayList<>();

    /**
     * The extra key here must match the one initView reads.
     */
    public static Intent newIntent(Context context, int userId) {
        Intent intent = new Intent(context, MerchantShopActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    private void showMorePopup(View anchor, boolean isSelf) {
        // The popup is reused, and built again when the owner flag changes. Its click listener is attached again on every show.
        if (morePopup == null || morePopupSelf != isSelf) {
            morePopup = new MorePopup(this, isSelf);
            morePopupSelf = isSelf;
        }
        morePopup.setOnItemClickListener(new MorePopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every item needs a login; a logged-out user is sent to the login screen instead.
                // Position 1 opens orders, 2 the viewer's own merchant home rather than this
                // shop's, 3 the share dialog and 4 store-info editing; any other position does
                // nothing.
                if (UserManager.isLogin()) {
                    Intent intent;
                    if (position == 1) {
                        intent = OrderActivity.newIntent(MerchantShopActivity.this, 2, 0);
                        startActivity(intent);
                    } else if (position == 2) {
                        intent = MerchantHomeActivity.createIntent(MerchantShopActivity.this, UserManager.getUserId());
                        startActivity(intent);
                    } else if (position == 3) {
                        showShareDialog();
                    } else if (position == 4) {
                        intent = EditStoreInfoActivity.newIntent(MerchantShopActivity.this);
                        startActivity(intent);
                    }
                } else {
                    LoginNavigator.getInstance().toLogin(MerchantShopActivity.this);
                }
            }
        });
        // Shown as a dropdown below the anchor, which onClick passes as the more icon.
        morePopup.getPopupWindow().showAsDropDown(anchor);
    }


    /**
     * Builds a new dialog on each call with a single menu item. It is only shown once shop data
     * has loaded, so a tap before that opens nothing. For authRole 10 the shared title gets the
     * same suffix the header name gets, and the link carries userId as the shop_window parameter.
     */
    private void showShareDialog() {
        shareItems.clear();
        shareItems.add("复制链接");
        shareDialog = ShareMenuDialog.create(this, shareItems, 0);
        if (shopInfo != null) {
            if (shopInfo != null) {
                ShareInfo info = new ShareInfo();
                info.setWx_friend(shopInfo.getAuthRole() == 10 ? shopInfo.getShopName() + "的橱窗" : shopInfo.getShopName());
                info.setTitle(shopInfo.getAuthRole() == 10 ? shopInfo.getShopName() + "的橱窗" : shopInfo.getShopName());
                info.setContent("有很多很赞的宝贝，快来看看吧～");
                info.setImgUrl(shopInfo.getShopLogo());
                info.setUrl("https://share.example/share?shop_window=" + userId);
                shareDialog.setShareInfo(info);
                shareDialog.setOnShareListener((dialog, item) -> {
                }).show();
            }
        }
    }

    @Override
    public void onShopInfoLoaded(BaseResponse<List<PetShopInfo>> response) {
        // Only the first element of the list is used; a failed response, a null or empty list, or
        // a null first element leaves the header as initView left it.
        if (response.isSuccess()) {
            List<PetShopInfo> shopInfos = response.getData();
            if (shopInfos != null && shopInfos.size() > 0) {
                shopInfo = shopInfos.get(0);
                if (shopInfo != null) {
                    // Cached so onClick can pick the popup variant and gate the badge click
                    // without rereading shopInfo.
                    authRole = shopInfo.getAuthRole();
                    ImageLoader.loadImage(this, shopInfo.getShopLogo(), imgHead, R.drawable.icon_default_avatar);
                    // Counts are formatted into string resources and rendered as HTML, so the
                    // resources may carry markup; initView shows the same resources with 0.
                    txt_fans.setText(Html.fromHtml(getString(R.string.merchant_shop_fans, shopInfo.getFansQuantity()), Html.FROM_HTML_MODE_LEGACY));
                    txt_goods.setText(Html.fromHtml(getString(R.string.merchant_shop_goods, shopInfo.getSpuQuantity()), Html.FROM_HTML_MODE_LEGACY));
                    // The follow button is hidden when the viewer owns this shop, since following
                    // oneself has no meaning here.
                    if (UserManager.getUserId() == userId) {
                        txtFollow.setVisibility(View.GONE);
                    } else {
                        txtFollow.setVisibility(View.VISIBLE);
                    }
                    // Followed is drawn as an outlined, transparent button and not-followed as a
                    // filled drawable; onFollowResult switches between the same two looks.
                    if (shopInfo.isFollowed()) {
                        txtFollow.setText("已关注");
                        txtFollow.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txtFollow.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txtFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                    } else {
                        txtFollow.setText("+ 关注");
                        txtFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txtFollow.setBackgroundResource(R.drawable.btn_shape);
                    }
                    txtName.setText(shopInfo.getShopName());
                    // authRole 20 gets the type-2 badge and an address built from province, city,
                    // area and detail; 10 gets the name suffix and the type-1 badge; any other
                    // value hides the badge but keeps its space (INVISIBLE). Only role 20 shows
                    // the address.
                    if (authRole == 20) {
                        txtName.setText(shopInfo.getShopName());
                        img_certified.setVisibility(View.VISIBLE);
                        img_certified.setImageResource(R.drawable.icon_merchant_type_2);
                        txt_address.setVisibility(View.VISIBLE);
                        txt_address.setText("地址：" + shopInfo.getProvinceName() + shopInfo.getCityName() + shopInfo.getAreaName() + shopInfo.getDetailAddress());
                    } else {
                        if (authRole == 10) {
                            txtName.setText(shopInfo.getShopName() + "的橱窗");
                            img_certified.setVisibility(View.VISIBLE);
                            img_certified.setImageResource(R.drawable.icon_merchant_type_1);
                        } else {
                            img_certified.setVisibility(View.INVISIBLE);
                        }
                        txt_address.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_shop;
    }

    @Override
    public void onFollowResult(BaseResponse response) {
        // The state is flipped locally instead of reloading: onClick sends unfollow when shopInfo
        // says followed and follow otherwise, so a success means the opposite state now holds.
        if (response.isSuccess()) {
            if (shopInfo != null) {
                if (shopInfo.isFollowed()) {
                    shopInfo.setFollowed(false);
                    txtFollow.setText("+ 关注");
                    txtFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
                    txtFollow.setBackgroundResource(R.drawable.btn_shape);
                } else {
                    shopInfo.setFollowed(true);
                    txtFollow.setText("已关注");
                    txtFollow.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                    txtFollow.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                    txtFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                }
            }
        } else {
            // On failure the server message is shown and the button and flag stay unchanged.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initView having read userId from the intent; otherwise 0 would be requested.
        presenter.getShopInfo(userId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Records the background height once its layout is known, giving the pull-down stretch its
        // base height.
        img_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bgHeight = img_bg.getHeight();
                imgHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        myMaterialHeader.setOnMovingListener(new MyMaterialHeader.OnMovingListener() {
            @Override
            public void onMoving(int offset) {
                // The background grows by the pull distance; with a 600px base and an offset of 80
                // the image becomes 680px tall.
                ViewGroup.LayoutParams layoutParams = img_bg.getLayoutParams();
                layoutParams.height = bgHeight + offset;
                img_bg.setLayoutParams(layoutParams);
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offsetY) {
                // offsetY is 0 when expanded and negative as the header collapses. With
                // collapseDistance 300px, an offset of -150 gives 150*255/300 = 127, half opaque;
                // -600 gives 510, which Math.min caps at 255.
                int alpha = (-offsetY) * 255 / collapseDistance;
                ll_title.getBackground().setAlpha(Math.min(alpha, 255));
            }
        });
        // Indicator top corners are square when the bar is fully collapsed and rounded to 8 in
        // every other state.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    rl_indicator.setRadiusTop(0.0F);
                } else {
                    rl_indicator.setRadiusTop(8.0F);
                }
            }
        });
        // Refresh and load-more go to whichever tab is showing; index 0 is the goods fragment and
        // 1 the reviews, matching the order in which initView adds them.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (viewPager.getCurrentItem() == 0) {
                    shopPetFragment.loadNextPage();
                } else if (viewPager.getCurrentItem() == 1) {
                    commentFragment.loadNextPage();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (viewPager.getCurrentItem() == 0) {
                    shopPetFragment.onRefresh();
                } else if (viewPager.getCurrentItem() == 1) {
                    commentFragment.onRefresh();
                }
            }
        });
        // Each fragment reports back when its load ends so the spinner stops. Both fragments are
        // created in initView, so that must run before this method or these calls hit null.
        shopPetFragment.setListener(new RefreshCallback() {
            @Override
            public void finishLoadMore() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void finishRefresh() {
                refreshLayout.finishRefresh();
            }
        });
        // For the reviews fragment, the primary action ends load-more and the secondary ends
        // refresh.
        commentFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returning to the goods tab resets any chosen sort to the default and sends it to
                // the fragment; if the default is already in effect nothing is sent. Other tabs
                // hide the filter bar but keep its space.
                if (shopPetFragment != null && position == 0) {
                    llFilter.setVisibility(View.VISIBLE);
                    if (sortByNewest || sortOrder != 1) {
                        txtNewest.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_676767));
                        txtPrice.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_676767));
                        txtNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        imgPrice.setImageResource(R.drawable.icon_filter);
                        sortByNewest = false;
                        sortOrder = 1;
                        shopPetFragment.setSortOrder(sortByNewest, sortOrder);
                    }
                } else {
                    llFilter.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setLightStatusBar(this, true);
        StatusBarUtil.setTranslucentStatusBar(this);
        StatusBarUtil.setTitlePadding(this, ll_title);
        userId = getIntent().getIntExtra("userId", 0);
        // From API 21 the app bar's own outline is removed and the collapsing toolbar's outline
        // follows its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        tabTitles = new ArrayList<>();
        tabTitles.add("商品");
        tabTitles.add("评价");
        fragments = new ArrayList<>();
        // Both fragments get the same userId so they show this shop's goods and reviews.
        shopPetFragment = ShopPetFragment.newInstance(userId);
        commentFragment = PersonalHomeCommentFragment.newInstance(userId);
        fragments.add(shopPetFragment);
        fragments.add(commentFragment);
        TabPagerAdapter mAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so neither fragment's page is dropped when it
        // is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        navigator = new CommonNavigator(this);
        // Titles and indicator are built from tabTitles; tapping a title moves the pager to that
        // index.
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The underline is 2dp high and as wide as the title text (MODE_WRAP_CONTENT).
                indicator.setLineHeight(AppUtils.dp2px(MerchantShopActivity.this, 2));
                indicator.setColors(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleTextView simplePagerTitleView = new PagerTitleTextView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_99));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_33));
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding keeps the indicator in step with pager swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
        // Placeholder counts of 0 until onShopInfoLoaded fills the real numbers.
        txt_fans.setText(Html.fromHtml(getString(R.string.merchant_shop_fans, 0), Html.FROM_HTML_MODE_LEGACY));
        txt_goods.setText(Html.fromHtml(getString(R.string.merchant_shop_goods, 0), Html.FROM_HTML_MODE_LEGACY));
        // The title bar starts white with alpha 0, i.e. transparent, and the offset listener
        // raises its alpha as the header collapses.
        ll_title.setBackgroundColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.white));
        ll_title.getBackground().setAlpha(0);
        collapseDistance = AppUtils.dp2px(MerchantShopActivity.this, 100);
    }

    @Override
    protected MerchantInfoPresenter createPresenter() {
        return new MerchantInfoPresenter(this);
    }

    @OnClick({R.id.ll_search
            , R.id.img_back
            , R.id.img_head
            , R.id.img_more
            , R.id.txt_follow
            , R.id.img_certified
            , R.id.rl_price
            , R.id.txt_publish
            , R.id.txt_newest})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                startActivity(SearchNewActivity.newIntent(MerchantShopActivity.this));
                break;
            case R.id.img_back:
                // When the main screen is already running, back just finishes this screen;
                // otherwise it opens the main screen at index 0.
                if (BaseActivity.isActivityExist("ui.MainActivity")) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_head:
                // The avatar opens the merchant home for the viewed shop, unlike popup item 2,
                // which uses the viewer's own id.
                Intent intent = MerchantHomeActivity.createIntent(this, userId);
                startActivity(intent);
                break;
            case R.id.txt_publish:
                if (UserManager.isLogin()) {
                    // Publishing needs a login; a logged-out user is sent to the login screen.
                    startActivity(PublishTrendActivity.createTopicIntent(this, null, 0, false, 1));
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.img_more:
                // The owner variant is used only when the viewer is this shop's user and the shop
                // has authRole 20.
                showMorePopup(img_more, (UserManager.getUserId() == userId && authRole == 20));
                break;
            case R.id.txt_newest:
                txtNewest.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_33));
                txtPrice.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_676767));
                txtNewest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Choosing newest resets sortOrder to 1, so a later price tap starts again at 4.
                sortByNewest = true;
                sortOrder = 1;
                if (shopPetFragment != null) {
                    shopPetFragment.setSortOrder(sortByNewest, sortOrder);
                }
                break;
            case R.id.rl_price:
                txtNewest.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_676767));
                txtPrice.setTextColor(ContextCompat.getColor(MerchantShopActivity.this, R.color.color_33));
                txtNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                sortByNewest = false;
                // Price cycles the order: from 1 (default) or 5 it becomes 4 with the up icon, and
                // from 4 it becomes 5 with the down icon; e.g. three taps give 4, 5, 4.
                if (sortOrder == 1 || sortOrder == 5) {
                    sortOrder = 4;
                    imgPrice.setImageResource(R.drawable.icon_filter_up);
                } else if (sortOrder == 4) {
                    sortOrder = 5;
                    imgPrice.setImageResource(R.drawable.icon_filter_down);
                }
                if (shopPetFragment != null) {
                    shopPetFragment.setSortOrder(sortByNewest, sortOrder);
                }
                break;
            case R.id.txt_follow:
                // The tap is checked with AppUtils.isValidClick before any request, and nothing is
                // sent while shopInfo is still null, since the follow state is unknown.
                if (AppUtils.isValidClick()) {
                    if (UserManager.isLogin()) {
                        if (shopInfo != null) {
                            if (shopInfo.isFollowed()) {
                                presenter.unfollow(userId);
                            } else {
                                presenter.follow(userId);
                            }
                        }
                    } else
                        LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.img_certified:
                // The badge opens merchant details only for authRole 20; for other roles the tap
                // does nothing.
                if (authRole == 20) {
                    startActivity(MerchantInfoActivity.createIntent(this, userId));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the main screen is opened first if it is not running, and the event is still
        // passed on so the default back handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!BaseActivity.isActivityExist("ui.MainActivity")) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
