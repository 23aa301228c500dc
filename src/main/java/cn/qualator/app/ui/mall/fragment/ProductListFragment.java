/*
 * Shows goods for one category or tag as a paged two-column staggered grid, 20 items per page,
 * through GoodsListPresenter. newInstance stores categoryId and isTag as arguments, initViews
 * reads them back and builds the grid, and loadData requests the current page. Refresh sets
 * pageNum to 1 and load-more raises it. onGoodsLoaded and onError read that same pageNum to stop
 * the right indicator, to replace or append rows, and to step back after a failed later page. The
 * sort bar only changes sortType and the price icon.
 */
package cn.qualator.app.ui.mall.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.adapter.ProductAdapter;
import cn.qualator.app.ui.mvp.presenter.GoodsListPresenter;
import cn.qualator.app.ui.mvp.view.GoodsListView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ProductListFragment extends BaseFragment<GoodsListPresenter> implements GoodsListView {

    @BindView(R.id.txt_complex)
    TextView txtComplex;
    @BindView(R.id.txt_sales)
    TextView txtSales;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_new_product)
    TextView txtNewProduct;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    private ProductAdapter adapter;
    private int categoryId;
    private boolean isTag;
    /**
     * 1-based page last requested. It is shared by the request code and both response handlers, so
     * each response must be handled before pageNum changes again.
     */
    private int pageNum = 1;

    // 0:默认 1: 升序 2: 降序
    private int sortType = 0;

    /**
     * The keys written here must match the ones initViews reads; if either is absent, categoryId
     * stays 0 and isTag stays false.
     */
    public static ProductListFragment newInstance(int id, boolean isTag) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", id);
        bundle.putBoolean("isTag", isTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateSortIcon() {
        if (sortType == 0) {
            imgPrice.setImageResource(R.drawable.icon_sort);
        } else if (sortType == 1) {
            imgPrice.setImageResource(R.drawable.icon_sort_up);
        } else if (sortType == 2) {
            imgPrice.setImageResource(R.drawable.icon_sort_down);
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            categoryId = getArguments().getInt("categoryId");
        }

        if (getArguments() != null && getArguments().containsKey("isTag")) {
            isTag = getArguments().getBoolean("isTag", false);
        }

        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(getContext(), 2, RecyclerView.VERTICAL));
        adapter = new ProductAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // One gap in pixels, split so both columns keep equal outer margins and the middle gap
        // equals them.
        final int spacing = AppUtils.dpToPx(getActivity(), 8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Uses the span index, not the adapter position, because in a staggered grid an
                // item's column does not follow from its position; the cast needs
                // StaggeredGridLayoutManager layout params. If spacing is 16 px, the left column
                // gets left 16 and right 8, and the right column gets left 8 and right 16. The
                // centre gap is then 8 + 8 = 16, matching the edges.
                int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (position == 0) {
                    outRect.top = 0;
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                    outRect.bottom = spacing;
                } else {
                    outRect.top = 0;
                    outRect.right = spacing;
                    outRect.left = spacing / 2;
                    outRect.bottom = spacing;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    protected void loadData() {
        presenter.loadGoods(categoryId, isTag, pageNum, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutItem) {
                //在这里加载最新的数据
                pageNum = 1;
                // Resets to page 1 so onGoodsLoaded replaces the list and recomputes the empty
                // view.
                presenter.loadGoods(categoryId, isTag, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                //在这里加载更多数据
                pageNum++;
                // Asks for the next page; a failure steps pageNum back so the next load-more
                // retries it.
                presenter.loadGoods(categoryId, isTag, pageNum, 20);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter field is qualified with ProductListFragment.this because the
                // callback parameter, also named adapter, hides it.
                startActivity(ProductDetailsActivity.createIntent(getActivity(), ProductListFragment.this.adapter.getItem(position).getId()));
            }
        });
    }

    @Override
    public void onGoodsLoaded(BaseResponse<List<Goods>> response) {
        // pageNum decides both whether finishRefresh() or finishLoadMore() runs and whether the
        // data replaces or appends. It must still hold the page of the request that produced this
        // response.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (response.isSuccess()) {
            List<Goods> goods = response.getData();
            if (pageNum == 1) {
                // Only the first page decides the empty view: a null or empty list shows it.
                if (goods == null || goods.size() <= 0) {
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                }
                adapter.setNewData(goods);
            } else {
                // Later pages are appended only when non-empty, so an empty last page leaves both
                // the list and the empty view as they are.
                if (goods != null && goods.size() > 0) {
                    adapter.addData(goods);
                }
            }
        } else if (pageNum > 1) {
            // Undoes the increment from onLoadMore. For example, a failed page 3 sets pageNum back
            // to 2, so the next load-more asks for 3 again; page 1 is never decremented.
            pageNum--;
        }
    }

    @Override
    public void onError() {
        // Mirrors the failure path of onGoodsLoaded: page 1 only stops the refresh, while a later
        // page stops load-more and steps pageNum back so it is retried.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }

    @OnClick({R.id.txt_complex, R.id.txt_sales, R.id.ll_price, R.id.txt_new_product})
    public void onClick(View view) {
        // The complex, new-product and sales tabs reset sortType to 0. The price tab goes from 0
        // to 1 and then alternates between 1 and 2, so after the first tap it never returns to 0.
        // Other ids return before updateSortIcon.
        switch (view.getId()) {
            case R.id.txt_complex:
            case R.id.txt_new_product:
            case R.id.txt_sales:
                sortType = 0;
                break;
            case R.id.ll_price:
                if (sortType == 0) {
                    sortType = 1;
                } else if (sortType == 1) {
                    sortType = 2;
                } else if (sortType == 2) {
                    sortType = 1;
                }
                break;
            default:
                return;
        }
        updateSortIcon();
    }
}
