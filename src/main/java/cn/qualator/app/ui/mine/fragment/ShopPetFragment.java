/*
 * Shows a user's pets for sale in a two-column staggered grid that has no refresh layout of its
 * own. The host drives refreshing, paging and sorting through onRefresh, loadNextPage and
 * setSortOrder. It is told to stop its indicators through the RefreshCallback given to
 * setListener. Every request asks the presenter for 20 items of page for userId with the current
 * sort settings. Results arrive in showPetList or onError, which use page to choose between
 * finishRefresh and finishLoadMore and between replacing and appending. Failures on later pages
 * step page back.
 */
package cn.qualator.app.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.adapter.SoldGoodsAdapter;
import cn.qualator.app.ui.mvp.presenter.CenterPetPresenter;
import cn.qualator.app.ui.mvp.view.CenterPetView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @desc 售卖宠物
 */
public class ShopPetFragment extends BaseFragment<CenterPetPresenter>
        implements CenterPetView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private SoldGoodsAdapter adapter;
    private int page = 1;
    /**
     * Read from the arguments in initViews; it stays 0 when the key is absent.
     */
    private int userId;
    /**
     * Sort settings sent with every request. They change only through setSortOrder.
     */
    private boolean sortAscending = false;
    private int sortType = 1;
    /**
     * Host callback for stopping its indicators. While it is null, those calls are skipped but the
     * list still updates.
     */
    private RefreshCallback listener;

    public static ShopPetFragment newInstance(int userId) {
        ShopPetFragment fragment = new ShopPetFragment();
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_pet;
    }

    @Override
    protected CenterPetPresenter createPresenter() {
        return new CenterPetPresenter(this);
    }

    /**
     * Load-more entry for the host; page advances first so showPetList reports through
     * finishLoadMore.
     */
    public void loadNextPage() {
        ++page;
        presenter.getPetList(userId, sortAscending, sortType, page, 20);
    }

    public void setListener(RefreshCallback listener) {
        // A null argument is ignored, so an existing listener cannot be cleared this way.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public void setSortOrder(boolean sortAscending, int sortType) {
        this.sortAscending = sortAscending;
        this.sortType = sortType;
        // A new sort restarts from page 1, so pages fetched in another order are replaced rather
        // than mixed in.
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field, because the parameter with the same name
                // shadows it.
                PetInfo item = ShopPetFragment.this.adapter.getItem(position);
                startActivity(PetDetailsActivity.newIntent(getActivity(), item.getSpuId()));
            }
        });
    }

    @Override
    public void showPetList(BaseResponse<List<PetInfo>> response) {
        // page tells which host indicator is pending: 1 after onRefresh or the first load, higher
        // after loadNextPage.
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (response.isSuccess()) {
            List<PetInfo> list = response.getData();
            if (page == 1) {
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        // A failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    public void onRefresh() {
        // Skipped while the fragment is not added. In that case setSortOrder still stores the new
        // sort, but page is not reset.
        if (isAdded()) {
            page = 1;
            presenter.getPetList(userId, sortAscending, sortType, page, 20);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getArguments() != null && getArguments().containsKey("userId")) {
            userId = getArguments().getInt("userId", 0);
        }
        // Two columns, laid out vertically.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 10, 2));

        adapter = new SoldGoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The first request uses page as it stands, which is 1 unless the host has already paged.
        presenter.getPetList(userId, sortAscending, sortType, page, 20);
    }
}
