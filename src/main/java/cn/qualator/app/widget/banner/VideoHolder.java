/*
 * Recycler view holder that finds the item's video player view by id once, when built, and keeps
 * it for binding.
 */
package cn.qualator.app.widget.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;

public class VideoHolder extends RecyclerView.ViewHolder {

    public MyJzvdStd player;

    public VideoHolder(View itemView) {
        super(itemView);
        player = (MyJzvdStd) itemView.findViewById(R.id.player);
    }
}
