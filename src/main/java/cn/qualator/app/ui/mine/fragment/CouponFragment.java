/*
 * Routes the coupon list through CouponPresenter into a SmartRefreshLayout, with one page counter
 * shared by the initial load, refresh, load-more and both result callbacks. initViews builds the
 * list and the empty-state texts, and initListener wires refresh to page 1 and load-more to the
 * next page. The "use" button routes by coupon type and category: a pet or product with category 2
 * opens its details, product category 3 opens the category page, and any other case switches
 * MainActivity to tab 3 for type 1 or tab 1 for type 2 and then finishes the host activity. The
 * two header rows open the receive and history screens.
 */
package cn.qualator.app.ui.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponData;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.CouponHistoryActivity;
import cn.qualator.app.ui.mine.activity.ReceiveCouponActivity;
import cn.qualator.app.ui.mine.adapter.CouponAdapter;
import cn.qualator.app.ui.mine.presenter.CouponPresenter;
import cn.qualator.app.ui.view.CouponDataView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Lists the user's coupons with pull-to-refresh and load-more. Every request passes 0 as the first
 * argument of fetchCoupons.
 */
public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponDataView {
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
     * Shared by loadData, the refresh and load-more handlers, and both result callbacks, which use
     * it to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected void loadData() {
        // Uses page as it stands, without resetting it to 1 first.
        presenter.fetchCoupons(0, page, 20);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 12, 12));
        adapter = new CouponAdapter(activity, 0);
        recyclerView.setAdapter(adapter);

        txtContent.setText("暂无优惠券可用～");
        imgEmpty.setImageResource(R.drawable.icon_coupon_empty);
    }

    @OnClick({R.id.rl_receive, R.id.rl_history})
    public void onClick(View view) {
        // Stays null for any id outside the two cases, and then nothing is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_receive:
                intent = ReceiveCouponActivity.createIntent(activity);
                break;
            case R.id.rl_history:
                intent = CouponHistoryActivity.createHistoryIntent(activity);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes showCouponData replace the list and recompute the
                // empty view.
                page = 1;
                presenter.fetchCoupons(0, page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request and is stepped back if the request fails.
                ++page;
                presenter.fetchCoupons(0, page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_use:
                        // The null check skips a row for which the adapter returns no item.
                        CouponData details = CouponFragment.this.adapter.getItem(position);
                        if (details != null) {
                            Intent intent = null;
                            // Type 1 with category 2 opens pet details for the coupon's spuId; any
                            // other category of type 1 goes to tab 3.
                            if (details.getCouponType() == 1) {
                                if (details.getCouponCategory() == 2) {
                                    intent = PetDetailsActivity.newIntent(activity, details.getSpuId());
                                    startActivity(intent);
                                    return;
                                } else {
                                    // Switches the main screen to tab 3 and closes the current
                                    // activity.
                                    MainActivity.startAtTab(activity, 3);
                                    activity.finish();
                                }
                            } else if (details.getCouponType() == 2) {
                                // Type 2 with category 2 opens product details for spuId; a coupon
                                // of another type matches no branch and does nothing.
                                if (details.getCouponCategory() == 2) {
                                    intent = ProductDetailsActivity.newIntent(activity, details.getSpuId());
                                    startActivity(intent);
                                    return;
                                }
                                if (details.getCouponCategory() == 3) {
                                    List<Integer> list = details.getObjectId();
                                    if (list != null && list.size() > 0) {
                                        // The category page opens at its own start, as it does
                                        // from the other coupon screens. An empty or null list
                                        // opens nothing.
                                        intent = ProductCategoryActivity.newIntent(activity);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Any type 2 category other than 2 or 3 switches the main
                                    // screen to tab 1 and closes the current activity.
                                    MainActivity.startAtTab(activity, 1);
                                    activity.finish();
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showCouponData(BaseResponse<List<CouponData>> response) {
        // The indicator is ended before the success check, so it stops on a failed response as
        // well.
        if (page == 1)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<CouponData> list = response.getData();
            if (page == 1) {
                // The empty view follows only the first page, shown for a null or empty list.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else {
                // A null or empty later page adds nothing and leaves the list as it is.
                if (list != null && list.size() > 0)
                    adapter.addData(list);
            }
        } else if (page > 1) {
            // A failed later page steps back so it is requested again; for example, page 3 fails
            // and becomes 2, and the next load-more asks for 3.
            page--;
        }
    }

    @Override
    public void onError() {
        // Ends the indicator and steps a later page back so it is requested again. The current
        // list and empty view stay as they are.
        if (page == 1)
            refreshLayout.finishRefresh();
        else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the refresh layout, list, empty view and header rows bound above.
        return R.layout.fragment_coupon;
    }
}
