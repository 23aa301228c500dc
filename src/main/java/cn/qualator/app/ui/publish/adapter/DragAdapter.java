/*
 * Keeps a list of UploadImage items, shared with subclasses through the protected field and
 * getItems, and reorders it when ItemDragCallback reports a drag. Each item's own flags decide
 * whether it can be dragged or dropped on. Subclasses still supply holder creation and binding.
 */
package cn.qualator.app.ui.publish.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.model.bean.UploadImage;
import cn.qualator.app.widget.drag.ItemDragCallback;

import java.util.Collections;
import java.util.List;

public abstract class DragAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ItemDragCallback {

    protected Context context;
    protected List<UploadImage> items;

    public DragAdapter(Context context, List<UploadImage> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between by one, so moving 0 to 2 on [A,B,C] gives
        // [B,C,A], not [C,B,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
        // After the move is announced, both endpoints are also rebound.
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    public boolean isDragEnabled(int position) {
        return items.get(position).isDragEnable();
    }

    @Override
    public boolean isDropEnabled(int position) {
        return items.get(position).isDropEnable();
    }

    public List<UploadImage> getItems() {
        return items;
    }

    public void setItems(List<UploadImage> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
