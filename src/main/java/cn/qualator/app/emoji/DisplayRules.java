package cn.qualator.app.emoji;

import android.text.Editable;
import android.widget.EditText;

/**
 * Editing rules of text with emoji keys.
 */
public class DisplayRules {

    /** Deletes what stands before the cursor: a whole emoji key such as "[微笑]", else one character. */
    public static void backspace(EditText editText) {
        Editable text = editText.getText();
        int end = editText.getSelectionStart();
        if (end <= 0) return;
        int start = end - 1;
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && EmojiData.getEmojiRes(text.subSequence(open, end).toString()) != null) start = open;
        }
        text.delete(start, end);
    }
}
