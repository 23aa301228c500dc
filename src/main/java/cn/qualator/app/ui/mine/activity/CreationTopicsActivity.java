/*
 * Builds a topic browser whose tabs come from the server. `initData` asks the presenter for topic
 * categories. A successful `onCategoriesLoaded` passes them to `setupTabs`, which always puts a
 * fixed "热门话题" tab first, then adds one tab per category. `tabTitles` and `fragments` are filled
 * in step, so entry i of each belongs to pager page i. The same title list feeds the
 * MagicIndicator navigator, and `ViewPagerHelper` binds indicator and pager so swipes and title
 * taps stay in step. Errors and failed responses build no tabs.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.PopularTopicsFragment;
import cn.qualator.app.ui.mvp.presenter.PopularTopicsPresenter;
import cn.qualator.app.ui.mvp.view.PopularTopicsView;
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
 * 话题中心：热门话题及各分类话题
 */
public class CreationTopicsActivity extends BaseActivity<PopularTopicsPresenter> implements PopularTopicsView {
    /**
     * Starts the screen with no extras; everything it shows is fetched after launch.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CreationTopicsActivity.class);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds page titles in the same order as `fragments`; both lists are cleared and refilled only
     * in `setupTabs`.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_topics;
    }

    @Override
    protected PopularTopicsPresenter createPresenter() {
        return new PopularTopicsPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The response arrives later in `onCategoriesLoaded`, which is what creates the tabs.
        presenter.getTopicCategories();
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("话题中心");
    }

    private void setupTabs(List<TopicCategory> categoryList) {
        // Clearing both lists first keeps titles and pages the same length if categories load
        // again.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("热门话题");
        // The popular tab always sits at index 0 and is created with position 0 and category id
        // -1.
        fragments.add(PopularTopicsFragment.newInstance(0,-1));
        if (null != categoryList && categoryList.size() > 0) {
            // Categories keep server order after the popular tab, e.g. three categories give four
            // tabs in total.
            for (int i = 0; i < categoryList.size(); i++) {
                TopicCategory category = categoryList.get(i);
                tabTitles.add(category.getCategoryName());
                // Pages are shifted by one because the popular tab owns index 0, so category i=1
                // becomes position 2 with its own category id.
                fragments.add(PopularTopicsFragment.newInstance(i + 1,category.getCategoryId()));
            }
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so the pager keeps every page alive instead of
        // recreating pages on swipe; four pages give a limit of 4.
        viewPager.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // `MODE_EXACTLY` draws the line at the fixed 15dp width set below rather than at
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(AppUtils.dp2px(CreationTopicsActivity.this, 3.0F));
                indicator.setLineHeight(AppUtils.dp2px(CreationTopicsActivity.this, 3.0F));
                indicator.setLineWidth(AppUtils.dp2px(CreationTopicsActivity.this, 15.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleTextView titleTextView = new PagerTitleTextView(context);
                titleTextView.setNormalColor(ContextCompat.getColor(CreationTopicsActivity.this, R.color.color_888888));
                titleTextView.setSelectedColor(ContextCompat.getColor(CreationTopicsActivity.this, R.color.color_2B2C3C));
                // Titles come from the same list as the pager pages, so title `index` always
                // labels page `index`.
                titleTextView.setText(tabTitles.get(index));
                titleTextView.setTextSize(14);
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index makes a tap on a title jump to the page at the same
                        // position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleTextView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator line and selected title following swipes of the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Errors are ignored, so the screen keeps whatever tabs it already shows.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<TopicCategory>> response) {
        // A success with null or empty data still builds the single popular tab.
        if (response.isSuccess()){
            setupTabs(response.getData());
        }
    }

    /**
     * Topic-list responses are not used by this screen.
     */
    @Override
    public void onTopicListLoaded(BaseResponse<List<TopicList>> response) {

    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }
}
