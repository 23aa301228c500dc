/*
 * Scrolls the list by scrollNum pixels on both axes every 16 ms through a Runnable that reposts
 * itself while running and canRun are both true. start() begins the loop and stop() ends it, and a
 * touch pauses scrolling on press and resumes it on release. canRun is set by start() and never
 * cleared in this class, so once the list has started, any release restarts scrolling, even after
 * stop().
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动匀速滚动的列表（跑马灯），手指按下时暂停
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long DELAY = 16;
    private int scrollNum = 1;
    private boolean running;
    private boolean canRun;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                scrollBy(scrollNum, scrollNum);
                postDelayed(this, DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每帧滚动的像素
     */
    public void setScrollNum(int scrollNum) {
        this.scrollNum = scrollNum;
    }

    public void start() {
        // Stopping first removes any pending post, so a repeated start() never leaves two loops
        // running.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(pollTask, DELAY);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
