/*
 * Runs the daily sign-in and points screen. Each onResume asks the presenter for the reward
 * bubbles, the balance, the grade, the sign-in streak, the daily tasks, two store lists and the
 * lottery info, and the presenter replies through the IntegralView callbacks, which fill the bound
 * views. Up to six reward bubbles float in place. Tapping one sends a receive request; a
 * successful reply plays that bubble's fly-away animation, and when it ends the bubble is hidden
 * and rewards, grade and balance are reloaded. The map from bubble view to reward record is the
 * state these steps share, while other taps open related screens or the flip-card and turntable
 * dialogs that onDestroy dismisses.
 */
package cn.qualator.app.ui.mine.activity;

import app.util.StatusBarUtil;
import app.util.AppUtils;
import app.util.AnalyticsParams;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qualator.app.R;
import cn.qualator.app.dialog.ReceiveDialog;
import cn.qualator.app.dialog.TurntableDialog;
import cn.qualator.app.model.bean.LotteryInfo;
import cn.qualator.app.model.bean.ScoreStore;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignInData;
import cn.qualator.app.model.bean.SignIntegral;
import cn.qualator.app.model.bean.SignIntegralType;
import cn.qualator.app.model.bean.UserPoint;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.adapter.IntegralExchangeAdapter;
import cn.qualator.app.ui.sign.presenter.IntegralPresenter;
import cn.qualator.app.ui.sign.view.IntegralView;
import cn.qualator.app.utils.glide.ImageLoader;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;
import cn.qualator.app.widget.StaggerGridItemDecoration;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 我的积分页面
 */
