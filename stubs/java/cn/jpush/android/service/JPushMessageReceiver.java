// Stand-in for the JPush SDK (cn.jpush): receiver base class; onReceive hands each push to its callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Dispatches only the kinds carried by the stub's test hooks; onRegister, onConnected,
     * onCommandResult and the alias, tag and mobile-number callbacks are never called here, though
     * the SDK calls them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("stub_kind");
        Object message = intent.getSerializableExtra("stub_message");
        if ("arrived".equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if ("opened".equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        } else if ("dismiss".equals(kind)) {
            onNotifyMessageDismiss(context, (NotificationMessage) message);
        } else if ("custom".equals(kind)) {
            onMessage(context, (CustomMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
