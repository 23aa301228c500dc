/*
 * Custom view that paints a supplied bitmap, clipped to a rounded strip of a given height along
 * its bottom edge. setBitmap posts to the view's message queue to store the bean and request a
 * redraw. onDraw draws only after that, and only while the bitmap is present and not recycled.
 */
package cn.qualator.app.widget.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 底部模糊效果
 */
public class VPBlurAlignBottomView extends View {

    private boolean bitmapReady = false;
    private VPBlurAlignBottomBean bean;

    public VPBlurAlignBottomView(Context context) {
        super(context);
        initLayer();
    }

    public VPBlurAlignBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public VPBlurAlignBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    private void initLayer(){
        // Renders through a software layer, so the path clip in onDraw is applied by the software
        // canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checks the bitmap again at draw time because it may have been recycled after setBitmap
        // accepted it.
        if(bitmapReady && bean.getSrcBitmap() != null && !bean.getSrcBitmap().isRecycled()) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float radius = bean.getRadius();
            Bitmap mBlurBitmap = bean.getSrcBitmap();

            canvas.save();
            // First clips to the bottom band: a height of 400 and a blur height of 100 give rows
            // 300 to 400. The rounded path then narrows it further.
            canvas.clipRect(0, measuredHeight - bean.getBlurHeight(), measuredWidth, measuredHeight);
            RectF rect = new RectF(0, measuredHeight - bean.getBlurHeight(), measuredWidth, measuredHeight);
            Path path = new Path();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
            // The whole bitmap is scaled to the full view, so only its bottom part shows through
            // the clip.
            canvas.drawBitmap(mBlurBitmap, null, new Rect(0, 0, measuredWidth, measuredHeight), null);
            canvas.restore();
        }
    }

    public void setBitmap(final VPBlurAlignBottomBean bean){
        // A missing or recycled bitmap is ignored, and the previous bean stays in use.
        if(!bean.check()){
            return;
        }
        // The state change runs on the UI thread after the work already queued, so callers on
        // other threads do not touch the view's fields directly.
        post(new Runnable() {
            @Override
            public void run() {
                VPBlurAlignBottomView.this.bitmapReady = true;
                VPBlurAlignBottomView.this.bean = bean;
                postInvalidate();
            }
        });
    }
}
