/*
 * Shows one brand's home page: the presenter loads the brand details and its category list, and
 * replies through onBrandLoaded and onCategoryListLoaded. The categories become tabs, each backed
 * by a BrandHomeFragment in a ViewPager, with a MagicIndicator strip and, when there are more than
 * four titles, a dropdown grid for picking a tab. Pull-to-refresh and load-more on the shared
 * SmartRefreshLayout are forwarded to the current page's fragment, which ends the animations
 * through a RefreshCallback. The brand field holds the subscription state, which drives both
 * subscribe buttons, and its confirm, share and description dialogs. The presenter calls in
 * initData use brandId, which initView assigns from the intent, so initView has to run first.
 */
package cn.qualator.app.ui.mall.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.ShareMenuDialog;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mvp.presenter.BrandHomePresenter;
import cn.qualator.app.ui.mvp.view.BrandHomeView;
import cn.qualator.app.ui.mall.adapter.BrandCategoryAdapter;
import cn.qualator.app.ui.mall.fragment.BrandHomeFragment;
import cn.qualator.app.utils.glide.ImageLoader;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.PagerTitleTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BrandHomeActivity extends BaseActivity<BrandHomePresenter> implements BrandHomeView {
    /**
     * Brand id read from the "brandId" extra in initView, 0 when the extra is absent; every
     * presenter call and every tab fragment uses it.
     */
    private int brandId;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.txt_title_name)
    TextView txt_title_name;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.img_brand)
    ImageView img_brand;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Parallel lists rebuilt by setupTabs: index i in titles and in fragments is the same tab, and
     * ViewPager page i. Index 0 is always the "all" tab with category id 0.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.popwin)
    FrameLayout popwin;
    @BindView(R.id.bg_top)
    View bg_top;
    @BindView(R.id.bg_popwin_view)
    View bg_popwin_view;

    /**
     * Lists the same titles in the dropdown, so an adapter position is also a ViewPager page
     * index.
     */
    private BrandCategoryAdapter categoryAdapter;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.img_back_empty)
    ImageView img_back_empty;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.txt_subscribe)
    RoundTextView txt_subscribe;
    @BindView(R.id.txt_product_count)
    TextView txt_product_count;
    @BindView(R.id.txt_subscribe_count)
    TextView txt_subscribe_count;

    @BindView(R.id.txt_title_subscribe)
    RoundTextView txt_title_subscribe;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    /**
     * First element of the last successful brand response; null until one arrives. While it is
     * null, subscribe clicks do nothing and no share info or description is set.
     */
    private GoodsBrand brand;
    @BindView(R.id.txt_content)
    TextView txt_content;
    /**
     * Created on first use and reused; showUnsubscribeDialog reconfigures it on every show.
     */
    private CustomRoundDialog unsubscribeDialog;
    private ShareMenuDialog shareDialog;
    /**
     * The Dialog returned by the share menu's show(), kept so it can be dismissed.
     */
    private Dialog shareWindow;
    /**
     * Holds whichever was shown last, the description sheet or the subscribe hint, because both
     * show methods assign it.
     */
    private Dialog descDialog;

    /**
     * Builds the launch intent. The extra key must match the one initView reads, or the page loads
     * with id 0.
     */
    public static Intent createIntent(Context context, int brandId){
        Intent intent = new Intent(context, BrandHomeActivity.class);
        intent.putExtra("brandId", brandId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_home;
    }

    /**
     * Brand and categories load for every visitor; per-user data is requested only when someone is
     * logged in at creation time.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadBrand(brandId);
        presenter.loadCategories(brandId);
        if (UserManager.isLogin()){
            presenter.loadLoggedInData(brandId);
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        bg_top.setOnClickListener(v -> hidePopup());

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadBrand(brandId);
                if (fragments != null && fragments.size() > 0){
                    ((BrandHomeFragment)fragments.get(viewPager.getCurrentItem())).onRefresh();
                }else {
                    presenter.loadCategories(brandId);
                }
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // With no tabs yet, nothing is loaded and the footer is not finished here.
                if (fragments != null && fragments.size() > 0){
                    ((BrandHomeFragment)fragments.get(viewPager.getCurrentItem())).loadMore();
                }
            }

        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed: solid white bar, black icons, and the compact name and subscribe
                // button shown. Any other state keeps a transparent bar with white icons over the
                // header image.
                if (state == State.COLLAPSED) {
                    ll_title.setBackgroundColor(ContextCompat.getColor(BrandHomeActivity.this, R.color.white));
                    imgBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.black)));
                    img_search.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.black)));
                    img_share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.black)));
                    txt_title_name.setVisibility(View.VISIBLE);
                    txt_title_subscribe.setVisibility(View.VISIBLE);
                } else {
                    ll_title.setBackgroundColor(ContextCompat.getColor(BrandHomeActivity.this, R.color.transparent));
                    imgBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.white)));
                    img_search.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.white)));
                    img_share.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(BrandHomeActivity.this, R.color.white)));
                    txt_title_name.setVisibility(View.GONE);
                    txt_title_subscribe.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is made transparent, and the title bar gets top padding so it is not
        // drawn under it.
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, ll_title);
        brandId = getIntent().getIntExtra("brandId", 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null outline provider means the app bar casts no elevation shadow, while the
            // toolbar keeps a bounds outline.
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        // Sets up the empty state ahead of time; onBrandLoaded shows it only for a failed
        // response.
        txt_content.setText("萌宝，暂时没有内容哦～");
        imgEmpty.setImageResource(R.drawable.img_empty_1);
        layoutEmpty.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        initCategoryList();

    }

    /**
     * Closes the category dropdown and its backdrop and resets the arrow. Tab clicks, dropdown
     * item clicks, both backdrops and onPause all call it.
     */
    private void hidePopup(){
        bg_top.setVisibility(View.GONE);
        popwin.setVisibility(View.GONE);
        imgArrow.setImageResource(R.drawable.icon_arrow_down);
    }


    /**
     * Rebuilds every tab from scratch, always starting with an "all" tab. Example: 3 categories
     * give 4 titles at pages 0–3, and the dropdown toggle stays hidden because 4 is not more than
     * 4. With 4 categories there are 5 titles and the toggle shows. A null or empty list leaves
     * only "all".
     */
    private void setupTabs(List<GoodsBrandCategory> list) {
        titles.clear();
        fragments.clear();
        titles.add("全部");
        fragments.add(BrandHomeFragment.newInstance(0,brandId, 0));
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                GoodsBrandCategory category = list.get(i);
                titles.add(category.getCategoryName());
                // The first argument is the page position, shifted by one for the leading "all"
                // tab. The category id filters that page.
                fragments.add(BrandHomeFragment.newInstance(i + 1,brandId, category.getCategoryId()));
            }
        }

        if (titles.size() > 4) {
            rl_category.setVisibility(View.VISIBLE);
        } else {
            rl_category.setVisibility(View.GONE);
        }

        // Every fragment gets the same callback, so whichever page is loading can end the header
        // or footer animation of the shared refresh layout.
        for (BaseFragment fragment : fragments){
            ((BrandHomeFragment)fragment).setListener(new RefreshCallback() {
                @Override
                public void finishRefresh() {
                    refreshLayout.finishRefresh();
                }

                @Override
                public void finishLoadMore() {
                    refreshLayout.finishLoadMore();
                }
            });
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every tab stays alive and switching tabs does not
        // recreate its fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Indicator bar is 15dp wide and 3dp tall, with 3dp rounded ends.
                indicator.setRoundRadius(AppUtils.dp2px(BrandHomeActivity.this, 3));
                indicator.setLineHeight(AppUtils.dp2px(BrandHomeActivity.this, 3));
                indicator.setLineWidth(AppUtils.dp2px(BrandHomeActivity.this, 15));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleTextView view = new PagerTitleTextView(context);
                view.setNormalColor(ContextCompat.getColor(BrandHomeActivity.this, R.color.color_888888));
                view.setSelectedColor(ContextCompat.getColor(BrandHomeActivity.this, R.color.color_2B2C3C));
                view.setText(titles.get(index));
                view.setTextSize(14);
                // Tapping a title switches the page and closes the dropdown if it is open.
                view.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    hidePopup();
                });
                return view;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding keeps the indicator in sync when the user swipes the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    private void initCategoryList(){
        // A three-column vertical grid for the dropdown.
        categoryRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3,  StaggeredGridLayoutManager.VERTICAL));
        int spacing = AppUtils.dp2px(this, 12);
        // Span 0 gets the full spacing on the left and half on the right; spans 1 and 2 get the
        // full spacing on the right and half on the left. Example: with 12dp at 36px, span 0 is 36
        // left and 18 right, and spans 1 and 2 are 18 left and 36 right. Every item also gets 12dp
        // below it.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                outRect.bottom = AppUtils.dp2px(BrandHomeActivity.this, 12);
                if (spanIndex == 0) {
                    outRect.left = spacing;
                    outRect.right = outRect.left / 2;
                } else {
                    outRect.right = spacing;
                    outRect.left = outRect.right / 2;
                }
            }
        };
        categoryRecyclerView.addItemDecoration(itemDecoration);
        categoryAdapter = new BrandCategoryAdapter(this);
        categoryRecyclerView.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as the page index because the adapter is filled
                // with titles.
                viewPager.setCurrentItem(position);
                hidePopup();
            }
        });

        // Tapping outside the grid inside the popup closes it, as bg_top does above.
        bg_popwin_view.setOnClickListener(v -> hidePopup());
    }

    @Override
    protected BrandHomePresenter createPresenter() {
        return new BrandHomePresenter(this);
    }

    /**
     * Back and the empty-state back both close the page. Search, share, subscribe and description
     * first pass AppUtils.checkLogin, and run only when it returns true.
     */
    @OnClick({R.id.img_back, R.id.txt_subscribe, R.id.img_share, R.id.rl_category, R.id.txt_title_subscribe, R.id.img_search, R.id.txt_desc, R.id.img_back_empty})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
            case R.id.img_back_empty:
                finish();
                break;
            case R.id.img_search:
                if (AppUtils.checkLogin()) {
                    startActivity(BrandSearchActivity.newIntent(this, brandId));
                }
                break;
            case R.id.img_share:
                if (AppUtils.checkLogin()) {
                    showShareDialog();
                }
                break;
            case R.id.rl_category:
                // Opens the dropdown when hidden, marking the current page as selected and handing
                // the adapter the current titles. Otherwise it closes it.
                if (popwin.getVisibility() == View.GONE){
                    bg_top.setVisibility(View.VISIBLE);
                    popwin.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.drawable.icon_arrow_top);
                    categoryAdapter.setSelectedPosition(viewPager.getCurrentItem());
                    categoryAdapter.setNewData(titles);
                }else {
                    hidePopup();
                }
                break;
            case R.id.txt_title_subscribe:
            case R.id.txt_subscribe:
                if (AppUtils.checkLogin()) {
                    // Signed in: does nothing until the brand has loaded. If subscribed, it asks
                    // for confirmation first; if not, it subscribes at once, and the result
                    // arrives in onSubscribeSuccess. Signed out: navigates to login.
                    if (UserManager.isLogin()) {
                        if (brand != null) {
                            if (brand.isSubscribed()) {
                                showUnsubscribeDialog();
                            } else {
                                presenter.subscribe(brandId);
                            }

                        }
                    } else {
                        LoginNavigator.getInstance().navigate(this);
                    }
                }
                break;
            case R.id.txt_desc:
                if (AppUtils.checkLogin()) {
                    showDescDialog();
                }
                break;
        }
    }


    /**
     * The dialogs are dismissed and their references dropped here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (descDialog != null) {
            descDialog.dismiss();
            descDialog = null;
        }
        if (unsubscribeDialog != null) {
            unsubscribeDialog.dismiss();
            unsubscribeDialog = null;
        }
        if (shareDialog != null) {
            shareWindow.dismiss();
            shareDialog = null;
        }
    }

    @Override
    public void onError() {

        // Both are finished because the failed request may have come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCategoryListLoaded(BaseResponse<List<GoodsBrandCategory>> response) {
        // The header is finished whatever the outcome; a failed response leaves the existing tabs
        // in place.
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            setupTabs(response.getData());
        }
    }

    @Override
    public void onSubscribeSuccess(BaseResponse response) {
        // On success the hint dialog appears and both labels change. The subscribed flag and the
        // button styling change only if the brand is loaded.
        if (response.isSuccess()) {

            showSubscribeHint();

            txt_title_subscribe.setText("已订阅");
            txt_subscribe.setText("已订阅");
            if (brand != null) {
                brand.setSubscribed(true);

                txt_title_subscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F7));
                txt_title_subscribe.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                txt_subscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                txt_subscribe.setStrokeColor(ContextCompat.getColor(this, R.color.color_979797));
                txt_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));

            }
        }
    }

    @Override
    public void onBrandLoaded(BaseResponse<List<GoodsBrand>> response) {
        // Success hides the empty overlay and its own back button, and uses only the first brand
        // in the list. Failure shows the overlay so the user can still leave.
        if (response.isSuccess()){
            layoutEmpty.setVisibility(View.GONE);
            img_back_empty.setVisibility(View.GONE);
            List<GoodsBrand> list = response.getData();
            if (list != null && list.size() > 0){
                brand = list.get(0);
                if (brand != null){
                    ImageLoader.loadImage(this, brand.getBrandLogo(), img_brand, 0);
                    ImageLoader.loadImage(this, brand.getBgPictureUrl(), img_bg, R.drawable.bg_brand_home);
                    txt_name.setText(brand.getBrandName());
                    txt_title_name.setText(brand.getBrandName());
                    // Both buttons get the same styling as in onSubscribeSuccess or
                    // onUnsubscribeSuccess, so the page agrees with the loaded flag.
                    if (brand.isSubscribed()) {
                        txt_title_subscribe.setText("已订阅");
                        txt_subscribe.setText("已订阅");
                        txt_title_subscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F7));
                        txt_title_subscribe.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                        txt_subscribe.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                        txt_subscribe.setStrokeColor(ContextCompat.getColor(this, R.color.color_979797));
                        txt_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));

                    } else {
                        txt_title_subscribe.setText("+ 订阅");
                        txt_subscribe.setText("+ 订阅");
                        txt_title_subscribe.setBackgroundResource(R.drawable.btn_shape);
                        txt_title_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txt_subscribe.setBackgroundResource(R.drawable.btn_shape);
                        txt_subscribe.setStrokeColor(ContextCompat.getColor(this, R.color.transparent));
                        txt_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                    // Product count is the SPU quantity followed by a count suffix.
                    txt_product_count.setText(brand.getSpuQuantity() + "款商品");
                    // The subscriber line is written only for a non-empty value other than "0";
                    // otherwise the text already in the view is left as it is.
                    if (!TextUtils.isEmpty(brand.getSubscribeQuantity()) && !"0".equals(brand.getSubscribeQuantity())){
                        txt_subscribe_count.setText(brand.getSubscribeQuantity() + "人订阅");
                    }

                    txt_desc.setText(brand.getSlogan());
                }
            }

        }else {
            layoutEmpty.setVisibility(View.VISIBLE);
            img_back_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUnsubscribeSuccess(BaseResponse response) {
        // Clears the subscribed flag and restores the subscribe styling, so the next click
        // subscribes again.
        if (response.isSuccess()){
            AppUtils.showToast("取消订阅成功");

            if (brand !=null){
                brand.setSubscribed(false);
                txt_title_subscribe.setText("+ 订阅");
                txt_subscribe.setText("+ 订阅");
                txt_title_subscribe.setBackgroundResource(R.drawable.btn_shape);
                txt_title_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));
                txt_subscribe.setBackgroundResource(R.drawable.btn_shape);
                txt_subscribe.setStrokeColor(ContextCompat.getColor(this, R.color.transparent));
                txt_subscribe.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    private void showUnsubscribeDialog(){
        // Built once and kept; the settings below are applied on every call. Confirming sends the
        // unsubscribe request and closes the dialog, and the result arrives in
        // onUnsubscribeSuccess.
        if (unsubscribeDialog == null){
            unsubscribeDialog = new CustomRoundDialog(this, 2);
            unsubscribeDialog.setCanceledOnTouchOutside(true);
        }
        unsubscribeDialog.setContentText("确认不再订阅吗？");
        unsubscribeDialog.setContentGravity(Gravity.CENTER);
        unsubscribeDialog.setBtnCount(1);
        unsubscribeDialog.setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        unsubscribeDialog.setContentColor(ContextCompat.getColor(this, R.color.color_888888));
        unsubscribeDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.unsubscribe(brandId);
                unsubscribeDialog.dismiss();
            }
        });
        unsubscribeDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        unsubscribeDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unsubscribeDialog.dismiss();
            }
        });
        unsubscribeDialog.show();
    }

    private void showShareDialog(){

        // A new share menu is made on every tap. Title, image and link are filled in only when the
        // brand has loaded. The share result listener does nothing.
        shareDialog = ShareMenuDialog.create(this, null, 1);
        if (brand != null){

            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle("【优选商城App】" + brand.getBrandName());
            shareInfo.setContent("汇聚行业内享有较高声誉的宠物用品，开启省心养宠体验。");
            shareInfo.setImgUrl(brand.getBrandLogo());
            shareInfo.setUrl("https://d.shop.example/s_g?path=shopapp://d.shop.example/product/brand/home?brandId=" + brandId);

            shareDialog.setShareInfo(shareInfo);
        }
        shareWindow = shareDialog.setOnShareListener((platform, status) -> {

        }).show();
    }

    @Override
    protected void onPause() {
        // Closing the dropdown on pause means it is not still open when the user returns.
        super.onPause();
        hidePopup();
    }

    public void showDescDialog() {
        // Bottom sheet with a WebView. It is 500dp tall when the brand has an intro and 150dp
        // otherwise, including when the brand is null.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_brand_home_desc, null);
        descDialog = DialogBuilder.create(this)
                .setCanceledOnTouchOutside(true)
                .setDimAmount(1.0f)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .show(dialogView);

        ImageView img_cancel = dialogView.findViewById(R.id.img_cancel);
        WebView webView = dialogView.findViewById(R.id.webView);
        setupWebView(webView);
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        layoutParams.height = AppUtils.dp2px(this, brand == null || TextUtils.isEmpty(brand.getBrandIntro()) ? 150 : 500);
        webView.setLayoutParams(layoutParams);
        if (brand != null){


            // With an intro, replaceFirst puts the slogan in its own paragraph before the first
            // one. For example, intro "<p>A</p>" with slogan "S" becomes "<p>S</p><p>A</p>".
            // Without an intro, the page is just a viewport meta and a 12px paragraph holding the
            // slogan. Nothing loads when the brand is null.
            webView.loadDataWithBaseURL(null, (brand != null && !TextUtils.isEmpty(brand.getBrandIntro())) ? brand.getBrandIntro().replaceFirst("<p>", "<p>" + brand.getSlogan() + "</p><p>") : "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,minimum-scale=1.0, maximum-scale=1.0 user-scalable=0, minimal-ui\"><p style=\"margin-bottom: 10px;font-size:12px \">" + brand.getSlogan() + "</p>", "text/html", "UTF-8", null);
        }

        img_cancel.setOnClickListener(v -> closeDescDialog(v));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 使用软件绘制
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 禁止缩放
        webView.getSettings().setSupportZoom(false);

        // 设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
    }


    // 关闭弹窗
    private void closeDescDialog(View view) {
        // Dismisses whatever descDialog holds at the moment, which is the last description or hint
        // dialog shown.
        descDialog.dismiss();
    }


    /**
     * Centered confirmation shown after subscribing, with a 0.8 dim. It is stored in descDialog,
     * replacing the reference to any description sheet, and its button closes it.
     */
    public void showSubscribeHint() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_subscribe_hint, null);
        descDialog = DialogBuilder.create(this)
                .setCanceledOnTouchOutside(true)
                .setDimAmount(0.8f)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .show(dialogView);
        TextView btn = dialogView.findViewById(R.id.btn);
        btn.setOnClickListener(v -> closeHintDialog(v));
    }
    // 关闭弹窗
    private void closeHintDialog(View view) {
        descDialog.dismiss();
    }
}
