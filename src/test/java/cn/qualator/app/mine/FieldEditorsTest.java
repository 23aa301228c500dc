/*
 * Drives the nickname, intro and gender editors directly through their intents. Saved fields are
 * checked in the server's users table for user 1001. Each editor finishes after a successful save,
 * so the tests wait for isFinishing before reading the store. A rejected nickname shows a toast,
 * keeps the screen open and leaves the stored value unchanged.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.SettingDescActivity;
import cn.qualator.app.ui.mine.activity.SettingGenderActivity;
import cn.qualator.app.ui.mine.activity.SettingNicknameActivity;

/** The per-field profile editors (other-version screens that nothing in this version starts). */
public class FieldEditorsTest extends AppTestBase {

    @Test
    public void savesNicknameDroppingInvalidCharacters() {
        signIn(1001);
        SettingNicknameActivity screen = Robolectric.buildActivity(SettingNicknameActivity.class,
                SettingNicknameActivity.createIntent(RuntimeEnvironment.getApplication(), "豆豆妈")).setup().get();
        EditText nickname = screen.findViewById(R.id.edit_nickname);
        // The text is filtered as it is set, so the "@" is already gone before any save.
        nickname.setText("豆豆@妈妈");
        // only letters, digits and Chinese characters are kept; a Chinese character counts 2 of 16
        assertEquals("豆豆妈妈", nickname.getText().toString());
        // Four Chinese characters at 2 each give 8 of 16 on the counter.
        assertEquals("8/16", ((android.widget.TextView) screen.findViewById(R.id.txt_num)).getText().toString());
        click(screen.findViewById(R.id.txt_save));
        waitFor(screen::isFinishing);
        assertEquals("豆豆妈妈", server.store.get("users", 1001).get("nickname"));
    }

    @Test
    public void tooShortNicknameIsNotSent() {
        signIn(1001);
        SettingNicknameActivity screen = Robolectric.buildActivity(SettingNicknameActivity.class,
                SettingNicknameActivity.createIntent(RuntimeEnvironment.getApplication(), "豆豆妈")).setup().get();
        ((EditText) screen.findViewById(R.id.edit_nickname)).setText("a");
        click(screen.findViewById(R.id.txt_save));
        assertEquals("请设置2-16个字符，不包含@<>/等无效字符哦", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The stored nickname still equals the value passed to createIntent.
        assertEquals("豆豆妈", server.store.get("users", 1001).get("nickname"));
    }

    @Test
    public void savesIntroAndGender() {
        signIn(1001);
        SettingDescActivity desc = Robolectric.buildActivity(SettingDescActivity.class,
                SettingDescActivity.newDescIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        ((EditText) desc.findViewById(R.id.edit_desc)).setText("两只猫的家");
        click(desc.findViewById(R.id.txt_save));
        waitFor(desc::isFinishing);
        assertEquals("两只猫的家", server.store.get("users", 1001).get("intro"));

        SettingGenderActivity gender = Robolectric.buildActivity(SettingGenderActivity.class,
                SettingGenderActivity.newGenderIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        click(gender.findViewById(R.id.rl_woman));
        // img_select is tapped as well as rl_woman, and sexShowed is true in the store afterwards.
        click(gender.findViewById(R.id.img_select));
        // saving ignores taps within a second of the previous throttled tap anywhere in the app
        waitOutClickGuard();
        click(gender.findViewById(R.id.txt_right_title));
        waitFor(gender::isFinishing);
        // With rl_woman chosen, the stored sex is 2.
        assertEquals(2, ((Number) server.store.get("users", 1001).get("sex")).intValue());
        assertTrue((Boolean) server.store.get("users", 1001).get("sexShowed"));
    }
}
