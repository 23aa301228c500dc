/*
 * Shows shop search results for a keyword in a paged list with a sort choice, fetching 20 shops
 * per request through SearchMerchantPresenter. The keyword arrives through setKeyword, which
 * loadData reads later, or through searchShops, which requests page 1 at once; changing the sort
 * also restarts at page 1. pageIndex is advanced before a load-more request and moved back in
 * onError or on an unsuccessful response, so the failed page is requested again next time.
 * onShopsLoaded replaces the list on page 1, showing the empty layout when nothing came back, and
 * appends on later pages.
 */
package cn.qualator.app.ui.home.fragment;

import app.popup.SortPopup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchShop;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.SearchMerchantNewAdapter;
import cn.qualator.app.ui.mvp.presenter.SearchMerchantPresenter;
import cn.qualator.app.ui.mvp.view.SearchMerchantView;
import cn.qualator.app.ui.mine.activity.MerchantShopActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchMerchantNewFragment extends BaseFragment<SearchMerchantPresenter> implements SearchMerchantView {

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * No arguments are stored; the keyword must be supplied afterwards with setKeyword or
     * searchShops.
     */
    public static SearchMerchantNewFragment newInstance() {
        SearchMerchantNewFragment fragment = new SearchMerchantNewFragment();
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 8, 8, 0, 8, 8));
        adapter = new SearchMerchantNewAdapter(getContext());
        recyclerView.setAdapter(adapter);

        imgEmpty.setImageResource(R.drawable.icon_trend_empty);
    }

    private SortPopup sortPopup;
    /**
     * The popup is built once, with the current sort and its listener; later calls only update its
     * selection before showing it again under anchor.
     */
    private void showSortPopup(final View anchor, boolean isSearchHome) {
        if (this.sortPopup == null) {
            sortPopup = new SortPopup(getActivity(), sortType, isSearchHome);
            sortPopup.setOnSortSelectedListener(new SortPopup.OnSortSelectedListener() {
                @Override
                public void onSortSelected(int type) {
                    sortType = type;

                    // Codes 1, 20 and 10 each set their own label; any other code is still stored
                    // in sortType but leaves the label unchanged.
                    if (sortType == 1) {
                        txtComplex.setText("综合");
                    } else if (sortType == 20) {
                        txtComplex.setText("口碑商家");
                    } else if (sortType == 10) {
                        txtComplex.setText("个人商家");
                    }

                    // Without a keyword no request is sent, and the new sort applies to the next
                    // search.
                    if (!TextUtils.isEmpty(keyword)) {
                        pageIndex = 1;

                        presenter.getShopList(keyword, sortType, pageIndex, 20);
                    }

                    sortPopup.getPopupWindow().dismiss();
                }
            });
        } else {
            sortPopup.updateSelection(sortType, isSearchHome);
        }

        sortPopup.getPopupWindow().showAsDropDown(anchor);
    }

    /**
     * Sent with every getShopList call; it starts at 1.
     */
    private int sortType = 1;  //1 综合 10 个人商家 20 口碑商家

    @BindView(R.id.ll_select_title)
    LinearLayout llSelectTitle;

    @BindView(R.id.txt_complex)
    TextView txtComplex;

    @OnClick(R.id.ll_select_title)
    public void onClick() {
        showSortPopup(llSelectTitle, true);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SearchMerchantNewAdapter adapter;

    /**
     * The 1-based page of the last request. A value of 1 means results replace the list and the
     * refresh spinner is finished; higher values append and finish load-more.
     */
    private int pageIndex = 1;
    private String keyword;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected SearchMerchantPresenter createPresenter() {
        return new SearchMerchantPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_merchant_new;
    }

    /**
     * Stores the keyword without sending a request; loadData uses it later.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void searchShops(String keyword) {
        this.keyword = keyword;

        // A request is sent only while the fragment is added and the keyword is non-empty;
        // otherwise the keyword is kept for loadData.
        if (isAdded() && !TextUtils.isEmpty(this.keyword)) {
            pageIndex = 1;

            presenter.getShopList(this.keyword, sortType, pageIndex,20);
        }
    }

    @Override
    protected void loadData() {
        // Uses the current pageIndex instead of resetting it to 1.
        if (!TextUtils.isEmpty(this.keyword)) {
            presenter.getShopList(this.keyword, sortType, pageIndex, 20);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;

                presenter.getShopList(keyword, sortType, pageIndex, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 2 to 3. onError or an
                // unsuccessful response moves it back to 2, so the next load-more asks for 3
                // again.
                pageIndex = pageIndex + 1;

                presenter.getShopList(keyword, sortType, pageIndex, 20);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchShop info;

                switch (view.getId()) {
                    case R.id.rl_all:
                    case R.id.rl_title:
                        // The outer adapter field is named explicitly because the parameter
                        // adapter hides it; taps on rl_all and rl_title both open the same shop.
                        info = SearchMerchantNewFragment.this.adapter.getItem(position);
                        if (info == null) return;

                        startActivity(MerchantShopActivity.newIntent(getActivity(), info.getUserId()));

                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onError() {
        // Ends the spinner that matches the failed request; a load-more failure also rolls the
        // page number back.
        if (this.pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageIndex = pageIndex - 1;
        }
    }

    @Override
    public void onShopsLoaded(BaseResponse<List<SearchShop>> baseResponse) {
        // The spinner is ended before success is checked, so it stops whether or not the data is
        // usable.
        if (this.pageIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (baseResponse.isSuccess()) {
            final List<SearchShop> shopInfos = baseResponse.getData();

            // Page 1 replaces all items, even with null or empty data, and only this case updates
            // the empty layout.
            if (pageIndex == 1) {
                if (shopInfos == null || shopInfos.size() <= 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }

                adapter.setNewData(shopInfos);
            } else {
                // Later pages append only when they bring items; an empty later page still leaves
                // pageIndex advanced.
                if (shopInfos != null && shopInfos.size() > 0) {
                    adapter.addData(shopInfos);
                }
            }
        } else if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }

    }
}
