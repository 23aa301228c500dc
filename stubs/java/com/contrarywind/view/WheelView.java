// Stand-in for Android-PickerView's wheel (com.contrarywind, not served here): the members this app calls.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items. Drag or fling to turn it; it settles on an item and
 * reports it to the OnItemSelectedListener.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedItem;
    private float offset; // drag distance from the selected item, in px (positive: towards later items)
    private boolean cyclic = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    private boolean alphaGradient;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paintDivider.setStrokeWidth(1);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                cancelAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Turns on by about a third of a second of the fling's speed, then settles.
                int items = Math.round(-velocityY * 0.3f / getItemHeight());
                animateTo(offset + items * getItemHeight());
                return true;
            }
        });
    }

    // ---- settings ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selectedItem = Math.max(0, Math.min(selectedItem, getCount() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        cancelAnimation();
        selectedItem = currentItem;
        offset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        return cyclic ? ((selectedItem % count) + count) % count : Math.max(0, Math.min(selectedItem, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            float px = getContext().getResources().getDisplayMetrics().scaledDensity * size;
            paintOuter.setTextSize(px);
            paintCenter.setTextSize(px);
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    /**
     * The library's wheel adds two to this odd count for the half-shown rows at the top and
     * bottom. This stub keeps the count as given. onDraw draws one extra row past each side (half
     * = itemsVisible / 2 + 1), and onMeasure sizes the height to exactly itemsVisible rows.
     */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = visibleCount;
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    // ---- layout and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * itemsVisible);
        int width = 0;
        for (int i = 0; i < getCount(); i++) {
            width = Math.max(width, (int) paintCenter.measureText(textOf(i) + labelText()));
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String labelText() {
        return label == null || centerLabel ? "" : label;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        int count = getCount();
        if (count > 0) {
            int half = itemsVisible / 2 + 1;
            Paint.FontMetrics fm = paintCenter.getFontMetrics();
            for (int i = -half; i <= half; i++) {
                int index = selectedItem + i;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                float y = centerY + i * itemHeight - offset;
                float distance = Math.abs(y - centerY);
                boolean center = distance < itemHeight / 2;
                Paint paint = center ? paintCenter : paintOuter;
                paint.setColor(center ? textColorCenter : textColorOut);
                if (alphaGradient && !center) {
                    float ratio = Math.max(0f, 1f - distance / (itemHeight * (half + 1)));
                    paint.setAlpha((int) (255 * ratio));
                }
                String text = textOf(index) + labelText();
                float x = (getWidth() - paint.measureText(text)) / 2 + textXOffset;
                canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2, paint);
            }
            if (label != null && centerLabel) {
                paintCenter.setColor(textColorCenter);
                String widest = textOf(getCurrentItem());
                float x = (getWidth() + paintCenter.measureText(widest)) / 2 + textXOffset + 6;
                canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2, paintCenter);
            }
        }
        paintDivider.setColor(dividerColor);
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && count > 0) {
            float w = paintCenter.measureText(textOf(getCurrentItem()));
            left = (getWidth() - w) / 2 - 12;
            right = (getWidth() + w) / 2 + 12;
        }
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, itemHeight / 2, paintDivider);
        } else {
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
    }

    // ---- turning ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && (animator == null || !animator.isRunning())) {
            animateTo(Math.round(offset / getItemHeight()) * getItemHeight());
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void scrollBy(float dy) {
        offset += dy;
        if (!cyclic) {
            float min = -selectedItem * getItemHeight();
            float max = (getCount() - 1 - selectedItem) * getItemHeight();
            offset = Math.max(min, Math.min(max, offset));
        }
        invalidate();
    }

    private void animateTo(float target) {
        cancelAnimation();
        float itemHeight = getItemHeight();
        target = Math.round(target / itemHeight) * itemHeight;
        if (!cyclic) {
            target = Math.max(-selectedItem * itemHeight, Math.min((getCount() - 1 - selectedItem) * itemHeight, target));
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final float end = target;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    settle(end);
                }
            }
        });
        animator.start();
    }

    private void settle(float target) {
        int steps = Math.round(target / getItemHeight());
        selectedItem = getCount() == 0 ? 0 : selectedItem + steps;
        offset = 0;
        selectedItem = getCurrentItem();
        invalidate();
        // The listener is called synchronously, here in settle. The library's wheel posts the
        // callback on a short delay instead. Here it also fires when a touch-down cancels a
        // running animation, because cancelAnimation settles at once.
        if (onItemSelectedListener != null && getCount() > 0) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    private void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            settle(Math.round(offset / getItemHeight()) * getItemHeight());
        }
    }
}
