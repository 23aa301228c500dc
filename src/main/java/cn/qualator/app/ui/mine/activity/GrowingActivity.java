/*
 * Runs the member grade screen: a swipeable banner of grade configs drives an ArcView and a
 * 4-column privilege grid, while a 2-column guide grid lists tasks and a badge shows growth-speed
 * status. Each onResume reports the notification task when notifications are on, then asks the
 * presenter for info, guide and detail, whose callbacks fill the views. The gradeConfigs list is
 * shared by the banner, the page listener and showGradePrivilege, and growingDetail later feeds
 * the rule dialog. initView must run before initListener, because the listeners attach to adapters
 * that initView creates.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AdvertClickRouter;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.RuleDialogBuilder;
import cn.qualator.app.listener.AppBarStateChangeListener;
import cn.qualator.app.model.bean.GrowingDetail;
import cn.qualator.app.model.bean.GrowingDetailCategory;
import cn.qualator.app.model.bean.GrowingGrade;
import cn.qualator.app.model.bean.GrowingGradeConfigs;
import cn.qualator.app.model.bean.GrowingGradePrivilege;
import cn.qualator.app.model.bean.GrowingGuide;
import cn.qualator.app.model.bean.GrowingInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.GrowingGuideAdapter;
import cn.qualator.app.ui.mine.adapter.GrowingPrivilegeAdapter;
import cn.qualator.app.ui.mvp.presenter.GrowingPresenter;
import cn.qualator.app.ui.mvp.view.GrowingView;
import cn.qualator.app.widget.ArcView;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;
import cn.qualator.app.widget.banner.adapter.GrowingBannerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;
import com.ms.banner.BannerConfig;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成长
 */
