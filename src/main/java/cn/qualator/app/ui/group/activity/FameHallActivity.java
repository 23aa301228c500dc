/*
 * Shows one community's hall screen, with a header above three tabbed lists. The header holds the
 * logo, background, names in its theme colour, member count, up to three member avatars and a join
 * button. initView reads the community id from the intent, builds the knowledge, trend and Q&A
 * fragments and sets up the pager and tab strip. initListener then hooks the shared refresh layout
 * and the fragments together, so initView must run before it. initData asks the presenter for the
 * community, and showCommunities fills the header and recolours the tabs. The join button asks the
 * presenter for membership data, which showJoinedCommunities uses to restyle the button.
 */
package cn.qualator.app.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.StatusBarUtil;
import app.util.AppUtils;

import app.account.UserManager;

import cn.qualator.app.R;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.listener.PairActionListener;
import cn.qualator.app.model.bean.Community;
import cn.qualator.app.model.bean.CommunityJoin;
import cn.qualator.app.model.bean.CommunityMember;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.group.fragment.FameKnowledgeFragment;
import cn.qualator.app.ui.group.fragment.FameQAFragment;
import cn.qualator.app.ui.group.fragment.FameTrendFragment;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.community.presenter.CommunityJoinPresenter;
import cn.qualator.app.ui.social.view.CommunityJoinView;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.utils.glide.GlideUtils;
import cn.qualator.app.widget.PagerTitleTextView;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 圈子首页名人堂
 */
