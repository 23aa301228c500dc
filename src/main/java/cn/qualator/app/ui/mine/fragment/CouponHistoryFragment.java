/*
 * Shows coupons of one status as a paged list with pull-to-refresh and load-more. newInstance
 * stores the status in the arguments, and initViews reads it and sets up the list and the empty
 * view. initData then asks CouponPresenter for page 1, 20 items at a time. The refresh listener
 * resets or advances page before each request. The presenter answers through showCouponData or
 * onError, which use that same page value to pick the indicator to finish and to roll page back
 * when a later page fails.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.presenter.CouponPresenter;
import cn.qualator.app.ui.mine.adapter.CouponAdapter;
import cn.qualator.app.ui.view.CouponDataView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CouponHistoryFragment extends BaseFragment<CouponPresenter> implements CouponDataView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    private CouponAdapter adapter;
    /**
     * Defaults to 1 when the fragment is created without a status argument.
     */
    private int status = 1;
    /**
     * Page numbers start at 1; page 1 means the list is replaced rather than extended.
     */
    private int page = 1;

    public static CouponHistoryFragment newInstance(int status){
        CouponHistoryFragment fragment = new CouponHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The containsKey check keeps the default when the arguments hold no status.
        if (getArguments() != null && getArguments().containsKey("status")){
            status = getArguments().getInt("status", 1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(),0,0,0,0,0));
        adapter = new CouponAdapter(getActivity(),0);
        recyclerView.setAdapter(adapter);
        txtContent.setText("暂无优惠券可用～");
        imgEmpty.setImageResource(R.drawable.img_coupon_empty);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Every request, here and in the listener below, uses a page size of 20.
        presenter.fetchCoupons(status, page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // pull to refresh: reload the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.fetchCoupons(status, page, 20);
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request so the response handlers see the page
                // that was asked for.
                page++;
                presenter.fetchCoupons(status, page, 20);
            }
        });
    }

    @Override
    public void onError() {
        // finish the refresh on the first page, else the load-more
        if (page == 1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            // Undoes the advance: a failed load of page 3 sets page back to 2, so the next
            // load-more asks for page 3 again.
            page--;
        }
    }

    @Override
    public void showCouponData(BaseResponse<List<CouponData>> data) {
        // The indicator is chosen by page before the result is checked, so it stops spinning
        // whether or not the response succeeded.
        if (page == 1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
        if (data.isSuccess()){
            List<CouponData> list = data.getData();
            if (page == 1){
                // The empty view is decided only on the first page; a later page never shows or
                // hides it, and an empty later page adds nothing.
                layoutEmpty.setVisibility(list == null || list.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(list);
            }else if (list != null && list.size() > 0){
                adapter.addData(list);
            }
        }else if (page > 1){
            page--;
        }
    }
}
