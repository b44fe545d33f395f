/*
 * Shows and updates an ongoing playback notification, and turns taps on its buttons into calls on
 * the remote PlayControl service. updateSong stores the song and sets isPlaying from the service,
 * then show builds the notification. Its content intent opens AudioCommonActivity with the saved
 * play info, and bindViews and bindClickIntents fill its custom view. Each button tap is sent as
 * an ACTION_PLAY_NOTIFY broadcast carrying a code extra. NotificationActionReceiver handles these
 * only after register has been called, and unregister detaches it.
 */
package com.calsazo.calsazo.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.aidl.PlayControl;
import com.calsazo.calsazo.aidl.Song;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.audio.CommonAudioBean;
import com.calsazo.calsazo.model.bean.CommonPlayInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.LogUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.view.activity.Audio.AudioCommonActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在播放课程时，在通知栏显示课程信息
 */
public class NotificationController implements NotificationHost {

    /**
     * Channel id used on Android 8.0 and later; buildNotification creates the channel with low
     * importance before each build.
     */
    public static final String CHANNEL_ID = "com.calsazo.calsazo.1";

    /**
     * Id passed to notify, so each show replaces the previous notification instead of adding
     * another one.
     */
    public static final int NOTIFICATION_ID = 4627;

    private static final String ACTION_PLAY_NOTIFY = "play_notify_calsazo";
    private static final String EXTRA_CODE_KEY = "play_notify_calsazo_code";
    /**
     * Codes travel in the EXTRA_CODE_KEY extra and double as PendingIntent request codes; -1 is
     * the receiver's value for a missing extra, so no code may use it.
     */
    private static final int CODE_PLAY_PAUSE = 0;
    private static final int CODE_RESERVED_1 = 1;
    private static final int CODE_RESERVED_2 = 2;
    private static final int CODE_REFRESH = 3;
    private static final int CODE_CLOSE = 4;

    private final Context context;
    private final PlayControl service;
    private final NotificationManager notificationManager;
    private final NotificationActionReceiver actionReceiver;
    private Song currentSong;
    private boolean pendingFlag;
    /**
     * Picks the play or stop icon in bindViews; updateSong sets it and the receiver's play toggle
     * flips it.
     */
    private boolean isPlaying = false;

    public NotificationController(Context context, PlayControl service) {
        this.context = context;
        this.service = service;
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        actionReceiver = new NotificationActionReceiver();
    }

