package cn.qualator.app.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;

import cn.qualator.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The built-in emojis: each a text key such as "[微笑]" that comments carry, shown as its image.
 */
public class EmojiData {

    private static final Map<String, Integer> EMOJIS = new LinkedHashMap<>();

    static {
        EMOJIS.put("[微笑]", R.drawable.emoji_smile);
        EMOJIS.put("[大笑]", R.drawable.emoji_laugh);
        EMOJIS.put("[爱心]", R.drawable.emoji_heart);
        EMOJIS.put("[点赞]", R.drawable.emoji_like);
        EMOJIS.put("[流泪]", R.drawable.emoji_tears);
        EMOJIS.put("[生气]", R.drawable.emoji_angry);
        EMOJIS.put("[惊讶]", R.drawable.emoji_surprise);
        EMOJIS.put("[害羞]", R.drawable.emoji_shy);
    }

    public static List<String> getEmojiList() {
        return new ArrayList<>(EMOJIS.keySet());
    }

    /** The image of an emoji key, or null for text that is no emoji. */
    public static Integer getEmojiRes(String key) {
        return EMOJIS.get(key);
    }

    /** The text with each emoji key drawn as its image, sizeDp high; the text itself is kept. */
    public static Spannable parseEmoji(Context context, String text, int sizeDp) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int size = AppUtils.dpToPx(context, sizeDp);
        String s = spannable.toString();
        int start = s.indexOf('[');
        while (start >= 0) {
            int end = s.indexOf(']', start);
            if (end < 0) break;
            Integer res = EMOJIS.get(s.substring(start, end + 1));
            if (res != null) {
                Drawable drawable = ContextCompat.getDrawable(context, res);
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = s.indexOf('[', end + 1);
            } else {
                start = s.indexOf('[', start + 1);
            }
        }
        return spannable;
    }
}
