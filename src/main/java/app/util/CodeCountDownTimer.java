/*
 * Drives a code-request TextView through a countdown. Each tick disables the view and shows the
 * whole seconds left in a grey color. Finishing restores the login code text, the black color and
 * clickability. The caller must start the timer, since construction alone changes nothing on
 * screen.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

public class CodeCountDownTimer extends CountDownTimer {
    private Context context;
    private TextView textView;

    /**
     * @param length   总时长
     * @param interval 间隔时间
     * @param context  上下文
     * @param tv       将TextView传递过来
     */
    public CodeCountDownTimer(long length, long interval, Context context, TextView tv) {
        super(length, interval);
        this.context = context;
        textView = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);//防止重复点击
        // Integer division truncates, so 59999 ms left shows as "59s".
        textView.setText(millisUntilFinished / 1000 + "s");//设置TextView显示的内容
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_99));
    }

    @Override
    public void onFinish() {
        textView.setText(context.getString(R.string.login_get_code));
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView.setClickable(true);
    }
}
