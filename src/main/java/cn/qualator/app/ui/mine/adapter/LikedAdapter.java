/*
 * Binds like notifications: who liked, when, and the thumbnail, text and author of the liked
 * moment. Name fields show the merchant name when the user has merchant info with an id above 0,
 * and the nickname otherwise.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Like;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LikedAdapter extends BaseQuickAdapter<Like, BaseViewHolder> {
    private Context context;

    public LikedAdapter(Context context) {
        super(R.layout.item_like_message_2, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Like item) {
        UserInfo user_info=item.getUser_info();
        // Without user_info, the name and avatar keep what the reused row last showed.
        if(user_info!=null){
            MerchantInfo merchant_info=user_info.getMerchant_info();
            // A merchant with id 0 or below counts as no merchant, so the nickname is shown.
            helper.setText(R.id.txt_name, merchant_info!=null&&merchant_info.getId()>0 ? merchant_info.getMerchant_name():user_info.getNickname());
            GlideUtils.loadImageSimple(context,user_info.getAvatar(), helper.getView(R.id.img_head),R.drawable.icon_default_avatar);
        }
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // The time text is prefixed with 赞了你的动态, and 'T' becomes a space before parsing with
            // format 6.
            helper.setText(R.id.txt_time, "赞了你的动态" + FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6),3));
        }
        Like.MomentsInfo momentsInfo = item.getMoments_info();
        ImageView imageView=helper.getView(R.id.img);
        if (momentsInfo != null) {
            List<String>photos=momentsInfo.photos;
            // Thumbnail priority is the first photo, then a video snapshot, then a cleared image
            // so a reused row shows no old picture.
            if(photos!=null&&photos.size()>0){
                GlideUtils.loadImageDataStrategy(context,photos.get(0),imageView,0);
            }else if(!TextUtils.isEmpty(momentsInfo.video)){
                GlideUtils.loadVideoSnapshotIfUrl(context,momentsInfo.video,imageView,0);
            }else{
                imageView.setImageDrawable(null);
            }
            helper.setText(R.id.txt_content, momentsInfo.content);
            UserInfo user_info1=momentsInfo.user_info;
            if(user_info1!=null){
                MerchantInfo merchant_info=user_info1.getMerchant_info();
                helper.setText(R.id.txt_title,merchant_info!=null&&merchant_info.getId()>0 ? merchant_info.getMerchant_name():user_info1.getNickname());
            }
        }
        // Avatar and content area are child click targets for the host's listener.
        helper.addOnClickListener(R.id.img_head);
        helper.addOnClickListener(R.id.rl_content);
    }
}
