package cn.qualator.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.a.e_2;
import com.scwang.smart.refresh.layout.a.f_2;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class MyRefreshHeader extends RelativeLayout implements com.scwang.smart.refresh.layout.a.d_2 {
    private ObjectAnimator animator;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight(com.scwang.smart.refresh.layout.d.b_2.c(50));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        View view = View.inflate(context, R.layout.dialog_loading_anim, null);
        LevelImageView levelImage = view.findViewById(R.id.levelImageView);
        animator = ObjectAnimator.ofInt(levelImage, "imageLevel", 1, 180);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2000);
        addView(levelImage, layoutParams);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }



    @Override
    public void a(f_2 layout, int headerHeight, int extendHeight) {

    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public com.scwang.smart.refresh.layout.constant.b_2 getSpinnerStyle() {
        return null;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public int m(f_2 layout, boolean success) {
        return 0;
    }

    @Override
    public void o(e_2 kernel, int height, int extendHeight) {

    }

    @Override
    public void d(float percent, int offset, int height) {

    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void p(f_2 layout, RefreshState oldState, RefreshState newState) {

    }



    @Override
    public void q(f_2 layout, int height, int extendHeight){

    }


}
