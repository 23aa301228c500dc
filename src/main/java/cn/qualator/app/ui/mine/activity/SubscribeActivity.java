/*
 * Shows the user's subscribed shops as a paged list with pull-to-refresh and load-more. The page
 * field is shared by the refresh listener, the load callbacks and the error handler. The listeners
 * move page before they ask SubscribePresenter for 20 items. The results handler then reads page
 * to decide whether to replace or append rows and which refresh indicator to stop. A failed
 * load-more steps page back, so the next attempt asks for the same page again, and tapping a row
 * opens that shop.
 */
package cn.qualator.app.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mall.activity.ProductShopActivity;
import cn.qualator.app.ui.mine.adapter.SubscribeAdapter;
import cn.qualator.app.ui.mvp.presenter.SubscribePresenter;
import cn.qualator.app.ui.mvp.view.SubscribeView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SubscribeActivity extends BaseActivity<SubscribePresenter> implements SubscribeView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private SubscribeAdapter adapter;
    /**
     * 1-based page number of the most recent request: 1 means the list is being replaced, and
     * larger values mean rows are appended.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected SubscribePresenter createPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load always asks for page 1 with a page size of 20, the same size that refresh
        // and load-more use.
        presenter.fetchSubscribes(page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging so that onSubscribesLoaded treats the answer as a
                // replacement, not an append.
                page = 1;
                presenter.fetchSubscribes(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is advanced before the request, so a failure has to undo it. For example,
                // page 2 becomes 3, and a failed reply returns it to 2.
                page++;
                presenter.fetchSubscribes(page, 20);
            }
        });

        // Uses the adapter built in initView, so initView has to run before this or adapter is
        // null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the field rather than the callback parameter, because the parameter's
                // raw type does not return a ProductShop.
                ProductShop shop = SubscribeActivity.this.adapter.getItem(position);
                startActivity(ProductShopActivity.getStartIntent(SubscribeActivity.this, shop.getShopId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我的订阅");
        recyclerView.setLayoutManager(new LinearLayoutManager(SubscribeActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(SubscribeActivity.this, 0, 0
                , 0, 8, 8));
        adapter = new SubscribeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSubscribesLoaded(BaseResponse<List<ProductShop>> response) {
        // Page decides which indicator to stop: 1 ends the pull-to-refresh, and anything larger
        // ends load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<ProductShop> list = response.getData();
            // On page 1 the list replaces all rows, and a null or empty list shows the empty
            // layout. On later pages a null or empty list leaves the rows untouched.
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
            } else {
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        } else if (page > 1) {
            // Rolls the page back, for example from 3 to 2, so the next load-more asks for the
            // unloaded page again. Page 1 has nothing to undo.
            page--;
        }
    }

    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Only load-more moved the page forward, so only this branch steps it back.
            page--;
        }
    }
}
