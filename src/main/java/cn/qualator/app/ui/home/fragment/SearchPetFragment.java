/*
 * Shows pet search results in a two-column staggered grid with pull-to-refresh and load-more. The
 * search type comes from the fragment arguments, and a keyword comes from search(). Type 1 uses
 * searchPetsByName and type 3 uses searchPets, always with 20 items per page; any other type sends
 * no request. The page field is shared by the requests and by the presenter callbacks showPets and
 * onError. Those callbacks use page to decide which refresh state to close and whether to replace
 * or append rows, and they step it back after a failed load-more.
 */
package cn.qualator.app.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchPet;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.SearchPetView;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.adapter.PlayerPetAdapter;
import cn.qualator.app.ui.order.presenter.PetSearchPresenter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 查询宠物列表
 */
public class SearchPetFragment extends BaseFragment<PetSearchPresenter> implements SearchPetView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initViews and used by showPets and the item click listener, so initViews must run
     * before either of them.
     */
    private PlayerPetAdapter adapter;
    //当前页码
    private int page = 1;

    //搜索类型
    private int searchType;

    //搜索关键字
    private String keyword;

    /**
     * The type is stored in the arguments bundle so initViews can read it back; a fragment made
     * without this method keeps searchType at 0 and never sends a request.
     */
    public static SearchPetFragment newInstance(int type){
        SearchPetFragment fragment = new SearchPetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showPets(BaseResponse<List<SearchPet>> response) {
        if (page==1){
            refreshLayout.finishRefresh();//关闭刷新状态
        }else {
            refreshLayout.finishLoadMore();//关闭加载状态
        }
        if (response.isSuccess()) {
            List<SearchPet> data = response.getData();
            if (page==1){
                // On the first page the list is replaced and the empty layout shows when data is
                // null or has no items. On later pages, non-empty data is appended and an empty
                // page leaves the list unchanged.
                layoutEmpty.setVisibility(data!=null && data.size()>0?View.GONE:View.VISIBLE);
                adapter.setNewData(data);
            }else {
                if (data!=null && data.size()>0){
                    adapter.addData(data);
                }
            }
        }else {
            AppUtils.showToast(response.getMsg());
            // Rolls back the increment from onLoadMore, so a failed page 3 sets page back to 2 and
            // the next load-more asks for page 3 again; page 1 is never lowered.
            if (page>1){
                page--;
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // searchType is set only when the "type" key is present; otherwise it stays 0.
        if (getArguments()!=null&&getArguments().containsKey("type")){
            searchType = getArguments().getInt("type",0);
        }
        // Two columns laid out vertically.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity,2,StaggeredGridLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getContext(),5,5,0,10,12,2));

        adapter = new PlayerPetAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_pet;
    }

    @Override
    protected PetSearchPresenter createPresenter() {
        return new PetSearchPresenter(this);
    }

    /**
     * The keyword is stored even when empty, so later refresh and load-more calls use it. A
     * request is sent, with page reset to 1, only for a non-empty keyword.
     */
    public void search(String keyword){
        this.keyword = keyword;
        if (!TextUtils.isEmpty(this.keyword)){
            this.page = 1;
            if (searchType==1){
                presenter.searchPetsByName(this.keyword,page,20);
            }else if (searchType==3){
                presenter.searchPets(this.keyword,page,20);
            }
        }
    }

    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(keyword)){
            if (searchType==1){
                presenter.searchPetsByName(keyword,page,20);
            }else if (searchType==3){
                presenter.searchPets(keyword,page,20);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so showPets will replace the list instead
                // of appending to it.
                page = 1;
                if (searchType==1){
                    presenter.searchPetsByName(keyword,page,20);
                }else if (searchType==3){
                    presenter.searchPets(keyword,page,20);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; showPets or onError lower it again if the
                // load fails.
                page ++;
                if (searchType==1){
                    presenter.searchPetsByName(keyword,page,20);
                }else if (searchType==3){
                    presenter.searchPets(keyword,page,20);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the field adapter rather than the listener's parameter; both refer to
                // the same adapter set in initViews.
                SearchPet item = SearchPetFragment.this.adapter.getItem(position);
                startActivity(PetDetailsActivity.createIntent(getActivity(),item.getId()));
            }
        });
    }

    @Override
    public void onError() {
        if (page==1){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
            page--;
        }
    }
}
