/*
 * A single test checks sign-out from the settings screen. It must end the session both on the stub
 * server, by removing token-1001, and locally. It then finishes the screen and starts MainActivity
 * at tab index 0.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.SettingActivity;

/** Settings (opened from the Mine tab's gear): sign out. */
public class SignOutTest extends AppTestBase {

    @Test
    public void signsOutAndGoesHome() {
        signIn(1001);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Precondition: signIn registered the token with the server, so its later absence proves
        // the sign-out removed it.
        assertTrue(server.tokens.containsKey("token-1001"));
        click(screen.findViewById(R.id.txt_sign_out));
        waitFor(screen::isFinishing);
        // The server-side check comes before the local one; both are needed, since one can clear
        // without the other.
        assertFalse(server.tokens.containsKey("token-1001"));
        assertFalse(UserManager.isLoggedIn());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The -1 default makes a missing "index" extra fail instead of reading as 0.
        assertEquals(0, home.getIntExtra("index", -1));
    }
}
