/*
 * A SimplePagerTitleView with just the context constructor; all title drawing and colouring come
 * from the base class.
 */
package cn.qualator.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 指示器标题：选中/未选中两种颜色
 */
public class PagerTitleTextView extends SimplePagerTitleView {

    public PagerTitleTextView(Context context) {
        super(context);
    }
}
