/*
 * Shows a creator's grade levels in a banner, the number of unlocked equities, a list of equity
 * entries and the state of one task, and lets the user open an entry's link or the task screen.
 * initView builds the list, the banner and a fully transparent title bar. initData requests
 * grades, and onResume requests tasks each time the screen returns. The presenter's results arrive
 * in onGradesLoaded, onTasksLoaded and onError. Grade loading refills the shared grades list,
 * which the banner and its page listener both read, and stores creator, which the item click
 * handler checks.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.AdvertClickRouter;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Creator;
import cn.qualator.app.model.bean.CreatorEquity;
import cn.qualator.app.model.bean.CreatorGrade;
import cn.qualator.app.model.bean.CreatorGradeEquity;
import cn.qualator.app.model.bean.CreatorGradeStyle;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CreationPrivilegeAdapter;
import cn.qualator.app.ui.mvp.presenter.CreationGrowingPresenter;
import cn.qualator.app.ui.mvp.view.CreationGrowingView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.banner.adapter.GradeBannerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.ms.banner.Banner;
import com.ms.banner.BannerConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 创作者权益界面
 */
public class CreationGrowingActivity extends BaseActivity<CreationGrowingPresenter> implements CreationGrowingView {


    /**
     * The binding class assigns these fields directly, so they must not be made private.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_task_contribute)
    TextView txt_task_contribute;
    @BindView(R.id.txt_task_state)
    RoundTextView txt_task_state;
    @BindView(R.id.txt_equity_quantity)
    TextView txt_equity_quantity;

    /**
     * Created in initView; initListener attaches the click handler to it, so initView has to run
     * before initListener.
     */
    private CreationPrivilegeAdapter privilegeAdapter;

    /**
     * Grade record from the latest successful grade load, and null until then; the item click
     * handler reads it to decide whether routing is blocked.
     */
    private Creator creator;

    /**
     * Keeps its previous value when a reload finds no grade matching the creator's grade.
     */
    private int equityQuantity;

