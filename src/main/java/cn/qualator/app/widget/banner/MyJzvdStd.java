package cn.qualator.app.widget.banner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jkdsking.banner.listener.OnVideoStateListener;

import app.util.LogUtils;

/**
 * Player for banner slides. It forwards pause and play to an OnVideoStateListener and shows its
 * own dialog from L(). Resource ids are written in full for the same reason given at getLayoutId.
 */
public class MyJzvdStd extends JzvdStd {

    private OnVideoStateListener videoStateListener;

    public void setOnVideoStateListener(OnVideoStateListener listener) {
        videoStateListener = listener;
    }

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The inherited field R hides the resource class, so it is written out in full.
    @Override
    public int getLayoutId() {
        return cn.qualator.app.R.layout.jz_layout_std;
    }

    @Override
    public void onClick(View v) {
        // super handles the click first; the branches below only log.
        super.onClick(v);
        int i = v.getId();
        if (i == cn.qualator.app.R.id.fullscreen) {
            LogUtils.log("JZVD", "onClick: fullscreen button");
        } else if (i == cn.qualator.app.R.id.start) {
            LogUtils.log("JZVD", "onClick: start button");
        }
    }

    @Override
    public void p(Context context) {
        super.p(context);
    }

    @Override
    public void r(int progress, int max) {
        super.r(progress, max);
    }

    @Override
    public void s(int time, int duration) {
        super.s(time, duration);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // super's return value is dropped, and this method always returns false.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == cn.qualator.app.R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (S) {
                        LogUtils.log("JZVD", "Touch screen seek position");
                    }
                    if (R) {
                        LogUtils.log("JZVD", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        LogUtils.log("JZVD", "Seek position ");
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void z() {
        // The listener is told after super has run. z(), w() and A() all follow this order, and a
        // null listener is skipped.
        super.z();
        if (videoStateListener != null) {
            videoStateListener.onVideoPause();
        }
    }

    @Override
    public void A() {
        super.A();
        if (videoStateListener != null) {
            videoStateListener.onVideoPlaying();
        }
    }

    @Override
    public void y() {
        super.y();
    }

    @Override
    public void B() {
        super.B();
    }

    @Override
    public void a0() {
        super.a0();
    }

    @Override
    public void b0() {
        super.b0();
    }

    @Override
    public void c0() {
        super.c0();
    }

    @Override
    public void N() {
        super.N();
        LogUtils.log("JZVD", "startVideo");
    }

    /**
     * This does not call super. Only the dialog's positive button calls N(); cancel, back and the
     * negative button just dismiss.
     */
    @Override
    public void L() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), cn.qualator.app.R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(getResources().getString(cn.qualator.app.R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(cn.qualator.app.R.string.tips_not_wifi_confirm), (dialog, which) -> onWifiDialogConfirm(dialog, which));
        builder.setNegativeButton(getResources().getString(cn.qualator.app.R.string.tips_not_wifi_cancel), (dialog, which) -> dialog.dismiss());
        builder.setOnCancelListener(DialogInterface::dismiss);
        builder.create().show();
    }

    private void onWifiDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        N();
        // Jzvd.g is static, so this value holds for every player instance, not just this one. It
        // is set only after N() has returned.
        Jzvd.g = true;
    }

    @Override
    public void W() {
        super.W();
    }

    @Override
    public void V() {
        super.V();
    }

    @Override
    public void Y() {
        super.Y();
    }

    @Override
    public void X() {
        super.X();
    }

    @Override
    public void Z() {
        super.Z();
    }

    @Override
    public void w0() {
        super.w0();
        LogUtils.log("JZVD", "click blank");
    }

    @Override
    public void w() {
        super.w();
        if (videoStateListener != null) {
            videoStateListener.onVideoPause();
        }
    }

    public void setSeekBarBack(Drawable front) {
        y_2.setProgressDrawable(front);
    }

    public void setBottomProgressBarBack(Drawable front) {
        l0.setProgressDrawable(front);
    }
}
