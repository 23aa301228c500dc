/*
 * Supplies fixed spacing around each RecyclerView item: the constructor converts every dp argument
 * to pixels once, and getItemOffsets applies the same left, right and bottom to all items, giving
 * the item at adapter position 0 its own top gap.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int topSpace;
    private int bottom;
    private int firstItemTop;

    /**
     * @param left          单位dp
     * @param topSpace      对应getItemOffsets中的top
     * @param bottom        对应getItemOffsets中的bottom
     * @param firstItemTop  对应getItemOffsets中的top的第一个item
     */
    public SpaceItemDecoration(Context context, int left, int right, int topSpace, int bottom,
                               int firstItemTop) {
        // The fields hold pixels, so getItemOffsets does no unit conversion on each call.
        this.left = AppUtils.dpToPx(context, left);
        this.right = AppUtils.dpToPx(context, right);
        this.topSpace = AppUtils.dpToPx(context, topSpace);
        this.bottom = AppUtils.dpToPx(context, bottom);
        this.firstItemTop = AppUtils.dpToPx(context, firstItemTop);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        // Only adapter position 0 takes firstItemTop; e.g. with topSpace 8 and firstItemTop 16,
        // the first item gets a 16dp top offset and every later item gets 8dp.
        if (itemPosition == 0){
            outRect.top = firstItemTop;
        }else {
            outRect.top = topSpace;
        }

    }

}
