/*
 * Rounded confirm dialog whose constructor picks a one- or two-button layout by type and sizes the
 * window to 80% of the activity's display width. It blocks closing by the first back press or an
 * outside tap, so closing is up to the caller, typically from a button listener. The setters then
 * restyle the title, content and buttons. The cancel-button setters do nothing in the one-button
 * layout, where no cancel view exists.
 */
package cn.qualator.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qualator.app.R;

/**
 * 自定义圆角对话框
 */
public class CustomRoundDialog extends Dialog {

    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private TextView contentView;
    private View dividerView;

    private Activity activity;

    public CustomRoundDialog(Context context, int type) {
        super(context, R.style.custom_round_dialog);
        // The context must be an Activity, or this cast fails. The activity inflates the layouts
        // and supplies the window manager.
        activity = (Activity) context;
        initViews(type);
        Window win = this.getWindow();
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = win.getAttributes();
        // A 1080-pixel-wide display gives 864; the cast truncates any fraction.
        lp.width = (int) (displayMetrics.widthPixels * 0.8);
        // Pushes the changed attributes to the window so the new width takes effect.
        onWindowAttributesChanged(lp);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back press (repeat count 0) is consumed, so the dialog stays open;
                // other keys and repeats fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    //do nothing
                    return true;
                }
                return false;
            }
        });
    }

    private void initViews(int type) {
        // Type 1 uses the one-button layout. Any other value uses the two-button layout, which is
        // the only case where cancelView is found.
        if (type == 1) {
            super.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_custom_round_onebtn, null),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            super.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_custom_round_twobtn, null),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            cancelView = (TextView) findViewById(R.id.txt_cancel);
        }

        // Looked up in both layouts. The setters below use these views without a null check,
        // unlike the cancel view.
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentView = (TextView) findViewById(R.id.dialog_content);
        confirmView = (TextView) findViewById(R.id.txt_confirm);
        dividerView = findViewById(R.id.view_divider);
    }

    public void setCancelButton(int resId, View.OnClickListener listener) {
        // No-op in the one-button layout, where cancelView stays null.
        if (cancelView != null) {
            cancelView.setText(resId);
            cancelView.setOnClickListener(listener);
        }
    }

    public void setCancelButton(CharSequence text, View.OnClickListener listener) {
        if (cancelView != null) {
            cancelView.setText(text);
            cancelView.setOnClickListener(listener);
        }
    }

    public void setConfirmButton(int resId, View.OnClickListener listener) {
        confirmView.setText(resId);
        confirmView.setOnClickListener(listener);
    }

    public void setConfirmButton(CharSequence text, View.OnClickListener listener) {
        confirmView.setText(text);
        confirmView.setOnClickListener(listener);
    }

    public void setContentText(String title) {
        contentView.setText(title);
    }

    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setContentAlignment(int gravity) {
        // Same effect as setContentGravity.
        contentView.setGravity(gravity);
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    @Override
    public void setTitle(int titleId) {
        // Sets the Dialog's own window title, not titleView; setTitleResId or setTitleText set the
        // title in the layout.
        super.setTitle(titleId);
    }

    public void setTitleResId(int resId) {
        titleView.setText(resId);
    }


    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleStyle(int styleId) {
        // A null typeface with a style such as Typeface.BOLD gives the default family in that
        // style.
        titleView.setTypeface(null, styleId);
    }

    /**
     * styleId is a Typeface style, as for setTitleStyle.
     */
    public void setContentStyle(int styleId) {
        contentView.setTypeface(null, styleId);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        if (cancelView != null) {
            cancelView.setTextColor(color);
        }
    }

    /**
     * Confirm button background drawable and text color.
     */
    public void setConfirmStyle(int backgroundResId, int textColor) {
        confirmView.setBackgroundResource(backgroundResId);
        confirmView.setTextColor(textColor);
    }

    /**
     * Color of the line between the content and the buttons.
     */
    public void setDividerColor(int color) {
        dividerView.setBackgroundColor(color);
    }

    /**
     * 1 keeps only the confirm button of the two-button layout.
     */
    public void setBtnCount(int count) {
        // Any count other than 1 shows the cancel button again; in the one-button layout nothing
        // changes.
        if (cancelView != null) {
            cancelView.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Gravity of the button texts.
     */
    public void setButtonGravity(int gravity) {
        confirmView.setGravity(gravity);
        if (cancelView != null) {
            cancelView.setGravity(gravity);
        }
    }

    /**
     * Restyles the confirm button with a background drawable and a text colour.
     */
    public void setButtonBackground(int resId, int textColor) {
        // Same effect as setConfirmStyle.
        confirmView.setBackgroundResource(resId);
        confirmView.setTextColor(textColor);
    }
}
