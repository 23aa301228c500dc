/*
 * Shows brands grouped by first letter in a list with letter headers and a letter side bar.
 * Started with the search flag, it becomes a search screen with a saved keyword history instead.
 * initView reads the flag and builds the list. initData branches on that flag, and initListener
 * uses the adapter initView creates, so initView has to run before both. onBrandListLoaded
 * flattens the presenter's grouped data into an all-brands list and a subscribed-only list and
 * indexes each by letter. refreshSideBar then feeds whichever set showSubscribedOnly selects to
 * the adapter, the header decoration and the side bar.
 */
package cn.qualator.app.ui.mall.activity;

import app.account.UserManager;
import app.util.LoginNavigator;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.GoodsBrandList;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mvp.presenter.BrandListPresenter;
import cn.qualator.app.ui.mvp.view.BrandListView;
import cn.qualator.app.ui.mall.adapter.BrandListAdapter;
import cn.qualator.app.widget.CustomFloatingItemDecoration;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.SideBar;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

/*
 * 品牌分类
 */
public class BrandListActivity extends BaseActivity<BrandListPresenter> implements BrandListView{

    /**
     * These views are assigned by BrandListActivity_ViewBinding; they are null until binding and
     * set back to null by unbind.
     */
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.icon_search) ImageView icon_search;
    @BindView(R.id.img_switch) ImageView img_switch;
    @BindView(R.id.ll_title_search) LinearLayout ll_title_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar) SideBar sideBar;
    @BindView(R.id.txt_content) TextView txtContent;
    @BindView(R.id.img_empty) ImageView imgEmpty;
    /**
     * Bound to R.id.ll_content: the results panel, shown after a load in search mode and hidden
     * again whenever the search box becomes empty.
     */
    @BindView(R.id.ll_content) LinearLayout ll_search_content;
    /**
     * Panel holding the search history chips; visible in search mode while the box is empty.
     */
    @BindView(R.id.ll_key_words) LinearLayout ll_key_words;
    @BindView(R.id.layout_empty) LinearLayout layout_empty;
    @BindView(R.id.edit_search) EditText editSearch;
    @BindView(R.id.img_cancel) ImageView img_cancel;
    @BindView(R.id.rl_history_record) RelativeLayout rlHistoryRecord;
    @BindView(R.id.flow_search_history) FlowLayout flowSearchHistory;
    @BindView(R.id.gif_search) GifImageView gifSearch;

    private LinearLayoutManager layoutManager;
    private BrandListAdapter adapter;
    private CustomFloatingItemDecoration itemDecoration;
    /**
     * Read from the isSearch extra in initView; initData uses it to choose between loading the
     * full list and only showing history.
     */
    private boolean searchMode;
    /**
     * Last keyword submitted from the box or from a history chip.
     */
    private String searchKeyword;
    /**
     * Built on first use by showClearHistoryDialog and reused for later shows.
     */
    private CustomRoundDialog dialog;
    private List<String> historyWords;
    /**
     * Views passed to AppUtils.hideSoftKeyboard; filled with the search box in
     * setupSearchListeners.
     */
    private List<View> focusViews = new ArrayList<>();

    /**
     * Section index for the full list: the adapter position where each letter's section starts,
     * mapped to that letter, handed to the header decoration.
     */
    private HashMap<Integer, String> allSectionLetters = new HashMap<>();
    /**
     * Reverse lookup from letter to its first position, used when the side bar is touched to
     * scroll the list.
     */
    private HashMap<String, Integer> allLetterToPosition = new HashMap<>();
    /**
     * The same pair of maps, built over subscribedBrands.
     */
    private HashMap<Integer, String> subscribedSectionLetters = new HashMap<>();
    private HashMap<String, Integer> subscribedLetterToPosition = new HashMap<>();
    /**
     * Section letters in list order, used as the side bar labels for each list.
     */
    private List<String> allSectionLetterList = new ArrayList<>();
    private List<String> subscribedSectionLetterList = new ArrayList<>();
    /**
     * Flat brand lists from the last successful load; subscribedBrands holds the brands whose
     * isSubscribed() is true, in the same relative order.
     */
    private List<GoodsBrand> allBrands = new ArrayList<>();
    private List<GoodsBrand> subscribedBrands = new ArrayList<>();
    /**
     * Selects which list, index and side bar labels are on screen; flipped by img_switch.
     */
    private boolean showSubscribedOnly = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_list;
    }

    /**
     * The isSearch extra is read back in initView with false as default, so an intent without it
     * opens the plain list.
     */
    public static Intent newIntent(Context context, boolean isSeach){
        Intent intent = new Intent(context,BrandListActivity.class);
        intent.putExtra("isSearch",isSeach);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // The plain list requests the grouped brands; search mode requests nothing here and waits
        // for a keyword, showing only saved history.
        if (!searchMode) {
            presenter.getBrandList();
        } else {
            showSearchHistory();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The map is chosen on every touch, so scrolling follows the current switch state; before
        // any letters are indexed the touch is ignored.
        sideBar.setOnTouchLetterChangeListenner(new SideBar.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChange(boolean isTouched, int select, String s) {
                // 该字母首次出现的位置
                HashMap<String, Integer> letterToPosition = showSubscribedOnly ? subscribedLetterToPosition : allLetterToPosition;
                if (letterToPosition == null || letterToPosition.size() <= 0) {
                    return;
                }
                // A letter absent from the map yields -1; get is called twice because the null
                // check has to come before the Integer is unboxed.
                int position = letterToPosition.get(s) == null ? -1 : letterToPosition.get(s);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        setupSearchListeners();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (UserManager.isLogin()) {
                    // The listener's adapter parameter shadows the field, so the field is reached
                    // through BrandListActivity.this; users who are not logged in are sent to
                    // login instead of the brand page.
                    startActivity(BrandHomeActivity.createIntent(BrandListActivity.this, BrandListActivity.this.adapter.getItem(position).getBrandId()));
                } else {
                    LoginNavigator.getInstance().toLogin(BrandListActivity.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        txtTitle.setText("全部品牌");
        // initData branches on this value.
        searchMode = getIntent().getBooleanExtra("isSearch", false);
        // Search mode swaps the title for the search bar, starts on the history panel with results
        // hidden, and uses its own empty-state text.
        if (searchMode) {
            txtTitle.setVisibility(View.GONE);
            icon_search.setVisibility(View.GONE);
            ll_title_search.setVisibility(View.VISIBLE);
            ll_key_words.setVisibility(View.VISIBLE);
            ll_search_content.setVisibility(View.GONE);
            txtContent.setText("萌宝，暂时没有内容哦～");
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            ll_title_search.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Zero spacing on every side.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 0, 0));

        adapter = new BrandListAdapter(this);
        recyclerView.setAdapter(adapter);

        // 吸顶效果
        itemDecoration = new CustomFloatingItemDecoration(this, getResources().getColor(R.color.white), AppUtils.getScreenWidth(this), 1.0F);
        // Headers are 40dp tall over white with sticky mode on; their titles are supplied later by
        // refreshSideBar.
        itemDecoration.setHeaderHeight(AppUtils.dp2px(this, 40.0F));//指定吸顶栏的高度
        itemDecoration.setStickyEnabled(true);
        itemDecoration.setHeaderBackgroundColor(ContextCompat.getColor(this,R.color.white));
        itemDecoration.setHeaderTextOffset(12);
        recyclerView.addItemDecoration(itemDecoration);

        sideBar.setChooseBacegroundColor(ContextCompat.getColor(this,R.color.color_F4F4F7));
        sideBar.setDefaultColor(ContextCompat.getColor(this,R.color.color_BFBFBF));
        sideBar.setChooseColor(ContextCompat.getColor(this,R.color.color_8BA3C7));
        sideBar.setTextSize(AppUtils.sp2px(10.0F));

        imgEmpty.setImageResource(R.drawable.img_empty_1);
        layout_empty.setBackgroundColor(ContextCompat.getColor(this,R.color.white));

        // Assumes the layout gives gif_search a GifDrawable, otherwise this cast throws; a loop
        // count of 1 plays the animation once.
        GifDrawable gifFromResource = (GifDrawable) gifSearch.getDrawable();
        gifFromResource.setLoopCount(1);
    }

    @Override
    protected BrandListPresenter createPresenter() {
        return new BrandListPresenter(this);
    }

    /**
     * Typing only toggles panels and the clear button; a search runs only on submit.
     */
    private void setupSearchListeners() {
        focusViews.clear();
        focusViews.add(editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box, by typing or through img_cancel, returns to the history panel;
                // non-empty text leaves the panels as they are.
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    ll_key_words.setVisibility(View.VISIBLE);
                    ll_search_content.setVisibility(View.GONE);
                }
                img_cancel.setVisibility(TextUtils.isEmpty(editSearch.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the IME search action or any key event carrying the Enter key code;
                // event is null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //隐藏软键盘
                    AppUtils.hideSoftKeyboard(BrandListActivity.this, focusViews);
                    String searchKey = editSearch.getText().toString().trim();
                    // A blank query is consumed with the keyboard already hidden, and nothing is
                    // saved or searched.
                    if (TextUtils.isEmpty(searchKey)) {
                        return true;
                    }

                    searchKeyword = searchKey;
                    // History is saved and redrawn before the request, so the new keyword appears
                    // as the first chip right away.
                    saveSearchHistory(searchKey);
                    showSearchHistory();
                    presenter.searchBrand(searchKey);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps at most 10 keywords, newest first, each once: an existing copy is removed before
     * inserting at the front. Example: [b, a, c] plus a gives [a, b, c]; ten entries plus a new k
     * give eleven, and the last one is dropped.
     */
    private void saveSearchHistory(String keyword) {
        List<String> historys = UserManager.getBrandSearchHistory();
        if (historys == null) {
            historys = new ArrayList<>();
        }
        if (historys.size() > 0) {
            for (int i = 0; i < historys.size(); i++) {
                // The comparison is exact and case sensitive; only the first match is removed.
                if (keyword.equals(historys.get(i))) {
                    historys.remove(i);
                    break;
                }
            }
        }

        historys.add(0, keyword);

        if (historys.size() > 10) {
            historys.remove(historys.size() - 1);
        }
        UserManager.saveBrandSearchHistory(historys);
    }

    /**
     * Rebuilds one chip per stored keyword in stored order, or hides the history block when there
     * are none.
     */
    private void showSearchHistory() {
        flowSearchHistory.removeAllViews();
        historyWords = UserManager.getBrandSearchHistory();
        if (historyWords != null && historyWords.size() > 0) {
            rlHistoryRecord.setVisibility(View.VISIBLE);
            for (String item : historyWords) {
                TextView wordView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_flow_brand_search_word, flowSearchHistory, false);
                wordView.setText(item);
                wordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A chip fills the box, puts the cursor at the end and reruns the search;
                        // the word is moved to the front in storage, but the chips keep their
                        // order until the next rebuild.
                        if (!TextUtils.isEmpty(wordView.getText().toString().trim())) {
                            editSearch.requestFocus();
                            editSearch.setText(wordView.getText().toString().trim());
                            editSearch.setSelection(editSearch.getText().toString().trim().length());
                            saveSearchHistory(item);
                            searchKeyword = item;
                            presenter.searchBrand(searchKeyword);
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
     * Receives clicks from the five views bound in BrandListActivity_ViewBinding and dispatches on
     * the view id.
     */
    @OnClick({R.id.img_back, R.id.icon_search, R.id.img_cancel, R.id.img_delete_history, R.id.img_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.icon_search:
                // Opens a second instance of this screen in search mode, only when
                // AppUtils.isNotFastClick() allows it.
                if (AppUtils.isNotFastClick()) {
                    startActivity(newIntent(this, true));
                }
                break;
            case R.id.img_cancel:
                // afterTextChanged sees the empty text and restores the history panel.
                editSearch.setText("");
                break;
            case R.id.img_delete_history:
                showClearHistoryDialog();
                break;
            case R.id.img_switch:
                // Toggling re-feeds the adapter, header titles and side bar from the other list
                // and rechecks the empty state.
                if (showSubscribedOnly) {
                    showSubscribedOnly = false;
                    img_switch.setImageResource(R.drawable.icon_unselected);
                } else {
                    showSubscribedOnly = true;
                    img_switch.setImageResource(R.drawable.icon_selected);
                }
                refreshSideBar();
                updateEmptyView();
                break;
        }
    }


    /**
     * The single dialog is reconfigured on every show; both buttons dismiss it through the field.
     */
    private void showClearHistoryDialog() {
        if (dialog == null) {
            dialog = new CustomRoundDialog(this, 2);
        }
        dialog.setContentText("确认删除全部记录吗？");
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setContentStyle(1);
        dialog.setDividerColor(ContextCompat.getColor(BrandListActivity.this, R.color.color_E6E6E6));
        dialog.setContentColor(ContextCompat.getColor(BrandListActivity.this, R.color.color_888888));
        dialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchHistory();
                dialog.dismiss();
            }
        });
        dialog.setConfirmStyle(R.drawable.btn_shape,ContextCompat.getColor(BrandListActivity.this, R.color.white));
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Empties the stored list in place and saves it, passing null when nothing was stored, then
     * hides the history block directly.
     */
    private void clearSearchHistory() {
        List<String> historys = UserManager.getBrandSearchHistory();
        if (historys != null) {
            historys.clear();
        }
        UserManager.saveBrandSearchHistory(historys);
        flowSearchHistory.removeAllViews();
        rlHistoryRecord.setVisibility(View.GONE);
    }

    /**
     * Presenter callback carrying the grouped brand data.
     */
    @Override
    public void onBrandListLoaded(BaseResponse<List<GoodsBrandList>> response) {
        // On failure the lists and indexes keep their previous contents; only the search-mode
        // panel switch below still runs.
        if (response.isSuccess()) {
            List<GoodsBrandList> res = response.getData();
            // Both brand lists, their letter lists and their position-to-letter maps are emptied
            // before refilling, because buildSectionIndex only adds entries.
            allBrands.clear();
            subscribedBrands.clear();
            allSectionLetterList.clear();
            allSectionLetters.clear();
            subscribedSectionLetterList.clear();
            subscribedSectionLetters.clear();
            if (res != null && res.size() > 0) {
                for (int i = 0; i < res.size(); i++) {
                    GoodsBrandList item = res.get(i);
                    // Null or brandless groups are skipped. Each brand is stamped with its group's
                    // letter so the flat lists can be sectioned later. A subscribed brand goes
                    // into both lists.
                    if (null != item && null != item.getBrands() && item.getBrands().size() > 0) {
                        for (GoodsBrand brand : item.getBrands()) {
                            brand.setFirstLetter(item.getFirstLetter());
                            if (brand.isSubscribed()) {
                                subscribedBrands.add(brand);
                            }
                            allBrands.add(brand);
                        }
                    }
                }
            }
            buildSectionIndex();
        }
        // In search mode the results panel replaces the history panel, and the empty state
        // reflects the selected list.
        if (searchMode) {
            ll_key_words.setVisibility(View.GONE);
            ll_search_content.setVisibility(View.VISIBLE);
            updateEmptyView();
        }
    }

    /**
     * Finds section starts from adjacent first letters: position 0 opens a section, and so does
     * each position whose letter differs from the one before. Example: letters A, A, B, C, C give
     * {0: A, 2: B, 3: C}, {A: 0, B: 2, C: 3} and labels [A, B, C].
     */
    private void buildSectionIndex() {
        if (subscribedBrands != null && subscribedBrands.size() > 0) {
            for (int i = 0; i < subscribedBrands.size(); i++) {
                if (i == 0) {
                    subscribedSectionLetters.put(i, subscribedBrands.get(i).getFirstLetter());
                    subscribedLetterToPosition.put(subscribedBrands.get(i).getFirstLetter(), i);
                    subscribedSectionLetterList.add(subscribedBrands.get(i).getFirstLetter());
                }
                if (i < subscribedBrands.size() - 1) {
                    String tag = subscribedBrands.get(i).getFirstLetter();
                    String nextTag = subscribedBrands.get(i + 1).getFirstLetter();
                    // Equal letters are expected to sit together; a letter that recurs after
                    // another adds a second header and label, and its position moves to the later
                    // section.
                    if (!tag.equals(nextTag)) {
                        subscribedSectionLetters.put(i + 1, nextTag);
                        subscribedLetterToPosition.put(nextTag, i + 1);
                        subscribedSectionLetterList.add(subscribedBrands.get(i + 1).getFirstLetter());
                    }
                }
            }
        }
        // The full list is indexed exactly like the subscribed one.
        if (allBrands != null && allBrands.size() > 0) {
            for (int i = 0; i < allBrands.size(); i++) {
                if (i == 0) {
                    allSectionLetters.put(i, allBrands.get(i).getFirstLetter());
                    allLetterToPosition.put(allBrands.get(i).getFirstLetter(), i);
                    allSectionLetterList.add(allBrands.get(i).getFirstLetter());
                }
                if (i < allBrands.size() - 1) {
                    String tag = allBrands.get(i).getFirstLetter();
                    String nextTag = allBrands.get(i + 1).getFirstLetter();
                    if (!tag.equals(nextTag)) {
                        allSectionLetters.put(i + 1, nextTag);
                        allLetterToPosition.put(nextTag, i + 1);
                        allSectionLetterList.add(allBrands.get(i + 1).getFirstLetter());
                    }
                }
            }
        }
        refreshSideBar();
    }

    /**
     * Looks only at the list the switch selects; called after a toggle and after a load in search
     * mode.
     */
    private void updateEmptyView() {
        if (showSubscribedOnly ? subscribedBrands.size() > 0 : allBrands.size() > 0) {
            layout_empty.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the side bar labels, this also swaps the adapter data and the header titles, so all
     * three describe the same list. The side bar is hidden when that list has no sections.
     */
    private void refreshSideBar() {
        if (showSubscribedOnly) {
            adapter.setNewData(subscribedBrands);
            itemDecoration.setTitles(subscribedSectionLetters);
            if (subscribedSectionLetterList != null && subscribedSectionLetterList.size() > 0) {
                String[] array = subscribedSectionLetterList.toArray(new String[subscribedSectionLetterList.size()]);
                sideBar.setLetters(array);
                sideBar.setVisibility(View.VISIBLE);
            } else {
                sideBar.setVisibility(View.GONE);
            }
        } else {
            adapter.setNewData(allBrands);
            itemDecoration.setTitles(allSectionLetters);
            if (allSectionLetterList != null && allSectionLetterList.size() > 0) {
                String[] array = allSectionLetterList.toArray(new String[allSectionLetterList.size()]);
                sideBar.setLetters(array);
                sideBar.setVisibility(View.VISIBLE);
            } else {
                sideBar.setVisibility(View.GONE);
            }
        }
    }
}
