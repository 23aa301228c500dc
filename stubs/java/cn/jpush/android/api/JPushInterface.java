// Stand-in for the JPush SDK (cn.jpush): registration id, plus hooks by which a test delivers a push.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** Action of the broadcast that the app's JPushMessageReceiver is declared for. */
    public static final String ACTION_SERVICE_MESSAGE = "cn.jpush.android.intent.SERVICE_MESSAGE";
    static final String EXTRA_KIND = "stub_kind";
    static final String EXTRA_MESSAGE = "stub_message";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_OPENED = "opened";
    static final String KIND_DISMISS = "dismiss";
    static final String KIND_CUSTOM = "custom";

    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The device's id: made once and kept in the app's preferences. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush_registration", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** Test hook (no such call in the SDK): broadcasts a notification to the app's receiver. */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        send(context, opened ? KIND_OPENED : KIND_ARRIVED, message);
    }

    /** Test hook (no such call in the SDK): broadcasts a custom message to the app's receiver. */
    public static void deliverCustomMessage(Context context, CustomMessage message) {
        send(context, KIND_CUSTOM, message);
    }

    private static void send(Context context, String kind, java.io.Serializable message) {
        Intent intent = new Intent(ACTION_SERVICE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
