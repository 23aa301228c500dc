/*
 * Shows one merchant's store homepage: a collapsing header filled from presenter responses, above
 * a five-tab pager of fragments (info, trends, on sale, sold, comments) that share one
 * SmartRefreshLayout. The intent gives the merchant id and an optional starting tab. initView
 * reads them and builds the tabs, and initListener then wires each fragment's load callbacks, so
 * it needs those fragment fields to exist already. onResume asks StorePresenter for the homepage
 * and the store list each time, and the StoreView callbacks fill the header and set canEdit. The
 * app bar state and the current tab decide whether pull-to-refresh or load-more is enabled.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.AppUtils;
import app.util.StatusBarUtil;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ShareDialogBuilder;
import cn.qualator.app.dialog.ShareUserDialog;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.ShareInfo;
import cn.qualator.app.model.bean.StoreHomepage;
import cn.qualator.app.model.bean.StoreInfo;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.fragment.PersonalHomeCommentFragment;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.presenter.StorePresenter;
import cn.qualator.app.ui.view.StoreView;
import cn.qualator.app.ui.mine.fragment.MerchantInfoFragment;
import cn.qualator.app.ui.mine.fragment.SoldFragment;
import cn.qualator.app.ui.mine.fragment.StoreTrendFragment;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.jzvd.Jzvd;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeui.model.EaseGlobal;
import com.hyphenate.easeui.model.EaseUserBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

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

/**
 * Implements StoreView so StorePresenter can send its store list, homepage, follow-list and
 * follow-toggle results back into the show* methods below.
 */
public class MerchantHomeActivity extends BaseActivity<StorePresenter> implements StoreView {
    /**
     * ButterKnife fills these view fields in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_search)
    RoundLinearLayout llSearch;
    @BindView(R.id.txt_search_title)
    TextView txtSearchTitle;
    @BindView(R.id.img_store_bg)
    ImageView imgStoreBg;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_merchant_verified)
    RoundTextView txtMerchantVerified;
    @BindView(R.id.txt_merchant_subscribe)
    RoundTextView txtMerchantSubscribe;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_collect)
    RoundTextView txtCollect;
    @BindView(R.id.txt_id)
    TextView txtId;
    @BindView(R.id.txt_index)
    TextView txtIndex;
    @BindView(R.id.txt_trade_num)
    TextView txtTradeNum;
    @BindView(R.id.txt_praise_num)
    TextView txtPraiseNum;
    @BindView(R.id.txt_subscribe_num)
    TextView txtSubscribeNum;

    /**
     * titles and fragments are parallel lists indexed by tab position 0 to 4, and the order set in
     * initTabs fixes the page numbers that the refresh and load-more handlers switch on.
     */
    private List<String> titles;
    private List<BaseFragment> fragments;
    private MerchantInfoFragment infoFragment;
    private StoreTrendFragment trendFragment;
    private SoldFragment onSaleFragment, soldFragment;
    private PersonalHomeCommentFragment commentFragment;
    /**
     * Index of the tab now on screen, set from onPageScrolled; 0 is the info tab, which never
     * loads more.
     */
    private int currentPage;
    private String backgroundUrl;

    /**
     * Read from the "userId" extra, or 0 when the extra is absent, and passed to every fragment
     * and presenter call.
     */
    private int merchantId;
    /**
     * Taken from the homepage response and false until it arrives, so the message icon and the
     * follow button show first and are swapped later for the merchant's own store.
     */
    private boolean canEdit;
    private StoreInfo storeInfo;
    /**
     * Accounts the logged-in user follows, filled by showStoreAttention; it stays null when nobody
     * is logged in or the request fails, and it is handed to ShareUserDialog unchanged.
     */
    private List<Attention> attentions;
    private Dialog attentionDialog;
    private ShareDialogBuilder shareDialog;
    private StoreHomepage storeHomepage;
    /**
     * Last state reported by the app bar listener; it is null before the first callback, and
     * updateRefreshState treats null like EXPANDED.
     */
    private AppBarStateChangeListener.State appBarState;
    private CommonNavigator navigator;
    /**
     * Tab to open first; it stays 1 (trends) unless the "currentItem" extra is present, and
     * initView overwrites it from the intent.
     */
    private int currentItem = 1;

    /**
     * Opens the page on the default tab; the id is stored under "userId", the key initView reads
     * back.
     */
    public static Intent createIntent(Context context, int merchantId) {
        Intent intent = new Intent(context, MerchantHomeActivity.class);
        intent.putExtra("userId", merchantId);
        return intent;
    }

