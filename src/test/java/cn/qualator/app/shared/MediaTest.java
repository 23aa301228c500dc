/*
 * Opens both full-screen video screens through their intent factories. Each must hand the given
 * address or file path unchanged to its player view, and the order video must also close on its
 * back button.
 */
package cn.qualator.app.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.publish.activity.ShowVideoActivity;
import cn.qualator.app.widget.banner.MyJzvdStd;

/** Full-screen video of an order and of a publish preview. */
public class MediaTest extends AppTestBase {

    @Test
    public void orderVideoPlaysTheUrlItWasOpenedWith() {
        Intent intent = VideoActivity.createIntent(RuntimeEnvironment.getApplication(), "https://media.example/order.mp4");
        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        MyJzvdStd player = video.get().findViewById(R.id.myJzvdStd);
        // The player's data source holds the URL passed in the intent, read back as a string.
        assertEquals("https://media.example/order.mp4", player.jzDataSource.getCurrentUrl().toString());
        click(video.get().findViewById(R.id.img_back));
        // Tapping the back button finishes the screen.
        assertTrue(video.get().isFinishing());
    }

    @Test
    public void publishPreviewPlaysThePickedVideo() {
        Intent intent = ShowVideoActivity.createIntent(RuntimeEnvironment.getApplication(), "/sdcard/DCIM/pick.mp4");
        ActivityController<ShowVideoActivity> preview = Robolectric.buildActivity(ShowVideoActivity.class, intent).setup();
        MyJzvdStd player = preview.get().findViewById(R.id.myJzvdStd);
        // A local file path is accepted the same way as a URL and stored unchanged.
        assertEquals("/sdcard/DCIM/pick.mp4", player.jzDataSource.getCurrentUrl().toString());
    }
}
