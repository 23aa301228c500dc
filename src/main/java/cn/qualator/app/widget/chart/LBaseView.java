/*
 * Base view that holds an animation progress value for subclasses to draw with. A ValueAnimator
 * runs it from 0.2 to 1.0 over 600 ms with ease-in-out and redraws on every frame. Nothing here
 * starts the animator, so progress stays at 0.5 until a subclass calls start.
 */
package cn.qualator.app.widget.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class LBaseView extends View {
    // 动画进度 默认 0.5
    protected float progress = 0.5f;
    // 基准值
    protected float baseValue = 0;
    // 偏移量 默认 0
    protected float offsetValue = 0;
    // 是否开启点击动画  默认不开启
    protected boolean isCanAni = false;

    // 进度动画器
    protected ValueAnimator animator;

    public LBaseView(Context context) {
        super(context);
        initAnimator();
    }
    public LBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }
    public LBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    private void initAnimator() {
        // Runs once, with no repeat. Each run restarts from 0.2, so progress drops below its
        // default of 0.5 at the start.
        animator = ValueAnimator.ofFloat(0.2f,1.0f);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(600);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // postInvalidate is used rather than invalidate, so the redraw request is also valid
            // off the UI thread.
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画进度
                progress = (float) animation.getAnimatedValue();
                //刷新view
                postInvalidate();
            }
        });
    }

    // dp --> px
    protected int dpToPx(int dp) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Density is applied as a float and the product rounded: at 2.75, 10 dp gives 28 px.
        return Math.round(dp*dm.density);
    }

    /**
     * Only records the flag. Whether a click actually starts the animation is up to subclasses
     * that read isCanAni.
     */
    public void setCanClickAnimation(boolean enable) {
        isCanAni = enable;
    }

}
