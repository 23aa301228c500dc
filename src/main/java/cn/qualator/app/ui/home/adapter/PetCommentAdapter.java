/*
 * Binds order reviews into item_pet_comment_list rows. Each row shows the buyer's nickname and
 * avatar, a star rating from the average score, the review time reformatted for display, and a
 * fixed line naming the bought product's category. Each part is set only when its nested object is
 * present.
 */
package cn.qualator.app.ui.home.adapter;

import android.content.Context;
import android.widget.RatingBar;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommentOrder;
import cn.qualator.app.model.bean.CommentOrderList;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.model.bean.UserInfo;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PetCommentAdapter extends BaseQuickAdapter<CommentOrderList, BaseViewHolder> {
    private Context context;

    public PetCommentAdapter(Context context) {
        super(R.layout.item_pet_comment_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentOrderList commentOrderList) {
        UserInfo buyerInfo = commentOrderList.getBuyer_info();
        if (buyerInfo != null) {
            holder.setText(R.id.txt_username, buyerInfo.getNickname());
            GlideUtils.loadImageSimple(context, buyerInfo.getAvatar(), holder.getView(R.id.img_head), R.drawable.icon_default_avatar);
        }

        CommentOrder commentOrder = commentOrderList.getComment_info();
        RatingBar rbStar1 = holder.getView(R.id.rb_star_1);
        if (commentOrder != null) {
            rbStar1.setRating(commentOrder.getAverage_score());

            // The "T" between date and time becomes a space, the text is parsed to milliseconds,
            // and the result is formatted again with a different pattern code for display.
            String s = commentOrder.getCreated_at();
            String createTime = s.replace("T", " ");
            long offset = FormatUtils.parseDate(createTime, 6);
            s = FormatUtils.formatDate(offset, 7);
            holder.setText(R.id.txt_time, s);
        }
        ProductPet productPet = commentOrderList.getProduct_info();
        if (productPet != null) {
            // Only the product's category name varies; the rest of the line is fixed text.
            holder.setText(R.id.txt_comment, "通过平台买到了" + productPet.getCategory_name());
        }
    }
}
