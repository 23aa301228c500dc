package cn.qualator.app.ui.message.adapter;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageDetails;
import cn.qualator.app.model.bean.MessageInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CreatorMessageAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    private Context context;
    private final int maxTitleWidth;

    public CreatorMessageAdapter(Context context) {
        super(R.layout.item_creator_message, null);

        this.context = context;
        maxTitleWidth = AppUtils.getScreenWidth(context) - AppUtils.dp2px(this.context, 74);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageInfo item) {

        View lineView = holder.getView(R.id.line);
        TextView textDetails = (TextView) holder.getView(R.id.txt_details);
        TextView txtTitle = (TextView) holder.getView(R.id.txt_title);
        txtTitle.setMaxWidth(maxTitleWidth);
        MessageDetails details = item.getExtras();
        if (details != null) {
            txtTitle.setText(details.getTitle());
            holder.setText(R.id.txt_content, details.getContent());

            if (!TextUtils.isEmpty(details.getJumpUrl())) {
                lineView.setVisibility(View.VISIBLE);
                textDetails.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
                textDetails.setVisibility(View.GONE);
            }
        }
        View viewRound = holder.getView(R.id.view_round);
        if (!item.isReadState()){
            viewRound.setVisibility(View.VISIBLE);
        }else {
            viewRound.setVisibility(View.GONE);
        }
        holder.setText(R.id.txt_time, item.getDateTime());

        holder.addOnClickListener(R.id.txt_details);
    }
}
