/*
 * Shows a tabbed order list whose pages depend on two intent extras. orderType 2 gives buyer mode,
 * where tab picks one of three fragment families; orderType 1 gives seller mode. initView reads
 * the extras, fills the index-aligned titles and fragments lists through loadFragments, hands them
 * to a TabPagerAdapter on the ViewPager and builds a MagicIndicator navigator that reads the same
 * titles list. Header clicks in onClick change tab and repeat that sequence on the existing
 * adapter and navigator. Badge counts arrive as RefreshOrderLabelEvent on the main thread and are
 * drawn by rebuilding the navigator's title views.
 */
package cn.qualator.app.ui.mine.activity;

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

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsOrderLabelNum;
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

public class PetOrderActivity extends BaseActivity {

    @BindView(R.id.txt_pet_order)
    TextView txtPetOrder;
    @BindView(R.id.txt_product_order)
    TextView txtProductOrder;
    @BindView(R.id.txt_after_sales)
    TextView txtAfterSales;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels, index-aligned with fragments; the navigator reads its count and labels from this
     * list, so it must be refilled before navigator.notifyDataSetChanged is called.
     */
    private List<String> titles;
    /**
     * Pages for the ViewPager; loadFragments clears and refills this same list on every mode
     * switch.
     */
    private List<BaseFragment> fragments;
    private TabPagerAdapter adapter;
    private CommonNavigator navigator;
    /**
     * 2 is buyer mode with the three-entry header, 1 is seller mode; any other value makes
     * loadFragments add no pages.
     */
    private int orderType;
    /**
     * Buyer header selection: 0 for txt_pet_order, 1 for txt_product_order, 2 for txt_after_sales.
     * It also picks how badge statuses map to tab indices in getTitleView.
     */
    private int tab = 0;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.ll_order_title)
    LinearLayout llOrderTitle;
    /**
     * Per-status counts from the latest RefreshOrderLabelEvent; null until the first event, and
     * while null no badges are drawn.
     */
    private List<GoodsOrderLabelNum> labelNums;

    /**
     * initView reads both extras back with 0 as the default. For example, newIntent(ctx, 2, 1)
     * opens buyer mode on product orders with five tabs.
     */
    public static Intent newIntent(Context context, int orderType, int tab) {
        Intent intent = new Intent(context, PetOrderActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("tab", tab);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pet_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();
        // Subscribes to events so onRefreshOrderLabelEvent receives label counts; paired with
        // unregister in onDestroy.
        register(this);
        orderType = getIntent().getIntExtra("orderType", 0);
        tab = getIntent().getIntExtra("tab", 0);
        // Only buyer mode reveals the header row (llOrderTitle). Seller mode only changes the
        // title text.
        if (orderType == 2) {
            txtTitle.setText(R.string.order_title);
            llOrderTitle.setVisibility(View.VISIBLE);
        } else if (orderType == 1) {
            txtTitle.setText("我的卖出");
        }
        // These six titles are the defaults. loadFragments replaces them for buyer tabs 0 and 1,
        // and seller mode keeps them to match its six SellerOrderFragment pages.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        titles.add("全部");
        titles.add(getString(R.string.order_pending_payment));
        titles.add(getString(R.string.order_pending_order));
        titles.add(getString(R.string.order_delivered));
        titles.add(getString(R.string.order_pending_receipt));
        titles.add("已完成");
        loadFragments();
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so swiping back does not
        // recreate fragments. For example, 6 pages give a limit of 6.
        viewPager.setOffscreenPageLimit(fragments.size());
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line's width follows the title text, and its height is 2dp.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(PetOrderActivity.this, 2f));
                indicator.setColors(ContextCompat.getColor(PetOrderActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final PagerTitleTextView titleView = new PagerTitleTextView(context);
                titleView.setNormalColor(ContextCompat.getColor(PetOrderActivity.this, R.color.color_99));
                titleView.setSelectedColor(ContextCompat.getColor(PetOrderActivity.this, R.color.color_33));
                titleView.setText(titles.get(index));
                titleView.setTextSize(14f);
                // Tapping a title jumps the pager to the same index; ViewPagerHelper.bind below
                // carries swipes back to the indicator.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                // Wraps the plain title so a count badge can be attached; the wrapper is returned
                // even when no badge is set.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                badgeTitleView.setInnerPagerTitleView(titleView);
                // In tab 0 a status equals its tab index: status 2 with count 3 shows "3" on the
                // third title. Index 0 never gets a badge, tab 2 gets none, and counts of zero or
                // less are skipped.
                if (tab == 0) {
                    if (labelNums != null && labelNums.size() > 0 && index > 0) {
                        // The loop does not stop at a match, so every entry is checked against
                        // this index.
                        for (GoodsOrderLabelNum num : labelNums) {
                            if (num != null && num.getStatus() == index) {
                                if (num.getCount() > 0) {
                                    RoundTextView mBadgeTextView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    mBadgeTextView.setText(String.valueOf(num.getCount()));
                                    badgeTitleView.setBadgeView(mBadgeTextView);
                                    // Negative offsets measured from the text's right and top
                                    // edges place the badge at the title's upper corner; the same
                                    // offsets are used in tab 1.
                                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dpToPx(context, 10)));
                                    badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dpToPx(context, 6)));
                                }
                            }
                        }
                    }
                } else if (tab == 1) {
                    if (labelNums != null && labelNums.size() > 0 && index > 0) {
                        // product order statuses sit one tab to the right
                        for (GoodsOrderLabelNum num : labelNums) {
                            // Status 0 lands on index 1, so status 1 with count 4 shows "4" on the
                            // third title.
                            if (num.getStatus() + 1 == index) {
                                if (num.getCount() > 0) {
                                    RoundTextView mBadgeTextView = (RoundTextView) LayoutInflater.from(context).inflate(R.layout.layout_badge_count, null);
                                    mBadgeTextView.setText(String.valueOf(num.getCount()));
                                    badgeTitleView.setBadgeView(mBadgeTextView);
                                    badgeTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -AppUtils.dpToPx(context, 10)));
                                    badgeTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -AppUtils.dpToPx(context, 6)));
                                }
                            }
                        }
                    }
                }
                // Keeps the badge visible when its tab becomes selected.
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Forwards pager scrolls and page changes to the indicator so the line and title colors
        // follow the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Opens on the first page whichever header tab was requested.
        viewPager.setCurrentItem(0);
    }

    /**
     * Rebuilds fragments, and for buyer tabs 0 and 1 also titles, from the current orderType and
     * tab. Callers must set tab first, then pass the lists to the adapter and refresh the
     * navigator.
     */
    private void loadFragments() {
        // Shown first because tab 2 hides it; without this, leaving after-sales would keep the
        // indicator hidden.
        magicIndicator.setVisibility(View.VISIBLE);
        fragments.clear();
        if (orderType == 2) {
            if (tab == 0) {
                titles.clear();
                titles.add("全部");
                titles.add(getString(R.string.order_pending_payment));
                titles.add(getString(R.string.order_pending_order));
                titles.add(getString(R.string.order_delivered));
                titles.add(getString(R.string.order_pending_receipt));
                titles.add("已完成");
                // The second argument is the page index 0–5, matching the title at the same
                // position.
                fragments.add(BuyerOrderFragment.newInstance(orderType, 0));
                fragments.add(BuyerOrderFragment.newInstance(orderType, 1));
                fragments.add(BuyerOrderFragment.newInstance(orderType, 2));
                fragments.add(BuyerOrderFragment.newInstance(orderType, 3));
                fragments.add(BuyerOrderFragment.newInstance(orderType, 4));
                fragments.add(BuyerOrderFragment.newInstance(orderType, 5));
            } else if (tab == 1) {
                // Header styling is set here so that opening with tab 1 through newIntent shows
                // the product entry selected; onClick sets it too.
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAfterSales.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titles.clear();
                titles.add("全部");
                titles.add(getString(R.string.order_pending_payment));
                titles.add(getString(R.string.order_delivered));
                titles.add(getString(R.string.order_pending_receipt));
                titles.add("待评价");
                // -1 serves the all page, then 0–3 serve the four status pages, each one below its
                // tab index. This is why badges in tab 1 use status + 1.
                fragments.add(ProductOrderFragment.newInstance(-1));
                fragments.add(ProductOrderFragment.newInstance(0));
                fragments.add(ProductOrderFragment.newInstance(1));
                fragments.add(ProductOrderFragment.newInstance(2));
                fragments.add(ProductOrderFragment.newInstance(3));
            } else if (tab == 2) {
                // A single page needs no indicator, so the titles are left unchanged here.
                magicIndicator.setVisibility(View.GONE);
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtAfterSales.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                fragments.add(new AfterSalesFragment());
            }
        } else if (orderType == 1) {
            // Six pages indexed 0–5 line up with the six default titles left by initView.
            fragments.add(SellerOrderFragment.newInstance(orderType, 0));
            fragments.add(SellerOrderFragment.newInstance(orderType, 1));
            fragments.add(SellerOrderFragment.newInstance(orderType, 2));
            fragments.add(SellerOrderFragment.newInstance(orderType, 3));
            fragments.add(SellerOrderFragment.newInstance(orderType, 4));
            fragments.add(SellerOrderFragment.newInstance(orderType, 5));
        }
    }

    /**
     * The three header entries restyle the header and reload pages, img_back finishes the
     * activity, and img_right_1 reaches a branch with no action.
     */
    @OnClick({R.id.img_back, R.id.txt_pet_order, R.id.txt_product_order, R.id.txt_after_sales, R.id.img_right_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_pet_order:
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtProductOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtAfterSales.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // tab must change before loadFragments, since loadFragments branches on it.
                tab = 0;
                loadFragments();
                // The same list objects were refilled in place and are passed again. The navigator
                // then re-reads titles for count and labels, and the pager returns to page 0.
                adapter.updateData(fragments, titles);
                viewPager.setOffscreenPageLimit(fragments.size());
                navigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_product_order:
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtAfterSales.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab = 1;
                loadFragments();
                adapter.updateData(fragments, titles);
                viewPager.setOffscreenPageLimit(fragments.size());
                navigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_after_sales:
                txtPetOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtProductOrder.setTextColor(ContextCompat.getColor(this, R.color.color_676767));
                txtAfterSales.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                txtPetOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtProductOrder.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                txtAfterSales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab = 2;
                loadFragments();
                adapter.updateData(fragments, titles);
                viewPager.setOffscreenPageLimit(fragments.size());
                navigator.notifyDataSetChanged();
                viewPager.setCurrentItem(0);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right_1:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the screen is destroyed, so the callback no longer touches the
        // navigator.
        unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderLabelEvent(RefreshOrderLabelEvent event) {
        // Replaces the whole list. notifyDataSetChanged makes the navigator call getTitleView
        // again for every index, and that is where badges are attached.
        labelNums = event.labelNumList;
        navigator.notifyDataSetChanged();
    }

}
