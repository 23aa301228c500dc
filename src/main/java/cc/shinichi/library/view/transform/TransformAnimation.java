/*
 * Keeps one zero-duration, fill-after Animation per view and uses it to apply alpha and a
 * transform matrix each time the framework draws the view. attach finds or creates that animation
 * in a weak map. applyTransformation then builds, in this order, rotation about the pivot, scale
 * about the pivot and translation from the held fields. The view is held weakly, so each use first
 * checks that it still exists.
 */
package cc.shinichi.library.view.transform;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Applies alpha, rotation, scale and translation to a view through a
 * zero-length animation attached to it.
 */
public final class TransformAnimation extends Animation {

    public static final boolean isPreHoneycomb = Integer.valueOf(
            android.os.Build.VERSION.SDK).intValue() < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Weak keys let a view be garbage-collected while its animation is cached here.
     */
    private static final WeakHashMap<View, TransformAnimation> animators = new WeakHashMap<View, TransformAnimation>();

    private final Camera camera = new Camera();
    private final RectF bounds = new RectF();
    private final RectF tempBounds = new RectF();

    private final WeakReference<View> targetView;

    private float pivotX, pivotY;
    // Default to centre if no pivot explicitly set.
    private boolean hasPivot;

    private float alpha = 1;
    private float translationX, translationY;
    private float scaleX = 1f, scaleY = 1f;
    private float rotationX, rotationY, rotationZ;

    private final Matrix matrix = new Matrix();

    /**
     * Zero duration with fill-after keeps the transformation applied after the animation ends, and
     * the animation installs itself on the view.
     */
    private TransformAnimation(View view) {
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        targetView = new WeakReference<View>(view);
    }

    private void applyTransform(final Matrix matrix, final View view) {
        final float width = view.getWidth();
        final float height = view.getHeight();

        // Default to centre if no pivot point set.
        final float pivotX = hasPivot ? this.pivotX : width / 2f;
        final float pivotY = hasPivot ? this.pivotY : height / 2f;

        final float rotX = rotationX;
        final float rotY = rotationY;
        final float rotZ = rotationZ;

        if (rotX != 0f || rotY != 0f || rotZ != 0f) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotX);
            camera.rotateY(rotY);
            camera.rotateZ(-rotZ);
            // getMatrix overwrites the matrix with the camera rotation. The pre and post
            // translations move the pivot to the origin and back, so the rotation turns around the
            // pivot.
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;

        if (scaleX != 1.0f || scaleY != 1.0f) {
            matrix.postScale(scaleX, scaleY);
            // Scaling is about the origin, so this shift keeps the pivot fixed: width 100, pivot
            // 50 and scale 2 give -0.5 × 100 = -50, which moves the scaled pivot from 100 back to
            // 50.
            matrix.postTranslate(-(pivotX / width) * ((scaleX * width) - width),
                    -(pivotY / height) * ((scaleY * height) - height));
        }

        matrix.postTranslate(translationX, translationY);
    }


    public static TransformAnimation attach(final View view) {
        TransformAnimation animator = animators.get(view);
        // A cached animation is reused only while it is still the view's current animation;
        // otherwise a fresh one replaces it.
        if (animator == null || animator != view.getAnimation()) {
            animator = new TransformAnimation(view);
            animators.put(view, animator);
        }
        return animator;
    }

    @Override
    protected void applyTransformation(final float interpolatedTime,
                                       final Transformation transformation) {
        final View view = targetView.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            applyTransform(transformation.getMatrix(), view);
        }
    }

    public void scrollVertical(int y) {
        View view = targetView.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), y);
        }
    }

}
