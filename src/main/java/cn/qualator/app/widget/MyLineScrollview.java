/*
 * A NestedScrollView with only the two standard constructors; its scrolling and nested-scroll
 * handling are entirely inherited.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 数据中心新版页面的纵向滚动容器（内有可横向滑动选点的折线图）
 */
public class MyLineScrollview extends NestedScrollView {

    public MyLineScrollview(Context context) {
        super(context);
    }

    public MyLineScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
