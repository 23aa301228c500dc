/*
 * Builds the market home screen: a horizontal category row and two titled recommendation lists
 * filled from the presenter's market tags, above a four-page ViewPager of HomeCategoryFragment
 * pages with a MagicIndicator tab bar, all inside one SmartRefreshLayout. initViews creates the
 * adapters, pages and tab navigator. initListener must run after it, because it attaches listeners
 * to those adapters and pages. A pull-to-refresh refreshes the page at currentPage and requests
 * the tags again, while load-more goes only to that page. Each page reports back through a
 * PairActionListener, which finishes the matching spinner of the shared refresh layout.
 */
package cn.qualator.app.ui.home.fragment;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.MarketTag;
import cn.qualator.app.model.bean.MarketTagInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.MarketCategoryActivity;
import cn.qualator.app.ui.home.activity.PetListActivity;
import cn.qualator.app.ui.home.adapter.MarketCategoryAdapter;
import cn.qualator.app.ui.home.adapter.MarketRecommendAdapter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mvp.presenter.MarketPresenter;
import cn.qualator.app.ui.mvp.view.MarketView;
import cn.qualator.app.widget.PagerTitleTextView;
import cn.qualator.app.widget.SpaceItemDecoration;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MarketFragment extends BaseFragment<MarketPresenter> implements MarketView {

    /**
     * Routes each tag group by its tag type: 0 fills the category row, 1 and 2 fill the first and
     * second recommendation lists and also set their title labels, and any other type is skipped.
     * An unsuccessful response, a null or empty list, or a null group leaves every list as it was.
     * For example, groups typed [1, 0, 5] set the first title and list, then the category row, and
     * ignore the 5.
     */
    @Override
    public void showMarketTags(BaseResponse<List<MarketTag>> baseResponse) {
        if (baseResponse.isSuccess()) {
            final List<MarketTag> list = baseResponse.getData();

            if (list != null && list.size() > 0) {
                for (MarketTag tags : list) {
                    if (tags != null) {
                        BaseQuickAdapter adapter = null;

                        if (tags.getTagType() == 0) {
                            adapter = categoryAdapter;
                        } else if (tags.getTagType() == 1) {
                            txt_pet_tag_1.setText(tags.getTagTypeText());
                            adapter = recommendAdapter1;
                        } else if (tags.getTagType() == 2) {
                            txt_pet_tag_2.setText(tags.getTagTypeText());
                            adapter = recommendAdapter2;
                        } else {
                            // Skipping is needed here: adapter is still null for an unknown type,
                            // so the call below would throw.
                            continue;
                        }

                        // setNewData replaces the list's items, so when two groups share a type
                        // the later one wins.
                        adapter.setNewData(tags.getTags());
                    }
                }
            }
        }
    }

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.collpasing_toolbar_layout)
    CollapsingToolbarLayout collpasingToolbarLayout;

    //标题
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Page titles; index i names page i in both the TabPagerAdapter and the tab navigator, so its
     * size sets both the page count and the tab count.
     */
    private List<String> tagNames;
    private TabPagerAdapter tabPagerAdapter;
    private CommonNavigator commonNavigator;

    //分类
    @BindView(R.id.categoryRV)
    RecyclerView categoryRV;
    private MarketCategoryAdapter categoryAdapter;

    //推荐
    @BindView(R.id.recommendRV1)
    RecyclerView recommendRV1;
    private MarketRecommendAdapter recommendAdapter1;

    @BindView(R.id.txt_pet_tag_1)
    TextView txt_pet_tag_1;

    @BindView(R.id.recommendRV2)
    RecyclerView recommendRV2;
    private MarketRecommendAdapter recommendAdapter2;

    @BindView(R.id.txt_pet_tag_2)
    TextView txt_pet_tag_2;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One HomeCategoryFragment per title, in title order; the refresh listeners cast entries back
     * to that type.
     */
    private List<BaseFragment> pageFragments;
    /**
     * Index of the shown page, kept current by onPageScrolled and used to choose which page gets
     * refresh and load-more.
     */
    private int currentPage;

    //下拉刷新
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        recommendRV1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recommendRV1.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 1, 0));
        recommendAdapter1 = new MarketRecommendAdapter(getContext());
        recommendRV1.setAdapter(recommendAdapter1);
        // The list does not dispatch nested scroll events, which leaves scrolling to the enclosing
        // layout; recommendRV2 and categoryRV below are set the same way.
        recommendRV1.setNestedScrollingEnabled(false);

        recommendRV2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recommendRV2.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 1, 0));
        recommendAdapter2 = new MarketRecommendAdapter(getContext());
        recommendRV2.setAdapter(recommendAdapter2);
        recommendRV2.setNestedScrollingEnabled(false);

        final RecyclerView.ItemDecoration spaceDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                final int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                outRect.top = 0;
                outRect.bottom = 1;
                if (position == 0) {
                    outRect.left = 0;
                    outRect.right = 1;
                } else {
                    outRect.right = 0;
                    outRect.left = 0;
                }
            }
        };

        // Horizontal row of category tags; it receives the type 0 groups in showMarketTags.
        categoryRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        categoryRV.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(), 24, 0, 0, 0, 1));
        categoryAdapter = new MarketCategoryAdapter(getContext());
        categoryRV.setAdapter(categoryAdapter);
        categoryRV.setNestedScrollingEnabled(false);

        //标题 标题viewPager
        tagNames = new ArrayList<>();
        // These four fixed titles are the only tab source, so adding or removing one changes both
        // the page count and the tab count.
        tagNames.add("最新发布");
        tagNames.add("随便逛逛");
        tagNames.add("一物一拍");
        tagNames.add("随机标品");

        //viewpager
        pageFragments = new ArrayList<>();
        if (tagNames != null && tagNames.size() > 0) {
            for (int i = 0; i < tagNames.size(); i++) {
                // Each page is created with its position i as the first argument, matching its
                // title index.
                final HomeCategoryFragment fragment = HomeCategoryFragment.newInstance(i, 1);
                pageFragments.add(fragment);
            }
        }

        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pageFragments, tagNames);
        viewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps every page within the retained range (4 pages with
        // limit 4), so switching tabs does not destroy any page.
        viewPager.setOffscreenPageLimit(pageFragments.size());

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows tagNames, so each title gets exactly one tab.
                return (tagNames == null) ? 0 : tagNames.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The underline is 2dp, converted to pixels for the current screen density.
                indicator.setLineHeight(AppUtils.dp2px(getContext(), 2));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.color_88A3CC));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final PagerTitleTextView textView = new PagerTitleTextView(context);
                textView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_656565));
                textView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black));

                // index comes from the navigator and is also the ViewPager page this tab selects
                // when it is tapped.
                textView.setText(tagNames.get(index));
                textView.setPadding(AppUtils.dp2px(context, 10),
                        0,
                        AppUtils.dp2px(context, 10),
                        0);
                textView.setTextSize(16);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ViewPager is moved here; the tab highlight follows through the
                        // page change listener set in initListener.
                        viewPager.setCurrentItem(index);
                    }
                });

                return textView;
            }
        });
        // Attaching the navigator builds the tab views from the adapter above; page 0 is then
        // selected so the screen starts on the first title.
        magicIndicator.setNavigator(commonNavigator);
        viewPager.setCurrentItem(0);
    }

    /**
     * Wires item clicks, tab syncing and refresh. It dereferences the adapters and pageFragments
     * created in initViews, so calling it before initViews fails with a NullPointerException.
     */
    @Override
    public void initListener() {
        super.initListener();

        // Opens the category screen for the tapped recommendation tag, passing its id and
        // pictures; a null item, or a click rejected by AppUtils.isNotFastClick, does nothing.
        recommendAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MarketTagInfo info = recommendAdapter1.getItem(position);

                if (info != null && AppUtils.isNotFastClick()) {
                    startActivity(MarketCategoryActivity.getStartIntent(activity, info.getTagId(), info.getTagPictures()));
                }
            }
        });

        // Behaves the same as the first recommendation list, reading its items from
        // recommendAdapter2.
        recommendAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MarketTagInfo info = recommendAdapter2.getItem(position);

                if (info != null && AppUtils.isNotFastClick()) {
                    startActivity(MarketCategoryActivity.getStartIntent(activity, info.getTagId(), info.getTagPictures()));
                }
            }
        });

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final MarketTagInfo info = categoryAdapter.getItem(position);

                if (info != null && AppUtils.isNotFastClick()) {
                    // The pet list screen takes the tag id as an int, so a tag id that is not a
                    // decimal integer throws NumberFormatException here.
                    startActivity(PetListActivity.newIntent(getActivity(), info.getTagName(), Integer.parseInt(info.getTagId())));
                }
            }
        });

        // All three ViewPager callbacks are forwarded, so the MagicIndicator tracks swipes as well
        // as tab taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page. During a swipe from page 1 to 2 it stays
                // 1, and it becomes 2 once the pager settles, so after settling it matches the
                // shown page.
                currentPage = position;
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current page reloads its own content and calls onSecondaryAction later to
                // end the spinner; the tag lists are requested again independently.
                if (pageFragments != null && pageFragments.size() > 0) {
                    final HomeCategoryFragment fragment = (HomeCategoryFragment)pageFragments.get(currentPage);
                    fragment.onRefresh();
                }
                presenter.getMarketTags();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is forwarded only to the shown page; the spinner ends when that page
                // calls onPrimaryAction.
                if (pageFragments != null && pageFragments.size() > 0) {
                    final HomeCategoryFragment fragment = (HomeCategoryFragment) pageFragments.get(currentPage);
                    fragment.loadNextPage();
                }
            }
        });

        // Every page reports back to this shared refresh layout: a finished load-more is its
        // primary action and a finished refresh its secondary one.
        for (BaseFragment fragment : pageFragments) {
            // The cast holds because initViews adds only HomeCategoryFragment pages.
            final HomeCategoryFragment categoryFragment = (HomeCategoryFragment)fragment;

            categoryFragment.setRefreshListener(new PairActionListener() {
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

    @Override
    protected void loadData() {
        presenter.getMarketTags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }
}
