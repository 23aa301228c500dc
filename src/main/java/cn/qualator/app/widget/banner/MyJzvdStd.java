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
 * own dialog from showWifiDialog(). Resource ids are written in full for the same reason given at getLayoutId.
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
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onInfo(int progress, int max) {
        super.onInfo(progress, max);
    }

    @Override
    public void onError(int time, int duration) {
        super.onError(time, duration);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // super's return value is dropped, and this method always returns false.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == cn.qualator.app.R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (mChangePosition) {
                        LogUtils.log("JZVD", "Touch screen seek position");
                    }
                    if (mChangeVolume) {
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
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePause() {
        // The listener is told after super has run. onStatePause(), onStateAutoComplete() and onStatePlaying() all follow this order, and a
        // null listener is skipped.
        super.onStatePause();
        if (videoStateListener != null) {
            videoStateListener.onVideoPause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoStateListener != null) {
            videoStateListener.onVideoPlaying();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
    }

    @Override
    public void setScreenTiny() {
        super.setScreenTiny();
    }

    @Override
    public void startVideo() {
        super.startVideo();
        LogUtils.log("JZVD", "startVideo");
    }

    /**
     * This does not call super. Only the dialog's positive button calls startVideo(); cancel, back and the
     * negative button just dismiss.
     */
    @Override
    public void showWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), cn.qualator.app.R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setMessage(getResources().getString(cn.qualator.app.R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(cn.qualator.app.R.string.tips_not_wifi_confirm), (dialog, which) -> onWifiDialogConfirm(dialog, which));
        builder.setNegativeButton(getResources().getString(cn.qualator.app.R.string.tips_not_wifi_cancel), (dialog, which) -> dialog.dismiss());
        builder.setOnCancelListener(DialogInterface::dismiss);
        builder.create().show();
    }

    private void onWifiDialogConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        startVideo();
        // Jzvd.WIFI_TIP_DIALOG_SHOWED is static, so this value holds for every player instance, not just this one. It
        // is set only after startVideo() has returned.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        LogUtils.log("JZVD", "click blank");
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoStateListener != null) {
            videoStateListener.onVideoPause();
        }
    }

    public void setSeekBarBack(Drawable front) {
        progressBar.setProgressDrawable(front);
    }

    public void setBottomProgressBarBack(Drawable front) {
        bottomProgressBar.setProgressDrawable(front);
    }
}
