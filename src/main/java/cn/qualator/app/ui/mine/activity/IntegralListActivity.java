/*
 * Shows the user's point total passed in by createIntent, plus a paged list of point records
 * loaded through IntegralPresenter at 20 records per page. pageNum is the shared state: refresh
 * sets it to 1 and load-more increments it. onIntegralList and onError read pageNum to decide
 * whether to replace or append data and which SmartRefreshLayout animation to finish. initData
 * fetches page 1, and failures on later pages roll pageNum back.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.IntegralPresenter;
import cn.qualator.app.ui.mine.adapter.IntegralListAdapter;
import cn.qualator.app.ui.view.IntegralCallback;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 积分明细页面
 */
public class IntegralListActivity extends BaseActivity<IntegralPresenter> implements IntegralCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_points)
    TextView txtPoints;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The most recently requested page, starting at 1. Replies are interpreted against its current
     * value, not against the page they actually answer.
     */
    private int points;
    private int pageNum = 1;
    private IntegralListAdapter adapter;

    public static Intent createIntent(Context context, int points) {
        Intent intent = new Intent(context, IntegralListActivity.class);
        intent.putExtra("points", points);
        return intent;
    }

    @Override
    public void onIntegralList(BaseResponse<List<IntegralList>> result) {
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        if (result.isSuccess()) {
            // Page 1 replaces the adapter data and decides whether the empty view shows; later
            // pages only append and never touch the empty view.
            if (pageNum == 1) {
                List<IntegralList> data = result.getData();
                if (data != null && data.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(data);
            } else if (result.getData() != null) {
                adapter.addData(result.getData());
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Requests page 1, because pageNum starts at 1.
        presenter.loadIntegralList(pageNum, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadIntegralList(pageNum, 20);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadIntegralList(pageNum, 20);
            }
        });
    }

    @Override
    public void onError() {
        // Same finish logic as the reply path, except a later page is always rolled back here
        // since no data arrived.
        if (pageNum == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("积分明细");
        // Defaults to 0 when the extra is missing.
        points = getIntent().getIntExtra("points", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0,0,0,0,0));
        adapter = new IntegralListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Appending an empty string passes text rather than the int, because setText(int) would
        // look the number up as a string resource id.
        txtPoints.setText(points+"");
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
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
}
