/*
 * Renders one message-category row: icon, name, and optionally the latest time, title and an
 * unread badge. Each bind first hides the three optional views, then shows them again only where
 * data supports it. Rows whose category code is "MN_HTXX" take that summary from their first
 * non-null child; every other row takes it from the category itself.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageCategory;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageCategoryAdapter extends BaseQuickAdapter<MessageCategory, BaseViewHolder> {
    private Context context;

    public MessageCategoryAdapter(Context context) {
        super(R.layout.item_message_category, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageCategory item) {

        TextView txtUnRead = (TextView) holder.getView(R.id.txt_num);
        TextView textDate = (TextView) holder.getView(R.id.txt_time);
        TextView txtMessage = (TextView) holder.getView(R.id.txt_message);
        TextView txtName = (TextView) holder.getView(R.id.txt_message_name);

        // The icon is loaded from the category's URL into img_message through the app's Glide
        // wrapper.
        ImageLoader.loadImage(context, item.getIconUrl(), (ImageView) holder.getView(R.id.img_message), 0);

        txtName.setText(item.getCategoryName());
        // Optional views are reset to GONE on every bind because rows are recycled and may still
        // show values from a different category.
        txtUnRead.setVisibility(View.GONE);
        textDate.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);

        // Example: an MN_HTXX item with children [null, A, B] shows A's time, title and read
        // state; with no children or all-null children, the row shows only icon and name.
        if ("MN_HTXX".equals(item.getCategoryCode())) {
            List<MessageCategory> children = item.getChildren();
            if (children != null && children.size() > 0) {
                // Only the first non-null child is shown
                for (MessageCategory child : children) {
                    if (child != null) {
                        // Time and title are revealed together and only when the time string is
                        // non-empty; a child with an empty time can still light the unread badge.
                        if (!TextUtils.isEmpty(child.getDateTime())) {
                            textDate.setText(child.getDateTime());
                            txtMessage.setText(child.getTitle());
                            textDate.setVisibility(View.VISIBLE);
                            txtMessage.setVisibility(View.VISIBLE);
                        }
                        if (!child.isReadState()) {
                            txtUnRead.setVisibility(View.VISIBLE);
                        }
                        // The return ends binding here, so later children never affect the row.
                        return;
                    }
                }
            }
        } else {
            // Same rule as for a child: the summary needs a non-empty time, and the badge depends
            // only on the read state.
            if (!TextUtils.isEmpty(item.getDateTime())) {
                textDate.setText(item.getDateTime());
                txtMessage.setText(item.getTitle());
                textDate.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);
            }
            if (!item.isReadState()) {
                txtUnRead.setVisibility(View.VISIBLE);
            }
        }
    }
}
