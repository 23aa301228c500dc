/*
 * Shows paged merchant search results for one of two merchant kinds, chosen by the type argument.
 * Type 2 uses the presenter's paged search, verified type 1 and PersonalMerchantActivity; type 4
 * uses searchMerchants, verified type 2 and MerchantHomeActivity. A host calls search with a
 * keyword, which restarts at page 1. Pull-to-refresh and load-more repeat the request for the
 * stored keyword, and showMerchants or onError receive the reply. The shared page field decides
 * whether a reply replaces or extends the list, and it is stepped back when a later page fails.
 */
package cn.qualator.app.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchMerchant;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.SearchMerchantView;
import cn.qualator.app.ui.home.adapter.SearchMerchantAdapter;
import cn.qualator.app.ui.order.presenter.MerchantSearchPresenter;
import cn.qualator.app.ui.mine.activity.MerchantHomeActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchMerchantFragment extends BaseFragment<MerchantSearchPresenter> implements SearchMerchantView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SearchMerchantAdapter adapter;
    private String keyword;
    /**
     * Page of the last request; showMerchants reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Only 2 and 4 are acted on. If the arguments lack the key it stays 0, and then no request is
     * sent and item taps do nothing.
     */
    private int type;

    /**
     * Stores type in the arguments so initViews can read it back after the fragment is created.
     */
    public static SearchMerchantFragment newInstance(int type) {
        SearchMerchantFragment searchMerchantFragment = new SearchMerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        searchMerchantFragment.setArguments(bundle);
        return searchMerchantFragment;
    }

    @Override
    public void initViews(View mRootView) {
        super.initViews(mRootView);
        if (getArguments() != null && getArguments().containsKey("type")) {
            // The default of 4 applies only when the key holds a value that is not an int, because
            // the key's presence is checked first.
            type = getArguments().getInt("type", 4);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 0, 0, 0, 0, 0));
        adapter = new SearchMerchantAdapter(getContext());
        recyclerView.setAdapter(adapter);

        if (type == 2) {
            adapter.setVerifiedType(1);
        } else if (type == 4) {
            adapter.setVerifiedType(2);
        }
    }

    @Override
    protected void loadData() {
        // Until search has stored a keyword, nothing is requested.
        if (!TextUtils.isEmpty(keyword)) {
            if (type == 2) {
                presenter.searchMerchantsPaged(keyword, page, 20);
            } else if (type == 4) {
                presenter.searchMerchants(keyword, page, 20);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_merchant;
    }

    @Override
    protected MerchantSearchPresenter createPresenter() {
        return new MerchantSearchPresenter(this);
    }

    public void search(String keyword) {
        // The keyword is stored even when empty, and later refresh and load-more requests use it
        // as stored.
        this.keyword = keyword;
        if (!TextUtils.isEmpty(keyword)) {
            // page is reset so showMerchants treats the reply as a fresh list.
            page = 1;
            if (type == 2) {
                presenter.searchMerchantsPaged(this.keyword, page, 20);
            } else if (type == 4) {
                presenter.searchMerchants(this.keyword, page, 20);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                if (type == 2) {
                    presenter.searchMerchantsPaged(keyword, page, 20);
                } else if (type == 4) {
                    presenter.searchMerchants(keyword, page, 20);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; showMerchants or onError steps it back if this
                // page fails.
                page++;
                if (type == 2) {
                    presenter.searchMerchantsPaged(keyword, page, 20);
                } else if (type == 4) {
                    presenter.searchMerchants(keyword, page, 20);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchMerchant searchMerchant = SearchMerchantFragment.this.adapter.getItem(position);
                if (type == 2) {
                    startActivity(PersonalMerchantActivity.createIntent(getActivity(), searchMerchant.getId()));
                } else if (type == 4) {
                    startActivity(MerchantHomeActivity.createIntent(getActivity(), searchMerchant.getId()));
                }
            }
        });
    }

    @Override
    public void showMerchants(BaseResponse<List<SearchMerchant>> data) {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data.isSuccess()) {
            List<SearchMerchant> dataList = data.getData();
            if (page == 1) {
                if (dataList == null || dataList.size() <= 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                adapter.setNewData(dataList);
            } else {
                if (dataList != null && dataList.size() > 0) {
                    adapter.addData(dataList);
                }
            }
        } else {
            AppUtils.showToast(data.getMsg());
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void onError() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
