/*
 * Binds growth-task rules to cards showing the rule name, a reward amount or an intro, and an
 * action button. Done and pending tasks get different colour schemes.
 */
package cn.qualator.app.ui.mine.adapter;

import app.util.FormatUtils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingGuide;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public class GrowingGuideAdapter extends BaseQuickAdapter<GrowingGuide, BaseViewHolder> {
    private Context context;

    public GrowingGuideAdapter(Context context) {
        super(R.layout.item_growing_guide, null);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowingGuide item) {
        RoundRelativeLayout layBody = helper.getView(R.id.rl_body);

        RoundTextView txtBtn = helper.getView(R.id.txt_btn);

        TextView txtName = helper.getView(R.id.txt_name);

        TextView txtNum = helper.getView(R.id.txt_num);

        TextView txtDesc = helper.getView(R.id.txt_desc);

        // Purchase rules (PET_BUY and MALL_BUY) show no fixed reward, so the number is blanked and
        // the rule intro is shown instead. Every other rule shows "+value " followed by its
        // category name; for example, a value of 10 gives "+" plus the formatted 10 and a trailing
        // space.
        if ("PET_BUY".equals(item.getRuleCode())
                || "MALL_BUY".equals(item.getRuleCode())) {
            txtNum.setText("");
            txtDesc.setText(item.getRuleIntro());
        } else {
            txtNum.setText("+" + FormatUtils.formatNumber(item.getGpetValue()) + " ");
            txtDesc.setText(item.getRuleCategoryName());
        }

        txtName.setText(item.getRuleName());

        // Done tasks show the fixed "已完成" text, a flat background and grey text everywhere.
        // Pending tasks show the server's button name, the shaped background and coloured text.
        // Both branches set all five views, so recycled cards do not mix the two schemes.
        if (item.isState()) {
            txtBtn.setText("已完成");

            layBody.setBackgroundColor(ContextCompat.getColor(context, R.color.color_EDEFF1));

            txtBtn.setStrokeColor(ContextCompat.getColor(context, R.color.color_C4C8CD));

            txtBtn.setTextColor(ContextCompat.getColor(context, R.color.color_C4C8CD));

            txtNum.setTextColor(ContextCompat.getColor(context, R.color.color_C4C8CD));

            txtDesc.setTextColor(ContextCompat.getColor(context, R.color.color_C4C8CD));

            txtName.setTextColor(ContextCompat.getColor(context, R.color.color_C4C8CD));
        } else {
            txtBtn.setText(item.getButtonName());

            layBody.setBackgroundResource(R.drawable.growing_guide_shape);

            txtBtn.setStrokeColor(ContextCompat.getColor(context, R.color.color_8BA3C7));

            txtBtn.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));

            txtNum.setTextColor(ContextCompat.getColor(context, R.color.color_8BA3C7));

            txtDesc.setTextColor(ContextCompat.getColor(context, R.color.color_7F7F8E));

            txtName.setTextColor(ContextCompat.getColor(context, R.color.color_2B2C3C));
        }
    }
}
