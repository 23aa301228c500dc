package cn.qualator.app.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.qualator.app.emoji.EmojiData;

/**
 * A TextView that shows the emoji keys of its text as their images.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : EmojiData.parseEmoji(getContext(), text.toString(), 18), type);
    }
}
