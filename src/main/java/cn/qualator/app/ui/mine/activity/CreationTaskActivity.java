/*
 * Builds the creator task-centre screen: a profile header, an earnings summary, a points progress
 * card, a vertical task list and a horizontal row of exemplar creators. The presenter does all
 * loading and calls back into the view methods, which fill in widgets and keep state for later
 * clicks: the merchant user id, the current schedule, and the exemplar and row being followed.
 * User info loads in initData and on pull-to-refresh; the other four lists load on every onResume
 * and on refresh. The adapters are created in initView and must exist before initListener attaches
 * listeners to them.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.FormatUtils;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.model.bean.CreatorData;
import cn.qualator.app.model.bean.CreatorExemplar;
import cn.qualator.app.model.bean.CreatorTask;
import cn.qualator.app.model.bean.CreatorTaskSchedule;
import cn.qualator.app.model.bean.CreatorUserInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.CreationTaskAdapter;
import cn.qualator.app.ui.mine.adapter.CreationTaskUserAdapter;
import cn.qualator.app.ui.mvp.presenter.CreationTaskPresenter;
import cn.qualator.app.ui.mvp.view.CreationTaskView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.widget.SpaceItemDecoration;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.view.text.view.TagTextView;

import java.util.List;

public class CreationTaskActivity extends BaseActivity<CreationTaskPresenter> implements CreationTaskView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.img_avatar)
    ImageView img_avatar;
    @BindView(R.id.txt_nickname)
    TextView txt_nickname;
    @BindView(R.id.txt_income)
    TextView txt_income;
    @BindView(R.id.txt_integral)
    TextView txt_integral;
    @BindView(R.id.txt_award)
    TextView txt_award;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.userRecyclerView)
    RecyclerView userRecyclerView;
    @BindView(R.id.txt_task_title)
    TextView txt_task_title;
    @BindView(R.id.txt_task_state)
    RoundTextView txt_task_state;
    @BindView(R.id.txt_task_point)
    TextView txt_task_point;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Created in initView and filled by onTaskListLoaded; its child clicks open a hint dialog or
     * start a task action.
     */
    private CreationTaskAdapter taskAdapter;
    /**
     * Created in initView and filled by onExemplarListLoaded; item clicks open a creator page and
     * child clicks toggle follow.
     */
    private CreationTaskUserAdapter userAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, CreationTaskActivity.class);
    }

    /**
     * Scroll distance in pixels (170dp) over which the title bar fades from clear to opaque white.
     */
    private int scrollRange;
    /**
     * Only the most recent hint dialog is kept here; onDestroy dismisses it.
     */
    private Dialog expertHintDialog;
    /**
     * Replaced on each showTaskHint call and dismissed in onDestroy.
     */
    private Dialog taskHintDialog;
    /**
     * First schedule from the last successful onTaskScheduleLoaded; onClick reads it to decide
     * whether a coupon can be claimed, and it stays null until then.
     */
    private CreatorTaskSchedule taskSchedule;
    /**
     * Adapter row of the last exemplar child click, used by onFollowChanged to refresh just that
     * row.
     */
    private int clickedPosition;
    /**
     * Exemplar whose follow state is being changed; onFollowChanged flips its flag once the server
     * succeeds.
     */
    private CreatorExemplar selectedExemplar;
    /**
     * 商户用户id
     */
    private int merchantUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creation_task;
    }

    @Override
    public void initData() {
        super.initData();

        // User info is loaded here and on refresh only, not in onResume, so returning to the
        // screen keeps the old header.
        presenter.loadUserInfo();
    }

    @Override
    public void initListener() {
        super.initListener();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull reloads all five sections; the spinner stops in onTaskScheduleLoaded or
                // onError, not when the other calls finish.
                presenter.loadUserInfo();
                presenter.loadCreatorData();
                presenter.loadTaskSchedule();
                presenter.loadTasks();
                presenter.loadExemplars();
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Linear fade over scrollRange, e.g. with scrollRange 510px and scrollY 255 the
                // alpha is 255*255/510 = 127.
                int alpha = (255 * v.getScrollY()) / scrollRange;

                // Past scrollRange the ratio exceeds 255, so it is capped to keep the background
                // fully opaque.
                flTitle.getBackground().setAlpha(Math.min(alpha, 255));
            }
        });
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches act only for a logged-in user; otherwise the click does nothing.
                switch (view.getId()) {
                    case R.id.txt_task:
                        if (AppUtils.isLoggedIn()) {
                            CreatorTask creatorTask = taskAdapter.getItem(position);
                            String hint = "";
                            // Task types 1 to 4 each have a fixed explanation text; any other type
                            // returns without showing a dialog.
                            if (creatorTask.getTaskType() == 1) {
                                hint = "参与话题发布你的第一条动态，审核通过开放浏览即可领奖，快迈出你的第一步吧～";
                            } else if (creatorTask.getTaskType() == 2) {
                                hint = "继续参与话题发布你的动态，审核通过开放浏览即算成功哦，坚持发布你的动态吧～";
                            } else if (creatorTask.getTaskType() == 3) {
                                hint = "在动态页分享至微信、朋友圈、QQ（任一）才会算成功哦";
                            } else if (creatorTask.getTaskType() == 4) {
                                hint = "掌握创作中心新功能、新活动等第一手情报，快来关注“萌爪乐园”官方账号！";
                            } else {
                                return;
                            }

                            showExpertHint(hint);
                        }
                        break;
                    case R.id.txt_task_state:
                        if (AppUtils.isLoggedIn()) {
                            CreatorTask creatorTask = taskAdapter.getItem(position);
                            // Button type 1 navigates to where the task is done, button type 2
                            // claims the reward; other values are ignored.
                            if (creatorTask.getButtonType() == 1) {
                                if (creatorTask.getTaskType() == 2) {
                                    startActivity(CreationTopicsActivity.newIntent(CreationTaskActivity.this));
                                } else if (creatorTask.getTaskType() == 3) {
                                    // Uses the logged-in user's own id from onUserInfoLoaded, so
                                    // the page opens on the user's profile.
                                    startActivity(MerchantHomeActivity.createIntent(CreationTaskActivity.this, merchantUserId));
                                } else {
                                    return;
                                }
                            } else if (creatorTask.getButtonType() == 2) {
                                // Result comes back in onTaskReceived, which shows the reward hint
                                // and reloads the schedule.
                                presenter.receiveTask(creatorTask.getTaskType());
                            }
                        }
                        break;
                }
            }
        });
        userAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped exemplar's page whether or not the user is logged in.
                CreatorExemplar exemplar = userAdapter.getItem(position);

                startActivity(MerchantHomeActivity.createIntent(CreationTaskActivity.this, exemplar.getUserId()));
            }
        });
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the login check, so it updates even when no follow request is
                // sent.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.txt_status:
                        if (AppUtils.isLoggedIn()) {
                            selectedExemplar = userAdapter.getItem(position);

                            // The request is chosen from the current flag; onFollowChanged flips
                            // the flag only after success, so the row keeps its old state on
                            // failure.
                            if (selectedExemplar.isFollowFlag()) {
                                presenter.cancelFollow(selectedExemplar.getUserId());
                            } else {
                                presenter.follow(selectedExemplar.getUserId());
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setPaddingTop(this, flTitle);
        txt_title.setText("任务中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Puts a 12-unit gap between task rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 0, 0, 12, 0, 0));
        // Adapters must be built here before initListener runs, since the listeners are attached
        // to these instances.
        taskAdapter = new CreationTaskAdapter(this);
        recyclerView.setAdapter(taskAdapter);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Spacing for the horizontal creator row.
        userRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 10, 0, 0, 12));
        userAdapter = new CreationTaskUserAdapter(this);
        userRecyclerView.setAdapter(userAdapter);
        // Converted once so the scroll listener can divide by a pixel value.
        scrollRange = AppUtils.dp2px(this, 170.0F);
        flTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The title bar starts fully transparent over the header and fades in as the page scrolls.
        flTitle.getBackground().setAlpha(0);
    }

    @OnClick({R.id.img_back, R.id.txt_look, R.id.rl_income, R.id.rl_award, R.id.txt_task_state})
    public void onClick(View view) {
        // Branches that open a screen only set the intent; it is started once at the end, so a
        // logged-out tap on income or award leaves it null and does nothing.
        Intent intent = null;

        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.txt_look:
                intent = CreationTopicsActivity.newIntent(this);

                break;
            case R.id.rl_income:
                if (AppUtils.isLoggedIn()) {
                    intent = CouponActivity.createCouponIntent(this);
                }

                break;
            case R.id.rl_award:
                if (AppUtils.isLoggedIn()) {
                    intent = CreationWinningRecordActivity.newIntent(this);
                }

                break;
            case R.id.txt_task_state:
                if (AppUtils.isLoggedIn()) {
                    // A coupon is claimed only when a schedule has loaded and reports isReceived;
                    // in the other state the button is inert.
                    if (taskSchedule != null) {
                        if (taskSchedule.isReceived()) {
                            presenter.receiveCoupon(taskSchedule.getCouponInfoId());
                        }
                    }
                }

                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialogs are dismissed and their references cleared here.
        if (expertHintDialog != null) {
            expertHintDialog.dismiss();
            expertHintDialog = null;
        }

        if (taskHintDialog != null) {
            taskHintDialog.dismiss();
            taskHintDialog = null;
        }
    }

    @Override
    public void onError() {
        // Stops the pull-to-refresh spinner so a failed load does not leave it spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCreatorDataLoaded(BaseResponse<List<CreatorData>> response) {
        if (response.isSuccess()) {
            List<CreatorData> data = response.getData();

            if (data != null && data.size() > 0) {
                // Only the first entry is shown; an empty or null list leaves the previous values
                // on screen.
                CreatorData creatorData = data.get(0);

                if (creatorData != null) {
                    // A null total income, points or prize count is shown as 0 instead of throwing
                    // on unboxing.
                    txt_income.setText(FormatUtils.formatNumber(creatorData.getTotalIncome() == null ? 0.0 : creatorData.getTotalIncome().floatValue()));
                    txt_integral.setText(FormatUtils.formatNumber(creatorData.getCreatePoint() == null ? 0.0 : creatorData.getCreatePoint().floatValue()));
                    txt_award.setText(FormatUtils.formatNumber(creatorData.getPrizeNum() == null ? 0.0 : creatorData.getPrizeNum().floatValue()));
                }
            }
        }
    }

    @Override
    public void onTaskListLoaded(BaseResponse<List<CreatorTask>> response) {
        if (response.isSuccess()) {
            List<CreatorTask> data = response.getData();

            taskAdapter.setNewData(data);
        }
    }

    @Override
    public void onExemplarListLoaded(BaseResponse<List<CreatorExemplar>> response) {
        if (response.isSuccess()) {
            List<CreatorExemplar> data = response.getData();

            userAdapter.setNewData(data);
        }
    }

    @Override
    public void onTaskScheduleLoaded(BaseResponse<List<CreatorTaskSchedule>> response) {
        // Called before the success check so the spinner stops even when the server reports
        // failure.
        refreshLayout.finishRefresh();

        if (response.isSuccess()) {
            List<CreatorTaskSchedule> data = response.getData();

            if (data != null && data.size() > 0) {
                // Saved so the header button in onClick can later claim this schedule's coupon.
                taskSchedule = data.get(0);

                if (taskSchedule != null) {
                    // The threshold is fixed at 100 points; only the coupon amount comes from the
                    // server, and null shows 0.
                    txt_task_title.setText("每积累到" + 100 + "经验可领取" + FormatUtils.formatNumber(taskSchedule.getPointWinNum() == null ? 0.0 : taskSchedule.getPointWinNum().floatValue()) + "元优惠券");

                    float currentPoint = taskSchedule.getCurrentPoint() == null ? 0 : taskSchedule.getCurrentPoint();

                    // The label is capped, e.g. 130 points shows as 100/100 while 45 shows as
                    // 45/100.
                    if (currentPoint > 100) {
                        txt_task_point.setText("经验 100/100");
                    } else {
                        txt_task_point.setText("经验 " + FormatUtils.formatNumber(currentPoint) + "/100");
                    }
                    // The bar gets the uncapped value cast to int; null is treated as 0.
                    progress_bar.setProgress((int) (taskSchedule.getCurrentPoint() == null ? 0 : taskSchedule.getCurrentPoint()));
                    // Claimable: filled background with white text and no border. Not claimable:
                    // white background with grey border and grey text.
                    if (taskSchedule.isReceived()) {
                        txt_task_state.setBackgroundResource(R.drawable.btn_shape);
                        txt_task_state.setStrokeColor(ContextCompat.getColor(this, R.color.transparent));
                        txt_task_state.setTextColor(ContextCompat.getColor(this, R.color.white));
                        txt_task_state.setText("领取");
                    } else {
                        txt_task_state.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        txt_task_state.setStrokeColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_task_state.setTextColor(ContextCompat.getColor(this, R.color.color_8BA3C7));
                        txt_task_state.setText("未完成");
                    }
                }
            }
        }
    }

    @Override
    public void onFollowChanged(BaseResponse response) {
        if (response.isSuccess()) {
            // Flips the local flag to match the server after a follow or unfollow succeeds.
            selectedExemplar.setFollowFlag(selectedExemplar.isFollowFlag() ? false : true);
            // Passing the exemplar as payload lets the adapter update just that row instead of
            // rebinding the whole list.
            userAdapter.notifyItemChanged(clickedPosition, selectedExemplar);
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }


    @Override
    public void onUserInfoLoaded(BaseResponse<List<CreatorUserInfo>> response) {
        if (response.isSuccess()) {
            List<CreatorUserInfo> data = response.getData();

            if (data != null && data.size() > 0) {
                CreatorUserInfo userInfo = data.get(0);

                if (userInfo != null) {
                    // Kept for the type-3 task button, which opens the merchant page with this id.
                    merchantUserId = userInfo.getUserId();

                    ImageLoader.load(this, userInfo.getAvatar(), img_avatar, R.drawable.icon_default_avatar);
                    txt_nickname.setText(userInfo.getNickname());
                }
            }
        }
    }

    @Override
    public void onTaskReceived(BaseResponse response) {
        if (response.isSuccess()) {
            // The claim succeeded, so the hint dialog opens and the schedule reloads to show the
            // new points and button state.
            showTaskHint();
            presenter.loadTaskSchedule();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onActionSuccess(BaseResponse response) {
        if (response.isSuccess()) {
            // Reloads the task list and schedule so both cards reflect the action.
            presenter.loadTasks();
            presenter.loadTaskSchedule();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes four sections each time the screen returns to the foreground, so finishing a
        // task elsewhere shows up here.
        presenter.loadCreatorData();
        presenter.loadTaskSchedule();
        presenter.loadTasks();
        presenter.loadExemplars();
    }

    private void openCouponFromHint(View view) {
        // Opens the coupon list from the hint text, then closes the hint dialog.
        startActivity(CouponActivity.createCouponIntent(CreationTaskActivity.this));

        if (taskHintDialog != null) {
            taskHintDialog.dismiss();
        }
    }

    private void dismissExpertHint(View view) {
        // Bound only to the close icon of the dialog built by showExpertHint, so the field is set
        // whenever this runs.
        expertHintDialog.dismiss();
    }

    @Override
    protected CreationTaskPresenter createPresenter() {
        return new CreationTaskPresenter(this);
    }

    public void showExpertHint(String content) {
        // Inflated without a parent because the dialog hosts it; the dialog is 80% of screen width
        // and closes on back or an outside tap.
        View hintView = LayoutInflater.from(this).inflate(R.layout.dialog_creation_expert_hint, null);
        expertHintDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(hintView);
        ImageView img_cancel = hintView.findViewById(R.id.img_cancel);
        TextView txt_title = (TextView) hintView.findViewById(R.id.txt_title);
        TextView txt_content = (TextView) hintView.findViewById(R.id.txt_content);

        txt_title.setText("任务说明");
        txt_content.setText(content);
        // The close icon dismisses the dialog held in expertHintDialog.
        img_cancel.setOnClickListener(v -> dismissExpertHint(v));
    }

    public void showTaskHint() {
        View hintView = LayoutInflater.from(this).inflate(R.layout.dialog_creation_task_hint, null);

        // A new dialog is built on every call; any earlier one is closed first.
        if (taskHintDialog != null) {
            taskHintDialog.dismiss();
        }
        taskHintDialog = DialogBuilder.create(this)
                .setCancelable(true)
                .setWidthRatio(0.8f)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(hintView);
        TagTextView txt_details = (TagTextView) hintView.findViewById(R.id.txt_details);

        // The hint text comes from an HTML string resource and is rendered with legacy HTML
        // parsing.
        txt_details.setText(Html.fromHtml(getString(R.string.creation_task_hint), Html.FROM_HTML_MODE_LEGACY));
        // Tapping the details text opens the coupon list and closes this dialog.
        txt_details.setOnClickListener(v -> openCouponFromHint(v));
    }
}
