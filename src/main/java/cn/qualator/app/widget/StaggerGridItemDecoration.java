/*
 * Spaces items in a grid-style RecyclerView: every dp margin is converted to pixels in the
 * constructor, and getItemOffsets gives the first firstRowCount adapter positions a separate top
 * gap, so the top row can sit apart from the list edge differently than later rows.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class StaggerGridItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int topSpace;
    private int bottom;
    private int firstRowTop;
    /**
     * A plain item count, kept unconverted; when it stays 0, no item gets firstRowTop.
     */
    private int firstRowCount = 0;

    /**
     * @param left          单位dp
     * @param topSpace      对应getItemOffsets中的top
     * @param bottom        对应getItemOffsets中的bottom
     * @param firstRowTop   对应getItemOffsets中的top的第一行item
     * @param firstRowCount 第一行item的个数
     */
    public StaggerGridItemDecoration(Context context, int left, int right, int topSpace, int bottom,
                                     int firstRowTop, int firstRowCount) {
        this.left = AppUtils.dpToPx(context, left);
        this.right = AppUtils.dpToPx(context, right);
        this.topSpace = AppUtils.dpToPx(context, topSpace);
        this.bottom = AppUtils.dpToPx(context, bottom);
        this.firstRowTop = AppUtils.dpToPx(context, firstRowTop);
        this.firstRowCount = firstRowCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // Positions below firstRowCount count as the top row; e.g. with firstRowCount 2 in a
        // two-column grid, positions 0 and 1 get firstRowTop and position 2 onward gets topSpace.
        outRect.top = itemPosition < firstRowCount ? firstRowTop : topSpace;
    }

}
