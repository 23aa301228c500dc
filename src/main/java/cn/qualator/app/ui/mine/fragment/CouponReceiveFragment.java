/*
 * Shows a paged list of coupons for one category that the user can claim. initViews reads
 * categoryId from the arguments and sets up the list and its adapter. loadData and onRefresh
 * request page 1, and loadNextPage requests the next page, 20 items at a time, through the
 * presenter. Results come back through onCouponsLoaded or onError, which tell the optional
 * RefreshCallback which gesture has finished and step page back when a later page fails. Tapping
 * claim on an unclaimed coupon stores its row in clickedPosition and asks the presenter to claim
 * it; onCouponReceived then marks that row as claimed.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.CouponSingle;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.coupon.presenter.CouponReceivePresenter;
import cn.qualator.app.ui.coupon.view.CouponReceiveView;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.adapter.ReceiveCouponAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CouponReceiveFragment extends BaseFragment<CouponReceivePresenter> implements CouponReceiveView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * 1-based number of the page last requested; the response callbacks read it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Told when a refresh or load-more has finished; it may stay null.
     */
    private RefreshCallback listener;
    private ReceiveCouponAdapter adapter;
    private int categoryId;
    private int clickedPosition;//当次点击的卡券item位置

    /**
     * putSerializable boxes the int, and initViews reads it back with getInt, which accepts that
     * Integer value.
     */
    public static CouponReceiveFragment newInstanceByCategory(int category) {
        Bundle data = new Bundle();
        data.putSerializable("categoryId", category);
        CouponReceiveFragment fragment = new CouponReceiveFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * page still holds the number that was requested, so page 1 replaces the list and any later
     * page appends to it. Example: loadNextPage moves page from 2 to 3, the response fails, and
     * page goes back to 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onCouponsLoaded(BaseResponse<List<CouponSingle>> result) {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }

        if (result.isSuccess()) {
            List<CouponSingle> coupons = result.getData();
            if (page == 1) {
                adapter.setNewData(coupons);
            } else {
                adapter.addData(coupons);
            }
        } else if (page > 1) {
            page -= 1;
        }
    }

    @Override
    protected CouponReceivePresenter createPresenter() {
        return new CouponReceivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_receive;
    }

    /**
     * page is advanced before the request so the response callbacks see the page that the response
     * belongs to.
     */
    public void loadNextPage() {
        page += 1;
        presenter.getCouponList(categoryId, page, 20);

    }

    /**
     * A null argument is ignored, so this never clears a callback that is already set.
     */
    public void setListener(RefreshCallback listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // onCouponReceived marks the item at this position, so it must hold the row whose
                // receive request is pending. Only a receive request sets it.
                switch (view.getId()) {
                    case R.id.txt_receive:
                        CouponSingle item = CouponReceiveFragment.this.adapter.getItem(position);
                        // A coupon that is already claimed opens the product page for its spuId
                        // instead of being claimed again.
                        if (item.isReceiveCouponFlag()) {
                            startActivity(ProductDetailsActivity.createIntent(activity, item.getSpuId()));
                        } else {
                            clickedPosition = position;
                            presenter
                                    .receiveCoupon(CouponReceiveFragment.this.adapter.getItem(position).getCouponId());
                        }
                        break;

                    // Tapping the goods area opens the product page whether or not the coupon has
                    // been claimed.
                    case R.id.rl_goods:
                        startActivity(ProductDetailsActivity.createIntent(activity, CouponReceiveFragment.this.adapter.getItem(position).getSpuId()));
                        break;
                }
            }
        });
    }

    /**
     * Matches the failure path of onCouponsLoaded: it ends the gesture that matches page and
     * undoes the page advance, so the failed page is requested again next time.
     */
    @Override
    public void onError() {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * isAdded keeps a request from being sent while the fragment is not attached to an activity.
     */
    public void onRefresh() {
        if (isAdded()) {
            page = 1;
            presenter.getCouponList(categoryId, page, 20);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // If the argument is absent, categoryId stays 0.
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            categoryId = getArguments().getInt("categoryId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 10, 10));
        adapter = new ReceiveCouponAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /**
     * The row comes from clickedPosition, which was recorded at tap time. The payload passed to
     * notifyItemChanged lets the adapter update only part of the row. On failure the server
     * message is shown and the row is left unchanged.
     */
    @Override
    public void onCouponReceived(BaseResponse result) {
        if (result.isSuccess()) {
            CouponSingle data = adapter.getItem(clickedPosition);
            data.setReceiveCouponFlag(true);
            adapter.notifyItemChanged(clickedPosition,data);
        } else {
            AppUtils.showToast(result.getMsg());
        }
    }
}
