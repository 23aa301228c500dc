package cn.qualator.app.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 指示器下划线
 */
public class LinePagerIndicator2 extends LinePagerIndicator {

    public LinePagerIndicator2(Context context) {
        super(context);
    }
}
