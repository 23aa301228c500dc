/*
 * Shows emoji keys as icons in item_chat_emoji cells, mapping each string through EmojiData to a
 * drawable id. An unknown key leaves the cell's image as it was. When showFooter is true, the
 * extra view shows only in the last cell and is hidden in all others.
 */
package cn.qualator.app.ui.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.emoji.EmojiData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    private boolean showFooter = false;

    public EmojiAdapter(Context context, boolean showFooter) {
        super(R.layout.item_chat_emoji, null);
        this.context = context;
        this.showFooter = showFooter;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View itemView = helper.getView(R.id.view);

        ImageView imageView = helper.getView(R.id.itemEmoji);

        // Null means the key has no known drawable, and the image is then not set.
        Integer resId = EmojiData.getEmojiRes(item);
        if (resId != null) {
            Drawable drawable = context.getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            imageView.setImageResource(resId);
        }

        // Visibility is set in both branches because cells are recycled and could otherwise keep a
        // footer from another position.
        if (showFooter && helper.getLayoutPosition() == getItemCount() - 1) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
