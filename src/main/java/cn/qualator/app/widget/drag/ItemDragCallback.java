package cn.qualator.app.widget.drag;

/**
 * 拖拽列表的适配器回调
 */
public interface ItemDragCallback {

    /**
     * 条目从 fromPosition 拖到 toPosition
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 该位置能否被放置（交换）
     */
    boolean isDropEnabled(int position);
}
