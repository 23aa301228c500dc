/*
 * Shows one tab of pets in a two-column staggered grid with paging. Tab 0 first loads type-9
 * banners and then the general pet list, with the banners placed as a leading ad item; other tabs
 * page through their own category. The parent calls onRefresh and loadNextPage, the presenter
 * answers through showBanners, showPetList and onError, and each answer tells the parent through
 * refreshListener which animation to end. The shared page counter moves up before a request and
 * back down on failure.
 */
package cn.qualator.app.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.qualator.app.R;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.PetAdapter;
import cn.qualator.app.ui.mine.presenter.HomeCategoryPresenter;
import cn.qualator.app.ui.view.PetListView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jkdsking.banner.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryFragment extends BaseFragment<HomeCategoryPresenter> implements PetListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private PetAdapter petAdapter;
    /**
     * Registered in initViews; a RESULT_OK result from a launched activity reloads the first page.
     */
    private ActivityResultLauncher activityResultLauncher;

    private int categoryId;
    private int tabIndex;
    /**
     * 1-based page number of the last page requested. It is raised before a load-more and lowered
     * when that load fails.
     */
    private int page = 1;

    private List<PetList> petList;
    /**
     * Banners from the last successful showBanners call, reused to build the ad item each time
     * page 1 is rebuilt.
     */
    private List<BannerBean> bannerList;

    /**
     * Supplied by the parent. Page 1 responses fire the secondary action and later pages fire the
     * primary action.
     */
    private PairActionListener refreshListener;

    /**
     * Stores the tab index and category id in the arguments, where initViews reads them back, so
     * the values survive fragment recreation.
     */
    public static HomeCategoryFragment newInstance(int tabIndex, int categoryId) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tabIndex);
        args.putSerializable("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 当前显示界面回到顶部
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * 设置刷新监听
     */
    public void setRefreshListener(PairActionListener listener) {
        // A null listener is ignored, leaving any earlier one in place.
        if (listener != null) {
            this.refreshListener = listener;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        if (getArguments() != null && getArguments().containsKey("tab")) {
            this.tabIndex = getArguments().getInt("tab");
        }
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            this.categoryId = getArguments().getInt("categoryId");
        }
        // Two columns; the adapter is also built with 2 so that item layout matches the column
        // count.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(), 5, 5, 0, 10, 10, 2));
        petAdapter = new PetAdapter(getContext(), 2);
        recyclerView.setAdapter(petAdapter);

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                //回调监听
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // Tab 0 goes through banners first, and showBanners then requests the pets; other tabs
        // request their category page directly.
        if (tabIndex == 0) { //平台优选
            presenter.loadBanners(9);
        } else {
            presenter.loadPetsPage(categoryId, page, 20);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_category;
    }

    @Override
    protected HomeCategoryPresenter createPresenter() {
        return new HomeCategoryPresenter(this);
    }

    /**
     * Does nothing when detached. Resetting to page 1 makes showPetList rebuild the list instead
     * of appending to it.
     */
    public void onRefresh() {
        if (isAdded()) {
            page = 1;
            if (tabIndex == 0) { //平台优选
                presenter.loadBanners(9);
            } else {
                presenter.loadPetsPage(categoryId, page, 20);
            }
        }
    }

    /**
     * 上拉加载更多
     */
    public void loadNextPage() {
        if (isAdded()) {
            // Raises the page before requesting it, so a failure must undo this. For example, page
            // 3 requests 4, and a failed answer drops it back to 3.
            page = page + 1;
            if (tabIndex == 0) { //平台优选
                presenter.loadPets(page, 20);
            } else {
                presenter.loadPetsPage(categoryId, page, 20);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetList pet = petAdapter.getItem(position);
                // The ad item built in showPetList has no pet to open, so taps on it are ignored.
                if (!pet.isAd()) {
                    startActivity(PetDetailsActivity.createIntent(getActivity(), pet.getId()));
                }
            }
        });
    }

    @Override
    public void showBanners(BaseResponse<List<BannerBean>> resp) {
        if (resp.isSuccess()) {

            bannerList = resp.getData();
        }
        // Pets are requested once the banner response arrives, whether or not it succeeded.
        presenter.loadPets(page, 20);
    }

    @Override
    public void showPetList(BaseResponse<List<PetList>> resp) {
        // The parent is told which animation to end before the data is checked, so it stops even
        // when the response failed.
        if (refreshListener != null) {
            if (page == 1) {
                refreshListener.onSecondaryAction();  //下拉刷新
            } else {
                refreshListener.onPrimaryAction();   //上拉加载
            }
        }
        if (resp.isSuccess()) {
            List<PetList> userPetList = resp.getData();
            // Page 1 replaces the contents: the list is cleared and refilled, with an optional ad
            // item followed by the fetched pets.
            if (page == 1) {
                if (petList == null) {
                    petList = new ArrayList<>();
                }
                petList.clear();

                //把广告的标识符放在第一个，第二页的数据累加上去
                if (bannerList != null && bannerList.size() > 0) {
                    PetList mPetList = new PetList();
                    mPetList.setAd(true);
                    mPetList.setBannerList(bannerList);
                    petList.add(mPetList);
                }

                if (userPetList != null) {
                    petList.addAll(userPetList);
                }
                // The empty view appears only when neither an ad nor any pets exist.
                if (petList != null && petList.size() > 0) {
                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                petAdapter.setNewData(petList);
            } else {
                // Later pages append only non-empty results, so an empty page adds nothing and
                // leaves the page counter raised.
                if (userPetList != null && userPetList.size() > 0) {
                    petAdapter.addData(userPetList);
                }
            }
        } else if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onError() {
        // Mirrors the failure path of showPetList: it ends the matching animation and undoes the
        // page increment from loadNextPage.
        if (refreshListener != null) {
            if (page == 1) {
                refreshListener.onSecondaryAction();  //下拉刷新
            } else {
                refreshListener.onPrimaryAction();   //上拉加载
            }
        }
        if (page > 1) {
            page = page - 1;
        }
    }

}
