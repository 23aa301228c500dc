/*
 * Shows the brand zone screen: a horizontal strip of hot brands above a tab pager with one
 * BrandZoneFragment per brand category, plus a dropdown grid for picking a tab. initData asks the
 * presenter for hot brands and categories, and the presenter answers through onBrandsLoaded and
 * onCategoriesLoaded, which refill the strip and rebuild the tabs, pager and indicator. titles and
 * fragments are parallel lists indexed by tab position, and the dropdown, the tab titles and the
 * refresh layout all find the current page through viewPager.getCurrentItem(). Pull-to-refresh and
 * load-more are passed to the current fragment, which reports completion back through a
 * RefreshCallback.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.LoginNavigator;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareMenuDialog;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandCategory;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mvp.presenter.BrandZonePresenter2;
import cn.qualator.app.ui.mall.adapter.BrandCategoryAdapter;
import cn.qualator.app.ui.mall.adapter.BrandCommonAdapter;
import cn.qualator.app.ui.mall.fragment.BrandZoneFragment;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import cn.qualator.app.ui.mvp.view.BrandZoneView2;
import app.account.UserManager;

/**
 * 品牌专区 页
 */
public class BrandZoneActivity extends BaseActivity<BrandZonePresenter2> implements BrandZoneView2 {


    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_right_1)
    ImageView img_right_1;
    @BindView(R.id.img_right_2)
    ImageView img_right_2;



    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_indicator)
    ImageView img_indicator;
    @BindView(R.id.popwin)
    FrameLayout popwin;
    @BindView(R.id.bg_popwin_view)
    View bg_popwin_view;
    @BindView(R.id.bg_top)
    View bg_top;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    /**
     * Tab labels, kept index-aligned with fragments; also handed to the dropdown grid, so a grid
     * position is a tab index.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * One page per tab, rebuilt on each successful category load; empty until then, which the
     * refresh listener uses to fall back to a new category request.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Hot brand strip content; after a successful load it always starts with a blank GoodsBrand
     * entry.
     */
    private List<GoodsBrand> brands = new ArrayList<>();
    private BrandCommonAdapter commonAdapter;
    private BrandCategoryAdapter categoryAdapter;
    /**
     * Holds the last share dialog; replaced on each share tap.
     */
    private ShareMenuDialog shareDialog;
    public static Intent createIntent(Context context) {
        return new Intent(context, BrandZoneActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_zone;
    }

    @Override
    protected BrandZonePresenter2 createPresenter() {
        return new BrandZonePresenter2(this);
    }


    @Override
    public void initData() {
        super.initData();
        // The two requests are independent; their results come back through onBrandsLoaded and
        // onCategoriesLoaded.
        presenter.getHotBrands();
        presenter.getBrandCategories();
    }




    @Override
    public void initListener() {
        super.initListener();
        // Tapping the area above the dropdown closes it.
        bg_top.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopwin();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新热门品牌
                presenter.getHotBrands();

                // With tabs built, the current page reloads itself and ends the spinner through
                // the callback set in bindCategories; without tabs, categories are requested
                // again, and a failed response ends the spinner in onCategoriesLoaded.
                if(fragments!=null && fragments.size()>0){
                    ((BrandZoneFragment)fragments.get(viewPager.getCurrentItem())).onRefresh();
                }else {
                    //刷新品牌分类
                    presenter.getBrandCategories();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no page there is nothing to load, so the footer is closed at once instead
                // of spinning.
                if(fragments!=null && fragments.size()>0){
                    ((BrandZoneFragment)fragments.get(viewPager.getCurrentItem())).loadNextPage();
                }else {
                    refreshlayout.finishLoadMore();
                }
            }
        });

        // Uses commonAdapter from initView, so initView must have run before this listener is set
        // or this line throws a NullPointerException.
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBrand brand = commonAdapter.getItem(position);
                // Only an item with a positive brand id opens a brand page, and only for a
                // logged-in user; any other item, including a null one, opens the brand list with
                // flag false, while the search button passes true.
                if(brand!=null && brand.getBrandId()>0){
                    if (UserManager.isLoggedIn()) {
                        startActivity(BrandHomeActivity.createIntent(BrandZoneActivity.this,brand.getBrandId()));
                    } else {
                        LoginNavigator.getInstance().navigateToLogin(BrandZoneActivity.this);
                    }
                }else{
                    //进入品牌列表
                    startActivity(BrandListActivity.newIntent(BrandZoneActivity.this,false));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();


        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setTitleBarPadding(this,flTitle);


        txtTitle.setText("品牌专区");

        img_right_1.setImageResource(R.drawable.icon_share_1);
        img_right_2.setImageResource(R.drawable.icon_search_1);

        img_right_1.setVisibility(View.VISIBLE);
        img_right_2.setVisibility(View.VISIBLE);


        // Outline providers exist from API 21; a null provider leaves the app bar no outline to
        // cast its elevation shadow from, while the collapsing toolbar uses its own bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this,0,12,0,0,12));
        // Created here and used by initListener and onBrandsLoaded, so both depend on this having
        // run first.
        commonAdapter = new BrandCommonAdapter(this);
        recyclerView.setAdapter(commonAdapter);

        //品牌分类
        setupCategoryList();
    }

    /**
     * 设置热门品牌列表
     */
    @Override
    public void onBrandsLoaded(BaseResponse<List<GoodsBrand>> res) {
        // On failure the strip keeps its earlier contents. On success it is rebuilt as one blank
        // GoodsBrand followed by the server data, e.g. 3 brands give 4 items with the blank at
        // position 0; a null or empty list still leaves that single blank item.
        if (res.isSuccess()) {
            List<GoodsBrand> data = res.getData();
            brands.clear();
            brands.add(new GoodsBrand());
            if (data != null && data.size() > 0) {
                brands.addAll(data);
            }
            commonAdapter.setNewData(brands);
        }
    }

    /**
     * 设置品牌分类
     */
    @Override
    public void onCategoriesLoaded(BaseResponse<List<GoodsBrandCategory>> res) {
        // A successful load rebuilds every tab; a failed one only stops the pull-to-refresh
        // spinner.
        if (res.isSuccess()) {
            bindCategories(res.getData());
        }else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 品牌分类列表（第一个默认的是全部，第二个默认的是我的订阅）
     */
    private void bindCategories(List<GoodsBrandCategory> categories) {

        // Clearing both lists first keeps them aligned when categories load again on refresh.
        titles.clear();
        fragments.clear();
        titles.add("全部");
        titles.add("我的订阅");
        // The first two pages are fixed: index 0 for all brands and index 1 for subscriptions,
        // both passed category id 0.
        fragments.add(BrandZoneFragment.newInstance(0,0));
        fragments.add(BrandZoneFragment.newInstance(1,0));
        // Category i becomes tab i+2 with its own id; e.g. three categories give five tabs, with
        // the second category at index 3.
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                GoodsBrandCategory category = categories.get(i);
                titles.add(category.getCategoryName());
                //从索引2开始
                fragments.add(BrandZoneFragment.newInstance(i+2,category.getCategoryId()));
            }
        }

        // The dropdown toggle shows only with more than four tabs, that is at least three
        // categories; with exactly two categories (four tabs) it is hidden.
        if(titles.size()>4){
            rl_category.setVisibility(View.VISIBLE);
        }else{
            rl_category.setVisibility(View.GONE);
        }

        //加载回调接口，刷新结束
        for (BaseFragment fragment:fragments) {
            ((BrandZoneFragment)fragment).setLoadListener(new RefreshCallback() {
                // Every page gets a callback that forwards its load-more and refresh completion to
                // the one shared refresh layout.
                @Override
                public void finishLoadMore() {
                    //刷新结束
                    refreshLayout.finishLoadMore();
                }

                @Override
                public void finishRefresh() {
                    //加载更多结束
                    refreshLayout.finishRefresh();
                }
            });
        }

        // A new adapter on each rebuild replaces the old pages; the offscreen limit equals the
        // page count, so every tab stays attached while switching.
        TabPagerAdapter pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());

        //同时配置ViewPager和顶部的MagicIndicator
        commonNavigator = new CommonNavigator(this);
        // The navigator reads titles when it asks for count and labels, so it reflects the list as
        // rebuilt above.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Underline as wide as the title text and 2dp high.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(BrandZoneActivity.this,2));
                indicator.setColors(ContextCompat.getColor(BrandZoneActivity.this,R.color.color_7F9FCE));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(BrandZoneActivity.this,R.color.color_888888));
                titleView.setSelectedColor(ContextCompat.getColor(BrandZoneActivity.this,R.color.color_2B2C3C));
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                // Tapping a tab title also closes the category dropdown in case it is open.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        hidePopwin();
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and scroll in step with page swipes.
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }


    /**
     * 品牌分类列表
     */
    private void setupCategoryList(){
        // Three columns; the decoration below gives the grid's outer edges a full 12dp and inner
        // gaps 6dp per side.
        categoryRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this,3,StaggeredGridLayoutManager.VERTICAL));
        final int spacing= AppUtils.dpToPx(this,12);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span 0 gets 12dp left and 6dp right; spans 1 and 2 get 6dp left and 12dp right.
                // Every item gets 12dp below.
                int column = params.getSpanIndex();
                outRect.bottom=AppUtils.dpToPx(BrandZoneActivity.this,12);
                if(column==0){
                    outRect.left=spacing;
                    outRect.right=spacing/2;
                }else {
                    outRect.left=spacing/2;
                    outRect.right=spacing;
                }
            }
        };
        categoryRecyclerView.addItemDecoration(itemDecoration);

        // Its data is set in onClick from titles, so a position here equals a tab index.
        categoryAdapter = new BrandCategoryAdapter(this);
        categoryRecyclerView.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selects the tab with the same index as the tapped grid cell, then closes the
                // dropdown.
                viewPager.setCurrentItem(position);
                hidePopwin();
            }
        });

        // Tapping the dimmed backdrop closes the dropdown.
        bg_popwin_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopwin();
            }
        });
    }


    @OnClick({R.id.img_back,R.id.img_right_1,R.id.img_right_2,R.id.rl_category})
    public void onClick(View view) {
        // The ids match the @OnClick list above; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.img_right_1://分享
                // Share and search open only when AppUtils.checkLogin() returns true.
                if(AppUtils.checkLogin()){
                    showShareDialog();
                }
                break;
            case R.id.img_right_2://搜索
                if(AppUtils.checkLogin()){
                    startActivity(BrandListActivity.newIntent(this,true));
                }
                break;
            case R.id.rl_category://品牌分类
                // Toggles the dropdown; on show it highlights the current tab and loads the tab
                // titles as grid items, so it always reflects the latest bindCategories.
                if(popwin.getVisibility()==View.GONE){//显示
                    popwin.setVisibility(View.VISIBLE);
                    imgArrow.setImageResource(R.drawable.icon_arrow_top);
                    categoryAdapter.setSelectedPosition(viewPager.getCurrentItem());
                    categoryAdapter.setNewData(titles);
                }else{
                    //隐藏
                   hidePopwin();
                }
                break;
        }
    }


    /**
     * 隐藏弹层
     */
    private void hidePopwin(){
        // Shared close path for the dropdown, used by taps, tab selection and onPause; also turns
        // the arrow back down.
        popwin.setVisibility(View.GONE);
        imgArrow.setImageResource(R.drawable.icon_arrow_down);
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog(){
        // A new dialog is built on each call and stored in shareDialog; the message has type
        // "brand", a fixed title and text, and a link to the brand zone page. The listener passed
        // ignores the selection.
        shareDialog = ShareMenuDialog.create(this,null, 1);
        //设置分享message
        ShareInfo messageInfo = new ShareInfo();
        messageInfo.setType("brand");
        messageInfo.setTitle("「品牌专区」业内口碑好、有实力的宠物用品品牌都在这!");
        messageInfo.setContent("【萌物社App】品牌严选·追本溯源·品质保障");
        messageInfo.setUrl("https://links.example/s_g?path=app://links.example/product/brand/zone");
        shareDialog.setShareInfo(messageInfo);
        shareDialog.setOnShareListener((dialog, which) -> {}).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference when the activity is destroyed.
        if (shareDialog != null) {
            shareDialog = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closing the dropdown here means the screen comes back with it hidden.
        hidePopwin();
    }
}
