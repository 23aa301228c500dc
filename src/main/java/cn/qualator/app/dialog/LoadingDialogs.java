/*
 * Shows a full-screen loading dialog, either with text or with a looping level animation, and
 * hides it again. One static dialog and one static animator are shared by all methods. Each show
 * call overwrites the dialog reference, and dismissLoading ends whatever animator and dialog were
 * stored last, then clears both so a repeated call does nothing.
 */
package cn.qualator.app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qualator.app.R;
import cn.qualator.app.widget.LevelImageView;

public class LoadingDialogs {

    private static Dialog dialog;

    private static ObjectAnimator animator;

    /**
     * 取消加载框
     */
    public static void dismissLoading() {
        // The animator repeats without end, so it must be ended here rather than left running on
        // the discarded view.
        if (animator != null) {
            animator.end();
            animator = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示加载框
     */
    public static Dialog showLoading(Activity activity) {

        // The text is fixed. The back key can cancel the dialog but a touch outside cannot, the
        // same as showLoadingWithText called with true.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        TextView textView = view.findViewById(R.id.id_tv_loading_dialog_text);
        textView.setText("加载中...");

        //创建对话框
        dialog = new Dialog(activity, R.style.custom_progress_dialog);
        //是否显示返回键关闭提示框
        dialog.setCancelable(true);
        //true表示点击空白处可关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        dialog.show();

        return dialog;
    }


    /**
     * 显示加载框
     */
    public static Dialog showLoadingWithText(Activity activity, String loadText, boolean dismissWithWhiteSpace) {

        // The boolean flag is passed to setCancelable, so it decides whether the back key can
        // close the dialog; touching outside stays disabled whatever its value.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);

        TextView textView = view.findViewById(R.id.id_tv_loading_dialog_text);
        textView.setText(loadText);

        //创建对话框
        dialog = new Dialog(activity, R.style.custom_progress_dialog);
        //是否显示返回键关闭提示框
        dialog.setCancelable(dismissWithWhiteSpace);
        //true表示点击空白处可关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        dialog.show();

        return dialog;
    }

    /**
     * 显示加载框
     */
    public static Dialog showLoadingAnimation(Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading_anim, null);

        LevelImageView levelImageView = view.findViewById(R.id.levelImageView);

        // A previous animator is ended before being replaced, since overwriting the static field
        // would otherwise drop the only reference to a still-running endless animation.
        if (animator != null) {
            animator.end();
        }
        // Drives the view's imageLevel from 1 to 180 every 4000 ms at constant speed, restarting
        // from 1 each cycle; a repeat count of -1 means it never stops on its own.
        animator = ObjectAnimator.ofInt(levelImageView, "imageLevel", 1, 180);
        animator.setRepeatCount(-1);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(4000);
        animator.start();

        //创建对话框
        dialog = new Dialog(activity, R.style.custom_progress_dialog);
        //是否显示返回键关闭提示框
        dialog.setCancelable(true);
        //true表示点击空白处可关闭对话框
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        dialog.show();

        return dialog;
    }
}
