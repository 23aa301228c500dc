/*
 * Shows one user's pets of a single status in pages of 20, without a refresh layout of its own.
 * The hosting screen calls onRefresh and loadMore, and it receives a PairActionListener callback
 * to stop its indicators once a page has loaded. page is shared state: it is set before each
 * request, read to replace or append rows, and rolled back when a later page fails. A collect
 * click remembers its row in position. A successful result then flips that pet's collected flag
 * and adjusts its count locally, with no reload.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.adapter.SoldAdapter;
import cn.qualator.app.ui.mine.presenter.ProductPetPresenter;
import cn.qualator.app.ui.view.ProductPetCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 主页“在售”（status 3）/“已售”（status 6）宠物列表，每页 20 条；刷新和加载更多由所在页面的 SmartRefreshLayout 触发。
 */
public class SoldFragment extends BaseFragment<ProductPetPresenter> implements ProductPetCallback {

    private RecyclerView recyclerView;
    private View layoutEmpty;

    /**
     * Read from arguments (0 when missing); passed to the adapter and to every load request.
     */
    private int status;
    private String userId;
    private int page = 1;
    /** 最近一次点击收藏的行 */
    private int position;

    private SoldAdapter adapter;
    /**
     * May stay null; finishLoading then stops no indicator.
     */
    private PairActionListener loadListener;

    public static SoldFragment newInstance(int status, String userId) {
        SoldFragment fragment = new SoldFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sold;
    }

    @Override
    protected ProductPetPresenter createPresenter() {
        return new ProductPetPresenter(this);
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            userId = getArguments().getString("userId");
        }
        recyclerView = root.findViewById(R.id.recyclerView);
        layoutEmpty = root.findViewById(R.id.layout_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter receives status, so it is created only after the arguments are read.
        adapter = new SoldAdapter(getContext(), status);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // 只有在售的宠物可以打开详情
                ProductPet pet = adapter.getItem(position);
                if (status == 3 && pet != null) {
                    startActivity(PetDetailsActivity.createIntent(getActivity(), pet.getId()));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.rl_collect) {
                    // Logged-out users are sent to login and no collect request is made.
                    if (!UserManager.isLoggedIn()) {
                        startActivity(LoginActivity.newIntent(getActivity()));
                        return;
                    }
                    ProductPet pet = adapter.getItem(position);
                    if (pet != null) {
                        // position is updated only when a request is actually sent, so
                        // onActionResult rebinds that row.
                        SoldFragment.this.position = position;
                        // state 2：收藏；action 1 收藏、2 取消
                        presenter.updateProductState(2, pet.isCollected() ? 2 : 1, pet.getId());
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Resets page as well, so a reload after a load-more starts from the first page.
        page = 1;
        presenter.loadProductPets(userId, 0, status, page, 20);
    }

    public void onRefresh() {
        page = 1;
        presenter.loadProductPets(userId, 0, status, page, 20);
    }

    public void loadMore() {
        // Incremented before the request; onProductPetList or onError decrement it if the page
        // fails.
        page++;
        presenter.loadProductPets(userId, 0, status, page, 20);
    }

    public void setLoadListener(PairActionListener loadListener) {
        this.loadListener = loadListener;
    }

    /** 第 1 页结束刷新（onSecondaryAction），其余结束加载更多（onPrimaryAction） */
    private void finishLoading() {
        if (loadListener != null) {
            if (page == 1) {
                loadListener.onSecondaryAction();
            } else {
                loadListener.onPrimaryAction();
            }
        }
    }

    @Override
    public void onProductPetList(BaseResponse<List<ProductPet>> response) {
        finishLoading();
        if (response.isSuccess()) {
            List<ProductPet> list = response.getData();
            if (page == 1) {
                // The empty view is decided only for page 1; a null or empty list shows it.
                layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setNewData(list);
            } else if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
        } else if (page > 1) {
            // Failed later pages are rolled back silently, with no toast, unlike onActionResult.
            page--;
        }
    }

    @Override
    public void onActionResult(BaseResponse response) {
        if (response.isSuccess()) {
            ProductPet pet = adapter.getItem(position);
            if (pet != null) {
                // The count is adjusted by the new flag value: uncollected with 5 becomes
                // collected with 6, and collected with 6 becomes uncollected with 5.
                pet.setCollected(!pet.isCollected());
                pet.setCollect_num(pet.getCollect_num() + (pet.isCollected() ? 1 : -1));
                // Rebinds only the changed row.
                adapter.notifyItemChanged(position);
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // Stops the indicator while page still names the failed request, then rolls back pages
        // above 1.
        finishLoading();
        if (page > 1) {
            page--;
        }
    }
}
