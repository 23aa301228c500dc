/*
 * Paints section titles and dividers in a RecyclerView and can pin the current section's title at
 * the top. Sections map adapter positions to titles. getItemOffsets leaves titleHeight of space
 * above each section start and dividerHeight above every other item. onDraw fills that space under
 * the children, and onDrawOver paints the pinned title over them.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组标题 + 分割线；可让当前分组标题悬浮在列表顶部
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint = new Paint();
    private final Paint titleBgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Caps the width, measured from the left padding, of the dividers and in-list titles; the
     * pinned title spans the full padded width instead.
     */
    private final int dividerWidth;
    private final float dividerHeight;
    private final float textPadding;
    /**
     * Starts at 0, which leaves no room for titles and keeps the pinned header off until
     * setTitleHeight is called.
     */
    private int titleHeight;
    private boolean showFloatingHeader;
    /** 位置 -> 分组标题 */
    private Map<Integer, String> sections = new HashMap<>();

    public FloatingItemDecoration(Context context, int dividerColor, int dividerWidth, float dividerHeight) {
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        dividerPaint.setColor(dividerColor);
        titleBgPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setShowFloatingHeader(boolean show) {
        this.showFloatingHeader = show;
    }

    public void setTitleBackgroundColor(int color) {
        titleBgPaint.setColor(color);
    }

    public void updateSections(HashMap<Integer, String> sections) {
        // A null map becomes an empty one, so later containsKey and get calls never see null; the
        // given map itself is kept.
        this.sections = sections == null ? new HashMap<Integer, String>() : sections;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Section starts get the title band; all other items get a divider gap, including the
        // first one when it is not a section start.
        outRect.top = sections.containsKey(position) ? titleHeight : (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = Math.min(parent.getWidth() - parent.getPaddingRight(), left + dividerWidth);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int top = child.getTop();
            if (sections.containsKey(position)) {
                drawTitle(c, left, right, top - titleHeight, sections.get(position));
            } else {
                // Fills the dividerHeight band just above the child, the space getItemOffsets
                // reserved.
                c.drawRect(left, top - dividerHeight, right, top, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!showFloatingHeader || parent.getChildCount() == 0 || titleHeight <= 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The nearest section start at or before the first visible item supplies the header text;
        // NO_POSITION (-1) finds none, so nothing is pinned.
        String title = currentTitle(position);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        int top = parent.getPaddingTop();
        // 下一组标题顶上来时把悬浮标题推上去
        if (sections.containsKey(position + 1) && first.getBottom() < titleHeight) {
            // When the next item starts a new section and the first child's bottom is above
            // titleHeight, the header moves up with it. With titleHeight 40 and bottom 25, top is
            // -15, so the incoming title pushes the old one off.
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, title);
    }

    private String currentTitle(int position) {
        for (int p = position; p >= 0; p--) {
            if (sections.containsKey(p)) {
                return sections.get(p);
            }
        }
        return null;
    }

    private void drawTitle(Canvas c, int left, int right, float top, String title) {
        c.drawRect(left, top, right, top + titleHeight, titleBgPaint);
        if (!TextUtils.isEmpty(title)) {
            // Shifts the baseline by half of ascent plus descent so the text sits vertically
            // centred in the band.
            float baseline = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            c.drawText(title, left + textPadding, baseline, textPaint);
        }
    }
}
