/*
 * Builds one page of a creator-grade banner from a CreatorGrade: logo, name, a state label and the
 * required fan and publish counts. The values given to the three setters are read only when a page
 * is created, so set them before the banner builds its views.
 */
package cn.qualator.app.widget.banner.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CreatorGrade;
import cn.qualator.app.utils.glide.ImageLoader;

import com.ms.banner.holder.BannerViewHolder;

/**
 * 创作者成长中心的等级轮播页：等级标志与名称、当前/已解锁/未解锁、解锁条件（粉丝数与发布数）。
 * 第一页（入门等级，无条件）给出升到第二级的条件；选中的页不透明，其余半透明。
 */
public class GradeBannerAdapter implements BannerViewHolder<CreatorGrade> {
    private final Activity activity;
    private int selectedPosition;
    private int currentGrade;
    private CreatorGrade secondGrade;

    public GradeBannerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setCurrentGrade(int currentGrade) {
        this.currentGrade = currentGrade;
    }

    public void setSecondGrade(CreatorGrade secondGrade) {
        this.secondGrade = secondGrade;
    }

    @Override
    @SuppressLint("InflateParams")
    public View createView(Context context, int position, CreatorGrade data) {
        // Inflated with no parent, hence the lint suppression; the layout root's own layout params
        // are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item_creation_grade, null);
        if (data.getPictureStyle() != null) {
            ImageLoader.loadImage(activity, data.getPictureStyle().getGradeLogoUrl(), (ImageView) view.findViewById(R.id.img_grade), 0);
        }
        ((TextView) view.findViewById(R.id.txt_grade_name)).setText(data.getGradeName());
        ((TextView) view.findViewById(R.id.txt_state)).setText(data.getGrade() == currentGrade ? "当前等级" : data.isUnlocked() ? "已解锁" : "未解锁");
        // The state label prefers "current" over the unlocked flag. Page 0 shows the second
        // grade's thresholds, with an upgrade prefix naming that grade. Other pages, or page 0
        // with no second grade set, show their own thresholds without a prefix.
        CreatorGrade target = position == 0 && secondGrade != null ? secondGrade : data;
        ((TextView) view.findViewById(R.id.txt_condition)).setText((target == data ? "" : "升级至" + target.getGradeName() + "：")
                + "粉丝数≥" + target.getFansQuantity() + " 发布数≥" + target.getPublishedQuantity());
        // Only the page that was selected at creation time is opaque; setSelectedPosition does not
        // update pages already built.
        view.setAlpha(position == selectedPosition ? 1f : 0.6f);
        return view;
    }
}
