/*
 * Loads pet categories through PetCategoryPresenter. When onCategoriesLoaded gets them, it builds
 * one tab and one CategoryFragment per top-level category, joined to a MagicIndicator tab strip.
 * The selection lives in three shared fields: titlePosition comes from the page listener, and
 * leftPosition and rightPosition come from whichever fragment's select listener fired last.
 * Changing the page resets them. confirm runs only from txtConfirm, which is shown only in select
 * mode, and it returns nothing until a right-hand item is chosen.
 */
package cn.qualator.app.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetCategory;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.callback.PetCategoryView;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CategoryFragment;
import cn.qualator.app.ui.order.presenter.PetCategoryPresenter;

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

/**
 * 宠物分类：一级分类为标签页，每页是二级/三级分类（CategoryFragment）。浏览时点品种进入宠物列表；
 * 选择模式（发布宠物、添加宠物）确认后把分类列表和所选位置带回，结果码为调用方传入的值。
 */
public class PetCategoryActivity extends BaseActivity<PetCategoryPresenter> implements PetCategoryView {

    /**
     * Each fragment is created with this flag, so it has to be read before onCategoriesLoaded
     * runs.
     */
    private boolean isSelectPet;
    /**
     * Code handed to setResult; it is 0 when the activity was started through newIntent rather
     * than newIntentWithResult.
     */
    private int resultCode;
    private TextView txtConfirm;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private ArrayList<PetCategory> categories = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Only rightPosition has an initializer. titlePosition and leftPosition start at 0, which
     * matches the first page, since that page's display never fires onPageSelected. rightPosition
     * -1 means no item has been chosen yet.
     */
    private int titlePosition, leftPosition, rightPosition = -1;

    public static Intent newIntent(Context context, boolean isSelectPet) {
        Intent intent = new Intent(context, PetCategoryActivity.class);
        intent.putExtra("isSelectPet", isSelectPet);
        return intent;
    }

    public static Intent newIntentWithResult(Activity activity, boolean isSelectPet, int resultCode) {
        Intent intent = newIntent(activity, isSelectPet);
        intent.putExtra("resultCode", resultCode);
        return intent;
    }

    @Override
    protected PetCategoryPresenter createPresenter() {
        return new PetCategoryPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_category;
    }

    @Override
    public void initView() {
        super.initView();
        isSelectPet = getIntent().getBooleanExtra("isSelectPet", false);
        resultCode = getIntent().getIntExtra("resultCode", 0);
        ((TextView) findViewById(R.id.txt_title)).setText(isSelectPet ? "选择品种" : "宠物分类");
        txtConfirm = findViewById(R.id.txt_confirm);
        txtConfirm.setVisibility(isSelectPet ? View.VISIBLE : View.GONE);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadCategories();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        txtConfirm.setOnClickListener(v -> confirm());
        // Dropping the old selection on each page change keeps confirm from mixing the title
        // position of one tab with the left and right positions picked on another.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 换一级分类后重新选择
                titlePosition = position;
                leftPosition = 0;
                rightPosition = -1;
                ((CategoryFragment) fragments.get(position)).resetSelection();
            }
        });
    }

    @Override
    public void onCategoriesLoaded(BaseResponse<List<PetCategory>> response) {
        // On failure or missing data, the message is toasted and any tabs from an earlier load
        // stay as they were.
        if (!response.isSuccess() || response.getData() == null) {
            AppUtils.showToast(response.getMsg());
            return;
        }
        // All lists are cleared and rebuilt, so a second successful load replaces the tabs instead
        // of appending to them. Entry i of categories, titles and fragments all come from the i-th
        // category.
        categories.clear();
        categories.addAll(response.getData());
        titles.clear();
        fragments.clear();
        for (PetCategory category : categories) {
            titles.add(category.getName());
            CategoryFragment fragment = CategoryFragment.newInstance(category.getItems_list(), isSelectPet);
            // Every fragment writes into the same two fields; the reset in the page listener keeps
            // them tied to the current tab.
            fragment.setSelectListener((left, right) -> {
                leftPosition = left;
                rightPosition = right;
            });
            fragments.add(fragment);
        }
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count, so no page is ever destroyed and each fragment keeps
        // its selection UI while the user swipes; with 6 categories the limit is 6, more than any
        // distance between two pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator navigator = new CommonNavigator(this);
        // Up to five titles share the strip's width evenly, and six or more make it scroll; for
        // example, 4 categories fill the width while 8 scroll.
        navigator.setAdjustMode(titles.size() <= 5);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(context, 2f));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_656565));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_33));
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                // index is final, so each title jumps to its own page; ViewPagerHelper.bind below
                // keeps the strip in step with swipes.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onError() {
    }

    /**
     * 带回分类列表和一级/二级/三级位置（发布页按这些位置取价格区间和名称）
     */
    private void confirm() {
        // Example: on tab 2 the user picks left 1 and right 3, so the result carries 2, 1 and 3.
        // While rightPosition is still -1, nothing is returned.
        if (rightPosition < 0) {
            AppUtils.showToast("请选择宠物品种");
            return;
        }
        Intent data = new Intent();
        // categories is declared as an ArrayList, so it goes in as a Serializable extra, and every
        // PetCategory in it must be serializable when the intent is parcelled.
        data.putExtra("petCategoryList", categories);
        data.putExtra("categoryTitlePosition", titlePosition);
        data.putExtra("categoryLeftPosition", leftPosition);
        data.putExtra("categoryRightPosition", rightPosition);
        // The caller sees resultCode rather than RESULT_OK, so it must check for the same code it
        // passed to newIntentWithResult.
        setResult(resultCode, data);
        finish();
    }
}
