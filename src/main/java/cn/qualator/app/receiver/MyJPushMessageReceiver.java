package cn.qualator.app.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义广播接收器
 */

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        handleCustomMessage(context, customMessage);
    }

    private void handleCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e("PushMessageReceiver", "[onRegister] " + s);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        // The intent stays null until a branch builds one. Every branch that builds none returns
        // before startActivity, so startActivity never receives null.
        Intent intent = null;
        String s = notificationMessage.notificationExtras;
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // getString throws JSONException when the key is missing, and the JSONObject
                // constructor throws it when the extras are not valid JSON. Both are caught below,
                // and then no screen is opened.
                String data = jsonObject.getString("jump_url");
                if (!TextUtils.isEmpty(data) && data.contains("order://") && !data.contains("goods_order://")) {
                    data = data.replace("order://", "");
                    if (!TextUtils.isEmpty(data)) {
                        // Integer.parseInt throws NumberFormatException when the remainder is not
                        // a plain integer, such as "42?x". That exception is not a JSONException,
                        // so the catch below does not handle it.
                        intent = OrderDetailsActivity.createIntent(context, Integer.parseInt(data));
                    } else {
                        return;
                    }
                } else if (!TextUtils.isEmpty(data) && data.contains("goods_order://")) {
                    data = data.replace("goods_order://", "");
                    if (!TextUtils.isEmpty(data)) {
                        intent = ProductOrderDetailsActivity.createIntent(context, Integer.parseInt(data));
                    } else {
                        return;
                    }
                } else if (!TextUtils.isEmpty(data) && data.contains("message://")) {
                    // This branch is reached only when neither order prefix matched. CLEAR_TOP
                    // clears any activities above an existing MainActivity, and the index extra is
                    // read by MainActivity.
                    intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", 3);
                } else {
                    return;
                }
                // a receiver is no Activity: the order screens need NEW_TASK too
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With null or empty extras there is no jump_url to follow, so the default is
            // MainActivity with index 0.
            intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", 0);
            context.startActivity(intent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击了通知栏按钮");

        Bundle bundle = intent.getExtras();
        String action = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (action == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // Each recognised action value is only logged; none of them starts a screen or changes any
        // state.
        if (action.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮一");
        } else if (action.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮二");
        } else if (action.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageReceiver", "[onConnected] " + b);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