    private GradeBannerAdapter bannerAdapter;
    /**
     * The same list instance is passed to banner.setPages and banner.update and is refilled in
     * place, so onPageSelected indexes the current data.
     */
    private List<CreatorGrade> grades = new ArrayList<>();

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CreationGrowingActivity.class);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_growing;
    }

    @Override
    public void initData() {
        super.initData();
        // Only grades load here; tasks load in onResume, which also runs on first display.
        presenter.loadGrades();
    }

    @Override
    public void initListener() {
        super.initListener();
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                int scrollY = view.getScrollY();
                // Worked example: if titleScrollRange is 540 and scrollY is 270, alpha is 127; at
                // scrollY 1080 it is 510, which Math.min caps at 255. The divisor is set in
                // initView, so it must be non-zero before any scroll event.
                int alpha = scrollY * 255 / titleScrollRange;
                // The background is the white color drawable set in initView, so only its opacity
                // changes here.
                flTitle.getBackground().setAlpha(Math.min(alpha, 255));
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A pull refresh reloads both sources. Only the grade and error callbacks call
                // refreshLayout.finishRefresh().
                presenter.loadGrades();
                presenter.loadTasks();
            }
        });
        privilegeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nothing happens unless AppUtils.isValidClick() allows this tap.
                if (AppUtils.isValidClick()) {
                    CreatorEquity item = privilegeAdapter.getItem(position);
                    // A disabled creator gets a toast instead of navigation. While creator is
                    // still null, before grades load, the tap routes normally.
                    if (null != creator && creator.isDisabled()) {
                        AppUtils.showToast("您的权益已被禁用\n请自行联系客服询问详情");
                    } else {
                        // Entries without a jump URL are ignored.
                        if (item != null && !TextUtils.isEmpty(item.getJumpUrl())) {
                            AdvertClickRouter.route(CreationGrowingActivity.this, item.getJumpUrl());
                        }
                    }
                }
            }
        });


    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setTranslucent(this);
        // Pads the title bar so its content sits below the translucent status bar.
        StatusBarUtil.setPaddingTop(this, flTitle);
        txtTitle.setText("创作者成长中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds the item spacing for the vertical equity list.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 0, 12, 0));
        privilegeAdapter = new CreationPrivilegeAdapter(this);
        recyclerView.setAdapter(privilegeAdapter);

        initBanner();

        // Gives the title bar a white background starting at alpha 0. The scroll listener needs
        // this drawable to exist.
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        flTitle.getBackground().setAlpha(0);
        // Scroll distance over which the title bar fades from transparent to opaque.
        titleScrollRange = AppUtils.dp2px(this, 180.0F);
    }

    /**
     * Auto-play and looping are off, so a page position is a direct index into grades, which
     * onPageSelected relies on.
     */
    private void initBanner() {
        banner.setAutoPlay(false);
        bannerAdapter = new GradeBannerAdapter(this);
        banner.setPages(grades, bannerAdapter);
        banner.setBannerStyle(0);

        banner.setLoop(false);
        banner.setIndicatorGravity(BannerConfig.CENTER);

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against page callbacks that arrive before any grades have loaded.
                if (grades == null || grades.size() <= 0) {
                    return;
                }
                CreatorGrade creatorGrade = grades.get(position);
                if (creatorGrade != null) {
                    CreatorGradeStyle pictureStyle = creatorGrade.getPictureStyle();
                    if (pictureStyle != null) {
                        // Swaps the page background for the selected grade's background image.
                        ImageLoader.loadImage(CreationGrowingActivity.this, pictureStyle.getGradeBgUrl(), img_bg, 0);
                    }
                }
                // Lets the adapter mark the selected page.
                bannerAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private int titleScrollRange;

    @Override
    protected CreationGrowingPresenter createPresenter() {
        return new CreationGrowingPresenter(this);
    }


    /**
     * Back closes the screen; the task row opens CreationTaskActivity after the same click check
     * used for list items.
     */
    @OnClick({R.id.img_back, R.id.ll_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_task:
                if (AppUtils.isValidClick()) {
                    startActivity(CreationTaskActivity.createIntent(this));
                }
                break;
        }
    }

    @Override
    public void onGradesLoaded(BaseResponse<List<CreatorGradeEquity>> data) {
        // Runs before the success check, so the refresh indicator stops even when the response
        // reports failure.
        refreshLayout.finishRefresh();
        if (data.isSuccess()) {
            // The list is cleared only on success, so a failed response leaves the previous grades
            // on screen.
            grades.clear();
            List<CreatorGradeEquity> creatorGradeEquityList = data.getData();
            if (null != creatorGradeEquityList && creatorGradeEquityList.size() > 0) {
                // Only the first element of the response carries the data used here.
                CreatorGradeEquity creatorGradeEquity = creatorGradeEquityList.get(0);
                if (creatorGradeEquity != null) {
                    creator = creatorGradeEquity.getGrade();
                    if (creator != null && null != bannerAdapter) {
                        bannerAdapter.setCurrentGrade(creator.getGrade());
                    }
                    // Fills the grade list from the response's first element, leaving the
                    // creator's own grade in creator.
                    grades.addAll(creatorGradeEquity.getGrades());
                    if (grades != null && grades.size() > 1) {
                        // When there are at least two grades, the adapter receives the second one
                        // separately.
                        CreatorGrade creatorGrade = grades.get(1);
                        bannerAdapter.setSecondGrade(creatorGrade);
                    }
                    if (grades != null && grades.size() > 0) {
                        // Loads the first grade's background to match banner page 0 before any
                        // page change fires.
                        CreatorGrade creatorGrade = grades.get(0);
                        if (creatorGrade != null) {
                            CreatorGradeStyle pictureStyle = creatorGrade.getPictureStyle();
                            if (pictureStyle != null) {
                                ImageLoader.loadImage(CreationGrowingActivity.this, pictureStyle.getGradeBgUrl(), img_bg, 0);
                            }
                        }
                        // Example: creator grade 3 with grades [1, 2, 3] sets page 2 and takes
                        // that grade's equity count. If several grades match, the last one wins;
                        // if none match, the page and equityQuantity keep their old values.
                        for (int i = 0; i < grades.size(); i++) {
                            CreatorGrade grade = grades.get(i);
                            if (grade != null && creator != null && grade.getGrade() == creator.getGrade()) {
                                equityQuantity = grade.getEquityQuantity();
                                banner.setCurrentPage(i);
                            }
                        }
                    }
                    // Pushes the refilled list into the banner.
                    banner.update(grades);

                    // The disabled message replaces the count even when a count was found.
                    if (creator != null && creator.isDisabled()) {
                        txt_equity_quantity.setText("权益已被禁用");
                    } else {
                        txt_equity_quantity.setText("已解锁 " + equityQuantity + " 创作权益");
                    }

                    List<CreatorEquity> equitys = creatorGradeEquity.getEquitys();
                    // Replaces the equity list with the entries from the same first response
                    // element.
                    privilegeAdapter.setNewData(equitys);
                }
            }
        }
    }

    /**
     * Only entries with task type 2 affect the UI, and the last such entry wins. Button type 1
     * shows the unfinished style with 0/1 submissions; any other value shows the finished style
     * with 1/1. This callback never ends the pull refresh.
     */
    @Override
    public void onTasksLoaded(BaseResponse<List<CreatorTask>> data) {
        if (data.isSuccess()) {
            List<CreatorTask> creatorGradeEquityList = data.getData();
            if (null != creatorGradeEquityList && creatorGradeEquityList.size() > 0) {
                for (int i = 0; i < creatorGradeEquityList.size(); i++) {
                    CreatorTask creatorGradeEquity = creatorGradeEquityList.get(i);
                    if (creatorGradeEquity != null && creatorGradeEquity.getTaskType() == 2) {
                        if (creatorGradeEquity.getButtonType() == 1) {
                            txt_task_state.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                            txt_task_state.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                            txt_task_state.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                            txt_task_state.setText("未完成");
                        } else {
                            txt_task_state.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F5F7));
                            txt_task_state.setStrokeColor(ContextCompat.getColor(this, R.color.color_F4F5F7));
                            txt_task_state.setTextColor(ContextCompat.getColor(this, R.color.color_888888));
                            txt_task_state.setText("已完成");
                        }

                        if (creatorGradeEquity.getButtonType() == 1) {
                            txt_task_contribute.setText("投稿 0/1");
                        } else {
                            txt_task_contribute.setText("投稿 1/1");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError() {
        // Stops the refresh indicator so a failed request does not leave it spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tasks reload on every resume, including the return from CreationTaskActivity.
        presenter.loadTasks();
    }
}
