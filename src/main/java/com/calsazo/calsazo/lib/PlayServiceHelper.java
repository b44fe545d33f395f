/*
 * Starts the playback service and binds a connection to it through the context given at
 * construction.
 */
package com.calsazo.calsazo.lib;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import com.calsazo.calsazo.service.PlayService;

public class PlayServiceHelper {

    private Context context;

    public PlayServiceHelper(Context context) {
        this.context = context;
    }

    /**
     * 开启播放器后台服务
     */
    public static void startPlayService(Context context) {
        Intent paly = new Intent(context, PlayService.class);
        // On API 26 and above the service is started with startForegroundService; older versions
        // use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(paly);
        } else {
            context.startService(paly);
        }
    }

    /**
     * 将Activity和服务关联绑定
     */
    public void bindPlayService(ServiceConnection conn) {
        Intent paly = new Intent(context, PlayService.class);
        // BIND_AUTO_CREATE creates the service if it is not running, and it stays up as long as
        // this binding lasts.
        context.bindService(paly, conn, Context.BIND_AUTO_CREATE);
    }


}
