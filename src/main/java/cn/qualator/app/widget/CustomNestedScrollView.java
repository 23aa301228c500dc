/*
 * Adds left and right swipe detection to a NestedScrollView while keeping its normal vertical
 * scrolling. Each touch event goes to a gesture detector first; only a horizontal fling that
 * passes the distance and speed thresholds is consumed, and it is reported to the optional
 * SwipeListener. All other events fall through to NestedScrollView's own handling. Each
 * constructor builds the detector so that it exists before any touch arrives.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;

/**
 * 功能描述：自定义滑动事件派发容器
 */
public class CustomNestedScrollView extends NestedScrollView {
    private GestureDetectorCompat gestureDetector;
    private SwipeListener swipeListener;

    public CustomNestedScrollView(Context context) {
        super(context);
        setupGestureDetector(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGestureDetector(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGestureDetector(context);
    }

    private void setupGestureDetector(Context context) {
        gestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The listener's other callbacks keep the SimpleOnGestureListener default of false, so the
        // detector consumes the event only when onFling returns true.
        boolean isConsume = gestureDetector.onTouchEvent(ev);
        if (!isConsume)
            isConsume = super.onTouchEvent(ev);
        return isConsume;
    }

    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                //值越小，灵敏度越高
                int SWIPE_MIN_DISTANCE = 200;
                //值越小，灵敏度越高
                int SWIPE_THRESHOLD_VELOCITY = 160;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Horizontal movement must exceed vertical movement, 200 px of distance and 160
                // px/s of speed; diffX -250, diffY 40 and velocityX -900 count as a left swipe.
                boolean isXSwipe = Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY;

                if (isXSwipe) {
                    if (diffX > 0) {
                        if (swipeListener != null)
                            swipeListener.onSwipeRight();
                    } else {
                        if (swipeListener != null)
                            swipeListener.onSwipeLeft();
                    }
                    // The fling is consumed even when no listener is set, so NestedScrollView does
                    // not fling on it.
                    result = true;
                }
            } catch (Exception e) {
                // Any exception is printed and the fling is reported as not consumed.
                e.printStackTrace();
            }
            return result;
        }
    }


    /**
     * Pass null to stop the callbacks; qualifying swipes are still consumed.
     */
    public void setOnSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface SwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }
}
