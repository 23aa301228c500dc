/*
 * Shows a titled screen with two swipeable tabs, each a CommentMessageFragment created with its
 * own type number. initView builds the parallel titles and fragments lists and hands them to a
 * TabPagerAdapter on the ViewPager. It then draws a MagicIndicator tab bar from the titles, bound
 * to the pager so swipes and tab taps stay in step. The back button finishes the activity.
 */
package cn.qualator.app.ui.message.activity;

import android.content.Context;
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
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.message.fragment.CommentMessageFragment;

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

public class CommentMessageActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonNavigator commonNavigator;
    private List<String> titles;
    private List<BaseFragment> fragments;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen only hosts the tab pages.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_message;
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("评论");
        // Titles and fragments are parallel lists: the title at index i labels fragment i, so both
        // must keep the same order and length.
        titles = new ArrayList<>();
        titles.add("评论我的");
        titles.add("我发出的");

        fragments = new ArrayList<>();
        fragments.add(CommentMessageFragment.newInstance(4));
        fragments.add(CommentMessageFragment.newInstance(5));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 2, keeps both fragments alive while swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the full bar width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts tabs from titles, giving 0 if the list has not been built yet.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The underline is 2 dp tall and drawn in a single colour.
                indicator.setLineHeight(AppUtils.dpToPx(CommentMessageActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(CommentMessageActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(ContextCompat.getColor(CommentMessageActivity.this, R.color.color_99));
                clipPagerTitleView.setSelectedColor(ContextCompat.getColor(CommentMessageActivity.this, R.color.color_33));
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setTextSize(14.0F);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final and captured per title, so each tab switches the pager to
                        // its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow page scrolls and selections; setCurrentItem(0) then
        // starts on the first tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the img_back click handler to this activity's views.
        ButterKnife.bind(this);
    }
}
