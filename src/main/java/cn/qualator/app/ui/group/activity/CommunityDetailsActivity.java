/*
 * Shows one community's details screen: a header filled from a presenter callback, and three
 * tabbed list fragments in a ViewPager that share one pull-to-refresh layout. initView builds the
 * fragments and tabs, and initListener then wires the app-bar, page, refresh and fragment load
 * callbacks, so it needs those fragments to exist already. Click handlers check login and ask the
 * presenter to join, quit or enter the chat room. The presenter answers through the
 * CommunityDetailsView callbacks. Each join or quit result refetches the group info, and
 * onCommunityInfoLoaded then redraws the header. Umeng events record each access, join toggle and
 * chat-room entry.
 */
package cn.qualator.app.ui.group.activity;

import app.util.LoginNavigator;
import app.account.UserManager;
import app.util.AnalyticsParams;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.LogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.app.AppBootstrap;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.UserBasicInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.community.presenter.CommunityDetailsPresenter;
import cn.qualator.app.ui.community.view.CommunityDetailsView;
import cn.qualator.app.ui.group.fragment.FameKnowledgeFragment;
import cn.qualator.app.ui.group.fragment.FameQAFragment;
import cn.qualator.app.ui.group.fragment.FameTrendFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mine.activity.ChatActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.PagerTitleTextView;

import com.alibaba.fastjson.JSONObject;
import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 社区
 */
