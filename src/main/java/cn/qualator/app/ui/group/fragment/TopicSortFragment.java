/*
 * Shows one category's topics in a pull-to-refresh list, paged 20 at a time. initViews reads the
 * category and builds the list and adapter; initListener wires refresh, load-more and item taps;
 * loadData asks the presenter for the current page. The presenter answers through showTopicList or
 * onError, and both use pageNum to decide whether to end a refresh or a load-more and whether to
 * undo a failed page step.
 */
package cn.qualator.app.ui.group.fragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.adapter.AllTopicAdapter;
import cn.qualator.app.ui.groupmvp.presenter.TopicSortPresenter;
import cn.qualator.app.ui.groupmvp.view.TopicSortView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 分类话题列表
 */
public class TopicSortFragment extends BaseFragment<TopicSortPresenter>
        implements TopicSortView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AllTopicAdapter adapter;
    /**
     * Category id sent with every request; 0 unless the arguments supply one.
     */
    private int topicCategory;
    /**
     * 1-based page of the latest request; load-more raises it before the request and a failure
     * lowers it again.
     */
    private int pageNum = 1;

    /**
     * The category travels in the arguments bundle under "topic_category". initViews reads it back,
     * and topicCategory stays 0 when the key is absent.
     */
    public static TopicSortFragment newInstance(int topicCategory) {
        TopicSortFragment topicFragment = new TopicSortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topic_category", topicCategory);
        topicFragment.setArguments(bundle);
        return topicFragment;
    }

    @Override
    protected TopicSortPresenter createPresenter() {
        return new TopicSortPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 so showTopicList replaces the whole list instead of
                // appending.
                pageNum = 1;
                presenter.loadTopics(topicCategory, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented first so the request asks for the next page, e.g. after pages 1 and
                // 2 are shown this requests page 3.
                pageNum++;
                presenter.loadTopics(topicCategory, pageNum, 20);
            }
        });

        // adapter is assigned in initViews, so this must run after initViews or the call throws
        // NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the details screen only when AppUtils.isNotFastClick() is true; the
                // item is read through the fragment's adapter field.
                if (AppUtils.isNotFastClick()) {
                    TopicList topic = TopicSortFragment.this.adapter.getItem(position);
                    startActivity(TopicDetailsActivity.getStartIntent(getActivity(), topic.getId()));
                }
            }
        });
    }

    @Override
    public void onError() {
        // Undoing the increment means a retry requests the same page: if page 3 fails, pageNum
        // returns to 2 and the next load-more asks for 3 again.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @Override
    public void showTopicList(BaseResponse<List<TopicList>> baseResponse) {
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A non-success response stops the indicator, steps a load-more page back and leaves the
        // list as it was.
        if (baseResponse.isSuccess()) {
            List<TopicList> dataList = baseResponse.getData();
            if (pageNum == 1) {
                // Page 1 replaces the list and shows the empty layout when the data is null or has
                // no items; later pages append and skip a null list.
                layoutEmpty.setVisibility((dataList != null && dataList.size() > 0) ? View.GONE : View.VISIBLE);
                adapter.setNewData(dataList);
            } else if (dataList != null) {
                adapter.addData(dataList);
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("topic_category")) {
            topicCategory = getArguments().getInt("topic_category");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 0, 0));
        // The adapter is built with the fragment's activity and set on the list so showTopicList
        // can fill it.
        adapter = new AllTopicAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Requests pageNum, which is 1 until refresh or load-more changes it, with the same page
        // size of 20 the listeners use.
        presenter.loadTopics(topicCategory, pageNum, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_sort;
    }
}