public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralView {

    //道具商城
    @BindView(R.id.goodsRecyclerView)
    RecyclerView goodsRecyclerView;
    /**
     * Adapter for the goods grid. It is created in initView, and initListener sets its click
     * listener, so initView must have run before initListener or that call fails on null.
     */
    private IntegralExchangeAdapter goodsAdapter;
    /**
     * Backing list for goodsAdapter, refilled in onScoreStore when the type is 1. It is a field so
     * the goods grid keeps its items while the coupon list reloads, because both adapters are
     * reset on every store reply.
     */
    private List<ScoreStore> goodsList = new ArrayList<>();

    //优惠券商城
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    /**
     * Adapter for the coupon grid, filled from couponList whenever a score-store reply has a type
     * other than 1.
     */
    private IntegralExchangeAdapter couponAdapter;
    /**
     * Backing list for couponAdapter, cleared and refilled only by non-type-1 store replies.
     */
    private List<ScoreStore> couponList = new ArrayList<>();

    //积分水滴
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

    //勋章
    @BindView(R.id.img_medal)
    ImageView imgMedal;
    @BindView(R.id.img_medal_bg)
    ImageView imgMedalBg;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_sign_day)
    LinearLayout llSignDay;
    @BindView(R.id.img_turntable)
    GifImageView imgTurntable;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right_title)
    TextView txtRightTitle;
    @BindView(R.id.txt_curr_growth)
    TextView txtCurrGrowth;
    @BindView(R.id.txt_next_growth)
    TextView txtNextGrowth;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_bubble_type_1)
    TextView txtBubbleType1;
    @BindView(R.id.txt_bubble_1)
    TextView txtBubble1;
    @BindView(R.id.txt_bubble_type_2)
    TextView txtBubbleType2;
    @BindView(R.id.txt_bubble_2)
    TextView txtBubble2;
    @BindView(R.id.txt_bubble_type_3)
    TextView txtBubbleType3;
    @BindView(R.id.txt_bubble_3)
    TextView txtBubble3;
    @BindView(R.id.txt_bubble_type_4)
    TextView txtBubbleType4;
    @BindView(R.id.txt_bubble_4)
    TextView txtBubble4;
    @BindView(R.id.txt_bubble_type_5)
    TextView txtBubbleType5;
    @BindView(R.id.txt_bubble_5)
    TextView txtBubble5;
    @BindView(R.id.txt_bubble_type_6)
    TextView txtBubbleType6;
    @BindView(R.id.txt_bubble_6)
    TextView txtBubble6;
    @BindView(R.id.txt_calendar)
    TextView txtCalendar;
    @BindView(R.id.txt_curr_grade)
    TextView txtCurrGrade;
    @BindView(R.id.txt_growth_desc)
    TextView txtGrowthDesc;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.txt_sign_day)
    TextView txtSignDay;
    @BindView(R.id.txt_day_3)
    TextView txtDay3;
    @BindView(R.id.txt_day_integral_2)
    RoundTextView txtDayIntegral2;
    @BindView(R.id.txt_day_integral_3)
    RoundTextView txtDayIntegral3;

    //动画
    private ObjectAnimator bubbleAnimator1, bubbleAnimator2, bubbleAnimator3, bubbleAnimator4, bubbleAnimator5,bubbleAnimator6;
    /**
     * Fly-away sets, one per bubble. Their child animators are added only on each bubble's first
     * layout in setupBubbleAnimation, and onReceiveIntegral starts the set whose bubble index, 1
     * to 6, came back with the reply.
     */
    private AnimatorSet bubbleSet1, bubbleSet2, bubbleSet3, bubbleSet4, bubbleSet5 ,bubbleSet6;
    /**
     * Maps each shown bubble view to the reward record it displays. onSignIntegral writes it, a
     * bubble tap reads it to get the reward log id, and an entry is removed when that bubble's
     * fly-away ends. Later loads only overwrite entries with put; the map is never cleared as a
     * whole.
     */
    private Map<View,SignIntegral> bubbleIntegrals = new HashMap<>();

    //积分
    private int integralBalance;
    /**
     * Latest grade from onSignGrade, passed to the medal screen; null until the first successful
     * grade reply. The points balance field above it holds what onUserPoint last set and is 0
     * until then.
     */
    private SignGrade currentGrade;
    /**
     * Current year and zero-padded month, set in initView and passed to the calendar screen; an
     * empty string until initView runs.
     */
    private String calendarDate = "";
    /**
     * Daily tasks handed to the flip-card receive dialog; null until onSignDailyTask succeeds, and
     * null again if a successful reply has no data.
     */
    private List<SignDailyTask> signDailyTasks;

    //转盘
    private String turntableAddress;
    /**
     * Dialog references kept so onDestroy can dismiss them. Each show replaces the previous
     * reference.
     */
    private Dialog receiveDialog;
    private Dialog turntableDialog;

    /**
     * Builds a plain intent with no extras, because every piece of data on this screen is loaded
     * in onResume.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IntegralActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the views of the activity_integral
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected IntegralPresenter createPresenter() {
        // The presenter receives this activity as its IntegralView, so every load below answers
        // through the on... callbacks further down.
        return new IntegralPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setTitlePadding(this, flTitle);

        // Sets the title and shows the right-hand rules entry, which onClick opens as a web page.
        txtTitle.setText("每日签到");
        txtRightTitle.setText("规则");
        txtRightTitle.setTextColor(ContextCompat.getColor(this, R.color.color_1D2129));
        txtRightTitle.setVisibility(View.VISIBLE);

        // 开始水滴飘动动画
        startBubbleFloating();

        // Reads today's date. The day is shown zero-padded, so day 7 becomes "07". calendarDate
        // keeps the year, a dash and the zero-padded month, so month 3 gives the year followed by
        // "-03".
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        txtCalendar.setText(day < 10 ? "0" + day : day + "");
        calendarDate = month < 10 ? year + "-0" + month : year + "-" + month;

        //优惠券商城
        couponRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, RecyclerView.VERTICAL));
        // Both store grids use a three-column vertical staggered layout with the same item
        // decoration, and each gets its own adapter instance.
        couponRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this,0,0,0,0,0,3));
        couponAdapter = new IntegralExchangeAdapter(this);
        couponRecyclerView.setAdapter(couponAdapter);
        //道具商城
        goodsRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, RecyclerView.VERTICAL));
        goodsRecyclerView.addItemDecoration(new StaggerGridItemDecoration(this,0,0,0,0,0,3));
        goodsAdapter = new IntegralExchangeAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);

        //转盘
        GifDrawable gifFromResource = (GifDrawable) imgTurntable.getDrawable();
        // The turntable image's drawable is cast to GifDrawable, so the layout must give it a GIF
        // or the cast throws ClassCastException. start() begins its playback.
        gifFromResource.start();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Six sets, one per bubble, each given an accelerating interpolator below.
        // setupBubbleAnimation fills them, and onReceiveIntegral starts them by bubble index.
        bubbleSet1 = new AnimatorSet();
        bubbleSet2 = new AnimatorSet();
        bubbleSet3 = new AnimatorSet();
        bubbleSet4 = new AnimatorSet();
        bubbleSet5 = new AnimatorSet();
        bubbleSet6 = new AnimatorSet();

        // 加速插值器
        bubbleSet1.setInterpolator(new AccelerateInterpolator());
        bubbleSet2.setInterpolator(new AccelerateInterpolator());
        bubbleSet3.setInterpolator(new AccelerateInterpolator());
        bubbleSet4.setInterpolator(new AccelerateInterpolator());
        bubbleSet5.setInterpolator(new AccelerateInterpolator());
        bubbleSet6.setInterpolator(new AccelerateInterpolator());

        // 配置气泡1动画
        setupBubbleAnimation(bubbleSet1, rlBubble1, txtBubbleType1, AppUtils.dp2px(this,40), 0.2f, 0.2f);
        // 配置气泡2动画
        setupBubbleAnimation(bubbleSet2, rlBubble2, txtBubbleType2, AppUtils.dp2px(this,20), 0.2f, 0.2f);
        // 配置气泡3动画
        setupBubbleAnimation(bubbleSet3, rlBubble3, txtBubbleType3, -AppUtils.dp2px(this,110), 0.2f, 0.2f);
        // 配置气泡4动画
        setupBubbleAnimation(bubbleSet4, rlBubble4, txtBubbleType4, -AppUtils.dp2px(this,100), 0.2f, 0.2f);
        // 配置气泡5动画
        setupBubbleAnimation(bubbleSet5, rlBubble5, txtBubbleType5, -AppUtils.dp2px(this,220), 0.2f, 0.2f);
        // 配置气泡6动画
        setupBubbleAnimation(bubbleSet6, rlBubble6, txtBubbleType6, -AppUtils.dp2px(this,200), 0.2f, 0.2f);

        txtIntegral.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                txtIntegral.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        //道具兑换
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notFastClick guard: a tap that comes too soon after the previous one returns
                // without doing anything.
                if (!AppUtils.notFastClick()) {
                    return;
                }
                ScoreStore scoreStore = goodsAdapter.getItem(position);
                // An spuState of 0 shows an off-shelf toast, and 1 opens the exchange screen with
                // the item's spu id. A null item or any other state does nothing.
                if (scoreStore != null && scoreStore.getSpuState() == 0) {
                    AppUtils.showToast("已下架");
                } else if (scoreStore != null && scoreStore.getSpuState() == 1) {
                    startActivity(GoodsExchangeActivity.createIntent(IntegralActivity.this, goodsAdapter.getItem(position).getSpuId()));
                }
            }
        });
        //优惠券兑换
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.notFastClick()) {
                    return;
                }
                ScoreStore scoreStore = couponAdapter.getItem(position);
                // Same rules as the goods grid, applied to the coupon adapter's items, and it
                // opens the same exchange screen.
                if (scoreStore != null && scoreStore.getSpuState() == 0) {
                    AppUtils.showToast("已下架");
                } else if (scoreStore != null && scoreStore.getSpuState() == 1) {
                    startActivity(GoodsExchangeActivity.createIntent(IntegralActivity.this, couponAdapter.getItem(position).getSpuId()));
                }
            }
        });

    }


    /**
     * 配置气泡动画
     *
     * @param bubbleSet 动画集合
     * @param bubble 气泡
     * @param textView 动画开始时隐藏的文字
     * @param translateY Y轴移动距离
     * @param scaleX X轴缩放倍数
     * @param scaleY Y轴缩放倍数
     */
    private void setupBubbleAnimation(AnimatorSet bubbleSet, RelativeLayout bubble, TextView textView ,int translateY, float scaleX, float scaleY) {
        // 在获取到宽度后创建动画
        bubble.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on the bubble's first global layout, because bubble.getLeft() only has its
            // value after layout. A translationX from 0 to -getLeft() moves the bubble to its
            // parent's left edge, so a bubble at left 300 px shifts by -300 px. Until this runs,
            // the set has no children and starting it plays nothing.
            @Override
            public void onGlobalLayout() {
                // 左移到父布局左边缘
                ObjectAnimator translateXLeft = ObjectAnimator.ofFloat(bubble, "translationX", 0, -bubble.getLeft());
                // translationY goes to the given offset, where negative values move up. Both
                // scales shrink from 1 to the given factor, which is 0.2 in every call made here.
                ObjectAnimator translateYUp = ObjectAnimator.ofFloat(bubble, "translationY", 0, translateY);
                ObjectAnimator scaleXZoom = ObjectAnimator.ofFloat(bubble, "scaleX", 1f, scaleX);
                ObjectAnimator scaleYZoom = ObjectAnimator.ofFloat(bubble, "scaleY", 1f, scaleY);

                // 重复5次
                translateXLeft.setRepeatCount(5);
                // With a repeat count of 5, each child plays six passes. In the default restart
                // mode, every pass begins again from the original position and size.
                translateYUp.setRepeatCount(5);
                scaleXZoom.setRepeatCount(5);
                scaleYZoom.setRepeatCount(5);
                // The four children run together, so the bubble moves and shrinks at the same
                // time. The listener then removes itself so that later layouts do not add the
                // children a second time.
                bubbleSet.playTogether(translateXLeft, translateYUp, scaleXZoom, scaleYZoom);

                // 移除监听器
                bubble.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Set duration in milliseconds.
        bubbleSet.setDuration(150);

        bubbleSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hides the scene label as the fly-away starts; onSignIntegral makes it visible
                // again when the bubble is refilled.
                textView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the animation ends, the map entry is dropped so that reward can't be looked
                // up and claimed again. The bubble is hidden, its translation and scale are reset
                // for reuse, and rewards, grade and balance are reloaded. onSignIntegral then
                // shows bubbles from the fresh list.
                bubbleIntegrals.remove(bubble);
                bubble.setVisibility(View.INVISIBLE);
                bubble.setTranslationX(0);
                bubble.setTranslationY(0);
                bubble.setScaleX(1f);
                bubble.setScaleY(1f);

                //更新数据
                presenter.loadSignIntegral();
                presenter.loadSignGrade();
                presenter.loadUserPoint();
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
     * 开始水滴飘动动画
     */
    private void startBubbleFloating() {
        // 气泡1 - 缓慢上下飘动
        bubbleAnimator1 = ObjectAnimator.ofFloat(rlBubble1, "translationY", 0f, 5f, -5f);
        // Each bubble drifts its translationY through 0, 5 and -5 px over 2.5 s, reversing and
        // repeating until onDestroy cancels it. The values are pixels, not dp. The fly-away set
        // animates translationY on the same views.
        bubbleAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator1.setInterpolator(new LinearInterpolator());
        bubbleAnimator1.setDuration(2500);
        bubbleAnimator1.start();

        // 气泡2 - 缓慢上下飘动
        bubbleAnimator2 = ObjectAnimator.ofFloat(rlBubble2, "translationY", 0f, 5f, -5f);
        bubbleAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator2.setInterpolator(new LinearInterpolator());
        bubbleAnimator2.setDuration(2500);
        bubbleAnimator2.start();

        // 气泡3 - 缓慢上下飘动
        bubbleAnimator3 = ObjectAnimator.ofFloat(rlBubble3, "translationY", 0f, 5f, -5f);
        bubbleAnimator3.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator3.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator3.setInterpolator(new LinearInterpolator());
        bubbleAnimator3.setDuration(2500);
        bubbleAnimator3.start();

        // 气泡4 - 缓慢上下飘动
        bubbleAnimator4 = ObjectAnimator.ofFloat(rlBubble4, "translationY", 0f, 5f, -5f);
        bubbleAnimator4.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator4.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator4.setInterpolator(new LinearInterpolator());
        bubbleAnimator4.setDuration(2500);
        bubbleAnimator4.start();

        // 气泡5 - 缓慢上下飘动
        bubbleAnimator5 = ObjectAnimator.ofFloat(rlBubble5, "translationY", 0f, 5f, -5f);
        bubbleAnimator5.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator5.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator5.setInterpolator(new LinearInterpolator());
        bubbleAnimator5.setDuration(2500);
        bubbleAnimator5.start();

        // 气泡6 - 缓慢上下飘动
        bubbleAnimator6 = ObjectAnimator.ofFloat(rlBubble6, "translationY", 0f, 5f, -5f);
        bubbleAnimator6.setRepeatMode(ValueAnimator.REVERSE);
        bubbleAnimator6.setRepeatCount(ValueAnimator.INFINITE);
        bubbleAnimator6.setInterpolator(new LinearInterpolator());
        bubbleAnimator6.setDuration(2500);
        bubbleAnimator6.start();
    }

    @OnClick({R.id.img_back, R.id.rl_medal, R.id.img_turntable, R.id.img_calendar,
            R.id.img_sign_calendar, R.id.txt_receive_integral, R.id.txt_right_title, R.id.img_sign_member,R.id.txt_integral})
    public void onClick(View view) {
        // intent stays null only in the cases that return before startActivity.
        Intent intent = null;
        switch (view.getId()) {
            // Back closes the screen. The two dialog cases also return early, and any unknown id
            // returns without starting anything.
            case R.id.img_back:
                finish();
                return;
            case R.id.rl_medal:
                // The medal screen gets the latest grade, which is null before onSignGrade
                // succeeds.
                intent = IntegralMedalActivity.createIntent(this, currentGrade);
                break;
            case R.id.img_sign_calendar:
            case R.id.img_calendar:
                // Both calendar buttons open the calendar screen for the year-month string built
                // in initView.
                intent = CalendarActivity.newIntent(this, calendarDate);
                break;
            case R.id.txt_receive_integral://领取积分
                showReceiveDialog();
                return;
            case R.id.img_turntable://转盘抽奖
                showLotteryDialog();
                return;
            case R.id.img_sign_member:
                intent = CouponActivity.createCouponIntent(this);
                break;
            case R.id.txt_right_title:
                intent = WebProtocolActivity.createIntent(this,  0,10);
                break;
            case R.id.txt_integral:
                // The points record screen receives the balance last set by onUserPoint, which is
                // 0 before it loads.
                intent = IntegralRecordActivity.createIntent(this, integralBalance);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @OnClick({R.id.rl_bubble_1, R.id.rl_bubble_2, R.id.rl_bubble_3, R.id.rl_bubble_4, R.id.rl_bubble_5, R.id.rl_bubble_6})
    public void onClickBubble(View view) {
        switch (view.getId()) {
            case R.id.rl_bubble_1:
                // Each case looks up the tapped bubble's reward and sends its log id together with
                // the bubble's index, 1 to 6. The index returns in onReceiveIntegral and picks
                // which fly-away set plays. An empty map or a missing entry sends nothing.
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble1);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 1);
                    }
                }
                break;
            case R.id.rl_bubble_2:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble2);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 2);
                    }
                }
                break;
            case R.id.rl_bubble_3:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble3);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 3);
                    }
                }
                break;
            case R.id.rl_bubble_4:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble4);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 4);
                    }
                }
                break;
            case R.id.rl_bubble_5:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble5);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 5);
                    }
                }
                break;
            case R.id.rl_bubble_6:
                if (bubbleIntegrals != null && bubbleIntegrals.size() > 0) {
                    SignIntegral signIntegral = bubbleIntegrals.get(rlBubble6);
                    if (signIntegral != null) {
                        presenter.receiveIntegral(signIntegral.getPointRewardLogId(), 6);
                    }
                }
                break;
        }
    }

    //------------------------------------------------视图效果------------------------------------------------

    /**
     * 显示翻牌积分领取
     */
    private void showReceiveDialog() {
        // Opens the flip-card dialog with the daily tasks loaded so far, which may still be null.
        // The receive listener takes no action on this screen.
        receiveDialog = ReceiveDialog.create(IntegralActivity.this,signDailyTasks).setOnReceiveListener((days, taskVersion) ->{
        }).show();
    }

    /**
     * 显示转盘抽奖
     */
    private void showLotteryDialog() {
        // Opens the turntable dialog for the address stored by onLotteryInfo. When it finishes,
        // only the points balance is reloaded.
        turntableDialog = TurntableDialog.create(IntegralActivity.this, turntableAddress).setCallback(new TurntableDialog.Callback() {
            @Override
            public void onFinish() {
                presenter.loadUserPoint();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed and their references dropped, the floating animators are
        // cancelled, and the fly-away sets are ended, so none of them keeps running against this
        // screen's views.
        if(receiveDialog != null){
            receiveDialog.dismiss();
            receiveDialog = null;
        }
        if(turntableDialog != null){
            turntableDialog.dismiss();
            turntableDialog = null;
        }
        // 清理动画资源
        if (bubbleAnimator1 != null) {
            bubbleAnimator1.cancel();
        }
        if (bubbleAnimator2 != null) {
            bubbleAnimator2.cancel();
        }
        if (bubbleAnimator3 != null) {
            bubbleAnimator3.cancel();
        }
        if (bubbleAnimator4 != null) {
            bubbleAnimator4.cancel();
        }
        if (bubbleAnimator5 != null) {
            bubbleAnimator5.cancel();
        }
        if (bubbleAnimator6 != null) {
            bubbleAnimator6.cancel();
        }
        if(bubbleSet1 != null){
            bubbleSet1.end();
        }
        if(bubbleSet2 != null){
            bubbleSet2.end();
        }
        if(bubbleSet3 != null){
            bubbleSet3.end();
        }
        if(bubbleSet4 != null){
            bubbleSet4.end();
        }
        if(bubbleSet5 != null){
            bubbleSet5.end();
        }
        if(bubbleSet6 != null){
            bubbleSet6.end();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads all data, so changes made in screens opened from here
        // show up afterwards. The first loadScoreStore argument is the type that comes back to
        // onScoreStore: 1 fills the goods grid and 2 fills the coupon grid.
        presenter.loadSignIntegral();
        presenter.loadUserPoint();
        presenter.loadSignGrade();
        presenter.loadSignInData();
        presenter.loadDailyTask();
        presenter.loadScoreStore(1,1,50);
        presenter.loadScoreStore(2,1,50);
        presenter.loadLotteryInfo();
    }

    @Override
    public void onSignIntegral(BaseResponse<List<SignIntegral>> response) {
        // All six bubbles are hidden first. Entry i of the list then fills bubble i+1 with "+" and
        // the amount plus the scene name, and records it in bubbleIntegrals. A list of four shows
        // bubbles 1 to 4, entries past the sixth are ignored, and a null entry leaves its bubble
        // hidden. A failed reply changes nothing.
        if(response.isSuccess()){
            List<SignIntegral> signIntegrals = response.getData();
            rlBubble1.setVisibility(View.INVISIBLE);
            rlBubble2.setVisibility(View.INVISIBLE);
            rlBubble3.setVisibility(View.INVISIBLE);
            rlBubble4.setVisibility(View.INVISIBLE);
            rlBubble5.setVisibility(View.INVISIBLE);
            rlBubble6.setVisibility(View.INVISIBLE);
            // A null data list leaves all six bubbles hidden.
            if(signIntegrals != null){
                if(signIntegrals.size() > 0){
                    SignIntegral signIntegral = signIntegrals.get(0);
                    if(signIntegral != null){
                        rlBubble1.setVisibility(View.VISIBLE);
                        // The label is made visible again because the fly-away start listener hid
                        // it.
                        txtBubbleType1.setVisibility(View.VISIBLE);
                        txtBubble1.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType1.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble1,signIntegral);
                    }
                }
                if(signIntegrals.size() > 1){
                    SignIntegral signIntegral = signIntegrals.get(1);
                    if(signIntegral != null){
                        rlBubble2.setVisibility(View.VISIBLE);
                        txtBubbleType2.setVisibility(View.VISIBLE);
                        txtBubble2.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType2.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble2,signIntegral);
                    }
                }
                if(signIntegrals.size() > 2){
                    SignIntegral signIntegral = signIntegrals.get(2);
                    if(signIntegral != null){
                        rlBubble3.setVisibility(View.VISIBLE);
                        txtBubbleType3.setVisibility(View.VISIBLE);
                        txtBubble3.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType3.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble3,signIntegral);
                    }
                }
                if(signIntegrals.size() > 3){
                    SignIntegral signIntegral = signIntegrals.get(3);
                    if(signIntegral != null){
                        rlBubble4.setVisibility(View.VISIBLE);
                        txtBubbleType4.setVisibility(View.VISIBLE);
                        txtBubble4.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType4.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble4,signIntegral);
                    }
                }
                if(signIntegrals.size() > 4){
                    SignIntegral signIntegral = signIntegrals.get(4);
                    if(signIntegral != null){
                        rlBubble5.setVisibility(View.VISIBLE);
                        txtBubbleType5.setVisibility(View.VISIBLE);
                        txtBubble5.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType5.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble5,signIntegral);
                    }
                }
                if(signIntegrals.size() > 5){
                    SignIntegral signIntegral = signIntegrals.get(5);
                    if(signIntegral != null){
                        rlBubble6.setVisibility(View.VISIBLE);
                        txtBubbleType6.setVisibility(View.VISIBLE);
                        txtBubble6.setText("+"+signIntegral.getRewardPointAmount());
                        txtBubbleType6.setText(signIntegral.getSceneName());
                        bubbleIntegrals.put(rlBubble6,signIntegral);
                    }
                }

            }
        }
    }

    @Override
    public void onSignInData(BaseResponse<List<SignInData>> response) {
        // Only the first record is used. It sets the streak text, shows the sign-day row when
        // isSigned is true and the date text otherwise, and fills the "+" rewards for the next two
        // days. A failed, null or empty reply leaves the views as they were.
        if(response.isSuccess()){
            List<SignInData> signInfo = response.getData();
            if(signInfo != null){
                if(signInfo.size() > 0){
                    SignInData signInData = signInfo.get(0);
                    if(signInData != null){
                        txtSignDay.setText("已连续签到 "+signInData.getContinuousFinishDay()+" 天");
                        if(signInData.isSigned()){
                            txtCalendar.setVisibility(View.GONE);
                            llSignDay.setVisibility(View.VISIBLE);
                        }else{
                            txtCalendar.setVisibility(View.VISIBLE);
                            llSignDay.setVisibility(View.GONE);
                        }
                        txtDayIntegral2.setText("+"+signInData.getTomorrowRewardPoint());
                        txtDayIntegral3.setText("+"+signInData.getAfterTomorrowRewardPoint());
                    }
                }
            }
        }
    }

    @Override
    public void onLotteryInfo(BaseResponse<List<LotteryInfo>> response) {
        // Only the first record counts. A non-empty address is stored for the turntable dialog and
        // shows the turntable image; a null record or empty address hides it. A null or empty list
        // leaves both the address and the visibility unchanged.
        if(response.isSuccess()){
            List<LotteryInfo> lotteryInfos = response.getData();
            if(lotteryInfos != null){
                if(lotteryInfos.size() > 0){
                    LotteryInfo lotteryInfo = lotteryInfos.get(0);
                    if(lotteryInfo != null && !TextUtils.isEmpty(lotteryInfo.getAddress())){
                        turntableAddress = lotteryInfo.getAddress();
                        imgTurntable.setVisibility(View.VISIBLE);
                    }else{
                        imgTurntable.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onSignDailyTask(BaseResponse<List<SignDailyTask>> response) {
        if(response.isSuccess()){
            // Stored as returned, null included, and read only when the receive dialog opens.
            signDailyTasks = response.getData();
        }
    }

    @Override
    public void onReceiveIntegral(BaseResponse<List<SignIntegralType>> response, int index) {
        // On success, the first returned type id is reported to analytics. Then the index sent
        // with the tap selects which bubble flies away, and values outside 1 to 6 play nothing. On
        // failure the bubble stays and its map entry is kept, so it can be tapped again.
        if(response.isSuccess()){
            List<SignIntegralType> signIntegralTypes = response.getData();
            if(signIntegralTypes != null){
                if(signIntegralTypes.size() > 0){
                    SignIntegralType signIntegralType = signIntegralTypes.get(0);
                    if(signIntegralType != null){
                        reportScoreReceive(signIntegralType.getId());
                    }
                }
            }
            if(index == 1){
                bubbleSet1.start();
            }else if(index == 2){
                bubbleSet2.start();
            }else if(index == 3){
                bubbleSet3.start();
            }else if(index == 4){
                bubbleSet4.start();
            }else if(index == 5){
                bubbleSet5.start();
            }else if(index == 6){
                bubbleSet6.start();
            }
        }
    }

    @Override
    public void onScoreStore(BaseResponse<List<ScoreStore>> response,int types) {
        // Type 1 refills the goods list and any other value refills the coupon list. A null data
        // list leaves the chosen list empty. Both adapters are given their lists after each reply,
        // which works because each adapter keeps its own list.
        if(response.isSuccess()){
            List<ScoreStore> scoreStores = response.getData();
            if(types == 1){
                goodsList.clear();
                if(scoreStores != null){
                    goodsList.addAll(scoreStores);
                }
            }else{
                couponList.clear();
                if(scoreStores != null){
                    couponList.addAll(scoreStores);
                }
            }
            goodsAdapter.setNewData(goodsList);
            couponAdapter.setNewData(couponList);
        }
    }

    @Override
    public void onSignGrade(BaseResponse<List<SignGrade>> response) {
        // 处理获取会员等级成功
        if (response.isSuccess()) {
            List<SignGrade> grades = response.getData();
            if (grades != null && grades.size() > 0) {
                // The first grade becomes currentGrade even when it is null, so a null first entry
                // clears the grade passed to the medal screen.
                currentGrade = grades.get(0);
                if (currentGrade != null) {
                    ImageLoader.loadImage(this, currentGrade.getIconUrl(), imgMedal, 0);

                    //设置文字颜色
                    if(!TextUtils.isEmpty(currentGrade.getTextColor())){
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so the text color must be in a form it accepts. The same color is
                        // applied to both growth labels and the grade name.
                        txtCurrGrowth.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                        txtNextGrowth.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                        txtCurrGrade.setTextColor(Color.parseColor(currentGrade.getTextColor()));
                    }

                    //设置进度条颜色
                    if(!TextUtils.isEmpty(currentGrade.getBorderColor())){
                        String colorBg = currentGrade.getBorderColor();
                        if(colorBg.contains("#")){
                            // Inserting "33" after "#" adds an alpha byte, so "#FF8800" becomes
                            // "#33FF8800": the border color at about 20% opacity, used for the
                            // progress track. A color without "#" leaves the track tint unchanged,
                            // and only the progress tint is set.
                            colorBg = colorBg.replace("#","#33");
                            ColorStateList bgColor = ColorStateList.valueOf(Color.parseColor(colorBg));
                            progressBar.setProgressBackgroundTintList(bgColor);
                        }
                        ColorStateList progressColor = ColorStateList.valueOf(Color.parseColor(currentGrade.getBorderColor()));;
                        progressBar.setProgressTintList(progressColor);
                    }

                    //设置成长值显示
                    txtCurrGrowth.setText(currentGrade.getGradeAnotherName());
                    txtCurrGrade.setText(currentGrade.getGradeAnotherName());
                    ImageLoader.loadImage(this, currentGrade.getBackgroundUrl(), imgMedalBg, 0);
                    txtNextGrowth.setText(currentGrade.getNextGradeAnotherName());
                    // The description shows the current growth value, the next grade name and the
                    // growth still needed to reach it, all as returned by the server.
                    txtGrowthDesc.setText("当前成长"+currentGrade.getUpgradeValue()+"，距离升级"+currentGrade.getNextGradeAnotherName()+"还需要"+currentGrade.getNeedUpgradeValue());

                    //进度条设置
                    if(currentGrade.getNextThreshold() != null && currentGrade.getNextThreshold().intValue() > 0){
                        int progress = (currentGrade.getUpgradeValue() == null ? 0 : currentGrade.getUpgradeValue().intValue()) * 100 / (currentGrade.getNextThreshold() != null ? currentGrade.getNextThreshold().intValue() : 0);
                        progressBar.setProgress(progress);
                    }
                }
            }
        }
    }

    @Override
    public void onUserPoint(BaseResponse<List<UserPoint>> response) {
        //积分
        if(response.isSuccess()){
            List<UserPoint> userPoints = response.getData();
            if(userPoints != null && userPoints.size() > 0){
                UserPoint userPoint = userPoints.get(0);
                if(userPoint != null){
                    // The balance is truncated to an int, so 12.9 shows as 12. A null record or a
                    // null balance gives 0. An empty or null list leaves both the field and the
                    // shown text as they were.
                    integralBalance = (int) (userPoint.getBalance() == null ? 0.0f : userPoint.getBalance().floatValue());//积分余额
                }else{
                    integralBalance = 0;
                }
                txtIntegral.setText(String.valueOf(integralBalance));//积分余额
            }
        }
    }

    //------------------------------------------------上报------------------------------------------------
    /**
     * 上报积分领取
     */
    private void reportScoreReceive(int role){
        // Sends a "score.receive" event through MobclickAgent, with the received type id under
        // "role", after AnalyticsParams converts the object into the map the call takes.
        JSONObject object = new JSONObject();
        object.put("role", role);
        MobclickAgent.onEventObject(this, "score.receive", AnalyticsParams.toMap(object));
    }
}
