/*
 * Lets components in the same process reach the MusicService instance through a LocalBinder, and
 * startWithAction starts it with an action. onStartCommand ignores the intent and its action and
 * returns START_NOT_STICKY, so the system does not recreate the service after killing it. Removing
 * the app's task stops the service.
 */
package com.calsazo.calsazo.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class MusicService extends Service{
    public class LocalBinder extends Binder {
        public MusicService getService(){
            return MusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new LocalBinder, but every one of them returns this same service.
        return new LocalBinder();
    }

    public static void startWithAction(Context context, String action) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }
}
