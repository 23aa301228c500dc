package app.util;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音（无声调、无空格，小写），用于按首字母分组排序
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replace(" ", "").toLowerCase();
    }
}
