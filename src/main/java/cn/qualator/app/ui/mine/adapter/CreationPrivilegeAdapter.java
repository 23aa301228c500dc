/*
 * Binds creator-privilege rows: grade, title and intro text, plus an arrow shown only when the
 * privilege has a jump URL. The picture and colour scheme are chosen by whether the privilege is
 * unlocked. Both branches set the same properties, so a recycled row never keeps the look of the
 * other state.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorEquity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;

import cn.qualator.app.utils.glide.ImageLoader;

public class CreationPrivilegeAdapter extends BaseQuickAdapter<CreatorEquity, BaseViewHolder> {

    private Context context;

    public CreationPrivilegeAdapter(Context context) {
        super(R.layout.item_creation_privilege, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorEquity item) {
        RoundRelativeLayout rlContent = holder.getView(R.id.rl_content);
        RoundLinearLayout llGrade = holder.getView(R.id.ll_grade);

        holder.setText(R.id.txt_grade, item.getGradeName());
        holder.setText(R.id.txt_title, item.getName());
        holder.setText(R.id.txt_desc, item.getIntro());

        ImageView imgArrow = holder.getView(R.id.img_arrow);
        // An empty or null jump URL hides the arrow, since TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(item.getJumpUrl())) {
            imgArrow.setVisibility(View.VISIBLE);
        } else {
            imgArrow.setVisibility(View.GONE);
        }

        // Unlocked rows get the unlocked picture, "已解锁" text, a blue-grey grade stroke and a white
        // card with a light grey outline. Locked rows get the locked picture, "未解锁" and an
        // all-grey card.
        if (item.isUnlocked()) {
            ImageLoader.load(context, item.getUnlockedPictureUrl(), holder.getView(R.id.img), 0);
            holder.setText(R.id.txt_grade_status, "已解锁");
            llGrade.setStrokeColor(ContextCompat.getColor(context, R.color.color_89A4CE));
            holder.setBackgroundRes(R.id.txt_grade, R.drawable.bg_creation_privilege_shape);
            holder.setTextColor(R.id.txt_grade_status, ContextCompat.getColor(context, R.color.color_89A4CE));
            rlContent.setStrokeColor(ContextCompat.getColor(context, R.color.color_D5D5D5));
            rlContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            ImageLoader.load(context, item.getLockedPictureUrl(), holder.getView(R.id.img), 0);
            holder.setText(R.id.txt_grade_status, "未解锁");
            llGrade.setStrokeColor(ContextCompat.getColor(context, R.color.color_C4C8CD));
            // The locked grade label gets a plain colour, while the unlocked one gets a shaped
            // drawable background.
            holder.setBackgroundColor(R.id.txt_grade, ContextCompat.getColor(context, R.color.color_C4C8CD));
            holder.setTextColor(R.id.txt_grade_status, ContextCompat.getColor(context, R.color.color_9D9FA2));
            rlContent.setStrokeColor(ContextCompat.getColor(context, R.color.color_F8F8F8));
            rlContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F8F8));
        }
    }
}
