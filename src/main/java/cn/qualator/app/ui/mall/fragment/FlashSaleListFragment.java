/*
 * Shows a paged list of flash-sale items for one activity and rule, loaded through
 * FlashSalePresenter 20 at a time. newInstance packs activityId, ruleId and the in-time flag into
 * arguments. initViews reads them back and builds the adapter, and loadData starts the first page
 * through onRefresh. onRefresh and loadMore set the shared pageIndex before each request.
 * onFlashSaleLoaded and onError read it to tell the refresh callback which gesture finished, and
 * to roll it back when a later page fails. Tapping an item opens a pet or product detail screen
 * chosen by its product type.
 */
package cn.qualator.app.ui.mall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.FlashSale;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mvp.presenter.FlashSalePresenter;
import cn.qualator.app.ui.mvp.view.FlashSaleView;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.adapter.FlashSaleAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FlashSaleListFragment extends BaseFragment<FlashSalePresenter> implements FlashSaleView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.fl_body)
    FrameLayout flBody;

    /**
     * A value of -1 makes initViews show the empty layout at once on a white background.
     */
    private int ruleId;
    /**
     * Passed to the adapter, and decides whether item taps are reported through recordSkuClick.
     */
    private boolean inSecKillTime;
    private String activityId;
    private FlashSaleAdapter adapter;
    private RefreshCallback refreshListener;
    /**
     * Page number starting at 1, shared by requests and responses: on page 1 a response replaces
     * the list, on a later page it is appended.
     */
    private int pageIndex = 1;

    /**
     * The keys must match the ones initViews reads; a missing key leaves its field at null, 0 or
     * false.
     */
    public static FlashSaleListFragment newInstance(String activityId, int ruleId, boolean isInSecKillTime) {
        FlashSaleListFragment fragment = new FlashSaleListFragment();
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putInt("ruleId", ruleId);
        args.putBoolean("isInSecKillTime", isInSecKillTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FlashSalePresenter createPresenter() {
        return new FlashSalePresenter(this);
    }

    /**
     * 上滑加载更多
     */
    public void loadMore() {
        // Skipped while detached. pageIndex is raised before the request so the response can undo
        // it: from page 1 this asks for page 2, and if that fails pageIndex returns to 1, so the
        // next call asks for page 2 again.
        if (isAdded()) {
            pageIndex++;
            presenter.getFlashSaleList(activityId, ruleId, pageIndex, 20);
        }
    }

    public void setRefreshListener(RefreshCallback listener) {
        // A null listener is ignored and any earlier listener is kept.
        if (listener != null) refreshListener = listener;
    }

    @Override
    public void onFlashSaleLoaded(BaseResponse<List<FlashSale>> data) {
        // The indicator is stopped before the success check, so it ends whether the response
        // succeeded or not.
        if (refreshListener != null) {
            if (pageIndex == 1) {
                refreshListener.finishRefresh();
            } else {
                refreshListener.finishLoadMore();
            }
        }
        if (data.isSuccess()) {
            List<FlashSale> flashSales = data.getData();
            if (pageIndex == 1) {
                // A null or empty first page shows the empty layout, and setNewData replaces the
                // whole list.
                layoutEmpty.setVisibility(flashSales != null && flashSales.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(flashSales);
            } else if (flashSales != null) {
                adapter.addData(flashSales);
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onError() {
        if (refreshListener != null) {
            if (pageIndex == 1) {
                refreshListener.finishRefresh();
            } else {
                refreshListener.finishLoadMore();
            }
        }
        // Same rollback as for an unsuccessful response, so a failed page can be retried with the
        // same number.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the fragment's adapter field, because the parameter of the same
                // name hides it.
                FlashSale flashSale = FlashSaleListFragment.this.adapter.getItem(position);
                Intent intent;
                // Type 1 opens the pet screen and type 2 the product screen; a null item or any
                // other type does nothing. IDs go out as strings, so ruleId 5 becomes "5".
                if (flashSale != null && flashSale.getProductType() == 1) {
                    if (inSecKillTime) {
                        presenter.recordSkuClick(activityId, ruleId, flashSale.getSkuId());
                    }
                    intent = PetDetailsActivity.newIntent(activity, flashSale.getSpuId(), 0, "2", activityId, ruleId + "", flashSale.getSkuId() + "");
                } else if (flashSale != null && flashSale.getProductType() == 2) {
                    if (inSecKillTime) {
                        presenter.recordSkuClick(activityId, ruleId, flashSale.getSkuId());
                    }
                    intent = ProductDetailsActivity.newIntent(activity, flashSale.getSpuId(), 0, "2", activityId, ruleId + "", flashSale.getSkuId() + "");
                } else {
                    return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Resetting to 1 makes the response replace the list and finish the refresh, not the
        // load-more.
        if (!isAdded()) return;
        pageIndex = 1;
        presenter.getFlashSaleList(activityId, ruleId, pageIndex, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Arguments must be read before the adapter is built, since the adapter takes
        // inSecKillTime.
        if (getArguments() != null && getArguments().containsKey("activityId")) {
            activityId = getArguments().getString("activityId");
        }
        if (getArguments() != null && getArguments().containsKey("ruleId")) {
            ruleId = getArguments().getInt("ruleId", 0);
        }
        if (getArguments() != null && getArguments().containsKey("isInSecKillTime")) {
            inSecKillTime = getArguments().getBoolean("isInSecKillTime", false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity, 0, 0, 0, 12, 12));
        adapter = new FlashSaleAdapter(getContext(), inSecKillTime);
        recyclerView.setAdapter(adapter);

        if (ruleId == -1) {
            flBody.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            flBody.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_f7f7f7));
        }

        // The empty-state image and text are the same for every rule, so they show whenever the
        // first page comes back empty.
        imgEmpty.setImageResource(R.drawable.img_flash_sale_empty);
        txtContent.setText("本场秒杀活动已结束\n下次早点来哦~");
    }

    @Override
    protected void loadData() {
        // The first load reuses onRefresh, so it starts at page 1 and finishes the refresh
        // callback.
        onRefresh();
    }

}
