/*
 * Hosts the user's favorites in three swipeable tabs (pets, posts and goods) under a line-style
 * tab strip, with an Edit action in the title bar. A single editing flag is shared by all tabs.
 * The Edit action flips it and pushes it to the fragment on the current page. Any page-scroll
 * state change resets it to false on the page current at that moment. No presenter is used.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CollectGoodsFragment;
import cn.qualator.app.ui.mine.fragment.CollectPetFragment;
import cn.qualator.app.ui.mine.fragment.CollectTrendFragment;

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

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Edit state of the currently shown tab only; it is not kept per fragment, and scrolling
     * resets it, so a newly shown tab starts from false.
     */
    private boolean editing;
    /**
     * titles and fragments are matched by index, so the tab labelled titles.get(i) shows
     * fragments.get(i); a new tab must be added to both at the same position.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;

    private CommonNavigator navigator;
    /**
     * Kept as fields so edit mode can be set on the exact fragment instances the pager shows.
     */
    private CollectPetFragment petFragment;
    private CollectTrendFragment trendFragment;
    private CollectGoodsFragment goodsFragment;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我的收藏");

        txtRightTitle.setText("编辑");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));
        txtRightTitle.setVisibility(View.VISIBLE);

        titles = new ArrayList<>();
        titles.add("宠物");
        titles.add("动态");
        titles.add("商品");

        fragments = new ArrayList<>();

        petFragment = new CollectPetFragment();
        trendFragment = new CollectTrendFragment();
        goodsFragment = new CollectGoodsFragment();

        fragments.add(petFragment);
        fragments.add(trendFragment);
        fragments.add(goodsFragment);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 on three pages keeps every fragment alive, so the stored fragment
        // references stay attached while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width of the strip.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text; it is drawn 2
                // dp tall.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(MyCollectActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(MyCollectActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(ContextCompat.getColor(MyCollectActivity.this, R.color.color_99));
                title.setSelectedColor(ContextCompat.getColor(MyCollectActivity.this, R.color.color_33));
                title.setText(titles.get(index));
                title.setTextSize(14);

                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Links the strip to the pager so the indicator follows swipes and taps on titles move the
        // pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Opens on the pets tab.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        super.initListener();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            // Fires at each scroll state change, so a swipe first clears edit mode on the page
            // being left and then on the page it lands on. Swiping from tab 0 to 1 calls
            // petFragment.setEditMode(false) and then trendFragment.setEditMode(false).
            @Override
            public void onPageScrollStateChanged(int state) {
                editing = false;
                if (viewPager.getCurrentItem() == 0) {
                    petFragment.setEditMode(editing);
                } else if (viewPager.getCurrentItem() == 1) {
                    trendFragment.setEditMode(editing);
                } else if (viewPager.getCurrentItem() == 2) {
                    goodsFragment.setEditMode(editing);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only hosts the fragments.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them through
        // MyCollectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                // Flips editing and applies it to the fragment on the current page. On tab 2 with
                // editing false, a tap sets it true and calls goodsFragment.setEditMode(true), and
                // a second tap sets it back to false.
                if (viewPager.getCurrentItem() == 0) {
                    if (editing) {
                        editing = false;
                    } else {
                        editing = true;
                    }
                    petFragment.setEditMode(editing);
                } else if (viewPager.getCurrentItem() == 1) {
                    if (editing) {
						editing = false;
                    } else {
						editing = true;
                    }
                    trendFragment.setEditMode(editing);
                } else if (viewPager.getCurrentItem() == 2) {
                    if (editing) {
						editing = false;
                    } else {
						editing = true;
                    }
                    goodsFragment.setEditMode(editing);
                }
                break;
        }
    }
}
