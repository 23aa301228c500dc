/*
 * Holds only the callback type through which DragRecyclerView reports taps and long presses on its
 * items.
 */
package cn.qualator.app.widget.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽列表的条目事件
 */
public class DragEventListener {

    public interface DragListener {

        void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position);

        /**
         * 长按，通常在这里调用 DragRecyclerView.startDrag 开始拖拽
         */
        void onItemLongClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position);
    }
}
