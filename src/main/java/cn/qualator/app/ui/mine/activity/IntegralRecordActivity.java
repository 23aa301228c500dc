/*
 * Shows a points balance taken from the launching Intent above a strip of two tabs, each backed by
 * its own fragment. createIntent stores the score. initView reads the score back, builds parallel
 * title and fragment lists, gives them to a TabPagerAdapter on the ViewPager, and feeds the same
 * titles to a MagicIndicator tab strip through a CommonNavigator. ViewPagerHelper.bind keeps the
 * strip and the pager in step when the user swipes, and tapping a title moves the pager. The
 * screen has no presenter; it only displays the passed score and hosts the two fragments.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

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
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.IntegralExchangeFragment;
import cn.qualator.app.ui.mine.fragment.IntegralRecordFragment;
import cn.qualator.app.widget.PagerTitleTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class IntegralRecordActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * IntegralRecordActivity_ViewBinding, and are set back to null by its unbind.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    /**
     * titles and fragments are parallel: titles.get(i) labels the page fragments.get(i), and the
     * navigator adapter takes its tab count from titles, so both lists must keep the same length
     * and order.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    private CommonNavigator navigator;

    /**
     * Stores the balance under the "score" key that initView reads; an Intent without that extra
     * makes the screen show 0.
     */
    public static Intent createIntent(Context context, int score) {
        Intent intent = new Intent(context, IntegralRecordActivity.class);
        intent.putExtra("score",score);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means there is no presenter, so nothing in this class may call presenter
        // methods.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("积分明细");
        // Defaults to 0 when the extra is absent, so the text view never receives an empty value.
        int score = getIntent().getIntExtra("score", 0);
        txtIntegral.setText(String.valueOf(score));

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("积分收支明细");
        titles.add("积分兑换记录");

        fragments.add(new IntegralRecordFragment());
        fragments.add(new IntegralExchangeFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2 here) keeps both fragments alive while switching
        // tabs, so neither is torn down and rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator =  new CommonNavigator(this);
        //CommonNavigatorAdapter适配，指示器，标题
        CommonNavigatorAdapter mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the adapter being queried before titles is built; it then reports
                // zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(IntegralRecordActivity.this, R.color.color_1D2129));
                titleView.setSelectedColor(ContextCompat.getColor(IntegralRecordActivity.this, R.color.color_88A3CC));
                titleView.setText(titles.get(position));
                titleView.setTextSize(16);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text width rather than to the
                // whole tab; its 2dp height is converted to pixels for the current screen density.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(AppUtils.dp2px(IntegralRecordActivity.this, 2));
                linePagerIndicator.setColors(ContextCompat.getColor(IntegralRecordActivity.this,R.color.color_88A3CC));
                return linePagerIndicator;
            }
        };
        // Adjust mode spreads the two titles evenly across the strip's width instead of laying
        // them out in a scrolling row.
        navigator.setAdjustMode(true);
        // The adapter has to be set before setNavigator so the navigator can build its title views
        // and indicator when it is attached.
        navigator.setAdapter(mAdapter);
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);

    }

    /**
     * The back arrow only closes this screen; no result is returned to the caller.
     */
    @OnClick({R.id.img_back})
    public void onClick() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding comes after super.onCreate, so the content view the bindings search is the one
        // set up by the base class.
        ButterKnife.bind(this);
    }
}
