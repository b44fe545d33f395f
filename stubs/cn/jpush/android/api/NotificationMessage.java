// Stand-in for the JPush SDK cn.jpush.android.api.NotificationMessage, which no registry serves.
package cn.jpush.android.api;

/**
 * A push notification.
 */
public class NotificationMessage {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{" + msgId + ", " + notificationTitle + ", " + notificationContent + ", "
                + notificationExtras + "}";
    }
}
