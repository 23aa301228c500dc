/*
 * Pull-down refresh header that, while it moves, shows a frame image picked from the pull offset
 * and, while refreshing, runs a looping level animation. onMoving forwards each offset to an
 * optional listener and chooses one of the frame images from it. onStateChanged swaps the images
 * and starts the animator on Refreshing, and onFinish ends the animator. The finished flag links
 * these: onFinish sets it from the success result, it hides the frame image while moving after a
 * successful finish, and None or PullDownToRefresh clear it for the next pull.
 */
package cn.qualator.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class MyMaterialHeader extends RelativeLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {
    /**
     * This frame image is driven by onMoving; levelImage below is the one the animator changes.
     */
    private ImageView arrowImage;
    private LevelImageView levelImage;
    private ObjectAnimator animator;
    /**
     * Fixed at 50dp in pixels, this value sets the frame spacing in place of the header height the
     * layout passes to onMoving.
     */
    private int headerHeight = SmartUtil.dp2px(50);
    /**
     * True only after a successful finish, until the state returns to None or PullDownToRefresh.
     */
    private boolean finished;
    private OnMovingListener onMovingListener;

    /** Told the header's pull offset as it moves (the shop page stretches its background with it). */
    public interface OnMovingListener {
        void onMoving(int offset);
    }

    /**
     * Holds one listener at a time; null stops the callbacks.
     */
    public void setOnMovingListener(OnMovingListener onMovingListener) {
        this.onMovingListener = onMovingListener;
    }

    public MyMaterialHeader(Context context) {
        this(context, null);
    }

    public MyMaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setMinimumHeight(SmartUtil.dp2px(50));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);

        // Inflated without a parent, then added once, centered, with wrap-content params.
        View view = View.inflate(context, R.layout.dialog_loading_anim, null);
        levelImage = view.findViewById(R.id.levelImageView);
        arrowImage = view.findViewById(R.id.img_hand);
        // ObjectAnimator drives this property through LevelImageView's setImageLevel, stepping
        // levels 1 to 180 linearly over 1500 ms (about 120 levels a second) and restarting from 1
        // until it is ended.
        animator = ObjectAnimator.ofInt(levelImage, "imageLevel", 1, 180);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(1500);
        arrowImage.setVisibility(VISIBLE);
        addView(view, layoutParams);
    }

    /**
     * Colors passed in by the layout are ignored.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // end() stops the endless loop, and success is stored for onMoving to read.
        animator.end();
        finished = success;
        // The layout waits this many milliseconds with the finished header showing before closing
        // it.
        return 100;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // The listener receives every offset, both during a drag and during the layout's own
        // animations.
        if (onMovingListener != null) {
            onMovingListener.onMoving(offset);
        }
        // Before any finish, or after a failed one, the frame image stays visible while moving.
        if (!finished) {
            arrowImage.setVisibility(VISIBLE);
        } else {
            arrowImage.setVisibility(GONE);
        }
        // each frame covers three fortieths of the header height
        float div = this.headerHeight / 40f * 3f;
        // Branches are checked in order, so an offset exactly on a boundary takes the lower range.
        // Offsets below 0 or above 40 × div (three header heights) match nothing and keep the
        // current image.
        if (offset >= 0f * div && offset <= 1f * div) {
            arrowImage.setImageResource(R.drawable.eeg_60);
        } else if (offset >= 1f * div && offset <= 2f * div) {
            arrowImage.setImageResource(R.drawable.eeg_61);
        } else if (offset >= 2f * div && offset <= 3f * div) {
            arrowImage.setImageResource(R.drawable.eeg_62);
        } else if (offset >= 3f * div && offset <= 4f * div) {
            arrowImage.setImageResource(R.drawable.eeg_63);
        } else if (offset >= 4f * div && offset <= 5f * div) {
            arrowImage.setImageResource(R.drawable.eeg_64);
        } else if (offset >= 5f * div && offset <= 6f * div) {
            arrowImage.setImageResource(R.drawable.eeg_65);
        } else if (offset >= 6f * div && offset <= 7f * div) {
            arrowImage.setImageResource(R.drawable.eeg_66);
        } else if (offset >= 7f * div && offset <= 8f * div) {
            arrowImage.setImageResource(R.drawable.eeg_67);
        } else if (offset >= 8f * div && offset <= 9f * div) {
            arrowImage.setImageResource(R.drawable.eeg_68);
        } else if (offset >= 9f * div && offset <= 10f * div) {
            arrowImage.setImageResource(R.drawable.eeg_69);
        } else if (offset >= 10f * div && offset <= 11f * div) {
            arrowImage.setImageResource(R.drawable.eeg_70);
        } else if (offset >= 11f * div && offset <= 12f * div) {
            arrowImage.setImageResource(R.drawable.eeg_71);
        } else if (offset >= 12f * div && offset <= 13f * div) {
            arrowImage.setImageResource(R.drawable.eeg_72);
        } else if (offset >= 13f * div && offset <= 14f * div) {
            arrowImage.setImageResource(R.drawable.eeg_73);
        } else if (offset >= 14f * div && offset <= 15f * div) {
            arrowImage.setImageResource(R.drawable.eeg_74);
        } else if (offset >= 15f * div && offset <= 16f * div) {
            arrowImage.setImageResource(R.drawable.eeg_75);
        } else if (offset >= 16f * div && offset <= 17f * div) {
            arrowImage.setImageResource(R.drawable.eeg_76);
        } else if (offset >= 17f * div && offset <= 18f * div) {
            arrowImage.setImageResource(R.drawable.eeg_77);
        } else if (offset >= 18f * div && offset <= 19f * div) {
            arrowImage.setImageResource(R.drawable.eeg_78);
        } else if (offset >= 19f * div && offset <= 20f * div) {
            arrowImage.setImageResource(R.drawable.eeg_79);
        } else if (offset >= 20f * div && offset <= 21f * div) {
            arrowImage.setImageResource(R.drawable.eeg_80);
        } else if (offset >= 21f * div && offset <= 22f * div) {
            arrowImage.setImageResource(R.drawable.eeg_81);
        } else if (offset >= 22f * div && offset <= 23f * div) {
            arrowImage.setImageResource(R.drawable.eeg_82);
        } else if (offset >= 23f * div && offset <= 24f * div) {
            arrowImage.setImageResource(R.drawable.eeg_83);
        } else if (offset >= 24f * div && offset <= 25f * div) {
            arrowImage.setImageResource(R.drawable.eeg_84);
        } else if (offset >= 25f * div && offset <= 26f * div) {
            arrowImage.setImageResource(R.drawable.eeg_85);
        } else if (offset >= 26f * div && offset <= 27f * div) {
            arrowImage.setImageResource(R.drawable.eeg_86);
        } else if (offset >= 27f * div && offset <= 28f * div) {
            arrowImage.setImageResource(R.drawable.eeg_86);
        } else if (offset >= 28f * div && offset <= 29f * div) {
            arrowImage.setImageResource(R.drawable.eeg_87);
        } else if (offset >= 29f * div && offset <= 30f * div) {
            arrowImage.setImageResource(R.drawable.eeg_88);
        } else if (offset >= 30f * div && offset <= 31f * div) {
            arrowImage.setImageResource(R.drawable.eeg_89);
        } else if (offset >= 31f * div && offset <= 32f * div) {
            arrowImage.setImageResource(R.drawable.eeg_90);
        } else if (offset >= 32f * div && offset <= 33f * div) {
            arrowImage.setImageResource(R.drawable.eeg_91);
        } else if (offset >= 33f * div && offset <= 34f * div) {
            arrowImage.setImageResource(R.drawable.eeg_92);
        } else if (offset >= 34f * div && offset <= 35f * div) {
            arrowImage.setImageResource(R.drawable.eeg_93);
        } else if (offset >= 35f * div && offset <= 36f * div) {
            arrowImage.setImageResource(R.drawable.eeg_94);
        } else if (offset >= 36f * div && offset <= 37f * div) {
            arrowImage.setImageResource(R.drawable.eeg_95);
        } else if (offset >= 37f * div && offset <= 38f * div) {
            arrowImage.setImageResource(R.drawable.eeg_96);
        } else if (offset >= 38f * div && offset <= 39f * div) {
            arrowImage.setImageResource(R.drawable.eeg_97);
        } else if (offset >= 39f * div && offset <= 40f * div) {
            arrowImage.setImageResource(R.drawable.eeg_98);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these states act. On Refreshing the level image is shown, the frame image is hidden
        // and the loop is started.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                finished = false;
                break;
            case Refreshing:
                levelImage.setVisibility(VISIBLE);
                arrowImage.setVisibility(GONE);
                animator.start();
                break;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight){
        // This is a second place that starts the same animator, besides the Refreshing state.
        animator.start();

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }


}
