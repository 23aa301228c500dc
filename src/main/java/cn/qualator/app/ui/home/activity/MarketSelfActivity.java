/*
 * Shows a pet banner and a selected-pet card above a tab strip of product pages, one page per
 * category. initData asks the presenter for pets and categories. The presenter answers through
 * onPetsLoaded and onCategoriesLoaded, which refill the shared lists and update the banner, the
 * pager adapter and the navigator. Pull-to-refresh and load-more go to the fragment of the current
 * tab, which reports back through a callback that ends the matching animation. initTabs must run
 * before any category result arrives, because the callbacks fill the lists it creates.
 */
package cn.qualator.app.ui.home.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.bean.StandardCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.home.fragment.StandardProductFragment;
import cn.qualator.app.ui.mvp.presenter.MarketSelfPresenter;
import cn.qualator.app.ui.mvp.view.MarketSelfView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.qualator.app.widget.RecyclerViewBanner;

import com.csdn.roundview.RoundRelativeLayout;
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

public class MarketSelfActivity extends BaseActivity<MarketSelfPresenter> implements MarketSelfView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rv_banner)
    RecyclerViewBanner rv_banner;
    @BindView(R.id.txt_select_name)
    TextView txtSelectName;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.rl_select_pet)
    RoundRelativeLayout rlSelectPet;


    private CommonNavigator navigator;
    private List<String> titles;
    private List<BaseFragment> fragments;
    private TabPagerAdapter pagerAdapter;

    /**
     * Filled in place by onPetsLoaded and never reassigned, so the banner listeners, which read
     * this field when they run, always index the latest load.
     */
    private List<PetList> petList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_self;
    }

    /**
     * Keeps the color's RGB and scales only its alpha. For opaque white (alpha 255) and fraction
     * 0.5 the alpha becomes 127, because the cast truncates 127.5.
     */
    private int applyAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha = (int)(alpha * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The offset is 0 when the bar is fully expanded and turns negative as it collapses, so
        // the title bar fades from clear to opaque white over the first 500 pixels of scroll. An
        // offset of -250 gives alpha 0.5, and anything past -500 is clamped to 1.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, offset) -> {
            float alpha = (-offset) * 1.0f / 500;
            if (alpha > 1) {
                alpha = 1;
            }
            flTitle.setBackgroundColor(applyAlpha(ContextCompat.getColor(MarketSelfActivity.this, R.color.white), alpha));
        });

        //下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With tabs present, only the visible tab's fragment reloads. With none,
                // categories are requested again so tabs can appear. The cast holds because
                // onCategoriesLoaded adds only StandardProductFragment instances.
                if (fragments != null && fragments.size() > 0){
                    ((StandardProductFragment) fragments.get(viewPager.getCurrentItem())).onRefresh();
                }else{
                    presenter.getCategories();
                }
                // The pet list reloads on every refresh, with the same arguments initData uses.
                presenter.getPetList(-2,1,10);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Without tabs, no request is made here.
                if (fragments != null && fragments.size() > 0){
                    ((StandardProductFragment) fragments.get(viewPager.getCurrentItem())).loadNextPage();
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // The two requests are independent, and each result arrives through its own callback, so
        // neither waits on the other.
        presenter.getPetList(-2,1,10);
        presenter.getCategories();
    }

    @Override
    public void initView() {
        super.initView();
        // The status bar is made transparent first, then the title bar is padded down so its
        // contents sit below the status bar.
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);
        txtTitle.setText("当季上新");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removes the app bar's outline, which its shadow is drawn from, and gives the
            // collapsing toolbar a plain bounds outline instead. Outline providers need API 21.
            appBarLayout.setOutlineProvider(null);
            collapsingToolbar.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        initTabs();

    }

    private void initTabs() {

        // These list objects are shared by reference with the pager adapter and the navigator
        // adapter, and are later cleared and refilled rather than replaced.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        // fragments is still empty at this point, so 0 is passed, and ViewPager raises any limit
        // below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on every navigator.notifyDataSetChanged, so the tab count follows the
                // titles list.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(AppUtils.dp2px(MarketSelfActivity.this, 2));
                linePagerIndicator.setColors(ContextCompat.getColor(MarketSelfActivity.this, R.color.color_86A6D2));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                PagerTitleTextView simplePagerTitleView = new PagerTitleTextView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MarketSelfActivity.this, R.color.color_66));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MarketSelfActivity.this, R.color.color_86A6D2));

                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setPadding(AppUtils.dp2px(MarketSelfActivity.this, 12), 0, AppUtils.dp2px(MarketSelfActivity.this, 12), 0);

                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // the selected color follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * Opens the pet details screen, passing only the pet's id.
     */
    private void onPetClick(PetList petList,View view){
        Intent intent = PetDetailsActivity.newIntent(this,petList.getId());
        startActivity(intent);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        // Only the back image is bound to this handler.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onError() {
        // Only the refresh animation is ended here.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner plays only while the activity is visible, and onStop pauses it again.
        rv_banner.setPlaying(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        rv_banner.setPlaying(false);
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<StandardCategory>> model) {
        //关闭刷新动画
        refreshLayout.finishRefresh();
        // The refresh animation was already ended above, so a failed response leaves the tabs as
        // they were.
        if (model.isSuccess()){
            // Clearing and refilling the shared lists keeps the adapter and navigator reading the
            // same objects. A null or empty category list leaves zero tabs.
            titles.clear();
            fragments.clear();
            List<StandardCategory> categories = model.getData();
            if (categories != null && categories.size() > 0){
                for (StandardCategory category : categories) {
                    titles.add(category.getName());
                    StandardProductFragment fragment =
                            StandardProductFragment.newInstance(category.getId());
                    fragments.add(fragment);
                    // Each fragment ends this screen's refresh or load-more animation when its own
                    // request finishes.
                    fragment.setListener(new RefreshCallback() {
                        @Override
                        public void finishLoadMore() {
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void finishRefresh() {
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }

            // Hands the rebuilt lists to the adapter, then the navigator re-reads titles for the
            // tab strip, then returns to the first tab.
            pagerAdapter.updateData(fragments, titles);
            navigator.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onPetsLoaded(BaseResponse<List<PetList>> model) {
        // 关闭刷新动画
        refreshLayout.finishRefresh();
        if (model.isSuccess()){
            // Cleared even when the response carries no data, so null data gives the banner an
            // empty list.
            petList.clear();
            if (model.getData() != null) {
                petList.addAll(model.getData());
            }
            // The banner always takes the pets just loaded, so no page of an earlier load is left
            // to select a pet that is gone. With several pets the banner drives the selected
            // card. With exactly one, that pet is shown directly. With none, the previous card
            // content stays.
            rv_banner.setRvBannerData(petList);
            if (petList != null && petList.size() > 1) {
                rv_banner.setOnSwitchRvBannerListener(new cn.qualator.app.widget.RecyclerViewBanner.OnSwitchListener() {
                    @Override
                    public void switchRvBanner(int position, View view) {
                        // Each banner page shows the pet's first photo if it has one, otherwise a
                        // frame from its video, otherwise keeps whatever image it had. The title
                        // is set in every case.
                        TextView name = view.findViewById(R.id.txt_name);
                        ImageView imageView = view.findViewById(R.id.img);
                        PetList petList1 = petList.get(position);
                        List<String> photos = petList1.getPhotos();
                        if (photos != null && photos.size() > 0){
                            String img = petList1.getPhotos().get(0);
                            ImageLoader.loadImage(MarketSelfActivity.this, img, imageView, 0);
                        }else{
                            if (!TextUtils.isEmpty(petList1.getVideo())){
                                String video = petList1.getVideo();
                                ImageLoader.loadVideoFrame(MarketSelfActivity.this, video, imageView, 0);
                            }
                        }
                        name.setText(petList1.getTitle());
                    }
                });
                rv_banner.setOnPageChangeListener(new RecyclerViewBanner.OnPageChangeListener2() {
                    @Override
                    public void onPageSelected(int position) {
                        // The banner reports the index of the page it stopped at, the same index
                        // switchRvBanner binds that page's pet from.
                        showPet(petList.get(position));
                    }
                });
            }else if (petList != null &&  petList.size() == 1){
                showPet(petList.get(0));
            }
        }
    }

    /**
     * Fills the selected-pet card with the given pet, choosing its image the same way the banner
     * pages do. It replaces the card's click listener each time, so a tap opens the pet shown
     * last.
     */
    private void showPet(PetList petList){
        txtSelectName.setText(petList.getTitle());
        List<String> photos = petList.getPhotos();
        if (photos != null && photos.size() > 0){
            String img = petList.getPhotos().get(0);
            ImageLoader.loadImage(MarketSelfActivity.this, img, imgSelect, 0);
        }else{
            if (!TextUtils.isEmpty(petList.getVideo())){
                String video = petList.getVideo();
                ImageLoader.loadVideoFrame(MarketSelfActivity.this, video, imgSelect, 0);
            }
        }
        rlSelectPet.setOnClickListener(v -> onPetClick(petList,v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after super.onCreate, and ButterKnife reads the views from the activity's
        // window, so every bound view must exist by then or the lookup throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected MarketSelfPresenter createPresenter() {
        // The presenter receives this activity as its MarketSelfView.
        return new MarketSelfPresenter(this);
    }
}
