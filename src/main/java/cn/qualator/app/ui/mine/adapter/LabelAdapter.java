/*
 * Shows tags as selectable cards, each half the screen wide, with an optional icon. Selection
 * state lives on each Label object: convert paints it, and the card's click listener flips it and
 * repaints only that card's views without notifying the adapter, so a later rebind reproduces the
 * same look.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Label;
import cn.qualator.app.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;

import java.util.Collections;
import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {
    private Context context;
    private int itemWidth;

    public LabelAdapter(Context context) {
        super(R.layout.item_label, null);
        this.context = context;
        // Computed once at construction; convert applies it to every card body.
        itemWidth = AppUtils.getScreenWidth(context)/2;
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        helper.setText(R.id.txt_name, item.getTagName());
        RelativeLayout rlBody = helper.getView(R.id.rl_body);
        ViewGroup.LayoutParams layoutParams = rlBody.getLayoutParams();
        layoutParams.width = itemWidth;
        rlBody.setLayoutParams(layoutParams);
        // An empty icon URL gives no list, so no load starts and the image view keeps whatever it
        // showed before.
        List<String>images=TextUtils.isEmpty(item.getIconUrl())?null:Collections.singletonList(item.getIconUrl());
        if(images!=null&&images.size()>0){
            GlideUtils.loadImageWithoutAnimation(context,images.get(0),helper.getView(R.id.img),0);
        }

        RoundRelativeLayout roundView = helper.getView(R.id.rl_view);
        ImageView selectIcon = helper.getView(R.id.img_select);

        // 设置选中状态
        if (item.isSelected()) {
            // 已选中状态
            selectIcon.setVisibility(View.VISIBLE);
            roundView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_88A3CC_30)); // 选中背景色
            roundView.setStrokeColor(ContextCompat.getColor(context,R.color.color_7C8DAD)); // 选中边框色
        } else {
            // 未选中状态
            selectIcon.setVisibility(View.GONE);
            roundView.setBackgroundColor(ContextCompat.getColor(context,R.color.white)); // 未选中背景色
            roundView.setStrokeColor(ContextCompat.getColor(context,R.color.white)); // 未选中边框色
        }

        // A new listener is set on every bind and captures this row's item and views, so a reused
        // view always toggles the item it currently shows.
        roundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.isSelected()){
                    //取消
                    selectIcon.setVisibility(View.GONE);
                    roundView.setBackgroundColor(ContextCompat.getColor(context,R.color.white)); // 未选中背景色
                    roundView.setStrokeColor(ContextCompat.getColor(context,R.color.white)); // 未选中边框色
                    // The flag is written after repainting, and the adapter is not notified, so
                    // other rows are unaffected and this row reads the new state on its next bind.
                    item.setSelected(false);
                }else {
                    selectIcon.setVisibility(View.VISIBLE);
                    roundView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_88A3CC_30)); // 选中背景色
                    roundView.setStrokeColor(ContextCompat.getColor(context,R.color.color_7C8DAD)); // 选中边框色
                    item.setSelected(true);
                }
            }
        });
    }
}
