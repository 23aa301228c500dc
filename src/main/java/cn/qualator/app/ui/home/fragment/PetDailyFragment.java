/*
 * Shows one pet's feed of trend posts in a vertical list, loaded 20 at a time through
 * MomentPresenter, which answers in onTrendsLoaded, onError and onActionDone. Every request path
 * shares the page field: onRefresh and matching RefreshTrendEven events reset it to 1,
 * loadNextPage raises it, and a failed later page lowers it so the same page is asked for again.
 * Item taps open a player or detail screen, and avatar taps open a profile screen chosen by
 * certification type. Praise taps send a toggle request, and its result is applied to the row
 * remembered in position.
 */
package cn.qualator.app.ui.home.fragment;

import android.content.Intent;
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
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.TrendFeedView;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.order.presenter.MomentPresenter;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 档案-日常
 *
 */

public class PetDailyFragment extends BaseFragment<MomentPresenter> implements TrendFeedView {

    /**
     * Pet whose trends are loaded; read from the "petId" argument in initViews and left at 0 when
     * that key is absent.
     */
    private int petId;

    /**
     * One-based page of the last request; it never drops below 1 because it is only decremented
     * while above 1.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Told each time a page response or error arrives; see onTrendsLoaded for which action is
     * called.
     */
    private PairActionListener refreshListener;

    /**
     * Adapter index of the last child click, read by onActionDone to find the row whose praise
     * state to flip, so it must be set before the praise request returns.
     */
    private int position;
    private AttentionAdapter adapter;