    /**
     * position should be a tab index from 0 to 4 in initTabs order, so for example 2 opens the
     * on-sale tab.
     */
    public static Intent createIntentWithItem(Context context, int merchantId, int position) {
        Intent intent = new Intent(context, MerchantHomeActivity.class);
        intent.putExtra("userId", merchantId);
        intent.putExtra("currentItem", position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_home;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to the views of the current layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The follow list is requested only for a logged-in user, with the "following" kind and 1
        // and 200 as the remaining arguments; the reply arrives in showStoreAttention.
        if (UserManager.isLogin()) {
            UserBean userBean = UserManager.getUser();
            presenter.loadAttentions(userBean.getId(), "following", 1, 200);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Restyles the title bar for each state: a transparent bar with white icons while
        // expanded, a white bar with dark icons while collapsed, and in between only three icons
        // change while the colors stay as they were.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Kept so that showStoreHomepage, which may answer after the bar has moved, can
                // choose the icon that matches the current bar.
                appBarState = state;
                int currentPage = MerchantHomeActivity.this.currentPage;
                if (state == State.EXPANDED) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    llTitle.setBackgroundColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.transparent));
                    llSearch.setBackgroundColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_989898_20));
                    txtSearchTitle.setTextColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.white));
                    imgBack.setImageResource(R.drawable.icon_back_white);
                    imgSearch.setImageResource(R.drawable.icon_search_white);
                    // canEdit picks the edit icon for the merchant's own store, and the message
                    // icon for everyone else.
                    imgMessage.setImageResource(canEdit ? R.drawable.icon_edit_info : R.drawable.icon_message_white);
                    imgShare.setImageResource(R.drawable.icon_share_white);
                    // Light status bar content while the header image lies behind it; the
                    // collapsed branch switches to dark content over the white bar.
                    StatusBarUtil.setStatusBarDarkMode(MerchantHomeActivity.this, false);
                } else if (state == State.COLLAPSED) {
                    // When collapsed, load-more is enabled on every tab but the info tab, which
                    // matches updateRefreshState.
                    if (MerchantHomeActivity.this.currentPage == 0) {
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableRefresh(false);
                        refreshLayout.setEnableLoadMore(true);
                    }
                    llTitle.setBackgroundColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.white));
                    llSearch.setBackgroundColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_F2F2F2));
                    txtSearchTitle.setTextColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_B2B2B2));
                    imgBack.setImageResource(R.drawable.icon_back);
                    imgSearch.setImageResource(R.drawable.icon_search_small);
                    imgMessage.setImageResource(canEdit ? R.drawable.icon_edit : R.drawable.icon_message);
                    imgShare.setImageResource(R.drawable.icon_share_black);
                    StatusBarUtil.setStatusBarDarkMode(MerchantHomeActivity.this, true);
                } else {
                    // Between the two end states, refresh and load-more are both off, so a drag
                    // during collapse triggers neither.
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);
                    imgBack.setImageResource(R.drawable.icon_back);
                    imgMessage.setImageResource(canEdit ? R.drawable.icon_edit : R.drawable.icon_message);
                    imgShare.setImageResource(R.drawable.icon_share_black);
                }
            }
        });

        // Sends each gesture to the fragment of the current tab; the indices follow the order of
        // the fragments list, and a value outside 0 to 4 does nothing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (currentPage == 0) {
                    infoFragment.onRefresh();
                } else if (currentPage == 1) {
                    trendFragment.onRefresh();
                } else if (currentPage == 2) {
                    onSaleFragment.onRefresh();
                } else if (currentPage == 3) {
                    soldFragment.onRefresh();
                } else if (currentPage == 4) {
                    commentFragment.onRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page 0 has no load-more branch. The trends and comments tabs use loadNextPage
                // instead of loadMore.
                if (currentPage == 1) {
                    trendFragment.loadNextPage();
                } else if (currentPage == 2) {
                    onSaleFragment.loadMore();
                } else if (currentPage == 3) {
                    soldFragment.loadMore();
                } else if (currentPage == 4) {
                    commentFragment.loadNextPage();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager calls onPageScrolled during drags and after settling, with the index
                // of the leftmost visible page, so a swipe from tab 1 to tab 2 keeps currentPage
                // at 1 until the pager settles on 2, and the refresh flags are recomputed on each
                // call.
                currentPage = position;
                updateRefreshState();
            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pauses the current Jzvd video on every scroll state change, so a clip on a page
                // being swiped away does not keep playing.
                Jzvd.goOnPlayOnPause();
            }
        });

        // For each fragment, onPrimaryAction means its load-more ended and onSecondaryAction means
        // its refresh ended, so the shared refreshLayout can stop the matching spinner; the info
        // tab's primary action is empty because page 0 never loads more.
        infoFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {

            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        // The trends, on-sale, sold and comments tabs all map primary to finishLoadMore and
        // secondary to finishRefresh.
        trendFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        onSaleFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        soldFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        commentFragment.setLoadListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Light status bar content over the expanded header, a transparent status bar, and top
        // padding so the title row sits below the status bar.
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);

        txtMerchantVerified.setStrokeColor(ContextCompat.getColor(this, R.color.color_A39A65));
        txtMerchantVerified.setTextColor(ContextCompat.getColor(this, R.color.color_A39A65));
        // The merchant-verified badge gets fixed text and a single color for its stroke and text,
        // whatever the response says.
        txtMerchantVerified.setText("商家认证");

        // The extras are read before initTabs, because the fragments are built with merchantId and
        // the pager jumps to currentItem.
        merchantId = getIntent().getIntExtra("userId", 0);
        currentItem = getIntent().getIntExtra("currentItem", 1);

        initTabs();
        // appBarState is still null here, so this enables refresh and disables load-more.
        updateRefreshState();
    }

    /**
     * Only the first StoreInfo of a successful, non-empty list is used, and it is kept for the
     * share dialog; a failed or empty response leaves the header as it was.
     */
    @Override
    public void showStoreList(BaseResponse<List<StoreInfo>> response) {
        if (response.isSuccess()) {
            List<StoreInfo> list = response.getData();
            if (list != null && list.size() > 0) {
                storeInfo = list.get(0);
                if (storeInfo != null) {
                    backgroundUrl = storeInfo.getBackground_url();
                    StoreInfo.AddressInfo addressInfo = storeInfo.getAddress_info();
                    txtName.setText(storeInfo.getMerchant_name());
                    if (addressInfo != null) {
                        // When city_name contains the character 区, the line shows the province and
                        // area_name; otherwise it shows the province and city_name.
                        if (addressInfo.city_name.contains("区")) {
                            txtAddress.setText(addressInfo.province_name + " " + addressInfo.area_name);
                        } else {
                            txtAddress.setText(addressInfo.province_name + " " + addressInfo.city_name);
                        }
                    }
                    GlideUtils.loadImageSimple(this, backgroundUrl, imgStoreBg, 0);
                    // Passes the store photo URLs to the info tab, when that fragment exists.
                    if (infoFragment != null) {
                        infoFragment.setStoreImages(storeInfo.getStore_img_url());
                    }
                }
            }
        }
    }

    /**
     * Only the first entry of a successful, non-empty list is used; it sets canEdit, the avatar,
     * the counters and the follow button.
     */
    @Override
    public void showStoreHomepage(BaseResponse<List<StoreHomepage>> response) {
        if (response.isSuccess()) {
            List<StoreHomepage> list = response.getData();
            if (list != null && list.size() > 0) {
                storeHomepage = list.get(0);
                if (storeHomepage != null) {
                    canEdit = storeHomepage.isCan_edit();
                    // Unlike showStoreList, this calls infoFragment without a null check, so
                    // initTabs must have run first.
                    infoFragment.setEditable(canEdit);
                    GlideUtils.loadImageSimple(this, storeHomepage.getAvatar(), imgHead, R.drawable.icon_default_avatar);
                    if (canEdit) {
                        // Same icon choice as the app bar listener, using the stored appBarState;
                        // a null state counts as not expanded here and gets the dark icon.
                        imgMessage.setImageResource(appBarState == AppBarStateChangeListener.State.EXPANDED ? R.drawable.icon_edit_info : R.drawable.icon_edit);
                        // The follow button is hidden on the merchant's own store.
                        txtCollect.setVisibility(View.GONE);
                    } else {
                        imgMessage.setImageResource(appBarState == AppBarStateChangeListener.State.EXPANDED ? R.drawable.icon_message_white : R.drawable.icon_message);
                        txtCollect.setVisibility(View.VISIBLE);
                    }
                    txtId.setText("集宠号：" + storeHomepage.getUuid());
                    txtIndex.setText(storeHomepage.getStarts());
                    txtTradeNum.setText(storeHomepage.getSold_product_num() + "笔交易");
                    txtPraiseNum.setText(storeHomepage.getComments_num() + "条好评");
                    txtSubscribeNum.setText(storeHomepage.getCollected_num() + "人关注");

                    // Two looks for the follow button: followed is black text and stroke on white,
                    // not followed is white text on the accent color.
                    if (storeHomepage.isCollected()) {
                        txtCollect.setText("已关注");
                        txtCollect.setStrokeColor(ContextCompat.getColor(this, R.color.black));
                        txtCollect.setTextColor(ContextCompat.getColor(this, R.color.black));
                        txtCollect.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        txtCollect.setText("关注");
                        txtCollect.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                        txtCollect.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txtCollect.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    }
                }
            }
        }
    }

    /**
     * Registers each followed account in EaseGlobal.memberList, keyed by its id, so the chat
     * screens can show a name and avatar. For example, an account with id 42 whose merchant_info
     * has check_status 2 gets username "42", the merchant name as nickname and merchant set to
     * true; any other account gets its own nickname. Null data registers nothing.
     */
    @Override
    public void showStoreAttention(BaseResponse<List<Attention>> response) {
        if (response.isSuccess()) {
            if (response.isSuccess()) {
                attentions = response.getData();
                for (Attention attention : attentions != null ? attentions : new ArrayList<Attention>()) {
                    EaseUserBean easeUserBean = new EaseUserBean();
                    easeUserBean.setUsername(String.valueOf(attention.getId()));
                    easeUserBean.setAvatar(attention.getAvatar());
                    easeUserBean.setCertification_type(attention.getCertification_type());
                    MerchantInfo merchantInfo = attention.getMerchant_info();
                    if (merchantInfo != null && merchantInfo.getCheck_status() == 2) {
                        easeUserBean.setMerchant(true);
                        easeUserBean.setNickname(merchantInfo.getMerchant_name());
                    } else {
                        easeUserBean.setMerchant(false);
                        easeUserBean.setNickname(attention.getNickname());
                    }
                    EaseGlobal.memberList.put(attention.getId(), easeUserBean);
                }
            }
        }
    }

    /**
     * Reply to updateFollow: on success, the local followed flag is flipped and the button
     * restyled without reloading the homepage; on failure, the server message is shown as a toast.
     */
    @Override
    public void showStoreResult(BaseResponse response) {
        if (response.isSuccess()) {
            if (storeHomepage != null) {
                if (storeHomepage.isCollected()) {
                    storeHomepage.setCollected(false);
                    txtCollect.setText("关注");
                    txtCollect.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                    txtCollect.setTextColor(ContextCompat.getColor(this, R.color.white));
                    txtCollect.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                } else {
                    storeHomepage.setCollected(true);
                    txtCollect.setText("已关注");
                    txtCollect.setStrokeColor(ContextCompat.getColor(this, R.color.black));
                    txtCollect.setTextColor(ContextCompat.getColor(this, R.color.black));
                    txtCollect.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                }
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press ends here and the activity stays open.
        if (Jzvd.backPress()) { return; }
        super.onBackPressed();
    }

    @OnClick({R.id.img_back, R.id.ll_search, R.id.img_message, R.id.img_share, R.id.txt_collect})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                // If MainActivity is already running, this screen just finishes; if not,
                // MainActivity is started with 0 and this activity is not finished.
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.ll_search:
                intent = SearchActivity.newIntent(this);
                startActivity(intent);
                break;
            case R.id.img_message:
                if (UserManager.isLogin()) {
                    // A logged-in owner opens the store editor; any other logged-in user opens a
                    // chat with the merchant id and 1; a guest is sent to LoginActivity.
                    if (canEdit) {
                        intent = EditStoreInfoActivity.newIntent(this);
                        startActivity(intent);
                    } else {
                        ChatActivity.start(this, String.valueOf(merchantId), 1);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.img_share:
                // Share type 3 for the merchant's own store, 4 otherwise, passed as is to
                // ShareDialogBuilder.create.
                showShareDialog(canEdit ? 3 : 4);
                break;
            case R.id.txt_collect:
                // Goes ahead only when AppUtils.isClickAllowed returns true. It asks for the
                // opposite of the current followed flag and does nothing until the homepage has
                // loaded; the button changes only once showStoreResult gets a success.
                if (AppUtils.isClickAllowed()) {
                    if (UserManager.isLogin()) {
                        if (storeHomepage != null) {
                            if (storeHomepage.isCollected()) {
                                presenter.updateFollow(merchantId, false);
                            } else {
                                presenter.updateFollow(merchantId, true);
                            }
                        }
                    } else {
                        intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (attentionDialog != null) {
            // The follow-list dialog is dismissed before its reference is dropped, and then every
            // Jzvd player is released.
            attentionDialog.dismiss();
            attentionDialog = null;
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, MainActivity is started if it is not running, and the event still goes
        // on to super so normal back handling follows.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests run on every resume, so the header shows changes made while another
        // screen, such as the editor opened from img_message, was on top.
        presenter.loadHomepage(merchantId);
        presenter.loadStoreList(merchantId);
    }

    private void updateRefreshState() {
        // Follows the app bar state: refresh only while expanded (or before the first state
        // callback), load-more only while collapsed on tabs other than info.
        refreshLayout.setEnableRefresh(appBarState == null || appBarState == AppBarStateChangeListener.State.EXPANDED);
        refreshLayout.setEnableLoadMore(appBarState == AppBarStateChangeListener.State.COLLAPSED && currentPage != 0);
    }

    private void initTabs() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.group_merchant_info));
        titles.add(getString(R.string.group_trend));
        // Two titles are literal strings and three are resources; their order here must match the
        // order of the fragments added below.
        titles.add("出售");
        titles.add(getString(R.string.group_sold));
        titles.add("评价");
        fragments = new ArrayList<>();
        infoFragment = MerchantInfoFragment.newInstance(merchantId);
        fragments.add(infoFragment);
        trendFragment = StoreTrendFragment.newInstance(merchantId);
        fragments.add(trendFragment);
        // The same SoldFragment class backs the on-sale and sold tabs, told apart only by the
        // first argument, 3 or 6; the merchant id is passed as a string.
        onSaleFragment = SoldFragment.newInstance(3, merchantId + "");
        fragments.add(onSaleFragment);
        soldFragment = SoldFragment.newInstance(6, merchantId + "");
        fragments.add(soldFragment);
        commentFragment = PersonalHomeCommentFragment.newInstance(merchantId);
        fragments.add(commentFragment);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);
        // An offscreen limit of five keeps all five pages created, so each fragment field stays
        // attached to a live page while its tab is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the indicator width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(MerchantHomeActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_99));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MerchantHomeActivity.this, R.color.color_33));
                // index runs from 0 to getCount() - 1, so titles.get cannot go out of range while
                // titles is set.
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and ViewPagerHelper then moves the
                        // indicator line to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The starting tab is set last, after the adapter and indicator are bound, so both open on
        // the requested tab.
        viewPager.setCurrentItem(currentItem);
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(int type) {
        // A new builder is made on each tap. Share content is attached only once storeInfo has
        // loaded; the image needs storeHomepage as well, and the link carries the merchant id
        // plus, when the homepage has loaded, its certification type as query parameters.
        shareDialog = ShareDialogBuilder.create(this, type);
        shareDialog.setPrivateLetterVisible(true);
        if (storeInfo != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setType("user");
            shareInfo.setTitle(storeInfo.getMerchant_name()); //设置分享标题
            shareInfo.setContent("@" + storeInfo.getMerchant_name() + "的主页，快来点开看看吧！快来和" + "@" + storeInfo.getMerchant_name() + "一起分享宠物动态，集宠区#全类别宠物交易平台"); //设置分享内容
            if (storeHomepage != null) {
                shareInfo.setImgUrl(storeHomepage.getAvatar()); //设置分享图片
            }
            shareInfo.setUrl("https://d.share.example/share?user=" + merchantId
                    + (storeHomepage != null ? "&certification_type=" + storeHomepage.getCertification_type() : "")); //设置分享链接
            shareDialog.setShareInfo(shareInfo);
        }
        shareDialog.setListener((dialog, which) -> handleShareOption(dialog, which))
                .buildDialog();
    }

    private void handleShareOption(Dialog dialog, int which){
        // Option 5 opens the user-info editor and option 6 opens the follow-list picker; other
        // values are not handled here.
        if (which == 5) {
            Intent intent = EditUserInfoActivity.createIntent(this);
            startActivity(intent);
        } else if (which == 6) {
            showAttentionDialog();
        }
    }

    private void showAttentionDialog() {
        // Built from the attentions loaded in initData, which may still be null; picking an entry
        // opens a chat with that user.
        attentionDialog = ShareUserDialog.create(this, attentions)
                .setListener((dialog, which) -> openChat(dialog, which))
                .createDialog();
    }

    private void openChat(Dialog dialog, Attention item) {
        // Opens a chat with the chosen user's id and the same 1 argument the message button uses.
        ChatActivity.start(this, String.valueOf(item.getId()), 1);
    }
}
