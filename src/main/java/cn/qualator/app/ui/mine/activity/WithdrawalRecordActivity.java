/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. The
 * presenter fetches pages of 20, and the results come back through showWithdrawRecordPage or
 * onError. The shared pageIndex field ties this together: each listener sets it before a request,
 * and the callbacks read it to choose between closing the refresh or the load-more indicator and
 * between replacing or appending rows. A failed later page steps it back. Tapping a row opens the
 * details screen for that record's id.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.WithdrawRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.WithdrawRecordListPresenter;
import cn.qualator.app.ui.view.WithdrawRecordListView;
import cn.qualator.app.ui.mine.adapter.WithdrawalRecordAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawRecordListPresenter> implements WithdrawRecordListView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private WithdrawalRecordAdapter adapter;

    /**
     * One-based number of the page last requested. The callbacks assume the response that arrives
     * belongs to this page.
     */
    private int pageIndex = 1;

    /**
     * Needs no extras, because the screen always starts from page 1.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WithdrawalRecordActivity.class);
        return intent;
    }

    /**
     * Handles both first-page and next-page results, branching on pageIndex. A failed response
     * runs the indicator branch, steps a later page back and leaves the list unchanged.
     */
    @Override
    public void showWithdrawRecordPage(BaseResponse<List<WithdrawRecord>> response) {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<WithdrawRecord> list = response.getData();
            if (pageIndex == 1) {
                // The empty placeholder is decided only on the first page. For example, a null or
                // zero-size list shows it, and three records hide it. setNewData then replaces
                // whatever rows were there before.
                layoutEmpty.setVisibility(list == null || list.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(list);
            } else if (list != null) {
                // A later page with null data appends nothing, but pageIndex stays advanced, so
                // the next load-more asks for the page after it.
                adapter.addData(list);
            }
        } else if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initData() {
        super.initData();
        // First load, with pageIndex still at its initial 1 and a page size of 20.
        presenter.fetchWithdrawRecords(pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull-down refresh: reload the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Reset before the request so the callback takes the first-page branch, replacing
                // the rows and re-checking the empty state.
                pageIndex = 1;
                presenter.fetchWithdrawRecords(pageIndex, 20);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Advanced before the request. If that page fails, a callback steps it back. For
                // example, a failed page 3 returns pageIndex to 2, so the next load-more requests
                // 3 again.
                pageIndex += 1;
                presenter.fetchWithdrawRecords(pageIndex, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter shadows the field, so the outer adapter is reached through
                // the qualified this and read at the clicked position.
                WithdrawRecord item = WithdrawalRecordActivity.this.adapter.getItem(position);
                startActivity(WithdrawalDetailsActivity.createIntent(WithdrawalRecordActivity.this,
                        item.getId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("提现记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new WithdrawalRecordAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView fields and the OnClick handler stay unset until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected WithdrawRecordListPresenter createPresenter() {
        return new WithdrawRecordListPresenter(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onError() {
        // Mirrors the indicator handling in showWithdrawRecordPage. Only a failed later page is
        // stepped back, while a failed page 1 keeps pageIndex at 1.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex -= 1;
        }
    }

}
