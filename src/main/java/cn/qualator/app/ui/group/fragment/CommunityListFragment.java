package cn.qualator.app.ui.group.fragment;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.CommunityDetailsActivity;
import cn.qualator.app.ui.community.presenter.CommunityGroupPresenter;
import cn.qualator.app.ui.community.view.CommunityView;
import cn.qualator.app.ui.home.adapter.CommunityAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 社群列表
 */
public class CommunityListFragment extends BaseFragment<CommunityGroupPresenter> implements CommunityView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from the "tagId" argument in initViews. It stays 0 when that argument is absent, and 0
     * is the only tag that refresh loads without a login.
     */
    private int tagId;
    private CommunityAdapter adapter;
    /**
     * A value of 1 means the first page. showCommunities and onError choose finishRefresh() or
     * finishLoadMore() by this
     * value. refresh resets it to 1, and loadMore raises it before it sends the request.
     */
    private int page = 1;
    /**
     * The row whose join request was sent last, read in onJoinResult when the response arrives.
     */
    private CommunityInfo joiningItem;

    /**
     * The "tagId" key must match the key that initViews reads.
     */
    public static CommunityListFragment newInstance(int tagId) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommunityGroupPresenter createPresenter() {
        return new CommunityGroupPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_list;
    }

    /**
     * Does nothing when the fragment is detached, when the adapter has not been created yet in
     * initViews, or when rows are already shown.
     */
    public void refreshIfEmpty() {
        if (!isAdded()) {
            return;
        }
        if (adapter != null && adapter.getItemCount() == 0) {
            this.refresh();
        }
    }

    @Override
    public void showCommunities(BaseResponse<List<CommunityInfo>> response) {
        // This runs before the success check, so a failed response still reaches finishRefresh() or
        // finishLoadMore().
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<CommunityInfo> data = response.getData();
            if (page == 1) {
                // The empty view shows for a null or empty first page. Later pages never change
                // it.
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(data);
            } else {
                // An empty later page leaves the list unchanged, and page keeps its raised value.
                if (data != null && data.size() > 0) {
                    adapter.addData(data);
                }
            }
        } else if (page > 1) {
            page -= 1;
        }
    }

    public void loadMore() {
        if (!isAdded()) {
            return;
        }
        // The page is raised before the request, so the response or error that follows is handled
        // as this page.
        this.page += 1;
        // Each request asks for 50 items per page.
        presenter.loadCommunities(this.tagId, this.page, 50);
    }

    public void refresh() {
        if (!isAdded()) {
            return;
        }
        // A nonzero tag needs a login. Without one, no request is sent, page keeps its value, and
        // only finishRefresh() is called before the login screen opens.
        if (tagId != 0 && !UserManager.isLoggedIn()) {
            refreshLayout.finishRefresh();
            LoginNavigator.getInstance().toLogin(activity);
        } else {
            this.page = 1;
            presenter.loadCommunities(this.tagId, this.page, 50);
        }
    }

    @Override
    public void onJoinResult(BaseResponse response) {
        String msg;
        if (response.isSuccess()) {
            // Uses the row saved when the request was sent. The row is updated in place and redrawn
            // with the item as payload.
            CommunityInfo communityInfo = joiningItem;
            if (communityInfo != null) {
                communityInfo.setJoined(true);
                int index = adapter.getData().indexOf(communityInfo);
                if (index >= 0) {
                    adapter.notifyItemChanged(index, communityInfo);
                }
            }
            msg = "加入成功";
        } else {
            msg = response.getMsg();
        }
        AppUtils.showToast(msg);
    }

    @Override
    public void initListener() {
        super.initListener();
        // onRefresh(...) reloads from page 1, and onLoadMore(...) requests the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_join:
                        // When isClickAllowed() is false, neither a join request nor the login
                        // screen is started.
                        if (!AppUtils.isClickAllowed()) {
                            return;
                        }
                        if (UserManager.isLoggedIn()) {
                            CommunityInfo item = (CommunityInfo) adapter.getItem(position);
                            // Rows that are already joined send no request.
                            if (item != null && !item.isJoined()) {
                                joiningItem = item;
                                presenter.joinCommunity(item.getGroupId());
                            }
                        } else {
                            LoginNavigator.getInstance().toLogin(getActivity());
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                CommunityInfo item = (CommunityInfo) adapter.getItem(position);
                startActivity(CommunityDetailsActivity.createIntent(getActivity(), item.getGroupId()));
            }
        });
    }

    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page -= 1;
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Loads only while attached and visible. A list that already has rows is not reloaded each
        // time the fragment becomes visible.
        if (!isAdded() || !isVisibleToUser) {
            return;
        }
        if (adapter != null && adapter.getItemCount() == 0) {
            this.refresh();
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("tagId")) {
            this.tagId = getArguments().getInt("tagId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 18, 20));
        // refreshIfEmpty and onVisibilityChanged check adapter for null because it exists only from this
        // point on.
        adapter = new CommunityAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /** The list loads in onVisibilityChanged, each time it shows empty. */
    @Override
    protected void loadData() {
    }
}
