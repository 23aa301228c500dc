/*
 * Shows the topics found by a keyword search as a paged list. Tapping a topic opens its details,
 * and its join button starts publishing into it. search and loadData restart at page 1 with an
 * empty cursor; showGroupSearchInfo stores the timestamp and order_by of the first GroupSearchInfo
 * and replaces or appends its moments_topic list; the load-more listener sends the cursor back
 * with the next page number. For a user whose community value is not 0, the join button calls
 * showPublishChoice, which builds a CommunityPublishDialog whose listener calls startPublish with
 * the chosen type.
 */
package cn.qualator.app.ui.group.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CommunityPublishDialog;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.GroupSearchPresenter;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.adapter.SearchTopicAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.ui.social.view.GroupSearchResultView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicFragment extends BaseFragment<GroupSearchPresenter> implements GroupSearchResultView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private SearchTopicAdapter adapter;
    private int pageNo = 1;
    private String keyword;
    private String timestamp;
    private String orderBy;
    /**
     * The last dialog built by showPublishChoice; onDestroy dismisses it and clears the field.
     */
    private Dialog dialog;

    @Override
    protected void loadData() {
        if (isAdded()) {
            if (!TextUtils.isEmpty(keyword)) {
                pageNo = 1;
                timestamp = "";
                orderBy = "";
                // Type 3 selects this topic search, where SearchAllFragment sends type 1; the page
                // size is also 20.
                presenter.searchGroups(keyword, 3, "", "", "", 1, 20);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_topic;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Unlike the moments list, this list passes 16 as the last two spacing values.
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0,0,0,16,16));
        adapter = new SearchTopicAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected GroupSearchPresenter createPresenter() {
        return new GroupSearchPresenter(this);
    }

    @Override
    public void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response) {
        // Stops the load-more spinner for every response, whether it succeeded or not.
        refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<GroupSearchInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                GroupSearchInfo info = list.get(0);
                timestamp = info.getTimestamp();
                orderBy = info.getOrder_by();
                GroupSearchInfo.GroupSearchInfoList listInfo = info.getData();
                if (listInfo != null) {
                    // Reads moments_topic from the shared GroupSearchInfo structure, where
                    // SearchAllFragment reads moments.
                    List<TopicList> newList = listInfo.moments_topic;
                    // Page 1 replaces the list and toggles layoutEmpty. Later pages only append
                    // non-empty results.
                    if (pageNo == 1) {
                        layoutEmpty.setVisibility(newList != null && newList.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.setNewData(newList);
                    } else {
                        if (newList != null && newList.size() > 0) {
                            adapter.addData(newList);
                        }
                    }
                } else {
                    if (pageNo == 1) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        adapter.setNewData(new ArrayList<>());
                    }
                }
            } else {
                if (pageNo == 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<>());
                }
            }
        } else if (pageNo > 1) {
            // Rolls back an unsuccessful later page, so the next pull asks for the same page
            // number again.
            pageNo--;
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            pageNo = 1;
            timestamp = "";
            orderBy = "";
            presenter.searchGroups(keyword, 3, "", "", "", 1, 20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                // No loading flag is kept here; onError decides whether to roll back from pageNo
                // alone.
                pageNo++;
                presenter.searchGroups(keyword, 3, "", timestamp, orderBy, pageNo, 20);
            }

        });
        // 点击话题查看详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicList item = SearchTopicFragment.this.adapter.getItem(position);
                startActivity(TopicDetailsActivity.getStartIntent(getActivity(), item.getId()));
            }
        });
        // 参与点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    // When no user is logged in, the intent is the login screen, which is started
                    // below.
                    case R.id.txt_join_topic: { // 卡片中参与点击
                        if (UserManager.isLoggedIn()) {
                            UserBean userInfo = UserManager.getUser();
                            TopicList topic = SearchTopicFragment.this.adapter.getItem(position);
                            // Example: community 0 opens the publish screen with the topic and
                            // false as its fourth argument, with no dialog.
                            if (userInfo.getCommunity() == 0) {
                                intent = PublishTrendActivity.createTopicIntent(getActivity(), topic, 0, false, 2);
                            } else {
                                showPublishChoice(topic);
                                // Returns because nothing is started here; startPublish starts the
                                // activity once the dialog listener reports a type.
                                return;
                            }
                        } else {
                            intent = LoginActivity.newIntent(getActivity());
                        }
                        startActivity(intent);
                    }
                    // The break sits outside the braces, so any other child id does nothing.
                    break;
                }
            }
        });
    }

    private void showPublishChoice(TopicList topicList) {
        dialog = CommunityPublishDialog.create(getActivity())
                .setOnPublishListener((dialog, type) -> {
                    startPublish(topicList, dialog, type);
                })
                .build();
    }

    private void startPublish(TopicList topicList, Dialog dialog, int type) {
        Intent intent;
        // Type 1 passes false as the fourth argument; any other type passes true. Both paths pass
        // 0 and 2 like the direct path in the join handler.
        if (type == 1) {
            intent = PublishTrendActivity.createTopicIntent(getActivity(), topicList, 0, false, 2);
            startActivity(intent);
        } else {
            intent = PublishTrendActivity.createTopicIntent(getActivity(), topicList, 0, true, 2);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that still exists when the fragment is destroyed, and drops the
        // reference to it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onError() {
        // Example: a pull for page 2 errors and pageNo returns to 1. On page 1 nothing changes, so
        // a failed new search stays at page 1.
        if (pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadMore();
    }
}
