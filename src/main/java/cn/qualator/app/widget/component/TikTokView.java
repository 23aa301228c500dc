/*
 * Controller overlay for a player. It inflates a thumbnail, play button, seek bar and bottom
 * progress bar, and shows or hides them as play-state codes arrive. Progress updates are mapped
 * onto the bottom bar. Taps toggle play through the ControlWrapper. A seek-bar drag sets
 * isSeeking, which holds off progress updates, and seeks on release. Touches on the progress strip
 * are forwarded to a BottomProgressListener together with the last cached duration and position.
 * attach must run before any tap, drag or playing state, because controlWrapper is used without a
 * null check.
 */
package cn.qualator.app.widget.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.qualator.app.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.L;

public class TikTokView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    private final ImageView thumbView;
    private final ImageView playButton;
    private ProgressBar bottomProgressBar;
    private BottomProgressListener bottomProgressListener;
    private final SeekBar seekBar;
    private Activity activity;


    /**
     * duration and position are the last values seen in setProgress and are passed on to
     * onBottomBarTouch. Both stay 0 until the first update, and they are not updated while a seek
     * is in progress.
     */
    private int duration;
    private int position;

    /**
     * isSeeking is true from the start of a seek-bar drag until its release. While it is true,
     * setProgress returns at once so player updates do not pull the bar away from the finger.
     */
    private boolean isSeeking;

    /**
     * downX and downY are the press coordinates from ACTION_DOWN, compared on ACTION_UP to tell a
     * tap from a drag.
     */
    private int downX;
    private int downY;
    private final int touchSlop;

    /**
     * All three constructors repeat the same setup: inflate the layout into this view, look up the
     * child views, and wire the listeners. A change to one needs the same change in the others.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        RelativeLayout rlProgress = findViewById(R.id.rl_progress);
        // performClick from onTouchEvent ends up here, so every tap that counts toggles playback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                // Position scales linearly with the bar. With duration 60000 ms, progress 250 and
                // max 1000, newPosition is 60000*250/1000 = 15000 ms. Doing the multiply in long
                // keeps it from overflowing int on long videos.
                long newPosition = (duration * seekBar.getProgress()) / TikTokView.this.seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                isSeeking = false;
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
                // After the seek, isSeeking is cleared and progress and fade-out resume. Then play
                // is toggled just as a tap would toggle it.
                controlWrapper.togglePlay();
            }
        });
        rlProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滑动之后,阻止父View点击事件 代表底部触摸事件
                if (event.getY() > 0) {
                    if (bottomProgressListener != null) {
                        bottomProgressListener.onBottomBarTouch(bottomProgressBar, event, controlWrapper, duration, position);
                    }
                }
                // Returning true consumes every touch on the strip, so none reaches this view's
                // own click handling. Events are forwarded only while y is below the strip's top
                // edge.
                return true;
            }
        });
    }

    /**
     * Same setup as the one-argument constructor, with attrs passed to super.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        RelativeLayout rlProgress = findViewById(R.id.rl_progress);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / TikTokView.this.seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                isSeeking = false;
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
                controlWrapper.togglePlay();
            }
        });
        rlProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滑动之后,阻止父View点击事件 代表底部触摸事件
                if (event.getY() > 0) {
                    if (bottomProgressListener != null) {
                        bottomProgressListener.onBottomBarTouch(bottomProgressBar, event, controlWrapper, duration, position);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Same setup again, with attrs and defStyleAttr passed to super.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playButton = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        RelativeLayout rlProgress = findViewById(R.id.rl_progress);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * seekBar.getProgress()) / TikTokView.this.seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                isSeeking = false;
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
                controlWrapper.togglePlay();
            }
        });
        rlProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滑动之后,阻止父View点击事件 代表底部触摸事件
                if (event.getY() > 0) {
                    if (bottomProgressListener != null) {
                        bottomProgressListener.onBottomBarTouch(bottomProgressBar, event, controlWrapper, duration, position);
                    }
                }
                return true;
            }
        });
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared this way.
     */
    public void setOnBottomProgressListener(BottomProgressListener listener) {
        if (listener != null) {
            this.bottomProgressListener = listener;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * onBottomBarTouch gets the bottom bar, the raw event and the cached duration and position.
     * onProgressUpdate gets each fresh update before it is cached, and it is not called while a
     * seek is in progress.
     */
    public static interface BottomProgressListener{
        /**
         * Description: 滑动底部进度条的
         **/
        void onBottomBarTouch(View v, MotionEvent event, ControlWrapper controlWrapper, int duration, int position);

        /**
         * Description: 当前进度more的
         **/
        void onProgressUpdate(ControlWrapper controlWrapper, int duration, int position);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States arrive as literal codes, labelled by the log lines. Idle shows the thumbnail,
        // paused swaps it for the play button, and playing hides both, shows the bottom bar and
        // starts progress polling. Prepared only logs, error shows a toast, and any other code is
        // ignored.
        switch (playState) {
            case 0: {
                L.e("STATE_IDLE " + hashCode());
                thumbView.setVisibility(VISIBLE);
                break;
            }
            case 4: {
                L.e("STATE_PAUSED " + hashCode());
                thumbView.setVisibility(GONE);
                playButton.setVisibility(VISIBLE);
                break;
            }
            case 3: {
                L.e("STATE_PLAYING " + hashCode());
                thumbView.setVisibility(GONE);
                playButton.setVisibility(GONE);
                bottomProgressBar.setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            }

            case 2: {
                L.e("STATE_PREPARED " + hashCode());
                break;
            }
            case -1: {
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        if (isSeeking) return;
        // The listener runs before the fields below are updated. During the callback, duration and
        // position therefore still hold the previous update.
        if (bottomProgressListener != null) {
            bottomProgressListener.onProgressUpdate(controlWrapper, duration, position);
        }
        this.duration = duration;
        this.position = position;
        if (bottomProgressBar != null) {
            // A zero duration skips the primary progress step, so the division cannot produce NaN
            // or infinity. The scale uses the seek bar's max, not the bottom bar's. With position
            // 30000, duration 120000 and max 1000, the rate is 0.25 and the progress is 250.
            if (duration > 0) {
                int maxSeekBar = seekBar.getMax();
                double rate = position * 1.0 / duration;
                double result = rate * maxSeekBar;
                int thisSeekbarDuration = (int) result;
                bottomProgressBar.setProgress(thisSeekbarDuration);
            }
            // The buffered percentage is multiplied by 10, so 40 becomes 400. Any value of 95 or
            // more fills the secondary progress to the bar's own max.
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                bottomProgressBar.setSecondaryProgress(bottomProgressBar.getMax());
            } else {
                bottomProgressBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN returns true so the rest of the gesture comes back to this view. ACTION_UP
        // counts as a tap only when the finger moved less than touchSlop on both axes. The deltaX
        // and deltaY locals hold the lift coordinates, not differences. Every event other than
        // ACTION_DOWN returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                //处理点击
                int deltaX = (int) event.getX();
                int deltaY = (int) event.getY();
                if (Math.abs(deltaX - downX) < touchSlop && Math.abs(deltaY - downY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }
}
