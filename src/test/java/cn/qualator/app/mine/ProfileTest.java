/*
 * Robolectric tests of the profile editor. Each test signs in user 1001 through the base class,
 * opens the editor and waits until the loaded nickname shows. It then edits fields and checks what
 * the stub server's users table holds.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.EditUserInfoActivity;

/** Edit my profile (opened from the Mine tab's avatar). */
public class ProfileTest extends AppTestBase {

    /**
     * Returns only once the field shows the stored nickname "豆豆妈". The form's data arrives
     * asynchronously, so tests start from the loaded state and not an empty form.
     */
    private EditUserInfoActivity open() {
        signIn(1001);
        EditUserInfoActivity screen = Robolectric.buildActivity(EditUserInfoActivity.class,
                EditUserInfoActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText nickname = screen.findViewById(R.id.edit_nickname);
        waitFor(() -> "豆豆妈".equals(nickname.getText().toString()));
        return screen;
    }

    @Test
    public void editsNicknameAndIntro() {
        EditUserInfoActivity screen = open();
        ((EditText) screen.findViewById(R.id.edit_nickname)).setText("  豆豆和咪咪的妈  ");
        ((EditText) screen.findViewById(R.id.edit_profile)).setText("两只猫");
        // The value set above has two spaces on each side. The stored nickname has none, so saving
        // trims the nickname.
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        assertEquals("豆豆和咪咪的妈", server.store.get("users", 1001).get("nickname"));
        // The intro field (edit_profile) is stored under the "desc" key of the user row.
        assertEquals("两只猫", server.store.get("users", 1001).get("desc"));
    }

    @Test
    public void blankNicknameDisablesSaving() {
        EditUserInfoActivity screen = open();
        // The confirm button starts enabled, since the loaded nickname is not blank.
        assertTrue(screen.findViewById(R.id.txt_confirm).isEnabled());
        ((EditText) screen.findViewById(R.id.edit_nickname)).setText("   ");
        // A whitespace-only nickname disables confirm. The unchanged stored nickname shows that
        // nothing was sent.
        assertFalse(screen.findViewById(R.id.txt_confirm).isEnabled());
        assertEquals("豆豆妈", server.store.get("users", 1001).get("nickname"));
    }
}
