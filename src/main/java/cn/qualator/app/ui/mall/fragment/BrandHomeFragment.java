/*
 * Shows one brand's products in a two-column staggered grid, loaded 20 at a time through the
 * presenter with the current sort type, brand and page. Tab 0 passes a null category; other tabs
 * pass categoryId. Sort taps restyle the header and reload from page 1. onProductsLoaded replaces
 * the list and toggles the empty view on page 1 and appends on later pages; a failed page is
 * rolled back so the next load-more retries it, and the host's RefreshCallback is told to stop its
 * spinner. initViews must run first, as it reads the arguments and builds the adapter used
 * elsewhere.
 */
package cn.qualator.app.ui.mall.fragment;

import app.util.AppUtils;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.brand.presenter.BrandHomePresenter;
import cn.qualator.app.ui.brand.view.BrandHomeView;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * @Function: 品牌商品列表
 */
public class BrandHomeFragment extends
        BaseFragment<BrandHomePresenter> implements BrandHomeView {

    @BindView(R.id.txt_complex)
    TextView txt_complex;
    @BindView(R.id.txt_sales)
    TextView txt_sales;
    @BindView(R.id.txt_price)
    TextView txt_price;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.txt_content)
    TextView txt_content;
    @BindView(R.id.img_empty)
    ImageView img_empty;

    /**
     * sortType codes used here: 1 complex, 3 sales, 4 price with the up arrow, 5 price with the
     * down arrow; page starts at 1, and tab, brandId and categoryId stay 0 unless the arguments
     * set them.
     */
    private int tab, page = 1, sortType = 1, brandId, categoryId;
    private RefreshCallback listener;
    private ProductSpuAdapter adapter;

    /**
     * The arguments are read back by the same keys in initViews.
     */
    public static BrandHomeFragment newInstance(int tab, int brandId, int categoryId) {
        BrandHomeFragment fragment = new BrandHomeFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        args.putInt("brandId", brandId);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BrandHomePresenter createPresenter() {
        return new BrandHomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_home;
    }

    @Override
    protected void loadData() {
        if (tab == 0) {
            presenter.loadProducts(sortType, brandId, null, page, 20);
        } else {
            presenter.loadProducts(sortType, brandId, categoryId, page, 20);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // The page is raised before the request, and onError or an unsuccessful response lowers it
        // again; at page 2 a failed load-more sets 3 and then 2, so the next call asks for 3
        // again.
        page++;
        if (tab == 0) {
            presenter.loadProducts(sortType, brandId, null, page, 20);
        } else {
            presenter.loadProducts(sortType, brandId, categoryId, page, 20);
        }
    }

    public void setListener(RefreshCallback listener) {
        // A null listener is ignored, so once set it cannot be cleared through this method.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details page only when AppUtils.isValidClick() allows this tap.
                if (AppUtils.isValidClick()) {
                    // The item is read from this fragment's adapter field instead of the
                    // callback's raw-typed parameter.
                    Product item = BrandHomeFragment.this.adapter.getItem(position);
                    startActivity(ProductDetailsActivity.newIntent(getActivity(), item.getSpuId()));
                }
            }
        });
    }

    @OnClick({R.id.rl_price, R.id.txt_complex, R.id.txt_sales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_complex: {
                // Tapping the active sort returns before onRefresh, so nothing reloads.
                if (sortType == 1) {
                    return;
                }
                sortType = 1;
                txt_complex.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_complex.setTextColor(ContextCompat.getColor(activity, R.color.black));
                txt_sales.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                txt_price.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                img_price.setImageResource(R.drawable.icon_filter);
                break;
            }
            case R.id.txt_sales: {
                if (sortType == 3) {
                    return;
                }
                sortType = 3;
                img_price.setImageResource(R.drawable.icon_filter);
                txt_complex.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_sales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_complex.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                txt_sales.setTextColor(ContextCompat.getColor(activity, R.color.black));
                txt_price.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                break;
            }
            // Price taps always restyle the header and then flip direction: from any other sort or
            // from 5 it becomes 4 with the up arrow, and from 4 it becomes 5 with the down arrow.
            // Sales, price, price, price gives 3, 4, 5, 4, reloading each time.
            case R.id.rl_price: {
                txt_complex.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_sales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txt_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txt_complex.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                txt_sales.setTextColor(ContextCompat.getColor(activity, R.color.color_888888));
                txt_price.setTextColor(ContextCompat.getColor(activity, R.color.black));
                if (sortType != 4) {
                    sortType = 4;
                    img_price.setImageResource(R.drawable.icon_filter_up);
                } else {
                    if (sortType == 5) {
                        return;
                    }
                    sortType = 5;
                    img_price.setImageResource(R.drawable.icon_filter_down);
                }
                break;
            }
            default:
                return;
        }
        onRefresh();
    }

    @Override
    public void onError() {
        // Undoes loadMore's increment so the failed page is requested again; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        if (listener != null) {
            // Both are ended because the error does not say whether a refresh or a load-more was
            // running.
            listener.finishRefresh();
            listener.finishLoadMore();
        }
    }

    /**
     * Resets to page 1 and requests it with the current sort; both branches ask for page 1.
     */
    public void onRefresh() {
        page = 1;
        if (tab == 0) {
            presenter.loadProducts(sortType, brandId, null, 1, 20);
        } else {
            presenter.loadProducts(sortType, brandId, categoryId, page, 20);
        }
    }

    @Override
    public void onProductsLoaded(BaseResponse<List<Product>> response) {
        if (listener != null) {
            // Page 1 means the reply answers a refresh or the first load, and any later page means
            // a load-more.
            if (page == 1) {
                listener.finishRefresh();
            } else {
                listener.finishLoadMore();
            }
        }
        if (response.isSuccess()) {
            List<Product> data = response.getData();
            if (page == 1) {
                // On page 1 a null or empty list shows the empty layout; on later pages null data
                // adds nothing.
                layoutEmpty.setVisibility(data != null && data.size() > 0 ?
                        View.GONE : View.VISIBLE);
                adapter.setNewData(data);
            } else if (data != null) {
                adapter.addData(data);
            }
        } else if (page > 1) {
            // An unsuccessful answer for a later page rolls page back like onError, while the list
            // keeps its rows.
            page--;
        }
    }

    @Override
    public void initViews(View root) {
        super.initViews(root);
        // Missing arguments leave the fields at their defaults: tab 0, meaning all categories, and
        // brandId and categoryId 0.
        if (getArguments() != null && getArguments().containsKey("tab")) {
            tab = getArguments().getInt("tab");
        }
        if (getArguments() != null && getArguments().containsKey("brandId")) {
            brandId = getArguments().getInt("brandId");
        }
        if (getArguments() != null && getArguments().containsKey("categoryId")) {
            categoryId = getArguments().getInt("categoryId");
        }
        
        StaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggerGridLayoutManger(
                getActivity(), 2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to fill
        // gaps, which would also move the spacing.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.addItemDecoration(new StaggerGridItemDecoration(getActivity(),
                0, 0, 0, 0, 8, 2));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ProductSpuAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        int gap = AppUtils.dp2px(getActivity(), 12.0F);
        // Spacing applies to view type 0 only. The left column gets gap on its left and half a gap
        // on its right, the right column the reverse, and each item gets gap below. With gap at
        // 12dp both outer edges get 12dp and the two halves meet as 12dp between columns.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                int viewType = adapter.getItemViewType(itemPosition);

                if (viewType == 0) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = params.getSpanIndex();
                    outRect.top = 0;
                    outRect.bottom = gap;

                    if (spanIndex == 0) {
                        //左侧
                        outRect.left = gap;
                        outRect.right = gap / 2;
                    } else {
                        //右侧
                        outRect.right = gap;
                        outRect.left = gap / 2;
                    }
                }
            }
        };
        recyclerView.addItemDecoration(decoration);

        // The empty layout's text and image are set once here; onProductsLoaded only toggles its
        // visibility.
        txt_content.setText("萌宝，暂时没有内容哦～");
        img_empty.setImageResource(R.drawable.img_empty_1);
    }
}
