package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Binds follower notification rows: the unread dot, the sender, the time and the follow state.
 */
public class FansMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private Context context;

    private int currentYear;//当前年份

    private Calendar calendar;

    public FansMessageAdapter(Context context) {
        super(R.layout.item_fans_message, null);
        this.context = context;

        // currentYear is read once here, so every later row is compared with the year at
        // construction. The same Calendar is reused for each bind, and setTime overwrites it each
        // time.
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);

    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The unread dot is set in both cases because a recycled row may still hold the previous
        // item's state.
        if (item.isHave_read()) {
            helper.setVisible(R.id.view_round, false);
        } else {
            helper.setVisible(R.id.view_round, true);
        }
        Message.MessageUserInfo userInfo = item.getFrom_user_info();
        if (userInfo == null || userInfo.id <= 0) {
            helper.setText(R.id.txt_name, "");
            GlideUtils.loadImageSimple(context, "", (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
        } else {
            MerchantInfo info = userInfo.merchant_info;
            String headUrl = userInfo.avatar;
            //头像
            GlideUtils.loadImageSimple(context, headUrl, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            String userName = "";
            if (info != null && info.getId() > 0) {
                userName = info.getMerchant_name();
            } else {
                userName = userInfo.nickname;
            }
            helper.setText(R.id.txt_name, userName);
        }

        if (!TextUtils.isEmpty(item.getCreated_at())) {
            long timeMilis = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 3);
            calendar.setTime(new Date(timeMilis));
            int year = calendar.get(Calendar.YEAR);
            // the year is omitted for dates in the current year
            String date = FormatUtils.formatDate(timeMilis, currentYear == year ? 14 : 4);
            helper.setText(R.id.txt_time, date);
        } else {
            helper.setText(R.id.txt_time, "");
        }

        RoundTextView txt_attention = helper.getView(R.id.txt_attention);
        // The follow button is styled whenever userInfo is non-null, even when its id <= 0, unlike
        // the avatar and name above.
        if (userInfo != null) {
            if (userInfo.followed) {
                txt_attention.setText("已关注");
                txt_attention.setTextColor(ContextCompat.getColor(context, R.color.color_656565));
                txt_attention.setStrokeColor(ContextCompat.getColor(context, R.color.color_989898));
                txt_attention.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                txt_attention.setText("关注");
                txt_attention.setTextColor(ContextCompat.getColor(context, R.color.color_88A3CC));
                txt_attention.setStrokeColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
                txt_attention.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC_15));
            }
        }


        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.txt_attention);
    }
}
