/*
 * Builds an ACTION_VIEW intent for an APK file and launches another app's launcher activity
 * through an explicit component. getInstallIntent reuses one static intent whose flags are chosen
 * once by API level in the static initializer.
 */
package com.calsazo.calsazo.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class WeChatUtils {
    public static Intent getInstallIntent(Context context, File file) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a content URI from the FileProvider with this authority is used, because
            // plain file URIs cannot be shared there. The file must be under a path that this
            // provider exposes.
            contentUri = FileProvider.getUriForFile(context, "com.calsazo.calsazo.fileProvider", file);
        } else {
            contentUri = Uri.fromFile(file);
        }
        // Each call returns the same static intent with its data and type replaced.
        return viewIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    }

    private static Intent viewIntent = new Intent();
    static {
        // API 24 and above grant read access to the content URI; older versions use plain file
        // URIs and set FLAG_ACTIVITY_NEW_TASK instead, since setFlags replaces the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加环境授权标识
            viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        viewIntent.setAction(Intent.ACTION_VIEW);
    }

    public static void openWeChat(Context context) {
        Intent intent = new Intent();
        try {
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets a context that is not an activity start the launcher activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("您还未安装微信！");
        }
    }
}
