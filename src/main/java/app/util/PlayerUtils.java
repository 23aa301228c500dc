/*
 * Static helpers for a video player. Two of them use reflection to read the player factory out of
 * a control wrapper or a video view; the others give a readable label for a play-state number and
 * detach a view from a FrameLayout parent.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;

public final class PlayerUtils {

    /**
     * Reads the private mPlayerControl field declared on the wrapper's exact runtime class, then
     * takes the factory when that control is a VideoView. A reflection failure is printed and
     * gives null, and so does a control of any other type.
     */
    public static Object getPlayerFactoryFromWrapper(ControlWrapper controlWrapper) {
        Object factory = null;
        try {
            Field f = controlWrapper.getClass().getDeclaredField("mPlayerControl");
            f.setAccessible(true);
            Object control = f.get(controlWrapper);
            if (control instanceof VideoView) {
                factory = getPlayerFactory((VideoView) control);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return factory;
    }

    public static Object getPlayerFactory(VideoView videoView) {
        Object factory = null;
        try {
            // The field is looked up on the direct superclass of the view's runtime class, so it
            // is found only when mPlayerFactory is declared exactly one level above that class.
            Field f = videoView.getClass().getSuperclass().getDeclaredField("mPlayerFactory");
            f.setAccessible(true);
            factory = f.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return factory;
    }

    /**
     * Maps a state number to a label, for example 3 gives "playState: playing". 0 and any number
     * not listed give idle.
     */
    public static String playStateName(int playState) {
        String name;
        switch (playState) {
            case -1:
                name = "error";
                break;
            case 1:
                name = "preparing";
                break;
            case 2:
                name = "prepared";
                break;
            case 3:
                name = "playing";
                break;
            case 4:
                name = "pause";
                break;
            case 5:
                name = "playback completed";
                break;
            case 6:
                name = "buffering";
                break;
            case 7:
                name = "buffered";
                break;
            default:
                name = "idle";
                break;
        }

        return String.format("playState: %s", name);
    }

    public static void removeFromParent(View v) {
        if (v == null) {
            return;
        }

        ViewParent p = v.getParent();
        // Only a FrameLayout parent is detached. A view under any other kind of parent stays where
        // it is.
        if (p instanceof FrameLayout) {
            ((FrameLayout) p).removeView(v);
        }
    }



}
