/*
 * An EditText limited to numeric input of at most six characters, with a helper that returns what
 * was typed.
 */
package cn.qualator.app.widget.verify;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字验证码输入框
 */
public class VerificationCodeView extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML, such as maxLength. The length filter also
        // truncates pasted text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    /**
     * 已输入的验证码
     */
    public String getInputContent() {
        // Returns an empty string rather than null, and the result may hold fewer than six digits.
        return getText() == null ? "" : getText().toString();
    }
}
