/*
 * Binds like and collect notification rows. Each row gets an unread dot, the sender's avatar and
 * name, a status line, and a preview image chosen by refer_type. The status line is the message
 * title with the sender's name removed, followed by a date. The current year is captured once in
 * the constructor, and one Calendar field is reused on every bind to read each message's year, so
 * dates in that year use a shorter format. The preview image is hidden at the start of each bind
 * and shown only when a photo, a video frame or a deleted-content icon is loaded. Deleted
 * questions, products and moments replace the status line with a deleted notice.
 */
package cn.qualator.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MerchantInfo;
import cn.qualator.app.model.bean.Message;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LikeCollectAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private Context context;

    /**
     * Set once at construction and compared with each message's year to pick the date format.
     */
    private int currentYear;//当前年份

    /**
     * A shared calendar that each convert call overwrites with the row's timestamp; only its year
     * field is read.
     */
    private Calendar calendar;

    public LikeCollectAdapter(Context context) {
        super(R.layout.item_like_collect, null);
        this.context = context;

        // The locale affects calendar conventions only; the time zone is the device default, which
        // decides the year a timestamp falls in.
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);

    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        // The dot shows only for unread messages, and is set both ways so recycled rows are
        // corrected.
        if (item.isHave_read()) {
            helper.setVisible(R.id.view_round, false);
        } else {
            helper.setVisible(R.id.view_round, true);
        }
        ImageView img = helper.getView(R.id.img);
        // INVISIBLE rather than GONE keeps the image's space in the layout. Article rows, and
        // items without media, keep it hidden.
        img.setVisibility(View.INVISIBLE);
        Message.MessageUserInfo user_info = item.getFrom_user_info();
        if (user_info == null || user_info.id <= 0) {
            // Clears the status text, name and avatar left from a recycled row when there is no sender.
            helper.setText(R.id.txt_status, "");
            helper.setText(R.id.txt_name, "");
            GlideUtils.loadImage(context, "", (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
        } else {
            MerchantInfo info = user_info.merchant_info;

            //头像
            GlideUtils.loadImage(context, user_info.avatar, (ImageView) helper.getView(R.id.img_avatar), R.drawable.icon_default_avatar);
            String userName = "";
            if (info != null && info.getId() > 0) {
                userName = info.getMerchant_name();
            } else {
                userName = user_info.nickname;
            }
            helper.setText(R.id.txt_name, userName);

            if (!TextUtils.isEmpty(item.getCreated_at())) {
                long timeMilis = FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6);
                calendar.setTime(new Date(timeMilis));
                String title = "";
                if(!TextUtils.isEmpty(item.getTitle())){
                    String sTitle = item.getTitle();
                    // Every occurrence of the display name is removed from the title: title "X
                    // liked your post" with name "X" becomes " liked your post". A space and the
                    // date are then appended. A null name keeps the title whole.
                    title = userName == null ? sTitle : sTitle.replace(userName,"");
                }
                // the year is omitted for dates in the current year
                String date = FormatUtils.formatDate(timeMilis, (currentYear == calendar.get(Calendar.YEAR)) ? 14 : 4);
                helper.setText(R.id.txt_status, title + " " + date);
            } else {
                helper.setText(R.id.txt_status, "");
            }
        }

        if("article".equals(item.getRefer_type())){
            // articles show no preview image
        }else if("question".equals(item.getRefer_type())){//问题
            Message.QuestionInfo question_info = item.getQuestion_info();//提问
            Message.AnswerInfo answer_info = item.getAnswer_info();//回答
            Message.AnswerInfo sub_answer_info = item.getSub_answer_info();//回复


            // A missing question, or one with a non-positive id, adds no photo, and the image
            // stays hidden.
            if (question_info == null || question_info.id <= 0) {
            } else {
                List<String> photos =question_info.photos;
                // The image becomes visible only when a photo exists (for products and moments,
                // a photo or a video).
                if(photos != null && photos.size() > 0){
                    img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(context, photos.get(0), img, 0);
                }
            }

            // Runs after the photo step, so a deleted question overrides both the status text and
            // any photo with the delete icon. This check needs only a non-null object, whatever
            // its id.
            if(question_info != null && !question_info.is_valid){
                helper.setText(R.id.txt_status,"该内容已删除");
                GlideUtils.loadImage(context, "", img, R.drawable.icon_message_delete);
                img.setVisibility(View.VISIBLE);
            }

        }else if("product".equals(item.getRefer_type())) {//宠物商品

            Message.MessagePetProduct pet_product_info =  item.getPet_product_info();
            // Products use the first photo, or else a snapshot of a non-empty video; the image
            // becomes visible only when one of them is loaded.
            if (pet_product_info == null || pet_product_info.id <= 0) {
            } else {
                List<String> photos = pet_product_info.photos;
                if(photos != null && photos.size() > 0){
                    img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(context,photos.get(0),img,0);
                }else{//查看视频
                    String moment_video =pet_product_info.video;
                    if(!TextUtils.isEmpty(moment_video)){
                        img.setVisibility(View.VISIBLE);
                        GlideUtils.loadVideoSnapshotIfUrl(context,moment_video,img,0);
                    }

                }
            }
            // A product flagged invalid replaces the status line and image with the deleted notice
            // and icon, after any photo load above.
            if(pet_product_info != null && !pet_product_info.is_valid){
                helper.setText(R.id.txt_status,"该商品已删除");
                GlideUtils.loadImage(context, "", img, R.drawable.icon_message_delete);
                img.setVisibility(View.VISIBLE);
            }

        }else if("moments".equals(item.getRefer_type())){//动态

            Message.MessageMoments moments_info = item.getMoments_info();

            // Moments follow the same photo-then-video order as products.
            if (moments_info == null || moments_info.id <= 0) {
            } else {
                List<String> photos = moments_info.photos;
                if(photos != null && photos.size() > 0){
                    img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(context,photos.get(0),img,0);
                }else{//查看视频
                    String moment_video = moments_info.video;
                    if(!TextUtils.isEmpty(moment_video)){
                        img.setVisibility(View.VISIBLE);
                        GlideUtils.loadVideoSnapshotIfUrl(context,moment_video,img,0);
                    }

                }
            }

            // An invalid moment gets the deleted notice and icon; this also overrides the photo
            // chosen just above.
            if(moments_info != null && !moments_info.is_valid){
                helper.setText(R.id.txt_status,"该动态已删除");
                GlideUtils.loadImage(context, "", img, R.drawable.icon_message_delete);
                img.setVisibility(View.VISIBLE);
            }
        }



        // In this adapter, only avatar taps are registered as child clicks.
        helper.addOnClickListener(R.id.img_avatar);
    }
}
