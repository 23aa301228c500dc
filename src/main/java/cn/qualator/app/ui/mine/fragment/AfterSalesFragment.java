/*
 * Shows the user's after-sales records as a vertical list that reloads from the first page every
 * time the fragment resumes. Pull-to-refresh also restarts at page 1, and load-more asks the
 * presenter for the next page of 20. The presenter answers through showAfterSales or onError. Both
 * finish whichever refresh gesture matches page, and a failed later page steps page back. Row
 * buttons use the tapped record's id to open a refund detail screen or a delete confirmation
 * dialog.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.AfterSales;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mall.activity.RefundDetailsActivity;
import cn.qualator.app.ui.mine.adapter.AfterSalesAdapter;
import cn.qualator.app.ui.mine.presenter.AfterSalesPresenter;
import cn.qualator.app.ui.view.AfterSalesView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged after-sales list. `page` is the number of the request in flight, and the response and
 * error callbacks use it to choose between refreshLayout.finishRefresh() and refreshLayout.finishLoadMore().
 */
public class AfterSalesFragment extends BaseFragment<AfterSalesPresenter> implements AfterSalesView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts at 1. onRefresh and onResume reset it, onLoadMore raises it before sending the
     * request, and a failed later page lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;
    private AfterSalesAdapter adapter;

    private CustomRoundDialog deleteDialog;
    /**
     * Row index of the last child click, recorded before either button branch runs.
     */
    private int position; // 点击位置


    private void showDeleteDialog(int orderId) {
        // Built on first use and then reused; the title and both buttons are set again on every
        // call.
        if (null == deleteDialog) {
            deleteDialog = new CustomRoundDialog(getActivity(), 2);
        }
        deleteDialog.setTitleText("确定要删除订单吗？");
        deleteDialog.setTitleGravity(3);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sales;
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12);
        recyclerView.addItemDecoration(spaceItemDecoration);

        // initListener attaches its child-click listener to this adapter, so it relies on
        // initViews having run first.
        adapter = new AfterSalesAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing loads here; the first request comes from onResume, which also reloads whenever the
     * user comes back to this screen.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected AfterSalesPresenter createPresenter() {
        return new AfterSalesPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadAfterSales(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so the callbacks see the page in flight. For example,
                // with page 1 shown, load-more sets page to 2, and showAfterSales then finishes
                // load-more and appends.
                page++;
                presenter.loadAfterSales(page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept on the fragment, since the listener's own position parameter shadows the
                // field.
                AfterSalesFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.txt_details:

                        startActivity(RefundDetailsActivity.createIntent(getActivity(), AfterSalesFragment.this.adapter.getItem(position).getId()));

                        break;
                    case R.id.txt_delete_order:

                        showDeleteDialog(AfterSalesFragment.this.adapter.getItem(position).getId());

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onError() {
        // Ends the refresh state and steps a failed load-more page back. The list and the empty view keep what they had.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to 1 makes the response replace the list rather than append to it, so data
        // shown before the pause is dropped.
        page = 1;
        presenter.loadAfterSales(page, 20);
    }

    @Override
    public void showAfterSales(BaseResponse<List<AfterSales>> response) {
        // The spinner is stopped before the success check, so it ends even when the server reports
        // failure.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<AfterSales> afterSales = response.getData();
            // The first page replaces the whole list, and a null or empty result shows the empty
            // view instead of the list.
            if (page == 1) {
                if (afterSales != null && afterSales.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(afterSales);
            } else {
                // A later page only appends when it has items. An empty later page leaves both the
                // list and page unchanged.
                if (afterSales != null && afterSales.size() > 0) {
                    adapter.addData(afterSales);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }
}
