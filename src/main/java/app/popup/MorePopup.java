/*
 * Inflates a menu layout into a popup window and wires each item to report a 1-based position;
 * callers show the window through getPopupWindow. The listener field is read when a tap happens,
 * so it may be set after construction. A tap with no listener only closes the popup.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 店铺页右上角“更多”菜单：1 我的订单，2 我的主页，3 分享店铺，4 编辑店铺（仅店主可见）
 */
public class MorePopup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    private PopupWindow popupWindow;
    private OnItemClickListener listener;

    public MorePopup(Context context, boolean isSelf) {
        this.context = context;
        initViews(isSelf);
    }

    private void initViews(boolean isSelf) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_more, null);
        popupWindow = PopupBuilder.create(context).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT).build(view);

        TextView[] items = {view.findViewById(R.id.txt_order), view.findViewById(R.id.txt_home),
                view.findViewById(R.id.txt_share), view.findViewById(R.id.txt_edit)};
        // GONE also frees the entry's space. The other items keep their positions because these
        // come from the array index, not from which items are visible.
        items[3].setVisibility(isSelf ? View.VISIBLE : View.GONE);
        for (int i = 0; i < items.length; i++) {
            // Index plus one, so the first item reports 1 and the edit item 4.
            final int position = i + 1;
            items[i].setOnClickListener(v -> {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
