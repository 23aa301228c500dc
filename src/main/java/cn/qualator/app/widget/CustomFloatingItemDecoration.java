/*
 * Draws grouped list headers and item gaps for a vertical RecyclerView, and pins the current
 * group's header to the top while scrolling. getItemOffsets reserves space above each item:
 * headerHeight above an item whose adapter position is a key in titles, itemOffset above every
 * other item. onDraw fills that reserved space, and onDrawOver paints the pinned header on top.
 * The pinned header's text comes from the nearest title at or before the first visible position.
 * The titles map, the header sizes and the three paints are shared by all three passes, so setters
 * should run before the list is laid out and drawn.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：专用于吸顶效果的头部分组分割线
 */
public class CustomFloatingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * In pixels, used as-is for the reserved space and the header band; it stays 0 until
     * setHeaderHeight is called.
     */
    private int headerHeight;
    /**
     * Treated as dp and converted to pixels each time a title is drawn.
     */
    private int headerTextOffset;
    /**
     * Full font height from top to bottom, used to centre the text vertically in the header.
     */
    private float textHeight;
    private float textDescent;
    private Paint textPaint;
    private Paint headerBackgroundPaint;
    private Paint dividerPaint;
    private Context context;
    /**
     * Keys are adapter positions that start a group, and values are the titles shown for those
     * groups.
     */
    private Map<Integer, String> titles = new HashMap<>();
    private boolean stickyEnabled = true;
    private Drawable divider;
    private int dividerSize, itemOffset;
    private static final int[] listDividerAttrs = new int[]{android.R.attr.listDivider};
    /**
     * 构造器
     *
     * @param context  上下文对象
     * @param newColor 分割线颜色
     * @param newSize  分割线尺寸
     */
    public CustomFloatingItemDecoration(Context context, @ColorInt int newColor, @Dimension float newSize, @Dimension float offsetSize) {
        this.divider = new ColorDrawable(newColor);
        // Converted once from dp to pixels using the screen density.
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize, context.getResources().getDisplayMetrics());
        // Gap in pixels reserved above each non-header item and filled by the divider drawable.
        this.itemOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetSize, context.getResources().getDisplayMetrics());
        initPaints(context);
    }

    /**
     * Walks backward from position to 0 and returns the first title found, or null if none is
     * found; with titles {0:"A", 5:"B"}, position 3 gives "A" and position 7 gives "B".
     */
    private String getTitleAtOrBefore(int position) {
        for (int i = position; i >= 0; i--) {
            if (titles.containsKey(i))
                return titles.get(i);
        }
        return null;
    }

    /**
     * 初始化画笔
     */
    private void initPaints(Context context) {
        this.context = context;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // 14sp text; the font metrics below are read after the size is set, so they match it.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.BLACK);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textDescent = fontMetrics.bottom;

        headerBackgroundPaint = new Paint();
        headerBackgroundPaint.setAntiAlias(true);
        headerBackgroundPaint.setColor(context.getResources().getColor(R.color.color_F0F0F0));

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(context.getResources().getColor(R.color.color_EBEBEB));
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Uses the same header test as getItemOffsets, so each band is drawn inside the space
            // that was reserved for it.
            boolean isHeader = titles.containsKey(params.getViewAdapterPosition());
            int itemTop = child.getTop();
            if (isHeader) {
                // The band sits just above the child and its top margin; this is exactly the
                // headerHeight gap added in getItemOffsets.
                int viewHeadTop = itemTop - params.topMargin - headerHeight;
                int viewHeadBottom = viewHeadTop + headerHeight;
                int dividerTop = viewHeadBottom - 1;

                c.drawRect(left, viewHeadTop, right, viewHeadBottom, headerBackgroundPaint);
                c.drawRect(left, dividerTop, right, viewHeadBottom, dividerPaint);

                float textX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerTextOffset, context.getResources().getDisplayMetrics());
                // Centres the text and lifts the baseline by the descent; with headerHeight 100,
                // textHeight 40 and descent 10, the baseline is 40px above the band bottom.
                float textY = viewHeadBottom - (headerHeight - textHeight) / 2 - textDescent;
                c.drawText(titles.get(params.getViewAdapterPosition()), textX, textY, textPaint);
            } else {
                // Gap above an ordinary item, matching the itemOffset that getItemOffsets
                // reserved.
                final int top = itemTop - params.topMargin - itemOffset;
                final int bottom = top + itemOffset;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    /**
     * 设置分组标题
     */
    public void setTitles(Map<Integer, String> titles) {
        // Copies the entries rather than keeping the caller's map, so later edits to that map have
        // no effect.
        this.titles.clear();
        this.titles.putAll(titles);
    }

    /**
     * 是否显示吸顶
     */
    public void setStickyEnabled(boolean stickyEnabled) {
        this.stickyEnabled = stickyEnabled;
    }

    /**
     * 头部背景色
     */
    public void setHeaderBackgroundColor(@ColorInt int headerBackgroundColor) {
        this.headerBackgroundPaint.setColor(headerBackgroundColor);
    }

    /**
     * 头部高度
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    /**
     * 文本偏移
     */
    public void setHeaderTextOffset(int headerTextOffset) {
        this.headerTextOffset = headerTextOffset;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder.getAdapterPosition();
        boolean isHeader = titles.containsKey(position);

        // Only the top edge is offset, and the header decision uses the adapter position, the same
        // as the drawing code.
        outRect.set(0, (isHeader ? headerHeight : itemOffset), 0, 0);
    }

    /**
     * 绘制分组头部及分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    /**
     * 绘制吸顶部分
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (!stickyEnabled)
            return;

        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        int pos = ((LinearLayoutManager) parent.getLayoutManager())
                .findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION)
            return;

        String tag = getTitleAtOrBefore(pos);
        // A null or empty title means nothing is pinned, for example when the first visible item
        // comes before the first group.
        if (TextUtils.isEmpty(tag))
            return;

        boolean flag = false;

        // True when the next position begins a different group, so the first visible item is the
        // last one in its group.
        boolean isEnd = getTitleAtOrBefore(pos + 1) != null && !tag.equals(getTitleAtOrBefore(pos + 1));
        RecyclerView.ViewHolder endHolder = isEnd ? parent.findViewHolderForAdapterPosition(pos) : null;
        if (endHolder != null) {
            View child = endHolder.itemView;
            int lastViewBottom = child.getTop() + child.getMeasuredHeight();
            // Once that last item's bottom rises above headerHeight, the pinned header is shifted
            // up by the difference, so the next header appears to push it away; a bottom of 60
            // with headerHeight 100 shifts it by -40.
            if (lastViewBottom < headerHeight) {
                flag = true;
                // The save is paired with the restore at the end only when the translation was
                // applied.
                c.save();
                c.translate(0, child.getTop() + child.getMeasuredHeight() - headerHeight);
            }
        }

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The pinned band starts at the top padding rather than 0.
        int top = parent.getPaddingTop(), bottom = top + headerHeight;

        c.drawRect(left, top, right, bottom, headerBackgroundPaint);
        c.drawRect(left, bottom - 1, right, bottom, dividerPaint);

        c.drawText(tag, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, headerTextOffset, context.getResources().getDisplayMetrics()), bottom - (headerHeight - textHeight) / 2 - textDescent, textPaint);

        if (flag)
            c.restore();
    }

}
