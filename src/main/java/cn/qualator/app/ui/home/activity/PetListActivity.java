/*
 * Shows the pets of one category, chosen through the launching intent, as a paged grid whose pages
 * the presenter fetches twenty at a time. pageNum is the shared state: refresh resets it to 1, and
 * load-more increments it before requesting. The result callbacks then read it to choose between
 * stopping the refresh or the load-more indicator and between replacing and appending the list.
 * They also step it back when a later page fails. initView reads the extras and creates the
 * adapter, and initListener attaches to that adapter, so initView must have run before it.
 */
package cn.qualator.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.home.adapter.PetAdapter;
import cn.qualator.app.ui.callback.PetListView;
import cn.qualator.app.ui.order.presenter.PetListPresenter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PetListActivity extends BaseActivity<PetListPresenter> implements PetListView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Filled from the intent in initView and used only for the title text.
     */
    private String categoryName;
    /**
     * Sent with every list request; it is 0 when the intent carries no categoryId extra.
     */
    private int categoryId;
    /**
     * The page most recently requested, starting at 1; callbacks compare it with 1 to tell a first
     * page from a later one.
     */
    private int pageNum = 1;
    private PetAdapter adapter;

    /**
     * The extra keys must match those read in initView, since that is the only place they are
     * consumed.
     */
    public static Intent newIntent(Context context, String categoryName, int categoryId) {
        Intent intent = new Intent(context, PetListActivity.class);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected PetListPresenter createPresenter() {
        return new PetListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The first request uses page 1 with a page size of 20, the same size the refresh and
        // load-more requests use.
        presenter.loadPetList(categoryId, pageNum, 20);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The first callback reloads from page one, the second loads the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadPetList(categoryId, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Incremented before the request, so if pages 1 and 2 are shown this asks for page
                // 3, and the result callbacks see pageNum as 3.
                pageNum++;
                presenter.loadPetList(categoryId, pageNum, 20);
            }
        });
        // Uses the adapter created in initView; calling this earlier would hit a null adapter.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetList item = PetListActivity.this.adapter.getItem(position);
                // Ad entries are shown in the list but open nothing when tapped.
                if (!item.isAd()) {
                    startActivity(PetDetailsActivity.createIntent(PetListActivity.this, item.getId()));
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        categoryId = getIntent().getIntExtra("categoryId", 0);
        categoryName = getIntent().getStringExtra("categoryName");
        txtTitle.setText(categoryName);

        // The layout manager, the decoration and the adapter are set up here once; later loads
        // only swap or extend the adapter's data.
        MyStaggerGridLayoutManger manager = new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 5, 5, 0, 10, 10, 2));
        adapter = new PetAdapter(this, 1);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPetListLoaded(BaseResponse<List<PetList>> response) {
        // The indicator matching the request that was made is always stopped first, whether or not
        // the response succeeded, so the spinner never stays running.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (response.isSuccess()) {
            List<PetList> data = response.getData();
            if (pageNum == 1) {
                // A successful first page that is null or empty shows the empty layout. setNewData
                // then replaces the whole list, so a refresh drops all older pages.
                layoutEmpty.setVisibility(data == null || data.size() <= 0 ? View.VISIBLE : View.GONE);
                adapter.setNewData(data);
            } else if (data != null) {
                adapter.addData(data);
            }
        } else if (pageNum > 1) {
            // A failed later page steps pageNum back, so with pages 1 and 2 shown, a failed page 3
            // leaves pageNum at 2 and the next load-more asks for page 3 again. A failed first
            // page needs no change because pageNum is already 1.
            pageNum--;
        }
    }

    @Override
    public void onError() {
        // The indicator is stopped and the list is kept; a failed later page steps pageNum back.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }
}