public class FameHallActivity extends BaseActivity<CommunityJoinPresenter> implements CommunityJoinView {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_join)
    RoundTextView txtJoin;
    @BindView(R.id.rl_title)
    FrameLayout rlTitle;
    @BindView(R.id.img_bg)
    RoundImageView imgBg;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_name_en)
    TextView txtNameEn;
    @BindView(R.id.txt_join_count)
    TextView txt_join_count;
    @BindView(R.id.rl_head)
    RoundRelativeLayout rlHead;
    @BindView(R.id.img_avatar_1)
    ImageView img_avatar_1;
    @BindView(R.id.img_avatar_2)
    ImageView img_avatar_2;
    @BindView(R.id.img_avatar_3)
    ImageView img_avatar_3;

    @BindView(R.id.ll_join_count)
    LinearLayout ll_join_count;

    /**
     * Side length of the square background image: screen width minus 87dp, set in initView.
     */
    private int bgSize;
    /**
     * Taken from the "communityId" intent extra; it is 0 when the extra is missing.
     */
    private int communityId;
    /**
     * Stays null until the first successful showCommunities. Until then the tab indicator and
     * selected titles use color_33, and join taps do nothing.
     */
    private Community community;
    private List<String> tabTitles;
    private List<BaseFragment> fragments;
    private CommonNavigator commonNavigator;
    /**
     * 当前页面被选中的位置
     */
    private int currentPage;

    private FameTrendFragment trendFragment;
    private FameQAFragment qaFragment;
    private FameKnowledgeFragment knowledgeFragment;


    /**
     * The extra key must match the one read in initView.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, FameHallActivity.class);
        intent.putExtra("communityId", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler for this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected CommunityJoinPresenter createPresenter() {
        // The presenter gets this activity as its CommunityJoinView, so its results come back
        // through showCommunities and showJoinedCommunities.
        return new CommunityJoinPresenter(this);
    }

    @Override
    public void showJoinedCommunities(BaseResponse<List<CommunityJoin>> mRes) {
        if (mRes.isSuccess()) {
            List<CommunityJoin> communities = mRes.getData();
            if (null != communities && communities.size() > 0) {
                CommunityJoin community = communities.get(0);
                if (null != community) {
                    if (community.is_member()) {
                        txtJoin.setTextColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_989898));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.white));
                        txtJoin.setStrokeColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_9A9A9A));
                        txtJoin.setText("已加入");
                    } else {
                        txtJoin.setTextColor(ContextCompat.getColor(FameHallActivity.this, R.color.white));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_88A3CC));
                        txtJoin.setStrokeColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_88A3CC));
                        txtJoin.setText("加入");
                    }
                }
            }
        } else {
            AppUtils.showToast(mRes.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fame_hall;
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the community load; the header is filled when the result arrives in
        // showCommunities.
        presenter.loadCommunityList(communityId);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The title bar stays transparent unless the app bar is fully collapsed, when it turns
        // white.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rlTitle.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rlTitle.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.white));
                } else {
                    rlTitle.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.transparent));
                    //中间状态
                }
            }
        });

        /*设置viewpager滚动监听*/
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the tab index that the refresh dispatch below reads.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
            }
        });

        // One refresh layout serves all three tabs, so each gesture is forwarded to the fragment
        // for currentPage. The Q&A tab uses loadNextPage for load-more.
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

        // In each of the three fragment listeners, the primary action ends load-more and the
        // secondary action ends refresh. This is how a fragment stops the shared refresh layout's
        // spinner once its own request is done.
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

        // After a Q&A submission the community is reloaded, which refills the header through
        // showCommunities.
        qaFragment.setSubmitListener(new FameQAFragment.SubmitListener() {
            @Override
            public void onSubmitted() {
                presenter.loadCommunityList(communityId);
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

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.applyDefaultStatusBar(this);
        // Pads the title bar by the status bar height so it sits below the status bar.
        StatusBarUtil.addPaddingTop(this, rlTitle);

        bgSize = AppUtils.getScreenWidth(this) - AppUtils.dpToPx(this, 87.0f);
        ViewGroup.LayoutParams params = imgBg.getLayoutParams();
        // For example, on a 1080px-wide screen at density 3.0, 87dp is 261px, giving a 819×819
        // background.
        params.width = params.height = bgSize;
        imgBg.setLayoutParams(params);

        communityId = getIntent().getIntExtra("communityId", 0);

        tabTitles = new ArrayList<>();
        tabTitles.add("知识库");
        tabTitles.add("动态");
        tabTitles.add("问答");

        /*添加Fragment到集合*/
        fragments = new ArrayList<>();
        knowledgeFragment = FameKnowledgeFragment.newInstance(communityId);
        // The insertion order fixes the page indexes: 0 is knowledge, 1 is trend and 2 is Q&A.
        // These must match tabTitles and the currentPage branches in initListener.
        fragments.add(knowledgeFragment);
        trendFragment = FameTrendFragment.newInstance(communityId);
        fragments.add(trendFragment);
        qaFragment = FameQAFragment.newInstance(communityId);
        fragments.add(qaFragment);

        /*绑定数据到viewpager*/
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count (3) keeps every tab alive, so switching tabs never
        // rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());
        //CommonNavigator的adapter
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(AppUtils.dpToPx(FameHallActivity.this, 2.0f));
                if (null != community) {
                    // Color.parseColor accepts only forms such as #RRGGBB or #AARRGGBB and throws
                    // on anything else. The same applies to every theme colour parse in this
                    // class.
                    indicator.setColors(Color.parseColor(community.getTheme_color()));
                } else {
                    indicator.setColors(ContextCompat.getColor(FameHallActivity.this, R.color.color_33));
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //自定义的标题view(可以任意配置)
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                PagerTitleTextView titleView = new PagerTitleTextView(context);
                //未选中的颜色
                titleView.setNormalColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_989898));
                //选中的颜色
                if (null != community) {
                    titleView.setSelectedColor(Color.parseColor(community.getTheme_color()));
                } else {
                    titleView.setSelectedColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_33));
                }
                titleView.setText(tabTitles.get(index)); //标题
                titleView.setTextSize(14f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                // With auto-cancel off, a badge is not removed just because its tab gets selected.
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so the line and title colours follow scrolling and
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(0);
    }

    @Override
    public void showCommunities(BaseResponse<List<Community>> mRes) {
        if (mRes.isSuccess()) {
            List<Community> communities = mRes.getData();
            if (null != communities && communities.size() > 0) {
                community = communities.get(0);
                if (null != community) {
                    qaFragment.setAskHidden(community.isIs_owner());
                    GlideUtils.loadImageSimple(FameHallActivity.this, community.getLogo_url(), imgHead, R.drawable.icon_default_avatar);
                    GlideUtils.loadImageSimple(FameHallActivity.this, community.getBackground_url(), imgBg, 0);
                    txtName.setText(community.getName_cn());
                    txtNameEn.setText(community.getName_en());
                    rlHead.setStrokeColor(Color.parseColor(community.getTheme_color()));
                    txtName.setTextColor(Color.parseColor(community.getTheme_color()));
                    txtNameEn.setTextColor(Color.parseColor(community.getTheme_color()));
                    txt_join_count.setText(community.getMember_count() + "人加入");
                    // Rebuilds the indicator and titles now that community is set, so they switch
                    // from color_33 to the theme colour.
                    commonNavigator.notifyDataSetChanged();

                    List<CommunityMember> members = community.getMember_list();
                    // Each avatar slot N is visible only when the list has more than N-1 entries.
                    // With two members, the first two slots show and the third is gone. A null
                    // member or missing info keeps the slot visible but skips loading the image.
                    if (null != members && members.size() > 0) {
                        img_avatar_1.setVisibility(View.VISIBLE);
                        CommunityMember member = members.get(0);
                        if (null != member) {
                            CommunityMember.MemberInfo info = member.getMember();
                            if (null != info) {
                                GlideUtils.loadImageSimple(FameHallActivity.this, info.avatar, img_avatar_1, R.drawable.icon_default_avatar);
                            }
                        }
                    } else {
                        img_avatar_1.setVisibility(View.GONE);
                    }
                    if (null != members && members.size() > 1) {
                        img_avatar_2.setVisibility(View.VISIBLE);
                        CommunityMember member = members.get(1);
                        if (null != member) {
                            CommunityMember.MemberInfo info = member.getMember();
                            if (null != info) {
                                GlideUtils.loadImageSimple(FameHallActivity.this, info.avatar, img_avatar_2, R.drawable.icon_default_avatar);
                            }
                        }
                    } else {
                        img_avatar_2.setVisibility(View.GONE);
                    }
                    if (null != members && members.size() > 2) {
                        img_avatar_3.setVisibility(View.VISIBLE);
                        CommunityMember member = members.get(2);
                        if (null != member) {
                            CommunityMember.MemberInfo info = member.getMember();
                            if (null != info) {
                                GlideUtils.loadImageSimple(FameHallActivity.this, info.avatar, img_avatar_3, R.drawable.icon_default_avatar);
                            }
                        }
                    } else {
                        img_avatar_3.setVisibility(View.GONE);
                    }

                    // Sets the same two button styles as showJoinedCommunities, chosen by this
                    // community's own membership flag.
                    if (!community.isIs_member()) {
                        txtJoin.setTextColor(ContextCompat.getColor(FameHallActivity.this, R.color.white));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_88A3CC));
                        txtJoin.setStrokeColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_88A3CC));
                        txtJoin.setText("加入");
                    } else {
                        txtJoin.setTextColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_989898));
                        txtJoin.setBackgroundColor(ContextCompat.getColor(FameHallActivity.this, R.color.white));
                        txtJoin.setStrokeColor(ContextCompat.getColor(FameHallActivity.this, R.color.color_9A9A9A));
                        txtJoin.setText("已加入");
                    }
                }
            }
        }
    }

    @OnClick({R.id.img_back, R.id.txt_join, R.id.ll_join_count})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_join_count) {
            // Opens the community info screen for the same id, even before the community has
            // loaded.
            startActivity(CommunityInfoActivity.newCommunityInfoIntent(FameHallActivity.this, communityId));
        } else if (id == R.id.txt_join) {
            // A logged-out tap goes to login instead. A logged-in tap before the community has
            // loaded does nothing.
            boolean login = UserManager.isLoggedIn();
            if (login) {
                if (null != community) {
                    presenter.loadCommunityJoins(community.getId());
                }
            } else {
                startActivity(LoginActivity.newIntent(FameHallActivity.this));
            }
        }
    }
}
