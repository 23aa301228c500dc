/*
 * Shows the user's activity orders as four swipeable tabs with a line indicator. initView builds
 * parallel titles and fragments lists: the fragment at each index is
 * FunctionOrderFragment.newInstance of that index plus one, paired with the title at the same
 * index. TabPagerAdapter feeds the ViewPager, and a CommonNavigator shown in MagicIndicator reads
 * the same titles. ViewPagerHelper and the title click handlers keep indicator and pager in step
 * in both directions.
 */
package cn.qualator.app.ui.home.activity;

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
import cn.qualator.app.ui.home.fragment.FunctionOrderFragment;
import cn.qualator.app.widget.PagerTitleTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 订单
 */
public class FunctionOrderActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels, whose order must match fragments because both are read by position.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    private CommonNavigator commonNavigator;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, FunctionOrderActivity.class);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; no code in this class uses a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_order;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("我参与的");
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("待付款");
        titles.add("待参与");
        titles.add("已完成");
        titles.add("已过期");
        fragments.add(FunctionOrderFragment.newInstance(1));
        fragments.add(FunctionOrderFragment.newInstance(2));
        fragments.add(FunctionOrderFragment.newInstance(3));
        fragments.add(FunctionOrderFragment.newInstance(4));

        // The adapter takes both lists by position, so adding a tab means adding to both.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a call before titles is set; the count decides how many title
                // views are built.
                return null == titles ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Converts 2 dp to pixels for the line height.
                indicator.setLineHeight(AppUtils.dp2px(FunctionOrderActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(FunctionOrderActivity.this, R.color.color_FAFAFA));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                PagerTitleTextView view = new PagerTitleTextView(context);
                view.setNormalColor(ContextCompat.getColor(FunctionOrderActivity.this, R.color.color_ABAEB2));
                view.setSelectedColor(ContextCompat.getColor(FunctionOrderActivity.this, R.color.color_8BA3C7));
                // position is captured as final so the click listener can jump the pager to this
                // tab; the padding is 20 raw pixels, not dp.
                view.setText(titles.get(position));
                view.setPadding(20, 0, 20, 0);
                view.setTextSize(14.0F);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FunctionOrderActivity.this.viewPager.setCurrentItem(position);
                    }
                });
                return view;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and page changes to the indicator, so swiping moves the line and
        // highlights the title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Starts on the first tab.
        viewPager.setCurrentItem(0);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three views and the back handler through FunctionOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
