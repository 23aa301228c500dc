package cn.qualator.app.p07;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.publish.activity.PublishTrendActivity;

/** J32: publish a trend with a photo and a topic (the publish sheet's plain trend). */
public class PublishTrendTest extends PublishTestBase {

    private PublishTrendActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(PublishTrendActivity.class,
                PublishTrendActivity.createCommunityIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
    }

    @Test
    public void publishTextWithAPhotoAndATopic() throws Exception {
        signIn(702);
        int before = server.store.table("moments").size();
        PublishTrendActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_content)).setText("新来的小柯基");
        // the first tile adds photos from the album
        RecyclerView tiles = screen.findViewById(R.id.dragRecyclerView);
        tap(tiles, 0);
        pickOneFile(screen, ".jpg");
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
        assertEquals(1, num(((List<?>) trend.get("topics")).get(0)));
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAndAPhotoOrVideoAreRequired() {
        signIn(702);
        int before = server.store.table("moments").size();
        PublishTrendActivity screen = open();
        click(screen.findViewById(R.id.txt_publish));
        assertEquals("请输入精彩内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_content)).setText("只有文字");
        click(screen.findViewById(R.id.txt_publish));
        assertEquals("请添加宠物或视频", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("moments").size());
    }
}
