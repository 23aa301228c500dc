/*
 * Lets the user type a keyword, searches products through ProductSearchPresenter2 and shows the
 * results in a two-column staggered grid, switching between the keyword panel, the result list and
 * an empty view. pageNum, keyword, sortType and sortDesc together form the query state. The text
 * watcher updates keyword, and the sort tabs in onClick change sortType and sortDesc and reset
 * pageNum to 1 before calling search. showProducts uses pageNum to choose between replacing and
 * appending the list data, and initView creates the adapter that initListener then uses, so
 * initView must run first.
 */
package cn.qualator.app.ui.mall.activity;

import app.util.AppUtils;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.ProductSearchPresenter2;
import cn.qualator.app.ui.mvp.view.ProductSearchView2;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ProductSearchActivity extends BaseActivity<ProductSearchPresenter2> implements ProductSearchView2 {

    /**
     * A value of 1 makes showProducts replace the list; any other value makes it append.
     */
    private int pageNum = 1;
    private String keyword;
    private int sortType = 3;// 0:最新 3:销量 4/5:价格
    /**
     * True only after the newest tab is chosen; the sales and price tabs reset it to false, and
     * the newest tab checks it so repeat taps do nothing.
     */
    private boolean sortDesc = false;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.ll_key_words)
    LinearLayout llKeyWords;
    @BindView(R.id.flow_search_history)
    FlowLayout flowSearchHistory;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProductSpuAdapter adapter;
    @BindView(R.id.gif_search)
    GifImageView gifSearch;

    @BindView(R.id.txt_sales)
    TextView txtSales;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.txt_new_product)
    TextView txtNewProduct;

    /**
     * Sends the current query with a fixed page size of 20; keyword is passed as last typed, so it
     * is null if nothing has been typed yet and empty if the field was cleared.
     */
    private void search(){
        presenter.searchProducts(keyword, sortType, sortDesc, pageNum, 20);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected ProductSearchPresenter2 createPresenter() {
        return new ProductSearchPresenter2(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // the sort tabs that onClick handles; the binding wires back and search only
        for (int id : new int[]{R.id.txt_sales, R.id.ll_price, R.id.txt_new_product}) findViewById(id).setOnClickListener(this::onClick);
        // Opens the detail screen for the tapped product by its spu id; the adapter is read
        // through the outer field because the callback's parameter shadows it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Product product = ProductSearchActivity.this.adapter.getItem(position);
                startActivity(ProductDetailsActivity.createIntent(ProductSearchActivity.this, product.getSpuId()));
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including edits made in code. keyword always follows the
            // text, but when the text is non-empty and the field lacks focus, the method returns
            // before touching any panel. With focus, typing hides the keyword panel and clearing
            // the text shows it again; both paths hide the old results, which stay hidden until
            // showProducts gets a non-empty first page.
            @Override
            public void afterTextChanged(Editable s) {
                keyword = editSearch.getText().toString();
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    if (!editSearch.hasFocus()) return;
                    llKeyWords.setVisibility(View.GONE);
                } else {
                    llKeyWords.setVisibility(View.VISIBLE);
                }
                llSearchResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        // Two vertical columns whose items keep their own heights, so the decoration reads each
        // item's span index rather than its position.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this,2,
                OrientationHelper.VERTICAL));
        adapter = new ProductSpuAdapter(this);
        recyclerView.setAdapter(adapter);
        // Example: if dp2px returns 24, a left-column item gets left 24 and right 12, and a
        // right-column item gets left 12 and right 24, so the middle gap is 12 plus 12 and matches
        // the outer edges. An odd value loses a pixel to integer halving: 21 gives a 20-pixel
        // middle gap.
        int margin = AppUtils.dp2px(this, 8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams attrs = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int index = attrs.getSpanIndex();
                outRect.top = 0;
                outRect.bottom = margin;
                if( index == 0){
                    outRect.left = margin;
                    outRect.right = margin / 2;
                }else{
                    outRect.left = margin / 2;
                    outRect.right = margin;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        // The cast requires the view's drawable to be a GifDrawable; a loop count of 1 plays the
        // animation through once and then stops.
        GifDrawable d = (GifDrawable) gifSearch.getDrawable();
        d.setLoopCount(1);
    }

    /**
     * Sort cycle: tapping sales while it is already active sends nothing. Price starts descending
     * at 5 when coming from any other tab, and each later tap flips between 4 with the up icon and
     * 5 with the down icon. Newest sets 0 and sortDesc, then ignores taps until another tab clears
     * sortDesc. Every real change resets pageNum to 1 and searches again.
     */
    @OnClick({2131362473, 2131364614})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_sales: // 按销量排序
                sortDesc = false;
                // Skipped when sales is already active, so only the sortDesc reset happens and no
                // new request is sent.
                if(sortType!=3){
                    sortType = 3;
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtNewProduct.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    imgPrice.setImageResource(R.drawable.icon_filter);
                    pageNum = 1;
                    search();
                }
                break;
            case R.id.ll_price: // 按价格排序
                sortDesc = false;
                if(sortType==5){
                    sortType = 4;
                    imgPrice.setImageResource(R.drawable.icon_filter_up);
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtNewProduct.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pageNum = 1;
                    search();
                }else if(sortType==4){
                    sortType = 5;
                    imgPrice.setImageResource(R.drawable.icon_filter_down);
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtNewProduct.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pageNum = 1;
                    search();
                }else{
                    // Reached from sales at 3 or newest at 0, so the first price tap always sorts
                    // descending.
                    sortType = 5;
                    imgPrice.setImageResource(R.drawable.icon_filter_down);
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtNewProduct.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    pageNum = 1;
                    search();
                }
                break;
            case R.id.txt_new_product: // 按新品排序
                if(!sortDesc){
                    sortType = 0;
                    sortDesc = true;
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtNewProduct.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // 重置价格排序的标记
                    imgPrice.setImageResource(R.drawable.icon_filter);
                    pageNum = 1;
                    search();
                }
                break;
            // Searches with the current sort state and page, without resetting pageNum.
            case R.id.txt_search:
                search();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick ids to this activity after the base
        // class has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {

    }

    @Override
    public void showProducts(BaseResponse<List<Product>> response) {
        // A failed response changes nothing on screen.
        if (response.isSuccess()) {
            List<Product> list = response.getData();
            // A first page replaces the list; a null or empty list shows the empty view but leaves
            // the result list's visibility as it was.
            if (pageNum == 1) { // 刷新
                if (list == null || list.size() <= 0) { // 无搜索结果
                    layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    layoutEmpty.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(list);
            } else { // 加载更多
                // Later pages are appended only when they are non-empty, so an empty last page
                // leaves the existing items untouched.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                }
            }
        }
    }
}
