/*
 * Shows a user's store homepage: a header filled from the presenter's homepage response, four
 * swipeable tabs (trends, two SoldFragment lists and comments), and one shared pull-to-refresh
 * layout. onResume asks StoreHomepagePresenter for the homepage and, when logged in, the viewer's
 * followed users. The presenter answers through showStoreHomepage, showStoreAttention and
 * showStoreResult. The refresh layout forwards refresh and load-more to whichever fragment
 * currentPage points at, and the app bar state decides which of the two gestures is enabled.
 * initListener wires listeners onto fragments that initView creates, so initView has to run first;
 * header icons depend on both canEdit and appBarState and are set in two places that must agree.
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
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.fragment.PersonalHomeCommentFragment;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.presenter.StoreHomepagePresenter;
import cn.qualator.app.ui.mine.fragment.SoldFragment;
import cn.qualator.app.ui.mine.fragment.StoreTrendFragment;
import cn.qualator.app.ui.view.StoreHomepageView;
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
 * Implements StoreHomepageView so the presenter built in createPresenter can push the homepage,
 * follow-toggle and following-list responses back into this screen.
 */
public class PersonalMerchantActivity extends BaseActivity<StoreHomepagePresenter> implements StoreHomepageView {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Tab labels, index-aligned with fragments; the navigator adapter reads its size and entries,
     * so both lists must keep the same order and length.
     */
    private List<String> titles;
    private CommonNavigator navigator;
    private List<BaseFragment> fragments;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_store_bg)
    ImageView imgStoreBg;
    /**
     * Kept so onDestroy can dismiss the dialog if it is still showing.
     */
    private Dialog attentionDialog;
    /**
     * Read from the "userId" extra, 0 when absent; used to fetch and follow the store, start
     * chats, build the share link and create all four fragments.
     */
    private int userId;
    private ShareDialogBuilder shareDialog;
    @BindView(R.id.ll_search)
    RoundLinearLayout llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * First item of the last successful homepage response; null until one arrives, and the follow
     * click and share dialog both check for that.
     */
    private StoreHomepage storeHomepage;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    /**
     * Copied from the homepage's can_edit flag; false until the homepage loads, so before that the
     * message icon opens a chat rather than the editor.
     */
    private boolean canEdit;
    private SoldFragment soldFragment;
    private SoldFragment soldFragmentAlt;
    private StoreTrendFragment trendFragment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last state reported by the app bar listener; null until the first callback, which
     * showStoreHomepage treats like any non-expanded state.
     */
    private AppBarStateChangeListener.State appBarState;
    /**
     * Followed users from showStoreAttention, handed to the attention dialog; stays null when the
     * viewer is not logged in.
     */
    private List<Attention> attentions;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_collect)
    RoundTextView txtCollect;
    @BindView(R.id.txt_id)
    TextView txtId;
    @BindView(R.id.txt_index)
    TextView txtIndex;
    @BindView(R.id.txt_merchant_verified)
    RoundTextView txtMerchantVerified;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_praise_num)
    TextView txtPraiseNum;
    @BindView(R.id.txt_search_title)
    TextView txtSearchTitle;
    @BindView(R.id.txt_subscribe_num)
    TextView txtSubscribeNum;
    @BindView(R.id.txt_trade_num)
    TextView txtTradeNum;
    private PersonalHomeCommentFragment commentFragment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab index used by the refresh listener to pick the target fragment; 0 to 3 follow the order
     * of fragments.
     */
    private int currentPage = 0;
    /**
     * Tab to open first, taken from the "currentItem" extra and applied at the end of initView.
     */
    private int initialItem = 0;

    /**
     * Lists the cached followed users; choosing one goes to onAttentionChosen, which opens a chat
     * with that user.
     */
    private void showAttentionDialog() {
        attentionDialog = ShareUserDialog.create(this, attentions)
                .setListener((dialog, attention) -> onAttentionChosen(dialog, attention))
                .createDialog();
    }

    /**
     * Builds a fresh share dialog on every call. Share content is attached only once storeHomepage
     * has loaded; otherwise the dialog opens without it. Chosen options go to onShareOptionChosen.
     */
    private void showShareDialog(int fromPage) {
        shareDialog = ShareDialogBuilder.create(this, fromPage);
        shareDialog.setPrivateLetterVisible(true);
        if (storeHomepage != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(storeHomepage.getNickname());
            shareInfo.setType("user");
            shareInfo.setContent("@" + storeHomepage.getNickname() + "的主页，快来点开看看吧！快来和@" + storeHomepage.getNickname() + "一起分享宠物动态，集宠区#全类别宠物交易平台");
            if (storeHomepage != null) {
                shareInfo.setImgUrl(storeHomepage.getAvatar());
            }
            // The link carries the viewed user's id and the homepage's certification type as query
            // parameters.
            shareInfo.setUrl("https://share.example/share?user=" + userId + "&certification_type=" + storeHomepage.getCertification_type());
            shareDialog.setShareInfo(shareInfo);
        }

        shareDialog.setListener((dialog, option) -> onShareOptionChosen(dialog, option))
                .buildDialog();
    }

    /**
     * Carries only the user id, so the screen opens on tab 0.
     */
    public static Intent createIntent(Context context, int userId) {
        Intent intent = new Intent(context, PersonalMerchantActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    /**
     * item is a tab index in fragment order; for example 3 opens the comments tab.
     */
    public static Intent createIntentWithItem(Context context, int userId, int item) {
        Intent intent = new Intent(context, PersonalMerchantActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("currentItem", item);
        return intent;
    }

    /**
     * Opens a chat with the chosen followed user, passing the id as a string and the same mode
     * value 1 that the message icon uses.
     */
    private void onAttentionChosen(Dialog dialog, Attention item) {
        ChatActivity.start(PersonalMerchantActivity.this, String.valueOf(item.getId()), 1);
    }

    /**
     * Only options 5 and 6 are handled here: 5 opens profile editing and 6 opens the
     * followed-users dialog; any other option does nothing in this method.
     */
    private void onShareOptionChosen(Dialog dialog, int option) {
        if (option == 5) {//编辑
            startActivity(EditUserInfoActivity.createIntent(this));
        } else if (option == 6) {//关注分享
            showAttentionDialog();
        }
    }

    /**
     * Only the first item of a successful, non-empty list is used; a failed or empty response
     * leaves the header as it was. Because appBarState starts as null, a response that arrives
     * before the first app bar callback picks the dark collapsed-style icons.
     */
    @Override
    public void showStoreHomepage(BaseResponse<List<StoreHomepage>> response) {
        if (response.isSuccess()) {
            List<StoreHomepage> items = response.getData();
            if (items != null && items.size() > 0) {
                storeHomepage = items.get(0);
                if (storeHomepage != null) {
                    GlideUtils.loadImageSimple(this, storeHomepage.getAvatar(), imgHead, R.drawable.icon_default_avatar);
                    canEdit = storeHomepage.isCan_edit();
                    if (canEdit) {
                        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                            imgMessage.setImageResource(R.drawable.icon_edit_info);
                        } else {
                            imgMessage.setImageResource(R.drawable.icon_edit);
                        }
                        // When the profile is editable the follow button is hidden, so the follow
                        // branch in onClick can only be reached on other users' pages.
                        txtCollect.setVisibility(View.GONE);
                    } else {
                        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                            imgMessage.setImageResource(R.drawable.icon_message_white);
                        } else {
                            imgMessage.setImageResource(R.drawable.icon_message);
                        }
                        txtCollect.setVisibility(View.VISIBLE);
                    }
                    txtName.setText(storeHomepage.getNickname());
                    txtId.setText("集宠号：" + storeHomepage.getUuid());
                    // Removes every occurrence of that literal substring before display, so a
                    // region made of "A", the substring and "B" shows as "AB".
                    if (storeHomepage.getRegion().contains("市辖区")) {
                        txtAddress.setText(storeHomepage.getRegion().replace("市辖区", ""));
                    } else {
                        txtAddress.setText(storeHomepage.getRegion());
                    }
                    txtIndex.setText(storeHomepage.getStarts());
                    txtTradeNum.setText(storeHomepage.getSold_product_num() + "笔交易");
                    txtPraiseNum.setText(storeHomepage.getComments_num() + "条好评");
                    txtSubscribeNum.setText(storeHomepage.getCollected_num() + "人关注");
                    if (storeHomepage.isCollected()) {
                        txtCollect.setText("已关注");
                    } else {
                        txtCollect.setText("关注");
                    }
                }
            }
        }
    }

    /**
     * On success the local collected flag and button label are flipped instead of refetching; the
     * follower count text stays as it was until the next onResume fetch.
     */
    @Override
    public void showStoreResult(BaseResponse response) {
        if (response.isSuccess()) {
            if (storeHomepage != null) {
                if (storeHomepage.isCollected()) {
                    storeHomepage.setCollected(false);
                    txtCollect.setText("关注");
                } else {
                    storeHomepage.setCollected(true);
                    txtCollect.setText("已关注");
                }
            }
        } else {
            // On failure the server's message is shown as a toast and no state changes.
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Uses the four fragments created in initView, so initView must have run before this.
     */
    @Override
    public void initListener() {
        super.initListener();
        // Routes pull-to-refresh and load-more to the fragment at currentPage. The trend and
        // comment fragments use loadNextPage, while both SoldFragment instances use loadMore.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutItem) {
                if (currentPage == 0) {
                    trendFragment.onRefresh();
                } else if (currentPage == 1) {
                    soldFragment.onRefresh();
                } else if (currentPage == 2) {
                    soldFragmentAlt.onRefresh();
                } else if (currentPage == 3) {
                    commentFragment.onRefresh();
                }

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutItem) {
                if (currentPage == 0) {
                    trendFragment.loadNextPage();
                } else if (currentPage == 1) {
                    soldFragment.loadMore();
                } else if (currentPage == 2) {
                    soldFragmentAlt.loadMore();
                } else if (currentPage == 3) {
                    commentFragment.loadNextPage();
                }
            }
        });

        // Expanded allows only pull-to-refresh, collapsed allows only load-more, and any
        // in-between state disables both. This way a downward pull at the top refreshes, and
        // paging starts only once the header is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                appBarState = state;
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);

                    // The expanded header is transparent over the store background, so white icons
                    // and text are used.
                    llTitle.setBackgroundColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.transparent));
                    llSearch.setBackgroundColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_989898_20));
                    txtSearchTitle.setTextColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.white));
                    imgSearch.setImageResource(R.drawable.icon_search_white);
                    imgBack.setImageResource(R.drawable.icon_back_white);
                    if (canEdit) {
                        imgMessage.setImageResource(R.drawable.icon_edit_info);
                    } else {
                        imgMessage.setImageResource(R.drawable.icon_message_white);
                    }
                    imgShare.setImageResource(R.drawable.icon_share_white);
                    // Status bar icons are switched off dark mode here and back on when collapsed,
                    // matching the transparent versus white title bar.
                    StatusBarUtil.setStatusBarDarkMode(PersonalMerchantActivity.this, false);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(true);

                    llTitle.setBackgroundColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.white));
                    llSearch.setBackgroundColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_F2F2F2));
                    txtSearchTitle.setTextColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_B2B2B2));
                    imgBack.setImageResource(R.drawable.icon_back);
                    imgSearch.setImageResource(R.drawable.icon_search_small);
                    if (canEdit) {
                        imgMessage.setImageResource(R.drawable.icon_edit);
                    } else {
                        imgMessage.setImageResource(R.drawable.icon_message);
                    }
                    imgShare.setImageResource(R.drawable.icon_share_black);
                    StatusBarUtil.setStatusBarDarkMode(PersonalMerchantActivity.this, true);
                } else {
                    refreshLayout.setEnableRefresh(false);
                    refreshLayout.setEnableLoadMore(false);

                    imgBack.setImageResource(R.drawable.icon_back);
                    if (canEdit) {
                        imgMessage.setImageResource(R.drawable.icon_edit);
                    } else {
                        imgMessage.setImageResource(R.drawable.icon_message);
                    }

                    imgShare.setImageResource(R.drawable.icon_share_black);
                }
            }
        });


        // currentPage is taken from onPageScrolled, whose position is the left-most visible page;
        // during a swipe from tab 1 to tab 2 it stays 1 until the page settles on 2.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /**
                 * 滑动viewpager的时候停止播放视频
                 */

                Jzvd.goOnPlayOnPause();
            }
        });

        // Each fragment reports the end of a load back here: the primary action ends load-more and
        // the secondary ends refresh. All four are wired the same way, so the shared layout's
        // spinner stops whichever tab started it.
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
        soldFragmentAlt.setLoadListener(new PairActionListener() {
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

    /**
     * Reads the extras, builds the four tabs in a fixed order, attaches the pager and indicator,
     * and selects the requested tab last, once the adapter and navigator are in place.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setStatusBarDarkMode(this, false);
        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, llTitle);

        // Both extras default to 0, so a missing item opens the first tab.
        userId = getIntent().getIntExtra("userId", 0);
        initialItem = getIntent().getIntExtra("currentItem", 0);
        txtMerchantVerified.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
        txtMerchantVerified.setTextColor(ContextCompat.getColor(this, R.color.color_88A3CC));
        txtMerchantVerified.setText("个人认证");

        // Order must match the fragments list below: trends, for sale, sold, comments.
        titles = new ArrayList<>();
        titles.add(getString(R.string.group_trend));
        titles.add("出售");
        titles.add(getString(R.string.group_sold));
        titles.add("评价");

        fragments = new ArrayList<>();
        trendFragment = StoreTrendFragment.newInstance(userId);
        // The two SoldFragment instances differ only in their first argument, 3 versus 6; both
        // take the user id as a string.
        soldFragment = SoldFragment.newInstance(3, userId + "");
        soldFragmentAlt = SoldFragment.newInstance(6, userId + "");
        commentFragment = PersonalHomeCommentFragment.newInstance(userId);

        fragments.add(trendFragment);
        fragments.add(soldFragment);
        fragments.add(soldFragmentAlt);
        fragments.add(commentFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, so all four fragments stay alive and the refresh
        // listener never calls into a fragment whose view was dropped.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null guard that returns zero tabs rather than throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(PersonalMerchantActivity.this, 2.0F));
                indicator.setColors(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_88A3CC));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_99));
                titleView.setSelectedColor(ContextCompat.getColor(PersonalMerchantActivity.this, R.color.color_33));
                titleView.setText(titles.get(index));
                titleView.setTextSize(14f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; ViewPagerHelper.bind keeps the
                        // indicator in step with swipes as well.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // ViewPager clamps an out-of-range index, so a bad "currentItem" extra lands on the
        // nearest valid tab.
        viewPager.setCurrentItem(initialItem);
    }

    /**
     * Caches the followed-user list for the attention dialog and registers each user in
     * EaseGlobal.memberList under their id, replacing any earlier entry. When the data is null the
     * loop runs over an empty list and attentions stays null.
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
                    MerchantInfo merchant_info = attention.getMerchant_info();
                    String name;
                    // A user counts as a merchant only when merchant info is present and its check
                    // status is 2; the display name then comes from the merchant name, otherwise
                    // from the nickname.
                    if (merchant_info != null && merchant_info.getCheck_status() == 2) {
                        easeUserBean.setMerchant(true);
                        name = merchant_info.getMerchant_name();
                    } else {
                        easeUserBean.setMerchant(false);
                        name = attention.getNickname();
                    }
                    easeUserBean.setNickname(name);
                    EaseGlobal.memberList.put(attention.getId(), easeUserBean);
                }
            }
        }
    }


    /**
     * Branches that need a new screen set intent, and it is started once at the end; branches that
     * call ChatActivity.start or the presenter leave it null.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_message, R.id.ll_search, R.id.txt_collect})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.img_back:
                // If MainActivity is not running, back opens it with argument 0 and leaves this
                // activity open.
                if (AppUtils.isActivityRunning(this, MainActivity.class)) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_share:
                showShareDialog(4);
                break;
            case R.id.img_message:
                // Logged-out users are sent to login. The owner goes to the profile editor, and
                // anyone else opens a chat with the viewed user.
                if (UserManager.isLogin()) {
                    if (canEdit) {
                        intent = EditUserInfoActivity.createIntent(PersonalMerchantActivity.this);
                    } else {
                        ChatActivity.start(PersonalMerchantActivity.this, String.valueOf(userId), 1);
                    }
                } else {
                    intent = new Intent(PersonalMerchantActivity.this, LoginActivity.class);
                }
                break;
            case R.id.ll_search:
                intent = SearchActivity.newIntent(PersonalMerchantActivity.this);
                break;
            case R.id.txt_collect:
                // Proceeds only when AppUtils.isClickAllowed returns true. The request asks for
                // the opposite of the current collected flag, and showStoreResult flips the flag
                // once the response succeeds. Nothing is sent while storeHomepage is still null.
                if (AppUtils.isClickAllowed()) {
                    if (UserManager.isLogin()) {
                        if (storeHomepage != null) {
                            if (storeHomepage.isCollected()) {
                                presenter.followStore(userId, false);
                            } else {
                                presenter.followStore(userId, true);
                            }
                        }
                    } else {
                        intent = new Intent(PersonalMerchantActivity.this, LoginActivity.class);
                    }
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);

    }

    /**
     * Releases every video player and dismisses the attention dialog so it does not outlive the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (attentionDialog != null) {
            attentionDialog.dismiss();
            attentionDialog = null;
        }
    }

    /**
     * If MainActivity is not running, it is started first; the back key then still goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (!AppUtils.isActivityRunning(this, MainActivity.class)) {
                MainActivity.start(this, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 退出页面的时候停止播放视频
         */
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Refetches on every resume, so changes made in the profile editor show up on return. The
     * followed-user list is fetched only when logged in, as page 1 of "following" with up to 200
     * entries.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.fetchStoreHomepages(userId);
        if (UserManager.isLogin()) {
            UserBean user = UserManager.getUser();
            presenter.fetchAttentions(user.getId(), "following", 1, 200);
        }
    }

    @Override
    protected StoreHomepagePresenter createPresenter() {
        return new StoreHomepagePresenter(this);
    }

}
