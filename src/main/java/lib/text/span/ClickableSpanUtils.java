/*
 * Finds a substring in a TextView's current text and covers it with a ClickableSpan that sets
 * colour and underline and forwards clicks. It can also bold the substring, then sets the text
 * back with LinkMovementMethod so the span receives touches.
 */
package lib.text.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 把 TextView 中的一段文字设为可点击（颜色、下划线、加粗）
 */
public class ClickableSpanUtils {

    public interface OnSpanClickListener {
        void onClick(TextView textView, String text);
    }

    /**
     * 只处理 text 第一次出现的位置；找不到时不改动
     */
    public static void setClickableText(final TextView textView, final int color, final String text, final boolean underline,
                                        boolean bold, final OnSpanClickListener listener) {
        // Copying into a SpannableStringBuilder keeps spans already on the text, so two calls for
        // different words leave both clickable.
        CharSequence current = textView.getText() == null ? "" : textView.getText();
        // indexOf is case-sensitive: for "Agree to Terms" and "Terms", start is 9 and end is 14.
        int start = text == null ? -1 : current.toString().indexOf(text);
        if (start < 0) {
            return;
        }
        int end = start + text.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(current);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(textView, text);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link styling, so the span takes this colour instead of the
                // theme's link colour.
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without this movement method, the TextView would not deliver clicks to the
        // ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
