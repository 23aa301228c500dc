/*
 * A ViewFlipper whose automatic flipping is switched on and off through setPlaying; the interval
 * and animations are left to ViewFlipper's own settings.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 公告栏：逐条翻动其中的公告，只在播放时翻动
 */
public class INoticeBoardView extends ViewFlipper {

    public INoticeBoardView(Context context) {
        super(context);
    }

    public INoticeBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlaying(boolean playing) {
        if (playing) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
}
