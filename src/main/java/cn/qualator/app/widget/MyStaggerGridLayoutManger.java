/*
 * A StaggeredGridLayoutManager built from a span count and orientation, adding no layout behaviour
 * of its own.
 */
package cn.qualator.app.widget;

import android.content.Context;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局管理器
 */
public class MyStaggerGridLayoutManger extends StaggeredGridLayoutManager {

    public MyStaggerGridLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
