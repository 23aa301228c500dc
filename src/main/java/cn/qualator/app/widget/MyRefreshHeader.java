/*
 * Refresh header, at least 50dp tall, that centers the image from the loading-animation layout and
 * prepares a looping level animator for it. Its callbacks return fixed values and do not react to
 * drag, state or finish.
 */
package cn.qualator.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MyRefreshHeader extends RelativeLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    private ObjectAnimator animator;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight(com.scwang.smart.refresh.layout.util.SmartUtil.dp2px(50));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        View view = View.inflate(context, R.layout.dialog_loading_anim, null);
        LevelImageView levelImage = view.findViewById(R.id.levelImageView);
        // The property name imageLevel resolves to LevelImageView's getter and setter. Levels
        // climb 1 to 180 linearly over 2000 ms (about 90 a second) and restart indefinitely.
        animator = ObjectAnimator.ofInt(levelImage, "imageLevel", 1, 180);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2000);
        // Added with wrap-content size and centered in this layout by the rule set above.
        addView(levelImage, layoutParams);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }



    @Override
    public void onReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returns 0, so the layout does not hold the finished header before closing it.
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

    }



    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight){

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


}
