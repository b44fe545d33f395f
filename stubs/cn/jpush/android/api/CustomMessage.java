// Stand-in for the JPush SDK cn.jpush.android.api.CustomMessage, which no registry serves.
package cn.jpush.android.api;

/**
 * A custom (silent) push message.
 */
public class CustomMessage {

    public String messageId;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{" + messageId + ", " + message + ", " + contentType + ", " + extra + "}";
    }
}
