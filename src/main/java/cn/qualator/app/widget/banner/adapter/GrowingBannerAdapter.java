/*
 * Builds one page of the grade carousel from a GrowingGradeConfigs item. It inflates the item
 * layout, loads the grade icon, and fills in the name, the state and "current/max" growth text. It
 * sets a progress bar to how far the current value sits between the grade's min and max
 * thresholds. The upgrade button forwards taps to the OnCollapseListener given at construction,
 * which may be null.
 */
package cn.qualator.app.widget.banner.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.FormatUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GrowingGradeConfigs;
import cn.qualator.app.utils.glide.ImageLoader;

import com.ms.banner.holder.BannerViewHolder;

/**
 * 我的等级轮播页：等级图标、名称、状态与成长值进度；“去升级”收起头部，露出成长任务
 */
public class GrowingBannerAdapter implements BannerViewHolder<GrowingGradeConfigs> {
    private final Activity activity;
    private final OnCollapseListener listener;
    private int currentPosition;

    public GrowingBannerAdapter(Activity activity, OnCollapseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    @SuppressLint("InflateParams")
    public View createView(Context context, int position, GrowingGradeConfigs data) {
        // Inflated with no parent, hence the lint suppression, so the root's layout params are not
        // resolved against a container here.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_growing, null);
        ImageLoader.loadImage(activity, data.getIconUrl(), (ImageView) view.findViewById(R.id.img_grade), 0);
        ((TextView) view.findViewById(R.id.txt_grade_name)).setText(data.getGradeName());
        ((TextView) view.findViewById(R.id.txt_state)).setText(data.getStateText());
        ((TextView) view.findViewById(R.id.txt_growing_num)).setText(FormatUtils.formatNumber(data.getCurrentGpetValue())
                + "/" + FormatUtils.formatNumber(data.getMaxThreshold()));
        ProgressBar progress = view.findViewById(R.id.progressBar);
        // Progress is a 0–100 share of the span between thresholds: with min 100, max 300 and
        // current 250, done is 150 and span is 200, giving 75. done is clamped to [0, span], so a
        // value below min shows 0 and one above max shows 100. An empty or inverted span shows 0
        // instead of dividing by zero.
        float span = data.getMaxThreshold() - data.getMinThreshold();
        float done = data.getCurrentGpetValue() - data.getMinThreshold();
        progress.setProgress(span <= 0 ? 0 : (int) (Math.max(0, Math.min(done, span)) * 100 / span));
        // With a null listener the tap does nothing.
        view.findViewById(R.id.txt_upgrade).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCollapse();
            }
        });
        return view;
    }

    /**
     * Implemented by the host screen; onCollapse is called on the UI thread from the button's
     * click.
     */
    public interface OnCollapseListener {
        void onCollapse();
    }
}
