// Stand-in for TagTextView (com.view.text, not served here): the members this app calls.
package com.view.text.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.view.text.config.Align;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

/** A TextView that can insert text/image tags into its text and style or link parts of it. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inserts the tag at config.getPosition() (clamped to the text). An image tag without an image adds nothing. */
    public void addTag(TagConfig config) {
        SpannableStringBuilder builder = new SpannableStringBuilder(getText() == null ? "" : getText());
        int position = Math.max(0, Math.min(config.getPosition(), builder.length()));
        if (config.getType() == Type.IMAGE) {
            if (config.getImageResource() == 0) {
                return;
            }
            Drawable drawable = ContextCompat.getDrawable(getContext(), config.getImageResource());
            if (drawable == null) {
                return;
            }
            int height = (int) getTextSize();
            int width = drawable.getIntrinsicHeight() > 0
                    ? drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight() : height;
            drawable.setBounds(0, 0, width, height);
            int align;
            if (config.getAlign() == Align.BOTTOM) {
                align = DynamicDrawableSpan.ALIGN_BOTTOM;
            } else if (config.getAlign() == Align.BASELINE) {
                align = DynamicDrawableSpan.ALIGN_BASELINE;
            } else {
                align = DynamicDrawableSpan.ALIGN_CENTER;
            }
            builder.insert(position, "\uFFFC");
            builder.setSpan(new ImageSpan(drawable, align), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = config.getText() == null ? "" : config.getText();
            if (text.isEmpty()) {
                return;
            }
            String tag = " " + text;
            builder.insert(position, tag);
            int end = position + tag.length();
            builder.setSpan(new ForegroundColorSpan(config.getTextColor()), position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (config.getTextSize() > 0) {
                builder.setSpan(new AbsoluteSizeSpan((int) config.getTextSize()), position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (Color.alpha(config.getBackgroundColor()) != 0) {
                builder.setSpan(new BackgroundColorSpan(config.getBackgroundColor()), position + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(builder);
    }

    /**
     * Colours the first occurrence of specificText; with onClick set it also becomes a link
     * that runs onClick.
     */
    public void setSpecificTextColor(final int color, String specificText, final boolean underline, boolean bold, final Runnable onClick) {
        CharSequence current = getText() == null ? "" : getText();
        int start = specificText == null ? -1 : current.toString().indexOf(specificText);
        if (start < 0) {
            return;
        }
        int end = start + specificText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        if (onClick != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClick.run();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(Color.TRANSPARENT);
        } else {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    /** Strikes through the first occurrence of text (bold too when asked). */
    public void setDeleteLine(String text, boolean bold) {
        CharSequence current = getText() == null ? "" : getText();
        int start = text == null ? -1 : current.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        builder.setSpan(new StrikethroughSpan(), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
