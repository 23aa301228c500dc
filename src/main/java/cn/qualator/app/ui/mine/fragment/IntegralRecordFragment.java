/*
 * Shows a paged list of integral records with pull-to-refresh and load-more. The page field drives
 * both directions: refresh resets it to 1, load-more increments it, and each request asks the
 * presenter for 20 records of that page. When the presenter answers through showIntegralRecords or
 * onError, page decides which indicator to stop and whether to replace or append the list. A
 * failed load-more steps page back, so the same page is requested next time.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.adapter.IntegralRecordAdapter;
import cn.qualator.app.ui.mvp.presenter.IntegralRecordPresenter;
import cn.qualator.app.ui.mvp.view.IntegralRecordView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class IntegralRecordFragment extends BaseFragment<IntegralRecordPresenter> implements IntegralRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private IntegralRecordAdapter adapter;
    /**
     * Page last requested. A value of 1 means the pending response belongs to a first-page load.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_record;
    }

    @Override
    protected IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter(this);
    }

    @Override
    public void showIntegralRecords(BaseResponse<List<IntegralList>> response) {
        // The indicator that was started must be stopped whether or not the response succeeded.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            // The first page replaces the adapter contents and toggles the empty layout; for
            // example, page 1 with a null or empty list shows layoutEmpty. Later pages are
            // appended instead.
            if (page == 1) {
                List<IntegralList> list = response.getData();
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(response.getData());
            } else {
                adapter.addData(response.getData());
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getIntegralRecords(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getIntegralRecords(page, 20);
            }
        });
    }

    @Override
    public void onError() {
        // A failed first page only stops the refresh, while a failed later page also rolls page
        // back.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));

        adapter = new IntegralRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first request uses page as it stands, which is 1 unless a load-more has already run.
        presenter.getIntegralRecords(page, 20);
    }
}
