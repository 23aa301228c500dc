/*
 * Community browsing screen with three parts: a horizontal row of tags, a horizontal row of joined
 * communities, and a vertical list of communities that each have a join button, all inside a
 * pull-to-refresh layout. loadData asks for the tags. While categoryId is still -2,
 * showCommunityTags takes the first tag and calls reloadList, which shows the matching list and
 * requests page 1. Tag clicks, refresh, onResume and load-more all go through
 * presenter.loadCommunities, and showCommunities receives the reply. There, page decides whether
 * to replace or append, and categoryId -1 sends the data to the joined row. A join click records
 * joinTarget, and showJoinedCommunities updates that community's membership flag.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.bean.CommunityTag;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.CommunityListPresenter;
import cn.qualator.app.ui.group.activity.FameHallActivity;
import cn.qualator.app.ui.group.adapter.CommunityCategoryAdapter;
import cn.qualator.app.ui.group.adapter.CommunityCommonAdapter;
import cn.qualator.app.ui.group.adapter.CommunityJoinAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.social.view.CommunityTagView;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Objects;

public class PlanetFragment extends BaseFragment<CommunityListPresenter>
        implements CommunityTagView {

    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.joinRecyclerView)
    RecyclerView joinRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.commonRecyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private CommunityCategoryAdapter categoryAdapter;
    private CommunityCommonAdapter commonAdapter;
    private CommunityJoinAdapter joinAdapter;
    private int page = 1;
    // -2 until the tags are loaded; -1 is the joined-communities tab
    private int categoryId = -2;
    /**
     * The row of the last child click in commonAdapter. showJoinedCommunities looks the row up
     * again by community id when the response arrives.
     */
    private int itemPosition;
    /**
     * The community whose join request is pending; each new join click overwrites it, so only the
     * latest clicked community is updated when a reply arrives.
     */
    private Community joinTarget;

    @Override
    public void initViews(View view) {
        super.initViews(view);
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        titleRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(),
                0, 16, 0, 0, 16));
        categoryAdapter = new CommunityCategoryAdapter(getContext());
        titleRecyclerView.setAdapter(categoryAdapter);
        joinRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        joinRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(getContext(),
                0, 18, 0, 0, 20));
        joinAdapter = new CommunityJoinAdapter(getContext());
        joinRecyclerView.setAdapter(joinAdapter);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        commonRecyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0,
                24, 0));
        commonAdapter = new CommunityCommonAdapter(getContext());
        commonRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void loadData() {
        presenter.loadTags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_planet;
    }

    @Override
    protected CommunityListPresenter createPresenter() {
        return new CommunityListPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Once categoryId is set, the tags reply only refills the tag row, so the list is
                // reloaded just once, by reloadList.
                presenter.loadTags();
                reloadList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page advances before the request, and onError moves it back.
                page++;
                // Load-more pages are always 20 items; load-more is switched off for the joined
                // tab.
                presenter.loadCommunities(categoryId, page, 20);
            }
        });
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                categoryAdapter.setSelectedPosition(position);
                CommunityTag tag = categoryAdapter.getItem(position);
                // Clicking the tag that is already selected only moves the highlight and sends no
                // request.
                if (categoryId != tag.getId()) {
                    categoryId = tag.getId();
                    // The joined tab loads in one request of 50 (see reloadList), so load-more is
                    // disabled while it is shown.
                    refreshLayout.setEnableLoadMore(categoryId != -1);
                    reloadList();
                }
            }
        });
        commonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded on every child click, even when it is not the join button;
                // showJoinedCommunities overwrites it with findRow before using it.
                itemPosition = position;
                if (view.getId() == R.id.img_join) {
                    if (UserManager.isLoggedIn()) {
                        Community communityData = commonAdapter.getItem(position);
                        // A null item or a community the user already belongs to sends no request.
                        if (communityData != null && !communityData.isIs_member()) {
                            joinTarget = communityData;
                            presenter.joinCommunity(communityData.getId());
                        }
                    } else {
                        // A user who is not logged in gets the login screen instead of a join
                        // request.
                        startActivity(LoginActivity.newIntent(getActivity()));
                    }
                }
            }
        });
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Community community = commonAdapter.getItem(position);
                // Opens FameHallActivity for the clicked community's id; the joined row below does
                // the same.
                startActivity(FameHallActivity.newIntent(getActivity(), community.getId()));
            }
        });
        joinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Community community = joinAdapter.getItem(position);
                startActivity(FameHallActivity.newIntent(getActivity(), community.getId()));
            }
        });
    }

    @Override
    public void onError() {
        // Which indicator to finish is chosen by page. For example, if a load-more to page 2
        // fails, page goes back to 1, so the next load-more asks for 2 again.
        if (page == 1)
            refreshLayout.finishRefresh();
        else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * Returns the index of the first row whose id equals the target's, or -1 when the target is
     * null or not in the list. Because the search runs on the adapter's current data, it still
     * finds the right row after the list has been reloaded between the click and the reply.
     */
    private int findRow(Community target) {
        List<Community> data = commonAdapter.getData();
        for (int i = 0; target != null && i < data.size(); i++) {
            if (data.get(i) != null && Objects.equals(data.get(i).getId(), target.getId()))
                return i;
        }
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // -2 means no tags have arrived yet, so the list waits for showCommunityTags; otherwise,
        // coming back to the screen reloads page 1 of the current tab.
        if (categoryId != -2)
            reloadList();
    }

    private void reloadList() {
        // The empty view stays hidden until the reply shows whether the list is empty.
        layoutEmpty.setVisibility(View.GONE);
        if (categoryId == -1) {
            commonRecyclerView.setVisibility(View.GONE);
            joinRecyclerView.setVisibility(View.VISIBLE);
        } else {
            commonRecyclerView.setVisibility(View.VISIBLE);
            joinRecyclerView.setVisibility(View.GONE);
        }
        page = 1;
        // The joined tab asks for 50 items at once; every other tab asks for pages of 20.
        presenter.loadCommunities(categoryId, page, categoryId == -1 ? 50 : 20);
    }

    @Override
    public void showCommunities(BaseResponse<List<Community>> response) {
        if (page == 1)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<Community> list = response.getData();
            if (page == 1) {
                layoutEmpty.setVisibility(list == null || list.size() <= 0 ? View.VISIBLE : View.GONE);
                // Tab -1 fills joinAdapter, and every other tab fills commonAdapter; the same
                // empty view serves both.
                boolean isJoined = categoryId == -1;
                if (isJoined)
                    joinAdapter.setNewData(list);
                else
                    commonAdapter.setNewData(list);
            } else {
                // Later pages only ever append to the common list; an empty later page keeps page
                // where it is.
                if (list != null && list.size() > 0 && categoryId != -1)
                    commonAdapter.addData(list);
            }
        } else if (page > 1) {
            // An unsuccessful later page steps page back, the same way onError does.
            page--;
        }
    }

    @Override
    public void showJoinedCommunities(BaseResponse<List<CommunityJoin>> response) {
        String msg;
        if (response.isSuccess()) {
            List<CommunityJoin> list = response.getData();
            // An empty or null reply changes no row and shows no toast.
            if (list == null || list.size() <= 0) return;
            CommunityJoin item = list.get(0);
            if (item == null) return;
            itemPosition = findRow(joinTarget);
            if (itemPosition >= 0) {
                Community communityData = commonAdapter.getItem(itemPosition);
                // The row takes the membership flag from the reply, whether it is true or false,
                // and is redrawn with the changed item as its payload.
                communityData.setIs_member(item.is_member());
                commonAdapter.notifyItemChanged(itemPosition, communityData);
            }
            // On success a toast appears only when the reply confirms membership; an unsuccessful
            // response shows the server's message instead.
            if (!item.is_member()) return;
            msg = "加入成功";
        } else {
            msg = response.getMsg();
        }
        AppUtils.showToast(msg);
    }

    @Override
    public void showCommunityTags(BaseResponse<List<CommunityTag>> response) {
        if (response.isSuccess()) {
            List<CommunityTag> list = response.getData();
            // Only the first successful reply, while categoryId is still -2, chooses a category.
            // If the list is empty or its first item is null, categoryId stays -2, and reloadList
            // still runs with that value.
            if (categoryId == -2) {
                if (list != null && list.size() > 0) {
                    CommunityTag item = list.get(0);
                    if (item != null) {
                        categoryId = item.getId();
                        refreshLayout.setEnableLoadMore(categoryId != -1);
                    }
                }
                reloadList();
            }
            // The tag row is replaced on every successful reply, including the replies that
            // pull-to-refresh triggers.
            categoryAdapter.setNewData(list);
        }
    }
}
