/*
 * Runs a daily sign-in screen with a streak strip, up to six floating reward bubbles, a member
 * grade card with a progress bar, and two three-column exchange grids. Presenter loads start from
 * loadData, onResume and onVisibilityChanged. Each result comes back through a CenterView callback
 * that fills the bound views. Tapping a bubble sends its reward log id and slot number to
 * presenter.collectBubble. A successful reply starts that slot's animator set, and when the set
 * ends it resets the bubble and reloads points, bubbles and grade. bubbleIntegrals is the state
 * this path shares: showSignIntegrals writes it, a tap reads it, and the end of each animation
 * prunes it.
 */
package cn.qualator.app.ui.mall.fragment;

import app.account.UserManager;
import app.util.StatusBarUtil;
import app.util.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ReceiveDialog;
import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseFragment;
import cn.qualator.app.ui.mine.activity.CalendarActivity;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.GoodsExchangeActivity;
import cn.qualator.app.ui.mine.activity.IntegralMedalActivity;
import cn.qualator.app.ui.mine.activity.IntegralRecordActivity;
import cn.qualator.app.ui.mine.adapter.IntegralExchangeAdapter;
import cn.qualator.app.ui.mvp.presenter.CenterPresenter;
import cn.qualator.app.ui.mvp.view.CenterView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CenterFragment extends BaseFragment<CenterPresenter> implements CenterView {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;

    @BindView(R.id.txt_sign_day)
    TextView txtSignDay;
    @BindView(R.id.txt_calendar)
    TextView txtCalendar;
    @BindView(R.id.ll_sign_day)
    LinearLayout llSignDay;
    @BindView(R.id.txt_day_3)
    TextView txtDay3;
    @BindView(R.id.txt_day_integral_2)
    RoundTextView txtDayIntegral2;
    @BindView(R.id.txt_day_integral_3)
    RoundTextView txtDayIntegral3;

    @BindView(R.id.img_medal_bg)
    ImageView imgMedalBg;
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.txt_curr_growth)
    TextView txtCurrGrowth;
    @BindView(R.id.txt_next_growth)
    TextView txtNextGrowth;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Bubble slot n is made of rlBubbleN, the tappable and animated container, txtBubbleN, which
     * shows the "+amount" text, and txtBubbleTypeN, which shows the scene name. The same n is the
     * index passed to collectBubble and received by onBubbleCollected.
     */
    @BindView(R.id.txt_bubble_1)
    TextView txtBubble1;
    @BindView(R.id.txt_bubble_2)
    TextView txtBubble2;
    @BindView(R.id.txt_bubble_3)
    TextView txtBubble3;
    @BindView(R.id.txt_bubble_4)
    TextView txtBubble4;
    @BindView(R.id.txt_bubble_5)
    TextView txtBubble5;
    @BindView(R.id.txt_bubble_6)
    TextView txtBubble6;
    @BindView(R.id.rl_bubble_1)
    RelativeLayout rlBubble1;
    @BindView(R.id.rl_bubble_2)
    RelativeLayout rlBubble2;
    @BindView(R.id.rl_bubble_3)
    RelativeLayout rlBubble3;
    @BindView(R.id.rl_bubble_4)
    RelativeLayout rlBubble4;
    @BindView(R.id.rl_bubble_5)
    RelativeLayout rlBubble5;
    @BindView(R.id.rl_bubble_6)
    RelativeLayout rlBubble6;
    @BindView(R.id.txt_bubble_type_1)
    TextView txtBubbleType1;
    @BindView(R.id.txt_bubble_type_2)
    TextView txtBubbleType2;
    @BindView(R.id.txt_bubble_type_3)
    TextView txtBubbleType3;
    @BindView(R.id.txt_bubble_type_4)
    TextView txtBubbleType4;
    @BindView(R.id.txt_bubble_type_5)
    TextView txtBubbleType5;
    @BindView(R.id.txt_bubble_type_6)
    TextView txtBubbleType6;

    @BindView(R.id.goodsRecyclerView)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    @BindView(R.id.txt_curr_grade)
    TextView txtCurrGrade;
    @BindView(R.id.txt_growth_desc)
    TextView txtGrowthDesc;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;

    /**
     * Whole-number point balance from the last successful onUserPointsLoaded. It stays 0 until
     * then and is passed to IntegralRecordActivity when the balance text is tapped.
     */
    private int balance;
    /**
     * One collect animation per bubble slot. initListener creates them, playBubbleAnimation fills
     * each with animators once its slot is laid out, and onBubbleCollected starts the one for the
     * collected index.
     */
    private AnimatorSet bubbleAnimSet1, bubbleAnimSet2, bubbleAnimSet3, bubbleAnimSet4, bubbleAnimSet5, bubbleAnimSet6;
    /**
     * Maps each shown bubble container to the reward it displays. showSignIntegrals adds or
     * replaces entries, onClickBubble reads them to get the reward log id, and the end of a
     * collect animation removes the entry so a hidden bubble has no reward attached.
     */
    private Map<View, SignIntegral> bubbleIntegrals = new HashMap<>();
    private IntegralExchangeAdapter goodsAdapter, couponAdapter;
    /**
     * Backing lists for the two grids. showGoodsList clears and refills one of them per response
     * and then hands both lists to their adapters.
     */
    private List<ScoreStore> goodsItems = new ArrayList<>();
    private List<ScoreStore> couponItems = new ArrayList<>();
    private Dialog receiveDialog;
    /**
     * Tasks from the last successful showDailyTasks. This is null until one arrives and is passed
     * unchanged to ReceiveDialog.
     */
    private List<SignDailyTask> dailyTasks;
    /**
     * Current year and month in "yyyy-MM" form. initViews sets it and both calendar icons pass it
     * to CalendarActivity.
     */
    private String calendarDate = "";
    /**
     * First grade from the last successful showGradeInfo. It is passed to IntegralMedalActivity on
     * a medal tap and is null until a grade loads.
     */
    private SignGrade currentGrade;
    /**
     * Endless bobbing animators, one per bubble, kept in fields so onDestroy can cancel them.
     */
    private ObjectAnimator floatAnimator1,floatAnimator2,floatAnimator3,floatAnimator4,floatAnimator5,floatAnimator6;


    // Collect animation: the bubble moves to the left edge, shifts vertically and shrinks; afterwards it is reset and the data reloaded
    private void playBubbleAnimation(final AnimatorSet animatorSet, final RelativeLayout rlView, final TextView textBubbleType, final int translationY,final float scaleX, final float scaleY) {
        // The animators are built on the first global layout because rlView.getLeft() is 0 before
        // layout. Translating by -getLeft() then moves the bubble's left edge onto its parent's
        // left edge. The listener removes itself so the four animators are added to the set only
        // once.
        rlView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                ObjectAnimator animatorX = ObjectAnimator.ofFloat(rlView, "translationX", 0f, -rlView.getLeft());
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(rlView, "translationY", 0f, translationY);
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(rlView, "scaleX", 1f, scaleX);
                ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(rlView, "scaleY", 1f, scaleY);

                // With a repeat count of 5, each animator plays six passes in all: the first plus
                // five repeats. Each pass restarts from its start value, and the set ends only
                // after the last pass.
                animatorX.setRepeatCount(5);
                animatorY.setRepeatCount(5);
                scaleAnimatorX.setRepeatCount(5);
                scaleAnimatorY.setRepeatCount(5);

                animatorSet.playTogether(animatorX, animatorY, scaleAnimatorX, scaleAnimatorY);
                rlView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        animatorSet.setDuration(150);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The scene-name label is hidden for the whole motion. showSignIntegrals makes it
                // visible again when the bubbles reload.
                if (textBubbleType != null) {
                    textBubbleType.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // All transforms are reset so the container is at rest for its next use, and it is
                // then hidden and its reward dropped. A later showSignIntegrals shows it again if
                // the response still lists a reward for that slot.
                if (bubbleIntegrals != null && rlView != null) {
                    bubbleIntegrals.remove(rlView);
                    rlView.setVisibility(View.INVISIBLE);
                    rlView.setTranslationX(0);
                    rlView.setTranslationY(0);
                    rlView.setScaleX(1f);
                    rlView.setScaleY(1f);
                }
                // These three reloads refresh the balance, the remaining bubbles and the grade
                // card once the collected reward has been counted.
                presenter.loadUserPoints();
                presenter.loadSignIntegrals();
                presenter.loadGradeInfo();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Each bubble moves 0 → 5 → -5 px on translationY over 2500 ms and then plays backwards,
     * repeating forever, so the bubbles bob in place. initViews calls this once, and onDestroy
     * cancels all six animators.
     */
    private void startFloatAnimations() {
        // 初始化动画
        floatAnimator1 = ObjectAnimator.ofFloat(rlBubble1, "translationY", 0f, 5f, -5f);
        floatAnimator1.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator1.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator1.setInterpolator(new LinearInterpolator());
        floatAnimator1.setDuration(2500);
        floatAnimator1.start(); // 开始动画

        floatAnimator2 = ObjectAnimator.ofFloat(rlBubble2, "translationY", 0f, 5f, -5f);
        floatAnimator2.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator2.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator2.setInterpolator(new LinearInterpolator());
        floatAnimator2.setDuration(2500);
        floatAnimator2.start(); // 开始动画

        floatAnimator3 = ObjectAnimator.ofFloat(rlBubble3, "translationY", 0f, 5f, -5f);
        floatAnimator3.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator3.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator3.setInterpolator(new LinearInterpolator());
        floatAnimator3.setDuration(2500);
        floatAnimator3.start(); // 开始动画

        floatAnimator4 = ObjectAnimator.ofFloat(rlBubble4, "translationY", 0f, 5f, -5f);
        floatAnimator4.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator4.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator4.setInterpolator(new LinearInterpolator());
        floatAnimator4.setDuration(2500);
        floatAnimator4.start(); // 开始动画

        floatAnimator5 = ObjectAnimator.ofFloat(rlBubble5, "translationY", 0f, 5f, -5f);
        floatAnimator5.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator5.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator5.setInterpolator(new LinearInterpolator());
        floatAnimator5.setDuration(2500);
        floatAnimator5.start(); // 开始动画

        floatAnimator6 = ObjectAnimator.ofFloat(rlBubble6, "translationY", 0f, 5f, -5f);
        floatAnimator6.setRepeatMode(ValueAnimator.REVERSE); // 设置动画方向反转
        floatAnimator6.setRepeatCount(ValueAnimator.INFINITE); // 设置无限循环
        floatAnimator6.setInterpolator(new LinearInterpolator());
        floatAnimator6.setDuration(2500);
        floatAnimator6.start(); // 开始动画
    }

    private void showReceiveDialog() {
        // The dialog is kept so onDestroy can dismiss it. dailyTasks is whatever showDailyTasks
        // last stored, which may still be null if no task response has succeeded.
        receiveDialog = ReceiveDialog.create(activity, dailyTasks).setUserId(UserManager.getUserId()).show();
    }

    @Override
    public void onUserPointsLoaded(BaseResponse<List<UserPoint>> response) {
        // Only the first UserPoint is used, and a null point sets the balance to 0. An empty or
        // null list, or a failed response, leaves both balance and txtIntegral as they were.
        if (response.isSuccess()) {
            List<UserPoint> points = response.getData();
            if (points != null && points.size() > 0) {
                UserPoint point = points.get(0);
                if (point != null) {
                    // The balance is cut to a whole number, not rounded: 12.9 becomes 12, and a
                    // null balance becomes 0.
                    balance = (int) (point.getBalance() == null ? 0.0F : point.getBalance().floatValue());
                } else {
                    balance = 0;
                }
                txtIntegral.setText(String.valueOf(balance));
            }
        }
    }

    @Override
    protected CenterPresenter createPresenter() {
        return new CenterPresenter(this);
    }

    @Override
    public void showSignIntegrals(BaseResponse<List<SignIntegral>> response) {
        // Fills bubble slots 1 to 6 from list entries 0 to 5, in order.
        if (response.isSuccess()) {
            List<SignIntegral> signIntegrals = response.getData();
            // rlBubble1 stands in for all bound views: if it is null, nothing on screen is
            // touched.
            if (rlBubble1 == null) return;
            // Every slot is hidden first. So a slot stays hidden when its entry is missing or
            // null, a null list leaves all six hidden, and entries past the sixth are ignored.
            rlBubble1.setVisibility(View.INVISIBLE);
            rlBubble2.setVisibility(View.INVISIBLE);
            rlBubble3.setVisibility(View.INVISIBLE);
            rlBubble4.setVisibility(View.INVISIBLE);
            rlBubble5.setVisibility(View.INVISIBLE);
            rlBubble6.setVisibility(View.INVISIBLE);
            if (signIntegrals == null) return;
            if (signIntegrals.size() > 0) {
                SignIntegral signIntegral1 = signIntegrals.get(0);
                if (signIntegral1 != null) {
                    rlBubble1.setVisibility(View.VISIBLE);
                    txtBubbleType1.setVisibility(View.VISIBLE);
                    // The amount is shown with a leading "+", so a reward of 10 gives "+10". The
                    // label is set visible again because the collect animation hid it.
                    txtBubble1.setText("+" + signIntegral1.getRewardPointAmount());
                    txtBubbleType1.setText(signIntegral1.getSceneName());
                    bubbleIntegrals.put(rlBubble1, signIntegral1);
                }
            }
            if (signIntegrals.size() > 1) {
                SignIntegral signIntegral2 = signIntegrals.get(1);
                if (signIntegral2 != null) {
                    rlBubble2.setVisibility(View.VISIBLE);
                    txtBubbleType2.setVisibility(View.VISIBLE);
                    txtBubble2.setText("+" + signIntegral2.getRewardPointAmount());
                    txtBubbleType2.setText(signIntegral2.getSceneName());
                    bubbleIntegrals.put(rlBubble2, signIntegral2);
                }
            }
            if (signIntegrals.size() > 2) {
                SignIntegral signIntegral3 = signIntegrals.get(2);
                if (signIntegral3 != null) {
                    rlBubble3.setVisibility(View.VISIBLE);
                    txtBubbleType3.setVisibility(View.VISIBLE);
                    txtBubble3.setText("+" + signIntegral3.getRewardPointAmount());
                    txtBubbleType3.setText(signIntegral3.getSceneName());
                    bubbleIntegrals.put(rlBubble3, signIntegral3);
                }
            }
            if (signIntegrals.size() > 3) {
                SignIntegral signIntegral4 = signIntegrals.get(3);
                if (signIntegral4 != null) {
                    rlBubble4.setVisibility(View.VISIBLE);
                    txtBubbleType4.setVisibility(View.VISIBLE);
                    txtBubble4.setText("+" + signIntegral4.getRewardPointAmount());
                    txtBubbleType4.setText(signIntegral4.getSceneName());
                    bubbleIntegrals.put(rlBubble4, signIntegral4);
                }
            }
            if (signIntegrals.size() > 4) {
                SignIntegral signIntegral5 = signIntegrals.get(4);
                if (signIntegral5 != null) {
                    rlBubble5.setVisibility(View.VISIBLE);
                    txtBubbleType5.setVisibility(View.VISIBLE);
                    txtBubble5.setText("+" + signIntegral5.getRewardPointAmount());
                    txtBubbleType5.setText(signIntegral5.getSceneName());
                    bubbleIntegrals.put(rlBubble5, signIntegral5);
                }
            }
            if (signIntegrals.size() > 5) {
                SignIntegral signIntegral6 = signIntegrals.get(5);
                if (signIntegral6 != null) {
                    rlBubble6.setVisibility(View.VISIBLE);
                    txtBubbleType6.setVisibility(View.VISIBLE);
                    txtBubble6.setText("+" + signIntegral6.getRewardPointAmount());
                    txtBubbleType6.setText(signIntegral6.getSceneName());
                    bubbleIntegrals.put(rlBubble6, signIntegral6);
                }
            }
        }
    }

    @Override
    public void onReceiveIntegralResult(BaseResponse response) {

    }

    @Override
    public void showDailyTasks(BaseResponse<List<SignDailyTask>> response) {
        if (response.isSuccess()) {
            // A failed response keeps the previous task list, so the receive dialog keeps using
            // the older tasks.
            dailyTasks = response.getData();
        }
    }

    @Override
    public void onBubbleCollected(BaseResponse response,int index) {
        // index is the slot number that onClickBubble passed to collectBubble. All six sets are
        // created together in initListener, so checking the first covers the rest. An index
        // outside 1..6, or a failed response, starts nothing.
        if (response.isSuccess()){
            if (bubbleAnimSet1 == null) return;
            if (index == 1){
                bubbleAnimSet1.start();
            }
            else if (index == 2){
                bubbleAnimSet2.start();
            }
            else if (index == 3){
                bubbleAnimSet3.start();
            }
            else if (index == 4){
                bubbleAnimSet4.start();
            }
            else if (index == 5){
                bubbleAnimSet5.start();
            }
            else if (index == 6){
                bubbleAnimSet6.start();
            }
        }
    }

    @Override
    public void showGradeInfo(BaseResponse<List<SignGrade>> response) {
        if (response.isSuccess()){
            List<SignGrade> grades = response.getData();
            // Only the first grade is used. Text and tint colours change only when their strings
            // are non-empty, so an empty colour keeps the previous tint.
            if (grades != null && grades.size() > 0){
                currentGrade = grades.get(0);
                if (currentGrade != null){
                    ImageLoader.load(activity, currentGrade.getIconUrl(), imgMedal,0);
                    if (!TextUtils.isEmpty(currentGrade.getTextColor())){
                        txtCurrGrowth.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                        txtNextGrowth.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                        txtCurrGrade.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                    }
                    if (!TextUtils.isEmpty(currentGrade.getBorderColor())){
                        // For a colour such as "#FF8800", replacing "#" with "#33" yields
                        // "#33FF8800". That is the same colour in ARGB form with alpha 0x33, and
                        // it serves as the faded track behind the progress tint.
                        if (currentGrade.getBorderColor().contains("#")){
                            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.parseColor(currentGrade.getBorderColor().replace("#","#33"))));
                        }
                        progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(currentGrade.getBorderColor())));
                    }

                    txtCurrGrowth.setText(currentGrade.getGradeAnotherName());
                    txtCurrGrade.setText(currentGrade.getGradeAnotherName());
                    ImageLoader.load(activity, currentGrade.getBackgroundUrl(), imgMedalBg,0);
                    txtNextGrowth.setText(currentGrade.getNextGradeAnotherName());
                    // The description joins the current upgrade value, the next grade's name and
                    // the value still needed, taken straight from the grade.
                    txtGrowthDesc.setText("当前成长"+currentGrade.getUpgradeValue()+"，距离升级"+currentGrade.getNextGradeAnotherName()+"还需要"+currentGrade.getNeedUpgradeValue());
                    // Progress is a percentage of the next threshold using integer division: an
                    // upgrade value of 30 against a threshold of 120 gives 30 * 100 / 120 = 25. A
                    // null or non-positive threshold skips the update, which avoids division by
                    // zero and leaves the bar at its last value.
                    if (currentGrade.getNextThreshold() != null && currentGrade.getNextThreshold().intValue() > 0){
                        int progress = (currentGrade.getUpgradeValue() == null ? 0:currentGrade.getUpgradeValue().intValue()) * 100 / (currentGrade.getNextThreshold() != null ? currentGrade.getNextThreshold().intValue():0);
                        progressBar.setProgress(progress);
                    }


                }
            }
        }
    }

    @Override
    public void initListener() {
        // This relies on initViews having already created goodsAdapter and couponAdapter. The
        // setOnItemClickListener calls below would fail on null adapters otherwise.
        super.initListener();
        bubbleAnimSet1 = new AnimatorSet();
        bubbleAnimSet2 = new AnimatorSet();
        bubbleAnimSet3 = new AnimatorSet();
        bubbleAnimSet4 = new AnimatorSet();
        bubbleAnimSet5 = new AnimatorSet();
        bubbleAnimSet6 = new AnimatorSet();
        // Every collect motion accelerates toward its end, so the bubble starts slowly and snaps
        // to the edge.
        bubbleAnimSet1.setInterpolator(new AccelerateInterpolator());
        bubbleAnimSet2.setInterpolator(new AccelerateInterpolator());
        bubbleAnimSet3.setInterpolator(new AccelerateInterpolator());
        bubbleAnimSet4.setInterpolator(new AccelerateInterpolator());
        bubbleAnimSet5.setInterpolator(new AccelerateInterpolator());
        bubbleAnimSet6.setInterpolator(new AccelerateInterpolator());

        // Slots 1 and 2 move down by 40 and 20 dp, while slots 3 to 6 move up by 100 to 220 dp.
        // All six shrink to 20% of their size while moving left, and dp2px converts each dp offset
        // into pixels for the screen.
        playBubbleAnimation(bubbleAnimSet1,rlBubble1, txtBubbleType1, AppUtils.dp2px(activity, 40f),0.2f,0.2f);
        playBubbleAnimation(bubbleAnimSet2,rlBubble2, txtBubbleType2, AppUtils.dp2px(activity, 20f),0.2f,0.2f);
        playBubbleAnimation(bubbleAnimSet3,rlBubble3, txtBubbleType3, -AppUtils.dp2px(activity, 110f),0.2f,0.2f);
        playBubbleAnimation(bubbleAnimSet4,rlBubble4, txtBubbleType4, -AppUtils.dp2px(activity, 100f),0.2f,0.2f);
        playBubbleAnimation(bubbleAnimSet5,rlBubble5, txtBubbleType5, -AppUtils.dp2px(activity, 220f),0.2f,0.2f);
        playBubbleAnimation(bubbleAnimSet6,rlBubble6, txtBubbleType6, -AppUtils.dp2px(activity, 200f),0.2f,0.2f);

        txtIntegral.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                txtIntegral.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (AppUtils.canClick()) {
                    ScoreStore item = goodsAdapter.getItem(i);
                    // spuState 0 shows the "已下架" toast and spuState 1 opens the exchange page. Any
                    // other state, or a null item, does nothing. Both only happen when
                    // AppUtils.canClick() returns true.
                    if (item != null && item.getSpuState() == 0) {
                        AppUtils.show("已下架");
                    } else if (item != null && item.getSpuState() == 1) {
                        startActivity(GoodsExchangeActivity.createIntent(activity, goodsAdapter.getItem(i).getSpuId()));
                    }
                }
            }
        });

        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Coupon taps follow the same state rules as goods taps: state 0 shows the
                // off-shelf toast, state 1 opens the exchange page for the item's spuId, and
                // anything else does nothing.
                if (AppUtils.canClick()) {
                    ScoreStore item = couponAdapter.getItem(i);
                    if (item != null && item.getSpuState() == 0) {
                        AppUtils.show("已下架");
                    } else if (item != null && item.getSpuState() == 1) {
                        startActivity(GoodsExchangeActivity.createIntent(activity, couponAdapter.getItem(i).getSpuId()));
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_medal, R.id.txt_receive_integral, R.id.txt_integral, R.id.img_calendar, R.id.txt_right_title, R.id.img_sign_calendar,R.id.img_sign_member})
    public void onClick(View view) {
        // intent stays null for the receive button, which opens a dialog instead, and for any id
        // outside the switch. Only a non-null intent is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_medal:
                // currentGrade may still be null here if no grade response has succeeded yet.
                intent = IntegralMedalActivity.createIntent(activity,currentGrade);
                break;
            case R.id.img_sign_member:
                intent = CouponActivity.createCouponIntent(activity);
                break;
            case R.id.txt_integral:
                intent = IntegralRecordActivity.createIntent(activity, balance);
                break;
            case R.id.txt_right_title:
                intent = WebProtocolActivity.createIntent(activity, 0, 10);
                break;
            case R.id.txt_receive_integral:
                showReceiveDialog();
                break;
            case R.id.img_calendar:
            case R.id.img_sign_calendar:
                // Both calendar icons open the same page for the month stored in calendarDate.
                intent = CalendarActivity.newIntent(activity, calendarDate);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnClick({R.id.rl_bubble_1, R.id.rl_bubble_2, R.id.rl_bubble_3, R.id.rl_bubble_4, R.id.rl_bubble_5, R.id.rl_bubble_6})
    public void onClickBubble(View view) {
        // Each case looks up the reward shown in the tapped slot and, if there is one, asks the
        // presenter to collect it along with the slot number. That number comes back in
        // onBubbleCollected to pick the animation. A slot with no entry, because it was never
        // filled or was already collected, does nothing.
        switch (view.getId()) {
            case R.id.rl_bubble_1:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble1);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),1);
                    }
                }
                break;
            case R.id.rl_bubble_2:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble2);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),2);
                    }
                }
                break;
            case R.id.rl_bubble_3:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble3);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),3);
                    }
                }
                break;
            case R.id.rl_bubble_4:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble4);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),4);
                    }
                }
                break;
            case R.id.rl_bubble_5:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble5);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),5);
                    }
                }
                break;
            case R.id.rl_bubble_6:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral integral = bubbleIntegrals.get(rlBubble6);
                    if (integral != null) {
                        presenter.collectBubble(integral.getPointRewardLogId(),6);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the receive dialog, then cancels the six endless float animators, which would
        // otherwise keep repeating after the fragment is gone.
        if (receiveDialog != null) {
            receiveDialog.dismiss();
            receiveDialog = null;
        }
        if (floatAnimator1 != null){
            floatAnimator1.cancel();
        }
        if (floatAnimator2 != null){
            floatAnimator2.cancel();
        }
        if (floatAnimator3 != null){
            floatAnimator3.cancel();
        }
        if (floatAnimator4 != null){
            floatAnimator4.cancel();
        }
        if (floatAnimator5 != null){
            floatAnimator5.cancel();
        }
        if (floatAnimator6 != null){
            floatAnimator6.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onVisibilityChanged, this reload does not call loadSignIntegrals. Bubbles are
        // refreshed from loadData, from becoming visible, and after each collection.
        if (UserManager.isLogin() && isVisible()) {
            presenter.loadUserPoints();
            presenter.loadGradeInfo();
            presenter.loadSignInData();
            presenter.loadDailyTasks();
            presenter.loadScoreStore(1, 1, 50);
            presenter.loadScoreStore(2, 1, 50);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Reloads every section, bubbles included, each time the fragment becomes visible while it
        // is attached.
        if (isAdded() && isVisible) {
            presenter.loadUserPoints();
            presenter.loadGradeInfo();
            presenter.loadSignIntegrals();
            presenter.loadSignInData();
            presenter.loadDailyTasks();
            presenter.loadScoreStore(1, 1, 50);
            presenter.loadScoreStore(2, 1, 50);
        }
    }

    @Override
    public void showGoodsList(BaseResponse<List<ScoreStore>> response, int type) {
        if (response.isSuccess()) {
            List<ScoreStore> scoreStores = response.getData();
            // type 1 refills goodsItems and any other type refills couponItems. A null list
            // empties that grid instead of keeping old items.
            if (scoreStores == null) scoreStores = new ArrayList<>();
            if (type == 1) {
                goodsItems.clear();
                goodsItems.addAll(scoreStores);
            } else {
                couponItems.clear();
                couponItems.addAll(scoreStores);
            }
            // Both adapters are reset on every response, so a goods response also rebinds the
            // coupon grid with its current list, and the reverse.
            goodsAdapter.setNewData(goodsItems);
            couponAdapter.setNewData(couponItems);
        }
    }

    @Override
    public void showSignInData(BaseResponse<List<SignInData>> response) {
        if (response.isSuccess()) {
            List<SignInData> signInDatas = response.getData();
            // Only the first record is used. A missing record or a failed response leaves the
            // strip as it was.
            if (signInDatas != null && signInDatas.size() > 0) {
                SignInData signInData = signInDatas.get(0);
                if (signInData != null) {
                    txtSignDay.setText("已连续签到 " + signInData.getContinuousFinishDay() + " 天");
                    // When signed, the day-number text is hidden and the streak strip shown; when
                    // not signed, it is the reverse.
                    if (signInData.isSigned() ) {
                        txtCalendar.setVisibility(View.GONE);
                        llSignDay.setVisibility(View.VISIBLE);
                    } else {
                        txtCalendar.setVisibility(View.VISIBLE);
                        llSignDay.setVisibility(View.GONE);
                    }

                    // Tomorrow's and the following day's rewards are each shown with a leading
                    // "+".
                    txtDayIntegral2.setText("+" + signInData.getTomorrowRewardPoint());
                    txtDayIntegral3.setText("+" + signInData.getAfterTomorrowRewardPoint());
                }
            }

        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        StatusBarUtil.setTransparent(activity);
        StatusBarUtil.setTitlePadding(activity, flTitle);
        txtTitle.setText("每日签到");
        txtRightTitle.setText("规则");
        txtRightTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_1D2129));
        txtRightTitle.setVisibility(View.VISIBLE);
        startFloatAnimations();
        // Calendar.MONTH is zero-based, hence the + 1. The day is padded to two digits, so 7
        // becomes "07". The month is padded the same way, so March gives "yyyy-03" and October
        // "yyyy-10".
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        txtCalendar.setText(day < 10 ? "0" + day : day + "");
        calendarDate = month < 10 ? (year + "-0" + month) : year + "-" + month;

        // Both grids use three vertical columns with the same decoration. Their adapters are
        // created here and must exist before initListener and showGoodsList use them.
        couponRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 3, RecyclerView.VERTICAL));
        couponRecyclerView.addItemDecoration(new StaggerGridItemDecoration(activity, 0, 0, 0, 0, 0, 3));
        couponAdapter = new IntegralExchangeAdapter(activity);
        couponRecyclerView.setAdapter(couponAdapter);

        goodsRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(activity, 3, RecyclerView.VERTICAL));
        goodsRecyclerView.addItemDecoration(new StaggerGridItemDecoration(activity, 0, 0, 0, 0, 0, 3));
        goodsAdapter = new IntegralExchangeAdapter(activity);
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    protected void loadData() {
        // Only the bubbles load here. The other sections load from onResume and
        // onVisibilityChanged.
        presenter.loadSignIntegrals();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }
}