public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsPresenter> implements CommunityDetailsView {

    /**
     * Builds the launch intent; initView reads the id back under the same "groupId" key, so the
     * two keys must match or the screen falls back to group 0.
     */
    public static Intent createIntent(Context context, int groupId) {
        Intent intent = new Intent(context, CommunityDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        return intent;
    }

    /**
     * 社区详情
     */
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.rl_title)
    FrameLayout rlTitle;

    @BindView(R.id.rl_head)
    RoundRelativeLayout rlHead;
    @BindView(R.id.img_bg)
    RoundImageView imgBg;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_name_en)
    TextView txtNameEn;
    @BindView(R.id.ll_join_count)
    LinearLayout ll_join_count;
    @BindView(R.id.txt_join_count)
    TextView txt_join_count;
    @BindView(R.id.img_avatar_1)
    ImageView img_avatar_1;
    @BindView(R.id.img_avatar_2)
    ImageView img_avatar_2;
    @BindView(R.id.img_avatar_3)
    ImageView img_avatar_3;
    @BindView(R.id.txt_chat_count)
    TextView txtChatCount;
    @BindView(R.id.txt_join)
    RoundTextView txtJoin;
    /**
     * 社区详情Viewpager
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Side length in pixels of the square background image, worked out once in initView.
     */
    private int backgroundSize;
    /**
     * Group id from the intent extra (0 when absent); it is passed to every presenter call,
     * fragment factory and analytics event.
     */
    private int groupId;
    /**
     * Latest community record from the presenter; it stays null until the first successful load,
     * and click handlers check it before acting.
     */
    private CommunityInfo communityInfo;
    private List<String> tabTitles;
    /**
     * Tab fragments in page order 0 knowledge, 1 trend, 2 QA; the refresh dispatch below relies on
     * this order.
     */
    private List<BaseFragment> fragments;
    private FameKnowledgeFragment knowledgeFragment;
    private FameTrendFragment trendFragment;
    private FameQAFragment qaFragment;
    private CommonNavigator commonNavigator;
    /**
     * Page index last reported by onPageScrolled, used to send refresh and load-more to the
     * matching fragment.
     */
    private int currentPage;
    /**
     * Logged-in user snapshot, taken when the group-chat button is tapped and read later by
     * updateOwnUserInfo.
     */
    private UserBasicInfo currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * The layout id.
     *
     * @return The layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    protected CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(this);
    }

    /**
     * Redraws the header from the first community in a successful response and ignores failures
     * and empty lists. Avatar slot k (1 to 3) is shown only when users has more than k-1 entries:
     * with two users, slots 1 and 2 are shown and slot 3 is hidden. A null entry leaves its slot
     * visible without loading a new image.
     */
    @Override
    public void onCommunityInfoLoaded(BaseResponse<List<CommunityInfo>> response) {
        if (response.isSuccess()) {
            List<CommunityInfo> infoList = response.getData();
            if (infoList != null && infoList.size() > 0) {
                //取第一条社区信息
                communityInfo = infoList.get(0);
                if (communityInfo != null) {
                    //更新社区UI
                    ImageLoader.loadImage(this, communityInfo.getAvatarUrl(), imgHead, 0);
                    ImageLoader.loadImage(this, communityInfo.getBackgroundUrl(), imgBg, 0);
                    txtName.setText(communityInfo.getGroupName());
                    txtNameEn.setText(communityInfo.getGroupCode());
                    txt_join_count.setText( communityInfo.getMemberQuantity() + "\u4eba\u52a0\u5165");
                    txtChatCount.setText(communityInfo.getChatQuantity() + "\u4eba\u6b63\u5728\u804a\u5929");

                    List<CommunityInfo.CommunityUser> users = communityInfo.getUsers();
                    if (users != null && users.size() > 0) {
                        img_avatar_1.setVisibility(View.VISIBLE);
                        CommunityInfo.CommunityUser avatar = users.get(0);
                        if (avatar != null) {
                            ImageLoader.loadImage(this, avatar.avatar, img_avatar_1, R.drawable.icon_default_avatar);
                        }
                    } else {
                        img_avatar_1.setVisibility(View.GONE);
                    }
                    if (users != null && users.size() > 1) {
                        img_avatar_2.setVisibility(View.VISIBLE);
                        CommunityInfo.CommunityUser avatar = users.get(1);
                        if (avatar != null) {
                            ImageLoader.loadImage(this, avatar.avatar, img_avatar_2, R.drawable.icon_default_avatar);
                        }
                    } else {
                        img_avatar_2.setVisibility(View.GONE);
                    }
                    if (users != null && users.size() > 2) {
                        img_avatar_3.setVisibility(View.VISIBLE);
                        CommunityInfo.CommunityUser avatar = users.get(2);
                        if (avatar != null) {
                            ImageLoader.loadImage(this, avatar.avatar, img_avatar_3, R.drawable.icon_default_avatar);
                        }
                    } else {
                        img_avatar_3.setVisibility(View.GONE);
                    }

                    // The leader check compares the leader's userId with the logged-in user id;
                    // when leader is null the non-leader branch runs.
                    CommunityInfo.CommunityUser user = communityInfo.getLeader();
                    if (user != null && user.userId == UserManager.getUserId()) {
                        ///是群主,显示发布按钮
                        txtJoin.setVisibility(View.GONE);
                        imgMore.setVisibility(View.GONE);
                        imgPublish.setVisibility(View.VISIBLE);
                    } else {
                        ///不是群主,显示加入按钮
                        txtJoin.setVisibility(View.VISIBLE);
                        imgMore.setVisibility(View.VISIBLE);
                        imgPublish.setVisibility(View.GONE);
                    }

                    ///根据加入状态更新按钮
                    if (!communityInfo.isJoined()) {
                        // This block sets txtJoin visibility again after the leader branch, so
                        // joined state decides the button's visibility: a leader who has not
                        // joined still sees the join button.
                        txtJoin.setVisibility(View.VISIBLE);
                        txtJoin.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                        txtJoin.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
                        txtJoin.setText("\u52a0\u5165");
                    } else {
                        txtJoin.setVisibility(View.GONE);
                        txtJoin.setTextColor(ContextCompat.getColor(this, R.color.color_989898));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        txtJoin.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                        txtJoin.setText("\u5df2\u52a0\u5165");
                    }
                }
            }
        }
    }

    /**
     * Wires the header, paging and refresh listeners. It reads trendFragment, qaFragment and
     * knowledgeFragment directly, so it must run after initView has created them, or those calls
     * throw on null fields.
     */
    @Override
    public void initListener() {
        super.initListener();
        ///监听头部状态
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {///展开状态
                    rlTitle.setBackgroundColor(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.transparent));
                } else if (state == State.COLLAPSED) {///折叠状态
                    rlTitle.setBackgroundColor(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.white));
                } else {///中间状态
                    rlTitle.setBackgroundColor(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.transparent));

                }
            }
        });
        // Only onPageScrolled records a position. During a swipe it reports the leftmost visible
        // page, so currentPage can briefly lag the page being dragged in.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
        // Sends refresh or load-more to the fragment for currentPage (0, 1, 2). Any other index,
        // or a null fragment, does nothing, and the spinner is then left to the layout itself.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (currentPage == 0) {
                    if (knowledgeFragment != null) {
                        knowledgeFragment.onRefresh();
                    }
                } else if (currentPage == 1) {
                    if (trendFragment != null) {
                        trendFragment.onRefresh();
                    }
                } else if (currentPage == 2) {
                    if (qaFragment != null) {
                        qaFragment.onRefresh();
                    }
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The QA fragment's next-page method is named loadNextPage, unlike the loadMore of
                // the other two fragments.
                if (currentPage == 0) {
                    if (knowledgeFragment != null) {
                        knowledgeFragment.loadMore();
                    }
                } else if (currentPage == 1) {
                    if (trendFragment != null) {
                        trendFragment.loadMore();
                    }
                } else if (currentPage == 2) {
                    if (qaFragment != null) {
                        qaFragment.loadNextPage();
                    }
                }
            }
        });

        ///更新刷新状态
        trendFragment.setLoadListener(new PairActionListener() {
            // For all three fragments, onPrimaryAction ends load-more and onSecondaryAction ends
            // refresh on the shared refreshLayout. This lets whichever fragment started a request
            // stop the spinner when its data returns.
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        qaFragment.setLoadMoreListener(new PairActionListener() {
            @Override
            public void onPrimaryAction() {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSecondaryAction() {
                refreshLayout.finishRefresh();
            }
        });
        knowledgeFragment.setLoadListener(new PairActionListener() {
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
     * Builds the screen once: an immersive status bar with the title bar padded, a square
     * background, the group id, three fragments with their tab titles, and the indicator bound to
     * the pager. It ends by sending the access event.
     */
    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.fitTitleBar(this, rlTitle);

        // Screen width minus 87dp, used for both width and height. For example, a 1080px-wide
        // screen at density 3 gives 1080 - 261 = 819px square.
        backgroundSize = AppUtils.getScreenWidth(this) - AppUtils.dp2px(this, 87.0F);
        ViewGroup.LayoutParams layoutParams = imgBg.getLayoutParams();
        layoutParams.width = layoutParams.height = backgroundSize;
        imgBg.setLayoutParams(layoutParams);

        // groupId must be set before the fragments are created, because each newInstance receives
        // it.
        groupId = getIntent().getIntExtra("groupId", 0);

        // Tab titles in the same order as the fragments list; the adapter and the navigator both
        // index into it.
        tabTitles = new ArrayList<>();
        tabTitles.add("\u77e5\u8bc6\u5e93");
        tabTitles.add("\u52a8\u6001");
        tabTitles.add("\u95ee\u7b54");

        fragments = new ArrayList<>();
        knowledgeFragment = FameKnowledgeFragment.newInstance(groupId);
        fragments.add(knowledgeFragment);
        trendFragment = FameTrendFragment.newInstance(groupId);
        fragments.add(trendFragment);
        qaFragment = FameQAFragment.newInstance(groupId);
        fragments.add(qaFragment);

        TabPagerAdapter mPageAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(mPageAdapter);
        // Setting the limit to the fragment count (3) keeps all pages alive, so the fragment
        // fields used by the refresh dispatch stay attached while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when titles are null, so the navigator draws no tabs instead of
                // failing.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                //设置指示器宽度模式
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置指示器高度
                linePagerIndicator.setLineHeight(AppUtils.dp2px(CommunityDetailsActivity.this, 2.0F));
                //设置指示器颜色
                linePagerIndicator.setColors(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.color_33));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                // Each tab is a colored text view inside a badge wrapper. Tapping tab i selects
                // page i, which relies on titles and fragments sharing order.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                PagerTitleTextView patientItemTitleTextView = new PagerTitleTextView(context);
                patientItemTitleTextView.setNormalColor(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.color_989898));
                patientItemTitleTextView.setSelectedColor(ContextCompat.getColor(CommunityDetailsActivity.this, R.color.color_33));
                patientItemTitleTextView.setText(tabTitles.get(i));
                patientItemTitleTextView.setTextSize(14.0F);
                patientItemTitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });

                // 设置 badgePagerTitleView
                badgePagerTitleView.setInnerPagerTitleView(patientItemTitleTextView);
                //关闭自动取消角标
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }
        });
        // ViewPagerHelper.bind forwards pager scroll and selection events to the indicator, so the
        // underline follows swipes as well as taps.
        magicIndicator.setNavigator(commonNavigator);
        //MagicIndicator和ViewPager的绑定
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(0);


        ///群组访问统计
        trackAccess();
    }

    /**
     * Every action except back first returns early when AppUtils.isValidClick rejects the click.
     * It then sends a logged-out user to LoginNavigator instead of acting.
     */
    @OnClick({R.id.img_back, R.id.img_more, R.id.img_publish, R.id.txt_join, R.id.txt_group_chat, R.id.ll_join_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back finishes this screen when an activity registered as "ui.MainActivity"
                // exists. Otherwise it opens MainActivity, so the user does not leave the app from
                // a deep entry.
                boolean exist = BaseActivity.isActivityExist("ui.MainActivity");
                if (exist) {
                    finish();
                } else {
                    MainActivity.start(this, 0);
                }
                break;
            case R.id.img_more:
                if (!AppUtils.isValidClick()) return;
                if (UserManager.isLoggedIn()) {
                    showQuitDialog();
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.img_publish:
                if (!AppUtils.isValidClick()) return;
                if (UserManager.isLoggedIn()) {
                    Intent intent = PublishTrendActivity.createCommunityIntent(this, true);
                    startActivity(intent);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.ll_join_count:
                if (!AppUtils.isValidClick()) return;
                if (UserManager.isLoggedIn()) {
                    Intent intent = CommunityInfoActivity.newCommunityInfoIntent(this, groupId);
                    startActivity(intent);
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.txt_join:
                if (!AppUtils.isValidClick()) return;
                if (UserManager.isLoggedIn()) {
                    // Join or quit is chosen from communityInfo.isJoined(). The event toggle is 0
                    // for quit and 1 for join, and nothing happens before the first info load.
                    if (communityInfo != null) {
                        if (communityInfo.isJoined()) {
                            trackJoinEvent(0);
                            presenter.quitGroup(groupId);
                        } else {
                            trackJoinEvent(1);
                            presenter.joinGroup(groupId);
                        }
                    }
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
            case R.id.txt_group_chat:
                if (!AppUtils.isValidClick()) return;
                if (UserManager.isLoggedIn()) {
                    // The user snapshot is stored here because the chat login success path calls
                    // updateOwnUserInfo, which reads it.
                    currentUser = UserManager.getUserInfo();
                    //未登录聊天服务器时先登录,否则在社群信息已加载时进入聊天室
                    if (!AppBootstrap.getInstance().isChatLoggedIn()) {
                        // When the chat client is not logged in, this tap only logs in and does
                        // not join the room, so a second tap is needed to enter.
                        loginChatServer(String.valueOf(currentUser.getUserId()), "CHAT_PASSWORD_PLACEHOLDER");
                    } else if (communityInfo != null) {
                        trackChatroomJoinEvent(1);
                        presenter.joinChatRoom(groupId);
                    }
                } else {
                    LoginNavigator.getInstance().toLogin(this);
                }
                break;
        }
    }

    /**
     * On the back key, MainActivity is started first when it is absent. The event is then passed
     * on to the base handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            boolean exist = BaseActivity.isActivityExist("ui.MainActivity");
            if (!exist) {
                MainActivity.start(this, 0);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    ///======================== 退出/加入群组 ========================
    private void toggleMembership(Dialog dialog, View v) {
        // Same join/quit choice and analytics toggle as the txt_join click. The dialog is
        // dismissed in every case, including when communityInfo is still null.
        if (communityInfo != null) {
            if (communityInfo.isJoined()) {
                ///退出群组统计
                trackJoinEvent(0);
                presenter.quitGroup(groupId);
            } else {
                ///加入统计
                trackJoinEvent(1);
                presenter.joinGroup(groupId);
            }
        }
        dialog.dismiss();
    }

    private void loginChatServer(String username, String password) {
        // Shows a toast and returns without trying to log in when EaseUI reports no network
        // connection.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            AppUtils.showToast("\u7f51\u7edc\u4e0d\u53ef\u7528");
            return;
        }

        // On success, the user's nickname and avatar are pushed and local conversations are
        // loaded. A failed login is only logged with its error code, and the user is given no
        // message.
        EMClient.getInstance().login(username, password, new EMCallBack() {
            /**
             * 登陆成功的回调
             */
            @Override
            public void onSuccess() {
                //给当前登录账号设置昵称和头像
                updateOwnUserInfo();
                //获取会话列表
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            /**
             * 登陆错误的回调
             */
            @Override
            public void onError(final int code, final String error) {
                LogUtils.e("Message", code + "\u767b\u5f55\u804a\u5929\u670d\u52a1\u5668\u5931\u8d25\uff01");
            }

            /**
             * 登陆过程的回调
             */
            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    /**
     * Bottom sheet at full width that can be cancelled by tapping outside. Its action label shows
     * quit or join based on the current joined state.
     */
    private void showQuitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_quit_community, null);
        Dialog dialog = DialogBuilder.create(this).setCancelable(true)
                .setWidthRatio(1.0f).setCanceledOnTouchOutside(true).setGravity(Gravity.BOTTOM).show(view);

        TextView txtQuit = view.findViewById(R.id.txt_quit);
        // When info has not loaded yet, the label keeps its layout text, and tapping it only
        // dismisses the sheet.
        if (communityInfo != null) {
            txtQuit.setText(communityInfo.isJoined() ? "\u9000\u51fa\u793e\u533a" : "\u52a0\u5165\u793e\u533a");
        }

        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> dialog.dismiss());
        // Both buttons close the sheet; the action button first runs the join/quit toggle.
        txtQuit.setOnClickListener(v -> toggleMembership(dialog, v));
    }

    /**
     * 给当前登录账号设置昵称和头像
     */
    private void updateOwnUserInfo() {
        // Copies the currentUser snapshot into the chat profile. It assumes currentUser was set by
        // the group-chat click, since both callers are reached only after that click.
        EMUserInfo userInfo = new EMUserInfo();
        //设置头像URL
        userInfo.setAvatarUrl(currentUser.getAvatar());
        //设置昵称
        userInfo.setNickname(currentUser.getNickname());
        //设置用户ID
        userInfo.setUserId(String.valueOf(currentUser.getUserId()));
        // Both result callbacks are empty, so a failed profile update goes unnoticed.
        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
            @Override
            public void onSuccess(String value) {
            }

            @Override
            public void onError(final int error, String errorMsg) {
            }
        });
    }

    ///================ 埋点统计 ================
    /**
     * 群组内访问统计
     */
    private void trackAccess() {
        // Sends a Umeng event with the group id, converted to a map by AnalyticsParams.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        MobclickAgent.onEventObject(this, "forest.community.access",
                AnalyticsParams.toMap(jsonObject));
    }

    /**
     * 群组加入统计
     */
    private void trackJoinEvent(int toggle) {
        // toggle is 1 for join and 0 for quit, following the callers in onClick and
        // toggleMembership.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("toggle", toggle);
        MobclickAgent.onEventObject(this, "forest.community.join",
                AnalyticsParams.toMap(jsonObject));
    }

    /**
     * 群组内聊天室加入统计
     */
    private void trackChatroomJoinEvent(int toggle) {
        // Its only caller passes 1 when entering the chat room.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", groupId);
        jsonObject.put("toggle", toggle);
        MobclickAgent.onEventObject(this, "forest.community.join.chatroom",
                AnalyticsParams.toMap(jsonObject));
    }

    ///========================================     回调      ========================================

    @Override
    public void onChatReady(BaseResponse response) {
        // When the presenter reports the chat room ready, this refreshes the chat profile and
        // opens ChatActivity. ChatActivity gets the group id, name, chat count and room id from
        // communityInfo, plus a constant 3.
        if (response.isSuccess()) {
            updateOwnUserInfo();
            ChatActivity.start(this, communityInfo.getGroupId(), communityInfo.getGroupName(),
                    communityInfo.getChatQuantity(), communityInfo.getChatRoomId(), 3);
        }
    }

    @Override
    public void onJoinResult(BaseResponse response) {
        // On success it sets a temporary button style, then refetches the group info.
        // onCommunityInfoLoaded then sets the final style from the server's joined flag. On
        // failure it shows the server message as a toast.
        if (response.isSuccess()) {
            txtJoin.setVisibility(View.VISIBLE);
            txtJoin.setTextColor(ContextCompat.getColor(this, R.color.white));
            txtJoin.setBackgroundColor(ContextCompat.getColor(this, R.color.color_88A3CC));
            txtJoin.setStrokeColor(ContextCompat.getColor(this, R.color.color_88A3CC));
            txtJoin.setText("\u52a0\u5165");
            presenter.getGroupInfo(groupId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onQuitResult(BaseResponse response) {
        // Same pattern as onJoinResult: a temporary style, then a refetch that lets
        // onCommunityInfoLoaded settle the final button state.
        if (response.isSuccess()) {
            txtJoin.setVisibility(View.GONE);
            txtJoin.setTextColor(ContextCompat.getColor(this, R.color.color_989898));
            txtJoin.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            txtJoin.setStrokeColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
            txtJoin.setText("\u5df2\u52a0\u5165");
            presenter.getGroupInfo(groupId);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetches on every resume, so the header reflects changes made on screens opened from
        // here, such as the member list or the publish screen.
        presenter.getGroupInfo(groupId);
    }
}
