/*
 * A RecyclerView holder that finds the zoomable image view with id photo_view in its page once and
 * exposes it as imageView.
 */
package cn.qualator.app.widget.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;

/**
 * 轮播图片页（可缩放的大图）
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public SubsamplingScaleImageViewDragClose imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (SubsamplingScaleImageViewDragClose) itemView.findViewById(R.id.photo_view);
    }
}
