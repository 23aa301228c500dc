/*
 * Builds an order list screen whose pages are order-status fragments in a ViewPager, with a
 * MagicIndicator tab strip above them. Two ints drive everything. orderType, read from the launch
 * intent, picks seller mode (1) or buyer mode (2). tabIndex picks which group of pages buyer mode
 * shows (0, 1 or 2), and the three header texts select it. initView reads the extras, fills the
 * shared title and fragment lists through updateTabs, and wires up the adapter, navigator and
 * pager; a header click runs updateTabs again and hands the refilled lists to the adapter. Badge
 * counts arrive as EventBus events, are cached in two statistics fields, and appear when the
 * navigator rebuilds its title views.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductOrderStatistics;
import cn.qualator.app.model.event.RefreshOrderLabelEvent;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.base.BasePresenter;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.fragment.AfterSalesFragment;
import cn.qualator.app.ui.mine.fragment.BuyerOrderFragment;
import cn.qualator.app.ui.mine.fragment.ProductOrderFragment;
import cn.qualator.app.ui.mine.fragment.SellerOrderFragment;
import cn.qualator.app.widget.PagerTitleTextView;

import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_order_title)
    LinearLayout llOrderTitle;


    /**
     * Only 1 and 2 are handled. Any other value, including the intent default 0, sets no title
     * text and leaves the fragment list empty.
     */
    private int orderType; //订单类型 1:卖出  2:买入
    /**
     * This is not the ViewPager page. It selects the page group in buyer mode (0, 1 or 2, matching
     * the three header texts) and which cached statistics feed the tab badges; the pager itself is
     * reset to page 0 whenever the group changes.
     */
    private int tabIndex = 0;

    /**
     * The adapter shares the two lists below: updateTabs refills fragments and tabTitles in place,
     * and updateData then receives the same list objects.
     */
    private TabPagerAdapter tabAdapter;
    private List<BaseFragment> fragments;
    private List<String> tabTitles;

    /**
     * Kept as a field so header clicks and statistics events can call notifyDataSetChanged, which
     * rebuilds every title view and so re-reads tabTitles and the cached statistics.
     */
    private CommonNavigator commonNavigator;

    @BindView(R.id.txt_pet_order)
    TextView txtPetOrder;
    @BindView(R.id.txt_product_order)
    TextView txtProductOrder;
    @BindView(R.id.txt_after_sales)
    TextView txtAfterSales;

    /**
     * Counts for the badges in group 0, filled by events whose orderType is 1. Until the first
     * such event it stays null and no badges show.
     */
    private ProductOrderStatistics petOrderStatistics;
    /**
     * Counts for the badges in group 1, filled by events whose orderType is 2. While it is null,
     * that group shows no badges.
     */
    private ProductOrderStatistics productOrderStatistics;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The keys "orderType" and "tab" must match the ones initView reads. The tabIndex argument
     * selects the page group, not the page the pager opens on.
     */
    public static Intent newIntent(Context context, int orderTyp, int tabIndex) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("orderType", orderTyp);
        intent.putExtra("tab", tabIndex);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Each header case gives the tapped text the accent color and bold type, returns the other two
     * to the plain color and normal type, and then rebuilds the pages for the chosen group.
     */
    @OnClick({R.id.img_back, R.id.img_right_1, R.id.txt_pet_order, R.id.txt_product_order, R.id.txt_after_sales})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_pet_order:
                txtPetOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_88A3CC));
                txtProductOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtAfterSales.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));

                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // The order matters. updateTabs must refill the shared lists before updateData
                // hands them on, and the navigator refresh comes after so that getCount and the
                // badges read the new titles. Resetting to page 0 keeps the position valid when
                // the new group has fewer pages.
                tabIndex = 0;
                updateTabs();
                tabAdapter.updateData(fragments, tabTitles);
                commonNavigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);

                break;
            case R.id.txt_product_order:
                txtPetOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_88A3CC));
                txtAfterSales.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabIndex = 1;
                updateTabs();
                tabAdapter.updateData(fragments, tabTitles);
                commonNavigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_after_sales:
                txtPetOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtAfterSales.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_88A3CC));

                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Group 2 ends up with a single page and a hidden tab strip, so page 0 is the only
                // valid position; coming from group 0 the page count drops from 6 to 1.
                tabIndex = 2;

                updateTabs();
                tabAdapter.updateData(fragments, tabTitles);
                commonNavigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this class to the views of the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register(this) in initView, so this subscriber stops receiving
        // RefreshOrderLabelEvent once the activity is destroyed.
        unregister(this);
    }

    /**
     * Runs on the main thread because it ends by rebuilding navigator views. An event with
     * orderType 1 fills petOrderStatistics, which group 0 reads, and orderType 2 fills
     * productOrderStatistics, which group 1 reads. Other values change no cache but still trigger
     * the rebuild. Each new event replaces the cached counts instead of merging them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderLabelEvent(RefreshOrderLabelEvent refreshOrderLabelEvent) {
        if (refreshOrderLabelEvent.orderType == 1) {
            petOrderStatistics = refreshOrderLabelEvent.productOrderStatistics;
        } else if (refreshOrderLabelEvent.orderType == 2) {
            productOrderStatistics = refreshOrderLabelEvent.productOrderStatistics;
        }
        // New counts reach the badges only through this rebuild, because getTitleView reads the
        // cached statistics each time it creates a title.
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();

        // Subscribes this activity to EventBus so onRefreshOrderLabelEvent receives events;
        // onDestroy undoes this.
        register(this);

        // Both extras default to 0 when the intent lacks them.
        orderType = getIntent().getIntExtra("orderType", 0);
        tabIndex = getIntent().getIntExtra("tab", 0);

        // Only buyer mode (2) shows the header row that holds the three group texts. Seller mode
        // (1) gets a fixed title instead, and the row keeps its layout visibility.
        if (orderType == 2) {
            txtTitle.setText(R.string.order_title);
            llOrderTitle.setVisibility(View.VISIBLE);
        } else if (orderType == 1) {
            txtTitle.setText("我的卖出");
        }

        // updateTabs rewrites the titles only for buyer groups 0 and 1. In seller mode and in
        // group 2, these six initial titles stay in place.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabTitles.add("全部");
        tabTitles.add(getString(R.string.order_pending_payment));
        tabTitles.add(getString(R.string.order_pending_order));
        tabTitles.add(getString(R.string.order_delivered));
        tabTitles.add(getString(R.string.order_pending_receipt));
        tabTitles.add("已完成");

        // Fills the fragments, and for buyer groups 0 and 1 the titles, before the adapter is
        // built on those same lists.
        updateTabs();

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(tabAdapter);
        // Keeps all the initial pages alive offscreen, so 6 pages give a limit of 6 and swiping
        // does not recreate fragments. The limit is set only here and does not follow later
        // changes to the page count.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows tabTitles, not fragments.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The indicator line is as wide as the title text, 2dp tall, and drawn in the same
                // accent color as the selected header text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setLineHeight(AppUtils.dp2px(OrderActivity.this, 2.0F));
                linePagerIndicator.setColors(ContextCompat.getColor(OrderActivity.this, R.color.color_88A3CC));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                PagerTitleTextView titleColorChangeView = new PagerTitleTextView(context);
                titleColorChangeView.setNormalColor(ContextCompat.getColor(OrderActivity.this, R.color.color_99));
                titleColorChangeView.setSelectedColor(ContextCompat.getColor(OrderActivity.this, R.color.color_33));
                titleColorChangeView.setText(tabTitles.get(index));
                titleColorChangeView.setTextSize(14);
                titleColorChangeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                badgePagerTitleView.setInnerPagerTitleView(titleColorChangeView);

                // In group 0, index 1 shows getDfkstateNum, 2 getDjdstateNum, 3 getDfhstateNum and
                // 4 getDshstateNum, while indexes 0 and 5 never get a badge. For example, a
                // getDjdstateNum of 3 puts the text "3" on the third tab.
                if (tabIndex == 0) {
                    if (index > 0) {

                        if (petOrderStatistics != null) {
                            if (index > 0) {
                                if (index == 1) {
                                    if (petOrderStatistics.getDfkstateNum() != null  && petOrderStatistics.getDfkstateNum() > 0) {
                                        // The root of layout_badge_count must be a RoundTextView,
                                        // or this cast throws ClassCastException.
                                        TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                        badgeCountView.setText(String.valueOf(petOrderStatistics.getDfkstateNum()));
                                        badgePagerTitleView.setBadgeView(badgeCountView);
                                        // Offsets the badge by -10dp horizontally from the right
                                        // edge of the title text and by -6dp vertically from its
                                        // top, with both converted to pixels.
                                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                    }
                                } else if(index == 2){
                                    if (petOrderStatistics.getDjdstateNum() != null && petOrderStatistics.getDjdstateNum() > 0) {
                                        TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                        badgeCountView.setText(String.valueOf(petOrderStatistics.getDjdstateNum()));
                                        badgePagerTitleView.setBadgeView(badgeCountView);
                                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                    }
                                } else if(index == 3) {
                                    if (petOrderStatistics.getDfhstateNum() != null &&  petOrderStatistics.getDfhstateNum() > 0) {
                                        TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                        badgeCountView.setText(String.valueOf(petOrderStatistics.getDfhstateNum()));
                                        badgePagerTitleView.setBadgeView(badgeCountView);
                                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                    }
                                } else if(index == 4) {
                                    if (petOrderStatistics.getDshstateNum() != null &&  petOrderStatistics.getDshstateNum() > 0) {
                                        TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                        badgeCountView.setText(String.valueOf(petOrderStatistics.getDshstateNum()));
                                        badgePagerTitleView.setBadgeView(badgeCountView);
                                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                    }
                                }
                            }
                        }

                    }
                } else if (tabIndex == 1) {

                    // Group 1 maps the counts differently: index 1 shows getDfkstateNum, 2
                    // getDfhstateNum, 3 getDshstateNum and 4 getDpjstateNum. Group 2, or any other
                    // tabIndex, never gets badges.
                    if (productOrderStatistics != null) {
                        if (index > 0) {
                            if (index == 1) {
                                if (productOrderStatistics.getDfkstateNum() != null  && productOrderStatistics.getDfkstateNum() > 0) {
                                    TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    badgeCountView.setText(String.valueOf(productOrderStatistics.getDfkstateNum()));
                                    badgePagerTitleView.setBadgeView(badgeCountView);
                                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                }
                            } else if(index == 2){
                                if (productOrderStatistics.getDfhstateNum() != null && productOrderStatistics.getDfhstateNum() > 0) {
                                    TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    badgeCountView.setText(String.valueOf(productOrderStatistics.getDfhstateNum()));
                                    badgePagerTitleView.setBadgeView(badgeCountView);
                                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                }
                            } else if(index == 3) {
                                if (productOrderStatistics.getDshstateNum() != null &&  productOrderStatistics.getDshstateNum() > 0) {
                                    TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    badgeCountView.setText(String.valueOf(productOrderStatistics.getDshstateNum()));
                                    badgePagerTitleView.setBadgeView(badgeCountView);
                                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                }
                            } else if(index == 4) {
                                if (productOrderStatistics.getDpjstateNum() != null &&  productOrderStatistics.getDpjstateNum() > 0) {
                                    TextView badgeCountView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    badgeCountView.setText(String.valueOf(productOrderStatistics.getDpjstateNum()));
                                    badgePagerTitleView.setBadgeView(badgeCountView);
                                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dp2px(context, 10.0F)));
                                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dp2px(context, 6.0F)));
                                }
                            }
                        }
                    }
                }

                // With auto-cancel off, a badge stays visible when its tab is selected and changes
                // only when the navigator rebuilds.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Ties the indicator's scrolling and selection to the pager's page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The pager always opens on the first page. The "tab" extra chose only the group, through
        // tabIndex.
        viewPager.setCurrentItem(0);

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Rebuilds the fragment list from scratch on each call, but rewrites the titles only in buyer
     * groups 0 and 1. The indicator is made visible first so that leaving group 2, which hides it,
     * brings it back. Group 0 gets six BuyerOrderFragment pages with arguments 0 to 5, group 1
     * five ProductOrderFragment pages, and group 2 one AfterSalesFragment.
     */
    private void updateTabs() {
        magicIndicator.setVisibility(View.VISIBLE);
        fragments.clear();
        if (orderType == 2) {

            if (tabIndex == 0) {
                tabTitles.clear();

                tabTitles.add("全部");
                tabTitles.add(getString(R.string.order_pending_payment));
                tabTitles.add(getString(R.string.order_pending_order));
                tabTitles.add(getString(R.string.order_delivered));
                tabTitles.add(getString(R.string.order_pending_receipt));
                tabTitles.add("已完成");

                fragments.add(new BuyerOrderFragment().newInstance(0));
                fragments.add(new BuyerOrderFragment().newInstance(1));
                fragments.add(new BuyerOrderFragment().newInstance(2));
                fragments.add(new BuyerOrderFragment().newInstance(3));
                fragments.add(new BuyerOrderFragment().newInstance(4));
                fragments.add(new BuyerOrderFragment().newInstance(5));
            } else if (tabIndex == 1) {
                // Repeats part of the header highlighting from onClick, so a launch with tab 1
                // shows the second header text selected without a click.
                txtPetOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_88A3CC));
                txtAfterSales.setTextColor(ContextCompat.getColor(OrderActivity.this, R.color.color_676767));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tabTitles.clear();

                tabTitles.add("全部");
                tabTitles.add(getString(R.string.order_pending_payment));
                tabTitles.add(getString(R.string.order_delivered));
                tabTitles.add(getString(R.string.order_pending_receipt));
                tabTitles.add("待评价");

                // The page arguments are 0, 1, 2 and 3, then 7 for the fifth page, so the last
                // tab's position (4) is not its argument.
                fragments.add(new ProductOrderFragment().newInstance(0));
                fragments.add(new ProductOrderFragment().newInstance(1));
                fragments.add(new ProductOrderFragment().newInstance(2));
                fragments.add(new ProductOrderFragment().newInstance(3));
                fragments.add(new ProductOrderFragment().newInstance(7));
            } else if (tabIndex == 2) {
                // A single page with no tab strip; tabTitles is left as it was.
                magicIndicator.setVisibility(View.GONE);
                fragments.add(new AfterSalesFragment());
            }

        } else if (orderType == 1) {
            // Seller mode gets six SellerOrderFragment pages with arguments 0 to 5, matching the
            // six titles that initView added.
            fragments.add(new SellerOrderFragment().newInstance(0));

            fragments.add(new SellerOrderFragment().newInstance(1));
            fragments.add(new SellerOrderFragment().newInstance(2));
            fragments.add(new SellerOrderFragment().newInstance(3));
            fragments.add(new SellerOrderFragment().newInstance(4));

            fragments.add(new SellerOrderFragment().newInstance(5));
        }
    }
}
