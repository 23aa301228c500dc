/*
 * Shows a configurable column of letters, each in an equal slice of the height, and reports which
 * one the finger is on. choose holds the highlighted index and touched whether a gesture is in
 * progress. onTouchEvent updates both and redraws, and onDraw tints the background only while
 * touched.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：显示给定的字母，按住或滑动时回调所触字母（松开时 isTouched 为 false），按住时衬底色
 */
public class SideBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    private OnTouchLetterChangeListener listener;
    private int choose = -1;
    private boolean touched;
    private int defaultColor = Color.GRAY;
    private int chooseColor = Color.BLACK;
    private int chooseBackgroundColor = Color.TRANSPARENT;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touched) {
            canvas.drawColor(chooseBackgroundColor);
        }
        if (letters.length == 0) {
            return;
        }
        // Splits the height evenly; the baseline offset centres each letter in its slice.
        float itemHeight = getHeight() / (float) letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? chooseColor : defaultColor);
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        // Maps y to a slice and clamps it, so dragging above or below the bar still picks the
        // first or last letter; a height of 270 with 27 letters and y = 95 gives 9.
        int index = Math.min(letters.length - 1, Math.max(0, (int) (event.getY() / getHeight() * letters.length)));
        // On release the listener always gets isTouched false with the last slice, but choose is
        // kept, so that letter stays highlighted.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touched = false;
            if (listener != null) {
                listener.onTouchLetterChange(false, index, letters[index]);
            }
        } else {
            touched = true;
            // While pressed, the listener fires only when the slice changes, not on every move.
            if (index != choose && listener != null) {
                listener.onTouchLetterChange(true, index, letters[index]);
            }
            choose = index;
        }
        invalidate();
        // Claiming the down event is what delivers the following moves and the release to this
        // view.
        return true;
    }

    /**
     * Null becomes an empty array, which makes onTouchEvent decline touches; the highlight is
     * reset for the new list.
     */
    public void setLetters(String[] letters) {
        this.letters = letters == null ? new String[0] : letters;
        choose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
    }

    public void setChooseColor(int color) {
        chooseColor = color;
    }

    public void setChooseBacegroundColor(int color) {
        chooseBackgroundColor = color;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public interface OnTouchLetterChangeListener {
        void onTouchLetterChange(boolean isTouched, int select, String s);
    }
}
