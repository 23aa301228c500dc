/*
 * An InputFilter that caps text at max weighted characters, counting chars from U+4E00 to U+9FA5
 * as 2 and every other char as 1.
 */
package cn.qualator.app.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 按字符数限制输入：汉字算 2 个字符，其余算 1 个；超出 max 的部分不再输入。
 */
public class MaxLengthFilter implements InputFilter {

    private final int max;

    public MaxLengthFilter(int max) {
        this.max = max;
    }

    /** 文本的字符数（汉字算 2 个） */
    public int countLength(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            count += weight(text.charAt(i));
        }
        return count;
    }

    private static int weight(char c) {
        return c >= '\u4E00' && c <= '\u9FA5' ? 2 : 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 保留的原文（去掉被替换的部分）已占用的字符数
        int kept = countLength(dest.subSequence(0, dstart).toString()) + countLength(dest.subSequence(dend, dest.length()).toString());
        // Room may be negative if the kept text already exceeds max; the loop then takes nothing,
        // and the edit inserts nothing.
        int room = max - kept;
        int i = start;
        // Takes source chars while they fit. Example: with room 3 and a source of a, b, a Chinese
        // character, c, it takes a and b (room 1), stops at the character that needs 2, and
        // returns "ab".
        while (i < end && room - weight(source.charAt(i)) >= 0) {
            room -= weight(source.charAt(i));
            i++;
        }
        // Null tells the framework to accept the whole source unchanged.
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }
}
