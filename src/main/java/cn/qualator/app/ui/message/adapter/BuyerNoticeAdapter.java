/*
 * Binds each MessageInfo in the buyer-notice list to the item_buyer_notice layout, showing title,
 * content, time and an unread marker. convert runs for each row BaseQuickAdapter binds.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.view.View;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageDetails;
import cn.qualator.app.model.bean.MessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BuyerNoticeAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    private Context context;

    public BuyerNoticeAdapter(Context context) {
        // The adapter is created without data, so it starts empty until items are supplied.
        super(R.layout.item_buyer_notice, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageInfo item) {
        MessageDetails messageDetails = item.getExtras();
        // Text from the extras is applied only when getExtras() is not null.
        if (messageDetails != null) {
            holder.setText(R.id.txt_title, messageDetails.getTitle());
            holder.setText(R.id.txt_content, messageDetails.getContent());
        }
        holder.setText(R.id.txt_time, item.getDateTime());
        // A read item hides the round marker (GONE); an unread one shows it.
        holder.getView(R.id.view_round).setVisibility(item.isReadState()?View.GONE:View.VISIBLE);
    }
}
