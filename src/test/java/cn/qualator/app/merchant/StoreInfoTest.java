/*
 * Checks the store editor for merchant 401: it loads the store's fields, saves edits, uploads a
 * new background, and rejects a short phone number. store() writes known values into the server's
 * stores row and returns that same map. After the screen saves, a test reads the map to see what
 * was written. open() signs in as the merchant, so store() must run before it for the screen to
 * load these values.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.EditStoreInfoActivity;

/** Edit my store info (contact, phone, intro, background, photos): the background photo is uploaded. */
public class StoreInfoTest extends AppTestBase {

    private static final int MERCHANT = 401;

    /**
     * The returned map is the live row, so reading it after submit shows what the save wrote.
     */
    private Map<String, Object> store() {
        Map<String, Object> store = server.store.where("stores", "user", MERCHANT).get(0);
        store.put("contact", "王店长");
        store.put("contact_mobile", "13800000001");
        store.put("desc", "专注柯基繁育");
        store.put("background_url", "https://img.example/bg401.jpg");
        store.put("store_img_url", Arrays.asList("https://img.example/s1.jpg"));
        return store;
    }

    private EditStoreInfoActivity open() {
        signIn(MERCHANT);
        EditStoreInfoActivity screen = Robolectric.buildActivity(EditStoreInfoActivity.class,
                EditStoreInfoActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The contact name is the signal that the store answer has been bound into every field.
        waitFor(() -> "王店长".equals(((EditText) screen.findViewById(R.id.edit_name)).getText().toString()));
        return screen;
    }

    @Test
    public void loadsAndSavesStoreInfo() {
        Map<String, Object> store = store();
        EditStoreInfoActivity screen = open();
        assertEquals("专注柯基繁育", ((EditText) screen.findViewById(R.id.edit_desc)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_desc)).setText("柯基、柴犬专业犬舍");
        click(screen.findViewById(R.id.txt_submit));
        // The screen finishes only after a successful save, so the store row is read after this
        // wait.
        waitFor(screen::isFinishing);
        assertEquals("柯基、柴犬专业犬舍", store.get("desc"));
        // Photos the user did not touch must come back unchanged as the same one-item list.
        assertEquals(Arrays.asList("https://img.example/s1.jpg"), store.get("store_img_url"));
    }

    @Test
    public void backgroundIsUploadedAndSaved() throws IOException {
        Map<String, Object> store = store();
        EditStoreInfoActivity screen = open();
        // Permissions are granted before the tap so the add button goes straight to picking a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.img_store_bg_add));
        pickOneFile(screen, ".jpg");
        // One uploads row means the picked file reached the server; the submit waits for it so the
        // new URL is included.
        waitFor(() -> server.store.table("uploads").size() == 1);
        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);
        // The saved background is exactly the file_url the upload produced.
        assertEquals(server.store.table("uploads").get(0).get("file_url"), store.get("background_url"));
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        Map<String, Object> store = store();
        EditStoreInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("1380000");
        click(screen.findViewById(R.id.txt_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the stored number keeps its old value, so no save went out.
        assertTrue(!screen.isFinishing());
        assertEquals("13800000001", store.get("contact_mobile"));
    }
}
