/*
 * Lists category coupons in pages of 20 with pull-to-refresh and load-more, and lets the user
 * claim a coupon from a row. pageIndex is the shared cursor: refresh resets it to 1, and load-more
 * increments it before the request. showCouponList or onError step it back when a later page
 * fails, so the next load-more retries the same page. Tapping a row's txt_use either opens
 * MainActivity on tab 1 for a coupon already claimed, or asks the presenter to claim it,
 * remembering the row in clickedPosition for onCouponReceived.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CouponExclusive;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CouponExclusiveAdapter;
import cn.qualator.app.ui.mvp.presenter.CouponExclusivePresenter;
import cn.qualator.app.ui.mvp.view.CouponExclusiveView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 品类优惠券
 */
public class CouponExclusiveActivity extends BaseActivity<CouponExclusivePresenter> implements CouponExclusiveView {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CouponExclusiveActivity.class);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private CouponExclusiveAdapter adapter;
    /**
     * One-based page of the latest request. Page 1 replaces the list; higher pages are appended.
     */
    private int pageIndex = 1;
    /**
     * Remembers the row whose receive request was sent so onCouponReceived can update it.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_exclusive;
    }

    @Override
    public void showCouponList(BaseResponse<List<CouponExclusive>> result) {
        // Page 1 comes from initData or a refresh, so the refresh indicator is ended; any other
        // page ends the load-more footer.
        if(pageIndex == 1) refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
        if(result.isSuccess()) {
            List<CouponExclusive> dataList = result.getData();
            if(pageIndex == 1) {
                // The empty view appears only when page 1 is null or empty. An empty later page
                // appends nothing and leaves the empty view alone.
                layoutEmpty.setVisibility(dataList != null && dataList.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(dataList);
            }else if(dataList != null) adapter.addData(dataList);
        }else if(pageIndex > 1) {
            // Undoes a failed later page. For example, if page 3 fails, pageIndex returns to 2 and
            // the next load-more asks for 3 again. A failed page 1 keeps the current list.
            pageIndex--;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first load asks for page 1 with a page size of 20, the same size that refresh and
        // load-more use.
        presenter.getCouponList(pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.getCouponList(pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showCouponList and onError undo it if the page
                // fails.
                pageIndex++;
                presenter.getCouponList(pageIndex, 20);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.txt_use:
                        CouponExclusive couponExclusive = CouponExclusiveActivity.this.adapter.getItem(position);
                        // A claimed coupon opens MainActivity at tab 1; an unclaimed one triggers
                        // a claim request.
                        if(couponExclusive.isReceiveCouponFlag())
                            MainActivity.startWithTab(CouponExclusiveActivity.this, 1);
                        else {
                            // Stored before the request because onCouponReceived gets no position
                            // of its own.
                            clickedPosition = position;
                            presenter.receiveCoupon(CouponExclusiveActivity.this.adapter.getItem(position).getCouponId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("品类优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 12));
        adapter = new CouponExclusiveAdapter(this);
        recyclerView.setAdapter(adapter);
        // The empty-state text and image are set once here; showCouponList only toggles
        // layoutEmpty's visibility.
        txtContent.setText("暂无优惠券可用～");
        imgEmpty.setImageResource(R.drawable.icon_coupon_empty);
    }

    @Override
    protected CouponExclusivePresenter createPresenter() {
        return new CouponExclusivePresenter(this);
    }

    @OnClick({R.id.img_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Stops the spinner and steps pageIndex back after a failed load-more. The list is left as it was.
     */
    @Override
    public void onError() {
        if(pageIndex == 1) refreshLayout.finishRefresh();
        else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    public void onCouponReceived(BaseResponse result) {
        if(result.isSuccess()) {
            // Marks the remembered row as claimed and refreshes only that row, so its next tap
            // opens MainActivity instead of claiming again.
            CouponExclusive couponExclusive = adapter.getItem(clickedPosition);
            couponExclusive.setReceiveCouponFlag(true);
            adapter.notifyItemChanged(clickedPosition, couponExclusive);
        }else{
            // On failure the row stays unclaimed and the server's message is shown.
            AppUtils.show(result.getMsg());
        }
    }
}
