/*
 * Binds a product review row with the avatar and nickname, the chosen sku name, the posting time
 * and a verdict tag. The verdict comes from the sum of the quality, apply and server scores,
 * passed to FormatUtils.divideToString with 3.0 and 1 and parsed back to a float. That number is
 * then bucketed into one of three styled labels.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommentGoods;
import cn.qualator.app.model.bean.GoodsSku;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class ProductCommentAdapter extends BaseQuickAdapter<CommentGoods, BaseViewHolder> {
    private Context context;

    public ProductCommentAdapter(Context context) {
        super(R.layout.item_product_comment, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentGoods item) {
        // The sku and the user can each be null. Their fields are then cleared.
        GoodsSku sku=item.getSku();
        UserInfo userInfo=item.getUser();
        if (userInfo!=null) {
            GlideUtils.loadImage(context, userInfo.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            // The nickname comes from the comment item, not from the user object; the user object
            // only decides whether it is shown.
            helper.setText(R.id.txt_nickname, item.getUsername());
        } else {
            // A null URL lets the default avatar drawable show.
            GlideUtils.loadImage(context, null, (ImageView) helper.getView(R.id.img_head), R.drawable.icon_default_avatar);
            helper.setText(R.id.txt_nickname, "");
        }
        if (sku!=null)helper.setText(R.id.txt_weight,sku.getName());
        else helper.setText(R.id.txt_weight, "");
        // The time is set only when created_at is present, and its "T" separator is replaced by a
        // space before parsing.
        if (!TextUtils.isEmpty(item.getCreated_at())){
            helper.setText(R.id.txt_time, FormatUtils.formatDate(FormatUtils.parseDate(item.getCreated_at().replace("T", " "), 6),7));
        }
        // If divideToString returns the mean to one decimal, scores of 5, 4 and 3 give 12 / 3 =
        // 4.0.
        float score= Float.parseFloat(FormatUtils.divideToString(item.getQuality_score()+item.getApply_score()+item.getServer_score(),3.0F,1));
        RoundTextView txtResult=helper.getView(R.id.txt_comment_result);
        // A score of 4 or more is 超赞, in the highlight colour with a tinted fill. From 2 up to 4
        // it is 一般, and below 2 it is 不满, both grey on white. For example, 4.0 gives 超赞 and 3.7
        // gives 一般.
        if (score>=4){
            txtResult.setText("超赞");
            txtResult.setTextColor(ContextCompat.getColor(context,R.color.color_88A3CC));
            txtResult.setStrokeColor(ContextCompat.getColor(context,R.color.color_88A3CC));
            txtResult.setBackgroundColor(ContextCompat.getColor(context,R.color.color_88A3CC_10));
        }else if (score<4&&score>=2){
            txtResult.setText("一般");
            txtResult.setTextColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            txtResult.setStrokeColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            txtResult.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }else if (score<2){
            txtResult.setText("不满");
            txtResult.setTextColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            txtResult.setStrokeColor(ContextCompat.getColor(context,R.color.color_9A9A9A));
            txtResult.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }
    }
}
