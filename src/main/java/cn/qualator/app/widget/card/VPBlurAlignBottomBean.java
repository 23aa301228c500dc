/*
 * Serializable holder of the settings for a blurred strip along a view's bottom edge: source
 * bitmap, corner radius and strip height.
 */
package cn.qualator.app.widget.card;

import android.graphics.Bitmap;

import java.io.Serializable;

public class VPBlurAlignBottomBean implements Serializable {
    private Bitmap srcBitmap;
    private float radius = 0.0f;
    private int blurHeight;

    public boolean check(){
        // True only when a bitmap is set and not yet recycled; the view's setBitmap drops any bean
        // that fails this.
        return srcBitmap != null && !srcBitmap.isRecycled();
    }

    public int getBlurHeight() {
        return blurHeight;
    }

    public float getRadius() {
        return radius;
    }

    public Bitmap getSrcBitmap() {
        return srcBitmap;
    }

    public void setBlurHeight(int blurHeight) {
        this.blurHeight = blurHeight;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        this.srcBitmap = srcBitmap;
    }
}
