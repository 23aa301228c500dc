/*
 * Hosts two community list tabs in a ViewPager with a MagicIndicator title bar above it. initViews
 * builds titles and fragments in matching order, binds the pager and navigator, and selects index
 * 1 ("全部") at start. Only that second list is kept in listFragment, and each time this page
 * becomes visible it asks that list to refresh when empty.
 */
package cn.qualator.app.ui.group.fragment;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommunityAllFragment extends BaseFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TabPagerAdapter adapter;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * The list at index 1, created with argument 0; the one at index 0 is not kept.
     */
    private CommunityListFragment listFragment;
    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // isAdded guards against visibility events arriving while the fragment is detached.
        if (isAdded() && visible) {
            if (listFragment != null){
                listFragment.refreshIfEmpty();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_all;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Title order must match fragment order, since the adapter pairs them by index.
        titles.add("我加入的");
        titles.add("全部");
        fragments.add(CommunityListFragment.newInstance(1));
        listFragment = CommunityListFragment.newInstance(0);
        fragments.add(listFragment);
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both lists alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles evenly across the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator reads the count from titles, so it stays equal to the pager's page
                // count only while both lists match.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setRoundRadius(AppUtils.dp2px(activity,3f));
                linePagerIndicator.setLineHeight(AppUtils.dp2px(activity,3f));
                linePagerIndicator.setLineWidth(AppUtils.dp2px(activity,16f));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity,R.color.color_656565));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity,R.color.color_33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14f);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; ViewPagerHelper carries pager moves
                        // back to the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,viewPager);
        // Set after binding so the indicator follows the initial selection of the second tab.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initData() {

    }

    /** The lists load themselves; this page only refreshes the "全部" list when it shows. */
    @Override
    protected void loadData() {
    }
}
