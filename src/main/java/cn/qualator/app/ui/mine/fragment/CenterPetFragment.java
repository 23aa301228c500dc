/*
 * Shows the pet listings of the user whose id arrives in the "userId" argument as a two-column
 * staggered grid, fetched through CenterPetPresenter. initViews reads the arguments and builds the
 * grid and adapter, and initListener then attaches the item click handler to that adapter, so
 * initViews has to run first. loadData asks the presenter for a page, and the presenter answers
 * through showPetList or onError. A page-1 result replaces the adapter data and switches between
 * the empty layout and the content layout, while a later page is appended. Tapping an item opens
 * its pet details by spuId, and the "more" text opens the merchant shop for the same user.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.activity.MerchantShopActivity;
import cn.qualator.app.ui.mine.adapter.SoldGoodsAdapter;
import cn.qualator.app.ui.mvp.presenter.CenterPetPresenter;
import cn.qualator.app.ui.mvp.view.CenterPetView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CenterPetFragment extends BaseFragment<CenterPetPresenter> implements CenterPetView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private SoldGoodsAdapter adapter;

    /**
     * Page number sent with each request; showPetList and onError also use it to choose between
     * replacing and appending data and between the refresh and load-more indicators.
     */
    private int page = 1;
    private boolean soldOnly = false;
    /**
     * Stays 0 when the arguments carry no "userId"; it is used both for the list request and for
     * the merchant shop link.
     */
    private int userId;
    private int status = 0;

    /**
     * Read only behind a null check, so without a listener the result callbacks only update the
     * list.
     */
    private RefreshCallback refreshListener;

    private int certificationType;

    @Override
    protected CenterPetPresenter createPresenter() {
        return new CenterPetPresenter(this);
    }

    @Override
    protected void loadData() {
        // Requests the current page with a page size of 6, passing soldOnly and status as they
        // stand (false and 0 unless changed).
        presenter.getPetList(userId, soldOnly, status, page, 6);
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Each key is checked before it is read, so a missing argument leaves the field at its
        // default of 0.
        if (getArguments() != null && getArguments().containsKey("userId"))
            userId = getArguments().getInt("userId", 0);

        if (getArguments() != null && getArguments().containsKey("certification_type"))
            certificationType = getArguments().getInt("certification_type", 0);

        // Two spans laid out vertically give the two-column staggered grid.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 10, 2));
        adapter = new SoldGoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's typed adapter field through CenterPetFragment.this instead
                // of the raw parameter, so getItem returns a PetInfo whose spuId is passed to the
                // details screen.
                startActivity(PetDetailsActivity.newIntent(getActivity(), CenterPetFragment.this.adapter.getItem(position).getSpuId()));
            }
        });
    }

    @Override
    public void showPetList(BaseResponse<List<PetInfo>> response) {
        // The indicator is ended before the success check, so it stops even when the response
        // reports failure: page 1 ends the refresh, and any later page ends load-more.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.finishRefresh();
            else
                refreshListener.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<PetInfo> list = response.getData();
            if (page == 1) {
                // On page 1, a null or empty list shows the empty layout and hides the content;
                // any item reverses this.
                if (list != null && list.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                }
                // Replaces every item in the adapter with the page-1 list.
                adapter.setNewData(list);
            } else {
                // Later pages are appended and leave the empty and content layouts as they are.
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onError() {
        // Only ends the matching indicator; the list and the layouts keep their current state.
        if (refreshListener != null) {
            if (page == 1)
                refreshListener.finishRefresh();
            else
                refreshListener.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_pet;
    }

    @OnClick(R.id.txt_more)
    public void onClick() {
        // Opens the merchant shop for the same userId that was read from the arguments.
        startActivity(MerchantShopActivity.newIntent(getActivity(), userId));
    }
}
