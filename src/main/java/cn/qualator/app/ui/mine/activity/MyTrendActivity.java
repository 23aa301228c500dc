/*
 * Runs a two-tab screen with the user's own trends and collected trends, paged under a title
 * indicator. The right-hand title button flips one shared editMode flag. It pushes the result to
 * the current tab's fragment, with setManageMode for the own-trends tab and setEditMode for the
 * collection tab. Any change in the pager's scroll state turns edit mode off and tells the current
 * fragment. The screen has no presenter, and the views and click handler are attached through
 * MyTrendActivity_ViewBinding in onCreate.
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
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CollectTrendFragment;
import cn.qualator.app.ui.mine.fragment.OwnTrendFragment;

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

/**
 * BaseActivity is used without a presenter type, since createPresenter returns null.
 */
public class MyTrendActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    private List<String> tabTitles;
    private List<BaseFragment> fragments;
    private CollectTrendFragment collectTrendFragment;
    private OwnTrendFragment ownTrendFragment;
    private CommonNavigator commonNavigator;
    /**
     * A single flag is shared by both tabs. It holds the state last pushed to whichever fragment
     * was current at the time.
     */
    private boolean editMode;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyTrendActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_trend;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because this screen sends no requests of its own.
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every scroll state change (drag start, settle, idle) leaves edit mode. Example:
                // editing tab 0 and dragging towards tab 1 fires a change while the current item
                // is still 0, which turns off own-trend manage mode. A later change fires with
                // item 1 and sets the collection's edit mode to false.
                editMode = false;
                if (viewPager.getCurrentItem() == 0) {
                    ownTrendFragment.setManageMode(editMode);
                } else if (viewPager.getCurrentItem() == 1) {
                    collectTrendFragment.setEditMode(editMode);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("动态");
        txtRightTitle.setText("编辑");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        txtRightTitle.setVisibility(View.VISIBLE);
        tabTitles = new ArrayList<>();
        tabTitles.add("动态");
        tabTitles.add("收藏");

        fragments = new ArrayList<>();
        // The fragment order fixes what the page indices mean below: 0 is own trends
        // (setManageMode) and 1 is collected trends (setEditMode).
        ownTrendFragment = new OwnTrendFragment();
        collectTrendFragment = new CollectTrendFragment();
        fragments.add(ownTrendFragment);
        fragments.add(collectTrendFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // With two pages, this limit keeps both fragments' views alive, so both fragment fields
        // stay usable from the listeners.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text and 2dp tall, converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(MyTrendActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(MyTrendActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(MyTrendActivity.this, R.color.color_99));
                view.setSelectedColor(ContextCompat.getColor(MyTrendActivity.this, R.color.color_33));
                view.setText(tabTitles.get(index));
                view.setTextSize(14);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The scroll state changes that follow
                        // also reset edit mode through the listener in initListener.
                        viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                // Only the current page's fragment is told. The other tab keeps whatever mode it
                // last received.
                if (viewPager.getCurrentItem() == 0) {
                    // This is the same as negating editMode: the first tap goes from false to
                    // true, and the next goes back to false.
                    editMode = editMode ? (false) : (true);
                    ownTrendFragment.setManageMode(editMode);
                } else if (viewPager.getCurrentItem() == 1) {
                    editMode = editMode ? (false) : (true);
                    collectTrendFragment.setEditMode(editMode);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler through
        // MyTrendActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
