/*
 * Shows the user's team-buy records as a paged list with pull-to-refresh and load-more. The first
 * page is requested once from initData, and later pages come through the refresh layout. The
 * presenter answers through showTeamBuyRecords or onError, which read pageIndex to end the right
 * indicator and to replace or append rows. Tapping a row opens TeamBuyStartActivity for that
 * record.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuy;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.adapter.TeamBuyRecordAdapter;
import cn.qualator.app.ui.record.presenter.TeamBuyRecordPresenter;
import cn.qualator.app.ui.record.view.TeamBuyRecordView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class TeamBuyRecordActivity extends BaseActivity<TeamBuyRecordPresenter> implements TeamBuyRecordView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    private TeamBuyRecordAdapter adapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TeamBuyRecordActivity.class);
        return intent;
    }

    /**
     * The page last requested, starting at 1. It is incremented before a load more and stepped
     * back when that load fails, so only one list request should be running at a time.
     */
    private int pageIndex = 1;

    @Override
    public void showTeamBuyRecords(BaseResponse<List<TeamBuy>> response) {
        // Checked before pageIndex can change, so a failed later page still ends load-more.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<TeamBuy> list = response.getData();
            if (pageIndex == 1) {
                // On the first page the empty layout shows when the list is null or empty and the
                // rows are replaced; later pages append only non-null lists.
                layout_empty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_buy_record;
    }

    @Override
    protected TeamBuyRecordPresenter createPresenter() {
        return new TeamBuyRecordPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // pageIndex is still 1 here, so this loads the first page; unlike the team-buy list
        // screen, nothing reloads on resume.
        presenter.loadTeamBuyRecords(pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the response replaces the rows; 20 is the page
                // size for every request.
                pageIndex = 1;
                presenter.loadTeamBuyRecords(pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.loadTeamBuyRecords(pageIndex, 20);
            }
        });
        // adapter is created in initView, so this call needs initView to have run first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamBuy item = TeamBuyRecordActivity.this.adapter.getItem(position);
                if (item != null) {
                    // Concatenating the team work id with an empty string turns it into its string
                    // form for the intent.
                    startActivity(TeamBuyStartActivity.createIntent(TeamBuyRecordActivity.this, item.getActivityId(), item.getActivityRuleId(), item.getProductType(), item.getSkuId(), item.getTeamWorkInfoId() + ""));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("拼团记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 16, 16));
        adapter = new TeamBuyRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        txt_content.setText("萌宝，暂无记录，快去发起拼团吧!");
        img_empty.setImageResource(R.drawable.icon_team_buy_details);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onError() {
        // Same rule as for an unsuccessful response: end the matching indicator and step a later
        // page back so it is asked for again.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }
}
