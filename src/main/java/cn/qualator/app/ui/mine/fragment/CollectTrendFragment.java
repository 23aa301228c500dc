/*
 * Shows the user's collected trends in a two-column staggered grid with paging, praise toggling,
 * multi-select and batch delete. The presenter fetches pages of 20 through showTrendDetail. Page 1
 * replaces the grid and resets the selection, and later pages append. A praise tap remembers its
 * trend in praisedTrend and flips that trend's flag locally once the server accepts it.
 * setEditMode shows or hides the select controls, and a confirmed delete or a matching bus event
 * reloads page 1.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import cn.qualator.app.ui.mine.presenter.TrendPresenter3;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.view.TrendDetailView;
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

public class CollectTrendFragment extends BaseFragment<TrendPresenter3> implements TrendDetailView {
    private TrendAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * 1-based page last requested; it is raised before a load-more fetch and lowered again when
     * that load fails.
     */
    private int pageIndex = 1;

    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * allSelected mirrors the select-all icon, and selectedCount is maintained by the tap handlers
     * rather than recounted from the rows.
     */
    private boolean allSelected = false;
    private int selectedCount;
    private List<Integer> selectedIds;
    /**
     * Created once and reused; its title and listeners are reset on each show, so the confirm
     * button reads the latest selectedIds.
     */
    private CustomRoundDialog confirmDialog;

    private void showDeleteDialog() {
        if (confirmDialog == null) confirmDialog = new CustomRoundDialog(getActivity(), 2);
        confirmDialog.setTitleText("确定要删除吗？");
        confirmDialog.setTitleGravity(Gravity.LEFT);
        confirmDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected trend ids go in the third argument slot; the result returns through
                // showTrendResult.
                presenter.submitContentState(2, 2, selectedIds, null, null, null, null, null);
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

    /**
     * Builds the id list from each trend's select flag rather than from selectedCount, clearing
     * the previous list first.
     */
    private void collectSelectedIds() {
        List<Trend> list = adapter.getData();
        if (selectedIds == null) selectedIds = new ArrayList<>();
        selectedIds.clear();
        if (list != null && list.size() > 0) {
            for (Trend bean : list) {
                if (bean.isSelect()) selectedIds.add(bean.getId());
            }
        }
    }

    /**
     * Deselects every row and redraws. The count is zeroed only when rows exist, but the label is
     * refreshed regardless.
     */
    private void clearSelection() {
        if (null != adapter) {
            List<Trend> list = adapter.getData();
            if (list != null && list.size() > 0) {
                selectedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    Trend trend = list.get(i);
                    trend.setSelect(false);
                    list.set(i, trend);
                }
                adapter.setNewData(list);
            }
            txtNum.setText("已选择" + selectedCount + "条动态");
        }
    }

    /**
     * Selects and counts every loaded row, so 40 loaded trends give a label count of 40.
     */
    private void selectAll() {
        List<Trend> list = adapter.getData();
        if (list != null && list.size() > 0) {
            selectedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                Trend trend = list.get(i);
                selectedCount++;
                trend.setSelect(true);
                list.set(i, trend);
            }
            adapter.setNewData(list);
        }
        txtNum.setText("已选择" + selectedCount + "条动态");
    }

    @Override
    public void initViews(View layout) {
        super.initViews(layout);
        // This registration pairs with unregister in onDestroy and is what lets
        // onRefreshTrendListEven receive events.
        register(this);
        // Uses two columns, matching the spanCount of 2 passed to the item decoration below.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));

        int left = 5;
        int right = 5;
        int top = 0;
        int bottom = 10;
        int groupSpace = 12;
        int spanCount = 2;

        // The spacing values are passed in the order the decoration takes them: left, right, top,
        // bottom, group space, then span count.
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), left, right, top, bottom, groupSpace, spanCount));
        adapter = new TrendAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first load requests page 1 at the page size of 20 that every fetch here uses.
        presenter.fetchTrends(pageIndex, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_trend;
    }

    @Override
    protected TrendPresenter3 createPresenter() {
        return new TrendPresenter3(this);
    }

    // trend whose praise state is being toggled
    private Trend praisedTrend;

    @Override
    public void showTrendDetail(BaseResponse<List<Trend>> response) {
        // The indicator that finishes follows the page: a refresh for page 1 and load-more for any
        // higher page.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            // Page 1 replaces the list and resets the selection counters; later pages append and
            // drop the select-all state when they bring new rows.
            if (pageIndex == 1) {
                List<Trend> list = response.getData();
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
                selectedCount = 0;
                allSelected = false;
                imgSelectAll.setSelected(false);
                txtNum.setText("已选择" + selectedCount + "条动态");
            } else {
                List<Trend> more = response.getData();
                adapter.addData(more);
                // New rows arrive unselected. Example: with 20 rows all selected and 20 more
                // appended, select-all turns off while selectedCount stays 20 of 40.
                if (allSelected && more != null && more.size() > 0) {
                    allSelected = false;
                    imgSelectAll.setSelected(false);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showTrendAction(BaseResponse response) {
        // The praise flag is flipped locally on the tapped trend without refetching.
        if (response.isSuccess()) {
            // Only the most recent praise tap is remembered, so a second tap before this reply
            // arrives replaces praisedTrend.
            Trend trend = praisedTrend;
            if (trend == null) {
                return;
            }
            trend.setPraised(!trend.isPraised());
            // The trend is looked up by position again, and if a reload has since replaced the
            // list it may no longer be found, in which case no row is redrawn.
            int position = adapter.getData().indexOf(trend);
            if (position >= 0) {
                adapter.notifyItemChanged(position, trend);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showTrendResult(BaseResponse response) {
        if (response.isSuccess()) {
            // After a successful delete, page 1 is reloaded, which also clears the selection
            // counters.
            pageIndex = 1;
            presenter.fetchTrends(pageIndex, 20);
        } else AppUtils.showToast(response.getMsg());
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                presenter.fetchTrends(pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after page 2 has loaded, pageIndex becomes 3 before the fetch.
                pageIndex++;
                presenter.fetchTrends(pageIndex, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select:
                        Trend item = CollectTrendFragment.this.adapter.getItem(position);
                        // Unticking always drops select-all, and ticking raises select-all only
                        // once the count reaches the adapter's item count.
                        if (item.isSelect()) {
                            selectedCount--;
                            item.setSelect(false);
                            allSelected = false;
                        } else {
                            selectedCount++;
                            // Example: with 6 rows and 5 selected, selecting the sixth makes the
                            // count 6, which equals the item count, so allSelected becomes true.
                            if (selectedCount == CollectTrendFragment.this.adapter.getItemCount())
                                allSelected = true;
                            item.setSelect(true);
                        }
                        CollectTrendFragment.this.adapter.notifyItemChanged(position, item);
                        txtNum.setText("已选择" + selectedCount + "条动态");
                        imgSelectAll.setSelected(allSelected);
                        break;
                    case R.id.img_praised:
                        // Logged-out users are sent to login and no request is made.
                        if (UserManager.isLogin()) {
                            Trend trend = CollectTrendFragment.this.adapter.getItem(position);
                            if (trend != null) {
                                praisedTrend = trend;
                                // The second argument is 2 when the trend is already praised and 1
                                // when it is not, so the request follows the row's current state.
                                presenter.submitContentCounts(1, trend.isPraised() ? 2 : 1, trend.getId(), 0, 0, 0, 0, 0);
                            }
                        } else {
                            startActivity(LoginActivity.newIntent(getActivity()));
                        }
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The value 4 sent with the trend id is the same value onRefreshTrendListEven
                // matches on jumpType.
                startActivity(TrendDetailsActivity.buildIntent(getActivity(), CollectTrendFragment.this.adapter.getItem(position).getId(), 4));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTrendListEven(RefreshTrendEven even) {
        // Only events whose jumpType is 4 reload this list from page 1; other values are ignored.
        if (even.jumpType == 4) {
            pageIndex = 1;
            presenter.fetchTrends(pageIndex, 20);
        }
    }

    /**
     * Does nothing until the fragment is attached, because the bound views may not exist yet.
     */
    public void setEditMode(boolean isEdit) {
        if (isAdded()) {
            if (adapter != null) adapter.setSelectMode(isEdit);
            allSelected = false;
            if (imgSelectAll != null) imgSelectAll.setSelected(allSelected);
            llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // Leaving or entering edit mode always starts with no rows selected.
            clearSelection();
        }
    }

    @OnClick({R.id.txt_delete, R.id.img_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_delete:
                collectSelectedIds();
                if (selectedIds != null && selectedIds.size() > 0) {
                    showDeleteDialog();
                } else {
                    AppUtils.showToast("请选择动态");
                }
                break;
            case R.id.img_select_all:
                // The icon acts as a toggle, choosing between clearing and selecting every loaded
                // row.
                if (allSelected) {
                    allSelected = false;
                    clearSelection();
                } else {
                    allSelected = true;
                    selectAll();
                }
                imgSelectAll.setSelected(allSelected);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription made in initViews so no further events reach this fragment.
        unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onError() {
        // Only a failed load-more rolls the page back, so a failed page 2 leaves pageIndex at 1.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }
}
