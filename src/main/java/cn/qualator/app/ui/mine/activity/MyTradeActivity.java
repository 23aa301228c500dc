/*
 * Runs the "my trades" screen. It shows the wallet's usable, in-process and frozen amounts, and
 * below them three tabbed record lists (all, income, expense) in a pager that shares one
 * pull-to-refresh layout. The presenter loads the withdraw config once in initData and the wallets
 * on every resume. Its WithdrawView callbacks store the first wallet and the first config's rule
 * text. Refresh and load-more gestures go to the record fragment picked by currentPage, and the
 * fragments end the gesture through one shared listener. The withdraw button uses the stored
 * wallet to choose between a bind-account prompt and the withdrawal screen.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.AppUtils;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.PriceDescriptionDialog;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Wallet;
import cn.qualator.app.model.bean.WithdrawConfig;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.presenter.MyTradePresenter;
import cn.qualator.app.ui.mine.fragment.TradeRecordFragment;
import cn.qualator.app.ui.view.WithdrawView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements WithdrawView so the presenter built in createPresenter can hand wallet and
 * withdraw-config responses back to this activity.
 */
public class MyTradeActivity extends BaseActivity<MyTradePresenter> implements WithdrawView {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.txt_account_balance)
    TextView txtAccountBalance;
    @BindView(R.id.txt_withdrawal_amount)
    TextView txtWithdrawalAmount;
    private List<String> tabTitles;
    private List<BaseFragment> fragments;
    private TradeRecordFragment allFragment;
    private TradeRecordFragment incomeFragment;
    private TradeRecordFragment expenseFragment;
    private CommonNavigator commonNavigator;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index that refresh and load-more are routed by: 0 is all, 1 is income, and any other value
     * is expense. It is written only from onPageScrolled.
     */
    private int currentPage;
    /**
     * Built on first use by showBindAccountDialog and reused after that. It is dismissed and
     * cleared in onDestroy.
     */
    private CustomRoundDialog bindAccountDialog;
    /**
     * Holds the dialog from the latest showWithdrawRuleDialog call so that onDestroy can dismiss
     * it.
     */
    private Dialog ruleDialog;
    /**
     * First wallet from the latest successful, non-empty wallet response. While it is null, a tap
     * on the withdraw button does nothing.
     */
    private Wallet wallet;
    @BindView(R.id.txt_freeze)
    TextView txtFreeze;
    /**
     * Rule text from the first withdraw config. It stays null until showWithdrawConfig receives a
     * successful, non-empty response.
     */
    private String withdrawRuleDesc;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    public static Intent createIntent(Context context) {
        return new Intent(context, MyTradeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_trade;
    }

    @Override
    public void initData() {
        super.initData();
        // First load: the withdraw rules. onResume asks for the wallet figures through loadWallets every
        // time the screen comes back.
        presenter.loadWithdrawConfig();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge of the visible area. Mid-swipe it can name
                // the left neighbour of the page that is mostly on screen. Once scrolling stops it
                // equals the page shown.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page-to-fragment mapping matches the order and the newInstance indices set
                // up in initTabs.
                TradeRecordFragment fragment;
                if (currentPage == 0) {
                    fragment = allFragment;
                } else if (currentPage == 1) {
                    fragment = incomeFragment;
                } else {
                    fragment = expenseFragment;
                }
                // Nothing here stops the refresh animation. It ends only when a fragment calls
                // onSecondaryAction on the listener set below.
                fragment.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                TradeRecordFragment fragment;
                if (currentPage == 0) {
                    fragment = allFragment;
                } else if (currentPage == 1) {
                    fragment = incomeFragment;
                } else {
                    fragment = expenseFragment;
                }
                // Same routing as onRefresh. The load-more animation ends only when a fragment
                // calls onPrimaryAction.
                fragment.loadNextPage();
            }
        });

        // One listener is shared by all three fragments, and all of them drive the single refresh
        // layout. Primary ends load-more and secondary ends refresh, whichever fragment calls.
        PairActionListener actionListener = new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        };
        // These fields are assigned in initTabs, which initView calls. If this ran before
        // initView, these calls would throw NullPointerException.
        allFragment.setLoadListener(actionListener);
        incomeFragment.setLoadListener(actionListener);
        expenseFragment.setLoadListener(actionListener);

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);
        imgBack.setImageResource(R.drawable.icon_back_white);
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        txtTitle.setText("我的交易");
        // Creates the three fragments that initListener later registers the load listener on.
        initTabs();
    }

    @OnClick({R.id.img_back, R.id.txt_withdrawal, R.id.txt_withdrawal_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_withdrawal:
                // wallet stays null until loadWallets returns a successful, non-empty list, so an
                // early tap is ignored.
                if (wallet != null) {
                    // An account counts as missing when it is null or empty. With neither account
                    // bound the user is asked to bind one first. One bound account is enough to
                    // open the withdrawal screen with this wallet.
                    if (TextUtils.isEmpty(wallet.getAlipay_account())
                            && TextUtils.isEmpty(wallet.getWechat_account())) {
                        showBindAccountDialog();
                    } else {
                        startActivity(WithdrawalActivity.newIntent(this, wallet));
                    }
                }
                break;
            case R.id.txt_withdrawal_rule:
                showWithdrawRuleDialog();
                break;
        }
    }

    private void showBindAccountDialog() {
        // The dialog object is built once, but its title and both buttons are set again on every
        // call.
        if (bindAccountDialog == null) {
            bindAccountDialog = new CustomRoundDialog(this, 2);
        }
        bindAccountDialog.setTitleText("您未绑定账号，需要先绑定提现账号。");
        bindAccountDialog.setTitleGravity(Gravity.START);
        bindAccountDialog.setConfirmButton("绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens account management and closes the prompt. When the user comes back,
                // onResume requests the wallets again, which refreshes the stored wallet.
                startActivity(AccountManageActivity.newIntent(MyTradeActivity.this));
                bindAccountDialog.dismiss();
            }
        });
        bindAccountDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAccountDialog.dismiss();
            }
        });
        bindAccountDialog.show();
    }

    @Override
    protected MyTradePresenter createPresenter() {
        return new MyTradePresenter(this);
    }

    private void initTabs() {
        // Titles, fragments and the type passed to newInstance share one order (0 all, 1 income, 2
        // expense). The routing by currentPage in initListener depends on this order.
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("收入");
        tabTitles.add("支出");

        fragments = new ArrayList<>();
        allFragment = TradeRecordFragment.newInstance(0);
        incomeFragment = TradeRecordFragment.newInstance(1);
        expenseFragment = TradeRecordFragment.newInstance(2);
        fragments.add(allFragment);
        fragments.add(incomeFragment);
        fragments.add(expenseFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // With three pages, a limit of three on each side keeps every page's fragment view alive
        // while it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text. Its height is
                // 2dp converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(MyTradeActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(MyTradeActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView view = new ColorTransitionPagerTitleView(context);
                view.setNormalColor(ContextCompat.getColor(MyTradeActivity.this, R.color.color_99));
                view.setSelectedColor(ContextCompat.getColor(MyTradeActivity.this, R.color.color_33));
                view.setText(tabTitles.get(index));
                view.setTextSize(14);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager. ViewPagerHelper.bind keeps the
                        // indicator in step with the pager in both directions.
                        viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);
    }

    private void showWithdrawRuleDialog() {
        // Builds a new dialog on every tap from the latest rule text. Before the config arrives,
        // the text passed is null.
        ruleDialog = PriceDescriptionDialog.create(this, "提现规则说明", withdrawRuleDesc).build();
    }

    @Override
    public void showWalletForWithdraw(BaseResponse<List<Wallet>> wallet) {
        // Only a successful response with at least one wallet changes anything. Otherwise the
        // stored wallet and the amounts on screen stay as they were.
        if (wallet.isSuccess()) {
            List<Wallet> wallets = wallet.getData();
            if (wallets != null && wallets.size() > 0) {
                this.wallet = wallets.get(0);
                // Example: 1234.5 is shown as "￥1234.50" and 0 as "￥0.00", with no thousands
                // grouping.
                txtAccountBalance.setText("￥" + decimalFormat.format(this.wallet.getUsable_amount()));
                txtWithdrawalAmount.setText("￥" + decimalFormat.format(this.wallet.getProcess_amount()));
                txtFreeze.setText("冻结中金额￥" + decimalFormat.format(this.wallet.getFreeze_amount()));
            }
        }
    }

    @Override
    public void showWithdrawConfig(BaseResponse<List<WithdrawConfig>> walletConfig) {
        if (walletConfig.isSuccess()) {
            List<WithdrawConfig> configs = walletConfig.getData();
            if (configs != null && configs.size() > 0) {
                // Only the first config in the list is read.
                withdrawRuleDesc = configs.get(0).getRule_desc();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity through
        // MyTradeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bind-account dialog is dismissed and the references are cleared here.
        if (ruleDialog != null) {
            // The rule dialog is closed as well, so neither dialog outlives the activity's window.
            ruleDialog.dismiss();
            ruleDialog = null;
        }
        if (bindAccountDialog != null) {
            bindAccountDialog.dismiss();
            bindAccountDialog = null;
        }
    }

    /**
     * The pattern keeps at least one integer digit and exactly two fraction digits. English
     * symbols force a dot as the decimal separator whatever the device locale is. Rounding is the
     * DecimalFormat default, half-even, so 0.125 shows as 0.12. The field is set when the activity
     * object is built, before any presenter callback can use it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##########0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the amounts are fresh after the user
        // returns from the withdrawal or account screens.
        presenter.loadWallets();
    }
}
