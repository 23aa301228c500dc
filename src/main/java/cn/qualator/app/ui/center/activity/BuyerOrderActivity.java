/*
 * Shows a buyer's orders as two groups, service orders and pet orders, each with its own row of
 * status pages in a ViewPager under a MagicIndicator tab strip. The two header TextViews act as
 * group switches: onClick() restyles them, refills the shared titles and fragments lists through
 * setupTabs(), hands those lists to the pager adapter, refreshes the navigator and then shows the
 * first page. initView() and onNewIntent() reach that same path by calling performClick() on a
 * header, choosing service orders when tabIndex is 0 and pet orders otherwise. userMode picks the
 * second argument each fragment receives.
 */
package cn.qualator.app.ui.center.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import cn.qualator.app.ui.center.fragment.BuyerPetOrderFragment;
import cn.qualator.app.ui.center.fragment.ServiceOrderFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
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

public class BuyerOrderActivity extends BaseActivity {

    @BindView(R.id.txt_service_order)
    TextView txtServiceOrder;
    @BindView(R.id.line_service_order)
    View lineServiceOrder;
    @BindView(R.id.txt_pet_order)
    TextView txtPetOrder;
    @BindView(R.id.line_pet_order)
    View linePetOrder;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Shared by the pager adapter and the navigator adapter; setupTabs() clears and refills them
     * in place with matching counts, so titles.get(i) always names fragments.get(i).
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    private TabPagerAdapter pagerAdapter;
    /**
     * Read from the "isUser" extra; true sends 1 (service) or 3 (pet) as each fragment's second
     * argument, false sends 2 or 4.
     */
    private boolean userMode;
    private CommonNavigator navigator;
    /**
     * 0 selects the service-order group; every other value selects the pet-order group, so a tab
     * extra of 2 also opens pet orders.
     */
    private int tabIndex;

    /**
     * With CLEAR_TOP and SINGLE_TOP, an instance already at the top receives the intent through
     * onNewIntent() instead of being recreated, and activities above an existing instance are
     * finished.
     */
    public static Intent createIntent(Context context, int tab, boolean isUser) {
        Intent intent = new Intent(context, BuyerOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isUser", isUser);
        intent.putExtra("tab", tab);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_order;
    }

    @Override
    public void initView() {
        super.initView();
        userMode = getIntent().getBooleanExtra("isUser", false);
        tabIndex = getIntent().getIntExtra("tab", 0);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The adapter starts with empty lists; pages appear only after the performClick() at the
        // end of this method fills them.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A group has at most four pages, so a limit of four keeps every page of the current group
        // alive while swiping.
        viewPager.setOffscreenPageLimit(4);

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on each refresh, so navigator.notifyDataSetChanged() picks up the new count
                // after setupTabs() refills the list.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dp2px(BuyerOrderActivity.this, 2.0f));
                indicator.setColors(ContextCompat.getColor(BuyerOrderActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(BuyerOrderActivity.this, R.color.color_66));
                titleView.setSelectedColor(ContextCompat.getColor(BuyerOrderActivity.this, R.color.color_33));
                // position indexes titles directly, so it relies on getCount() having come from
                // the same list contents.
                titleView.setText(titles.get(position));
                titleView.setTextSize(14f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title view, so each title jumps the pager to
                        // its own page.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-selected events to the indicator so the line and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);

        // Goes through the bound click listener, which runs onClick() and so builds the first set
        // of pages; without it the pager stays empty.
        if (tabIndex == 0) txtServiceOrder.performClick();
        else txtPetOrder.performClick();
    }

    @OnClick({R.id.img_back, R.id.txt_service_order, R.id.txt_pet_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_service_order:
                // tabIndex must be set before setupTabs(), which reads it to pick the list
                // contents.
                tabIndex = 0;
                // The selected header gets color_33 and bold, the other color_66 and normal,
                // matching the selected and normal colors of the pager titles.
                txtServiceOrder.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_66));
                txtServiceOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lineServiceOrder.setVisibility(View.VISIBLE);
                linePetOrder.setVisibility(View.GONE);
                // setupTabs() must run before updateData so the adapter receives the lists for the
                // new tabIndex.
                setupTabs();
                pagerAdapter.updateData(fragments, titles);
                navigator.notifyDataSetChanged();
                // Each switch returns to the first page, the 全部 page of the new group.
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_pet_order:
                tabIndex = 1;
                txtServiceOrder.setTextColor(ContextCompat.getColor(this, R.color.color_66));
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_33));
                txtServiceOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                lineServiceOrder.setVisibility(View.GONE);
                linePetOrder.setVisibility(View.VISIBLE);
                setupTabs();
                pagerAdapter.updateData(fragments, titles);
                navigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    private void setupTabs() {
        // Clearing in place keeps the same list objects that both adapters hold.
        titles.clear();
        fragments.clear();
        if (tabIndex == 0) {
            titles.add("全部");
            titles.add("待付款");
            titles.add("待接单");
            // The first argument pairs with the title at the same position: -1 for 全部, 1 for 待付款,
            // 2 for 待接单.
            fragments.add(ServiceOrderFragment.newInstance(-1, userMode ? 1 : 2));
            fragments.add(ServiceOrderFragment.newInstance(1, userMode ? 1 : 2));
            fragments.add(ServiceOrderFragment.newInstance(2, userMode ? 1 : 2));
        } else {
            titles.add("全部");
            titles.add("待付款");
            titles.add("待发货");
            titles.add("待收货");
            // Pet pages use -1, 1, 3 and 4 in title order; for example, with userMode false the
            // 待发货 page is BuyerPetOrderFragment.newInstance(3, 4).
            fragments.add(BuyerPetOrderFragment.newInstance(-1, userMode ? 3 : 4));
            fragments.add(BuyerPetOrderFragment.newInstance(1, userMode ? 3 : 4));
            fragments.add(BuyerPetOrderFragment.newInstance(3, userMode ? 3 : 4));
            fragments.add(BuyerPetOrderFragment.newInstance(4, userMode ? 3 : 4));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick listeners; ButterKnife looks the
        // views up in the activity's window, so they must exist by this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reached when an existing instance is reused; the new extras replace the old mode and
            // group, and the header click rebuilds the pages for them.
            userMode = intent.getBooleanExtra("isUser", false);
            tabIndex = intent.getIntExtra("tab", 0);
            if (tabIndex == 0) txtServiceOrder.performClick();
            else txtPetOrder.performClick();
        }
    }
}
