/*
 * Adds fixed pixel spacing around each RecyclerView item: the constructor converts the dp
 * arguments to pixels once, and getItemOffsets gives every item the same top, right and bottom,
 * letting only the first item's left edge differ.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class SpaceItemHorizontalDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int topSpace;
    private int bottom;
    private int firstItemLeft;

    /**
     * @param left           单位dp
     * @param topSpace       对应getItemOffsets中的top
     * @param bottom         对应getItemOffsets中的bottom
     * @param firstItemLeft  对应getItemOffsets中的left的第一个item，大于0时生效
     */
    public SpaceItemHorizontalDecoration(Context context, int left, int right, int topSpace, int bottom,
                                         int firstItemLeft) {
        this.left = AppUtils.dpToPx(context, left);
        this.right = AppUtils.dpToPx(context, right);
        this.topSpace = AppUtils.dpToPx(context, topSpace);
        this.bottom = AppUtils.dpToPx(context, bottom);
        this.firstItemLeft = AppUtils.dpToPx(context, firstItemLeft);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = topSpace;
        // firstItemLeft counts only when its pixel value is above 0, so 0 leaves position 0 with
        // the ordinary left; e.g. left 4 and firstItemLeft 12 give 12 for the first item and 4 for
        // the rest.
        outRect.left = itemPosition == 0 && firstItemLeft > 0 ? firstItemLeft : left;

    }

}
