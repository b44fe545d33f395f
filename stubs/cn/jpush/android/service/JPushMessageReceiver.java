// Stand-in for the JPush SDK cn.jpush.android.service.JPushMessageReceiver, which no registry serves.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the push broadcasts and hands each to the matching callback. The SDK sends this receiver one
 * action, {@code cn.jpush.android.intent.RECEIVE_MESSAGE}; which callback it is for rides in the
 * {@code message_type} extra, named by the action the SDK's plain receivers get for it
 * ({@code cn.jpush.android.intent.MESSAGE_RECEIVED}, {@code NOTIFICATION_RECEIVED} or {@code NOTIFICATION_OPENED}).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("message_type");
        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra("cn.jpush.android.MSG_ID");
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.contentType = intent.getStringExtra("cn.jpush.android.CONTENT_TYPE");
            message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            onMessage(context, message);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            onNotifyMessageOpened(context, notification(intent));
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra("cn.jpush.android.MSG_ID");
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
