/*
 * ImageView whose image level can be read back as well as set, so the pair forms an imageLevel int
 * property that the ObjectAnimator in each refresh header drives; setting the level it already
 * holds is skipped.
 */
package cn.qualator.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class LevelImageView extends ImageView {
    private int level = 0;
    private int maxLevel = 27;

    public LevelImageView(Context context) {
        super(context);
    }

    public LevelImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getImageLevel() {
        return level;
    }

    @Override
    public void setImageLevel(int level) {
        // The level starts at 0, so an initial setImageLevel(0) does nothing.
        if (this.level == level) {
            return;
        }
        super.setImageLevel(level);
        this.level = level;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
