/*
 * Runs a search screen with two panels: while the input box is empty it shows hot words from the
 * presenter and the search history stored through UserManager, and once it holds text it shows a
 * five-tab pager of result fragments. Every edit of the input passes the current text to all five
 * fragments through setKeyword. Submitting (the keyboard search key, or tapping a hot or history
 * word) or switching tabs makes all five run a search. Each submitted word is moved to the front
 * of the stored history and sent as an analytics event. initView must run before initListener,
 * since it creates the fragments and reads the keyword that initListener puts into the input.
 */
package cn.qualator.app.ui.home.activity;

import app.account.UserManager;
import app.util.AnalyticsParams;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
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

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.home.fragment.SearchMerchantNewFragment;
import cn.qualator.app.ui.home.fragment.SearchNewFragment;
import cn.qualator.app.ui.home.fragment.SearchUserFragment;
import cn.qualator.app.ui.mvp.presenter.SearchNewPresenter;
import cn.qualator.app.ui.mvp.view.SearchNewView;
import cn.qualator.app.widget.FlowLayout;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

public class SearchNewActivity extends BaseActivity<SearchNewPresenter> implements SearchNewView {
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
    @BindView(R.id.ll_key_words)
    LinearLayout llKeyWords;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.img_search_cancel)
    ImageView imgSearchCancel;
    @BindView(R.id.gif_search)
    GifImageView gifSearch;

    private CommonNavigator commonNavigator;
    private List<String> tabTitles;
    private List<BaseFragment> fragments;
    /**
     * The five tab fragments are all created together in initView, so code checks only allFragment
     * for null before calling any of them.
     */
    private SearchNewFragment allFragment, selfFragment, marketFragment;
    private SearchMerchantNewFragment merchantFragment;
    private SearchUserFragment userFragment;
    /**
     * Keyword from newIntent's "word" extra; null when the screen was opened without one.
     */
    private String searchWord;
    private GifDrawable gifDrawable;
    /**
     * Created on first use and kept, so later taps on the delete-history button reuse the same
     * dialog.
     */
    private CustomRoundDialog clearHistoryDialog;

    private void showClearHistoryDialog() {
        if (clearHistoryDialog == null) {
            clearHistoryDialog = new CustomRoundDialog(this, 2);
        }
        clearHistoryDialog.setContentText("确认删除全部历史搜索记录？");
        clearHistoryDialog.setContentGravity(Gravity.LEFT);
        // The buttons are set again on every show; clearing runs before the dismiss, so the
        // history panel is already hidden when the dialog closes.
        clearHistoryDialog.setConfirmButton("确认", (View v) -> {
            clearHistory();
            clearHistoryDialog.dismiss();
        });
        clearHistoryDialog.setCancelButton("取消", v -> clearHistoryDialog.dismiss());
        clearHistoryDialog.show();
    }

    /**
     * Empties the stored history and hides the history block directly, without a redraw through
     * showSearchHistory.
     */
    private void clearHistory() {
        List<String> histories = UserManager.getSearchHistory();
        if (histories != null) {
            histories.clear();
        }
        UserManager.setSearchHistory(histories);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchNewActivity.class);
    }

    /**
     * Adds the "word" extra, which initView reads and initListener puts into the input box, so the
     * screen opens straight on that keyword's results.
     */
    public static Intent newIntent(Context context, String word) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra("word", word);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onError() {

    }

    /**
     * Moves or inserts the word at the front of the stored history, trims the list and redraws the
     * history block. Example: stored ["cat","dog","fish"] and word "dog" gives
     * ["dog","cat","fish"]; with twelve distinct entries stored, a new word makes thirteen and the
     * last, oldest one is dropped.
     */
    private void saveSearchHistory(String word) {
        List<String> histories = UserManager.getSearchHistory();
        if (histories == null) {
            histories = new ArrayList<>();
        }
        // Move an existing entry to the front instead of duplicating it
        if (histories.size() > 0) {
            // The loop stops at the first match, and equals is case-sensitive, so "Cat" and "cat"
            // are kept as separate entries.
            for (int i = 0; i < histories.size(); i++) {
                if (word.equals(histories.get(i))) {
                    histories.remove(i);
                    break;
                }
            }
        }
        histories.add(0, word);
        // Keep at most 12 entries, newest first
        if (histories.size() > 12) {
            // Only one entry is removed per call, which matches the one entry each call adds.
            histories.remove(histories.size() - 1);
        }
        UserManager.setSearchHistory(histories);
        // The redraw reads the list back from UserManager rather than using this local copy.
        showSearchHistory();
    }

    /**
     * Rebuilds the history chips from scratch on every call; clearing the FlowLayout first keeps
     * words from showing twice, and an empty or null list hides the whole history block.
     */
    private void showSearchHistory() {
        flowSearchHistory.removeAllViews();
        List<String> histories = UserManager.getSearchHistory();
        if (histories != null && histories.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (String word : histories) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word,
                        flowSearchHistory, false);
                textView.setText(word);
                // A tap copies the word into the input, which fires the text watcher and switches
                // to the results panel. It then puts the cursor at the end, saves the word again
                // to move it to the front, logs it and starts a search on every tab.
                textView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                        editSearch.requestFocus();
                        editSearch.setText(textView.getText().toString().trim());
                        editSearch.setSelection(editSearch.getText().toString().trim().length());
                        saveSearchHistory(word);
                        trackSearchEvent(word);
                        // The fragments exist only after initView, so this one null check guards
                        // all five calls.
                        if (allFragment != null) {
                            allFragment.searchKeyword(word);
                            selfFragment.searchKeyword(word);
                            marketFragment.searchKeyword(word);
                            merchantFragment.searchShops(word);
                            userFragment.searchKeyword(word);
                        }
                    }
                });
                flowSearchHistory.addView(textView);
            }
        } else {
            rlHistoryRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotSearchLoaded(BaseResponse<List<SearchHot>> baseResponse) {
        if (baseResponse.isSuccess()) {
            showHotWords(baseResponse.getData());
        }
    }

    /**
     * Builds one chip per hot word; unlike the history block, an empty list leaves the area empty
     * without hiding anything.
     */
    private void showHotWords(List<SearchHot> words) {
        flowSearchHot.removeAllViews();

        if (words != null && words.size() > 0) {
            for (SearchHot word : words) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word,
                        flowSearchHot, false);
                textView.setText(word.getKeyword());
                // Follows the same steps as a history chip tap, but the keyword that is saved,
                // logged and searched comes from the SearchHot item rather than from the trimmed
                // chip text.
                textView.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                        editSearch.requestFocus();
                        editSearch.setText(textView.getText().toString().trim());
                        editSearch.setSelection(editSearch.getText().toString().trim().length());
                        saveSearchHistory(word.getKeyword());
                        trackSearchEvent(word.getKeyword());
                        if (allFragment != null) {
                            allFragment.searchKeyword(word.getKeyword());
                            selfFragment.searchKeyword(word.getKeyword());
                            marketFragment.searchKeyword(word.getKeyword());
                            merchantFragment.searchShops(word.getKeyword());
                            userFragment.searchKeyword(word.getKeyword());
                        }
                    }
                });
                flowSearchHot.addView(textView);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The reply to this request arrives in onHotSearchLoaded.
        presenter.loadHotSearch(1);
    }

    @Override
    public void initListener() {
        super.initListener();
        setupSearchAction();
        // Every change of the input runs afterTextChanged, including the setText calls made by
        // chips, by back and by the clear icon. It both swaps the panels and passes the raw,
        // untrimmed text to all five fragments.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Show results while there is input, keywords otherwise
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    llKeyWords.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    txtCancel.setVisibility(View.GONE);
                    imgSearchCancel.setVisibility(View.VISIBLE);
                } else {
                    llKeyWords.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    txtCancel.setVisibility(View.VISIBLE);
                    imgSearchCancel.setVisibility(View.GONE);
                }
                // Keeps the cursor after the last character, including after setText calls made by
                // other code.
                editSearch.setSelection(editSearch.getText().length());
                // Each edit is only passed on through setKeyword; searches are started by the
                // submit paths and by onPageSelected.
                if (allFragment != null) {
                    allFragment.setKeyword(editSearch.getText().toString());
                    selfFragment.setKeyword(editSearch.getText().toString());
                    marketFragment.setKeyword(editSearch.getText().toString());
                    merchantFragment.setKeyword(editSearch.getText().toString());
                    userFragment.setKeyword(editSearch.getText().toString());
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (allFragment != null) {
                    allFragment.searchKeyword(editSearch.getText().toString());
                    selfFragment.searchKeyword(editSearch.getText().toString());
                    marketFragment.searchKeyword(editSearch.getText().toString());
                    merchantFragment.searchShops(editSearch.getText().toString());
                    userFragment.searchKeyword(editSearch.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A keyword passed to newIntent fills the input once the watcher above is in place, so
        // the result panel shows and every tab searches it when it loads.
        if (!TextUtils.isEmpty(searchWord)) {
            editSearch.setText(searchWord);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Null when the intent has no "word" extra, and the input then starts empty.
        searchWord = getIntent().getStringExtra("word");
        showSearchHistory();

        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("自营");
        tabTitles.add("市集");
        tabTitles.add("商家");
        tabTitles.add("用户");
        fragments = new ArrayList<>();
        // Titles and pages are matched by position: tapping title i calls setCurrentItem(i), so
        // the fragments list must stay in the same order as tabTitles. The three SearchNewFragment
        // instances differ only by the integer passed to newInstance.
        allFragment = SearchNewFragment.newInstance(0);
        selfFragment = SearchNewFragment.newInstance(2);
        marketFragment = SearchNewFragment.newInstance(1);
        merchantFragment = SearchMerchantNewFragment.newInstance();
        userFragment = SearchUserFragment.newInstance();
        fragments.add(allFragment);
        fragments.add(selfFragment);
        fragments.add(marketFragment);
        fragments.add(merchantFragment);
        fragments.add(userFragment);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabPagerAdapter);
        // A limit equal to the page count keeps every tab's fragment from being torn down while
        // another tab is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles over the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                // The underline is 2 dp tall, converted to pixels by AppUtils.dp.
                linePagerIndicator.setLineHeight(AppUtils.dp(SearchNewActivity.this, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(SearchNewActivity.this, R.color.color_88A3CC));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(SearchNewActivity.this, R.color.color_33));
                // The normal and selected colors are the same resource, so only the underline
                // marks the selected tab.
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(SearchNewActivity.this, R.color.color_33));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The drawable is cast directly, so gif_search must hold a GifDrawable; a loop count of 1
        // plays the animation once.
        gifDrawable = (GifDrawable) gifSearch.getDrawable();
        gifDrawable.setLoopCount(1);
    }

    @Override
    public void onPetListLoaded(BaseResponse<List<PetInfo>> baseResponse) {

    }

    @Override
    protected SearchNewPresenter createPresenter() {
        return new SearchNewPresenter(this);
    }

    /**
     * Views handed to AppUtils.hideKeyboard; setupSearchAction fills this list with the input box.
     */
    private List<View> viewsToHide = new ArrayList<>();

    /**
     * The text watcher shows exactly one of txt_cancel and img_search_cancel at a time: the text
     * button while the input is empty, the clear icon otherwise.
     */
    @OnClick({R.id.img_back, R.id.img_delete_history, R.id.txt_cancel, R.id.img_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // With input present, back clears the input instead of leaving
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    // The typed text is saved before the input is cleared, so leaving the results
                    // panel keeps it in history. Clearing then fires the watcher, which brings the
                    // keyword panel back.
                    saveSearchHistory(editSearch.getText().toString());
                    editSearch.setText("");
                    AppUtils.hideKeyboard(this, viewsToHide);
                } else {
                    finish();
                }
                break;
            case R.id.img_delete_history:
                showClearHistoryDialog();
                break;
            case R.id.txt_cancel:
                finish();
                break;
            // Acts the same as back when there is input, but does nothing when the input is empty
            // rather than finishing.
            case R.id.img_search_cancel:
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    saveSearchHistory(editSearch.getText().toString());
                    editSearch.setText("");
                    AppUtils.hideKeyboard(this, viewsToHide);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clearing first keeps a second call from listing the input box twice.
     */
    private void setupSearchAction() {
        viewsToHide.clear();
        viewsToHide.add(editSearch);
        // Handles both the soft keyboard's search action and a hardware Enter key.
        editSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A hardware Enter sends a down event and an up event. Only the down event runs
                // the search; the up event is consumed with true so it does not run a second
                // search.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                AppUtils.hideKeyboard(SearchNewActivity.this, viewsToHide);
                // The trimmed text is saved and searched, so "  cat " becomes "cat";
                // whitespace-only input hides the keyboard but searches nothing.
                String word = editSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(word)) {
                    saveSearchHistory(word);
                    trackSearchEvent(word);
                    if (allFragment != null) {
                        allFragment.searchKeyword(word);
                        selfFragment.searchKeyword(word);
                        marketFragment.searchKeyword(word);
                        merchantFragment.searchShops(word);
                        userFragment.searchKeyword(word);
                    }
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Logs one analytics event per submitted word, with the keyword as its only parameter, after
     * AnalyticsParams.toMap converts the fastjson object to a map.
     */
    private void trackSearchEvent(String word) {
        JSONObject json = new JSONObject();
        json.put("keyword", word);
        MobclickAgent.onEventObject(this, "pets.search", AnalyticsParams.toMap(json));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog, if it was ever created, so it is not left attached to the
        // destroyed activity's window, then drops the reference.
        if (clearHistoryDialog != null) {
            clearHistoryDialog.dismiss();
            clearHistoryDialog = null;
        }
    }
}
