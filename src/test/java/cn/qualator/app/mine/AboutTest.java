/*
 * Checks AboutActivity's version check against the server's app_versions table. With a newer
 * entry, the version tag shows and tapping the version opens a dialog. With the table emptied, the
 * tap only shows a toast saying the app is current. The first test also checks that Settings'
 * about entry starts AboutActivity, and builds that activity from the captured intent.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.AboutActivity;
import cn.qualator.app.ui.mine.activity.SettingActivity;

/** About/update, opened from Settings' 关于. */
public class AboutTest extends AppTestBase {

    @Test
    public void newerVersionIsMarkedAndOffered() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(settings.findViewById(R.id.txt_about));
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        // The tag appears only once the version check has returned.
        waitFor(() -> screen.findViewById(R.id.view_version_tag).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.txt_version));
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNewerVersion() {
        // The table is cleared before the screen is built, so no version record can be found.
        server.store.table("app_versions").clear();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(screen.findViewById(R.id.txt_version));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
