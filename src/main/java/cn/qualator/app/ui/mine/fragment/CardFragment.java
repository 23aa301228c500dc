/*
 * Shows the user's member cards in a vertical list with an empty-state layout. The cards come from
 * MemberCardPresenter, both on first load and on pull-to-refresh. The presenter answers through
 * onMemberCardsLoaded or onError, and both stop the refresh animation. Tapping a card opens
 * CardReceiveActivity for it; the receive button does the same, except that for an already
 * received card it goes to MainActivity instead.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MemberCard;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.activity.CardReceiveActivity;
import cn.qualator.app.ui.mine.adapter.CardAdapter;
import cn.qualator.app.ui.mvp.presenter.MemberCardPresenter;
import cn.qualator.app.ui.mvp.view.MemberCardView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的会员卡列表
 */
public class CardFragment extends BaseFragment<MemberCardPresenter> implements MemberCardView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews and dereferenced in initListener, so it assumes initViews has already
     * run.
     */
    private CardAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected MemberCardPresenter createPresenter() {
        return new MemberCardPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 10, 10));
        adapter = new CardAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The empty layout uses the coupon empty image. Its visibility is only decided when data
        // arrives.
        imgEmpty.setImageResource(R.drawable.icon_coupon_empty);
    }

    @Override
    protected void loadData() {
        // The pull-to-refresh listener below makes the same call. Results come back through
        // onMemberCardsLoaded or onError.
        presenter.getMemberCards();
    }

    @Override
    public void initListener() {
        super.initListener();

        //刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.getMemberCards();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the receive button's id is handled here; taps on any other child view are
                // ignored.
                if (view.getId() == R.id.img_receive) {
                    // The field is used through CardFragment.this because the raw-typed adapter
                    // parameter shadows it. The field returns a MemberCard without a cast.
                    MemberCard member = CardFragment.this.adapter.getItem(position);
                    // A received card opens MainActivity with the argument 1 and finishes the
                    // current activity. A null item falls to the else branch and is passed as null
                    // to createIntent.
                    if (member != null && member.isReceived()) {
                        MainActivity.start(activity, 1);
                        activity.finish();
                    } else {
                        startActivity(CardReceiveActivity.createIntent(activity, member));
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on the row opens the receive screen, whatever the card's
                // received state.
                MemberCard member = CardFragment.this.adapter.getItem(position);
                startActivity(CardReceiveActivity.createIntent(activity, member));
            }
        });
    }

    @Override
    public void onMemberCardsLoaded(BaseResponse<List<MemberCard>> response) {
        // Stopping the refresh before the success check means the spinner stops even on a failed
        // response. On failure, the list and the empty layout stay as they were.
        refreshLayout.finishRefresh();

        if (response.isSuccess()) {
            List<MemberCard> list = response.getData();
            // A null or empty list shows the empty layout. The list is still passed to setNewData,
            // so the old rows are replaced.
            layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
            adapter.setNewData(list);
        }
    }

    @Override
    public void onError() {
        // Only stops the refresh indicator; the rows already shown stay in place.
        refreshLayout.finishRefresh();
    }
}
