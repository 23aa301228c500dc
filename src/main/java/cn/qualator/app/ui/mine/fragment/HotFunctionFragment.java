/*
 * Lists activities for one of two tabs, chosen by the "tab" argument. Tab 0 loads activities
 * through loadActivities(0), and any other value loads the user's joined activities. newInstance
 * stores the argument and initViews reads it; loadData and pull-to-refresh then pick the source
 * from it. onHotFunctionResult replaces the whole list and toggles the empty view. There is no
 * paging, and tapping an item that has an H5 URL hands the URL to AdvertClickRouter.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AdvertClickRouter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.HotFunction;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.adapter.CreationActivityAdapter;
import cn.qualator.app.ui.mvp.presenter.HotFunctionPresenter;
import cn.qualator.app.ui.mvp.view.HotFunctionView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HotFunctionFragment extends BaseFragment<HotFunctionPresenter> implements HotFunctionView {
    private CreationActivityAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    /**
     * Stays 0 when the argument or its key is missing, which selects the activity list.
     */
    private int tabType;

    public static HotFunctionFragment newInstance(int tabType) {

        Bundle args = new Bundle();
        args.putInt("tab", tabType);
        HotFunctionFragment fragment = new HotFunctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HotFunctionPresenter createPresenter() {
        return new HotFunctionPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the same source as loadData but leaves the empty-state text as
                // loadData set it.
                if(tabType==0) presenter.loadActivities(0);
                else presenter.loadJoinedActivities();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotFunction item= HotFunctionFragment.this.adapter.getItem(position);
                // Items with a null or empty H5 URL ignore the tap.
                if (!TextUtils.isEmpty(item.getH5SkipUrl())) {
                    AdvertClickRouter.handleUrl(activity,item.getH5SkipUrl());
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if(getArguments()!=null) {
            if(getArguments().containsKey("tab")) {
                tabType=getArguments().getInt("tab");
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(activity,0,0,12,0,16));

        adapter=new CreationActivityAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if(tabType==0) {
            // The empty-state message is set for the tab before the request and is shown only if
            // the result comes back empty.
            txt_content.setText("萌宝，暂无活动\n敬请期待哦！");
            presenter.loadActivities(0);
        }else{
            txt_content.setText("萌宝，您还没有参加活动哦\n快去参加吧~");
            presenter.loadJoinedActivities();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_function;
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onHotFunctionResult(BaseResponse<List<HotFunction>> res) {
        // The refresh indicator is stopped for every reply. A failed reply keeps the old rows and
        // the old empty-view visibility.
        refreshLayout.finishRefresh();
        if (res.isSuccess()) {
            List<HotFunction> data=res.getData();
            adapter.setNewData(data);
            // A null or empty list shows the empty view.
            layoutEmpty.setVisibility(data != null && data.size() >0?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list's countdowns stop with the fragment.
        if (adapter != null) adapter.disposeCountdowns();
    }
}
