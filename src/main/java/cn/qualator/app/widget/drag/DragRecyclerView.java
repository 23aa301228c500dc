/*
 * A RecyclerView whose items can be reordered by dragging, with the rules for each position left
 * to a DragAdapter. An ItemTouchHelper with the inner DragCallback is attached at construction.
 * The callback reads the dragEnabled flag, asks the adapter whether a position may be dragged and
 * whether a target accepts a drop, then calls onItemMove. A GestureDetector fed from an item-touch
 * listener turns taps and long presses into DragListener calls without consuming touches. A drag
 * starts from startDrag or, when long-press dragging is on, from the helper itself.
 */
package cn.qualator.app.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.ui.publish.adapter.DragAdapter;

/**
 * 可拖拽排序的列表（九宫格图片）
 */
public class DragRecyclerView extends RecyclerView {

    /**
     * Created once and attached to this view; its callback reads this view's flags on each touch,
     * so the setters take effect on the next gesture.
     */
    private final ItemTouchHelper touchHelper;
    private DragAdapter<?> dragAdapter;
    private DragEventListener.DragListener dragListener;
    private boolean dragEnabled;
    private boolean longPressDragEnabled;

    public DragRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public DragRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchHelper = new ItemTouchHelper(new DragCallback());
        touchHelper.attachToRecyclerView(this);
        // The detector only watches: onSingleTapUp and the intercept listener below both return
        // false, so the RecyclerView and the touch helper still get every event.
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder returns null for a tap between items, and no callback is made
                // then.
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && dragListener != null) {
                    ViewHolder holder = getChildViewHolder(child);
                    dragListener.onItemClick(DragRecyclerView.this, holder, holder.getAdapterPosition());
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChildViewUnder(e.getX(), e.getY());
                if (child != null && dragListener != null) {
                    ViewHolder holder = getChildViewHolder(child);
                    dragListener.onItemLongClick(DragRecyclerView.this, holder, holder.getAdapterPosition());
                }
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    /**
     * Master switch: while false, getMovementFlags returns 0 and startDrag does nothing, even with
     * long-press dragging on.
     */
    public DragRecyclerView setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
        return this;
    }

    /**
     * 长按条目直接开始拖拽
     */
    public DragRecyclerView setLongPressDragEnabled(boolean enabled) {
        this.longPressDragEnabled = enabled;
        return this;
    }

    /**
     * Keeps the typed reference for the callback and also installs it as the ordinary adapter. An
     * adapter set only through setAdapter leaves dragAdapter null, which blocks every drag and
     * drop.
     */
    public DragRecyclerView setDragAdapter(DragAdapter<?> adapter) {
        this.dragAdapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public void setDragListener(DragEventListener.DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * 从指定位置开始拖拽
     */
    public void startDrag(int position) {
        // Works only for an item that is currently bound; an off-screen position yields null and
        // nothing happens.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && dragEnabled) {
            touchHelper.startDrag(holder);
        }
    }

    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            int position = viewHolder.getAdapterPosition();
            // Not draggable when drag is off, no DragAdapter is set, the holder has no adapter
            // position, or the adapter refuses this position.
            if (!dragEnabled || dragAdapter == null || position == NO_POSITION || !dragAdapter.isDragEnabled(position)) {
                return 0;
            }
            // All four directions suit a grid. The swipe flags are 0, so items are never swiped.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            // Returning false keeps the item in place. ItemTouchHelper changes no data itself, so
            // onItemMove is what reorders the list.
            if (dragAdapter == null || !dragAdapter.isDropEnabled(to)) {
                return false;
            }
            dragAdapter.onItemMove(from, to);
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled;
        }
    }
}
