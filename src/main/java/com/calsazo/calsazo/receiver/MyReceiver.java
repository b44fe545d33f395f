/*
 * Receives the push SDK's broadcasts and acts according to the intent's action string. Custom
 * messages are passed to forwardPushMessage, which rebroadcasts them inside the process only while
 * SubjectActivity is marked active. For an opened notification, the "url" member is read from the
 * extras JSON. That url is routed in the app when isAppInForeground finds this package among the
 * running tasks; otherwise it is launched in SubjectActivity. The application context and the
 * ActivityManager are both taken when the receiver is constructed, and the foreground check reads
 * that manager.
 */
package com.calsazo.calsazo.receiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AliasValidator;
import com.calsazo.calsazo.util.UrlRouter;
import com.calsazo.calsazo.view.activity.SubjectActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private boolean appRunning;
    /**
     * Taken from the XApplication singleton rather than from the broadcast's context, so routing
     * and activity launches always use the application context.
     */
    private Context appContext = XApplication.getInstance();
    /**
     * Fetched once per receiver instance from the application context; isAppInForeground queries
     * it instead of looking it up on each call.
     */
    @SuppressLint("ServiceCast")
    ActivityManager activityManager = (ActivityManager) (appContext
            .getSystemService(Context.ACTIVITY_SERVICE));

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch runs inside this try. A missing extra, a JSON parse error or a launch
        // failure in any branch ends handling of this broadcast with nothing further done.
        try {
            Bundle bundle = intent.getExtras();

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                //极光id
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // The whole bundle is passed on, because the forwarder reads the message, extras
                // and content-type keys from it itself.
                forwardPushMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //消息ID
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //true:前台 false:后台
                appRunning = isAppInForeground(appContext);
                // The extras string must be a JSON object with a "url" member, for example
                // {"url":"some/page"} gives url "some/page". getString throws when the member is
                // absent, and the outer catch then swallows that exception.
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                JSONObject jsonObject = new JSONObject(extra);
                String url = jsonObject.getString("url");
                // A true result routes the url through UrlRouter inside the running app. A false
                // result starts SubjectActivity with the url as an extra.
                if (appRunning) {
                    UrlRouter.openUrl(appContext, url);
                } else {
                    //打开自定义的Activity
                    Intent i = new Intent(appContext, SubjectActivity.class);
                    i.putExtra("url", url);
                    // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the
                    // application context rather than on an activity. CLEAR_TOP brings an existing
                    // SubjectActivity forward instead of stacking another copy.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(i);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                //连接状态
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            } else if ("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION".equals(intent.getAction())) {

            }
        } catch (Exception e) {

        }
    }

    // 打印所有的 intent extra 数据
    private static String dumpBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra. The notification id is read with
        // getInt, the connection flag with getBoolean, and every other key with getString.
        StringBuilder buf = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                buf.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                buf.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extras string contributes no line at all.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }

                // Each member of the extras JSON becomes its own line, labelled with the EXTRA key
                // and shown as "[member - value]". If the string does not parse, nothing is
                // appended for it.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        buf.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }

            } else {
                buf.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return buf.toString();
    }

    //send message to UI
    private void forwardPushMessage(Context context, Bundle bundle) {
        // While SubjectActivity.active is false the message is dropped, not queued.
        if (SubjectActivity.active) {
            String messge = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String type = bundle.getString("cn.jpush.android.CONTENT_TYPE");

            // The UI side must register for this exact action string to receive the forwarded
            // message.
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", messge);
            // content_type is attached only when the type is non-empty according to
            // AliasValidator.isEmpty.
            if (!AliasValidator.isEmpty(type)) {
                msgIntent.putExtra("content_type", type);
            }
            if (!AliasValidator.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // Extras are attached only if they parse as a JSON object with at least one
                    // member. "{}" has length 0 and is left out, and text that is not JSON is left
                    // out through the catch.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }
            }
            // Delivered through LocalBroadcastManager, so only receivers registered in this
            // process see it.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    private boolean isAppInForeground(Context context) {
        // Looks at up to 100 running tasks. It returns true as soon as any task's top or base
        // activity belongs to the app's package, and returns false if none does.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals("com.calsazo.calsazo") || task.baseActivity.getPackageName().equals("com.calsazo.calsazo"))
                return true;
        }
        return false;
    }
}
