package cn.qualator.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // a copy of the event is obtained but not used; the original is passed on
        MotionEvent.obtain(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
