/*
 * Receives push callbacks by overriding the SDK's message receiver. A custom message is logged and
 * then rebroadcast inside the process only while SubjectActivity is marked active. An arrived
 * notification is only logged. An opened notification is reported to the analytics helper; the
 * "url" member is then read from its extras JSON and opened in a new SubjectActivity through the
 * application context. The application context and ActivityManager are obtained when the receiver
 * is constructed.
 */
package com.calsazo.calsazo.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AliasValidator;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private boolean appRunning;
    /**
     * The application context from the XApplication singleton is what starts SubjectActivity,
     * because the callback's own context is not used for the launch.
     */
    private Context appContext = XApplication.getInstance();
    @SuppressLint("ServiceCast")
    ActivityManager activityManager = (ActivityManager) (appContext
            .getSystemService(Context.ACTIVITY_SERVICE));

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // The superclass handler runs first, before logging and forwarding.
        super.onMessage(context, customMessage);
        LogUtil.info("customMessage " + customMessage);
        forwardCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        LogUtil.info("onNotifyMessageArrived " + message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The open is reported to the analytics helper only when both the context and the message
        // are present. It passes the extras, title and content, with null as the final argument.
        if (context != null && message != null) {
            PushAutoTrackHelper.trackJPushAppOpenNotification(message.notificationExtras, message.notificationTitle, message.notificationContent, null);
        }
        LogUtil.info("onNotifyMessageOpened " + message);
        String url;
        // Any failure here returns before a launch is attempted. That includes a null message,
        // extras that are not JSON, or a JSON object with no "url" member.
        try {
            String extraJson = message.notificationExtras;
            JSONObject jsonObject = new JSONObject(extraJson);
            url = jsonObject.getString("url");
        } catch (Exception e) {
            LogUtil.debug("push!??");
            return;
        }

        try {
            Intent intent = new Intent(appContext, SubjectActivity.class);
            intent.putExtra("url", url);
            // NEW_TASK is needed because the launch comes from the application context. CLEAR_TOP
            // reuses an existing SubjectActivity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    //send message to UI
    private void forwardCustomMessage(Context context, CustomMessage customMessage) {
        // Forwarding follows the same rules as the broadcast-based receiver: nothing is sent
        // unless SubjectActivity.active is true.
        if (SubjectActivity.active) {
            String messge = customMessage.message;
            String extras = customMessage.extra;
            String type = customMessage.contentType;

            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", messge);
            if (!AliasValidator.isEmpty(type)) {
                msgIntent.putExtra("content_type", type);
            }
            if (!AliasValidator.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // Extras are attached only when they are a non-empty JSON object. For example,
                    // "{}" or text that is not JSON leaves the "extras" key off the intent.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }
            }
            // Sent through LocalBroadcastManager, so only receivers in this process see the
            // message.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    private boolean isAppInForeground(Context context) {
        // Returns true if any of up to 100 running tasks has this package as its top or base
        // activity.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals("com.calsazo.calsazo") || task.baseActivity.getPackageName().equals("com.calsazo.calsazo"))
                return true;
        }
        return false;
    }
}
