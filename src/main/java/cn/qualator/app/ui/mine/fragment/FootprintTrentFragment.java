/*
 * Shows the user's viewed-trend footprints as a two-column staggered list grouped under date
 * headers, with paging, multi-select delete, and opening a trend or its video. Each server page
 * arrives in onListResult and is flattened by fillFootprintList into header and entry rows. Those
 * rows are mirrored in footprintList, which the click handlers index by adapter position, so it
 * must stay in the same order as the adapter's rows. Checked entries are gathered by the delete
 * button, confirmed in a dialog and sent to the presenter, and onDeleteResult then reloads page 1.
 * pageIndex is shared by every load and is rolled back when a later page fails.
 */
package cn.qualator.app.ui.mine.fragment;

import app.util.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.FootprintNew;
import cn.qualator.app.model.bean.FootprintNewList;
import cn.qualator.app.model.bean.TrendInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.mine.adapter.FootprintTrendAdapter;
import cn.qualator.app.ui.mvp.presenter.FootprintPresenter;
import cn.qualator.app.ui.mvp.view.FootprintView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FootprintTrentFragment extends BaseFragment<FootprintPresenter> implements FootprintView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_delete)
    RelativeLayout llDelete;


    @BindView(R.id.txt_delete)
    RoundTextView txtDelete;

    private FootprintTrendAdapter adapter;

    private FootprintNew currentItem;

    /**
     * One-based page of the last request. Load-more raises it before asking, and onError or a
     * failed result lowers it again, so a retry asks for the same page.
     */
    private int pageIndex=1;

    /**
     * Every row currently shown, headers included, in adapter order. Click positions index
     * straight into it.
     */
    private List<FootprintNew> footprintList=new ArrayList<>();
    /**
     * Rows built from the latest response by fillFootprintList, which clears it first on each
     * call. onListResult copies them into footprintList.
     */
    private List<FootprintNew> pendingList=new ArrayList<>();

    /**
     * Footmark ids sent with the delete request. onClick rebuilds it and deleteAll empties it.
     */
    private List<Integer> selectedIds=new ArrayList<>();

    /**
     * Count of checked rows shown on the delete button. It is reset to 0 whenever page 1 replaces
     * the rows, as after a successful delete.
     */
    private int selectedCount;

    /**
     * Kept so that the adapter created in initViews starts in any mode already set by setEditMode.
     */
    private boolean editMode;

    private CustomRoundDialog deleteDialog;

    @Override
    protected FootprintPresenter createPresenter() {
        return new FootprintPresenter(this);
    }

    /**
     * Shows or hides the delete bar. The adapter is null until initViews runs, so the mode is
     * forwarded only once it exists.
     */
    public void setEditMode(boolean edit){
        editMode=edit;
        // llDelete is a bound view, so this may only be called once the layout has been bound.
        if(editMode){
            llDelete.setVisibility(View.VISIBLE);
        }else{
            llDelete.setVisibility(View.GONE);
        }
        if (adapter != null) adapter.setEditMode(editMode);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both callbacks request 5 rows with the constant 3. Refresh restarts at page 1 and
        // load-more asks for the next page; onListResult then decides from pageIndex whether rows
        // are replaced or appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.loadFootprints(3, pageIndex,5);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadFootprints(3, pageIndex,5);
            }
        });

        // adapter is only assigned in initViews, so initViews must have run before this listener
        // is attached.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId=view.getId();
                if(viewId==R.id.img_select){
                    // A tap flips the row's check flag and moves selectedCount by one. The partial
                    // notify, with the row as payload, redraws just that cell, and the label shows
                    // the new count; for example, two checked rows give 删除已选2.
                    currentItem=footprintList.get(position);
                    if(currentItem.isCheck()){
                        currentItem.setCheck(false);
                        selectedCount--;
                    }else{
                        currentItem.setCheck(true);
                        selectedCount++;
                    }
                    FootprintTrentFragment.this.adapter.notifyItemChanged(position,currentItem);
                    txtDelete.setText("删除已选" + selectedCount);
                }else if(viewId==R.id.ll_view){
                    // Taps in quick succession are dropped. A video entry first asks the presenter
                    // for its trend, and onTrendResult opens the player; any other entry opens the
                    // trend details screen with its object id and 2.
                    if (AppUtils.isNotFastClick()) {
                        currentItem=footprintList.get(position);
                        if(currentItem!=null){
                            if(currentItem.isVideoed()){
                                presenter.loadVideoTrend(currentItem.getObjectId());
                            }else{
                                startActivity(TrendDetailsActivity.buildIntent(getActivity(), currentItem.getObjectId(), 2));
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(getActivity(),2,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getActivity(), 5, 5, 0,10,0,2));

        // The current editMode is passed in, so a setEditMode call made before this point still
        // applies. Stable ids are turned on before the adapter is attached.
        adapter = new FootprintTrendAdapter(getActivity(),editMode);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        imgEmpty.setImageResource(R.drawable.icon_footprint_empty);
    }

    @Override
    protected void loadData() {
        // The first load uses whatever pageIndex holds, which is 1 for a fresh fragment.
        presenter.loadFootprints(3, pageIndex,5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_footprint_trend;
    }

    @Override
    public void onError() {
        // Ends whichever indicator is spinning. A failed later page rolls pageIndex back, so the
        // next load-more requests it again; for example, a failed page 3 returns pageIndex to 2.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
    }

    @Override
    public void onTrendResult(BaseResponse<List<TrendInfo>> res) {
        if (res.isSuccess()) {
            List<TrendInfo> data=res.getData();
            // Opens the player on the first returned trend's dynamic id, or with an empty id when
            // the list is null or empty. A failed response opens nothing.
            startActivity(data!=null && data.size()>0?PlayerActivity.newIntent(getActivity(),String.valueOf(data.get(0).getDynamicId()),0):PlayerActivity.newIntent(getActivity(),"",0));
        }
    }

    @Override
    public void onListResult(BaseResponse<List<FootprintNewList>> res) {
        // The indicator to stop is chosen from pageIndex, which still holds the page just
        // requested.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (res.isSuccess()) {
            List<FootprintNewList> data=res.getData();
            fillFootprintList(data);
            // Page 1 replaces everything and clears the selection, and the adapter gets a new list
            // rather than footprintList itself. Later pages append the same rows to both lists to
            // keep positions aligned, and an empty later page changes nothing.
            if(pageIndex==1){
                footprintList.clear();
                footprintList.addAll(pendingList);
                layoutEmpty.setVisibility(footprintList != null && footprintList.size() > 0 ? View.GONE : View.VISIBLE);
                selectedCount = 0;
                txtDelete.setText("删除已选0");
                adapter.setNewData(new ArrayList<>(footprintList));
            }else{
                if (pendingList != null && pendingList.size() > 0) {
                    footprintList.addAll(pendingList);
                    adapter.addData(pendingList);
                }
            }

        } else if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Turns each date group into one header row of type 1, carrying the date and, when the group
     * has entries, their count. The header is followed by the group's entries retagged as type 0,
     * and every row starts unchecked. Null groups are skipped. For groups of 2 and 3 entries,
     * pendingList ends with 7 rows: header, 2 entries, header, 3 entries. A null or empty response
     * leaves pendingList empty.
     */
    private void fillFootprintList(List<FootprintNewList> data){
        pendingList.clear();
        if(data!=null && data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                FootprintNewList dataItem=data.get(i);
                if(dataItem == null) {
                    continue;
                }

                FootprintNew item=new FootprintNew(1,dataItem.getFootDate());
                item.setCheck(false);
                List<FootprintNew> footmarks=dataItem.getUserFootmarks();
                if (footmarks != null && footmarks.size() > 0) {
                    item.setTitleItemCount(footmarks.size());
                }
                pendingList.add(item);

                if (footmarks != null && footmarks.size() > 0) {
                    for (FootprintNew fp : footmarks) {
                        fp.setItemType(0);
                        fp.setCheck(false);
                        pendingList.add(fp);
                    }
                }
            }
        }
    }

    @OnClick(R.id.txt_delete)
    public void onClick() {
        // Only checked type-0 rows add ids, so header rows are never sent. With none checked, a
        // toast asks the user to tick items and no dialog appears.
        if (footprintList == null || footprintList.size() == 0) return;
        selectedIds.clear();
        for (int i = 0; i < footprintList.size(); i++) {
            FootprintNew item = footprintList.get(i);
            if(item.getItemType()==0 && item.isCheck()){ // 选中
                selectedIds.add(item.getFootmarkId());
            }
        }

        if (selectedIds.size() == 0) {
            AppUtils.show("请勾选需要清空的内容");
        } else {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog(){
        // The dialog is built once and reused. Both buttons are set again on every show, and
        // confirm sends the selectedIds that onClick collected just before.
        if(deleteDialog==null) deleteDialog = new CustomRoundDialog(getActivity(), 2);
        deleteDialog.setContentText("确定删除浏览足迹吗？");
        deleteDialog.setContentGravity(3);
        deleteDialog.setConfirmButton("确定", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                presenter.deleteFootprints(3, selectedIds);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("再想想", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onDeleteResult(BaseResponse res) {
        // On success the selection count is zeroed and page 1 is reloaded, and its result rebuilds
        // the list. On failure the server message is shown.
        if (res.isSuccess()) {
            selectedCount = 0;
            txtDelete.setText("删除已选0");
            pageIndex = 1;
            presenter.loadFootprints(3, pageIndex,5);
        } else {
            AppUtils.show(res.getMsg());
        }
    }

    /**
     * Returns early when the fragment is not added or the list is empty. Otherwise it passes an
     * empty selectedIds list to the same delete call, and the outcome arrives in onDeleteResult.
     */
    public void deleteAll(){
        if(!isAdded()) return;
        if (footprintList == null || footprintList.size() == 0) return;
        selectedIds.clear();
        presenter.deleteFootprints(3, selectedIds);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen and drops the reference; showDeleteDialog builds a
        // new one when it is next needed.
        if (deleteDialog!=null) {
            if (deleteDialog.isShowing()) deleteDialog.dismiss();
            deleteDialog = null;
        }
    }
}
