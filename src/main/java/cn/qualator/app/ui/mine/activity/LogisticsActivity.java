/*
 * Lets the user pick an express company from a list that the presenter fetches, grouped by the
 * first letter of each name's pinyin. The picked company goes back to the caller. initView builds
 * the adapter and a FloatingItemDecoration, and initData asks the presenter for companies.
 * onLogisticsList then fills in pinyin, sorts, and calls updateLetterIndex, which rebuilds
 * letterHeaders (position to title, drawn by the decoration) and letterPositions (letter to
 * position, used by the SlideBar). A search copies matches from logisticsList into filteredList
 * under one blank header, and the cancel button restores the full grouped list. Tapping a row ends
 * the activity with result code 10000 and the company under the extra "logistics".
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.PinyinUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.ExpressCompanyPresenter;
import cn.qualator.app.ui.mine.adapter.PickLogisticsAdapter;
import cn.qualator.app.ui.view.LogisticsCallback;
import cn.qualator.app.widget.FloatingItemDecoration;
import cn.qualator.app.widget.SlideBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class LogisticsActivity extends BaseActivity<ExpressCompanyPresenter> implements LogisticsCallback {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.slideBar)
    SlideBar slideBar;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Views whose keyboard is hidden when a search runs; setupSearchListener rebuilds it with only
     * editSearch.
     */
    private List<View> searchViews = new ArrayList<>();
    /**
     * Filled by updateLetterIndex and emptied by filterLogistics, so while a search result is
     * shown the slide bar finds no letter.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();   // 每个首字母对应的列表位置
    /**
     * Maps an adapter position to the group title drawn above it; positions missing from the map
     * get no title.
     */
    private HashMap<Integer, String> letterHeaders = new HashMap<Integer, String>();
    private PickLogisticsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private FloatingItemDecoration itemDecoration;
    /**
     * Read from the intent in initView; it decides which presenter request initData sends.
     */
    private boolean isGoodsLogistics;

    /**
     * The full sorted list; searching reads it but never changes it, which is what lets the cancel
     * button restore it.
     */
    private List<Logistics> logisticsList = new ArrayList<>();

    /**
     * Stores the flag under the key initView reads; a caller that leaves the extra out gets false.
     */
    public static Intent createIntent(Context context, boolean isGoodsLogistics) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("isGoodsLogistics", isGoodsLogistics);
        return intent;
    }

    /**
     * Reused on every search: it is cleared, refilled and passed to the adapter again.
     */
    private List<Logistics> filteredList = new ArrayList<>();

    /**
     * 根据关键字模糊筛选快递公司
     */
    private void filterLogistics(String keyword) {
        // Both maps are emptied so no group from the full list survives; only position 0 gets a
        // title, an empty one, giving a single untitled section.
        letterHeaders.clear();
        letterPositions.clear();
        // 过滤列表
        filteredList.clear();
        for (Logistics q : logisticsList) {
            // 按拼音或名称模糊匹配
            if (q.getPinYin().contains(keyword.trim()) || q.getPinYin().toUpperCase().contains(keyword.trim()) || q.getName().contains(keyword.trim())) {
                filteredList.add(q);
            }
        }
        letterHeaders.put(0, "");
        // Any header views the adapter carries are dropped before the filtered rows are shown.
        adapter.removeAllHeaderView();
        adapter.setNewData(filteredList);
        itemDecoration.updateSections(letterHeaders);
    }

    /**
     * 设置搜索监听器
     */
    private void setupSearchListener() {
        searchViews.clear();
        searchViews.add(editSearch);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key; returning true
                // consumes the event, and an empty trimmed keyword leaves the current list as it
                // is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘
                    AppUtils.hideKeyboardForViews(LogisticsActivity.this, searchViews);
                    // 获取搜索关键字
                    String keyword = editSearch.getText().toString().trim();
                    // 执行搜索
                    if (TextUtils.isEmpty(keyword)) {
                        return true;
                    }
                    filterLogistics(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The data must already be sorted by pinyin, because a group starts wherever the first letter
     * differs from the one before. Position 0 is titled with the first row's letter. For pinyin
     * ["aa","bb","bc","da"] the titles are {0:"A",1:"B",3:"D"}. An empty pinyin makes substring
     * throw.
     */
    private void updateLetterIndex(List<Logistics> data) {
        letterHeaders.clear();
        adapter.setNewData(data);
        // With an empty list, position 0 is still titled "A" and mapped to "A".
        String firstLetter = data.isEmpty() ? "A" : data.get(0).getPinYin().substring(0, 1).toUpperCase();
        letterHeaders.put(0, firstLetter);
        letterPositions.put(firstLetter, 0);
        // Only index n+1 can open a group, so the last row is compared with the row before it and
        // never with a following one.
        for (int n = 0; n < data.size(); n++) {
            if (n < data.size() - 1) {
                String currentFirst = data.get(n).getPinYin().substring(0, 1).toUpperCase();
                String nextFirst = data.get(n + 1).getPinYin().substring(0, 1).toUpperCase();
                if (!currentFirst.equals(nextFirst)) {
                    letterHeaders.put(n + 1, nextFirst);
                    letterPositions.put(nextFirst, n + 1);
                }
            }
        }
        itemDecoration.updateSections(letterHeaders);
    }


    /**
     * 为每个快递公司填充名称的拼音
     */
    private List<Logistics> fillPinYin(List<Logistics> contactList) {
        for (Logistics contact : contactList) {
            // 设置汉字拼音
            contact.setPinYin(PinyinUtils.toPinyin(contact.getName()));
        }
        return contactList;
    }

    private PinYinComparator comparator;

    /**
     * Plain String.compareTo on the pinyin, so rows are ordered by character code; every row needs
     * its pinyin set first, which onLogisticsList ensures by calling fillPinYin before
     * sortLogistics.
     */
    public class PinYinComparator implements Comparator<Logistics> {
        @Override
        public int compare(Logistics o1, Logistics o2) {
            return o1.getPinYin().compareTo(o2.getPinYin());
        }
    }

    /**
     * 按拼音对快递公司列表进行排序
     */
    private void sortLogistics() {
        // Created on first use and reused by later sorts.
        if (comparator == null) {
            comparator = new PinYinComparator();
        }
        Collections.sort(logisticsList, comparator);
        // Sorting must come first, because updateLetterIndex starts a group only where adjacent
        // rows differ in first letter.
        updateLetterIndex(logisticsList);
    }

    @Override
    public void onLogisticsList(BaseResponse<List<Logistics>> response) {
        // A failed or empty response leaves the list unchanged; a successful one is appended to
        // the rows already held, and then the whole list is filled, sorted and regrouped.
        if (response.isSuccess()) {
            List<Logistics> logisticsList = response.getData();
            if (logisticsList != null && logisticsList.size() > 0) {
                this.logisticsList.addAll(logisticsList);
                this.logisticsList = fillPinYin(this.logisticsList);
                sortLogistics();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData() {
        super.initData();
        if (isGoodsLogistics) {
            // The flag must already be set by initView, otherwise the false branch is always
            // taken.
            presenter.loadLogisticsByOrder(2);
        } else {
            presenter.loadLogisticsTrack(1, 100);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        setupSearchListener();
        slideBar.setOnTouchingLetterChangedListener(new SlideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter, int offset) {
                // 找到A-Z的对应位置
                int position = letterPositions.get(letter) == null ? -1 : letterPositions.get(letter);
                layoutManager.scrollToPositionWithOffset(position, offset);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is taken from the activity's own adapter field and cast to Serializable
                // so it fits in the extra; 10000 is the result code the company is returned under.
                intent.putExtra("logistics", (Serializable) LogisticsActivity.this.adapter.getItem(position));
                setResult(10000, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("选择快递公司");
        // initData reads this flag, so it depends on initView having run first.
        isGoodsLogistics = getIntent().getBooleanExtra("isGoodsLogistics", false);
        adapter = new PickLogisticsAdapter(this);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(adapter);
        // 创建可重用的 ItemDecoration
        itemDecoration = new FloatingItemDecoration(
                this,
                getResources().getColor(R.color.color_E6E6E6),
                AppUtils.getScreenWidth(this), 1.0F);
        // 设置分组标题高度
        itemDecoration.setTitleHeight(AppUtils.dpToPx(this, 27.0F));

        itemDecoration.setShowFloatingHeader(true);
        itemDecoration.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.white));
        rvCity.addItemDecoration(itemDecoration);
        // This second manager replaces the one set above and is kept in the field that the slide
        // bar uses for scrolling.
        layoutManager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.img_back, R.id.txt_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_cancel:
                // Clears the box and regroups the full list, which brings back the letter headers
                // and slide-bar positions that a search emptied.
                editSearch.setText("");
                updateLetterIndex(logisticsList);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to the layout that super.onCreate set up.
        ButterKnife.bind(this);
    }

    @Override
    protected ExpressCompanyPresenter createPresenter() {
        return new ExpressCompanyPresenter(this);
    }

}
