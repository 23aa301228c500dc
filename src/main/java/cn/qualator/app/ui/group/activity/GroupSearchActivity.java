/*
 * Runs a group search screen with three panels: an idle panel with history chips, hot-word chips
 * and recommended topics; a live suggestion list; and a three-tab result pager. Code that switches
 * between them sets the visibility of all three panels at once. Typing while the box has focus
 * calls presenter.searchGroups, and the answer comes back in showGroupSearchResults. Tapping a
 * chip, topic or suggestion calls search, which sends the key to all three result fragments and
 * shows the results. History is stored through UserManager as at most 12 distinct entries, newest
 * first. initListener attaches to adapters that initView creates, so it relies on initView having
 * run first.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GroupSearchList;
import cn.qualator.app.model.bean.GroupSearchWord;
import cn.qualator.app.model.bean.SearchHot;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.SearchPresenter;
import cn.qualator.app.ui.social.view.TopicSearchView;
import cn.qualator.app.ui.group.adapter.SearchFindAdapter;
import cn.qualator.app.ui.group.adapter.SearchWordListAdapter;
import cn.qualator.app.ui.group.fragment.SearchAllFragment;
import cn.qualator.app.ui.group.fragment.SearchTopicFragment;
import cn.qualator.app.ui.group.fragment.SearchVideoFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundFrameLayout;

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

public class GroupSearchActivity extends BaseActivity<SearchPresenter> implements TopicSearchView {

    @BindView(R.id.flow_search_history)
    FlowLayout flowSearchHistory;
    @BindView(R.id.flow_search_hot)
    FlowLayout flowSearchHot;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.fl_find)
    RoundFrameLayout flFind;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Live suggestion list, fed by showGroupSearchResults while the user types.
     */
    @BindView(R.id.wordRecyclerView)
    RecyclerView wordRecyclerView;
    /**
     * Idle panel holding history, hot words and recommended topics, shown whenever the search box
     * is empty.
     */
    @BindView(R.id.ll_key_words)
    LinearLayout llKeyWords;
    @BindView(R.id.rl_history_record)
    RelativeLayout rlHistoryRecord;
    /**
     * Holds the tab indicator and result pager, shown after search runs.
     */
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;

    private List<String> tabTitles;
    private CommonNavigator commonNavigator;
    private List<BaseFragment> tabFragments;
    private SearchAllFragment allFragment;
    private SearchVideoFragment videoFragment;
    private SearchTopicFragment topicFragment;
    private SearchFindAdapter topicAdapter;
    private SearchWordListAdapter wordAdapter;
    /**
     * Last history list read from UserManager by refreshHistoryView.
     */
    private List<String> historyList = null;
    /**
     * History length cap; saveSearchHistory drops the oldest entry past this.
     */
    private static final int maxSize = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_search;
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the recommended topics, which arrive in showTopics.
        presenter.loadTopicList(1, 1, 10);
        // Loads hot words, which arrive in showSearchHot. The "change" button sends the same
        // request with the flag set to true.
        presenter.searchHot("内容热词", false, 1, 6);
    }

    @Override
    public void initListener() {
        super.initListener();

        // On gaining focus with text already present, the suggestion panel reopens and is queried
        // again. On losing focus with text present, nothing changes, so the results panel stays up
        // after search clears focus. An empty box always brings back the idle panel.
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !TextUtils.isEmpty(editSearch.getText().toString())) {
                    wordRecyclerView.setVisibility(View.VISIBLE);
                    llSearchResult.setVisibility(View.GONE);
                    llKeyWords.setVisibility(View.GONE);
                    presenter.searchGroups(editSearch.getText().toString());
                } else {
                    if (TextUtils.isEmpty(editSearch.getText().toString())) {
                        llKeyWords.setVisibility(View.VISIBLE);
                        wordRecyclerView.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.GONE);
                    }
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String word = editSearch.getText().toString();
                if (!TextUtils.isEmpty(editSearch.getText().toString())) {
                    if (editSearch.hasFocus()) {
                        llKeyWords.setVisibility(View.GONE);
                        llSearchResult.setVisibility(View.GONE);
                        wordRecyclerView.setVisibility(View.VISIBLE);
                        presenter.searchGroups(word);
                    }
                } else {
                    llKeyWords.setVisibility(View.VISIBLE);
                    wordRecyclerView.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a recommended topic searches by its name. A null item from getItem is ignored.
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                TopicList item = topicAdapter.getItem(position);
                if (item != null) {
                    search(item.getName());
                }
            }
        });

        wordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                GroupSearchWord item = wordAdapter.getItem(position);
                if (item != null) {
                    search(item.getName());
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Titles and fragments are handed to TabPagerAdapter as parallel lists, so title i labels
        // fragment i: all, video, topic.
        tabTitles = new ArrayList<>();
        tabTitles.add("综合");
        tabTitles.add("视频");
        tabTitles.add("话题");
        tabFragments = new ArrayList<>();
        allFragment = new SearchAllFragment();
        videoFragment = new SearchVideoFragment();
        topicFragment = new SearchTopicFragment();
        tabFragments.add(allFragment);
        tabFragments.add(videoFragment);
        tabFragments.add(topicFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewPager.setAdapter(adapter);
        // With the limit equal to the page count of 3, pages are kept rather than destroyed when
        // off screen.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reports zero tabs if the title list is null.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setLineHeight(AppUtils.dpToPx(GroupSearchActivity.this, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(GroupSearchActivity.this, R.color.color_88A3CC));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(GroupSearchActivity.this, R.color.color_9A9A9A));
                titleView.setSelectedColor(ContextCompat.getColor(GroupSearchActivity.this, R.color.color_33));
                titleView.setText(tabTitles.get(index));
                titleView.setPadding(AppUtils.dpToPx(GroupSearchActivity.this, 18.0F), 0, AppUtils.dpToPx(GroupSearchActivity.this, 18.0F), 0);
                titleView.setTextSize(14);
                // Tapping a title jumps the pager to that title's own index.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's scroll and selection in step with the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        topicAdapter = new SearchFindAdapter(this);
        recyclerView.setAdapter(topicAdapter);

        wordRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wordRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));
        wordAdapter = new SearchWordListAdapter(this);
        wordRecyclerView.setAdapter(wordAdapter);

        // Draws the stored history once at startup; the idle panel header is hidden if there is
        // none.
        refreshHistoryView();
    }

    @Override
    public void showTopics(BaseResponse<List<TopicList>> response) {
        // A failed response leaves the list and its container as they were. A null or empty list
        // hides the container.
        if (response.isSuccess()) {
            List<TopicList> topicList = response.getData();
            topicAdapter.setNewData(topicList);
            if (topicList != null && topicList.size() > 0) {
                flFind.setVisibility(View.VISIBLE);
            } else {
                flFind.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_delete_history, R.id.txt_cancel, R.id.txt_hot_change})
    public void onClick(View view) {
        // Cancel clears the text, which makes afterTextChanged switch back to the idle panel.
        // Change asks for a new set of hot words.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_history:
                clearSearchHistory();
                break;
            case R.id.txt_cancel:
                editSearch.setText("");
                AppUtils.hideKeyboard(this);
                break;
            case R.id.txt_hot_change:
                presenter.searchHot("内容热词", true, 1, 6);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showSearchHot(BaseResponse<List<SearchHot>> response) {
        if (response.isSuccess()) {
            showHotWords(response.getData());
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showGroupSearchResults(BaseResponse<List<GroupSearchList>> response) {
        if (response.isSuccess()) {
            List<GroupSearchList> datas = response.getData();
            if (datas != null && datas.size() > 0) {
                GroupSearchList item = datas.get(0);
                if (item == null) return;
                List<GroupSearchWord> words = item.getMoments_category();
                List<GroupSearchWord> topics = item.getMoments_topic();
                if (words != null && words.size() > 0) {
                    if (topics != null && topics.size() > 0) {
                        for (GroupSearchWord word : topics) {
                            word.setTopic(true);
                        }
                        words.addAll(topics);
                    }
                    wordAdapter.setNewData(words);
                } else if (topics != null && topics.size() > 0) {
                    for (GroupSearchWord word : topics) {
                        word.setTopic(true);
                    }
                    wordAdapter.setNewData(topics);
                } else {
                    wordAdapter.setNewData(new ArrayList<>());
                }
            } else {
                wordAdapter.setNewData(new ArrayList<>());
            }

        }
    }

    private void showHotWords(List<SearchHot> hotList) {
        // Old chips are removed first so that repeated loads do not pile up.
        flowSearchHot.removeAllViews();
        if (hotList != null && hotList.size() > 0) {
            for (SearchHot hot : hotList) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHot, false);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The key searched is the chip's own name, the same string set as its text
                        // below.
                        if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                            search(hot.getName());
                        }
                    }
                });
                textView.setText(hot.getName());
                flowSearchHot.addView(textView);
            }
        }
    }

    /**
     * Pushes the key to the three result fragments, then puts it in the box. That setText triggers
     * afterTextChanged, which briefly shows suggestions and queries them. The panel changes below
     * then switch to results, and the history is saved and redrawn. Focus is cleared last; because
     * the text is non-empty, the focus listener then changes nothing.
     */
    private void search(String key) {
        allFragment.search(key);
        videoFragment.searchKeyword(key);
        topicFragment.search(key);
        editSearch.setText(key);
        wordRecyclerView.setVisibility(View.GONE);
        llKeyWords.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        saveSearchHistory(key);
        refreshHistoryView();
        AppUtils.hideKeyboard(this);
        editSearch.clearFocus();
    }

    /**
     * Empties the stored list in place and writes it back; if nothing was stored, null is written
     * back. The chips and header are then removed at once.
     */
    private void clearSearchHistory() {
        List<String> historySearch = UserManager.getSearchHistory();
        if (historySearch != null) {
            historySearch.clear();
        }
        UserManager.setSearchHistory(historySearch);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    /**
     * Moves the key to the front, removing its earlier copy, and caps the list at maxSize. For
     * example, with 12 entries a-l, searching "m" gives 13 entries and "l" is dropped. Searching
     * "c" removes it and reinserts it at the front, so the size stays 12. Because each call adds
     * one entry, removing a single entry is enough to stay within the cap.
     */
    private void saveSearchHistory(String key) {
        List<String> historySearch = UserManager.getSearchHistory();
        if (historySearch == null) {
            historySearch = new ArrayList<>();
        }
        if (historySearch.size() > 0) {
            for (int i = 0; i < historySearch.size(); i++) {
                if (key.equals(historySearch.get(i))) {
                    historySearch.remove(i);
                    break;
                }
            }
        }
        historySearch.add(0, key);
        if (historySearch.size() > maxSize) {
            historySearch.remove(historySearch.size() - 1);
        }
        UserManager.setSearchHistory(historySearch);
    }

    /**
     * Reads the history again from UserManager on every call and rebuilds the chips from scratch.
     * The header is shown only when at least one entry exists.
     */
    private void refreshHistoryView() {
        historyList = UserManager.getSearchHistory();
        flowSearchHistory.removeAllViews();
        if (historyList != null && historyList.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (String txt : historyList) {
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_search_word, flowSearchHistory, false);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(textView.getText().toString().trim())) {
                            search(txt);
                        }
                    }
                });
                textView.setText(txt);
                flowSearchHistory.addView(textView);
            }
        } else {
            rlHistoryRecord.setVisibility(View.GONE);
        }

    }


    /**
     * Builds an Intent to open this screen; no extras are set.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GroupSearchActivity.class);
    }
}
