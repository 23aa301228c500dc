/*
 * Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif): the real library decodes GIFs
 * in a native library that does not load under Robolectric. This one shows the GIF's first frame
 * (decoded by BitmapFactory) and keeps whether its callers have it running.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running = true;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Plays again from the first frame. */
    public void reset() {
        running = true;
    }

    /** Only the first frame shows here, so there are no loops to count. */
    public void setLoopCount(int loopCount) {
    }
}
