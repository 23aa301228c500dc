/*
 * Drives ReportActivity, which open() builds with 1 and 601; 601 comes back as the report's
 * obj_id. The full path picks a reason, adds a photo through the album screen by answering that
 * screen's own chooser with a temp file, and waits for the upload row. It then confirms and reads
 * the stored report. The second test confirms with pieces missing and checks the toast for each
 * and that no report row was written.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.ReportActivity;

/** Report a trend with a reason and photos (the screen TrendDetailsActivity opens). */
public class ReportTest extends HomeTestBase {

    private ReportActivity open() {
        return Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.createIntent(RuntimeEnvironment.getApplication(), 1, 601)).setup().get();
    }

    @Test
    public void reportWithReasonAndPhotoIsStored() throws Exception {
        signIn(1);
        // Camera and storage permissions are granted up front, so tapping the add tile opens the
        // album without a runtime prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReportActivity report = open();
        // The second reason button is stored as reason 2 in the report row.
        click(report.findViewById(R.id.radioButton2));

        // the add tile opens the album; the album hands back one picked file
        RecyclerView images = report.findViewById(R.id.recyclerView);
        // The radio tap just before would otherwise throttle the add-tile tap.
        clickGap();
        click(images.getChildAt(0).findViewById(R.id.img_add));
        Intent albumIntent = shadowOf(report).getNextStartedActivity();
        // The album is built from the intent the report screen recorded, and it starts its own
        // chooser for a result, picked up next.
        Activity album = Robolectric.buildActivity(EasyPhotosActivity.class, albumIntent).setup().get();
        File photo = File.createTempFile("report", ".jpg");
        // Any non-empty file does here: the bytes only need to exist to be uploaded.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent chooser = shadowOf(album).getNextStartedActivityForResult().intent;
        // Answering the chooser with the file's Uri makes the album pass the photo back to the
        // report screen, whose list grows from the add tile alone to two items.
        shadowOf(album).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // the uploaded photo joins the list in front of the add tile
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        assertEquals(1, server.store.table("uploads").size());
        // The uploaded URL is kept so the report's first picture can be matched against it.
        String url = String.valueOf(server.store.table("uploads").get(0).get("file_url"));

        click(report.findViewById(R.id.txt_confirm));
        waitFor(() -> server.store.table("reports").size() == 1);
        Map<String, Object> row = server.store.table("reports").get(0);
        assertEquals(601, ((Number) row.get("obj_id")).intValue());
        assertEquals(1, ((Number) row.get("state")).intValue());
        assertEquals(2, ((Number) row.get("reason")).intValue());
        assertEquals(url, ((List<?>) row.get("pictures")).get(0));
        // The screen closes itself only after the report is stored.
        waitFor(report::isFinishing);
    }

    @Test
    public void reasonAndPhotoAreRequired() {
        signIn(1);
        ReportActivity report = open();
        click(report.findViewById(R.id.txt_confirm));
        // The reason is checked before the photos: with neither given, only the reason toast
        // shows.
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        click(report.findViewById(R.id.radioButton1));
        // The reason buttons track their choice through the selected state, which is what this
        // checks.
        assertTrue(report.findViewById(R.id.radioButton1).isSelected());
        click(report.findViewById(R.id.txt_confirm));
        assertEquals("请添加举报图片", ShadowToast.getTextOfLatestToast());
        // Neither refused confirm wrote a report row.
        assertEquals(0, server.store.table("reports").size());
    }
}
