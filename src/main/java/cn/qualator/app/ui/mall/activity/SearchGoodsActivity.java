/*
 * Goods search screen: a keyword panel shows hot words fetched through the presenter and a search
 * history kept in UserManager, and a results panel shows a two-column paged product grid. A
 * submission from the keyboard, the search button, a history word or a hot word always runs the
 * same steps. It saves the term to history, redraws the history, resets pageNum to 1 and requests
 * page 1 with 20 items. Replies arrive in onSearchResultsLoaded or onError, which read the shared
 * pageNum to decide whether to end a refresh or a load-more. They also decide whether to replace
 * or append the results, and they roll pageNum back when a page fails. A text watcher switches
 * between the two panels based on whether the search box holds text.
 */
package cn.qualator.app.ui.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.SearchPresenter;
import cn.qualator.app.ui.mvp.view.SearchView;
import cn.qualator.app.ui.mall.adapter.ProductAdapter;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class SearchGoodsActivity extends BaseActivity<SearchPresenter> implements SearchView {

    /**
     * Filled by ButterKnife.bind in onCreate; these references are only usable after that call.
     */
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.flow_search_hot)
    FlowLayout flowSearchHot;
    @BindView(R.id.txt_history)
    TextView txtHistory;
    @BindView(R.id.img_delete_history)
    ImageView imgDeleteHistory;
    @BindView(R.id.rl_history_record)
    RelativeLayout rlHistoryRecord;
    @BindView(R.id.flow_search_history)
    FlowLayout flowSearchHistory;
    @BindView(R.id.ll_key_words)
    LinearLayout llKeyWords;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_search_result)
    FrameLayout flSearchResult;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * The intent carries no extras; the screen starts with an empty search box.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SearchGoodsActivity.class);
    }

    //声明一个集合，在后面的代码中用来存储用户的输入
    private List<String> historyList;

    /**
     * Views whose keyboard is hidden on submit; bindSearchActions fills it with the search box
     * alone.
     */
    private List<View> searchViews = new ArrayList<>();

    /**
     * The last submitted term. It stays null until the first search, and pull-to-refresh and
     * load-more resend it unchanged.
     */
    private String keyword;//搜索关键字
    /**
     * One-based page of the current results. Load-more raises it before requesting, a new search
     * resets it, and failures lower it again.
     */
    private int pageNum = 1;//搜索页码
    private ProductAdapter productAdapter;
    /**
     * 保存搜索历史
     */
    private void saveSearchHistory(String searchHistory) {
        //取出之前存储的历史记录
        List<String> history = UserManager.getSearchHistory();
        // A missing stored history is treated as empty, so the first search starts a new list.
        if (history == null) {
            //若获得为空，则实例化history,相当于List<String> history = new ArrayList;
            history = new ArrayList<>();
        }
        // Only the first exact, case-sensitive match is removed, which moves a repeated term to
        // the front instead of adding a copy. For example, [a, b, c] searched with "b" becomes [a,
        // c] and then [b, a, c].
        if (history.size() > 0) {
            //若不为空，且当前的搜索内容与之前的有重复，就删除之前的内容
            for (int m = 0; m < history.size(); m++) {
                if (searchHistory.equals(history.get(m))) {
                    history.remove(m);
                    break;
                }
            }
        }
        //不管当前的内容与之前的有没有重复，都把当前的内容添加到集合的第一位，这就满足了
        //最新的搜索背景置顶
        history.add(0, searchHistory);

        // Since each call adds one term, dropping the last entry keeps a list of at most 12 at 12
        // or fewer. For example, 12 entries plus a new term make 13, and the oldest is removed.
        if (history.size() > 12) {
            //若大于12个，就删除最后一条数据
            history.remove(history.size() - 1);
        }
        //最后把最新的集合保存起来
        UserManager.setSearchHistory(history);
    }

    /**
     * 显示搜索记录
     */
    private void showSearchHistory() {
        //每次调用方法需要重新布局，若不加这句代码则会导致集合数据错乱显示
        flowSearchHistory.removeAllViews();
        //从数据存储类中取出历史记录
        historyList = UserManager.getSearchHistory();
        // When the history is empty, the whole history section is hidden rather than shown with no
        // words.
        if (historyList != null &&  historyList.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (String word : historyList) {
                //通过layoutInflater将布局文件转换成view对象
                final TextView wordView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHistory, false);
                wordView.setText(word);
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a history word puts it into the box, which fires the text
                        // watcher and switches to the results panel before the search is sent.
                        if (!TextUtils.isEmpty(wordView.getText().toString().trim())) {
                            editSearch.requestFocus();
                            editSearch.setText(wordView.getText().toString().trim());
                            editSearch.setSelection(editSearch.getText().toString().trim().length());
                            // The untrimmed word is saved and searched, while the box shows its
                            // trimmed form.
                            saveSearchHistory(word);//保存搜索历史
                            // This rebuilds the history flow and removes the tapped view itself.
                            // That is safe because the click handler no longer needs the view.
                            showSearchHistory();
                            keyword = word;
                            pageNum = 1;
                            presenter.searchGoods(keyword,pageNum,20);
                        }
                    }
                });
                //逐个将子标签添加到布局中
                flowSearchHistory.addView(wordView);
            }
        }else {
            rlHistoryRecord.setVisibility(View.GONE);
        }
    }

    /**
     * 显示热门关键字
     *
     * @param words 热门关键字
     */
    private void showHotWords(List<SearchHot> words) {
        //有数据就添加热门关键字
        flowSearchHot.removeAllViews();
        // A null or empty hot list leaves the hot-word flow cleared.
        if (words != null && words.size()>0) {
            for (final SearchHot word : words) {
                //填充到子层中
                final TextView hotView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHot, false);
                hotView.setText(word.getName());
                hotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hot words follow the same path as history words, except that the
                        // searched term is the hot word's name.
                        if (!TextUtils.isEmpty(hotView.getText().toString().trim())) {
                            editSearch.requestFocus();
                            editSearch.setText(hotView.getText().toString().trim());
                            editSearch.setSelection(editSearch.getText().toString().trim().length());
                            saveSearchHistory(word.getName());//保存搜索历史
                            showSearchHistory();
                            keyword = word.getName();
                            pageNum = 1;
                            presenter.searchGoods(keyword,pageNum,20);
                        }
                    }
                });
                //逐个将子标签添加到布局中
                flowSearchHot.addView(hotView);
            }
        }

    }

    private void bindSearchActions() {
        // Clearing first means that calling this again does not list the search box twice.
        searchViews.clear();
        searchViews.add(editSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Submission is recognised either by the keyboard's search action or by an Enter
                // key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    handled = true;
                }
                if (!handled && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                }
                if (handled) {
                    // A hardware Enter key sends both a down and an up event. Only the down event
                    // searches, and the up event is consumed so the search is not sent twice. A
                    // soft-keyboard action has a null event and goes straight through.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    AppUtils.hideKeyboardForViews(SearchGoodsActivity.this, searchViews);
                    String content = editSearch.getText().toString().trim();
                    // Blank or whitespace-only input is consumed without saving history or
                    // searching.
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    }
                    keyword = content;
                    //将搜索过的内容存储起来，【最新搜索内容显示在顶端，最多12条数据】
                    saveSearchHistory(keyword);
                    //显示历史搜索记录
                    showSearchHistory();
                    pageNum = 1;
                    presenter.searchGoods(keyword,pageNum,20);
                    return true;
                }
                // Other editor actions are not consumed, so they keep their default handling.
                return false;
            }
        });
    }

    /**
     * 清除搜索记录
     */
    private void clearSearchHistory() {
        // The stored list is emptied and written back. When nothing was stored, null is written
        // back instead.
        List<String> history = UserManager.getSearchHistory();
        if (history != null) {
            history.clear();
        }
        UserManager.setSearchHistory(history);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initData() {
        super.initData();
        //获取热门关键字
        presenter.loadSearchHot("自营商城", false, 1, 12);
    }

    @Override
    public void initListener() {
        super.initListener();
        //键盘搜索监听
        bindSearchActions();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is on untrimmed text, so typing only spaces switches to the results
                // panel without any search being sent.
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    llKeyWords.setVisibility(View.GONE);
                    flSearchResult.setVisibility(View.VISIBLE);
                    imgCancel.setVisibility(View.VISIBLE);
                } else {
                    llKeyWords.setVisibility(View.VISIBLE);
                    flSearchResult.setVisibility(View.GONE);
                    imgCancel.setVisibility(View.GONE);
                }
                // This keeps the cursor at the end after each edit, including programmatic setText
                // calls.
                editSearch.setSelection(editSearch.getText().length());
            }
        });
        // Refresh reloads page 1 for the current keyword. Load-more requests the next page, and
        // the result callbacks undo the increment if the request fails.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.searchGoods(keyword,pageNum,20);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                pageNum++;
                presenter.searchGoods(keyword,pageNum,20);
            }
        });
        // productAdapter is created in initView, so this listener can only be attached after
        // initView has run.
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Goods data = productAdapter.getItem(position);
                startActivity(ProductDetailsActivity.createIntent(SearchGoodsActivity.this, data.getId()));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        //显示历史搜索记录
        showSearchHistory();

        // Products are laid out in two vertical staggered columns.
        recyclerView.setLayoutManager(new MyStaggerGridLayoutManger(SearchGoodsActivity.this,2,StaggeredGridLayoutManager.VERTICAL));
        productAdapter = new ProductAdapter(SearchGoodsActivity.this);
        recyclerView.setAdapter(productAdapter);
        // Spacing is applied asymmetrically so the outer margins and the gap between columns come
        // out equal. For example, with a spacing of 24 px, the left column gets 24 px on its left
        // and 12 px on its right, while the right column gets 12 px on its left and 24 px on its
        // right. The gap between the columns is therefore 12 + 12 = 24 px.
        final int spacing = AppUtils.dpToPx(SearchGoodsActivity.this,8.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = lp.getSpanIndex();
                outRect.top = 0;
                outRect.bottom = spacing;
                // Span 0 is the left column, and any other span index is treated as the right
                // column.
                if (spanIndex == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2 ;
                }else{
                    outRect.right = spacing;
                    outRect.left = spacing / 2 ;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        txtContent.setText("暂无搜索内容，请换个其他搜索内容搜索吧");
    }

    @OnClick({R.id.img_back, R.id.img_cancel, R.id.img_delete_history, R.id.txt_search})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            // Clearing the text lets the text watcher bring back the keyword panel and hide the
            // cancel icon.
            case R.id.img_cancel:
                editSearch.setText("");
                break;
            case R.id.img_delete_history:
                clearSearchHistory();
                break;
            // The search button repeats the keyboard path: hide the keyboard, ignore blank input,
            // then save, redraw the history and request page 1.
            case R.id.txt_search:
                AppUtils.hideKeyboardForViews(SearchGoodsActivity.this, searchViews);
                String content = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                keyword = content;
                //将搜索过的内容存储起来，【最新搜索内容显示在顶端，最多12条数据】
                saveSearchHistory(keyword);
                //显示历史搜索记录
                showSearchHistory();
                pageNum = 1;
                presenter.searchGoods(keyword,pageNum,20);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the annotated fields are filled only from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onSearchHotLoaded(BaseResponse<List<SearchHot>> response) {
        // A failed hot-word response is ignored, and the hot-word flow keeps whatever it showed
        // before.
        if (response.isSuccess()) {
            //有数据就添加热门关键字
            showHotWords(response.getData());
        }
    }

    @Override
    public void onSearchResultsLoaded(BaseResponse<List<Goods>> response) {
        // pageNum shows which request this reply answers: page 1 ends a refresh, and any later
        // page ends a load-more.
        if (pageNum == 1)
            refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
        if (response.isSuccess()) {
            List<Goods> results = response.getData();
            if (pageNum == 1) {
                // The empty notice is only updated on page 1; an empty later page simply adds
                // nothing.
                layoutEmpty.setVisibility(results != null && results.size() >0 ? View.GONE : View.VISIBLE);
                productAdapter.setNewData(results);
            } else {
                if (results != null && results.size() > 0) {
                    productAdapter.addData(results);
                }
            }
        }else {
            // Lowering the page after a failed load-more makes the next load-more request the same
            // page again. For example, if page 3 fails, pageNum drops back to 2, and the next
            // load-more asks for page 3 once more.
            if (pageNum > 1) {
                pageNum--;
            }
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError() {
        // On page 1 the refresh ends and pageNum stays at 1. On a later page, load-more ends and
        // the page is rolled back so it can be retried.
        if (pageNum == 1)
            refreshLayout.finishRefresh();
        else {
            refreshLayout.finishLoadMore();
            pageNum--;
        }
    }
}
