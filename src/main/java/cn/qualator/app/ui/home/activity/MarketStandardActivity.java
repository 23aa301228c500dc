/*
 * Shows a searchable vertical list with pull-to-refresh and load-more, filled at start with four
 * empty entries. No presenter is created, and the refresh and load-more handlers end their
 * animations at once without loading anything.
 */
package cn.qualator.app.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.MarketStandardAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MarketStandardActivity extends BaseActivity {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MarketStandardAdapter adapter;

    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_standard;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 0));
        adapter = new MarketStandardAdapter(this);
        recyclerView.setAdapter(adapter);

        // Four empty strings give the adapter four items, so four rows are shown.
        List<String> strings = new ArrayList<>();
        strings.add("");
        strings.add("");
        strings.add("");
        strings.add("");
        adapter.setNewData(strings);
    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, so this screen has none to call.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and both click targets after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
