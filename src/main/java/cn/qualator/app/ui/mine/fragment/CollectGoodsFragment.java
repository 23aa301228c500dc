/*
 * Shows the user's collected goods in a two-column staggered grid with pull-to-refresh, paging and
 * a selection mode for deleting entries. The presenter loads pages of 20 and calls back showGoods
 * or onError, which close the matching spinner and step the page counter back on failure. In edit
 * mode, taps on an item's select icon, the select-all icon, clearSelection and selectAll keep
 * selectedCount, allSelected and each item's select flag in step. Delete gathers the selected ids,
 * confirms through a dialog and sends them to the presenter, and a successful result reloads from
 * page 1.
 */
package cn.qualator.app.ui.mine.fragment;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.presenter.GoodsPresenter;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.adapter.ProductAdapter;
import cn.qualator.app.ui.view.GoodsView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectGoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsView {

    private ProductAdapter adapter;
    /**
     * The 1-based page last requested; it is raised before a load more and lowered again when that
     * load fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Number of loaded items whose select flag is set, kept in step by the item toggle, selectAll,
     * clearSelection and a page-1 reload.
     */
    private int selectedCount;
    /**
     * True when every loaded item is selected; it drives the select-all icon and is cleared when
     * an item is deselected or new unselected items are appended.
     */
    private boolean allSelected = false;
    private CustomRoundDialog deleteDialog;
    /**
     * Filled by collectSelectedIds right before the dialog opens; the dialog's confirm button
     * sends whatever this list holds when it is pressed.
     */
    private List<Integer> selectedIds;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_goods;
    }

    @Override
    protected void loadData() {
        // The first load uses the current page and a page size of 20, the same size refresh and
        // load more use.
        presenter.loadGoods(page, 20);
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // The decoration below casts each item's layout params to the staggered grid's type, so
        // this manager must produce those params.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity,2,StaggeredGridLayoutManager.VERTICAL));
        adapter = new ProductAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        txtNum.setText("已选择"+ 0 +"件商品");

        int space = AppUtils.dpToPx(getActivity(), 8.0F);
        // Outer edges get the full space, the gap between the two columns is split in half
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = params.getSpanIndex();
                outRect.bottom = space;
                // Example: with space 16, a left-column item gets 16 left and 8 right, a
                // right-column item 8 left and 16 right, so the column gap is 8 + 8 = 16; an odd
                // space loses one pixel to integer division.
                if (index == 0) {
                    outRect.left = space;
                    outRect.right = space / 2;
                } else {
                    outRect.right = space;
                    outRect.left = space / 2;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so showGoods replaces the list instead of appending.
                page = 1;
                presenter.loadGoods(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; onError or a failed showGoods steps it
                // back.
                page++;
                presenter.loadGoods(page, 20);
                refreshlayout.finishLoadMore();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the select icon inside an item toggles selection; other child clicks are
                // ignored here.
                if (view.getId() == R.id.img_select) {
                    Goods goods = CollectGoodsFragment.this.adapter.getItem(position);
                    if (goods.isSelect()) {
                        selectedCount--;
                        goods.setSelect(false);
                        allSelected = false;
                    } else {
                        selectedCount++;
                        // Example: with 3 items and 2 already selected, selecting the third makes
                        // selectedCount 3, equal to the item count, so the select-all icon turns
                        // on.
                        if (selectedCount == CollectGoodsFragment.this.adapter.getItemCount()) {
                            allSelected = true;
                        }
                        goods.setSelect(true);
                    }
                    // Refreshes only this position, with the item as payload, so the icon shows
                    // the new flag.
                    CollectGoodsFragment.this.adapter.notifyItemChanged(position,goods);
                    txtNum.setText("已选择"+ selectedCount +"件商品");
                    imgSelectAll.setSelected(allSelected);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = CollectGoodsFragment.this.adapter.getItem(position);
                startActivity(ProductDetailsActivity.createIntent(getActivity(),goods.getId()));
            }
        });
    }

    /**
     * Guarded by isAdded so calls before the views exist or after detaching do nothing; switching
     * on and off both start from an empty selection.
     */
    public void setEditMode(boolean isEdit){
        if(isAdded()){
            if(adapter != null){
                adapter.setSelectMode(isEdit);
            }
            allSelected = false;
            if(imgSelectAll != null)
            imgSelectAll.setSelected(false);
            llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            clearSelection();
        }
    }

    /**
     * Unmarks every loaded item and resets counter and label; without an adapter it returns early,
     * and with an empty list only the counter and label change.
     */
    private void clearSelection() {
        if (adapter == null) {
            return;
        }
        selectedCount = 0;
        List<Goods> goods = adapter.getData();
        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                Goods item = goods.get(i);
                item.setSelect(false);
                goods.set(i, item);
            }
            // The same list is handed back to setNewData so every row redraws with its cleared
            // flag.
            adapter.setNewData(goods);
        }
        txtNum.setText("已选择"+ selectedCount +"件商品");
    }

    /**
     * Marks every loaded item selected and counts them, e.g. 5 loaded items give a count of 5; the
     * caller sets allSelected and the icon.
     */
    private void selectAll() {
        List<Goods> goods = adapter.getData();
        selectedCount = 0;
        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                Goods item = goods.get(i);
                selectedCount++;
                item.setSelect(true);
                goods.set(i, item);
            }
            adapter.setNewData(goods);
        }
        txtNum.setText("已选择"+ selectedCount +"件商品");
    }

    @OnClick({R.id.img_select_all, R.id.txt_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_select_all:
                // The select-all icon flips between clearing and selecting everything based on
                // allSelected, then the icon mirrors the new flag.
                if (allSelected) {
                    allSelected = false;
                    clearSelection();
                } else {
                    allSelected = true;
                    selectAll();
                }
                imgSelectAll.setSelected(allSelected);
                break;
            case R.id.txt_delete:
                collectSelectedIds();
                // The dialog opens only when at least one item is selected; otherwise a prompt
                // toast is shown.
                if(selectedIds != null && selectedIds.size() > 0){
                    showDeleteDialog();
                }else {
                    AppUtils.showToast("请选择商品");
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog(){
        // The dialog is built once and reused; its title and button handlers are set again on each
        // show.
        if (this.deleteDialog == null) {
            this.deleteDialog = new CustomRoundDialog(getActivity(), 2);
        }
        this.deleteDialog.setTitleText("确定要删除吗？");
        this.deleteDialog.setTitleGravity(3);
        this.deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            public void onClick(View view) {
                // The presenter's answer comes back through showGoodsResult.
                presenter.updateGoods(2,2,selectedIds);
                deleteDialog.dismiss();
            }
        });
        this.deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        this.deleteDialog.show();
    }

    /**
     * Rebuilds selectedIds from the loaded items' select flags, clearing it first so ids from an
     * earlier attempt do not linger.
     */
    private void collectSelectedIds(){
        List<Goods> list = this.adapter.getData();
        if (this.selectedIds == null) {
            this.selectedIds = new ArrayList();
        }
        this.selectedIds.clear();
        if (list != null && list.size() > 0) {
            for(Goods item : list) {
                if (item.isSelect()) {
                    this.selectedIds.add(item.getId());
                }
            }
        }
    }

    @Override
    public void onError() {
        // On page 1 only the refresh spinner stops; for later pages the counter is stepped back,
        // e.g. a failed page 3 leaves page at 2 so the next load more asks for 3 again.
        if(page == 1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog so it does not stay on screen after the fragment is gone.
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }
    }

    @Override
    public void showGoods(BaseResponse<List<Goods>> response) {
        // The spinner matching the request is closed before the response is checked, so it stops
        // on success and failure alike.
        if(page == 1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<Goods> goods = response.getData();
            if(page == 1){
                if(goods != null && goods.size() > 0){
                    layoutEmpty.setVisibility(View.GONE);
                }else{
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the whole list, so the old selection is discarded and the
                // counter, flag, icon and label are reset with it.
                adapter.setNewData(goods);
                selectedCount = 0;
                allSelected = false;
                imgSelectAll.setSelected(false);
                txtNum.setText("已选择"+ selectedCount +"件商品");
            }else{
                adapter.addData(goods);
                // Appended items come in unselected, so a fully selected list no longer is; an
                // empty page leaves the flag as it was.
                if(allSelected && goods != null && goods.size() > 0){
                    allSelected = false;
                    imgSelectAll.setSelected(false);
                }
            }
        } else if (page > 1) {
            // A failed later page is rolled back the same way as in onError.
            page--;
        }
    }

    @Override
    public void showGoodsResult(BaseResponse response) {
        if(response.isSuccess()){
            // After a successful delete the list reloads from page 1, and showGoods then clears
            // the selection.
            page = 1;
            presenter.loadGoods(page, 20);
        }else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
