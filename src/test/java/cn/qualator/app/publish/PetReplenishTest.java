/*
 * Tests the screen that adds a deworm and vaccine-card record to a listed pet. onSale inserts a
 * pet owned by user 702, the account each test signs in as. open grants permissions and builds
 * PetReplenishInfoActivity for that pet with category 411. Each test fills the form, adds media
 * through the tile list's picker dialog, submits, and checks the vaccine_records and uploads
 * tables. The video test swaps VideoCompressor's transcode for a plain file copy, so the picked
 * clip's bytes become the output.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import app.util.VideoCompressor;
import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.PetReplenishInfoActivity;

/** Add a deworm record with a photo and the vaccine-card choice to a pet on sale (the manage list's 补充信息). */
public class PetReplenishTest extends PublishTestBase {

    private int onSale() {
        // The pet has one photo URL, a price and status 3, and belongs to user 702, so the
        // signed-in user owns it.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user", 702L);
        p.put("category", 421L);
        p.put("title", "在售柯基");
        p.put("photos", Arrays.asList("http://127.0.0.1/pet/corgi.png"));
        p.put("price", 3000.0);
        p.put("status", 3L);
        return num(server.store.insert("pets", p).get("id"));
    }

    private PetReplenishInfoActivity open(int pet) {
        // Permissions are granted before the activity is built, so the picker and camera paths run
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the manage list passes the pet and its breed's parent category (柯基)
        return Robolectric.buildActivity(PetReplenishInfoActivity.class,
                PetReplenishInfoActivity.newIntent(RuntimeEnvironment.getApplication(), pet, 411)).setup().get();
    }

    @Test
    public void addInnerDewormWithAPhoto() throws Exception {
        signIn(702);
        int pet = onSale();
        PetReplenishInfoActivity screen = open(pet);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("按时驱虫，很健康");

        // The photo list starts with a single add tile at row 0. Choosing the picture option and
        // picking one file brings it to two rows.
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        pause();
        click(row(photos, 0).findViewById(R.id.rl_add_img));
        click(latestDialog().findViewById(R.id.txt_picture));
        pickOneFile(screen, ".jpg");
        waitFor(() -> count(photos) == 2);

        // brand from the inner deworm brands the screen loaded, then today's date
        TextView brand = screen.findViewById(R.id.txt_internal_brand);
        // The brand choices come from a background load, so the click-and-confirm is repeated
        // until the text reads 拜宠清, the brand that confirming without changing the selection
        // gives.
        waitFor(() -> {
            click(brand);
            click(latestDialog().findViewById(R.id.txt_confirm));
            return "拜宠清".contentEquals(brand.getText());
        });
        click(screen.findViewById(R.id.txt_internal_time));
        click(latestDialog().findViewById(R.id.txt_confirm));
        // 使用疫苗卡 ticked
        click(screen.findViewById(R.id.btn_vaccine));

        click(screen.findViewById(R.id.txt_next));
        List<Map<String, Object>> records = server.store.table("vaccine_records");
        waitFor(() -> records.size() == 1);
        Map<String, Object> record = records.get(0);
        // The record points back to the pet and keeps the text, one uploaded photo, and the brand
        // as a map holding its name.
        assertEquals(pet, num(record.get("pet_product")));
        assertEquals("按时驱虫，很健康", record.get("desc"));
        assertEquals(1, ((List<?>) record.get("photos")).size());
        assertEquals("拜宠清", ((Map<?, ?>) record.get("inner_deworm")).get("name"));
        assertEquals(1, num(record.get("vaccine_status")));
        waitFor(screen::isFinishing);
        assertEquals("补充信息完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecordNeedsAPhotoOrVideo() {
        signIn(702);
        int pet = onSale();
        // With text alone, the submit goes nowhere: the store gets neither a record nor an upload,
        // and both are checked at once, with no wait.
        PetReplenishInfoActivity screen = open(pet);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("只有文字");
        // with no photo or video nothing is sent
        click(screen.findViewById(R.id.txt_next));
        assertEquals(0, server.store.table("vaccine_records").size());
        assertEquals(0, server.store.table("uploads").size());
    }

    /** The compressor's output as the picked clip itself (the device's codecs do not run here). */
    @Implements(VideoCompressor.class)
    public static class CopyingCompressor {
        /**
         * Copies the source over the destination, replacing a file already there, so the next step
         * reads the picked clip's bytes as the compressed output; canceled is not read.
         */
        @Implementation
        protected static void transcode(String srcPath, String destPath, AtomicBoolean canceled) throws IOException {
            Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * The shadow is installed for this test only; the other tests do not pick a video.
     */
    @Test
    @Config(shadows = CopyingCompressor.class)
    public void aVideoRemovedBeforeSubmittingIsNotSent() throws Exception {
        signIn(702);
        int pet = onSale();
        PetReplenishInfoActivity screen = open(pet);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("视频不要了");
        RecyclerView tiles = screen.findViewById(R.id.recyclerView);
        pause();
        click(row(tiles, 0).findViewById(R.id.rl_add_img));
        click(latestDialog().findViewById(R.id.txt_picture));
        pickOneFile(screen, ".jpg");
        waitFor(() -> count(tiles) == 2);
        pause();
        // After one photo, row 1 is the add tile. This time the dialog's video option starts the
        // album activity.
        click(row(tiles, 1).findViewById(R.id.rl_add_img));
        click(latestDialog().findViewById(R.id.txt_video));
        // a three-second clip, as the device's media reader tells it
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        File clip = File.createTempFile("picked", ".mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(clip)));
        // A third row appears once the clip has been handled and added as a tile.
        waitFor(() -> count(tiles) == 3);

        // the video's cross removes it, then the record goes with the photo alone
        click(row(tiles, 1).findViewById(R.id.img_cancel));
        // Removing the tile takes effect at once, so the count is asserted without waiting.
        assertEquals(2, count(tiles));
        TextView brand = screen.findViewById(R.id.txt_internal_brand);
        waitFor(() -> {
            click(brand);
            click(latestDialog().findViewById(R.id.txt_confirm));
            return "拜宠清".contentEquals(brand.getText());
        });
        click(screen.findViewById(R.id.txt_internal_time));
        click(latestDialog().findViewById(R.id.txt_confirm));
        click(screen.findViewById(R.id.txt_next));
        List<Map<String, Object>> records = server.store.table("vaccine_records");
        waitFor(() -> records.size() == 1);
        // The removed video is sent as an empty string, and only the one photo goes with the
        // record.
        assertEquals("", records.get(0).get("video"));
        assertEquals(1, ((List<?>) records.get(0).get("photos")).size());
        // 使用疫苗卡 left unticked
        assertEquals(2, num(records.get(0).get("vaccine_status")));
    }
}
