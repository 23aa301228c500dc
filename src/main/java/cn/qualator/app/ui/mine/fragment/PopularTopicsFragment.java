/*
 * Lists topics in a refreshable list whose loading mode is fixed by the tab argument. Tab 0 passes
 * true as the first flag to the presenter and never pages. Any other tab passes false and pages 20
 * items at a time. tab and categoryId come from the Bundle built by newInstance and are read in
 * initViews; until then both are 0. Responses return through onTopicListLoaded or onError, where
 * page decides which indicator to stop and whether to replace or append. Tapping a row opens that
 * topic's details, and tapping its publish view opens the publishing screen for the topic.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicCategory;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.mine.adapter.PopularTopicsAdapter;
import cn.qualator.app.ui.mvp.presenter.PopularTopicsPresenter;
import cn.qualator.app.ui.mvp.view.PopularTopicsView;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @desc 热门话题
 */
public class PopularTopicsFragment extends BaseFragment<PopularTopicsPresenter>
        implements PopularTopicsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * 0 selects the single-page mode and any other value enables paging. It stays 0 when the
     * argument is absent.
     */
    private int tab;
    private int categoryId;//话题分类
    private PopularTopicsAdapter adapter;
    /**
     * Page last requested; it is 1 after a refresh and on the first load.
     */
    private int page = 1;

    /**
     * Storing tab and categoryId in the arguments Bundle lets them survive fragment re-creation,
     * which plain fields would not.
     */
    public static PopularTopicsFragment newInstance(int tab, int categoryId) {
        PopularTopicsFragment fragment = new PopularTopicsFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular_topics;
    }

    @Override
    protected PopularTopicsPresenter createPresenter() {
        return new PopularTopicsPresenter(this);
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<TopicCategory>> baseResponse) {
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 in both modes; only the boolean passed
                // differs by tab.
                page = 1;
                if (tab == 0) {
                    presenter.getTopicList(true, categoryId, page, 20);
                } else {
                    presenter.getTopicList(false, categoryId, page, 20);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // tab 0 is loaded as a single page
                if (tab == 0) {
                    // The indicator must still be stopped. page stays at 1, so the callbacks keep
                    // treating responses as first-page ones.
                    refreshLayout.finishLoadMore();
                } else {
                    // Incremented before the request so the callbacks see page > 1 and append.
                    // They decrement it again on failure.
                    page++;
                    presenter.getTopicList(false, categoryId, page, 20);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.txt_publish) {
                    // Reads from the fragment's adapter field, since the callback parameter with
                    // the same name shadows it.
                    TopicList item = PopularTopicsFragment.this.adapter.getItem(position);
                    startActivity(PublishTrendActivity.createTopicIntent(getActivity(), item, 1, false, 1));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicList item = PopularTopicsFragment.this.adapter.getItem(position);
                startActivity(TopicDetailsActivity.getStartIntent(getActivity(), item.getTopicId()));
            }
        });
    }

    @Override
    public void onError() {
        // A failed first page only stops the refresh. A failed later page also rolls page back,
        // for example from 4 to 3.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onTopicListLoaded(BaseResponse<List<TopicList>> response) {
        // Stop the matching indicator before looking at the result.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<TopicList> list = response.getData();
            // The first page replaces the contents and shows layoutEmpty when the list is null or
            // empty, otherwise it hides it. Later pages append.
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Each key is checked separately, so a missing one leaves its field at 0.
        if (getArguments() != null && getArguments().containsKey("tab")) {
            tab = getArguments().getInt("tab");
        }
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            categoryId = getArguments().getInt("categoryId");
        }
        // Uses the activity field inherited from the base fragment as the context.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 0, 0));
        adapter = new PopularTopicsAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The initial load mirrors onRefresh for the current page.
        if (tab == 0) {
            presenter.getTopicList(true, categoryId, page, 20);
        } else {
            presenter.getTopicList(false, categoryId, page, 20);
        }
    }
}
