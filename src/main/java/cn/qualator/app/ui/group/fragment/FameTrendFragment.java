/*
 * Shows a paged list of trends for one community, loaded 20 at a time through TrendPresenter, and
 * handles taps on rows and on their child views. The presenter answers through the TrendView
 * callbacks: onTrendsLoaded or onError for list pages, and onActionDone for praise toggles.
 * pageNum is shared state: onRefresh and the event handler request page 1, loadMore advances it
 * before asking, and the callbacks use it both to choose which loadListener callback to fire and
 * to roll it back on failure. praisedTrend links a praise tap to the later onActionDone that
 * updates that same row.
 */
package cn.qualator.app.ui.group.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.TrendView;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.order.presenter.TrendPresenter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class FameTrendFragment extends BaseFragment<TrendPresenter> implements TrendView {

    /**
     * 1-based page index of the latest request; loadMore raises it before sending, so a failed
     * page must undo the change.
     */
    private int pageNum = 1;
    /**
     * Community whose trends are loaded; stays 0 when the arguments carry no "communityId" key.
     */
    private int communityId;

    @BindView(R.id.img_title)
    RoundImageView imgTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private AttentionAdapter attentionAdapter;
    /**
     * Trend of the last praise tap. onActionDone updates it and refreshes its current row.
     */
    private Trend praisedTrend;
    /**
     * Told about every finished page request, whether it succeeded or failed; see onTrendsLoaded
     * and onError.
     */
    private PairActionListener loadListener;

    /**
     * Puts the id in the argument bundle, which the fragment keeps across re-creation; initViews
     * reads it back under the same "communityId" key.
     */
    public static FameTrendFragment newInstance(int communityId) {
        Bundle args = new Bundle();
        args.putInt("communityId", communityId);
        FameTrendFragment fragment = new FameTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fame_trend;
    }

    @Override
    protected TrendPresenter createPresenter() {
        return new TrendPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // Paired with unregister(this) in onDestroy.
        register(this);

        if (getArguments() != null && getArguments().containsKey("communityId")) {
            communityId = getArguments().getInt("communityId", 0);
        }

        // One vertical column of rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));

        attentionAdapter = new AttentionAdapter(getContext(), "attention");
        recyclerView.setAdapter(attentionAdapter);
    }

    @Override
    protected void loadData() {
        // First load; unlike onRefresh it neither resets pageNum nor checks isAdded, so it
        // requests whatever page pageNum holds, which is 1 on first use.
        presenter.loadTrends(this.communityId, pageNum, 20);
    }

    /**
     * Restarts from page 1; the isAdded check skips the request while the fragment is not
     * attached.
     */
    public void onRefresh() {
        if (isAdded()) {
            pageNum = 1;
            presenter.loadTrends(this.communityId, pageNum, 20);
        }
    }

    /**
     * Raises the page before requesting, e.g. from 2 to 3; if page 3 fails, onTrendsLoaded or
     * onError moves pageNum back to 2, so the next call asks for 3 again.
     */
    public void loadMore() {
        if (isAdded()) {
            pageNum++;
            presenter.loadTrends(this.communityId, pageNum, 20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // A row whose trend has a video opens the player with the id as a string; any other row
        // opens the detail screen with jump type 8, the same value the RefreshTrendEven handler
        // listens for.
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Trend trend = attentionAdapter.getItem(position);
                if (trend != null && !TextUtils.isEmpty(trend.getVideo())) {
                    startActivity(PlayerActivity.newIntent(getActivity(), trend.getId() + "", 0));
                } else {
                    startActivity(TrendDetailsActivity.buildIntent(getActivity(), trend.getId(), 8));
                }
            }
        });

        attentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The comment icon routes like a row tap, except that the detail screen is
                    // opened through buildIntentWithComment with true.
                    case R.id.img_message: {
                        Trend trend = attentionAdapter.getItem(position);
                        if (trend != null && !TextUtils.isEmpty(trend.getVideo())) {
                            startActivity(PlayerActivity.newIntent(getActivity(), trend.getId() + "", 0));
                        } else {
                            startActivity(TrendDetailsActivity.buildIntentWithComment(getActivity(), trend.getId(), 8, true));
                        }
                        break;
                    }
                    case R.id.img_praised: {
                        // Praise needs a logged-in user; otherwise the login screen opens and no
                        // request is sent.
                        if (UserManager.isLoggedIn()) {
                            Trend trend = attentionAdapter.getItem(position);
                            if (trend != null) {
                                // Stored before the request so onActionDone knows which trend to
                                // update; a second tap before the reply replaces it.
                                praisedTrend = trend;
                                // 2 withdraws the praise, 1 adds it
                                if (trend.isPraised()) {
                                    presenter.updateTrendState(1, 2, trend.getId(), 0, 0, 0, 0, 0);
                                } else {
                                    presenter.updateTrendState(1, 1, trend.getId(), 0, 0, 0, 0, 0);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    }
                    // The author header routes by certification type: 1 opens
                    // PersonalMerchantActivity; 2 opens MerchantHomeActivity when the merchant
                    // info has a positive id and UserInfoActivity otherwise; 99 opens
                    // UserInfoActivity; any other type does nothing.
                    case R.id.rl_user_title: {
                        if (UserManager.isLoggedIn()) {
                            Trend trend = attentionAdapter.getItem(position);
                            if (trend != null) {
                                Trend.UserInfo userInfo = trend.getUser_info();
                                if (userInfo != null) {
                                    MerchantInfo merchant_info = userInfo.getMerchant_info();
                                    if (userInfo.getCertification_type() == 1) {
                                        startActivity(PersonalMerchantActivity.createIntent(getActivity(), userInfo.getId()));
                                    } else if (userInfo.getCertification_type() == 2) {
                                        if (merchant_info != null && merchant_info.getId() > 0) {
                                            startActivity(MerchantHomeActivity.createIntent(getActivity(), userInfo.getId()));
                                        } else {
                                            startActivity(UserInfoActivity.newIntent(getActivity(), userInfo.getId()));
                                        }
                                    } else if (userInfo.getCertification_type() == 99) {
                                        startActivity(UserInfoActivity.newIntent(getActivity(), userInfo.getId()));
                                    }
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    }
                    // The video thumbnail opens the player directly with this row's trend id.
                    case R.id.img_video: {
                        Trend trend = attentionAdapter.getItem(position);
                        startActivity(PlayerActivity.newIntent(getActivity(), trend.getId() + "", 0));
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A null argument is ignored, so once a listener is set this method cannot clear it.
     */
    public void setLoadListener(PairActionListener loadListener) {
        if (loadListener != null) {
            this.loadListener = loadListener;
        }
    }

    @Override
    public void onTrendsLoaded(BaseResponse<List<Trend>> response) {
        // Runs before the success check, so the listener hears about every finished request:
        // onSecondaryAction for page 1, onPrimaryAction for later pages.
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<Trend> datas = response.getData();
                // Page 1 replaces all rows and sets the empty view, which shows when the page is
                // null or empty.
                if (pageNum == 1) {
                    if (datas != null && datas.size() > 0) {
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                    attentionAdapter.setNewData(datas);
                } else {
                    // Later pages are only appended and never change the empty view.
                    if (datas != null && datas.size() > 0) {
                        attentionAdapter.addData(datas);
                    }
                }
            }
        } else if (pageNum > 1) {
            // A failed response undoes loadMore's increment; page 1 is never lowered.
            pageNum--;
        }
    }

    @Override
    public void onActionDone(BaseResponse response) {
        if (response.isSuccess()) {
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            // Applies the toggle locally once the server accepts it: a praised trend with 5
            // praises becomes unpraised with 4, and an unpraised one with 5 becomes praised with
            // 6.
            int praised_num = trend.getPraise_num();
            boolean praised = trend.isPraised();
            if (praised) {
                praised_num -= 1;
                trend.setPraise_num(praised_num);
                trend.setPraised(false);
            } else {
                praised_num += 1;
                trend.setPraise_num(praised_num);
                trend.setPraised(true);
            }
            // Looks the trend up again instead of reusing the tapped position, since the list may
            // have changed since the tap; -1 means it is gone and no row is redrawn.
            int position = attentionAdapter.getData().indexOf(trend);
            if (position >= 0) {
                attentionAdapter.notifyItemChanged(position, trend);
            }
        } else {
            // On failure the trend is left as it was and the server's message is shown.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }

    // Reloads the first page when an event for this list's jump type arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFameTrendListEven(RefreshTrendEven trendEven) {
        // Only events with jump type 8 reload, the value this list passes to TrendDetailsActivity;
        // unlike onRefresh, this path has no isAdded check.
        if (trendEven.jumpType == 8) {
            pageNum = 1;
            presenter.loadTrends(this.communityId, pageNum, 20);
        }
    }

    @Override
    public void onError() {
        // Signals the listener the same way onTrendsLoaded does, so a failed request also ends its
        // wait.
        if (loadListener != null) {
            if (pageNum == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
        // Rolls back loadMore's increment, with page 1 as the floor.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
