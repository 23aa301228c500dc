/*
 * Shows a paged list of invite records with pull-to-refresh and load-more, 20 items per request.
 * The page field drives the whole flow. initData and onRefresh request page 1, and onLoadMore
 * increments it before requesting. The presenter answers through onInviteRecords or onError, which
 * read the same field to decide whether to end a refresh or a load-more and whether to roll the
 * page back. Page 1 replaces the adapter's data and toggles the empty layout, while later pages
 * append.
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
import cn.qualator.app.model.bean.InviteRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.InvitePresenter;
import cn.qualator.app.ui.mine.adapter.InviteRecordAdapter;
import cn.qualator.app.ui.view.InviteRecordCallback;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class InviteRecordActivity extends BaseActivity<InvitePresenter>
        implements InviteRecordCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * 1-based number of the page last requested. The response handlers treat it as the page their
     * data belongs to.
     */
    private int page = 1;
    private InviteRecordAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteRecordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_record;
    }

    @Override
    public void initData() {
        super.initData();
        // The first load uses page 1, the field's starting value.
        presenter.loadInviteRecords(page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();

        // first callback refreshes, second loads the next page
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting to 1 makes the response replace the list rather than append to it.
                page = 1;
                presenter.loadInviteRecords(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Incremented before the request so the handlers see the page being fetched. For
                // example, from page 1 a load-more asks for page 2, and a failure returns the
                // field to 1.
                page++;
                presenter.loadInviteRecords(page, 20);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("邀请记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this,0,0,0,0,0));
        adapter = new InviteRecordAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onInviteRecords(BaseResponse<List<InviteRecord>> response) {
        // The page field, not the layout's state, chooses which indicator to stop. Responses are
        // therefore matched to the most recent request.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<InviteRecord> inviteRecords = response.getData();
            if (page == 1) {
                // The empty layout is shown only when page 1 comes back null or empty.
                layoutEmpty.setVisibility(inviteRecords != null && inviteRecords.size() > 0? View.GONE:View.VISIBLE);
                adapter.setNewData(inviteRecords);
            } else {
                // A null or empty later page adds nothing, but page keeps its incremented value.
                if (adapter != null && inviteRecords != null && inviteRecords.size() > 0) {
                    adapter.addData(inviteRecords);
                }
            }
        } else if (page > 1) {
            // Undoing the increment makes the next load-more request the same page again. A failed
            // page 1 needs no rollback.
            page--;
        }
    }

    @Override
    public void onError() {
        // Mirrors the failure path in onInviteRecords. Only a later page is rolled back.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