    /**
     * Puts the pet id in the arguments bundle, which Android keeps when it recreates the fragment,
     * rather than in a constructor.
     */
    public static PetDailyFragment newInstance(int petId) {

        PetDailyFragment fragment = new PetDailyFragment();
        Bundle args = new Bundle();
        args.putInt("petId", petId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Registers for event bus delivery so onRefreshTrendEven gets called; onDestroy
        // unregisters.
        register(this);
        if (getArguments() != null && getArguments().containsKey("petId")) {
            petId = getArguments().getInt("petId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        adapter = new AttentionAdapter(getContext(), "merchant_trend");
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Requests the current page, 1 on first load, with 20 items per page.
        presenter.loadTrends(petId, page, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pet_daily;
    }

    @Override
    protected MomentPresenter createPresenter() {
        return new MomentPresenter(this);
    }

    /**
     * Returns early when detached so page is not raised for a request that is never sent; a failed
     * request later steps page back in onError or onTrendsLoaded.
     */
    public void loadNextPage() {
        if (!isAdded()) return;
        ++page;
        presenter.loadTrends(petId, page, 20);
    }

    /**
     * A null listener is ignored, leaving any earlier listener in place.
     */
    public void setRefreshListener(PairActionListener listener) {
        if (listener != null) {
            this.refreshListener = listener;
        }
    }


    /**
     * Result of the praise toggle sent from the img_praised click. On success it flips the local
     * state instead of reloading: a praised trend with praise_num 5 becomes unpraised with 4, and
     * an unpraised one with 5 becomes praised with 6. On failure only the server message is shown.
     */
    @Override
    public void onActionDone(BaseResponse response) {
        if (response.isSuccess()) {
            Trend trend = adapter.getItem(position);
            int number = trend.getPraise_num();
            if (trend.isPraised()) {
                trend.setPraise_num(--number);
                trend.setPraised(false);
            } else {
                trend.setPraise_num(++number);
                trend.setPraised(true);
            }

            // Passing the trend as payload lets the adapter rebind just this row.
            adapter.notifyItemChanged(position, trend);
        } else {
            AppUtils.showToast(response.getMsg());

        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Trend trend = PetDailyFragment.this.adapter.getItem(position);
                Intent intent;
                // Trends with a non-empty video field open the player with the id as text; all
                // others open the detail screen with the fixed value 6.
                if (trend != null && !TextUtils.isEmpty(trend.getVideo())) {

                    intent = PlayerActivity.newIntent(getActivity(), trend.getId()+"", 0);

                } else
                    intent = TrendDetailsActivity.buildIntent(getActivity(), trend.getId(), 6);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                Trend trend;
                // Stored before the switch so onActionDone can later locate the row this click
                // targeted.
                PetDailyFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.img_praised:
                        // Praising needs login, and a guest is sent to the login screen instead.
                        // The second statistics argument is 2 when the trend is already praised
                        // and 1 otherwise, and the reply arrives in onActionDone.
                        if (UserManager.isLoggedIn()) {
                            trend = PetDailyFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                if (trend.isPraised())
                                    presenter.submitStatistics(1, 2, trend.getId(), 0, 0, 0, 0, 0);
                                else
                                    presenter.submitStatistics(1, 1, trend.getId(), 0, 0, 0, 0, 0);
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                    case R.id.img_message:
                        trend = PetDailyFragment.this.adapter.getItem(position);
                        // Comment taps go to the player for video trends, otherwise to the detail
                        // screen with the comment flag set to true.
                        if (trend != null && !TextUtils.isEmpty(trend.getVideo())) {
                            intent = PlayerActivity.newIntent(getActivity(), trend.getId()+"", 0);
                            startActivity(intent);
                        } else {
                            intent = TrendDetailsActivity.buildIntentWithComment(getActivity(), trend.getId(), 6, true);
                            startActivity(intent);
                        }
                        break;
                    case R.id.img_video:
                        trend = PetDailyFragment.this.adapter.getItem(position);
                        intent = PlayerActivity.newIntent(getActivity(), trend.getId()+"", 0);
                        startActivity(intent);

                        break;
                    case R.id.img_head:
                        // Profile taps also need login. Certification type 1 opens the personal
                        // merchant screen. Type 2 opens the merchant home when the merchant record
                        // has a positive id, and the plain user screen otherwise. Type 99 opens
                        // the user screen, and any other type opens nothing.
                        if (UserManager.isLoggedIn()) {
                            trend = PetDailyFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                Trend.UserInfo userInfo = trend.getUser_info();
                                if (userInfo != null) {
                                    if (userInfo.getCertification_type() == 1) {
                                        intent = PersonalMerchantActivity.createIntent(getActivity(), userInfo.getId());
                                        startActivity(intent);
                                    } else if (userInfo.getCertification_type() == 2) {
                                        MerchantInfo merchantInfo = userInfo.getMerchant_info();
                                        if (merchantInfo != null && merchantInfo.getId() > 0) {
                                            intent = MerchantHomeActivity.createIntent(getActivity(), userInfo.getId());
                                            startActivity(intent);
                                        } else {
                                            intent = UserInfoActivity.newIntent(getActivity(), userInfo.getId());
                                            startActivity(intent);
                                        }
                                    } else if (userInfo.getCertification_type() == 99) {
                                            intent = UserInfoActivity.newIntent(getActivity(), userInfo.getId());
                                            startActivity(intent);
                                    }

                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initViews so no events arrive after destruction.
        unregister(this);

    }

    @Override
    public void onError() {
        // On failure the listener gets the same signal a response would give: the secondary action
        // for page 1, the primary action for later pages.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.onSecondaryAction();
            else
                refreshListener.onPrimaryAction();
        }
        // Undoes the increment from loadNextPage: if page 3 fails, page drops back to 2, so the
        // next loadNextPage asks for 3 again.
        if (page > 1) page--;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video player when the fragment leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Restarts from page 1, so the first-page branch in onTrendsLoaded replaces the list instead
     * of appending to it.
     */
    public void onRefresh() {
        if (!isAdded()) return;
        page = 1;
        presenter.loadTrends(petId, page, 20);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendEven(RefreshTrendEven even) {
        // Reloads only for logged-in users, and only for events whose jumpType is 6, the same
        // value this fragment passes when it opens the detail screen.
        if (UserManager.isLoggedIn()) {
            if (even.jumpType == 6) {
                page = 1;
                presenter.loadTrends(petId, page, 20);
            }
        }
    }

    @Override
    public void onTrendsLoaded(BaseResponse<List<Trend>> response) {
        // Runs before the success check, so the caller hears back even when the response reports
        // failure.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.onSecondaryAction();
            else
                refreshListener.onPrimaryAction();
        }

        if (response.isSuccess()) {

            List<Trend> trends = response.getData();
            // The first page replaces the list and shows the empty layout when it holds no trends.
            // A later page is appended only when it is non-empty, and an empty one leaves page
            // advanced.
            if (page == 1) {
                if (trends != null && trends.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(trends);
            } else if (trends != null && trends.size() > 0) {
                adapter.addData(trends);
            }
        } else if (page > 1) {
            // A failed later page is undone the same way as in onError.
            page--;
        }
    }
}
