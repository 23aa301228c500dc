/*
 * Shows one user's trends as a paged list, requesting 20 per page through StoreTrendPresenter,
 * which answers through onTrendList, onError and onTrendResult. The page field is shared by the
 * load methods and those callbacks. Each load sets or advances it before the request, and a failed
 * later page steps it back. A praise tap stores the tapped trend in praisedTrend, and
 * onTrendResult then flips its count and flag locally instead of reloading. The fragment registers
 * itself in initViews and unregisters in onDestroy, so the @Subscribe handler can reload page 1
 * when a matching RefreshTrendEven arrives.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.presenter.StoreTrendPresenter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.view.TrendCallback;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreTrendFragment extends BaseFragment<StoreTrendPresenter> implements TrendCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * One-based page number. It names the last page requested that has not been rolled back after
     * a failure.
     */
    private int page = 1;
    /**
     * Stays 0 when the arguments carry no "userId".
     */
    private int userId;

    /**
     * Told when a load finishes: onSecondaryAction for page 1, onPrimaryAction for later pages.
     */
    private PairActionListener loadListener;

    private AttentionAdapter adapter;

    /**
     * The trend whose praise request is pending. A second tap before the reply replaces it, so
     * only the latest tap is applied.
     */
    private Trend praisedTrend;

    /**
     * The id is stored under "userId", which initViews reads back.
     */
    public static StoreTrendFragment newInstance(int userId) {
        StoreTrendFragment fragment = new StoreTrendFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_trend;
    }

    @Override
    protected StoreTrendPresenter createPresenter() {
        return new StoreTrendPresenter(this);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        register(this);
        // Reading the id here, before any load, ensures loadTrends gets the right user.
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getInt("userId");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        adapter = new AttentionAdapter(getContext(),"merchant_trend");
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Going back to page 1 makes onTrendList replace the list rather than append to it.
        page=1;
        presenter.loadTrends(userId, page,20);
    }

    public void loadNextPage(){
        // Advanced before the request. If it fails, the callbacks step it back, so page 3 failing
        // returns to 2 and the next call asks for 3 again.
        page++;
        presenter.loadTrends(userId, page,20);
    }

    public void setLoadListener(PairActionListener loadListener) {
        // A null argument is ignored, so any earlier listener stays in place.
        if (loadListener!=null) {
            this.loadListener = loadListener;
        }
    }

    @Override
    public void onError() {
        if (loadListener!=null) {
            if (page==1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        // Only later pages roll back; page 1 stays 1, so a retry still reloads from the start.
        if (page>1) {
            page--;
        }
    }

    @Override
    public void onTrendList(BaseResponse<List<Trend>> response) {
        // The listener is told before the success check, so the refresh or load-more state also
        // ends on a failed response.
        if (loadListener!=null) {
            if (page==1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            List<Trend> list= response.getData();
            if (page==1) {
                // The empty view is decided only on page 1. Later pages, even empty ones, leave it
                // as it is.
                layoutEmpty.setVisibility(list!=null&&list.size()>0? View.GONE:View.VISIBLE);
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else if (page>1) {
            page--;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Trend trend = StoreTrendFragment.this.adapter.getItem(position);
                // Trends with a video open the player; the rest open the detail screen with 5.
                if (trend!=null && !TextUtils.isEmpty(trend.getVideo())) {
                    startActivity(PlayerActivity.newIntent(getActivity(), trend.getId() + "",0));
                } else if (trend!=null) {
                    startActivity(TrendDetailsActivity.buildIntent(getActivity(), trend.getId(), 5));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_message:
                        Trend trend1 = StoreTrendFragment.this.adapter.getItem(position);
                        // The test is reversed from the row click. Without a video, the detail
                        // screen opens with its comment flag set; otherwise the player opens.
                        if (trend1!=null&&TextUtils.isEmpty(trend1.getVideo())) {
                            startActivity(TrendDetailsActivity.buildIntentWithComment(getActivity(), trend1.getId(), 5, true));
                        } else if (trend1!=null) {
                            startActivity(PlayerActivity.newIntent(getActivity(),trend1.getId()+"",0));
                        }
                        break;
                    case R.id.img_video:
                        Trend trend = StoreTrendFragment.this.adapter.getItem(position);
                        // Opens the player whatever the trend's video field holds.
                        startActivity(PlayerActivity.newIntent(getActivity(),trend.getId()+"",0));
                        break;
                    case R.id.img_praised:
                        // Praising needs a login; otherwise the login screen opens and no request
                        // is sent.
                        if (UserManager.isLoggedIn()) {
                            Trend trend2 = StoreTrendFragment.this.adapter.getItem(position);
                            if (trend2!=null) {
                                // Kept so onTrendResult knows which row to update when the reply
                                // arrives.
                                praisedTrend = trend2;
                                // state 2 cancels an existing praise, 1 adds one
                                presenter.updateTrendState(1,trend2.isPraised()?2: 1,trend2.getId(), 0, 0, 0, 0, 0);
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                }
            }
        });
    }

    public void onRefresh() {
        // Same as loadData: restarts at page 1 so the results replace the list.
        page = 1;
        presenter.loadTrends(userId, page,20);
    }

    @Override
    public void onTrendResult(BaseResponse responseBody) {
        if (responseBody.isSuccess()) {
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            // The local flip mirrors the request. A praised trend with 10 becomes 9 and unpraised;
            // an unpraised one with 10 becomes 11 and praised.
            int praiseNum = trend.getPraise_num();
            if (trend.isPraised()) {
                trend.setPraise_num(--praiseNum);
                trend.setPraised(false);
            } else {
                trend.setPraise_num(++praiseNum);
                trend.setPraised(true);
            }
            // If a reload has since replaced the list and the trend is no longer found, the index
            // is -1 and no row is redrawn.
            int index = adapter.getData().indexOf(trend);
            if (index >= 0) {
                adapter.notifyItemChanged(index, trend);
            }
        } else {
            // On failure the praise state is left unchanged and the server message is shown.
            AppUtils.showToast(responseBody.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initViews, so no events reach a destroyed fragment.
        unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEven even) {
        // Only jumpType 5 reloads, the same value this fragment passes to TrendDetailsActivity.
        if (even.jumpType == 5) {
            page = 1;
            presenter.loadTrends(userId, page, 20);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any playing Jzvd video when the fragment leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }
}
