/*
 * Shows each MessageSwitch as a row with its category name and an on/off icon, using the
 * item_notification layout. The adapter only draws the state; taps on the icon are reported to the
 * adapter's child-click listener.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageSwitch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NotificationAdapter extends BaseQuickAdapter<MessageSwitch, BaseViewHolder> {
    private Context context;

    public NotificationAdapter(Context context) {
        super(R.layout.item_notification, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageSwitch item) {
        holder.setText(R.id.txt_name, item.getCategoryName());
        ImageView imgSelect = (ImageView) holder.getView(R.id.img_switch);

        // The selected icon means isEnabled() is true, and the unselected icon means false.
        imgSelect.setImageResource(item.isEnabled() ? R.drawable.icon_selected:R.drawable.icon_unselected);
        // Registers the switch image for child clicks so a listener set on the adapter receives
        // taps on it; nothing here changes the item's state.
        holder.addOnClickListener(R.id.img_switch);
    }
}
