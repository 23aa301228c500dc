/*
 * Shows the user's collected pets in a vertical list with pull-to-refresh, paging and a selection
 * mode for deleting entries. The presenter fetches pages of 20 and calls back showProductPets or
 * onError, which close the matching spinner and step the page counter back on failure. In edit
 * mode, taps on an item's check icon, the select-all icon, clearSelection and selectAll keep
 * selectedCount, allSelected and each item's select flag in step. Delete gathers the selected ids,
 * confirms through a dialog and submits them, and a successful result reloads from page 1.
 */
package cn.qualator.app.ui.mine.fragment;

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
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.presenter.PetProductPresenter;
import cn.qualator.app.ui.mine.adapter.CollectPetAdapter;
import cn.qualator.app.ui.view.ProductPetView;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectPetFragment extends BaseFragment<PetProductPresenter> implements ProductPetView {

    private CollectPetAdapter adapter;
    /**
     * The 1-based page last requested; raised before a load more and lowered when that load fails.
     */
    private int page = 1;
    /**
     * Count of loaded items whose select flag is set.
     */
    private int selectedCount;
    /**
     * True when every loaded item is selected; it drives the select-all icon.
     */
    private boolean allSelected = false;
    private CustomRoundDialog deleteDialog;
    /**
     * Filled by collectSelectedIds just before the dialog opens and read when confirm is pressed.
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
        return R.layout.fragment_collect_pet;
    }

    @Override
    protected void loadData() {
        // The first load uses the current page and a page size of 20, the same as refresh and load
        // more.
        presenter.fetchPetProducts(page, 20);
    }

    @Override
    protected PetProductPresenter createPresenter() {
        return new PetProductPresenter(this);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        SpaceItemDecoration decoration = new SpaceItemDecoration(getContext(),0,0,0,0,0);
        recyclerView.addItemDecoration(decoration);
        adapter = new CollectPetAdapter(getContext());
        // Stable ids are requested here, so the adapter's item ids must stay fixed for each pet.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        txtNum.setText("已选择"+ 0 +"个宠物");
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so showProductPets replaces the list instead of
                // appending.
                page = 1;
                presenter.fetchPetProducts(page, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, and onError or a failed response steps
                // it back.
                page++;
                presenter.fetchPetProducts(page, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the check icon inside an item toggles selection.
                if (view.getId() == R.id.img_check) {
                    ProductPet petProduct = CollectPetFragment.this.adapter.getItem(position);
                    if (petProduct.isSelect()) {
                        selectedCount--;
                        petProduct.setSelect(false);
                        allSelected = false;
                    } else {
                        selectedCount++;
                        // Example: with 4 items and 3 selected, checking the fourth makes
                        // selectedCount 4, equal to the item count, so the select-all icon turns
                        // on.
                        if (selectedCount == CollectPetFragment.this.adapter.getItemCount()) {
                            allSelected = true;
                        }
                        petProduct.setSelect(true);
                    }
                    // Refreshes only this position, with the item as payload, so the check icon
                    // shows the new flag.
                    CollectPetFragment.this.adapter.notifyItemChanged(position, petProduct);
                    txtNum.setText("已选择"+ selectedCount +"个宠物");
                    imgSelectAll.setSelected(allSelected);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductPet product = CollectPetFragment.this.adapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(),product.getId()));
            }
        });
    }

    /**
     * Guarded by isAdded so calls before the views exist or after detaching do nothing; both
     * directions start from an empty selection.
     */
    public void setEditMode(boolean isEdit){
        if(isAdded()){
            if(adapter != null){
                adapter.setEditMode(isEdit);
            }
            allSelected = false;
            if(imgSelectAll != null)
                imgSelectAll.setSelected(false);
            llDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            clearSelection();
        }
    }

    /**
     * Unmarks every loaded pet, resets the counter and redraws; without an adapter it returns
     * early.
     */
    private void clearSelection() {
        if (adapter == null) {
            return;
        }
        selectedCount = 0;
        List<ProductPet> goods = adapter.getData();
        if (goods != null && goods.size() > 0) {
            for (int i = 0; i < goods.size(); i++) {
                ProductPet item = goods.get(i);
                item.setSelect(false);
                goods.set(i, item);
            }
            adapter.setNewData(goods);
        }
        txtNum.setText("已选择"+ selectedCount +"个宠物");
    }

    /**
     * Marks every loaded pet selected and counts them, e.g. 6 loaded pets give a count of 6; the
     * counter is recomputed only when the list has items, otherwise the label shows its current
     * value.
     */
    private void selectAll() {
        List<ProductPet> products = adapter.getData();
        if (products != null && products.size() > 0) {
            selectedCount = 0;
            for (int i = 0; i < products.size(); i++) {
                ProductPet item = products.get(i);
                selectedCount++;
                item.setSelect(true);
                products.set(i, item);
            }
            adapter.setNewData(products);
        }
        txtNum.setText("已选择"+ selectedCount +"个宠物");
    }

    @OnClick({R.id.img_select_all, R.id.txt_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_select_all:
                // The icon flips between clearing and selecting everything based on allSelected,
                // then mirrors the new flag.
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
                // The dialog opens only when at least one pet is selected; otherwise a prompt
                // toast is shown.
                if(selectedIds != null && selectedIds.size() > 0){
                    showDeleteDialog();
                }else {
                    AppUtils.showToast("请选择宠物");
                }
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog(){
        // The dialog is created once and reused, with its texts and handlers set again on each
        // show.
        if (this.deleteDialog == null) {
            this.deleteDialog = new CustomRoundDialog(getActivity(), 2);
        }
        this.deleteDialog.setTitleText("确定要删除吗？");
        this.deleteDialog.setTitleGravity(3);
        this.deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            public void onClick(View view) {
                // The selected ids go in one argument slot with the rest null; the result returns
                // through showProductResult.
                presenter.submitContentState(2, 2, null, null, null, null, selectedIds, null);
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
     * Rebuilds selectedIds from the loaded pets' select flags, clearing it first so earlier ids do
     * not remain.
     */
    private void collectSelectedIds(){
        List<ProductPet> list = this.adapter.getData();
        if (this.selectedIds == null) {
            this.selectedIds = new ArrayList();
        }
        this.selectedIds.clear();
        if (list != null && list.size() > 0) {
            for(ProductPet item : list) {
                if (item.isSelect()) {
                    this.selectedIds.add(item.getId());
                }
            }
        }
    }

    @Override
    public void onError() {
        // On page 1 only the refresh spinner stops; a failed page 2 puts page back to 1 so the
        // next load more asks for 2 again.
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
        // Dismisses and drops the dialog so it does not outlive the fragment.
        if (this.deleteDialog != null) {
            this.deleteDialog.dismiss();
            this.deleteDialog = null;
        }
    }

    @Override
    public void showProductPets(BaseResponse<List<ProductPet>> response) {
        // The spinner matching the request is closed first, so it stops on success and failure
        // alike.
        if(page == 1){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<ProductPet> products = response.getData();
            if(page == 1){
                if(products != null && products.size() > 0){
                    layoutEmpty.setVisibility(View.GONE);
                }else{
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Page 1 replaces the list, so the counter, flag, icon and label are reset with
                // it.
                adapter.setNewData(products);
                selectedCount = 0;
                allSelected = false;
                imgSelectAll.setSelected(false);
                txtNum.setText("已选择"+ selectedCount +"个宠物");
            }else{
                adapter.addData(products);
                // New pets arrive unselected, so a fully selected list no longer is; an empty page
                // changes nothing.
                if(allSelected && products != null && products.size() > 0){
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
    public void showProductResult(BaseResponse response) {
        if(response.isSuccess()){
            // After a successful delete the list reloads from page 1, which also clears the
            // selection.
            page = 1;
            presenter.fetchPetProducts(page, 20);
        }else {
            AppUtils.showToast(response.getMsg());
        }
    }
}
