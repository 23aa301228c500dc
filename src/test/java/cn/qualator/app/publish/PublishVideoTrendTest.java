/*
 * Follows a video trend from the main screen's publish button through the trend chooser into
 * PublishTrendActivity, which is built by hand from the intent MainActivity starts. After
 * publishing, the intent the trend screen starts is handed back to the same MainActivity
 * controller. The test then checks the stored moment, the object storage row that holds the
 * video's bytes at the path the trend's URL points to, and the progress row reached through
 * MainActivity's static videoProgressContainer.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;

/** A video trend, handed to MainActivity, uploaded to the object storage and published with its URL. */
public class PublishVideoTrendTest extends PublishTestBase {

    @Test
    public void videoTrendIsUploadedThenPublished() throws Exception {
        signIn(702);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = server.store.table("moments").size();
        // The controller is kept so that the intent the trend screen starts later can be handed to
        // this same MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.ll_bottom_tab).findViewById(R.id.rl_publish));
        click(latestDialog().findViewById(R.id.rl_publish_trend));
        Dialog chooser = latestDialog();
        click(chooser.findViewById(R.id.rl_head));
        click(chooser.findViewById(R.id.txt_confirm));
        // nextStarted throws if the chooser's confirm started nothing; the started intent is used
        // as is to build the trend screen.
        PublishTrendActivity screen = Robolectric.buildActivity(PublishTrendActivity.class, nextStarted(main)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("小柯基学游泳");
        // the second tile adds a video
        RecyclerView tiles = screen.findViewById(R.id.dragRecyclerView);
        // Tile 1 adds a video, while tile 0 adds photos.
        tap(tiles, 1);
        File video = pickOneFile(screen, ".mp4");
        // a three-second clip, as the device's media reader tells it
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        addTopic(screen, "晒猫");

        click(screen.findViewById(R.id.txt_publish));
        // back on the main screen's Group tab
        controller.newIntent(nextStarted(screen));
        List<Map<String, Object>> moments = server.store.table("moments");
        // The count is awaited, since the moment can arrive after the trend screen has handed back
        // to MainActivity.
        waitFor(() -> moments.size() == before + 1);
        Map<String, Object> trend = moments.get(moments.size() - 1);
        assertEquals(702, num(trend.get("user")));
        assertEquals("小柯基学游泳", trend.get("content"));
        assertEquals(1, num(((List<?>) trend.get("topics")).get(0)));
        // the stand-in holds the video where the trend's URL points
        String url = (String) trend.get("video");
        // Only one object is expected in storage, so the first row is the uploaded video.
        Map<String, Object> object = server.store.table("oss_objects").get(0);
        // The trend's URL is the server's base URL followed by the object's stored path.
        assertEquals(server.url() + object.get("path"), url);
        assertArrayEquals(Files.readAllBytes(video.toPath()), (byte[]) object.get("bytes"));
        // the progress row on the Group tab tells the result
        TextView tips = MainActivity.videoProgressContainer.findViewById(R.id.tv_publish_tips);
        // Only the start of the tip is checked, so any text after 发布成功 is allowed.
        waitFor(() -> tips.getText().toString().startsWith("发布成功"));
        // The progress container is expected to sit directly inside the view with id
        // ll_upload_video.
        assertEquals(R.id.ll_upload_video, ((View) MainActivity.videoProgressContainer.getParent()).getId());
    }
}
