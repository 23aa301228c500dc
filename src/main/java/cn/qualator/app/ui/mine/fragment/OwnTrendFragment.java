/*
 * Shows the user's own trends in a two-column staggered grid, with pull-to-refresh and load-more
 * in pages of 20. Users can toggle praise, open a trend's details, and in manage mode select
 * trends and delete them after confirming. The presenter answers asynchronously through
 * showTrends, showTrendAction, showTrendDelete and onError. The fragment keeps page, selectedCount
 * and allSelected in step with each Trend's select flag. A reload from refresh, a RESULT_OK from
 * details, a matching refresh event or a successful delete sets page to 1, and showTrends then
 * replaces the list and clears the selection counters.
 */
package cn.qualator.app.ui.mine.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.model.event.RefreshTrendEven;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.adapter.TrendAdapter;
import cn.qualator.app.ui.mine.presenter.OwnTrendPresenter;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.view.TrendActionView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OwnTrendFragment extends BaseFragment<OwnTrendPresenter> implements TrendActionView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    private TrendAdapter trendAdapter;

    /**
     * One-based number of the page last requested; showTrends reads it to choose between replacing
     * and appending, and failed load-more calls step it back.
     */
    private int page = 1;

    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    /**
     * True only while every loaded row counts as selected; it is mirrored into imgSelectAll's
     * selected state after each change.
     */
    private boolean allSelected = false;
    private CustomRoundDialog confirmDialog;
    @BindView(R.id.txt_num)
    TextView txtNum;

    /**
     * Trend of the last praise tap. showTrendAction flips it and refreshes its current row.
     */
    private Trend praisedTrend;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Reused list that collectSelectedIds rebuilds before each delete tap; the dialog's delete
     * button sends this same list to the presenter.
     */
    private List<Integer> selectedIds;
    /**
     * Number of rows whose select flag is set, shown in txtNum; a first-page load, select-all or
     * deselect-all resets it to the real count.
     */
    private int selectedCount;
    private ActivityResultLauncher detailsLauncher;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // Paired with unregister in onDestroy.
        register(this);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 12, 2));
        trendAdapter = new TrendAdapter(getContext());
        recyclerView.setAdapter(trendAdapter);
        // The launcher is created once here so item clicks can reuse it; only a RESULT_OK coming
        // back from details reloads the first page.
        detailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Resetting page before the call makes showTrends replace the list rather than
                    // append.
                    page = 1;
                    presenter.loadTrends(page, 20);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.loadTrends(page, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_trend;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadTrends(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; showTrends and onError step it back if
                // this load fails, so a retry asks for the same page.
                page++;
                presenter.loadTrends(page, 20);
            }
        });
        trendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select:
                        // Toggles one row and keeps the counter in step, e.g. with 3 rows and 2
                        // already selected, selecting the third gives a count of 3, which equals
                        // the adapter's item count and sets allSelected.
                        Trend data = trendAdapter.getItem(position);
                        if (data.isSelect()) {
                            selectedCount--;
                            data.setSelect(false);
                            allSelected = false;
                        } else {
                            selectedCount++;
                            if (selectedCount == trendAdapter.getItemCount()) {
                                allSelected = true;
                            }
                            data.setSelect(true);
                        }
                        // Passing the trend as payload redraws only this row.
                        trendAdapter.notifyItemChanged(position, data);
                        txtNum.setText("已选择" + selectedCount + "条动态");
                        imgSelectAll.setSelected(allSelected);
                        break;
                    case R.id.img_praised:
                        if (UserManager.isLoggedIn()) {
                            Trend trend = trendAdapter.getItem(position);
                            if (trend != null) {
                                // Remembered so showTrendAction can flip the right trend when the
                                // async reply arrives; a second praise tap before that reply
                                // replaces it.
                                praisedTrend = trend;
                                // The second argument is 2 for an already praised trend and 1
                                // otherwise.
                                if (trend.isPraised()) {
                                    presenter.updateMomentSettings(1, 2, trend.getId(), 0, 0, 0, 0, 0);
                                } else {
                                    presenter.updateMomentSettings(1, 1, trend.getId(), 0, 0, 0, 0, 0);
                                }
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(OwnTrendFragment.this.getActivity()));
                        }
                        break;
                }
            }
        });
        trendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and 7 go to the details screen; its result returns through
                // detailsLauncher's callback.
                detailsLauncher.launch(TrendDetailsActivity.buildIntent(OwnTrendFragment.this.getActivity(), trendAdapter.getItem(position).getId(), 7));
            }
        });
    }

    @Override
    protected OwnTrendPresenter createPresenter() {
        return new OwnTrendPresenter(this);
    }

    @Override
    public void showTrendAction(BaseResponse response) {
        if (response.isSuccess()) {
            // Null until the first praise tap, in which case there is nothing to update.
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            // The praise flag is flipped locally only after the server accepts; indexOf finds the
            // trend's current row, and a reload that dropped it gives -1 and skips the redraw.
            trend.setPraised(!trend.isPraised());
            int position = trendAdapter.getData().indexOf(trend);
            if (position >= 0) {
                trendAdapter.notifyItemChanged(position, trend);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showTrends(BaseResponse<List<Trend>> response) {
        // The matching spinner is stopped before the success check, so it also stops when the
        // request fails.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            if (page == 1) {
                List<Trend> data = response.getData();
                if (data != null && data.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                trendAdapter.setNewData(data);
                // Fresh data carries its own select flags, so the counter and select-all restart.
                selectedCount = 0;
                allSelected = false;
                imgSelectAll.setSelected(false);
                txtNum.setText("已选择" + selectedCount + "条动态");
            } else {
                List<Trend> more = response.getData();
                trendAdapter.addData(more);
                // Appended rows are not counted in selectedCount, so a select-all that covered the
                // old rows no longer holds.
                if (allSelected && more != null && more.size() > 0) {
                    allSelected = false;
                    imgSelectAll.setSelected(false);
                }
            }
        } else if (page > 1) {
            // For example, a failed request for page 3 returns page to 2, and the next load-more
            // asks for 3 again.
            page--;
        }
    }

    @Override
    public void showTrendDelete(BaseResponse response) {
        if (response.isSuccess()) {
            // Reloading from page 1 also lets showTrends reset the selection counters that pointed
            // at deleted rows.
            page = 1;
            presenter.loadTrends(page, 20);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @OnClick({R.id.txt_delete, R.id.img_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_delete:
                // The ids are built from each trend's select flag, not from selectedCount.
                collectSelectedIds();
                if (selectedIds != null && selectedIds.size() > 0) {
                    showDeleteDialog();
                } else {
                    AppUtils.showToast("请选择动态");
                }
                break;
            case R.id.img_select_all:
                if (allSelected) {
                    allSelected = false;
                    deselectAll();
                } else {
                    allSelected = true;
                    selectAll();
                }
                imgSelectAll.setSelected(allSelected);
                break;
        }
    }

    private void deselectAll() {
        if (trendAdapter == null) {
            return;
        }
        List<Trend> data = trendAdapter.getData();
        if (data != null && data.size() > 0) {
            selectedCount = 0;
            // Flags are changed in place on the adapter's own list, and setNewData then redraws
            // every row.
            for (int i = 0; i < data.size(); i++) {
                Trend trend = data.get(i);
                trend.setSelect(false);
                data.set(i, trend);
            }
            trendAdapter.setNewData(data);
        }
        txtNum.setText("已选择" + selectedCount + "条动态");
    }

    private void selectAll() {
        List<Trend> data = trendAdapter.getData();
        if (data != null && data.size() > 0) {
            // The count restarts at zero and grows once per row, so 12 loaded rows give a count of
            // 12.
            selectedCount = 0;
            for (int i = 0; i < data.size(); i++) {
                Trend trend = data.get(i);
                selectedCount++;
                trend.setSelect(true);
                data.set(i, trend);
            }
            trendAdapter.setNewData(data);
        }
        txtNum.setText("已选择" + selectedCount + "条动态");
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused; its buttons are rebound on every show so delete
        // sends the ids collected just before.
        if (confirmDialog == null) {
            confirmDialog = new CustomRoundDialog(getActivity(), 2);
        }

        confirmDialog.setTitleText("确定要删除吗？");
        confirmDialog.setTitleGravity(Gravity.LEFT);
        confirmDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteTrends(selectedIds);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void collectSelectedIds() {
        List<Trend> data = trendAdapter.getData();
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        selectedIds.clear();
        if (data != null && data.size() > 0) {
            for (Trend trend : data) {
                if (trend.isSelect()) {
                    selectedIds.add(trend.getId());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped so it does not outlive the fragment.
        unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEven even) {
        // Only jumpType 7, the same value passed to the details screen, reloads this list; other
        // events are ignored.
        if (even.jumpType == 7) {
            page = 1;
            presenter.loadTrends(page, 20);
        }
    }

    @Override
    public void onError() {
        // A failed delete also lands here; only a failed load-more steps the page back.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            // isLoading tells a failed load-more apart from other failing calls, such as a delete
            // made while page is above 1, so only a real load-more steps the page back.
            if (refreshLayout.isLoading()) page--;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Called from outside to enter or leave manage mode; the isAdded check skips the call before
     * the fragment is attached and its views are bound.
     */
    public void setManageMode(boolean isCheck) {
        if (!isAdded()) {
            return;
        }
        if (trendAdapter != null) {
            trendAdapter.setSelectMode(isCheck);
        }
        this.allSelected = false;

        if (imgSelectAll != null) {
            imgSelectAll.setSelected(false);
        }
        // The delete bar is shown only in manage mode.
        llDelete.setVisibility(isCheck ? View.VISIBLE : View.GONE);
        // Runs on entry and on exit alike, so every mode change starts with no rows selected and
        // the label reading zero.
        deselectAll();
    }
}
