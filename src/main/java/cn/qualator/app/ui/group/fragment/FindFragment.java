/*
 * Shows a sideways grid of up to nine hot topics, with a "more" link, above a tab bar and pager of
 * category pages built from trend categories. loadData asks the presenter for topics and
 * categories, and the presenter answers through showTopics and showTrendCategories. tabTitles and
 * categoryFragments are the same list objects handed to the pager adapter and read by the tab
 * navigator, so showTrendCategories refills them in place and then notifies both. Pull-to-refresh
 * and load-more reload topics and pass the work to the category page at currentPosition. That page
 * reports back through a PairActionListener so the shared refresh layout can stop its spinner.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.TrendCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.TopicPresenter;
import cn.qualator.app.ui.social.view.TrendCategoryView;
import cn.qualator.app.ui.group.activity.TopicAllActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.adapter.HotAdapter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.widget.PagerTitleTextView;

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

public class FindFragment extends BaseFragment<TopicPresenter> implements TrendCategoryView {
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;
    @BindView((R.id.appBarLayout))
    AppBarLayout appBarLayout;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HotAdapter hotAdapter;
    /**
     * Created on the first successful showTopics, then cleared and refilled on each later one, and
     * handed to hotAdapter as its data.
     */
    private List<TopicList> topicList;

    private CommonNavigator navigator;
    private List<String> tabTitles;
    private List<BaseFragment> categoryFragments;
    private TabPagerAdapter pagerAdapter;
    /**
     * Index into categoryFragments for the page that refresh, load-more and refreshContent act on;
     * it is updated only by onPageScrolled and stays 0 until the pager first reports a scroll.
     */
    private int currentPosition;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        TextPaint paint = txtMore.getPaint();
        //设置下划线
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);//抗锯齿

        // Span count 3 with horizontal orientation gives three rows that scroll sideways, so the
        // nine-topic maximum fills three columns.
        GridLayoutManager manager = new GridLayoutManager(activity, 3, LinearLayoutManager.HORIZONTAL, false);
        hotRecyclerView.setLayoutManager(manager);
        hotAdapter = new HotAdapter(getContext());
        hotRecyclerView.setAdapter(hotAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A null outline provider gives the app bar no outline, so it casts no elevation
            // shadow, while the collapsing layout keeps a shadow shaped by its bounds.
            appBarLayout.setOutlineProvider(null);
            collpasingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        categoryFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // The adapter gets the very lists that showTrendCategories later clears and refills.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), categoryFragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The lists are still empty here, so this passes 0, which ViewPager raises to its minimum
        // of 1.
        viewPager.setOffscreenPageLimit(categoryFragments.size());

        navigator = new CommonNavigator(getActivity());
        // With adjust mode off, tabs keep their own widths and the bar scrolls instead of
        // stretching to fill the width.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                //是否为空
                return tabTitles == null ? 0 : tabTitles.size();
            }

            //indicator
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // A 2 dp indicator line, converted to pixels for the current screen density.
                indicator.setLineHeight(AppUtils.dpToPx(getActivity(), 2));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_88A3CC));
                return indicator;
            }

            // 这个方法是每个tab标题的位置,来设置tab title。
            // 这个方法里你可以根据你的需求来决定你的tab标题是图片还是文字。
            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                //根据自己的需求设置title
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_656565));
                //显示选中字体的颜色。
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_33));
                //设置tab标题的内容
                titleView.setText(tabTitles.get(position));
                // 设置字体的大小。
                titleView.setTextSize(14);
                // Tapping a title jumps the pager to that title's position, captured as a final
                // parameter for the click listener.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });

                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void loadData() {
        // Returns early while the fragment is detached; otherwise it fires two independent
        // requests whose callbacks may arrive in either order.
        if (!isAdded()) {
            return;
        }
        presenter.loadTopics();
        presenter.loadTrendCategories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }


    @Override
    public void showTrendCategories(BaseResponse<List<TrendCategory>> response) {
        // A failed response leaves the current tabs and pages untouched.
        if (response.isSuccess()) {
            tabTitles.clear();
            categoryFragments.clear();
            List<TrendCategory> list = response.getData();
            // A null or empty category list leaves both lists empty after the clear, so the pager
            // and tab bar end up with zero pages.
            if (list != null && list.size() > 0) {
                for (TrendCategory category : list) {
                    tabTitles.add(category.getName());
                    FindCategoryFragment fragment = FindCategoryFragment.newInstance(category);
                    categoryFragments.add(fragment);
                    // The child reports completion here: the primary action ends a load-more and
                    // the secondary ends a refresh on this fragment's refresh layout.
                    fragment.setLoadListener(new PairActionListener() {
                        @Override
                        public void onPrimaryAction() {
                            refreshLayout.finishLoadMore();
                        }

                        @Override
                        public void onSecondaryAction() {
                            refreshLayout.finishRefresh();
                        }
                    });
                }
            }
            // The navigator must be notified as well, since its getCount reads tabTitles directly;
            // then the pager returns to the first category.
            pagerAdapter.updateData(categoryFragments, tabTitles);
            navigator.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected TopicPresenter createPresenter() {
        return new TopicPresenter(this);
    }

    /**
     * Does nothing while detached; otherwise it starts a refresh, expands the app bar and scrolls
     * the current category to the top.
     */
    public void refreshContent() {
        if (!isAdded()) {
            return;
        }
        // autoRefresh plays the refresh animation and fires the onRefresh listener set in
        // initListener, which reloads topics and the current category.
        refreshLayout.autoRefresh();
        appBarLayout.setExpanded(true);
        if (categoryFragments != null && categoryFragments.size() > 0) {
            ((FindCategoryFragment) categoryFragments.get(currentPosition)).scrollToTop();
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Both callbacks cast entries to FindCategoryFragment, which holds because
        // showTrendCategories is the only code that fills categoryFragments.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutItem) {
                presenter.loadTopics();
                // With categories present, the child's refresh later calls onSecondaryAction to
                // end the spinner. Without them, the spinner is ended at once.
                if (categoryFragments != null && categoryFragments.size() > 0) {
                    ((FindCategoryFragment) categoryFragments.get(currentPosition)).onRefresh();
                } else {
                    refreshLayoutItem.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                // Load-more is passed to the current category, whose completion reaches
                // finishLoadMore through onPrimaryAction; with no categories, nothing ends the
                // load-more here.
                if (categoryFragments != null && categoryFragments.size() > 0) {
                    ((FindCategoryFragment) categoryFragments.get(currentPosition)).loadMore();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the leftmost visible page. While dragging from page 1
                // toward 2 this stays 1, and it becomes 2 once the pager settles there.
                currentPosition = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when AppUtils.isClickAllowed() returns true, and it
                // receives the tapped topic's id.
                if (AppUtils.isClickAllowed()) {
                    TopicList bean = hotAdapter.getItem(position);
                    startActivity(TopicDetailsActivity.getStartIntent(getActivity(), bean.getId()));
                }
            }
        });
    }


    @Override
    public void showTopics(BaseResponse<List<TopicList>> baseData) {
        if (baseData.isSuccess()) {
            List<TopicList> bodyBean = baseData.getData();
            // The "more" link is shown only for three or more topics. A null or failed-to-parse
            // list hides it.
            if (bodyBean != null && bodyBean.size() > 2) {
                txtMore.setVisibility(View.VISIBLE);
            } else {
                txtMore.setVisibility(View.GONE);
            }
            if (topicList == null) {
                topicList = new ArrayList<TopicList>();
            }
            topicList.clear();
            // Keeps at most the first nine topics. For example, 12 returned topics keep indices 0
            // to 8, while 5 topics are all copied by addAll.
            if (bodyBean != null && bodyBean.size() > 9) {
                for (int i = 0; i < bodyBean.size() && i < 9; i++) {
                    TopicList bean = bodyBean.get(i);
                    topicList.add(bean);
                }
            } else if (bodyBean != null) {
                topicList.addAll(bodyBean);
            }
            hotAdapter.setNewData(topicList);
        }
    }


    @OnClick({R.id.txt_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // txt_more is the only id bound to this handler, and it opens the full topic list.
            case R.id.txt_more:
                startActivity(TopicAllActivity.createIntent(getActivity()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
