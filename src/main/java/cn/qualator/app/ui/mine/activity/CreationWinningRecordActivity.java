/*
 * Shows the user's prize records in a refreshable list. `initData` and each pull-to-refresh ask
 * the presenter for the whole record list. `onRecordsLoaded` ends the refresh, shows the empty
 * layout when no records came back and replaces the adapter data. Tapping a record routes by prize
 * type: type 1 opens the coupon screen, type 2 opens the address screen with that record's
 * activity id and dynamic id, and other types do nothing. The empty-state button opens the
 * creation function screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorWinningRecord;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CreationWinningRecordAdapter;
import cn.qualator.app.ui.mvp.presenter.CreationWinningRecordPresenter;
import cn.qualator.app.ui.mvp.view.CreationWinningRecordView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 中奖记录
 */
public class CreationWinningRecordActivity extends BaseActivity<CreationWinningRecordPresenter> implements CreationWinningRecordView {

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CreationWinningRecordActivity.class);
        return intent;
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.layout_empty)
    LinearLayout layout_empty;

    private int pageIndex = 1;
    private CreationWinningRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_winning_record;
    }

    @Override
    protected CreationWinningRecordPresenter createPresenter() {
        return new CreationWinningRecordPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getWinningRecords();
    }

    @Override
    public void initListener() {
        // The item-click listener is set on `adapter`, which `initView` creates, so this relies on
        // `initView` having run first.
        super.initListener();
        // onRefresh requests the full list again. onLoadMore does nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getWinningRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped record from the adapter's current data; its prize type chooses
                // the target screen.
                CreatorWinningRecord record = CreationWinningRecordActivity.this.adapter.getItem(position);
                if (record.getPrizeType()==1){
                    startActivity(CouponActivity.createCouponIntent(CreationWinningRecordActivity.this));
                }else if (record.getPrizeType()==2){
                    // Passes the record's activity id and dynamic id, which the address screen
                    // later submits together with the chosen address.
                    startActivity(CreationWinningAddressActivity.newIntent(CreationWinningRecordActivity.this,CreationWinningRecordActivity.this.adapter.getItem(position).getActivityId(),record.getDynamicId()));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txt_title.setText("中奖记录");
        // Uses a vertical, non-reversed list; the decoration adds the spacing between record
        // cards.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 12));
        adapter = new CreationWinningRecordAdapter(this);
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.img_back, R.id.btn_empty})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }else if (id==R.id.btn_empty){
            // Runs only when the empty layout, which holds this button, is visible.
            startActivity(CreationFunctionActivity.createIntent(this,0));
        }
    }

    @Override
    public void onError() {
        // Both the error path and the load path call refreshLayout.finishRefresh() first.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRecordsLoaded(BaseResponse<List<CreatorWinningRecord>> response) {
        refreshLayout.finishRefresh();
        // A failed response leaves the previous list and empty state as they were.
        if (response.isSuccess()){
            List<CreatorWinningRecord> records = response.getData();
            // A null or empty list shows the empty layout; for example, three records hide it.
            layout_empty.setVisibility(records!=null && records.size()>0?View.GONE:View.VISIBLE);
            // Replaces the whole list, so a refresh never appends duplicates.
            adapter.setNewData(records);
        }
    }
}
