package cn.qualator.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

import cn.qualator.app.testing.AppTestBase;

/** Shared steps of the login tests: the screen a tap starts, the SMS code the stand-in sent. */
abstract class LoginTestSupport extends AppTestBase {

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The newest code the stand-in sent to the mobile (waits for it). */
    static String smsCode(String mobile) {
        waitFor(() -> !server.store.where("sms_codes", "mobile", mobile).isEmpty());
        List<Map<String, Object>> rows = server.store.where("sms_codes", "mobile", mobile);
        return String.valueOf(rows.get(rows.size() - 1).get("code"));
    }

    static void clickGap() {
        waitOutClickGuard();
    }
}
