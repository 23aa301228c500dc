/*
 * Renders SignDailyTask rows in one of two label styles, chosen by the mode passed to the
 * constructor. Mode 1 adds a reward progress counter to the scene name; any other mode shows the
 * name alone with a different pending label. The completion state decides both the status text and
 * its colours, and the status view is registered for child clicks so the host handles its taps.
 */
package cn.qualator.app.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.SignDailyTask;
import cn.qualator.app.utils.glide.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class SignDailyAdapter extends BaseQuickAdapter<SignDailyTask, BaseViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's lifetime. Only the value 1 is singled out; every other value takes
     * the second label style.
     */
    private int mode;

    public SignDailyAdapter(Context context, int mode) {
        super(R.layout.item_sign_daily, null);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDailyTask item) {
        ImageLoader.loadImage(context, item.getIconUrl(), (ImageView) helper.getView(R.id.img), 0);
        RoundTextView txt_status = helper.getView(R.id.txt_status);
        helper.setText(R.id.txt_desc, item.getRemark());

        if (mode == 1) {
            // With a total of 2 and a limit of 5, this gives the scene name followed by "（2/5）" in
            // full-width brackets.
            helper.setText(R.id.txt_name, item.getSceneName() + "（" + item.getTotalRewardNumber() + "/" + item.getLimitRewardNumber() + "）");
            txt_status.setText(!item.isCompleted() ? "去完成" : "已完成");
        } else {
            helper.setText(R.id.txt_name, item.getSceneName());
            txt_status.setText(!item.isCompleted() ? "去完善" : "已完成");
        }

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // colours of the task it showed before.
        if (item.isCompleted()) {
            txt_status.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F7F8FA));
            txt_status.setTextColor(ContextCompat.getColor(context, R.color.color_C9CDD4));
        } else {
            txt_status.setBackgroundColor(ContextCompat.getColor(context, R.color.color_88A3CC));
            txt_status.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        helper.addOnClickListener(R.id.txt_status);
    }
}
