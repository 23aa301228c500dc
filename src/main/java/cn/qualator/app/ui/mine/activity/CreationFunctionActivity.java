/*
 * Hosts two tabbed pages of HotFunctionFragment under a title bar, with a right-side action that
 * opens the winning-record screen for logged-in users. createIntent stores the starting tab.
 * initView reads it back and calls setupPager, which builds the titles and fragments, attaches
 * them to the ViewPager, links a MagicIndicator navigator to the same titles and then selects the
 * requested tab. No presenter is created for this screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.HotFunctionFragment;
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

public class CreationFunctionActivity extends BaseActivity {

    /**
     * The tab value is an index into the two titles that setupPager builds: 0 opens the first page
     * and 1 opens the second.
     */
    public static Intent createIntent(Context context, int tab) {
        Intent intent = new Intent(context, CreationFunctionActivity.class);
        intent.putExtra("tab", tab);
        return intent;
    }

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txt_right_title;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Page to open first; it is 0 when the intent has no tab extra.
     */
    private int tabIndex;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Clears both lists first so that a second call rebuilds them instead of appending. Each
     * fragment receives its own position, so the two pages get 0 and 1. The offscreen limit equals
     * the page count (2), which keeps both pages alive while swiping. The starting tab is selected
     * last, after both the adapter and the indicator are bound.
     */
    private void setupPager() {
        titles.clear();
        fragments.clear();
        titles.add("活动列表");
        titles.add("我参与的");
        for (int i = 0; i < titles.size(); i++) {
            HotFunctionFragment fragment = HotFunctionFragment.newInstance(i);
            fragments.add(fragment);
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonNavigator commonNavigator = new CommonNavigator(CreationFunctionActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same list the pager adapter was built from, so the number of tabs and
                // the number of pages stay in step.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15dp width set below rather than at the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(AppUtils.dp2px(CreationFunctionActivity.this, 3.0F));
                indicator.setLineHeight(AppUtils.dp2px(CreationFunctionActivity.this, 3.0F));
                indicator.setLineWidth(AppUtils.dp2px(CreationFunctionActivity.this, 15.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleTextView simplePagerTitleView = new PagerTitleTextView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CreationFunctionActivity.this, R.color.color_AFAFAF));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CreationFunctionActivity.this, R.color.color_2B2C3C));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_function;
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("活动中心");
        txt_right_title.setText("领奖中心");
        txt_right_title.setVisibility(View.VISIBLE);
        txt_right_title.setTextColor(ContextCompat.getColor(CreationFunctionActivity.this, R.color.color_33));
        // Read before setupPager, which uses it to choose the first page.
        tabIndex = getIntent().getIntExtra("tab", 0);
        setupPager();
    }

    @OnClick({R.id.img_back, R.id.txt_right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                // The winning-record screen opens only when AppUtils.isLogin() returns true;
                // otherwise this method does nothing.
                if (AppUtils.isLogin()) {
                    startActivity(CreationWinningRecordActivity.newIntent(CreationFunctionActivity.this));
                }
                break;
        }
    }
}
