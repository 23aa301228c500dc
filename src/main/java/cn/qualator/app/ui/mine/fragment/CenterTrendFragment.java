/*
 * Shows one user's trends in a vertical list with a total-count header, loaded through
 * CenterTrendPresenter 20 at a time. newInstance stores the user id in the arguments that
 * initViews reads. initViews also calls register(this), which onDestroy balances with
 * unregister(this). loadData, onRefresh and a RefreshTrendEvent whose jumpType is 5 each reset
 * page to 1 so the result replaces the list. loadMore advances page, and onTrendsLoaded and
 * onError step it back when that page fails. Child clicks store the row in position, and the like
 * and unlike callbacks later use it to update that same row. A video trend is fetched first and
 * then opened in the player from onVideoLoaded.
 */
package cn.qualator.app.ui.mine.fragment;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.event.RefreshTrendEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.message.activity.MessageActivity;
import cn.qualator.app.ui.mine.adapter.CenterTrendAdapter;
import cn.qualator.app.ui.mvp.presenter.CenterTrendPresenter;
import cn.qualator.app.ui.mvp.view.CenterTrendView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CenterTrendFragment extends BaseFragment<CenterTrendPresenter> implements CenterTrendView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_total_trend)
    TextView txtTotalTrend;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    private CenterTrendAdapter adapter;

    /**
     * userId comes from the arguments and page is the page currently requested; position is the
     * row of the last child click, and onLikeResult and onUnlikeResult update that row.
     */
    private int userId, page = 1, position;
    /**
     * Set through setRefreshListener and read only behind null checks.
     */
    private RefreshCallback refreshListener;

    /**
     * Stores userId under "userId", the key that initViews reads back.
     */
    public static CenterTrendFragment newInstance(int userId) {
        CenterTrendFragment fragment = new CenterTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CenterTrendPresenter createPresenter() {
        return new CenterTrendPresenter(this);
    }

    @Override
    protected void loadData() {
        // Resetting to 1 makes onTrendsLoaded replace the list and refresh the total header
        // instead of appending.
        page = 1;
        presenter.getTrendList(userId, page, 20);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Pairs with unregister(this) in onDestroy; onRefreshTrendListEven receives events only
        // while the fragment is registered.
        register(this);

        // A missing "userId" key leaves userId at 0.
        if (getArguments() != null && getArguments().containsKey("userId"))
            userId = getArguments().getInt("userId");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 16, 0, 0));
        adapter = new CenterTrendAdapter(getContext());
        // RecyclerView refuses to change the stable-id setting once an adapter has observers, so
        // this has to come before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        imgEmpty.setImageResource(R.drawable.icon_trend_empty);
    }

    public void loadMore() {
        // Pre-increment: from page 1 this requests page 2, and a failed result steps page back to
        // 1.
        presenter.getTrendList(userId, ++page, 20);
    }

    public void onRefresh() {
        // Skips the request while the fragment is not attached, and leaves page unchanged in that
        // case.
        if (isAdded()) {
            page = 1;
            presenter.getTrendList(userId, page, 20);
        }
    }

    public void setRefreshListener(RefreshCallback listener) {
        // A null argument is ignored, so an existing listener stays in place.
        if (listener != null)
            this.refreshListener = listener;
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns with no action whenever AppUtils.isValidClick() reports false.
                if (!AppUtils.isValidClick())
                    return;
                TrendInfo info = CenterTrendFragment.this.adapter.getItem(position);
                // Video trends are fetched first and then opened in the player
                if (info != null && info.isVideoed())
                    presenter.getVideoTrend(info.getDynamicId());
                else
                    startActivity(TrendDetailsActivity.buildIntent(getActivity(), info.getDynamicId(), 5));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click before the switch, so a later like or unlike result
                // updates the row that was tapped.
                CenterTrendFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.img_message:
                        if (!AppUtils.isValidClick())
                            return;
                        TrendInfo info = CenterTrendFragment.this.adapter.getItem(position);
                        // The comment icon follows the item-click path, except that a non-video
                        // trend opens its details with the comment flag set to true.
                        if (info != null && info.isVideoed())
                            presenter.getVideoTrend(info.getDynamicId());
                        else
                            startActivity(TrendDetailsActivity.buildIntentWithComment(getActivity(), info.getDynamicId(), 5, true));
                        break;
                    case R.id.img_video:
                        if (!AppUtils.isValidClick())
                            return;
                        info = CenterTrendFragment.this.adapter.getItem(position);
                        // The video icon always goes through getVideoTrend, without checking
                        // isVideoed.
                        presenter.getVideoTrend(info.getDynamicId());
                        break;
                    case R.id.img_praised:
                        if (!AppUtils.isValidClick())
                            return;
                        // A signed-out user is sent to the login screen and no like request is
                        // made.
                        if (!UserManager.isLoggedIn()) {
                            LoginNavigator.getInstance().toLogin(getActivity());
                            return;
                        }
                        info = CenterTrendFragment.this.adapter.getItem(position);
                        if (info != null) {
                            // Toggles based on the current liked flag; the row is only updated
                            // once onLikeResult or onUnlikeResult reports success.
                            if (info.isLiked())
                                presenter.unlikeTrend(info.getDynamicId());
                            else
                                presenter.likeTrend(info.getDynamicId());
                        }
                        break;
                    case R.id.txt_status:
                        TrendInfo trendDetails = CenterTrendFragment.this.adapter.getItem(position);
                        if (trendDetails != null) {
                            // Only a trend that is not enabled reacts to a status tap, by opening
                            // the message screen.
                            if (!trendDetails.isEnabled()) {
                                startActivity(MessageActivity.newIntent(getActivity()));
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEvent event) {
        // Events with any other jumpType are ignored; for 5 the list reloads from page 1 and
        // replaces what is shown.
        if (event.jumpType == 5) {
            page = 1;
            presenter.getTrendList(userId, page, 20);
        }
    }

    @Override
    public void onTrendsLoaded(BaseResponse<List<TrendInfo>> response) {
        // The indicator is ended before the success check, which also covers failed responses.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.finishRefresh();
            else
                refreshListener.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<TrendInfo> list = response.getData();
            if (page == 1) {
                // The header shows the server total, not the list size; for example, a total of 12
                // gives 全部动态（12）.
                txtTotalTrend.setText("全部动态（" + response.getTotal() + "）");
                // The empty view appears for a null or empty first page and is hidden otherwise.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else {
                // Appends later pages without touching the header or the empty view.
                adapter.addData(list);
            }
        } else if (page > 1) {
            // A failed later page steps page back, so the next loadMore asks for the same number
            // again; for example, page 3 fails, page becomes 2, and loadMore requests 3.
            page--;
        }
    }

    @Override
    public void onLikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo info = adapter.getItem(position);
            // The like count is stored as a string, and an empty value counts as 0; for example,
            // "7" becomes "8". A value that is not numeric makes parseInt throw.
            int count = TextUtils.isEmpty(info.getLikedQuantity()) ? 0 : Integer.parseInt(info.getLikedQuantity());
            info.setLikedQuantity("" + (count + 1));
            info.setLiked(true);
            // Passes info as the payload so that only the row at the stored position is rebound.
            adapter.notifyItemChanged(position, info);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUnlikeResult(BaseResponse response) {
        if (response.isSuccess()) {
            TrendInfo info = adapter.getItem(position);
            int count = TextUtils.isEmpty(info.getLikedQuantity()) ? 0 : Integer.parseInt(info.getLikedQuantity());
            // Same count handling as onLikeResult but one lower; for example, "8" becomes "7" and
            // the liked flag is cleared.
            info.setLikedQuantity("" + (count - 1));
            info.setLiked(false);
            adapter.notifyItemChanged(position, info);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onVideoLoaded(BaseResponse<List<TrendInfo>> response) {
        if (response.isSuccess()) {
            List<TrendInfo> list = response.getData();
            // Opens the player with the first returned trend's id; when the list is null or empty,
            // it opens with an empty id instead.
            startActivity(list != null && list.size() > 0 ? PlayerActivity.newIntent(getActivity(), String.valueOf(list.get(0).getDynamicId()), 0) : PlayerActivity.newIntent(getActivity(), "", 0));
        }
    }

    @Override
    public void onError() {
        // Ends the indicator chosen by page and steps a later page back. The list keeps its
        // current contents.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.finishRefresh();
            else
                refreshListener.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment, which holds the views bound by
        // CenterTrendFragment_ViewBinding.
        return R.layout.fragment_center_trend;
    }
}
