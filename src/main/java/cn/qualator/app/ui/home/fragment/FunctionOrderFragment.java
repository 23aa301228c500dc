/*
 * Shows one order state's ActivityOrder list as a paged, pull-to-refresh list: the state comes
 * from fragment arguments, FunctionOrderPresenter fetches pages of 20, and results come back
 * through onOrderList or onError. pageNum is the shared cursor: refresh and the refresh event
 * reset it to 1, load-more advances it before the request, and a failed load-more rolls it back so
 * the next attempt asks for the same page. Page 1 replaces the adapter data and toggles the empty
 * view; later pages are appended. Tapping a row opens that order's details screen by order number.
 */
package cn.qualator.app.ui.home.fragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ActivityOrder;
import cn.qualator.app.model.event.RefreshFunctionOrderListEvent;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.FunctionOrderDetailsActivity;
import cn.qualator.app.ui.home.adapter.FunctionOrderAdapter;
import cn.qualator.app.ui.order.presenter.FunctionOrderPresenter;
import cn.qualator.app.ui.order.view.FunctionOrderView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionOrderFragment extends BaseFragment<FunctionOrderPresenter> implements FunctionOrderView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    private FunctionOrderAdapter orderAdapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    /**
     * Filter sent with every request; stays 0 when the arguments lack the key.
     */
    private int orderState;
    /**
     * One-based number of the page last requested.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function_order;
    }

    /**
     * Stores the state in the arguments, which initViews reads back.
     */
    public static FunctionOrderFragment newInstance(int orderState) {
        FunctionOrderFragment fragment = new FunctionOrderFragment();
        Bundle args = new Bundle();
        args.putInt("orderState", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FunctionOrderPresenter createPresenter() {
        return new FunctionOrderPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.getOrderList(orderState, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so the response handlers can tell page 1 from later
                // pages.
                pageNum = pageNum + 1;
                presenter.getOrderList(orderState, pageNum, 20);
            }
        });

        // initListener uses orderAdapter, which is created in initViews.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                ActivityOrder item = orderAdapter.getItem(position);
                // The order number is the only thing passed to the details screen.
                startActivity(FunctionOrderDetailsActivity.newIntent(getActivity(), item.getOrderNo()));
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Paired with unregister in onDestroy.
        register(this);
        if (getArguments() != null && getArguments().containsKey("orderState")) {
            // The -1 default only applies if the key maps to a non-int value; a missing key skips
            // this line.
            orderState = getArguments().getInt("orderState", -1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()
                , 0, 0, 0, 16, 0));
        orderAdapter = new FunctionOrderAdapter(getActivity());
        recyclerView.setAdapter(orderAdapter);
        imgEmpty.setImageResource(R.drawable.icon_footprint_empty);
    }

    @Override
    protected void loadData() {
        presenter.getOrderList(orderState, pageNum, 20);
    }

    @Override
    public void onOrderList(BaseResponse<List<ActivityOrder>> response) {
        // Stops whichever indicator matches the request; only a failed later page rolls pageNum
        // back. Example: a failed load of page 3 resets pageNum to 2, so the next load-more
        // retries page 3.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            if (!response.isSuccess()) {
                pageNum = pageNum - 1;
            }
        }

        if (response.isSuccess()) {
            List<ActivityOrder> data = response.getData();

            if (pageNum == 1) {
                // The empty view shows when the first page is null or has no items.
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                orderAdapter.setNewData(data);
            } else {
                // An empty later page changes nothing in the list.
                if (data != null && data.size() > 0) {
                    orderAdapter.addData(data);
                }
            }
        }
    }


    @Override
    public void onError() {
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Same rollback as a failed response, so the failed page is asked for again.
            pageNum = pageNum - 1;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFunctionOrderListEvent(RefreshFunctionOrderListEvent mb) {
        // Resets the cursor so the response is handled as a first page that replaces the list.
        pageNum = 1;
        presenter.getOrderList(orderState, 1, 20);
    }


}
