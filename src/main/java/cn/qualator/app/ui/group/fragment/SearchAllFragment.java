/*
 * Shows the moments (Trend items) found by a keyword search as a paged list, where each card can
 * be opened, liked or commented on, and its author can be visited. search, loadData and onResume
 * each restart at page 1 with an empty timestamp and orderBy. showGroupSearchInfo stores the
 * timestamp and order_by of the first GroupSearchInfo, and the load-more listener sends them back
 * to fetch the next page. pageNo, loadingMore and position are shared between the listeners and
 * the presenter callbacks: a failed page load rolls pageNo back, and onSuccess flips the like
 * state of the card at position. Every request uses search type 1 and 20 items per page.
 */
package cn.qualator.app.ui.group.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GroupSearchInfo;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.InteractionSearchPresenter;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.social.view.GroupSearchDetailView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseFragment<InteractionSearchPresenter> implements GroupSearchDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AttentionAdapter adapter;
    /**
     * Number of the last page requested. It rises before a load-more request and drops back by one
     * when that request fails, so the next pull asks for the same page again.
     */
    private int pageNo = 1;
    private String keyword;
    /**
     * Paging cursor copied from the last successful response. A new search resets it to the empty
     * string, and only the load-more request sends it back.
     */
    private String timestamp;
    private String orderBy;
    /**
     * Adapter position of the most recent like click. onSuccess flips the like state of the card
     * at this position.
     */
    private int position;
    /**
     * True from a load-more request until its response or error arrives. onError reads it so that
     * only a failed load-more rolls back pageNo.
     */
    private boolean loadingMore;

    @Override
    protected void loadData() {
        // Sends nothing while the fragment is not attached, or before search has stored a keyword.
        if (isAdded()) {
            if (!TextUtils.isEmpty(keyword)) {
                pageNo = 1;
                timestamp = "";
                orderBy = "";
                // Same argument layout as the load-more request, but with empty cursor values and
                // page 1 so that results start from the top.
                presenter.searchGroups(keyword, 1, "", "", "", 1, 20);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0,0,0,0,0));
        adapter = new AttentionAdapter(getContext(), "attention");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected InteractionSearchPresenter createPresenter() {
        return new InteractionSearchPresenter(this);
    }

    @Override
    public void showGroupSearchInfo(BaseResponse<List<GroupSearchInfo>> response) {
        // Stops the load-more spinner before any branch runs, so it also stops for an unsuccessful
        // or empty response.
        refreshLayout.finishLoadMore();
        loadingMore = false;
        if (response.isSuccess()) {
            List<GroupSearchInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                GroupSearchInfo info = list.get(0);
                // Only the first GroupSearchInfo is read; any further elements in the list are
                // ignored.
                timestamp = info.getTimestamp();
                orderBy = info.getOrder_by();
                GroupSearchInfo.GroupSearchInfoList listInfo = info.getData();
                if (listInfo != null) {
                    List<Trend> newList = listInfo.moments;
                    // Page 1 replaces the adapter contents. A later page only appends, so an empty
                    // later page leaves the list as it was. Example: page 1 with 0 moments shows
                    // layoutEmpty and an empty list.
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
            // Example: page 3 comes back unsuccessful, pageNo drops to 2, and the next pull
            // requests page 3 again.
            pageNo--;
        }
    }

    /**
     * Stores the keyword even when the fragment is not attached, so loadData or onResume can run
     * the search later.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            pageNo = 1;
            timestamp = "";
            orderBy = "";
            presenter.searchGroups(keyword, 1, "", "", "", 1, 20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                // pageNo is raised before the request is sent, so showGroupSearchInfo sees pageNo
                // > 1 and appends instead of replacing.
                pageNo++;
                loadingMore = true;
                presenter.searchGroups(keyword, 1, "", timestamp, orderBy, pageNo, 20);
            }
        });
        // 点击条目查看详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's typed AttentionAdapter rather than the raw adapter
                // parameter, so the item comes back as a Trend.
                Trend item = SearchAllFragment.this.adapter.getItem(position);
                if (item != null) {
                    Intent intent;
                    // A trend with a non-empty video opens the player; any other trend opens its
                    // detail screen.
                    if (!TextUtils.isEmpty(item.getVideo())) {
                        intent = PlayerActivity.newIntent(getActivity(), item.getId() + "", 0);
                    } else {
                        intent = TrendDetailsActivity.buildIntent(getActivity(), item.getId(), 0);
                    }
                    startActivity(intent);
                }
            }
        });
        // 点赞、评论、用户点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                Trend trend;
                // The position that onSuccess uses is set only when a like request is sent.
                switch (view.getId()) {
                    case R.id.rl_user_title: { // 卡片中用户名或头像点击
                        // Opening a profile needs a logged-in user; otherwise the login screen
                        // opens instead.
                        if (UserManager.isLoggedIn()) {
                            trend = SearchAllFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                Trend.UserInfo userInfo = trend.getUser_info();
                                if (userInfo != null) {
                                    MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                    // certification_type 1 opens the personal merchant page. Type
                                    // 2 opens the merchant home only when merchant_info exists
                                    // with an id > 0. Example: type 2 with merchant id 0 falls
                                    // through to the plain user info screen.
                                    if (userInfo.getCertification_type() == 1) {
                                        intent = PersonalMerchantActivity.createIntent(getActivity(), userInfo.getId());
                                    } else if (userInfo.getCertification_type() == 2
                                            && merchantInfo != null
                                            && merchantInfo.getId() > 0) {
                                        intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.getId());
                                    } else {
                                        intent = UserInfoActivity.newIntent(getActivity(), userInfo.getId());
                                    }
                                    startActivity(intent);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        return;
                    }
                    case R.id.img_praised: { // 卡片中点赞点击
                        if (UserManager.isLoggedIn()) {
                            trend = SearchAllFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                // Stored before the request is sent, so the later onSuccess
                                // callback updates this card.
                                SearchAllFragment.this.position = position;
                                // The second argument is 2 when the trend is already praised and 1
                                // when it is not.
                                if (trend.isPraised()) {
                                    presenter.updateInteractionState(1, 2, trend.getId(), 0, 0, 0, 0, 0);
                                } else {
                                    presenter.updateInteractionState(1, 1, trend.getId(), 0, 0, 0, 0, 0);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        return;
                    }
                    case R.id.img_message: { // 卡片中评论点击
                        trend = SearchAllFragment.this.adapter.getItem(position);
                        // A trend with a video goes to the player via the startActivity at the end
                        // of the switch; any other trend opens details with the comment flag true
                        // and returns at once.
                        if (trend != null && !TextUtils.isEmpty(trend.getVideo())) {
                            intent = PlayerActivity.newIntent(getActivity(), trend.getId() + "", 0);
                        } else {
                            startActivity(TrendDetailsActivity.buildIntentWithComment(getActivity(), trend.getId(), 0, true));
                            return;
                        }
                        break;
                    }
                    case R.id.img_video: { // 卡片中视频点击
                        trend = SearchAllFragment.this.adapter.getItem(position);
                        intent = PlayerActivity.newIntent(getActivity(), trend.getId() + "", 0);
                        break;
                    }
                    // Taps on any other child view are ignored.
                    default: {
                        return;
                    }
                }

                // Reached only from the comment case with a video and from the video case, both of
                // which assigned intent.
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Toggles the local like state instead of reloading. Example: praise_num 5 with praised
        // true becomes 4 and not praised. Passing the trend as a payload rebinds only that row.
        if (response.isSuccess()) {
            Trend trend = adapter.getItem(position);
            int count = trend.getPraise_num();
            if (trend.isPraised()) {
                trend.setPraise_num(--count);
                trend.setPraised(false);
            } else {
                trend.setPraise_num(++count);
                trend.setPraised(true);
            }
            adapter.notifyItemChanged(position, trend);
        } else {
            // On an unsuccessful response the card is left unchanged and the server message is
            // shown.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // Example: a load-more for page 2 errors, so pageNo returns to 1. An error on a first-page
        // search leaves pageNo at 1, because loadingMore is false.
        refreshLayout.finishLoadMore();
        if (loadingMore && pageNo > 1) {
            pageNo--;
        }
        loadingMore = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with a keyword set reloads page 1, replacing the list and dropping any pages
        // loaded so far.
        if (!TextUtils.isEmpty(keyword)) {
            pageNo = 1;
            timestamp = "";
            orderBy = "";
            presenter.searchGroups(keyword, 1, "", "", "", 1, 20);
        }
    }
}
