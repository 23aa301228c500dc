/*
 * Lists sold orders for one orderType and orderStatus, 20 per page, with refresh and load-more
 * through SellerOrderPresenter. Child-view clicks on a row open details, chat, delivery info or
 * the price dialog, or send accept, refuse or delete requests. Results come back through
 * OrderDetailsCallback. List results replace or append rows by page, onOrderActionResult removes
 * the remembered row, and cancel or receive results reload page 1. The fragment registers itself
 * in initViews and unregisters in onDestroy; while registered, a RefreshOrderListEvent reloads
 * page 1 on the main thread.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.AlterOrderAmountDialog;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.model.event.RefreshOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.mine.activity.DeliveryInfoActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.ui.mine.adapter.SellerOrderAdapter;
import cn.qualator.app.ui.mine.presenter.SellerOrderPresenter;
import cn.qualator.app.ui.view.OrderDetailsCallback;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖出的宠物订单（一种订单状态一页）：接单/拒单、发货、改价、删除
 */
public class SellerOrderFragment extends BaseFragment<SellerOrderPresenter> implements OrderDetailsCallback {

    private RecyclerView recyclerView;
    private LinearLayout layoutEmpty;
    private SmartRefreshLayout refreshLayout;

    private int page = 1;
    /**
     * orderType falls back to 1 and orderStatus to 0 when no arguments are set.
     */
    private int orderType = 1, orderStatus;
    private SellerOrderAdapter adapter;
    /**
     * Row index of the last child click; onOrderActionResult removes the row at this index on
     * success.
     */
    private int position;

    public static SellerOrderFragment newInstance(int orderType, int orderStatus) {
        SellerOrderFragment fragment = new SellerOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shortcut for orderType 1.
     */
    public static SellerOrderFragment newInstance(int orderStatus) {
        return newInstance(1, orderStatus);
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide recyclerView, layout_empty and refreshLayout, which initViews
        // looks up.
        return R.layout.fragment_buyer_order;
    }

    @Override
    protected SellerOrderPresenter createPresenter() {
        return new SellerOrderPresenter(this);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        recyclerView = root.findViewById(R.id.recyclerView);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Arguments are read before the first loadData, which sends orderType and orderStatus to
        // the presenter.
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType", 1);
            orderStatus = getArguments().getInt("orderStatus", 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12));
        adapter = new SellerOrderAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        register(this);
    }

    @Override
    protected void loadData() {
        // Uses the current page without resetting it; on first load it is still the initial 1.
        presenter.loadOrders(orderType, orderStatus, page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                presenter.loadOrders(orderType, orderStatus, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                presenter.loadOrders(orderType, orderStatus, page, 20);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Saved before the null check and id dispatch, so even a click that does nothing
                // replaces the remembered row.
                SellerOrderFragment.this.position = position;
                OrderDetails order = adapter.getItem(position);
                if (order == null) {
                    return;
                }
                int id = view.getId();
                // Dispatch on the clicked child's id; an id matching none of the branches does
                // nothing.
                if (id == R.id.ll_order) {
                    startActivity(OrderDetailsActivity.createIntent(getActivity(), order.getId()));
                } else if (id == R.id.txt_contact) {
                    // Chat opens only when buyer info exists; the buyer id is passed as a string
                    // together with 1.
                    if (order.getBuyer_info() != null) {
                        ChatActivity.start(getActivity(), String.valueOf(order.getBuyer_info().getId()), 1);
                    }
                } else if (id == R.id.txt_take_order) {
                    // true accepts the order; the refuse branch sends the same request with false.
                    presenter.updateOrderStatus(order.getId(), true);
                } else if (id == R.id.txt_refuse_order) {
                    presenter.updateOrderStatus(order.getId(), false);
                } else if (id == R.id.txt_delete_order) {
                    presenter.submitOrderAction(order.getId());
                } else if (id == R.id.txt_delivery) {
                    startActivity(DeliveryInfoActivity.newIntent(getActivity(), order.getId(), order.getShipping_method()));
                } else if (id == R.id.txt_alter_price) {
                    // 包邮（2）时运费不改，传 null
                    AlterOrderAmountDialog.create(getActivity(), order)
                            .setListener((dialog, price, freight) -> presenter.updateOrderAmount(order.getId(), price,
                                    order.getShipping_method() == 2 ? null : freight))
                            .show();
                }
            }
        });
    }

    private void finishLoading() {
        // Called before any page rollback so page still names the request that just finished.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onOrderDetails(BaseResponse<List<OrderDetails>> response) {
        finishLoading();
        if (response.isSuccess()) {
            List<OrderDetails> list = response.getData();
            if (page == 1) {
                // Only page 1 decides the empty view: a null or empty list shows it.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
        } else {
            if (page > 1) {
                // A failed load-more rolls page back so the next attempt asks for the same page.
                page--;
            }
            // The server message is shown for failures; the earlier rows stay in the adapter.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onOrderActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            // Removes the row remembered in position; rows after it shift up one index.
            adapter.remove(position);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onOrderCancelResult(BaseResponse response) {
        onOrderChanged(response);
    }

    @Override
    public void onOrderReceiveResult(BaseResponse response) {
        onOrderChanged(response);
    }

    /**
     * On success the list is reloaded from page 1 instead of editing the single row; on failure
     * only a toast appears.
     */
    private void onOrderChanged(BaseResponse response) {
        if (response.isSuccess()) {
            page = 1;
            presenter.loadOrders(orderType, orderStatus, page, 20);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderListEvent(RefreshOrderListEvent event) {
        // Reset page so finishLoading and onOrderDetails treat the answer as a fresh first page.
        page = 1;
        presenter.loadOrders(orderType, orderStatus, page, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }
}