public class GrowingActivity extends BaseActivity<GrowingPresenter> implements GrowingView {
    @BindView(R.id.layout_body)
    LinearLayout layout_body;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.privilegeRecyclerView)
    RecyclerView privilegeRecyclerView;
    @BindView(R.id.guideRecyclerView)
    RecyclerView guideRecyclerView;
    @BindView(R.id.txt_privilege)
    TextView txt_privilege;
    @BindView(R.id.img_growing_speed)
    ImageView img_growing_speed;//升级成长速度
    @BindView(R.id.arcView)
    ArcView arcView;
    private GrowingBannerAdapter bannerAdapter;
    private GrowingPrivilegeAdapter privilegeAdapter;
    private GrowingGuideAdapter guideAdapter;
    /**
     * First element of the last successful info response; null until one arrives.
     */
    private GrowingInfo growingInfo;
    /**
     * First element of the last successful detail response; it is handed to the rule dialog as it
     * stands at click time.
     */
    private GrowingDetail growingDetail;

    /**
     * Index of the last selected banner page, compared with each new selection to give the ArcView
     * a swipe direction.
     */
    private int currentPage = 0;
    /**
     * Starts empty so the banner has a list in initBanner, then is replaced by the server list in
     * onGetGrowingInfo, where it may become null.
     */
    private List<GrowingGradeConfigs> gradeConfigs = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, GrowingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growing;
    }

    @Override
    public void initListener() {
        super.initListener();

        // Collapsed gives a white title bar and body with dark icon and text, and any other state
        // restores the transparent look over bg_growing that initView starts with.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    flTitle.setBackgroundColor(ContextCompat.getColor(GrowingActivity.this, R.color.white));
                    layout_body.setBackgroundColor(ContextCompat.getColor(GrowingActivity.this, R.color.white));
                    imgBack.setImageResource(R.drawable.icon_back);
                    txtTitle.setTextColor(ContextCompat.getColor(GrowingActivity.this, R.color.color_33));
                } else {
                    flTitle.setBackgroundColor(ContextCompat.getColor(GrowingActivity.this, R.color.transparent));
                    layout_body.setBackgroundResource(R.drawable.bg_growing);
                    imgBack.setImageResource(R.drawable.icon_back_white);
                    txtTitle.setTextColor(ContextCompat.getColor(GrowingActivity.this, R.color.white));
                }
            }
        });

        privilegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks rejected by AppUtils.isValidClick are dropped, so a quick double tap
                // routes only once.
                if (!AppUtils.isValidClick()) {
                    return;
                }
                GrowingGradePrivilege item = privilegeAdapter.getItem(position);
                // A privilege whose unlocked skip URL is empty does nothing on click.
                if (item != null && !TextUtils.isEmpty(item.getUnlockedSkipUrl())) {
                    AdvertClickRouter.route(GrowingActivity.this, item.getUnlockedSkipUrl());
                }
            }
        });

        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isValidClick()) {
                    return;
                }
                GrowingGuide item = guideAdapter.getItem(position);
                // Only items with isState() false react, and those with an empty appSkipUrl are
                // ignored.
                if (item != null && !item.isState()) {
                    if (!TextUtils.isEmpty(item.getAppSkipUrl())) {
                        // This URL opens the system notification settings for this package instead
                        // of routing; on return, onResume sees the new setting and reports
                        // USER_OPEN_APP_NOTIFICATION.
                        if (item.getAppSkipUrl().contains("/phone/set?type=1")) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            startActivity(intent);
                        } else {
                            // Reports USER_KNOW_QUALATOR before leaving for the target page.
                            if (item.getAppSkipUrl().contains("/user/home")) {
                                presenter.completeTask("USER_KNOW_QUALATOR");
                            }
                            AdvertClickRouter.route(GrowingActivity.this, item.getAppSkipUrl());
                        }
                    }
                }

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selections are ignored with fewer than two configs. Otherwise the arc direction
                // comes from the old page, e.g. 1 to 3 passes true and 3 to 2 passes false, and
                // currentPage is updated only after that comparison.
                if (gradeConfigs != null && gradeConfigs.size() > 1) {
                    arcView.setOffsetAngle(position, position - currentPage > 0);
                    currentPage = position;
                    showGradePrivilege(position);
                    bannerAdapter.setCurrentPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                if (!AppUtils.isValidClick()) {
                    return;
                }
                // The dialog is built from growingDetail at click time, whatever it holds then.
                showRuleDialog();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);

        txtTitle.setText("我的等级");
        imgBack.setImageResource(R.drawable.icon_back_white);
        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.white));

        // The banner is set up before the adapters, with the empty gradeConfigs as its first
        // pages.
        initBanner();

        privilegeRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 4, GridLayoutManager.VERTICAL));
        privilegeRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 0, 0, 30, 0, 0, 4));

        privilegeAdapter = new GrowingPrivilegeAdapter(this);
        privilegeRecyclerView.setAdapter(privilegeAdapter);

        guideRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 2, GridLayoutManager.VERTICAL));
        guideRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this, 6, 6, 0, 12, 0, 2));

        guideAdapter = new GrowingGuideAdapter(this);
        guideRecyclerView.setAdapter(guideAdapter);

    }

    private void initBanner() {
        // With auto play and looping off, pages change only on a swipe or when onGetGrowingInfo
        // sets the current page.
        banner.setAutoPlay(false);

        bannerAdapter = new GrowingBannerAdapter(this, new GrowingBannerAdapter.OnCollapseListener() {
            @Override
            public void onCollapse() {
                // Lets the banner adapter collapse the app bar, which switches the title bar to
                // its white collapsed look.
                appBarLayout.setExpanded(false);
            }
        });
        banner.setPages(gradeConfigs, bannerAdapter);
        banner.setBannerStyle(0);
        banner.setLoop(false);
        banner.setIndicatorGravity(BannerConfig.CENTER);

    }


    @Override
    protected GrowingPresenter createPresenter() {
        return new GrowingPresenter(this);
    }

    @Override
    public void onGetGrowingInfo(BaseResponse<List<GrowingInfo>> response) {

        if (response.isSuccess()) {
            List<GrowingInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                // Only the first element of the list is used.
                growingInfo = data.get(0);
                if (growingInfo != null) {
                    gradeConfigs = growingInfo.getGradeConfigs();
                    // A null config list falls back to 6 dots; otherwise there is one dot per
                    // grade.
                    arcView.setDotNum(gradeConfigs == null ? 6 : gradeConfigs.size());
                    GrowingGrade memberGrade = growingInfo.getMemberGrade();
                    // Grades are 1-based while pages are 0-based, e.g. grade 3 with five configs
                    // selects page 2; grade 0 or a grade above the list size leaves the page
                    // alone.
                    if (gradeConfigs != null && memberGrade != null && memberGrade.getGrade() > 0 && memberGrade.getGrade() <= gradeConfigs.size()) {
                        banner.setCurrentPage(memberGrade.getGrade() - 1);

                    }
                    // The banner gets the server list only after the start page is set, and the
                    // same index is then passed to banner.onPageSelected.
                    banner.update(gradeConfigs);
                    if (gradeConfigs != null && memberGrade != null && memberGrade.getGrade() > 0 && memberGrade.getGrade() <= gradeConfigs.size()) {
                        banner.onPageSelected(memberGrade.getGrade() - 1);
                    }
                    if (gradeConfigs != null && memberGrade != null && (memberGrade.getGrade() - 1) >= 0
                            && memberGrade.getGrade() <= gradeConfigs.size()) {
                        // This call skips the page listener's size check, so a list with a single
                        // grade still shows its privileges.
                        showGradePrivilege(memberGrade.getGrade() - 1);
                    }

                }
            }
        }

    }

    @Override
    public void onGetGrowingGuide(BaseResponse<List<GrowingGuide>> response) {
        if (response.isSuccess()) {
            List<GrowingGuide> data = response.getData();
            // Replaces the whole guide list with the response data, without a null or empty check.
            guideAdapter.setNewData(data);
        }
    }

    @Override
    public void onGetGrowingDetail(BaseResponse<List<GrowingDetail>> response) {
        if (response.isSuccess()) {
            List<GrowingDetail> data = response.getData();
            if (data != null && data.size() > 0) {
                growingDetail = data.get(0);
                if (growingDetail != null) {

                    List<GrowingDetailCategory> categoryDetail = growingDetail.getCategoryDetail();
                    // Only the second category is read, so fewer than two leaves the badge as it
                    // was.
                    if (categoryDetail != null && categoryDetail.size() > 1) {
                        GrowingDetailCategory growingDetailCategory = categoryDetail.get(1);
                        // The badge shows once the completed value reaches the max, e.g. 50 of 50
                        // shows it and 49 of 50 hides it; a null category hides it.
                        int status = growingDetailCategory != null && growingDetailCategory.getCompleteGpetValue() >= growingDetailCategory.getMaxGpetValue() ? View.VISIBLE : View.GONE;
                        img_growing_speed.setVisibility(status);
                    }

                }
            }
        }

    }

    /**
     * Callers pass an index already checked against gradeConfigs. The grid gets that grade's
     * privileges, and the text formats growing_privilege with the grade name and privilege count,
     * 0 for a null list, parsed as HTML.
     */
    private void showGradePrivilege(int position) {
        GrowingGradeConfigs gradeConfig = gradeConfigs.get(position);
        if (gradeConfig != null) {
            List<GrowingGradePrivilege> gradeConfigEquitys = gradeConfig.getGradeConfigEquitys();
            privilegeAdapter.setNewData(gradeConfigEquitys);
            txt_privilege.setText(Html.fromHtml(getString(R.string.growing_privilege, gradeConfig.getGradeName(), gradeConfigEquitys == null ? 0 : gradeConfigEquitys.size()), Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    //显示规则说明弹窗
    private void showRuleDialog() {
        RuleDialogBuilder.create(this, growingDetail).setOnConfirmListener(v -> {
            // Confirming the dialog opens the privilege page.
            EnjoyPrivilegeActivity.JumpTo(GrowingActivity.this);
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the notification settings page reports the task
        // and reloads all three sections.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager.areNotificationsEnabled()) {
            presenter.completeTask("USER_OPEN_APP_NOTIFICATION");
        }
        presenter.loadGrowingInfo();
        presenter.loadGrowingGuide();
        presenter.loadGrowingDetail();
    }
}
