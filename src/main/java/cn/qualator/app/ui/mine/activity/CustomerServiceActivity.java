/*
 * Shows a help screen that greets the signed-in user by nickname, asks the presenter for handbook
 * data, and on a successful response builds one tab and one CustomerServiceFragment per handbook
 * category. onHandbooksLoaded relies on initView having already created the two lists, the pager
 * adapter and the navigator. The adapter is built over the same list objects, so appending to
 * categoryNames and fragments is what fills the pager. The back button closes the screen, and the
 * service row opens the chat through CustomerServiceUtils.
 */
package cn.qualator.app.ui.mine.activity;

import app.account.UserManager;
import app.util.CustomerServiceUtils;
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
import cn.qualator.app.model.bean.Handbook;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.CustomerServiceFragment;
import cn.qualator.app.ui.mvp.presenter.CustomerServicePresenter;
import cn.qualator.app.ui.mvp.view.CustomerServiceView;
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

/**
 * 描述:帮助中心
 */

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter> implements CustomerServiceView {


    /**
     * Builds the explicit Intent that starts this screen; it carries no extras, so callers only
     * need a Context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CustomerServiceActivity.class);
    }

    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, one per handbook category; entry i belongs with fragments entry i and with title
     * view i built by the navigator adapter.
     */
    private List<String> categoryNames;
    private List<BaseFragment> fragments;
    /**
     * Created in initView over categoryNames and fragments, so items appended later show up once
     * the adapter is attached to the pager.
     */
    private TabPagerAdapter pagerAdapter;
    private CommonNavigator navigator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter(this);
    }

    @Override
    public void onHandbooksLoaded(BaseResponse<List<Handbook>> handbooks) {
        // On a failed response nothing below runs, so the pager keeps no adapter and the indicator
        // stays empty.
        if (handbooks.isSuccess()) {
            List<Handbook> list = handbooks.getData();
            // A null or empty list skips the loop but still reaches the setup below, giving a
            // pager with zero pages and no tabs.
            if (list != null && list.size() > 0) {
                for (Handbook item: list) {
                    categoryNames.add(item.getCategoryName());
                    // Title and fragment are appended in the same step, which keeps both lists the
                    // same length and index-aligned.
                    fragments.add(CustomerServiceFragment.newInstanceWithHandbooks(item.getHandbooks()));
                }
            }

            viewPager.setAdapter(pagerAdapter);
            // Keeps every category page alive; with 3 categories the limit is 3, so swiping
            // between them never recreates a fragment.
            viewPager.setOffscreenPageLimit(categoryNames.size());

            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The null check keeps the count at 0 if the adapter is queried before the
                    // list exists.
                    return categoryNames == null ? 0 : categoryNames.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    // The 2dp underline height is converted to pixels for the current screen
                    // density.
                    indicator.setLineHeight(AppUtils.dp2px(CustomerServiceActivity.this, 2.0F));
                    indicator.setColors(ContextCompat.getColor(CustomerServiceActivity.this, R.color.color_88A3CC));
                    return indicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    PagerTitleTextView simplePagerTitleView = new PagerTitleTextView(context);
                    simplePagerTitleView.setNormalColor(
                            ContextCompat.getColor(CustomerServiceActivity.this, R.color.color_66));
                    simplePagerTitleView.setSelectedColor(
                            ContextCompat.getColor(CustomerServiceActivity.this, R.color.color_33));
                    // The navigator passes index values from 0 to getCount() - 1, so this lookup
                    // stays inside categoryNames.
                    simplePagerTitleView.setText(categoryNames.get(index));
                    simplePagerTitleView.setTextSize(14);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on title i moves the pager to page i; the binding below then
                            // moves the underline as well.
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }
            });
            magicIndicator.setNavigator(navigator);
            // Forwards the pager's scroll and page-selection events to the indicator, so swipes
            // also move the underline and the selected title.
            ViewPagerHelper.bind(magicIndicator, viewPager);
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    public void initData() {
        super.initData();
        UserBasicInfo info = UserManager.getUserInfo();
        if (info != null) {
            // If no user info is cached, the greeting is skipped and the text keeps its layout
            // default.
            txtNickname.setText("Hi，" + info.getNickname());
        }
        // The handbook list asked for here is handled in onHandbooksLoaded.
        presenter.requestHandbooks(2);
    }

    @Override
    public void initView() {
        super.initView();
        categoryNames = new ArrayList<>();
        fragments = new ArrayList<>();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments, categoryNames);
        navigator = new CommonNavigator(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views through
        // the generated binding class.
        ButterKnife.bind(this);
    }

    /**
     * Both ids route to this one handler, which tells them apart by the tapped view's id.
     */
    @OnClick({R.id.img_back, R.id.rl_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_customer_service:
                // guard against repeated taps before opening the service chat
                if (AppUtils.isClickAllowed()) {
                    CustomerServiceUtils.open(CustomerServiceActivity.this);
                }
                break;
        }
    }

}
