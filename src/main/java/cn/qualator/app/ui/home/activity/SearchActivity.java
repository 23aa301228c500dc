/*
 * Runs the search screen, which has a text field, chips for saved history and server-supplied hot
 * words, and a five-page tab pager of results. A search can start from the keyboard action, a chip
 * tap, or a keyword passed in the launch intent. Chip and keyboard searches record the word in the
 * stored history. Every search path asks SearchPresenter for the combined list shown on the first
 * page and calls search on the four category fragments. The presenter answers through onHotLoaded
 * and onSearchListLoaded. initTabs, run from initView, creates the fragments, so it must run
 * before initListener or any search touches them.
 */
package cn.qualator.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.SearchList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.SearchView;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.home.fragment.AllSearchFragment;
import cn.qualator.app.ui.home.fragment.SearchMerchantFragment;
import cn.qualator.app.ui.home.fragment.SearchPetFragment;
import cn.qualator.app.ui.order.presenter.SearchPresenter;
import cn.qualator.app.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements SearchView so that presenter results are delivered back to this activity.
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.img_left_search)
    ImageView imgLeftSearch;
    @BindView(R.id.txt_search_hint)
    TextView txtSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.flow_search_hot)
    FlowLayout flowSearchHot;
    @BindView(R.id.flow_search_history)
    FlowLayout flowSearchHistory;
    @BindView(R.id.rl_history_record)
    RelativeLayout rlHistoryRecord;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_key_words) //关键词
    LinearLayout llKeyWords;
    @BindView(R.id.ll_search_result) //搜索结果
    LinearLayout llSearchResult;
    @BindView(R.id.txt_cancel) //取消
            TextView txtCancel;
    /**
     * tabTitles and tabFragments are parallel lists: the title at index i labels the page at index
     * i.
     */
    private List<String> tabTitles;
    private List<BaseFragment> tabFragments;
    private CommonNavigator commonNavigator;
    /**
     * Views whose soft keyboard gets hidden; it holds editSearch once setupEditorActionListener
     * has run.
     */
    private List<View> searchViews = new ArrayList<>();
    /**
     * Snapshot of the stored history, read once in initView; showSearchHistory draws from this and
     * not from later saves.
     */
    private List<String> historyWords;
    private boolean isWordInHistory;
    private AllSearchFragment allSearchFragment;
    private SearchPetFragment playerPetFragment, reviewPetFragment;
    private SearchMerchantFragment
            personalMerchantFragment,
            professionalMerchantFragment;
    private int currentPage;
    /**
     * Taken from the intent extra "word"; it is null when the screen was opened through newIntent.
     */
    private String keyword;//关键词

    /**
     * Reads the stored list, puts a new word at index 0 and saves the list back; a word already
     * present keeps its place and the list is saved unchanged. Matching uses equals, so it is
     * exact and case-sensitive. With 12 saved words, a new one makes 13 and the last, oldest entry
     * is dropped, leaving 12. A null stored list starts as empty.
     */
    private void addSearchWord(String keyword) {
        List<String> historyWords = UserManager.getSearchHistory();
        if (historyWords == null) {
            historyWords = new ArrayList<>();
        }
        isWordInHistory = false;
        if (historyWords.size() > 0) {
            for (int i = 0; i < historyWords.size(); i++) {
                if (keyword.equals(historyWords.get(i))) {
                    isWordInHistory = true;
                    break;
                }
            }
        }
        if (!isWordInHistory) {
            historyWords.add(0, keyword);
            isWordInHistory = false;
        }
        if (historyWords.size() > 12) {
            historyWords.remove(historyWords.size() - 1);
        }
        UserManager.saveSearchHistory(historyWords);
    }

    /**
     * Rebuilds the history chips from scratch; removeAllViews comes first so repeated calls don't
     * stack duplicates. A null or empty list hides the whole history block.
     */
    private void showSearchHistory() {
        flowSearchHistory.removeAllViews();
        List<String> historyWords = this.historyWords;
        if (historyWords != null && historyWords.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (final String word : historyWords) {
                // Inflated against the FlowLayout without attaching, so it gets that parent's
                // layout params and addView below adds it exactly once.
                final TextView tv_search_history_word = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHistory, false);
                tv_search_history_word.setText(word);
                tv_search_history_word.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text is set first so the watcher switches to the result panel, and the
                        // cursor moves to the end. Then the word is recorded, though as a history
                        // word it keeps its position, and the combined and per-category searches
                        // are sent.
                        if (!TextUtils.isEmpty(tv_search_history_word.getText().toString().trim())) {
                            editSearch.requestFocus();
                            editSearch.setText(tv_search_history_word.getText().toString().trim());
                            editSearch.setSelection(editSearch.getText().toString().trim().length());
                            addSearchWord(word);
                            presenter.loadSearchList(word);

                            playerPetFragment.search(word);
                            reviewPetFragment.search(word);
                            personalMerchantFragment.search(word);
                            professionalMerchantFragment.search(word);
                        }
                    }
                });
                flowSearchHistory.addView(tv_search_history_word);
            }
        } else {
            rlHistoryRecord.setVisibility(View.GONE);
        }
    }

    /**
     * Builds hot-word chips the same way; null or empty input just leaves the hot area cleared.
     * Tapping a hot word that isn't saved yet puts it at the front of history.
     */
    private void showHotWords(List<SearchHot> hotWords) {
        flowSearchHot.removeAllViews();
        if (hotWords == null || hotWords.size() == 0) {
            return;
        }
        for (final SearchHot hotWord : hotWords) {
            final TextView tv_search_history_word = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHot, false);
            tv_search_history_word.setText(hotWord.getName());
            tv_search_history_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(tv_search_history_word.getText().toString().trim())) {
                        editSearch.requestFocus();
                        editSearch.setText(tv_search_history_word.getText().toString().trim());
                        editSearch.setSelection(editSearch.getText().toString().trim().length());
                        addSearchWord(hotWord.getName());
                        presenter.loadSearchList(hotWord.getName());

                        playerPetFragment.search(hotWord.getName());
                        reviewPetFragment.search(hotWord.getName());
                        personalMerchantFragment.search(hotWord.getName());
                        professionalMerchantFragment.search(hotWord.getName());
                    }
                }
            });
            flowSearchHot.addView(tv_search_history_word);
        }
    }

    private void setupEditorActionListener() {
        //搜索
        searchViews.clear();
        searchViews.add(editSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action or a hardware Enter. When a key event is present,
                // only ACTION_DOWN goes on, and any other action is consumed so that one key press
                // searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    //隐藏键盘
                    AppUtils.hideKeyboardForViews(SearchActivity.this, searchViews);
                    String searchWord = editSearch.getText().toString().trim();
                    // Blank or whitespace-only input is consumed with nothing searched and nothing
                    // recorded.
                    if (TextUtils.isEmpty(searchWord)) {
                        return true;
                    }
                    addSearchWord(searchWord);//添加搜索关键字
                    //搜索
                    presenter.loadSearchList(searchWord);

                    playerPetFragment.search(searchWord);
                    reviewPetFragment.search(searchWord);
                    personalMerchantFragment.search(searchWord);
                    professionalMerchantFragment.search(searchWord);
                    // Returning true stops further handling of the action; unrelated actions
                    // return false and pass through.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empties the stored list in place and saves it, then clears the chips and hides the block.
     * The historyWords field is left as it was.
     */
    private void clearSearchHistory() {
        List<String> historyWords = UserManager.getSearchHistory();
        if (historyWords != null) {
            historyWords.clear();
        }
        UserManager.saveSearchHistory(historyWords);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * The "word" key must match the getStringExtra call in initView.
     */
    public static Intent newIntentWithWord(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("word", keyword);
        return intent;
    }

    /**
     * Titles and fragments are added in the same order, so TabPagerAdapter pairs them by index.
     * The pages are combined, player pet (1), personal merchant (2), review pet (3) and
     * professional merchant (4). Each category fragment gets its own newInstance argument.
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("玩家宠物");
        tabTitles.add("个人卖家");
        tabTitles.add("口碑宠物");
        tabTitles.add("专业卖家");
        tabFragments = new ArrayList<>();
        allSearchFragment = new AllSearchFragment();
        playerPetFragment = SearchPetFragment.newInstance(1);
        personalMerchantFragment = SearchMerchantFragment.newInstance(2);
        reviewPetFragment = SearchPetFragment.newInstance(3);
        professionalMerchantFragment = SearchMerchantFragment.newInstance(4);
        tabFragments.add(allSearchFragment);
        tabFragments.add(playerPetFragment);
        tabFragments.add(personalMerchantFragment);
        tabFragments.add(reviewPetFragment);
        tabFragments.add(professionalMerchantFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (5) keeps every page alive, so switching tabs never
        // discards a fragment's results.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counting from tabTitles gives the indicator one title per pager page.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline width follows the title text width, and its height is 2dp
                // converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(SearchActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(SearchActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(SearchActivity.this, R.color.color_33));
                // Normal and selected colors are identical, so the selected tab is marked only by
                // the underline.
                titleView.setSelectedColor(ContextCompat.getColor(SearchActivity.this, R.color.color_33));
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager.setCurrentItem(0);
        //搜索
        if (!TextUtils.isEmpty(keyword)) {
            playerPetFragment.search(keyword);
            reviewPetFragment.search(keyword);
            personalMerchantFragment.search(keyword);
            professionalMerchantFragment.search(keyword);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        if (!TextUtils.isEmpty(keyword)) {
            presenter.loadSearchList(keyword);
        }
        // The result arrives in onHotLoaded.
        presenter.loadHotSearch("热词", false, 1, 12);
    }

    /**
     * Depends on initTabs having run, since it uses allSearchFragment and the pager set up there.
     */
    @Override
    public void initListener() {
        super.initListener();
        setupEditorActionListener();
        // Forwards pager scroll events to the MagicIndicator so the underline tracks swipes as
        // well as title clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

            }
        });
        allSearchFragment.setMoreClickListener(new AllSearchFragment.MoreClickListener() {
            @Override
            public void onMoreClick(int position) {
                // Positions 1 to 4 from the combined page map one-to-one to pager indexes; any
                // other value is ignored.
                switch (position) {
                    case 1: {
                        viewPager.setCurrentItem(1);
                        break;
                    }
                    case 2: {
                        viewPager.setCurrentItem(2);
                        break;
                    }
                    case 3: {
                        viewPager.setCurrentItem(3);
                        break;
                    }
                    case 4: {
                        viewPager.setCurrentItem(4);
                        break;
                    }
                }
            }
        });
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With focus, the search icon shows and the hint hides; without focus, the hint
                // returns and the icon keeps its space as INVISIBLE.
                if (hasFocus) {
                    imgLeftSearch.setVisibility(View.VISIBLE);
                    txtSearchHint.setVisibility(View.GONE);
                } else {
                    imgLeftSearch.setVisibility(View.INVISIBLE);
                    txtSearchHint.setVisibility(View.VISIBLE);
                }
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses untrimmed text, so even a single space switches to the result
                // panel and shows cancel. Empty text brings back the keyword panel.
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    llKeyWords.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    txtCancel.setVisibility(View.VISIBLE);
                } else {
                    llKeyWords.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    txtCancel.setVisibility(View.GONE);
                }
                // Keeps the cursor at the end after every change, including text set by chips.
                editSearch.setSelection(editSearch.getText().length());
            }
        });
        // Runs after the watcher is attached, so a launch keyword opens straight onto the result
        // panel; a null keyword leaves the field empty on the keyword panel.
        editSearch.setText(keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // keyword must be read before initTabs, which searches with it.
        keyword = getIntent().getStringExtra("word");
        historyWords = UserManager.getSearchHistory();
        showSearchHistory();
        //tabs
        initTabs();
    }

    /**
     * Back finishes the screen and delete clears the history. Cancel empties the text, which sends
     * the watcher back to the keyword panel, and hides the keyboard.
     */
    @OnClick({R.id.txt_cancel, R.id.img_back, R.id.img_delete_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.img_delete_history: {
                clearSearchHistory();
                break;
            }
            case R.id.txt_cancel: {
                editSearch.setText("");
                AppUtils.hideKeyboardForViews(this, searchViews);
                break;
            }
        }
    }

    @Override
    public void onHotLoaded(BaseResponse<List<SearchHot>> response) {
        // A failed hot-word load is ignored and the hot area stays as it was.
        if (response.isSuccess()) {
            showHotWords(response.getData());
        }
    }

    @Override
    public void onSearchListLoaded(BaseResponse<List<SearchList>> response) {
        if (response.isSuccess()) {
            List<SearchList> data = response.getData();
            // Only the first element is used; null or empty data passes null to the combined page.
            SearchList searchList = data != null && data.size() > 0 ?
                    data.get(0) : null;
            allSearchFragment.setSearchList(searchList);
        } else {
            // On failure, the response message is shown as a toast and the combined page is not
            // updated.
            AppUtils.showToast(response.getMsg());
        }
    }

}
