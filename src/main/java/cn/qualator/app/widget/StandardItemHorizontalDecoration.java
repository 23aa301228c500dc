/*
 * Adds padding pixels before the first item and after the last in a horizontal RecyclerView,
 * leaving all other items without extra space.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表首尾留白（px），使第一个和最后一个item能居中显示
 */
public class StandardItemHorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public StandardItemHorizontalDecoration(Context context, int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a single item, position 0 is also the last and gets padding on both sides.
        int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
        outRect.left = position == 0 ? padding : 0;
        outRect.right = position == last ? padding : 0;
    }
}