    /**
     * Returns null when no CommonPlayInfo is saved, and show then posts nothing; the play info is
     * copied into a CommonAudioBean and passed in its toString form as the data extra.
     */
    private Notification buildNotification() {
        Notification notification = null;
        Intent intent = new Intent(context, AudioCommonActivity.class);
        CommonPlayInfo commonPlayInfo = AppPreferences.getCommonPlayInfo();
        if (commonPlayInfo != null) {
            CommonAudioBean commonAudioBean = new CommonAudioBean();
            commonAudioBean.setMainId(commonPlayInfo.getMainId());
            commonAudioBean.setAudioName(commonPlayInfo.getTitle());
            commonAudioBean.setMediaId(commonPlayInfo.getMediaId());
            commonAudioBean.setAudioUrl(commonPlayInfo.getAudioUrl());
            commonAudioBean.setCoverImage(commonPlayInfo.getCoverImage());
            commonAudioBean.setCollected(commonPlayInfo.isCollected());
            commonAudioBean.setDetailImageUrl(commonPlayInfo.getDetailImageUrl());
            intent.putExtra("data", commonAudioBean.toString());
            intent.putExtra("isNotification", true);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so the activity receives the latest play info.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // From API 26 a notification needs a channel, so the channel is created here and set
            // on the builder; older versions use NotificationCompat with a priority instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "小读者学堂", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(notificationChannel);
                notification = new Notification.Builder(context)
                        .setContentIntent(pendingIntent)
                        .setChannelId(CHANNEL_ID)
                        .setSmallIcon(R.drawable.icon)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setCustomContentView(buildRemoteViews())
                        .build();
            } else {

                notification = new NotificationCompat.Builder(context)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.icon)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .setCustomContentView(buildRemoteViews())
                        .setPriority(1)
                        .build();
            }
        }
        return notification;
    }

    /**
     * Each build inflates a fresh RemoteViews, so bindViews and bindClickIntents must set every
     * field and click target again.
     */
    private RemoteViews buildRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_play_notification);
        bindViews(remoteViews);
        bindClickIntents(remoteViews);

        return remoteViews;
    }

    /**
     * Relies on currentSong being set, which show guarantees by returning early when it is null.
     */
    private void bindViews(RemoteViews remoteViews) {
        if (remoteViews == null) {
            return;
        }
        // 去掉书名号
        String name = currentSong.name;
        // Strips the outer title marks only when both ends have them, e.g. 《静夜思》 becomes 静夜思; the
        // cut stops at the first closing mark.
        if (name.startsWith("《") && name.endsWith("》")) {
            name = name.substring(name.indexOf("《") + 1, name.indexOf("》"));
        }

        String type = "";
        String typeFlg = currentSong.type;
        // Type "1", "2" and "0" map to fixed labels; any other value leaves the label empty.
        if (typeFlg.equals(String.valueOf(1))) {
            type = "讲读版";
        } else if (typeFlg.equals(String.valueOf(2))) {
            type = "故事版";
        } else if (typeFlg.equals(String.valueOf(0))) {
            type = "口袋诗词";
        }
        String imgUrl = currentSong.coverUrl;
        // With an empty cover URL the cover view keeps the layout's default; a failed download
        // falls back to the launcher icon.
        if (!StringUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = downloadBitmap(imgUrl);
            if (bitmap != null) {
                remoteViews.setImageViewBitmap(R.id.ivCover, bitmap);
            } else {
                remoteViews.setImageViewResource(R.id.ivCover, R.mipmap.ic_launcher);
            }
        }
        remoteViews.setTextViewText(R.id.tvName, name);
        remoteViews.setTextViewText(R.id.tvType, type);
        remoteViews.setImageViewResource(R.id.ivNotifyPlay, isPlaying ? R.drawable.icon_playbar_stop : R.drawable.icon_playbar_play);
    }

    /**
     * Blocks until the image is read; any exception, including a connect timeout after 6000 ms, is
     * printed and yields null.
     */
    public Bitmap downloadBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6 * 1000);
            conn.setDoInput(true);
            conn.setUseCaches(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    private void bindClickIntents(RemoteViews remoteViews) {
        Intent playPauseIntent = new Intent(ACTION_PLAY_NOTIFY);
        playPauseIntent.putExtra(EXTRA_CODE_KEY, CODE_PLAY_PAUSE);
        // Play/pause and close use different request codes so that FLAG_UPDATE_CURRENT does not
        // merge them into one PendingIntent, since intents that differ only in extras count as
        // equal.
        PendingIntent playPauseIntentActivity = PendingIntent.getBroadcast(context, CODE_PLAY_PAUSE, playPauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.rlNotifyPlay, playPauseIntentActivity);

        Intent stopPendingIntent = new Intent(ACTION_PLAY_NOTIFY);
        stopPendingIntent.putExtra(EXTRA_CODE_KEY, CODE_CLOSE);
        PendingIntent stopIntent = PendingIntent.getBroadcast(context, CODE_CLOSE, stopPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.rlNotifyClose, stopIntent);
    }

    /**
     * Decodes a cover from a file path and returns the launcher icon instead when the file cannot
     * be decoded.
     */
    @NonNull
    private Bitmap loadLocalComponents(String coverModel) {
        Bitmap coverBitmap = BitmapFactory.decodeFile(coverModel);
        if (coverBitmap == null) {
            coverBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        return coverBitmap;
    }

    /**
     * A null song is ignored; isPlaying is true only when getPlaylistSize returns 10, and false on
     * a remote failure; currentSong must be stored before show reads it.
     */
    public void updateSong(Song song) {
        if (song == null) {
            return;
        }
        currentSong = song;
        try {
            isPlaying = service.getPlaylistSize() == 10;
        } catch (RemoteException e) {
            e.printStackTrace();
            isPlaying = false;
        }
        show();
    }

    @Override
    public void show() {
        // Without a song there is nothing to bind, so no notification is built.
        if (currentSong == null) {
            return;
        }
        LogUtil.debug("------->" + currentSong.coverUrl);
        Notification ntf = buildNotification();
        if (ntf != null) {
            notificationManager.notify(NOTIFICATION_ID, ntf);
        }
    }

    @Override
    public void cancel() {
        // cancelAll removes every notification this app has posted, not only NOTIFICATION_ID.
        notificationManager.cancelAll();
    }

    /**
     * NotificationManager.areNotificationsEnabled exists from API 24.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Button taps reach NotificationActionReceiver only between register and unregister.
     */
    public void register() {
        ServiceHelper.getInstance().registerReceiver(context, actionReceiver, ACTION_PLAY_NOTIFY);
    }

    public void unregister() {
        ServiceHelper.getInstance().unregisterReceiver(context, actionReceiver);
    }

    private class NotificationActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the code extra read as -1 and are ignored.
            int code = intent.getIntExtra(EXTRA_CODE_KEY, -1);
            if (code == -1) {
                return;
            }
            switch (code) {
                case CODE_PLAY_PAUSE:
                    handlePlayToggle();
                    break;
                case CODE_REFRESH:
                    // A refresh is passed on as a separate broadcast and does not call the
                    // service.
                    ServiceHelper.getInstance().sendBroadcast(context, "filter_main_sheet_update", null);
                    break;
                case CODE_CLOSE:
                    // onDataReady is called only when getPlaylistSize returns 10, and the
                    // notification is cancelled even if the service call fails.
                    try {
                        if (service.getPlaylistSize() == 10) {
                            service.onDataReady();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    cancel();
                    break;
            }
        }

        /**
         * Each branch reads getPlaylistSize again as a separate remote call; the 13 and 11
         * branches return without flipping isPlaying when online playback finds no network.
         */
        private void handlePlayToggle() {
            try {
                if (service.getPlaylistSize() == 10) {
                    service.onDataReady();
                } else if (service.getPlaylistSize() == 13) {
                    if (AppPreferences.isPlayingOnline() && NetworkAndTextUtils.checkAndNotifyDisconnected(context)) {
                        return;
                    }
                    EventUtil.onResumePlay();
                    XApplication.setEnabled(true);
                    service.getRepeatMode();
                } else if (service.getPlaylistSize() == 11) {
                    if (AppPreferences.isPlayingOnline() && NetworkAndTextUtils.checkAndNotifyDisconnected(context)) {
                        return;
                    }
                    XApplication.setEnabled(true);
                    service.seekTo(0);
                }
                // Flips the flag even when no branch matched; the notification is not rebuilt
                // here, so the icon changes only on the next show.
                isPlaying = !isPlaying;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
