/*
 * Searches one brand's products by keyword and shows them as a paged two-column grid, alongside a
 * tappable history of up to 10 recent keywords kept through UserManager. A keyword comes from the
 * keyboard's search key or from a history tag. It is saved to the history and sent to the
 * presenter with brandId, sortType, pageNum and a fixed page size of 20. The presenter answers
 * through onProductsLoaded or onError. The fields keyword, sortType and pageNum are shared by
 * every request path (search, pull-to-refresh, load-more and the sort tabs), so each path resets
 * or advances pageNum before it calls searchProducts.
 */
package cn.qualator.app.ui.mall.activity;

import app.account.UserManager;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.product.presenter.ProductSearchPresenter;
import cn.qualator.app.ui.product.view.ProductSearchView;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class BrandSearchActivity extends BaseActivity<ProductSearchPresenter> implements ProductSearchView {

    /**
     * Views handed to AppUtils.hideKeyboard when a search is submitted; setupSearchInput refills
     * it with only the search box.
     */
    private List<View> focusViews = new ArrayList<>();
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    @BindView(R.id.img_delete_history)
    ImageView imgDeleteHistory;
    @BindView(R.id.ll_key_words)
    LinearLayout llKeyWords;
    @BindView(R.id.fl_search_result)
    FrameLayout flSearchResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gif_search)
    GifImageView gifSearch;

    @BindView(R.id.rl_history_record)
    RelativeLayout rlHistoryRecord;
    @BindView(R.id.flow_search_history)
    FlowLayout flowSearchHistory;
    /**
     * Page currently requested or shown. A value of 1 means the last request was a fresh search or
     * refresh, and larger values mean load-more. The result callbacks read it to choose between
     * finishing a refresh and finishing a load-more.
     */
    private int pageNum = 1;
    @BindView(R.id.txt_complex)
    TextView txtComplex;
    @BindView(R.id.txt_sales)
    TextView txtSales;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    private List<String> searchHistory;
    // 1-综合排序    3-销量排序    4-价格升序     5-价格降序
    private int sortType = 1;
    private ProductSpuAdapter productAdapter;
    /**
     * Created on first use and reused for later taps; onDestroy dismisses it and drops the
     * reference.
     */
    private CustomRoundDialog clearHistoryDialog;

    /**
     * Read from the "brandId" intent extra in initView, defaulting to 0 when newIntent was not
     * used to start the activity.
     */
    private int brandId;

    /**
     * Last submitted keyword; refresh, load-more and the sort tabs all repeat the search with it.
     */
    private String keyword;

    /**
     * 显示清空历史记录弹窗
     */
    private void showClearHistoryDialog() {
        // The dialog is built once, but its text, styles and buttons are set again on every call,
        // so changes made here apply to each showing.
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new CustomRoundDialog(this, 2);
        }
        clearHistoryDialog.setContentText("确认删除全部记录吗？");
        clearHistoryDialog.setContentGravity(Gravity.CENTER);
        clearHistoryDialog.setContentStyle(1);
        clearHistoryDialog.setDividerColor(ContextCompat.getColor(this, R.color.color_E6E6E6));
        clearHistoryDialog.setCancelTextColor(ContextCompat.getColor(this, R.color.color_888888));
        // Confirm first clears the stored history and the tags, then closes the dialog.
        clearHistoryDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchHistory();
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.setConfirmStyle(R.drawable.btn_shape, ContextCompat.getColor(this, R.color.white));
        clearHistoryDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistoryDialog.dismiss();
            }
        });
        clearHistoryDialog.show();
    }


    /**
     * Empties the stored list in place and writes it back, then removes every history tag and
     * hides the history section. Nothing is re-read, so the screen no longer shows history until
     * fillHistoryViews runs again.
     */
    private void clearSearchHistory() {
        List<String> searchHistories = UserManager.getSearchHistory();
        if (searchHistories != null) {
            searchHistories.clear();
        }
        UserManager.saveSearchHistory(searchHistories);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    @Override
    protected ProductSearchPresenter createPresenter() {
        return new ProductSearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_search;
    }


    /**
     * Builds the intent this screen expects, putting the brand under the "brandId" key that
     * initView reads.
     */
    public static Intent newIntent(Context context, int brandId) {
        Intent intent = new Intent(context, BrandSearchActivity.class);
        intent.putExtra("brandId", brandId);
        return intent;
    }

    /**
     * 保存搜索关键字，最多保存10个，去除重复的
     */
    private void saveSearchKeyword(String searchWord) {
        List<String> searchHistories = UserManager.getSearchHistory();
        if (searchHistories == null) {
            searchHistories = new ArrayList<>();
        }
        // Only the first equal entry is removed, which keeps one copy of each word. For example,
        // history [a, b, c] plus a search for "b" becomes [b, a, c].
        if (searchHistories.size() > 0) {
            for (int i = 0; i < searchHistories.size(); i++) {
                if (searchWord.equals(searchHistories.get(i))) {
                    searchHistories.remove(i);
                    break;
                }
            }
        }
        // Newest keyword goes to the front, so the tags show the most recent first.
        searchHistories.add(0, searchWord);
        // Only one word is added per call, so removing one from the end is enough to keep the cap.
        // With 10 entries and a new word, the list reaches 11 and the oldest entry is dropped.
        if (searchHistories.size() > 10) {
            searchHistories.remove(searchHistories.size() - 1);
        }
        UserManager.saveSearchHistory(searchHistories);
    }


    /**
     * Rebuilds the history tags from the stored list each time it is called. The section is hidden
     * when the list is null or empty.
     */
    private void fillHistoryViews() {
        flowSearchHistory.removeAllViews();
        searchHistory = UserManager.getSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (String word : searchHistory) {
                // Inflated with attachToRoot false, so the tag gets FlowLayout params but is added
                // explicitly below.
                final TextView wordView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_brand_search_word, flowSearchHistory, false);
                wordView.setText(word);
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the text fires afterTextChanged, which shows the clear icon. The
                        // cursor is moved to the end of the inserted word.
                        if (!TextUtils.isEmpty(wordView.getText().toString().trim())) {
                            editSearch.requestFocus();
                            editSearch.setText(wordView.getText().toString().trim());
                            editSearch.setSelection(editSearch.getText().toString().trim().length());
                            // Saves the word and searches from page 1 with the current sort. The
                            // tags themselves are not rebuilt here, so their order on screen stays
                            // as it was.
                            saveSearchKeyword(word);
                            keyword = word;
                            pageNum = 1;
                            presenter.searchProducts(brandId, keyword, sortType, pageNum, 20);
                        }
                    }
                });
                flowSearchHistory.addView(wordView);
            }
        } else {
            rlHistoryRecord.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索输入框的文字变化与搜索键监听
     */
    private void setupSearchInput() {
        // Cleared first so that calling this again does not register the search box twice in the
        // list.
        focusViews.clear();
        focusViews.add(editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box switches back from results to the keyword panel; non-empty text
                // leaves the panels alone until results arrive.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    llKeyWords.setVisibility(View.VISIBLE);
                    flSearchResult.setVisibility(View.GONE);
                }
                imgCancel.setVisibility(TextUtils.isEmpty(editSearch.getText().toString()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key, whose event
                // arrives as a down and an up pair.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Consumes the key-up without acting, so one Enter press starts only one
                    // search.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    AppUtils.hideKeyboard(BrandSearchActivity.this, focusViews);
                    String edit = editSearch.getText().toString().trim();
                    // Blank or whitespace-only input closes the keyboard but sends no request.
                    if (TextUtils.isEmpty(edit)) {
                        return true;
                    }
                    keyword = edit;
                    saveSearchKeyword(keyword);
                    // Saves first and then rebuilds the tags, so the new keyword appears at the
                    // front of the history.
                    fillHistoryViews();
                    pageNum = 1;
                    presenter.searchProducts(brandId, keyword, sortType, pageNum, 20);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void initView() {
        super.initView();
        brandId = getIntent().getIntExtra("brandId", 0);
        fillHistoryViews();
        // Two vertical columns in a staggered grid; the item decoration below relies on span
        // indexes 0 and 1.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new ProductSpuAdapter(this);
        recyclerView.setAdapter(productAdapter);

        // With spacing of 8dp, the left column gets 8 on the left and 4 on the right, and the
        // right column gets 4 on the left and 8 on the right. This gives 8 between the columns and
        // 8 at both screen edges, plus 8 below each item.
        final int spacing = AppUtils.dp2px(this, 8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                outRect.top = 0;
                outRect.bottom = spacing;
                if (spanIndex == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.right = spacing;
                    outRect.left = spacing / 2;
                }
            }
        };

        recyclerView.addItemDecoration(itemDecoration);

        imgEmpty.setImageResource(R.drawable.img_empty_1);
        txtContent.setText("没有搜索结果\n重新输入关键词试试");
        // The cast requires the layout to give gif_search a GIF drawable; a loop count of 1 plays
        // the animation once.
        GifDrawable gifDrawable = (GifDrawable) gifSearch.getDrawable();
        gifDrawable.setLoopCount(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        setupSearchInput();
        // Refresh restarts from page 1. Load-more advances pageNum before the request, and the
        // result callbacks step it back if that page fails.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.searchProducts(brandId, keyword, sortType, pageNum, 20);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.searchProducts(brandId, keyword, sortType, pageNum, 20);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the tapped product's SPU id.
                Product product = productAdapter.getItem(position);
                startActivity(ProductDetailsActivity.newIntent(BrandSearchActivity.this, product.getSpuId()));
            }
        });
    }

    /**
     * Shared handler for the back, clear, delete-history, cancel and three sort controls.
     */
    @OnClick({R.id.img_back, R.id.img_cancel, R.id.img_delete_history, R.id.txt_cancel, R.id.txt_complex, R.id.txt_sales, R.id.rl_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.txt_cancel:
                finish();
                return;
            case R.id.img_cancel:
                editSearch.setText("");
                return;
            case R.id.img_delete_history:
                showClearHistoryDialog();
                return;
            case R.id.txt_complex:
                // Tapping the sort that is already active returns early, so no new request is
                // sent. The break below instead falls through to the shared reset and search.
                if (sortType != 1) {
                    sortType = 1;
                    txtComplex.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    imgPrice.setImageResource(R.drawable.icon_filter);
                    txtComplex.setTextColor(ContextCompat.getColor(this, R.color.black));
                    txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                    txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                } else {
                    return;
                }
                break;
            case R.id.txt_sales:
                if (sortType != 3) {
                    sortType = 3;
                    txtComplex.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                    txtSales.setTextColor(ContextCompat.getColor(this, R.color.black));
                    txtPrice.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                    imgPrice.setImageResource(R.drawable.icon_filter);
                } else {
                    return;
                }
                break;
            case R.id.rl_price:
                // 价格排序在升序与降序之间切换
                if (sortType != 4) {
                    // The price control alternates: any other sort, or descending, switches to
                    // ascending (4), and ascending switches to descending (5). Unlike the other
                    // tabs, it always sends a new request.
                    sortType = 4;
                    imgPrice.setImageResource(R.drawable.icon_filter_up);
                } else {
                    if (sortType != 5) {
                        sortType = 5;
                        imgPrice.setImageResource(R.drawable.icon_filter_down);
                    }
                }
                txtComplex.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtComplex.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                txtSales.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                txtPrice.setTextColor(ContextCompat.getColor(this, R.color.black));
                break;
            default:
                return;
        }
        // A sort change restarts paging at 1 and searches again with the current keyword.
        pageNum = 1;
        presenter.searchProducts(brandId, keyword, sortType, 1, 20);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so that a dialog still showing is not left attached to a finished
        // activity.
        if (clearHistoryDialog != null) {
            clearHistoryDialog.dismiss();
            clearHistoryDialog = null;
        }
    }

    /**
     * 搜索结果商品列表
     */
    @Override
    public void onProductsLoaded(BaseResponse<List<Product>> productResponse) {
        // Stops whichever indicator matches the request: refresh for page 1, load-more otherwise.
        if (pageNum == 1)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        llKeyWords.setVisibility(View.GONE);
        flSearchResult.setVisibility(View.VISIBLE);
        // Any reply, successful or not, first switches from the keyword panel to the result panel.
        if (productResponse.isSuccess()) {
            List<Product> products = productResponse.getData();
            // Page 1 replaces the list and shows the empty view when nothing came back. Later
            // pages only append, and an empty later page adds nothing.
            if (pageNum == 1) {
                if (products != null && products.size() > 0)
                    layoutEmpty.setVisibility(View.GONE);
                else
                    layoutEmpty.setVisibility(View.VISIBLE);
                productAdapter.setNewData(products);
            } else {
                if (products != null && products.size() > 0)
                    productAdapter.addData(products);
            }
        } else {
            // On a failed load-more, steps the page back so the next load-more asks for the same
            // page again.
            if (pageNum > 1)
                pageNum--;
            AppUtils.showToast(productResponse.getMsg());
        }
    }

    @Override
    public void onError() {
        // Only a load-more failure rolls pageNum back; page 1 stays at 1.
        if (pageNum == 1)
            refreshLayout.finishRefresh();
        else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }
}
