/*
 * Shows three pages of published pet lists in a ViewPager, one PublishPetListFragment each,
 * created with the arguments 0, 1 and 2. A MagicIndicator tab strip above the pager shows the
 * matching titles, and it is tied to the pager in both directions: tapping a title moves the
 * pager, and swiping moves the indicator. The screen has no presenter, and everything is built in
 * initView.
 */
package cn.qualator.app.ui.mine.activity;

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

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.PublishPetListFragment;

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

public class PublishPetManageActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels, matched by index to the fragments list; both are filled only in initView.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    private CommonNavigator navigator;

    public static Intent newIntent(Context context) {
        return new Intent(context, PublishPetManageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_pet_manage;
    }

    /**
     * This screen has no presenter, so the base class receives null here.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("发布管理");

        // The order must match the fragments below: title i labels the fragment made with argument
        // i.
        titles = new ArrayList<>();
        titles.add("在售");
        titles.add("已售出");
        titles.add("已下架");

        fragments = new ArrayList<>();
        fragments.add(PublishPetListFragment.newInstance(0));
        fragments.add(PublishPetListFragment.newInstance(1));
        fragments.add(PublishPetListFragment.newInstance(2));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so no page is ever more than the limit away, and
        // every fragment stays held by the pager while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        // Adjust mode lets the three titles share the strip's width evenly instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards the case where the navigator asks for a count before titles is filled,
                // giving an empty strip instead of an exception.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //設置直線
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置指示器的样式
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The 2dp line height is converted to pixels for the current screen density.
                indicator.setLineHeight(AppUtils.dpToPx(PublishPetManageActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(PublishPetManageActivity.this, R.color.color_88A3CC));//颜色
                return indicator;//显示的view
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The title's color moves between color_99 and color_33 as its page becomes
                // selected or deselected.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(PublishPetManageActivity.this, R.color.color_99));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(PublishPetManageActivity.this, R.color.color_33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured position of this title, so a tap jumps straight to
                        // the fragment at the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colors follow a swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Opens on the first tab, the one whose fragment was created with argument 0.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the bound fields and the back-button handler through
        // PublishPetManageActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
