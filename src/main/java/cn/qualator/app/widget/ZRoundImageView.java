/*
 * Draws its drawable clipped to a circle (type 0, the default) or a rounded rectangle (type 1) by
 * painting a BitmapShader scaled through a Matrix. onMeasure squares the view for circles and sets
 * size and diameter; onSizeChanged builds the rounded rect; onDraw rebuilds the shader from the
 * current drawable on every draw and then paints the shape. Type and corner radius are saved and
 * restored in a Bundle wrapped around the parent's state.
 */
package cn.qualator.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ZRoundImageView extends ImageView {
    private Paint paint;
    private BitmapShader shader;
    private Matrix matrix = new Matrix();
    /**
     * Set only in onMeasure for circles: size is the smaller measured side and diameter half of
     * it, used in drawCircle as both centre coordinate and radius.
     */
    private int diameter;
    private int size;

    private int borderRadius;
    private RectF rect;
    private int type;


    public ZRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray a = context.obtainStyledAttributes(attrs, cn.qualator.app.R.styleable.ZRoundImageView);
        // The attributes are read by index, so 0 and 1 must match the order of the entries in the
        // ZRoundImageView styleable.
        borderRadius = a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));// 默认为10dp
        type = a.getInt(1, 0);// 默认是圆形
        a.recycle();
    }

    /**
     * A BitmapDrawable's own bitmap is used directly; any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    private void updateShader() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Bitmap bitmap = toBitmap(d);
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;

        // Circle: the shorter bitmap side is scaled to size, e.g. a 200x300 bitmap in a 100px view
        // gives scale 0.5, so the scaled bitmap is 100x150 and the circle takes its top 100x100.
        if (type == 0) {
            int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            scale = size * 1.0f / bSize;
        } else if (type == 1) {

            // Rounded rectangle: the larger of the two ratios makes the bitmap cover the whole
            // view, with the overflow cut at the right or bottom since no translation is applied;
            // e.g. a 100x300 bitmap in a 200x200 view gives max(2, 0.67) = 2.
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }
        // shader的变换矩阵，我们这里主要用于放大或者缩小
        matrix.setScale(scale, scale);
        // 设置变换矩阵
        shader.setLocalMatrix(matrix);
        // 设置shader
        paint.setShader(shader);
    }

    /**
     * @param dp dp单位
     */
    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null)
            return;


        // 更新shader
        updateShader();

        if (type == 1) {
            if (rect == null) {
                rect = new RectF(0, 0, getWidth(), getHeight());
            }
            // 圆角矩形
            canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        } else {
            // 绘制圆形
            canvas.drawCircle(diameter, diameter, diameter, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only circles are forced square; for type 1 the size measured by ImageView stands.
        if (type == 0) {
            // 圆形
            size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            diameter = size / 2;
            setMeasuredDimension(size, size);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only the Bundle built by onSaveInstanceState carries the extra keys; the parent's state
        // is unwrapped from "state_instance" before type and radius are read back.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(((Bundle) state).getParcelable("state_instance"));
            type = bundle.getInt("state_type");
            borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", type);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (type == 1) {
            // 圆角
            rect = new RectF(0, 0, getWidth(),  getHeight());
        }
    }

    /**
     * The argument is in dp and stored as pixels; invalidate is enough because rect does not
     * depend on the radius.
     */
    public void setBorderRadius(int borderRadius) {
        int radius = dp2px(borderRadius);
        if (this.borderRadius != radius) {
            this.borderRadius = radius;

            invalidate();
        }
    }

    /**
     * A relayout is needed because only the circle is squared in onMeasure. rect is built in
     * onSizeChanged, or in onDraw when the size does not change.
     */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            // 只支持圆角(1)和圆形(0)，其它值按圆形处理
            if (this.type != 1
                    && this.type != 0) {
                this.type = 0;
            }
            // 不论是圆角还是圆形，都要重新布局
            requestLayout();
        }

    }
}
