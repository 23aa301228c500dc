/*
 * Shows keyword search results as a two-column staggered grid of Trend items, fetched 20 per page.
 * searchKeyword, onResume and loadData each restart at page 1 with empty timestamp and orderBy,
 * and call presenter.searchGroups with 2 as the second argument. Load-more instead sends 1 with
 * the next page and the timestamp and orderBy saved from the previous response.
 * showGroupSearchInfo replaces the list on page 1 and appends on later pages. Tapping the praise
 * icon asks the presenter to toggle praise, and onSuccess then flips the flag locally on the
 * remembered item.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.account.UserManager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.InteractionSearchPresenter;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.TrendAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.social.view.GroupSearchDetailView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoFragment extends BaseFragment<InteractionSearchPresenter> implements GroupSearchDetailView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter. It is raised before a load-more request and lowered again when that
     * request fails, so it always names the page last asked for.
     */
    private int page = 1;
    /**
     * Paging values copied from the first GroupSearchInfo of each successful response and sent
     * back on load-more. A fresh search resets them to "".
     */
    private String timestamp;
    private String orderBy;
    private TrendAdapter adapter;
    /**
     * Stored even while the fragment is not added, so that onResume or loadData can run the search
     * later.
     */
    private String keyword;
    /**
     * Item whose praise icon was tapped last. onSuccess toggles this object, so a second tap
     * before the first response arrives replaces it.
     */
    private Trend clickedTrend;

    public SearchVideoFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_video;
    }

    @Override
    protected InteractionSearchPresenter createPresenter() {
        return new InteractionSearchPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 8, 8, 2));
        adapter = new TrendAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request so that it asks for the next page.
                // onError or a failed showGroupSearchInfo lowers it back, so the next swipe
                // retries the same page.
                page++;
                presenter.searchGroups(keyword, 1, "", timestamp, orderBy, page, 20);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Trend dynamic = SearchVideoFragment.this.adapter.getItem(position);
                //跳转
                if (dynamic != null) {
                    Intent intent = null;
                    // Items with a non-empty video value open PlayerActivity with the id as a
                    // string. All others open TrendDetailsActivity with the numeric id.
                    if (!TextUtils.isEmpty(dynamic.getVideo())) {
                        intent = PlayerActivity.newIntent(getActivity(), dynamic.getId() + "", 0);
                    } else {
                        intent = TrendDetailsActivity.buildIntent(getActivity(), dynamic.getId(), 0);
                    }
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the praise icon is handled. A logged-out user is sent to LoginActivity and
                // no request is made.
                if (view.getId() == R.id.img_praised) {
                    if (UserManager.isLoggedIn()) {
                        Trend dynamic = SearchVideoFragment.this.adapter.getItem(position);
                        if (dynamic != null) {
                            clickedTrend = dynamic;
                            // Sends 2 when the item is already praised and 1 otherwise. The local
                            // flag stays unchanged until onSuccess reports success.
                            if (dynamic.isPraised()) {
                                presenter.updateInteractionState(1, 2, dynamic.getId(), 0, 0, 0, 0, 0);
                            } else {
                                presenter.updateInteractionState(1, 1, dynamic.getId(), 0, 0, 0, 0, 0);
                            }
                        }
                    } else {
                        startActivity(LoginActivity.newIntent(getActivity()));
                    }
                }
            }
        });
    }

    /**
     * When not added, this only stores the keyword for onResume or loadData to use. When added, it
     * resets paging and requests page 1 at once.
     */
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            page = 1;
            this.timestamp = "";
            this.orderBy = "";
            presenter.searchGroups(keyword, 2, "", "", "", page, 20);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume while a keyword is set. For example, returning from PlayerActivity
        // reloads page 1 and replaces the list.
        if (!TextUtils.isEmpty(keyword) && isAdded()) {
            page = 1;
            this.timestamp = "";
            this.orderBy = "";
            presenter.searchGroups(keyword, 2, "", "", "", page, 20);
        }
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // Flips the praised flag of the last clicked item. The item is passed as the payload
        // to notifyItemChanged.
        if (baseResponse.isSuccess()) {
            Trend dynamic = clickedTrend;
            if (dynamic != null) {
                dynamic.setPraised(!dynamic.isPraised());
                // indexOf finds the item by the list's equality. If the list was replaced since
                // the tap, it returns -1 and nothing is redrawn, although the flag on the held
                // object is still flipped.
                int index = adapter.getData().indexOf(dynamic);
                if (index >= 0) {
                    adapter.notifyItemChanged(index, dynamic);
                }
            }

        } else {
            AppUtils.showToast(baseResponse.getMsg());
        }
    }

    @Override
    public void onError() {
        // The counter is rolled back only while a load-more is running and past page 1. For
        // example, a failed request for page 3 sets page back to 2, so the next load-more asks for
        // 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void loadData() {
        // Does nothing until a keyword is set. It then performs the same page-1 reset as
        // searchKeyword.
        if (isAdded() && !TextUtils.isEmpty(keyword)) {
            if (isAdded()) {
                page = 1;
                this.timestamp = "";
                this.orderBy = "";
                presenter.searchGroups(keyword, 2, "", "", "", page, 20);
            }
        }
    }

    @Override
    public void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> baseResponse) {
        // The load-more indicator is finished first, so it stops whether the response succeeded or
        // not.
        refreshLayout.finishLoadMore();
        if (baseResponse.isSuccess()) {
            List<GroupSearchInfo> infoList = baseResponse.getData();
            if (infoList != null && infoList.size() > 0) {
                GroupSearchInfo info = infoList.get(0);
                // Paging values are updated from the first element even when its moments list
                // turns out empty.
                this.timestamp = info.getTimestamp();
                this.orderBy = info.getOrder_by();
                GroupSearchInfo.GroupSearchInfoList dataList = info.getData();
                if (dataList != null) {
                    List<Trend> dynamics = dataList.moments;
                    // Page 1 replaces the data and shows or hides the empty view. Later pages
                    // append only non-empty lists, so an empty later page leaves both the list and
                    // the empty view as they were.
                    if (page == 1) {
                        if (dynamics != null && dynamics.size() > 0) {
                            layoutEmpty.setVisibility(View.GONE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                        adapter.setNewData(dynamics);
                    } else {
                        if (dynamics != null && dynamics.size() > 0) {
                            adapter.addData(dynamics);
                        }
                    }
                } else {
                    // With no data on page 1, the list is cleared and the empty view shown. On
                    // later pages nothing changes, and page keeps its raised value.
                    if (page == 1) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                        adapter.setNewData(new ArrayList<Trend>());
                    }
                }
            } else {
                if (page == 1) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<Trend>());
                }
            }
        } else if (page > 1) {
            page--;
        }
    }
}
