/*
 * Shows coupon history as two swipeable tabs, used and expired, each backed by its own
 * CouponHistoryFragment. initView builds parallel title and fragment lists, hands both to the
 * pager adapter, and drives a MagicIndicator tab strip from the same titles. Title taps move the
 * pager, while ViewPagerHelper moves the strip when the pager is swiped, keeping both in step. The
 * screen has no presenter, and the back view only closes it.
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

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CouponHistoryFragment;
import cn.qualator.app.widget.PagerTitleTextView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class CouponHistoryActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> titles;
    private CommonNavigator navigator;
    private List<BaseFragment> fragments;
    private TabPagerAdapter pagerAdapter;

    public static Intent createHistoryIntent(Context context){
        return new Intent(context,CouponHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this activity itself requests no data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_history;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("历史优惠券");

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Titles and fragments are matched by index, so index 0 is the used tab and index 1 the
        // expired tab; a new tab must be added to both lists at the same position.
        titles.add("已使用");
        titles.add("已过期");

        fragments.add(CouponHistoryFragment.newInstance(1));
        fragments.add(CouponHistoryFragment.newInstance(2));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count, 2 here, keeps both fragments alive instead of
        // recreating one when the user switches away.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        // Adjust mode makes the two titles share the strip's width instead of scrolling.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, so the strip shows one title per pager page only
                // while both lists stay the same length.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text, and its 2 dp height is
                // converted to pixels for the screen's density.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(CouponHistoryActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(CouponHistoryActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(CouponHistoryActivity.this, R.color.color_99));
                titleView.setSelectedColor(ContextCompat.getColor(CouponHistoryActivity.this, R.color.color_33));
                titleView.setText(titles.get(position));
                titleView.setTextSize(14);
                // The final position is captured per title, so tapping a title selects the pager
                // page at the same index.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Binding after setNavigator lets the strip follow pager scrolls and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.img_back})
    public void onClick(){
        finish();
    }

}
