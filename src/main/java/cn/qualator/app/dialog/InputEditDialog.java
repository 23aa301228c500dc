/*
 * Bottom-anchored text entry dialog that opens the soft keyboard when shown and hands the entered
 * text to an InputListener on the keyboard's send or enter action. It closes on submit, on taps on
 * the outer layout or the input row, and whenever the keyboard goes away. It detects the keyboard
 * going away in two ways: a layout listener that compares the visible frame with the root height,
 * and KeyboardHeightProvider's closed callback. lastKeyboardHeight carries the last measured
 * height between layout passes and is reset on every dismiss.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.listener.KeyboardHeightProvider;

public class InputEditDialog extends Dialog {

    private Activity activity;
    private EditText input;
    private InputListener listener;
    protected InputMethodManager imm;
    private RelativeLayout outsideView;
    private int lastKeyboardHeight = 0;
    private InputMethodManager inputMethodManager;

    public InputEditDialog(Activity activity, int style, String hint) {
        super(activity, style);
        this.activity = activity;

        setContentView(R.layout.dialog_input_edit);

        // 将对话框的大小按屏幕大小的百分比设置
        Window win = this.getWindow();
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = win.getAttributes();
        // 80% of the display width, so 1080 pixels gives 864.
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        lp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(true);

        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 初始化控件
        input = (EditText) findViewById(R.id.et_input_message);
        input.setHint(hint);
        inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 设置返回键
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //监听软键盘的完成事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or any Enter key event, and returning true
                // consumes the event in both branches.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    if (input.getText().length() > 0) {
                        // listener must be set with setListener before a non-empty submit. The
                        // text is passed as a String, then the keyboard is hidden, the field
                        // cleared and the dialog closed.
                        listener.onSubmit(input.getText() + "");
                        inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                        input.setText("");
                        dismiss();
                    } else {
                        AppUtils.showToast("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
        outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //让点击空白部分是关闭对话框
                if (v.getId() != R.id.rl_inputdlg_view) {
                    dismiss();
                }
            }
        });

        LinearLayout mIputLinear = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
        mIputLinear.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Keyboard height is the root height minus the visible frame's bottom: a
                // 2000-pixel root with the frame ending at 1200 gives 800, and with no keyboard
                // the result is 0 or less.
                int softInputHeight = screenHeight - r.bottom;

                if (softInputHeight <= 0 && lastKeyboardHeight > 0)//当高度减小到原始高度时，关闭对话框
                {
                    dismiss();
                }
                // Stored so the next pass can tell that a keyboard which was open has now closed.
                lastKeyboardHeight = softInputHeight;

            }
        });

        mIputLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first so it does not stay up after the dialog closes.
                inputMethodManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                InputEditDialog.this.dismiss();
            }
        });

        // Opening the keyboard needs no action; closing it dismisses the dialog, as the layout
        // listener also does.
        KeyboardHeightProvider.attach(this.activity, new KeyboardHeightProvider.KeyboardHeightListener() {
            @Override
            public void onKeyboardOpened(int heightKeyboard) {
            }

            @Override
            public void onKeyboardClosed(int heightKeyboard) {
                dismiss();
            }
        });
    }

    /**
     * 弹出输入法窗口
     */
    private void focusAndShowKeyboard(final EditText editText) {
        if (editText == null)
            return;

        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        editText.requestFocus();

        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * With lastKeyboardHeight back at 0, the first layout pass of a later show cannot read a
     * missing keyboard as a close.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        lastKeyboardHeight = 0; //当dismiss的时候，需要恢复原始高度
    }

    /**
     * 设置填写框的提示内容
     *
     * @param hint
     */
    public void setHint(String hint) {
        input.setHint(hint);
    }

    /**
     * 设置确定监听
     *
     * @param listener
     */
    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show so the field is attached to a showing window when focus and the
        // keyboard are requested.
        focusAndShowKeyboard(input);
    }

    public interface InputListener {
        void onSubmit(String str);
    }

}
