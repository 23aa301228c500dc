/*
 * Hosts three collection tabs for one user in a ViewPager with a MagicIndicator title bar, and
 * opens on the tab index passed to newInstance. initViews reads the arguments, builds the child
 * fragments and their titles in the same order, and links the indicator to the pager. initListener
 * then makes this fragment the listener of each child. The children's finishRefresh and
 * finishLoadMore calls are passed on to the listener stored by setCollectListener. This fragment
 * has no presenter and loads no data itself.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.widget.PagerTitleTextView;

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
 * 收藏列表公用fragment
 */
public class CenterCollectCommonFragment extends BaseFragment implements RefreshCallback {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Stays 0 when the argument is missing, and is passed unchanged to all three child fragments.
     */
    private int userId;

    private CommonNavigator commonNavigator;
    /**
     * Index i in fragments matches index i in titles, and the tab argument selects a page from
     * this order.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;
    /**
     * Stays 0 unless the "tab" argument is present.
     */
    private int tabIndex;

    private CenterCollectTrendFragment trendFragment;
    private CenterCollectProductFragment productFragment;
    private CenterCollectPetFragment petFragment;
    /**
     * Must be set before any child reports back, because finishRefresh and finishLoadMore call it
     * without a null check.
     */
    private RefreshCallback collectListener;

    /**
     * The keys "userId" and "tab" must match those read in initViews. tab is the page index 0–2 in
     * the title order.
     */
    public static CenterCollectCommonFragment newInstance(int userId, int tab) {
        CenterCollectCommonFragment fragment = new CenterCollectCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns 0 when viewPager is not bound, including after unbind clears it.
     */
    public int getCurrentPage() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * A null argument is ignored, so any listener already set is kept.
     */
    public void setCollectListener(RefreshCallback listener) {
        if (listener != null) {
            this.collectListener = listener;
        }
    }

    @Override
    public void finishRefresh() {
        // Reached when a child fragment calls the listener set in initListener.
        collectListener.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        collectListener.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_collect_common;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; each child tab fragment does its own loading.
        return null;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Each key is checked separately, so a missing key leaves its field at its current value,
        // which is 0 on a new instance.
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getInt("userId", 0);
        }
        if (getArguments() != null && getArguments().containsKey("tab")) {
            tabIndex = getArguments().getInt("tab", 0);
        }

        titles = new ArrayList<>();
        titles.add("内容");
        titles.add("商品");
        titles.add("宠物");

        fragments = new ArrayList<>();
        trendFragment = CenterCollectTrendFragment.newInstance(userId);
        productFragment = CenterCollectProductFragment.newInstance(userId);
        petFragment = CenterCollectPetFragment.newInstance(userId);
        fragments.add(trendFragment);
        fragments.add(productFragment);
        fragments.add(petFragment);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count (3) keeps every page alive, instead of destroying
        // pages more than one step away from the current page.
        viewPager.setOffscreenPageLimit(fragments.size());

        //初始化指示器
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the three titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null titles list; initViews fills the list before creating the
                // navigator.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dp2px(getContext(), 2f));
                // The line indicator is given a transparent colour, so no visible line is drawn.
                // The selected tab only shows through the title colours.
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.transparent));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_676767));
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_313131));
                titleView.setText(titles.get(index));
                titleView.setTextSize(12f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the index of this title view, so each title opens its own page. The
                        // indicator follows the page through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        //引入指示器
        magicIndicator.setNavigator(commonNavigator);

        //关联指示器
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // This runs after the binding, so the indicator shows the initial page. ViewPager clamps
        // an out-of-range tab index to the nearest valid page.
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on the child fragments created in initViews, so it must run after initViews.
        trendFragment.setListener(this);
        productFragment.setListener(this);
        petFragment.setListener(this);
    }

    /**
     * Nothing is loaded here; each child tab fetches its own list.
     */
    @Override
    protected void loadData() {

    }
}
