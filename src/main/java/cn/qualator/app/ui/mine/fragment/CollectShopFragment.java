/*
 * Shows the user's collected shops as a paged list with pull-to-refresh, multi-select and batch
 * delete. The presenter fetches pages of 20 and returns them through showCollectShops. Page 1
 * replaces the adapter data and later pages append to it. Selection lives in each row's check
 * flag, alongside the selectedCount and allSelected counters that the tap handlers keep in step.
 * The delete button gathers the ticked ids and confirms them in a dialog. It then submits them,
 * and a successful result reloads page 1, which clears every selection.
 */
package cn.qualator.app.ui.mine.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.CollectShop;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.presenter.CollectShopPresenter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.mine.adapter.CollectShopAdapter;
import cn.qualator.app.ui.view.CollectShopView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectShopFragment extends BaseFragment<CollectShopPresenter> implements CollectShopView {
    private CollectShopAdapter shopAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * 1-based page last requested; load-more raises it before fetching and a failed load lowers it
     * again so the same page is asked for next time.
     */
    private int pageIndex = 1;

    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * allSelected mirrors the select-all icon, while selectedCount is kept by the row and
     * select-all handlers rather than recounted from the data.
     */
    private boolean allSelected = false;
    private int selectedCount;
    /**
     * Rebuilt from the rows' check flags on every delete tap, and read by the dialog's confirm
     * button when it is pressed.
     */
    private List<Integer> selectedIds;
    /**
     * Created once and reused; its title and both button listeners are set again on every show, so
     * each confirm sees the current selectedIds field.
     */
    private CustomRoundDialog confirmDialog;

    private void showDeleteDialog() {
        if (confirmDialog == null) confirmDialog = new CustomRoundDialog(getActivity(), 2);
        confirmDialog.setTitleText("确定要删除吗？");
        confirmDialog.setTitleGravity(Gravity.LEFT);
        confirmDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticked shop ids go in the last argument slot; the outcome comes back through
                // showCollectResult.
                presenter.submitContentState(2, 2, null, null, null, null, null, selectedIds);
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
     * Reads the check flags on the adapter rows rather than selectedCount, so the ids sent match
     * what is ticked even if the counter has drifted.
     */
    private void collectSelectedIds() {
        List<CollectShop> list = shopAdapter.getData();
        if (selectedIds == null) selectedIds = new ArrayList<>();
        selectedIds.clear();
        if (list != null && list.size() > 0) {
            for (CollectShop bean : list) {
                if (bean.isCheck()) selectedIds.add(bean.getId());
            }
        }
    }

    /**
     * Unticks every row and redraws it. The count is zeroed only when the list has rows, but the
     * label is refreshed either way.
     */
    private void clearSelection() {
        if (null != shopAdapter) {
            List<CollectShop> list = shopAdapter.getData();
            if (list != null && list.size() > 0) {
                selectedCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    CollectShop collectShop = list.get(i);
                    collectShop.setCheck(false);
                    list.set(i, collectShop);
                }
                // Passing the adapter's own list back to setNewData is what redraws every row with
                // its cleared flag.
                shopAdapter.setNewData(list);
            }
            txtNum.setText("已选择" + selectedCount + "家店铺");
        }
    }

    /**
     * Ticks every loaded row and counts them one by one, so 20 loaded rows give a label count of
     * 20.
     */
    private void selectAll() {
        List<CollectShop> list = shopAdapter.getData();
        if (list != null && list.size() > 0) {
            selectedCount = 0;
            for (int i = 0; i < list.size(); i++) {
                CollectShop collectShop = list.get(i);
                selectedCount++;
                collectShop.setCheck(true);
                list.set(i, collectShop);
            }
            shopAdapter.setNewData(list);
        }
        txtNum.setText("已选择" + selectedCount + "家店铺");
    }

    @Override
    public void initViews(View layout) {
        super.initViews(layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 0, 0, 0, 0, 0));
        shopAdapter = new CollectShopAdapter(getContext());
        // Stable ids let the RecyclerView keep row identity across the full redraws done by
        // setNewData.
        shopAdapter.setHasStableIds(true);
        recyclerView.setAdapter(shopAdapter);
    }

    @Override
    protected CollectShopPresenter createPresenter() {
        return new CollectShopPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void loadData() {
        // The first load asks for page 1 with a page size of 20, the same size used by refresh and
        // load-more.
        presenter.fetchCollectShops(pageIndex, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1, which replaces the list in
                // showCollectShops.
                pageIndex = 1;
                presenter.fetchCollectShops(pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, pageIndex goes to 3 before the request
                // is made.
                pageIndex++;
                presenter.fetchCollectShops(pageIndex, 20);
            }
        });

        shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_check:
                        CollectShop item = shopAdapter.getItem(position);
                        // Toggles this row and adjusts the counter by one. Unticking any row drops
                        // select-all, and ticking the last unticked one sets it.
                        if (item.isCheck()) {
                            selectedCount--;
                            item.setCheck(false);
                            allSelected = false;
                        } else {
                            selectedCount++;
                            // Example: with 5 rows and 4 already ticked, ticking the fifth makes
                            // selectedCount 5, which equals the item count, so the select-all icon
                            // turns on.
                            if (selectedCount == shopAdapter.getItemCount()) allSelected = true;
                            item.setCheck(true);
                        }
                        // Passing the item as payload redraws only this row.
                        shopAdapter.notifyItemChanged(position, item);
                        txtNum.setText("已选择" + selectedCount + "家店铺");
                        imgSelectAll.setSelected(allSelected);
                        break;
                }
            }
        });

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectShop item = shopAdapter.getItem(position);
                if (item != null) {
                    Intent intent = null;
                    // The destination depends on certification type. Type 1 opens the
                    // personal-merchant page, and type 99 opens the user page. Type 2 opens the
                    // merchant home only when merchant info with a positive id is present, and the
                    // user page otherwise.
                    if (item.getCertification_type() == 1) {
                        intent = PersonalMerchantActivity.createIntent(getActivity(), item.getId());
                    } else if (item.getCertification_type() == 2) {
                        MerchantInfo info = item.getMerchant_info();
                        if (info == null || info.getId() <= 0) {
                            intent = UserInfoActivity.newIntent(getActivity(), item.getId());
                        } else {//商户
                            intent = MerchantHomeActivity.createIntent(getActivity(), item.getId());
                        }
                    } else if (item.getCertification_type() == 99) {
                        intent = UserInfoActivity.newIntent(getActivity(), item.getId());
                    }
                    // Any other certification type leaves intent null, so the tap does nothing.
                    if (intent != null) startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showCollectShops(BaseResponse<List<CollectShop>> response) {
        // The indicator that finishes is chosen by page: page 1 came from a refresh or the first
        // load, and higher pages came from load-more.
        if (pageIndex == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            // Example: a failed fetch of page 3 sets pageIndex back to 2, so the next load-more
            // requests page 3 again.
            if (!response.isSuccess()) pageIndex--;
        }
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                List<CollectShop> list = response.getData();
                // Page 1 replaces the list, so the old ticks are gone and the counters reset with
                // it. Later pages append and drop the select-all state when they bring new rows.
                if (pageIndex == 1) {
                    if (list != null && list.size() > 0) {
                        layoutEmpty.setVisibility(View.GONE);
                    } else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                    shopAdapter.setNewData(list);

                    selectedCount = 0;
                    allSelected = false;
                    imgSelectAll.setSelected(false);
                    txtNum.setText("已选择" + selectedCount + "家店铺");
                } else {
                    shopAdapter.addData(list);
                    // Appended rows arrive unticked. Example: with 20 rows all ticked and 5 more
                    // appended, select-all turns off while selectedCount stays 20 of 25.
                    if (allSelected && list != null && list.size() > 0) {
                        allSelected = false;
                        imgSelectAll.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void showCollectResult(BaseResponse response) {
        if (response.isSuccess()) {
            // After a successful delete, page 1 is reloaded, and that reload resets the counters
            // and the label.
            pageIndex = 1;
            presenter.fetchCollectShops(pageIndex, 20);
        } else AppUtils.showToast(response.getMsg());
    }

    @OnClick({R.id.txt_delete, R.id.img_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_delete:
                // The ids are gathered before deciding whether to confirm, so an empty selection
                // only shows a toast and sends no request.
                collectSelectedIds();
                if (selectedIds != null && selectedIds.size() > 0) {
                    showDeleteDialog();
                } else {
                    AppUtils.showToast("请选择店铺");
                }
                break;
            case R.id.img_select_all:
                // The icon acts as a toggle, using allSelected to choose between clearing and
                // ticking every loaded row.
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
        // The dialog is dismissed and dropped so that it does not outlive the fragment's activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void onError() {
        // Mirrors the rollback in showCollectShops: only a failed load-more lowers the page, so a
        // failed page 4 leaves pageIndex at 3.
        if (pageIndex == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
            pageIndex--;
        }
    }
}
