/*
 * Shows pet search results for a keyword as a paged, two-column staggered grid, with a sort bar
 * that offers either a popup of sort orders or a newest-first toggle. The keyword arrives through
 * setKeyword or searchKeyword. searchKeyword, the sort handlers, pull-to-refresh and load-more all
 * reset or advance the shared page counter, then call the presenter's searchPets with the current
 * keyword, merchant type, sort type and newest flag, at 20 items per request. Results come back
 * through onPetListLoaded or onError, which read page to choose between finishing a refresh or a
 * load-more and between replacing or appending the adapter data.
 */
package cn.qualator.app.ui.home.fragment;

import app.popup.SortPopup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.adapter.SoldGoodsAdapter;
import cn.qualator.app.ui.mvp.presenter.SearchNewPresenter;
import cn.qualator.app.ui.mvp.view.SearchNewView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchNewFragment extends BaseFragment<SearchNewPresenter> implements SearchNewView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page being requested or last loaded. 1 marks a refresh, whose results replace the list
     * instead of being appended.
     */
    private int page = 1;
    private SoldGoodsAdapter petAdapter;
    @BindView(R.id.ll_select_title)
    LinearLayout llSelectTitle;
    @BindView(R.id.txt_complex)
    TextView txtComplex;
    @BindView(R.id.txt_new)
    TextView txtNew;
    private SortPopup sortPopupWindow;
    /**
     * Sort code sent to searchPets. A popup choice sets it to the reported type (1, 4 and 5 get
     * labels below), and the newest toggle sets it to 0.
     */
    private int sortType=1;
    /**
     * Set when the newest label is tapped and cleared when a popup sort is chosen, so only one of
     * the two modes is active at a time.
     */
    private boolean sortByNew=false;

    private String keyword;
    private int merchantType;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * The merchant type is stored in the arguments bundle, which Android keeps across fragment
     * re-creation; initViews reads it back.
     */
    public static SearchNewFragment newInstance(int merchantType) {
        SearchNewFragment newFragment = new SearchNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchant_type", merchantType);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Builds the popup and its selection handler on first use only. Later calls pass the current
     * sortType and flag to updateSelection instead of building a new popup.
     */
    private void showSortPopup(View view,boolean isMerchantSearch) {
        if (sortPopupWindow == null) {
            sortPopupWindow = new SortPopup(getActivity(),sortType,isMerchantSearch);
            sortPopupWindow.setOnSortSelectedListener(new SortPopup.OnSortSelectedListener() {
                @Override
                public void onSortSelected(int type) {
                    // A popup choice makes the complex label bold and dark and dims the newest
                    // label, the reverse of the newest branch in onClick.
                    txtComplex.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtComplex.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));
                    txtNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtNew.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_656565));
                    sortByNew=false;
                    sortType=type;
                    // Only types 1, 4 and 5 change the label text; any other type keeps the
                    // previous text.
                    if(sortType==1){
                        txtComplex.setText("综合");
                    }else if(sortType==4){
                        txtComplex.setText("价格升序");
                    }else if(sortType==5){
                        txtComplex.setText("价格降序");
                    }

                    // With no keyword there is nothing to search, so only the sort state and
                    // labels change; the next search uses the new sort.
                    if (!TextUtils.isEmpty(keyword)) {
                        page = 1;
                        presenter.searchPets(keyword,merchantType,sortType,sortByNew,page,20);
                    }

                    sortPopupWindow.getPopupWindow().dismiss();
                }
            });
        } else {
            sortPopupWindow.updateSelection(sortType,isMerchantSearch);
        }
        // Drops down below the given anchor, which onClick passes as the title row.
        sortPopupWindow.getPopupWindow().showAsDropDown(view);
    }

    @Override
    protected SearchNewPresenter createPresenter() {
        return new SearchNewPresenter(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * Unlike setKeyword, this searches at once, but only when the fragment is attached and the
     * keyword is non-empty. Otherwise the keyword is only stored for loadData.
     */
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        //执行搜索
        if(isAdded() && !TextUtils.isEmpty(keyword)){
          page=1; //重置防止上一次搜索上拉加载进入了搜索
          presenter.searchPets(this.keyword ,merchantType,sortType,sortByNew,1,20);
        }

    }

    @Override
    public void onPetListLoaded(BaseResponse<List<PetInfo>> response) {
        // The page value that was sent decides which spinner to stop. For example, after one
        // load-more page is 2, so finishLoadMore runs.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<PetInfo> data = response.getData();
            if (page == 1) {
                // An empty or null first page shows the empty layout, and setNewData still runs so
                // the old results are replaced.
                layoutEmpty.setVisibility(data != null && data.size() > 0 ? View.GONE : View.VISIBLE);
                petAdapter.setNewData(data);
            } else {
                //添加更多
                if (data != null && data.size() > 0) {
                    petAdapter.addData(data);
                }
            }
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onHotSearchLoaded(BaseResponse<List<SearchHot>> response) {
        //热搜
    }
    @Override
    public void onError() {
        // Same rollback as a failed response; page 1 is never decremented, since there is no page
        // before it.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.searchPets(keyword ,merchantType,sortType,sortByNew,page,20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request so that the callbacks see the page being
                // loaded.
                page++;
                presenter.searchPets(keyword ,merchantType,sortType,sortByNew,page,20);
            }
        });

        // initListener dereferences petAdapter, which initViews creates, so initViews must have
        // run first.
        petAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetInfo info = petAdapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(),info.getSpuId()));
            }
        });
    }

    @OnClick({R.id.txt_complex, R.id.txt_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_complex:
                showSortPopup(llSelectTitle,false);
                break;
            case R.id.txt_new:
                // The popup is built lazily, so it is dismissed only if it exists.
                if(null!=sortPopupWindow){
                    sortPopupWindow.getPopupWindow().dismiss();
                }
                txtComplex.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtComplex.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_656565));
                txtNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtNew.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_33));

                // The newest toggle sets the sort code to 0 and restores the complex label's
                // default text.
                sortType=0;
                sortByNew=true;
                txtComplex.setText("综合");
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    presenter.searchPets(keyword,merchantType,sortType,sortByNew,1,20);
                }
                break;
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        // If the arguments or the key are missing, merchantType stays 0.
        if (getArguments() != null) {
            if (getArguments().containsKey("merchant_type")) {
                merchantType = getArguments().getInt("merchant_type", 0);
            }
        }

        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this.activity, 2, RecyclerView.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this.getContext(), 5, 5, 0, 8, 8, 2));
        petAdapter = new SoldGoodsAdapter(getContext());
        recyclerView.setAdapter(petAdapter);
        imgEmpty.setImageResource(R.drawable.icon_trend_empty);
    }

    @Override
    protected void loadData() {
    // Uses the stored page rather than resetting it, and skips the request while no keyword is
    // set.
    if (!TextUtils.isEmpty(keyword)) {
       presenter.searchPets(keyword,merchantType,sortType,sortByNew,page,20);
       }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_new;
    }
}
