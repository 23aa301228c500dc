/*
 * Makes each child present after inflation a tab that calls setSelectedIndex with its position
 * when clicked. setSelectedIndex stores the index, marks only that child selected and tells the
 * listener, whether it runs from a tap or from code.
 */
package cn.qualator.app.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's bottom tab bar: each child is one tab; a tap selects it and tells the listener
 * its index. The selected child is marked with setSelected(true).
 */
public class SegmentBar extends LinearLayout {

    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index);
    }

    private OnSegmentSelectedListener listener;
    /**
     * -1 means no tab is chosen yet; nothing is marked until a tap or a call to setSelectedIndex.
     */
    private int selectedIndex = -1;

    public SegmentBar(Context context) {
        super(context);
    }

    public SegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Click handlers are wired only to children that exist at inflation; children added later
        // get none.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(index);
                }
            });
        }
    }

    public void setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Notifies the listener on every call, even when the index is already selected. An
     * out-of-range index deselects all children but is still stored and reported.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onSegmentSelected(index);
        }
    }
}
