/*
 * Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): an ImageView that shows a
 * GIF resource (android:src or setImageResource) as a GifDrawable; other resources as ImageView does.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int src = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (isGif(src)) setImageResource(src);
    }

    @Override
    public void setImageResource(int resId) {
        if (isGif(resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }

    /**
     * Judged by a .gif file name here; the library tries decoding the resource as a GIF and falls
     * back on failure.
     */
    private boolean isGif(int resId) {
        if (resId == 0) return false;
        TypedValue value = new TypedValue();
        getResources().getValue(resId, value, true);
        return value.string != null && value.string.toString().endsWith(".gif");
    }
}
