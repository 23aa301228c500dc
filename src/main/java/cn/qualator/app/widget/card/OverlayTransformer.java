/*
 * Page transformer that stacks pages into a deck of cards. Pages at or left of the current
 * position stay in place and fade as they leave. Pages to the right shrink with distance and are
 * pulled back over the front card, stepped by a fixed spacing so a set number of cards peek out.
 * Cards beyond that number are hidden.
 */
package cn.qualator.app.widget.card;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OverlayTransformer implements ViewPager.PageTransformer {
    private float overlapOffset;//重叠率
    private int visibleCount;//可见的页卡数量（包含当前页且在控件范围内的）
    private float pageSpacing;//页卡间距（距离）

    public OverlayTransformer(float overlapOffset, int visibleCount, float pageSpacing) {
        this.overlapOffset = overlapOffset;
        this.visibleCount = visibleCount;
        this.pageSpacing = pageSpacing;
    }

    /**
     * 重叠样式
     *
     * @param view
     * @param position
     */
    private void transformOverlay(View view, float position) {
        // Shrinks by overlapOffset pixels per page of distance: width 1000, overlapOffset 50 and
        // position 2 give a scale of 0.9.
        float scale = (view.getWidth() - overlapOffset * position) / view.getWidth();
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1);

        //最后一张可见卡片在滑动过程中的过渡处理
        if (position > visibleCount - 1 && position < visibleCount) {
            float floorTranX = pageSpacing * (float) Math.floor(position);//当前view的左移距离
            float preFloorTranX = pageSpacing * (float) Math.floor(position - 1);//前一个view的左移距离
            // Fractional progress inverted: position 2.4 gives 2.4 % 2 = 0.4, so degree is 0.6.
            float degree = 1 - Math.abs(position % (int) position);//当前移动距离占距离左移位置差值的百分比
            // Cancels the pager's own offset, then blends between the previous and current slot;
            // with spacing 30 at position 2.4, that is 30 + 0.6 * 30 = 48.
            float translateX = -view.getWidth() * position + (preFloorTranX + degree * (floorTranX - preFloorTranX));
            view.setTranslationX(translateX);
            return;
        }

        if (position <= visibleCount - 1) {//显示的卡片
            float lastTranX = -view.getWidth() * position;
            // Pulls the page back onto the front card, then steps it right by pageSpacing per
            // page, so position 2 with spacing 30 sits 60 px right.
            view.setTranslationX(lastTranX + pageSpacing * position);
        } else {//隐藏的卡片
            view.setAlpha(0);
        }
    }


    /**
     * 一般效果设置
     *
     * @param view     卡片view
     * @param position 位置
     */
    @Override
    public void transformPage(View view, float position) {
        boolean clickAble = true;
        if (position <= 0) {
            view.setTranslationX(0f);
            // A page fully off to the left (position -1) ends at alpha 0.5.
            float alpha = 1 - Math.abs(position) * 0.5f;
            view.setAlpha(alpha);
        } else {
            // Cards behind the front one are made unclickable.
            clickAble = false;
            transformOverlay(view, position);
        }
        view.setClickable(clickAble);
    }
}
