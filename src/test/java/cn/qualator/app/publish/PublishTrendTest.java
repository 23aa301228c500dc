/*
 * Publishes trends from PublishTrendActivity opened with the community intent, with photos picked
 * as files and a topic found through addTopic, then reads what the server stored in its moments
 * and uploads tables. Counts taken before publishing let each test pick out only the rows it adds.
 * One test traces how dragging and deleting tiles decide the order in which photos are uploaded,
 * one that a second pet picked in the sheet leaves a single chip, and one the order of the content
 * and media checks.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;
import cn.qualator.app.ui.publish.adapter.DragTrendImageAdapter;
import cn.qualator.app.widget.FlowLayout;

/** Publish a trend with a photo and a topic (the publish sheet's plain trend). */
public class PublishTrendTest extends PublishTestBase {

    private PublishTrendActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The false flag goes into createCommunityIntent; setup() brings the screen to resumed, so
        // its views can be found.
        return Robolectric.buildActivity(PublishTrendActivity.class,
                PublishTrendActivity.createCommunityIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
    }

    @Test
    public void publishTextWithAPhotoAndATopic() throws Exception {
        signIn(702);
        // The moments table may already hold rows, so the new trend is found by the count rising
        // by one.
        int before = server.store.table("moments").size();
        PublishTrendActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("新来的小柯基");
        // the first tile adds photos from the album
        RecyclerView tiles = screen.findViewById(R.id.dragRecyclerView);
        // Tile 0 goes straight to the file pick here, with no picture or video dialog in between.
        tap(tiles, 0);
        pickOneFile(screen, ".jpg");
        // Two tiles: the picked photo and the add tile after it.
        assertEquals(2, count(tiles));
        // a topic found by name
        addTopic(screen, "晒猫");

        click(screen.findViewById(R.id.txt_publish));
        List<Map<String, Object>> moments = server.store.table("moments");
        waitFor(() -> moments.size() == before + 1);
        Map<String, Object> trend = moments.get(moments.size() - 1);
        assertEquals(702, num(trend.get("user")));
        assertEquals("新来的小柯基", trend.get("content"));
        List<?> photos = (List<?>) trend.get("photos");
        assertEquals(1, photos.size());
        assertTrue(String.valueOf(photos.get(0)).endsWith(".jpg"));
        // 1 is the id of the topic the sheet finds for 晒猫.
        assertEquals(1, num(((List<?>) trend.get("topics")).get(0)));
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosGoInTheDraggedOrderWithoutTheDeletedOne() throws Exception {
        signIn(702);
        PublishTrendActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("三张照片");
        RecyclerView tiles = screen.findViewById(R.id.dragRecyclerView);
        // Four slots: three photos picked now, one more picked after the drag and the delete.
        String[] picked = new String[4];
        for (int i = 0; i < 3; i++) {
            tap(tiles, i);
            picked[i] = pickOneFile(screen, ".jpg").getName();
        }
        // the first photo dragged to the end, as the drag helper moves it: B C A, then B deleted
        ((DragTrendImageAdapter) tiles.getAdapter()).onItemMove(0, 2);
        click(row(tiles, 0).findViewById(R.id.img_cancel));
        // one more photo joins after the others
        tap(tiles, 2);
        picked[3] = pickOneFile(screen, ".jpg").getName();

        List<Map<String, Object>> uploads = server.store.table("uploads");
        // Only upload rows added after this count are compared, so earlier uploads don't shift the
        // order.
        int before = uploads.size();
        click(screen.findViewById(R.id.txt_publish));
        // Three uploads, because the deleted photo is never sent.
        waitFor(() -> uploads.size() == before + 3);
        List<Object> sent = new ArrayList<>();
        for (Map<String, Object> u : uploads.subList(before, before + 3)) sent.add(u.get("file_name"));
        assertEquals(Arrays.asList(picked[2], picked[0], picked[3]), sent);
    }

    @Test
    public void onlyTheLastPickedPetIsLinked() {
        signIn(702);
        // Twelve on-sale pets make the sheet's list long enough to need scrolling.
        for (int i = 0; i < 12; i++) server.store.insert("pets", record("user", 702L, "category", 421L, "desc", "宠物" + i, "status", 3L));
        PublishTrendActivity screen = open();
        click(screen.findViewById(R.id.rl_select_pet));
        Dialog sheet = latestDialog();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // the first pet picked, then, once it has scrolled out of sight, the last one
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so position 11 is
        // scrolled into view and the looper idled before its holder is looked up.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(11).itemView);
        click(sheet.findViewById(R.id.txt_confirm));
        FlowLayout chips = screen.findViewById(R.id.flow_pet);
        // Two picks leave one chip, and the one kept reads 宠物0.
        assertEquals(1, chips.getChildCount());
        assertEquals("宠物0", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void textAndAPhotoOrVideoAreRequired() {
        signIn(702);
        int before = server.store.table("moments").size();
        PublishTrendActivity screen = open();
        // Content is checked before media, so the empty form reports the missing text first.
        click(screen.findViewById(R.id.txt_publish));
        assertEquals("请输入精彩内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_content)).setText("只有文字");
        click(screen.findViewById(R.id.txt_publish));
        assertEquals("请添加宠物或视频", ShadowToast.getTextOfLatestToast());
        // Neither refused tap added a moment.
        assertEquals(before, server.store.table("moments").size());
    }
}
