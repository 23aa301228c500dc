/*
 * Draws one filled rounded rectangle behind the tabs of a MagicIndicator navigator. The navigator
 * hands over tab bounds through onPositionDataProvide. Each onPageScrolled call then moves the
 * rectangle between the current and next tab's bounds, widened by offsetWidth on both sides and
 * centred vertically at lineHeight tall.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 圆角矩形指示器：衬在选中的标题后面（比标题左右各宽 offsetWidth，纵向居中），随 ViewPager 滑动
 */
public class RectanglePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every frame; it stays empty until the first scroll event after positions arrive,
     * so nothing shows before then.
     */
    private final RectF rect = new RectF();
    private List<PositionData> positions;
    private float lineHeight;
    private float roundRadius;
    private int offsetWidth;

    public RectanglePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indices are clamped, so on the last page next equals current and the rectangle
        // stops instead of reading past the list.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        // Example: with current spanning 100 to 180, next spanning 200 to 300, offsetWidth 10 and
        // offset 0.5, left is 90 + 50 = 140 and right is 190 + 60 = 250.
        rect.left = current.mLeft - offsetWidth + (next.mLeft - current.mLeft) * positionOffset;
        rect.right = current.mRight + offsetWidth + (next.mRight - current.mRight) * positionOffset;
        rect.top = (getHeight() - lineHeight) / 2;
        rect.bottom = rect.top + lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }

    /**
     * These setters only store values or the paint colour and do not redraw; changes show on the
     * next scroll.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setOffsetWidth(int offsetWidth) {
        this.offsetWidth = offsetWidth;
    }

    public void setColors(int color) {
        paint.setColor(color);
    }
}
