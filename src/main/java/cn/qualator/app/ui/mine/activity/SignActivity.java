/*
 * Shows the daily check-in screen: the streak, a horizontal strip of day items, a check-in button,
 * the points total and buttons for points tasks. Data flows through SignPresenter. initData asks
 * for sign info, onResume asks for the user list and the task states, and each reply comes back on
 * a SignCallback method that updates the views. Tapping the check-in image loads points records;
 * that reply shows a "+points" dialog and then reloads sign info and the user list. initView must
 * run before initListener and onSignInfo, because both use the adapter it creates; onDestroy
 * dismisses the three dialogs held in fields.
 */
package cn.qualator.app.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.account.UserManager;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.dialog.CustomRoundDialog;
import cn.qualator.app.dialog.DialogBuilder;
import cn.qualator.app.dialog.CommunityPublishDialog;
import cn.qualator.app.model.bean.PointsRecord;
import cn.qualator.app.model.bean.SignDaily;
import cn.qualator.app.model.bean.SignInfo;
import cn.qualator.app.model.bean.SignList;
import cn.qualator.app.model.bean.UserBean;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.presenter.SignPresenter;
import cn.qualator.app.ui.mine.adapter.SignAdapter;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.ui.view.SignCallback;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 每日签到
 */
public class SignActivity extends BaseActivity<SignPresenter> implements SignCallback {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.img_sign_logo)
    ImageView imgSignLogo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.txt_continue_sign)
    RoundTextView txtContinueSign;
    @BindView(R.id.img_sign)
    ImageView imgSign;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_verified)
    RoundTextView txtVerified;
    @BindView(R.id.txt_personal)
    RoundTextView txtPersonal;
    @BindView(R.id.txt_pet_file)
    RoundTextView txtPetFile;
    @BindView(R.id.txt_integral_publish)
    RoundTextView txtIntegralPublish;
    @BindView(R.id.txt_integral_comment)
    RoundTextView txtIntegralComment;
    @BindView(R.id.txt_integral_like)
    RoundTextView txtIntegralLike;
    @BindView(R.id.txt_integral_follow)
    RoundTextView txtIntegralFollow;
    @BindView(R.id.txt_integral_share)
    RoundTextView txtIntegralShare;
    @BindView(R.id.txt_integral_collect)
    RoundTextView txtIntegralCollect;
    @BindView(R.id.txt_integral_browse)
    RoundTextView txtIntegralBrowse;

    /**
     * Created in initView and null until then.
     */
    private SignAdapter adapter;
    /**
     * Day of the month from the device calendar, read once in initView (15 on the 15th). It is
     * passed to the adapter as the selected day and is also used as a list index when scrolling.
     */
    private int today;
    private Calendar calendar;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Holds the day items from the last successful onSignInfo; it is null until then and may also
     * be null if the server sends none. Only the scroll handler reads it.
     */
    private List<SignList> signList;
    /**
     * Bound to the main looper, so the scroll runs on the UI thread when the delayed message from
     * onSignInfo arrives.
     */
    private Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (signList != null && signList.size() > 0) {
                // Scrolls to index today + 1 so the item after today comes into view, capped at
                // the last index. Example: today 15 in a 30-item list scrolls to 16; today 30
                // scrolls to 29.
                if (today < signList.size() - 1) {
                    recyclerView.smoothScrollToPosition(today + 1);
                } else {
                    recyclerView.smoothScrollToPosition(signList.size() - 1);
                }
            }
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, SignActivity.class);
    }

    private CustomRoundDialog tipDialog;

    /**
     * Uses one CustomRoundDialog, created on first use. Its title, text and confirm button are set
     * again before each show.
     */
    private void showRuleDialog() {
        if (tipDialog == null) {
            tipDialog = new CustomRoundDialog(this, 1);
        }

        tipDialog.setTitleText("温馨提示");
        tipDialog.setContentText("1、每天可签到1次，签到获得相应积分；\n" + "2、积分可用于平台发布出售宠物信息；\n" + "3、连续签到可获得更多积分；");
        tipDialog.setContentAlignment(3);
        tipDialog.setConfirmButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * The dialog argument is ignored. statue 1 opens the community publish screen with false; any
     * other value opens it with true.
     */
    private void openPublish(Dialog dialog, int statue) {
        startActivity(PublishTrendActivity.createCommunityIntent(SignActivity.this, statue != 1));
    }

    private Dialog publishDialog;
    /**
     * Points total from the latest onUserListResult, 0 until then. It is passed to
     * IntegralListActivity.
     */
    private int score;

    /**
     * Each call builds a new dialog and overwrites publishDialog, so onDestroy dismisses only the
     * latest one.
     */
    private void showPublishDialog() {
        publishDialog = CommunityPublishDialog.create(this).setOnPublishListener((dialog, type) -> openPublish(dialog,
            type)).build();
    }

    @Override
    public void onPointsRecords(BaseResponse<List<PointsRecord>> response) {
        // On success, the first record's score is shown as "+score". Sign info and the user list
        // are then reloaded, even when the list is empty, so the streak and total are fetched
        // again. On failure only a toast with the server message appears, and nothing is reloaded.
        if (response.isSuccess()) {
            List<PointsRecord> data = response.getData();
            if (data != null && data.size() > 0) {
                PointsRecord pointsRecord = data.get(0);
                if (pointsRecord != null) {
                    showIntegralDialog(pointsRecord.getScore());
                }
            }
            presenter.loadSignInfo();
            presenter.loadUserList();
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onUserListResult(BaseResponse<List<UserBean>> response) {
        // Only a successful reply with a non-null first user updates the total and the label.
        // Failures leave both unchanged and show no message.
        if (response.isSuccess()) {
            List<UserBean> data = response.getData();
            if (data != null && data.size() > 0) {
                UserBean userBean = data.get(0);
                if (userBean != null) {
                    score = userBean.getScore();
                    txtIntegral.setText(score + "");
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData() {
        super.initData();
        // Sign info is loaded here at start-up and after a check-in. onResume loads the user list
        // and task states on every resume.
        presenter.loadSignInfo();
    }

    @Override
    public void initListener() {
        super.initListener();

        // The child-click listener is empty, so taps on children of day items do nothing. It needs
        // the adapter from initView.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.applyDefaultStatusBar(this);
        StatusBarUtil.addPaddingTop(this, flTitle);

        txtTitle.setText("每日签到");
        txtRightTitle.setVisibility(View.VISIBLE);
        txtRightTitle.setText("规则");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_33));

        // Measures the logo with unspecified specs to get its natural height before layout. The
        // content block's top margin is status bar + logo height + 42dp - 40dp. For example, with
        // a 24px status bar, a 300px logo, and dpToPx giving 84 and 80, the margin is 24 + 300 +
        // 84 - 80 = 328px.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        imgSignLogo.measure(w, h);
        int height = imgSignLogo.getMeasuredHeight() + AppUtils.dpToPx(this, 42.0F);

        // The params are built as RelativeLayout params, which assumes llContent's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(llContent.getLayoutParams());
        params.setMargins(0, StatusBarUtil.getStatusBarHeight(this) + height - AppUtils.dpToPx(this, 40.0F), 0, 0);
        llContent.setLayoutParams(params);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 12, 0, 0, 12));
        adapter = new SignAdapter(this);
        recyclerView.setAdapter(adapter);

        // today is read only here, so a screen left open past midnight keeps the earlier day.
        calendar = Calendar.getInstance();
        today = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onSignInfo(BaseResponse<List<SignInfo>> response) {
        if (response.isSuccess()) {
            List<SignInfo> data = response.getData();
            if (data != null && data.size() > 0) {
                SignInfo signInfo = data.get(0);
                if (signInfo != null) {
                    // Shows the streak count from the first sign info; for example, 7 gives
                    // 已连续签到7天.
                    txtContinueSign.setText("已连续签到" + signInfo.getContinuous_total() + "天");

                    // After today's check-in the image shows the success icon and is disabled, so
                    // onClick cannot ask for points again. Otherwise it is enabled again.
                    if (signInfo.isToday_signed_in()) {
                        imgSign.setImageResource(R.drawable.icon_sign_success);
                        imgSign.setEnabled(false);
                    } else {
                        imgSign.setImageResource(R.drawable.icon_sign);
                        imgSign.setEnabled(true);
                    }

                    signList = signInfo.getDate_list();

                    // today becomes the adapter's selected day. signList may be null here; the
                    // scroll handler checks for that.
                    adapter.setSelectedDay(today);
                    adapter.setNewData(signList);

                    // 滚动到当前日期
                    scrollHandler.sendEmptyMessageDelayed(0, 100);
                }

            }
        }
    }

    @Override
    public void onSignDaily(BaseResponse<List<SignDaily>> response) {

        // Only the first element is used, and unlike the other callbacks it is not checked for
        // null. Each true flag greys out and disables its task button. A false flag leaves the
        // button as it is, so this method never enables a button again.
        if (response.isSuccess()) {
            List<SignDaily> data = response.getData();
            if (data != null && data.size() > 0) {
                SignDaily signDaily = data.get(0);
                if (signDaily.isReal_name_done()) {
                    txtVerified.setText("已完成");
                    txtVerified.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtVerified.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtVerified.setEnabled(false);
                }
                if (signDaily.isProfile_done()) {
                    txtPersonal.setText("已完成");
                    txtPersonal.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtPersonal.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtPersonal.setEnabled(false);
                }
                if (signDaily.isPet_file_done()) {
                    txtPetFile.setText("已完成");
                    txtPetFile.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtPetFile.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtPetFile.setEnabled(false);
                }
                if (signDaily.isPost_moments_done()) {
                    txtIntegralPublish.setText("已完成");
                    txtIntegralPublish.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralPublish.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralPublish.setEnabled(false);
                }
                if (signDaily.isComment_moments_done()) {
                    txtIntegralComment.setText("已完成");
                    txtIntegralComment.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralComment.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralComment.setEnabled(false);
                }
                if (signDaily.isPraise_moments_done()) {
                    txtIntegralLike.setText("已完成");
                    txtIntegralLike.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralLike.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralLike.setEnabled(false);
                }
                if (signDaily.isFollow_user_done()) {
                    txtIntegralFollow.setText("已完成");
                    txtIntegralFollow.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralFollow.setEnabled(false);
                }
                if (signDaily.isForward_moments_done()) {
                    txtIntegralShare.setText("已完成");
                    txtIntegralShare.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralShare.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralShare.setEnabled(false);
                }
                if (signDaily.isFavorite_moments_done()) {
                    txtIntegralCollect.setText("已完成");
                    txtIntegralCollect.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralCollect.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralCollect.setEnabled(false);
                }
                if (signDaily.isBrowse_moments_done()) {
                    txtIntegralBrowse.setText("已完成");
                    txtIntegralBrowse.setTextColor(ContextCompat.getColor(this, R.color.color_9A9A9A));
                    txtIntegralBrowse.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FAFAFA));
                    txtIntegralBrowse.setEnabled(false);
                }
            }
        }
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter(this);
    }

    /**
     * Handles the fixed buttons. txt_integral_list has no field and is bound only for clicks. The
     * 规则 title opens a web page, while the streak label opens the local rules dialog.
     */
    @OnClick({R.id.img_back, R.id.txt_right_title, R.id.txt_continue_sign, R.id.img_sign, R.id.txt_verified, R.id.txt_personal, R.id.txt_pet_file, R.id.txt_integral_list})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_right_title:
                // 签到规则
                intent = WebProtocolActivity.createIntent(this, 0, 10);
                startActivity(intent);
                break;
            case R.id.txt_continue_sign:
                showRuleDialog();
                break;
            case R.id.img_sign:
                // Check-in starts by loading points records; the reply arrives in onPointsRecords.
                presenter.loadPointsRecords();
                break;
            case R.id.txt_verified:
                intent = MyCertificationActivity.createIntent(this);
                startActivity(intent);
                break;
            case R.id.txt_personal:
                intent = EditUserInfoActivity.createIntent(this);
                startActivity(intent);
                break;
            case R.id.txt_pet_file:
                intent = PetDailyRecordActivity.getStartIntent(this);
                startActivity(intent);
                break;
            case R.id.txt_integral_list:
                intent = IntegralListActivity.createIntent(this, score);
                startActivity(intent);
                break;
        }
    }

    /**
     * Task buttons that onSignDaily greys out are disabled, so only unfinished tasks reach this
     * method. For publish, a community value of 0 opens the publish screen directly; any other
     * value builds the chooser dialog. The other tasks open MainActivity with 1.
     */
    @OnClick({R.id.txt_integral_publish, R.id.txt_integral_comment, R.id.txt_integral_like, R.id.txt_integral_follow, R.id.txt_integral_share, R.id.txt_integral_collect, R.id.txt_integral_browse})
    public void onClickTask(View view) {
        switch (view.getId()) {
            case R.id.txt_integral_publish:
                if (UserManager.getUser().getCommunity() == 0) {
                    startActivity(PublishTrendActivity.createCommunityIntent(this, false));
                } else {
                    showPublishDialog();
                }
                break;
            case R.id.txt_integral_comment:
            case R.id.txt_integral_like:
            case R.id.txt_integral_follow:
            case R.id.txt_integral_share:
            case R.id.txt_integral_collect:
            case R.id.txt_integral_browse:
                MainActivity.start(this, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and both @OnClick methods to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses each dialog still held and clears its field, so none is left showing after the
        // activity is destroyed.
        super.onDestroy();
        if (integralDialog != null) {
            integralDialog.dismiss();
            integralDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if (publishDialog != null) {
            publishDialog.dismiss();
            publishDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the total and task states are reloaded after the
        // user acts in other screens.
        presenter.loadUserList();
        presenter.loadSignDays();

    }

    private Dialog integralDialog;

    /**
     * Inflates the points dialog and shows it centred at 80% width. The back key can close it, but
     * a touch outside cannot. For example, value 5 shows "+5". Each call replaces integralDialog.
     */
    public void showIntegralDialog(int value) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_integral, null);
        integralDialog = DialogBuilder.create(this).setCancelable(true).setWidthRatio(0.8F).setCanceledOnTouchOutside(false).setGravity(Gravity.CENTER).show(view);
        // This local txtIntegral is the dialog's own label and hides the activity field of the
        // same name.
        TextView txtIntegral = view.findViewById(R.id.txt_integral);
        TextView txtConfirm = view.findViewById(R.id.txt_confirm);
        txtIntegral.setText("+" + value);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                integralDialog.dismiss();
            }
        });
    }

}
