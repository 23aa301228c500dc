/*
 * Shows a community screen with a title, a swipeable pager of two community list pages and a tab
 * strip above it whose underline and title colours follow the pager. initData fills two parallel
 * lists, titles and fragments, where index i of one labels index i of the other, and feeds them to
 * the pager adapter and the tab navigator. The tab strip is then bound to the pager so that swipes
 * and tab taps stay in sync, and the screen opens on the second page. The back image closes the
 * activity.
 */
package cn.qualator.app.ui.group.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.group.fragment.CommunityListFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CommunityActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Parallel to fragments: getCount reads only this list, so both lists must hold the same
     * number of entries in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabPagerAdapter tabAdapter;

    /**
     * Builds a plain intent with no extras, so the screen needs no input to start.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CommunityActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    public void initData() {
        super.initData();
        txtTitle.setText("社区");
        titles.add("我加入的");
        titles.add("全部");

        // The argument runs opposite to page order (1 for page 0, 0 for page 1), so reordering
        // pages must keep each argument next to its title.
        fragments.add(CommunityListFragment.newInstance(1));
        fragments.add(CommunityListFragment.newInstance(0));
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabAdapter);
        // With two pages, a limit of 2 keeps both pages alive, so switching tabs does not recreate
        // the other list.
        viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the full width of the indicator instead of
        // laying them out at their natural width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT sizes the underline to the title's text width rather than to the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The 2 dp line height is converted to pixels for the current screen density.
                indicator.setLineHeight(AppUtils.dp2px(CommunityActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(CommunityActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(CommunityActivity.this, R.color.color_656565));
                view.setSelectedColor(ContextCompat.getColor(CommunityActivity.this, R.color.color_33));
                // index comes from the navigator and is captured by the click listener below, so
                // tapping a title selects the pager page at that same index.
                view.setText(titles.get(index));
                view.setTextSize(14);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }

            @Override
            public int getCount() {
                // The tab count follows titles, which is 2 after initData.
                return titles == null ? 0 : titles.size();
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // underline slides and the title colours change as the user swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // open on the "all" tab
        viewPager.setCurrentItem(1);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Bound to the back image through the view binding class.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding runs after super.onCreate and assigns the @BindView fields and the back click
        // handler.
        ButterKnife.bind(this);
    }
}
