/*
 * Hosts the player in a service. onCreate builds a PlayerBinder and a NotificationController
 * around it, and onBind hands that binder to callers that hold the play service permission. A
 * broadcast receiver registered through ServiceHelper under "filter_play_service_quit" shuts
 * playback down: it may save progress into AppPreferences, then cancels the notification, releases
 * the player and stops the service. onDestroy releases the player again, unregisters the receiver
 * and kills the whole process.
 */
package com.calsazo.calsazo.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.google.android.exoplayer2.util.Util;
import com.calsazo.calsazo.aidl.PlayControlService;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.model.bean.HistoryInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.LogUtil;

import java.util.Formatter;
import java.util.Locale;

public class PlayService extends Service {
    private static final String TAG = "PlayService";
    private ServiceHelper receiverManager;
    public PlayerBinder player;
    private NotificationController sessionController;
    private BroadcastReceiver quitReceiver;


    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.log("PlayService onCreate");
        // On Android O and later a channel must exist before a notification can use it. The
        // service then enters the foreground with an empty notification and leaves it at once,
        // removing that notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("com.calsazo.calsazo", "故事乐园", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this, "com.calsazo.calsazo");
            Notification notification = builder.build();
            startForeground(4112, notification);
            stopForeground(true);
        }

        receiverManager = ServiceHelper.getInstance();
        // player has to exist before the NotificationController and the quit receiver, since both
        // use it.
        player = new PlayerBinder(this);
        sessionController = new NotificationController(this,player);
        registerQuitReceiver();
    }

    private void registerQuitReceiver() {

        quitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Progress is saved and onDataReady is called only when getPlaylistSize returns
                // 10; reportProgress repeats the same check.
                if (player.getPlaylistSize()==10){
                    reportProgress(player);
                    player.onDataReady();
                }
                // Any exception from the notification controller is swallowed, so release and
                // stopSelf still run.
                try {
                    if (sessionController.areNotificationsEnabled()) sessionController.cancel();
                } catch (Exception e) {}
                player.release();
                stopSelf();
            }
        };
        receiverManager.registerReceiver(this, quitReceiver, "filter_play_service_quit");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The manifest guards the service with the play service permission, so callers without
        // it cannot bind; the app holds it, so this check passes for the app's own binding.
        int result = checkCallingOrSelfPermission("com.calsazo.calsazo.permission.ACCESS_PLAY_SERVICE");
        if (result == PackageManager.PERMISSION_DENIED) return null;
        // Every permitted bind receives the same PlayerBinder instance created in onCreate.
        return player;
    }

    private void reportProgress(PlayControlService playControl) {
        if (playControl == null) return;
        if (playControl.getPlaylistSize() != 10) {
            return;
        }
        Song song = playControl.getCurrentSong();
        if (song == null) return;
        String videoId = song.videoId;
        String songName = song.songName;
        String imgUrl = song.imgUrl;
        String coursewarename = song.coursewareName;


        long playerProgress = playControl.getCurrentPosition();
        long PlayerDuration = playControl.getDuration();
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Util.getStringForTime formats milliseconds as m:ss or h:mm:ss, so with a duration of
        // 90000 the default text is "0:00/1:30".
        String defaultTxt = Util.getStringForTime(mFormatBuilder, mFormatter, 0) + "/" + Util.getStringForTime(mFormatBuilder, mFormatter, PlayerDuration);
        // Progress is clamped to the duration: a position of 95000 with a duration of 90000 gives
        // "1:30/1:30", while the unclamped progress is still stored.
        String strPreogressAndDuraiton = Util.getStringForTime(mFormatBuilder, mFormatter, Math.min(playerProgress, PlayerDuration)) + '/' + Util.getStringForTime(mFormatBuilder, mFormatter, PlayerDuration);
        HistoryInfo historyInfo = new HistoryInfo();
        historyInfo.setDuration(PlayerDuration);
        historyInfo.setProgress(playerProgress);
        historyInfo.setDefaultTxt(defaultTxt);
        historyInfo.setProgressAndDuraiton(strPreogressAndDuraiton);
        AppPreferences.setHistoryInfo(historyInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
        unregisterQuitReceiver();
        // Killing the process ends every component running in it, not just this service.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void unregisterQuitReceiver() {
        // The null check covers onDestroy running when onCreate never reached
        // registerQuitReceiver.
        if (quitReceiver != null) receiverManager.unregisterReceiver(this, quitReceiver);
    }
}
