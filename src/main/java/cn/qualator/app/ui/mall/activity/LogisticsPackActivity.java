/*
 * Lists the shipping packages of one order and opens a tracking page for the package the user
 * taps. The order id arrives in the launch Intent and is read in initView, which also creates the
 * adapter. initData then asks LogisticsPresenter for the packages, and pull-to-refresh repeats the
 * same request. The presenter answers through onLogisticsLoaded or onError, and tapping a package
 * passes its shipping info and the first goods' image to LookLogisticsActivity.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsPack;
import cn.qualator.app.model.bean.LookLogistics;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.LogisticsPresenter;
import cn.qualator.app.ui.mvp.view.LogisticsView;
import cn.qualator.app.ui.mall.adapter.LogisticsPackAdapter;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 物流包裹列表
 */
public class LogisticsPackActivity extends BaseActivity<LogisticsPresenter> implements LogisticsView {

    /**
     * orderId is the only extra; initView reads it back with a default of 0.
     */
    public static Intent getStartIntent(Context context, int orderId) {
        Intent intent = new Intent(context, LogisticsPackActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 物流包裹适配器
     * */
    private LogisticsPackAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 订单id
     * */
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_pack;
    }

    @Override
    public void initData() {
        super.initData();
        // orderId is assigned in initView, so if this ran first the request would go out for order
        // 0.
        presenter.getLogisticsPack(orderId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Refresh issues the same request as the initial load; there is no paging, so a successful
        // response replaces the whole list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getLogisticsPack(orderId);
            }
        });
        // The adapter is created in initView, so initView must run before this method or this line
        // throws a NullPointerException.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the activity's adapter field because the callback's adapter
                // parameter shadows it.
                LogisticsPack item = LogisticsPackActivity.this.adapter.getItem(position);
                LookLogistics shipping_info = item.getShipping_info();
                List<LogisticsPack.GoodsInfo> items_info = item.getItems_info();
                // A package without shipping info ignores the tap.
                if (shipping_info != null) {
                    // When goods are present, only the first one's image is sent, and if that
                    // first entry is null the tap does nothing even when later entries exist; when
                    // there are no goods, an empty image string is sent.
                    if (items_info != null && items_info.size() > 0) {
                        LogisticsPack.GoodsInfo goodsInfo = items_info.get(0);
                        if (goodsInfo != null) {
                            startActivity(LookLogisticsActivity.newIntentWithGoods(LogisticsPackActivity.this, shipping_info.getData(), shipping_info.getTrailUrl(), shipping_info.getCom(), shipping_info.getNu(), 1, goodsInfo.image_url));
                        }
                    } else {
                        startActivity(LookLogisticsActivity.newIntentWithGoods(LogisticsPackActivity.this, shipping_info.getData(), shipping_info.getTrailUrl(), shipping_info.getCom(), shipping_info.getNu(), 1, ""));
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        orderId = getIntent().getIntExtra("orderId", 0);
        txtTitle.setText("查看详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 0));
        adapter = new LogisticsPackAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView, including refreshLayout used by the callbacks, stay null
        // until this call binds them.
        ButterKnife.bind(this);
    }

    /**
     * Both this method and onError call refreshLayout.finishRefresh() first, on success and failure alike. A
     * failed response keeps the list that was already shown.
     */
    @Override
    public void onLogisticsLoaded(BaseResponse<List<LogisticsPack>> response) {
        refreshLayout.finishRefresh();
        if (response.isSuccess()) {
            adapter.setNewData(response.getData());
        }
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }
}
