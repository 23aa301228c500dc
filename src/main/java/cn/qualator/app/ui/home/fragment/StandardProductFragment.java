/*
 * Shows the pets of one category in a two-column staggered grid, loaded 20 per page through
 * StandardProductPresenter. newInstance stores the category in the arguments, and initViews reads
 * it back and builds the adapter. loadData and onRefresh request page 1, while loadNextPage
 * requests the following page. The presenter answers through onPetsLoaded or onError, which close
 * the refresh or load-more indicator on the RefreshCallback. A listener must be set before the
 * first answer arrives, because both callbacks call it directly.
 */
package cn.qualator.app.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.PetAdapter;
import cn.qualator.app.ui.mvp.presenter.StandardProductPresenter;
import cn.qualator.app.ui.mvp.view.StandardProductView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StandardProductFragment extends BaseFragment<StandardProductPresenter>
        implements StandardProductView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Stays 0 when the arguments carry no "category" key.
     */
    private int category;
    /**
     * One-based; a value of 1 means the request in flight is a refresh, and anything higher is a
     * load-more.
     */
    private int page = 1;
    private PetAdapter petAdapter;
    private RefreshCallback listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_standard_product;
    }

    @Override
    protected StandardProductPresenter createPresenter() {
        return new StandardProductPresenter(this);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    public void loadNextPage() {
        // Incremented before the request so the callbacks see the page being fetched. If it fails,
        // the page is stepped back: a failed request for page 3 returns page to 2, and the next
        // call asks for 3 again.
        ++page;
        presenter.getPetList(category, page, 20);
    }

    public void setListener(RefreshCallback listener) {
        // A null argument is ignored and keeps any listener set earlier.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onPetsLoaded(BaseResponse<List<PetList>> response) {
        if (page == 1) {
            listener.finishRefresh();
        } else {
            listener.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<PetList> pets = response.getData();

            if (page == 1) {
                // The empty-state layout shows when the first page is null or has no items, and
                // hides otherwise.
                layoutEmpty.setVisibility((pets != null && pets.size() > 0) ? View.GONE : View.VISIBLE);
                // Page 1 replaces the whole list, so a refresh drops previously appended pages.
                petAdapter.setNewData(pets);

            } else {
                // An empty later page appends nothing, but page keeps its incremented value.
                if (pets != null && pets.size() > 0) {
                    petAdapter.addData(pets);
                }
            }
        } else if (page > 1) {
            // An unsuccessful answer for a later page rolls page back. On page 1 the current list
            // and empty state are left untouched.
            --page;
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // 分类宠物点击事件
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetList petInfo = petAdapter.getItem(position);
                // Ad entries are not opened; only real pets start the details screen with their
                // id.
                if (!petInfo.isAd()) {
                    startActivity(PetDetailsActivity.newIntent(getActivity(), petInfo.getId()));
                }
            }
        });
    }

    @Override
    public void onError() {
        if (page == 1) {
            listener.finishRefresh();
        } else {
            listener.finishLoadMore();
            --page;
        }
    }

    public void onRefresh() {
        // When the fragment is not attached, nothing is requested and page keeps its old value.
        if(!isAdded()){
            return;
        }
        page = 1;
        presenter.getPetList(category, page, 20);
    }

    public static StandardProductFragment newInstance(int category) {
        StandardProductFragment productFragment = new StandardProductFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initViews reads.
        bundle.putInt("category", category);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);

        if (getArguments() != null) {
            if (getArguments().containsKey("category")) {
                category = getArguments().getInt("category");
            }
        }

        // 宠物分类列表
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 10, 2));
        // The adapter exists only after this runs, and initListener dereferences petAdapter, so it
        // relies on initViews having run first.
        petAdapter = new PetAdapter(getContext(), 2);
        recyclerView.setAdapter(petAdapter);
    }
}
