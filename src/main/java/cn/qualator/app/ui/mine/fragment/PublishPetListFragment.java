/*
 * Shows one list of the user's published pets, chosen by pageType, with pull-to-refresh and
 * paging. Taps open details, edit, a status change, delete or the replenish-info screen. The
 * presenter is asked for pages of 20 items, and its answers come back through the PetShopCallback
 * methods. Those methods end the refresh or load-more animation and either replace or extend the
 * adapter's data. pageNumber is shared state: every reload sets it to 1 before requesting,
 * load-more raises it first, and a failed load-more lowers it again. clickedPosition links a
 * child-view tap to the later row removal in onFollowResult.
 */
package cn.qualator.app.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.presenter.ProductPresenter;
import cn.qualator.app.ui.mine.activity.PetReplenishInfoActivity;
import cn.qualator.app.ui.mine.adapter.PublishPetListAdapter;
import cn.qualator.app.ui.view.PetShopCallback;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PublishPetListFragment extends BaseFragment<ProductPresenter> implements PetShopCallback {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private PublishPetListAdapter adapter;
    /**
     * Last requested page, starting at 1; onProductList and onError read it to choose between
     * finishing a refresh and finishing a load-more.
     */
    private int pageNumber = 1;

    /**
     * Expected to be 0, 1 or 2; it picks the second loadProductPets argument and the click
     * behaviour, and is passed to the adapter; any other value makes every load send no request.
     */
    private int pageType;
    /**
     * Opens details for a result; a RESULT_OK return reloads page 1.
     */
    private ActivityResultLauncher resultLauncher;
    private CustomRoundDialog deleteDialog; //删除弹框

    private CustomRoundDialog offShelfDialog; //主动下架弹框

    // position of the item whose child view was clicked last, removed after a successful delete
    private int clickedPosition;

    /**
     * The dialog is built once and reused; both buttons are rebound on every call so the confirm
     * listener captures the current productId, not the one from the first call.
     */
    private void showDeleteDialog( int productId ) {
        if(deleteDialog == null){
            deleteDialog = new CustomRoundDialog(getActivity(),2);
        }
        deleteDialog.setTitleText("确定要删除宠物吗？");
        deleteDialog.setTitleGravity(Gravity.LEFT);
        deleteDialog.setConfirmButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before dismissing; the row itself is removed only when
                // onFollowResult reports success, using clickedPosition.
                presenter.loadProduct(productId);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Same build-once pattern as the delete dialog, but only a confirm button is set and it just
     * closes the dialog.
     */
    private void showOffShelfDialog( String content ) {
        if(offShelfDialog == null){
            offShelfDialog = new CustomRoundDialog(getActivity(),1);
        }
        offShelfDialog.setTitleText("主动下架");
        offShelfDialog.setContentText(content);
        offShelfDialog.setContentAlignment(Gravity.LEFT);
        offShelfDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offShelfDialog.dismiss();
            }
        });
        offShelfDialog.show();
    }

    /**
     * Stores type under "pageType"; initViews reads it back, so a fragment made without this
     * factory keeps pageType 0.
     */
    public static PublishPetListFragment newInstance( int type ) {
        PublishPetListFragment fragment = new PublishPetListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisibilityChanged( boolean isVisibleToUser ) {
        super.onVisibilityChanged(isVisibleToUser);

        // Skips the reload while the fragment is not attached to an activity.
        if(!isAdded()){
            return;
        }

        if(isVisibleToUser){
            // Each time the page becomes visible the list restarts at page 1; pageType 0, 1 and 2
            // send 3, 6 and 4 as the second argument, always with page size 20.
            pageNumber = 1;
            if(pageType == 0){
                presenter.loadProductPets(1, 3, 1, 20);
            }else if(pageType == 1){
                presenter.loadProductPets(1, 6, 1, 20);
            }else if(pageType == 2){
                presenter.loadProductPets(1, 4, 1, 20);
            }
        }


    }

    @Override
    public void initViews( View view ) {
        super.initViews(view);
        // Without arguments pageType stays at its default 0.
        if(getArguments() != null && getArguments().containsKey("pageType")){
            pageType = getArguments().getInt("pageType", 0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 12, 12));
        adapter = new PublishPetListAdapter(getActivity(), pageType);
        recyclerView.setAdapter(adapter);
        // Registered during view setup so the click listeners below have a launcher ready; only
        // RESULT_OK triggers a reload, and a cancelled return leaves the list as it is.
        resultLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult( ActivityResult result ) {
                if(result.getResultCode() == Activity.RESULT_OK){
                    pageNumber = 1;
                    if(pageType == 0){
                        presenter.loadProductPets(1, 3, pageNumber, 20);
                    }else if(pageType == 1){
                        presenter.loadProductPets(1, 6, pageNumber, 20);
                    }else if(pageType == 2){
                        presenter.loadProductPets(1, 4, pageNumber, 20);
                    }
                }
            }
        } );
    }

    @Override
    protected void loadData() {
        if(!isAdded()){
            return;
        }
        // Same first-page reload as onVisibilityChanged, with the same attachment guard.
        pageNumber = 1;
        if(pageType == 0){
            presenter.loadProductPets(1, 3, 1, 20);
        }else if(pageType == 1){
            presenter.loadProductPets(1, 6, 1, 20);
        }else if(pageType == 2){
            presenter.loadProductPets(1, 4, 1, 20);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_pet_list;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                pageNumber = 1;
                if(pageType == 0){
                    presenter.loadProductPets(1, 3, pageNumber, 20);
                }else if(pageType == 1){
                    presenter.loadProductPets(1, 6, pageNumber, 20);
                }else if(pageType == 2){
                    presenter.loadProductPets(1, 4, pageNumber, 20);
                }

            }

            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                // Raised before the request so onProductList sees a value above 1 and appends; if
                // page 3 fails it drops back to 2, and the next load-more asks for 3 again.
                pageNumber++;
                if(pageType == 0){
                    presenter.loadProductPets(1, 3, pageNumber, 20);
                }else if(pageType == 1){
                    presenter.loadProductPets(1, 6, pageNumber, 20);
                }else if(pageType == 2){
                    presenter.loadProductPets(1, 4, pageNumber, 20);
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
                // Only pageType 0 opens details through the launcher, so only its return can
                // refresh the list; types 1 and 2 start details without waiting for a result.
                if(pageType == 0){
                    resultLauncher.launch(PetDetailsActivity.createIntentWithFlags(getActivity(),
                            PublishPetListFragment.this.adapter.getItem( position ).getId(),
                            true, true));
                }else if(pageType == 1 || pageType == 2){
                    startActivity(PetDetailsActivity.createIntent(getActivity(),
                            PublishPetListFragment.this.adapter.getItem( position ).getId()));
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position ) {
                // Saved on every child tap before the switch; the row removed later is the one
                // from the last child tap made before the delete result arrives.
                clickedPosition = position;
                switch(view.getId()){
                    case R.id.txt_shelves:
                        //上架
                        presenter.updateStatus(PublishPetListFragment.this.adapter.getItem( position ).getId(), 3);
                        break;
                    // pageType 1 passes false as the last flag; pageType 2 has no edit action
                    // here.
                    case R.id.img_edit:
                        //编辑
                        if(pageType == 0){
                            resultLauncher.launch(PetDetailsActivity.createIntentWithFlags(getActivity(),
                                    PublishPetListFragment.this.adapter.getItem( position ).getId(),
                                    true, true));
                        }else if(pageType == 1){
                            resultLauncher.launch(PetDetailsActivity.createIntentWithFlags(getActivity(),
                                    PublishPetListFragment.this.adapter.getItem( position ).getId(),
                                    true, false));
                        }
                        break;
                    case R.id.img_delete:
                        //删除
                        showDeleteDialog(PublishPetListFragment.this.adapter.getItem( position ).getId());
                        break;
                    case R.id.txt_replenish:
                        //补充信息
                        ProductPet item = PublishPetListFragment.this.adapter.getItem( position );
                        ProductPet.PetCategory category = item.getCategory();
                        // Without a category the tap does nothing, because the intent needs the
                        // category's parent value.
                        if (category != null) {
                            startActivity(PetReplenishInfoActivity.newIntent(getActivity(), item.getId(), category.parent));
                        }
                        break;
                    case R.id.rl_reason:
                        //主动下架
                        showOffShelfDialog("");
                        break;
                }
            }
        });
    }

    @Override
    public void onProductList( BaseResponse<List<ProductPet>> response ) {
        //结束刷新
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // A failed response leaves the shown data untouched.
        if(response.isSuccess()){
            List<ProductPet> data = response.getData();
            if(pageNumber == 1){
                // The empty view is decided only on page 1; later pages never change it.
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(data);
            }else{
                adapter.addData(data);
            }
        }else if(pageNumber > 1){
            // Undoes the increment from onLoadMore so the failed page is requested again next
            // time; page 1 is never lowered.
            pageNumber--;
        }
    }

    @Override
    public void onFollowResult( BaseResponse response ) {
        if(response.isSuccess()){
            // Removes the row recorded by the last child tap; if that was the last row, the empty
            // view appears.
            adapter.remove(clickedPosition);
            if(adapter.getItemCount() == 0){
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onCancelResult( BaseResponse response ) {
        if(response.isSuccess()){
            AppUtils.showToast("上架成功");
            // Only pageType 2 reloads its first page after a successful status change; the other
            // types keep their current list.
            if(pageType == 2){
                pageNumber = 1;
                presenter.loadProductPets(1, 4, 1, 20);
            }
        }else{
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // Picks the same branch as onProductList, based on the page that was requested. A failed
        // status change or delete also lands here; only a failed load-more steps the page back.
        if (pageNumber == 1) refreshLayout.finishRefresh();
        else {
            if (refreshLayout.isLoading()) pageNumber--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(deleteDialog != null){
            deleteDialog.dismiss();
            deleteDialog = null;
        }
        if(offShelfDialog != null){
            offShelfDialog.dismiss();
            offShelfDialog = null;
        }
    }
}
