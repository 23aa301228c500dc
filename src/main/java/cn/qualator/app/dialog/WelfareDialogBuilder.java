/*
 * Bottom sheet listing page elements as tappable text rows, each passing its jump link to the
 * caller. build inflates the layout and shows it through DialogBuilder, then adds one row per
 * element to the already visible list.
 */
package cn.qualator.app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;

import java.util.List;

/**
 * 金蛋主页“更多福利”对话框：页面元素逐条列出，点一条把它的跳转链接交给调用方。
 */
public class WelfareDialogBuilder {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, String url);
    }

    private final Activity activity;
    private final List<BuyerPageElementsInfo> items;
    private OnItemClickListener listener;

    private WelfareDialogBuilder(Activity activity, List<BuyerPageElementsInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    public static WelfareDialogBuilder create(Activity activity, List<BuyerPageElementsInfo> items) {
        return new WelfareDialogBuilder(activity, items);
    }

    public WelfareDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressLint("InflateParams")
    public Dialog build() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_egg_welfare, null);
        final Dialog dialog = DialogBuilder.create(activity).setWidthRatio(1.0f).setGravity(Gravity.BOTTOM).show(view);
        LinearLayout list = view.findViewById(R.id.ll_items);
        // A null element list leaves the sheet open with no rows.
        if (items != null) {
            for (final BuyerPageElementsInfo item : items) {
                // Rows are inflated against the list to get its layout params, but are attached
                // only by addView. The row layout's root must be a TextView for this cast.
                TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_egg_welfare_link, list, false);
                row.setText(item.getElement_name());
                row.setOnClickListener(v -> {
                    // The tap neither dismisses nor checks the link; the listener gets the dialog
                    // and decides whether to close it.
                    if (listener != null) listener.onItemClick(dialog, item.getMedia_jump());
                });
                list.addView(row);
            }
        }
        return dialog;
    }
}
