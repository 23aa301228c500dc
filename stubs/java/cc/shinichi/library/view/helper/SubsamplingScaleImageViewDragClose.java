// Stand-in for BigImageViewPager (cc.shinichi.library, SherlockGougou; not served here): the members this app calls.
package cc.shinichi.library.view.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/** Shows one image fitted into the view; keeps the zoom settings it is given (no tiling or gestures here). */
public class SubsamplingScaleImageViewDragClose extends View {

    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private int minimumScaleType;
    private float minScale;
    private float maxScale;
    private float doubleTapZoomScale;
    private int doubleTapZoomStyle;
    private int doubleTapZoomDuration;
    private int orientation;

    public SubsamplingScaleImageViewDragClose(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageViewDragClose(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes synchronously on the calling thread and leaves the view blank on any failure; the
     * library loads in the background and reports errors to its image-event listener.
     */
    public void setImage(ImageSource source) {
        bitmap = null;
        try {
            if (source.uri != null) {
                try (InputStream in = getContext().getContentResolver().openInputStream(source.uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (source.resource != 0) {
                bitmap = BitmapFactory.decodeResource(getResources(), source.resource);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        invalidate();
    }

    /**
     * These setters only store their values and onDraw never reads them; the library applies them
     * to pinch and double-tap zoom.
     */
    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    public void setDoubleTapZoomStyle(int doubleTapZoomStyle) {
        this.doubleTapZoomStyle = doubleTapZoomStyle;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = durationMs;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The image is always drawn fitted and centred: minScale, maxScale and orientation are all
        // ignored.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
