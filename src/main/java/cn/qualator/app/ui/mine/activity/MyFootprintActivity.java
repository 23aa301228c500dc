/*
 * Shows the user's browsing footprints as a two-column staggered grid grouped by date, with
 * paging, multi-select and deletion. The presenter delivers each page to showFootprints, which
 * flattens it through buildFootprints into title entries (item type 1) followed by their item
 * entries (type 0). It then either replaces or appends to the footprints list the adapter
 * displays. In edit mode, taps on item checkboxes, title checkboxes or select-all update the check
 * flags in that list and the shared selectedCount, selectAll and totalCount fields. Delete
 * collects the checked item ids for the presenter, whose successful result triggers a reload from
 * page 1.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Footprint;
import cn.qualator.app.model.bean.FootprintList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.presenter.FootprintPresenter;
import cn.qualator.app.ui.mine.adapter.FootprintAdapter;
import cn.qualator.app.ui.view.FootprintView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * My footprint activity.
 */
public class MyFootprintActivity extends BaseActivity<FootprintPresenter> implements FootprintView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.txt_num)
    TextView txtAllNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Toggled by the right title button; passed to the adapter and decides whether the delete bar
     * is shown.
     */
    private boolean editMode;
    private FootprintAdapter footprintAdapter;
    /**
     * 1-based page last requested; every request here uses page size 5. It is decremented in
     * onError and on an unsuccessful later page, so the next load-more asks for the same page
     * again.
     */
    private int pageNum = 1;
    /**
     * Number of item entries (type 0) loaded. It is reset to 0 when page 1 arrives and increased
     * by buildFootprints, so it counts across appended pages; it is compared with selectedCount to
     * decide selectAll.
     */
    private int totalCount;
    /**
     * Count of checked item entries; title entries are never counted. The click handlers and
     * setDateChecked adjust it step by step, while checkAll and clearAllChecks recompute it.
     */
    private int selectedCount;
    /**
     * Flattened entries of all loaded pages; the same list instance is handed to the adapter
     * through setNewData, so check flags set here are what gets drawn.
     */
    private List<Footprint> footprints = new ArrayList<>();
    /**
     * Scratch list holding only the most recent page, cleared and rebuilt by each buildFootprints
     * call.
     */
    private List<Footprint> pageFootprints = new ArrayList<>();
    /**
     * Ids of checked items, refilled by collectSelectedIds just before a delete request.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private boolean selectAll = false;

    /**
     * Give you an intent to open the page.
     *
     * @param context context
     * @return intent intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyFootprintActivity.class);
    }

    /**
     * Refresh the selected status of the title item of a date
     *
     * @param date    date
     */
    private void refreshDateCheck(String date) {
        // Scans every entry with the given date, remembering the title's index and counting
        // checked items. The title is marked checked only when that count equals its
        // titleItemCount. Example: a title with count 3 and two checked items stays unchecked;
        // checking the third gives 3 == 3 and checks it. If no title carries that date, only the
        // adapter refresh below happens.
        if (null != footprints && footprints.size() > 0) {
            int checkNum = 0;
            int titlePosition = -1;
            for (int i = 0; i < footprints.size(); i++) {
                Footprint footprint = footprints.get(i);
                if (date.equals(footprint.getDate())) {
                    if (footprint.getItemType() == 1) {
                        titlePosition = i;
                    }
                    if (footprint.getItemType() == 0) {
                        if (footprint.isCheck()) {
                            checkNum++;
                        }
                    }
                }
            }

            if (titlePosition >= 0) {
                Footprint footprint = footprints.get(titlePosition);
                if (footprint.getTitleItemCount() == checkNum) {
                    footprint.setCheck(true);
                } else {
                    footprint.setCheck(false);
                }
                footprints.set(titlePosition, footprint);
            }
        }

        // Resets the adapter with the same list so the title's new check state is redrawn.
        footprintAdapter.setNewData(footprints);
    }

    /**
     * Clear all selections
     */
    private void clearAllChecks() {
        if (null != footprints && footprints.size() > 0) {
            // Resets the counter and unchecks title and item entries alike.
            selectedCount = 0;
            for (int i = 0; i < footprints.size(); i++) {
                Footprint footprint = footprints.get(i);
                footprint.setCheck(false);
                footprints.set(i, footprint);
            }

            footprintAdapter.setNewData(footprints);
        }

        // Runs even for an empty list, where selectedCount is left as it was.
        txtAllNum.setText("已选择" + selectedCount + "件商品");
    }

    /**
     * Flattens the footprint lists of a page into title and item entries.
     *
     * @param footprintLists the footprint lists
     */
    private void buildFootprints(List<FootprintList> footprintLists) {
        // Only the latest page is kept here; merging it into footprints is done by showFootprints.
        pageFootprints.clear();
        if (footprintLists != null && footprintLists.size() > 0) {
            for (int i = 0; i < footprintLists.size(); i++) {
                FootprintList footprintList = footprintLists.get(i);
                if (null != footprintList) {
                    // Each date becomes a title entry of type 1 placed before its items.
                    // titleItemCount is set only when the date has at least one item, and
                    // refreshDateCheck compares checked items against it.
                    Footprint footprint = new Footprint(1, footprintList.getDate());
                    footprint.setCheck(false);

                    List<Footprint> footprintGoods = footprintList.getFootprint_list();
                    if (null != footprintGoods && footprintGoods.size() > 0) {
                        footprint.setTitleItemCount(footprintGoods.size());
                    }

                    pageFootprints.add(footprint);
                    // Items are tagged type 0, unchecked and stamped with their group's date so
                    // date-based scans can match them to their title. Example: a page with date A
                    // (2 items) and date B (1 item) yields [A-title, a1, a2, B-title, b1] and adds
                    // 3 to totalCount.
                    if (null != footprintGoods) for (Footprint f : footprintGoods) {
                        f.setItemType(0);
                        f.setCheck(false);
                        f.setDate(footprintList.getDate());
                        pageFootprints.add(f);

                        totalCount++;
                    }
                }
            }
        }
    }

    /**
     * Check all.
     */
    private void checkAll() {
        if (null != footprints && footprints.size() > 0) {
            // Recounts from zero, counting only type 0 entries while checking titles too, so
            // selectedCount ends equal to the number of loaded items.
            selectedCount = 0;
            for (int i = 0; i < footprints.size(); i++) {
                Footprint footprint = footprints.get(i);
                if (footprint.getItemType() == 0) {
                    selectedCount++;
                }
                footprint.setCheck(true);
                footprints.set(i, footprint);
            }

            footprintAdapter.setNewData(footprints);
        }

        txtAllNum.setText("已选择" + selectedCount + "件商品");
    }

    /**
     * Set date checked.
     *
     * @param checked whether to select
     * @param date    date
     */
    private void setDateChecked(boolean checked, String date) {
        // Sets every entry with the date, title included, to the requested state. selectedCount
        // moves only for items whose state actually changes. Example: in a group of 3 items with 1
        // checked, checking the group adds 2 and unchecking it subtracts 1.
        if (null != footprints && footprints.size() > 0) {
            for (int i = 0; i < footprints.size(); i++) {
                Footprint footprint = footprints.get(i);
                if (date.equals(footprint.getDate())) {
                    if (footprint.getItemType() == 0) {
                        boolean tempChecked = footprint.isCheck();
                        if (checked) {
                            if (!tempChecked) {
                                selectedCount++;
                            }
                        } else {
                            if (tempChecked) {
                                selectedCount--;
                            }
                        }
                    }
                    footprint.setCheck(checked);
                    footprints.set(i, footprint);
                }
            }
        }

        footprintAdapter.setNewData(footprints);

        txtAllNum.setText("已选择" + selectedCount + "件商品");
    }

    /**
     * Get selected IDS.
     */
    private void collectSelectedIds() {
        // Only checked item entries contribute ids; checked titles are skipped.
        selectedIds.clear();
        if (null != footprints && footprints.size() > 0) {
            for (int i = 0; i < footprints.size(); i++) {
                Footprint footprint = footprints.get(i);
                if (footprint.getItemType() == 0) {
                    if (footprint.isCheck()) {
                        selectedIds.add(footprint.getId());
                    }
                }
            }
        }
    }

    @Override
    public void showFootprintResult(BaseResponse response) {
        // Receives the delete result. On success the list is reloaded from page 1, which replaces
        // footprints and resets totalCount and selectedCount in showFootprints.
        if (response.isSuccess()) {
            pageNum = 1;
            presenter.loadFootprints(pageNum, 5);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_footprint;
    }

    @Override
    public void initData() {
        super.initData();

        // First load requests page 1 with page size 5.
        pageNum = 1;
        presenter.loadFootprints(pageNum, 5);
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, so showFootprints replaces the list
                // instead of appending.
                pageNum = 1;
                presenter.loadFootprints(pageNum, 5);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is advanced before the request, so showFootprints and onError can tell
                // load-more from refresh; both roll it back on failure.
                pageNum = pageNum + 1;
                presenter.loadFootprints(pageNum, 5);
            }
        });


        // footprintAdapter must already have been created by initView before this registration
        // runs.
        footprintAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_select:
                        // Item checkbox: flips the entry's flag, moves selectedCount by one and
                        // redraws just that position, then re-evaluates the date's title through
                        // refreshDateCheck. Unchecking always clears selectAll.
                        Footprint footprint = footprintAdapter.getItem(position);
                        if (footprint != null) {
                            if (footprint.isCheck()) {
                                selectedCount--;
                                footprint.setCheck(false);
                                footprintAdapter.notifyItemChanged(position, footprint);

                                selectAll = false;
                            } else {
                                selectedCount++;
                                footprint.setCheck(true);
                                footprintAdapter.notifyItemChanged(position, footprint);
                            }

                            refreshDateCheck(footprint.getDate());

                            txtAllNum.setText("已选择" + selectedCount + "件商品");
                        }

                        // selectAll turns on once every loaded item is checked, e.g. totalCount 3
                        // and selectedCount 3.
                        if (totalCount == selectedCount) {
                            selectAll = true;
                        }
                        break;
                    case R.id.img_title_select:
                        // Title checkbox: toggles its whole date group through setDateChecked;
                        // unchecking a group clears selectAll.
                        Footprint titleFootprint = footprintAdapter.getItem(position);
                        if (titleFootprint != null) {
                            if (titleFootprint.isCheck()) {
                                setDateChecked(false, titleFootprint.getDate());
                                selectAll = false;
                            } else {
                                setDateChecked(true, titleFootprint.getDate());
                            }
                        }

                        if (totalCount == selectedCount) {
                            selectAll = true;
                        }
                        break;
                    case R.id.ll_view:
                        // Opening the product detail returns early and skips the select-all icon
                        // update at the end.
                        Footprint f = footprintAdapter.getItem(position);
                        if (f != null) {
                            Footprint.ProductInfo productInfo = f.getProduct_info();
                            if (null != productInfo) {
                                startActivity(PetDetailsActivity.createIntent(MyFootprintActivity.this, productInfo.getId()));
                            }
                        }
                        return;
                    default:
                        return;
                }

                // Reached only from the two checkbox cases, which may have changed selectAll.
                imgSelectAll.setSelected(selectAll);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("我的足迹");

        txtRightTitle.setText("编辑");
        txtRightTitle.setTextSize(12f);
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));

        // Two-column vertical staggered grid.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 5,
                5, 0, 10, 0, 2));
        footprintAdapter = new FootprintAdapter(this);
        footprintAdapter.setHasStableIds(true);
        recyclerView.setAdapter(footprintAdapter);
    }

    @OnClick({R.id.img_back, R.id.img_select_all, R.id.txt_delete, R.id.txt_right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_delete:
                // Ids are gathered at click time from the current check flags; an empty selection
                // shows a toast instead of calling the presenter.
                collectSelectedIds();
                if (selectedIds.size() == 0) {
                    AppUtils.showToast("请选择");
                } else {
                    presenter.deleteFootprints(selectedIds);
                }

                break;

            case R.id.txt_right_title:
                // Entering or leaving edit mode both clear selectAll and every check, so a
                // selection never carries over from one mode to the next.
                if (editMode) {
                    editMode = false;
                    llDelete.setVisibility(View.GONE);
                } else {
                    editMode = true;
                    llDelete.setVisibility(View.VISIBLE);
                }
                selectAll = false;
                imgSelectAll.setSelected(selectAll);
                footprintAdapter.setEditMode(editMode);
                clearAllChecks();
                break;

            case R.id.img_select_all:
                // Select-all toggles between checkAll and clearAllChecks, each of which recomputes
                // selectedCount and the label.
                if (selectAll) {
                    selectAll = false;
                    clearAllChecks();
                } else {
                    selectAll = true;
                    checkAll();
                }
                imgSelectAll.setSelected(selectAll);

                break;

            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the binding class.
        ButterKnife.bind(this);
    }

    @Override
    protected FootprintPresenter createPresenter() {
        return new FootprintPresenter(this);
    }

    @Override
    public void onError() {
        // pageNum still holds the page that was requested, so it decides between finishRefresh() and finishLoadMore().
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            // Rolls back the failed load-more so the next attempt requests the same page.
            pageNum--;
        }
    }

    @Override
    public void showFootprints(BaseResponse<List<FootprintList>> footprintList) {
        // The refresh or load-more indicator is finished before the success check, so it stops
        // even on failure. Page 1 also resets totalCount before buildFootprints adds to it.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            totalCount = 0;
        } else {
            refreshLayout.finishLoadMore();
        }

        if (footprintList.isSuccess()) {
            buildFootprints(footprintList.getData());

            if (pageNum == 1) {
                // Page 1 replaces the whole list, shows the empty layout when nothing came back,
                // and resets the selection count.
                footprints.clear();
                footprints.addAll(pageFootprints);

                if (null != footprints && footprints.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }


                selectedCount = 0;
                txtAllNum.setText("已选择" + selectedCount + "件商品");
                footprintAdapter.setNewData(footprints);
            } else {
                if (null != pageFootprints && pageFootprints.size() > 0) {
                    // The page is appended to the local list, which the adapter also displays.
                    // Later scans therefore see the same entries that are displayed.
                    footprints.addAll(pageFootprints);
                    footprintAdapter.setNewData(footprints);
                }
            }

        } else if (pageNum > 1) {
            // A failed later page is rolled back the same way as in onError; a failed page 1 needs
            // no change.
            pageNum--;
        }
    }
}
