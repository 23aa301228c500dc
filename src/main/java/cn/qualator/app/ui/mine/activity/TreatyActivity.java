/*
 * Shows a pull-to-refresh list of protocol entries. initData asks the ProtocolPresenter for page 1
 * with 20 items, and the presenter reports back through showProtocol or onError, both of which end
 * the refresh animation. Tapping an entry opens WebProtocolActivity for that entry's id, and the
 * header offers a back button and a link to the violation record screen. The adapter is created in
 * initView and used by initListener, so initView has to run first.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProtocolInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ProtocolPresenter;
import cn.qualator.app.ui.mine.adapter.TreatyAdapter;
import cn.qualator.app.ui.view.ProtocolView;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TreatyActivity extends BaseActivity<ProtocolPresenter> implements ProtocolView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TreatyAdapter adapter;

    /**
     * Never changed in this class, so the first load and every pull to refresh both request page
     * 1.
     */
    private int page = 1;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TreatyActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treaty;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadProtocol(page, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull re-requests the same page; the spinner is stopped later by showProtocol or
        // onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadProtocol(page, 20);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped row through the adapter field rather than the callback's
                // adapter parameter, which shadows it. It passes 1 and the item's id.
                startActivity(WebProtocolActivity.createIntent(TreatyActivity.this, 1, TreatyActivity.this.adapter.getItem(position).getId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("萌友公约");

        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);

        // Vertical, non-reversed list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        adapter = new TreatyAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected ProtocolPresenter createPresenter() {
        return new ProtocolPresenter(this);
    }

    /**
     * Only these two ids are wired to this handler by TreatyActivity_ViewBinding; any other id
     * falls through both branches and does nothing.
     */
    @OnClick({R.id.img_back, R.id.rl_violation_record})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.rl_violation_record) {
            startActivity(ViolationRecordActivity.newIntent(TreatyActivity.this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are set only from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showProtocol(BaseResponse<List<ProtocolInfo>> result) {
        // Ends the refresh first so the spinner stops even when the response reports failure. On
        // failure the current list is left as it is; on success setNewData replaces it with the
        // returned data.
        refreshLayout.finishRefresh();
        if (result.isSuccess()) {
            List<ProtocolInfo> data = result.getData();
            adapter.setNewData(data);
        }
    }
}
