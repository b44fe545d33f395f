/*
 * Runs as an Android bound service whose binder lets client processes drive casting through the
 * LelinkSdkManager singleton: device browsing, connection, media playback, mirroring and option
 * setting. Each client listener arrives through a binder setter and is stored in a field. The
 * service then registers its own local callback object with the manager, and that object relays
 * each event to the stored listener. When any audio flag is on, onCreate starts an audio
 * ProtocolManager whose encoder start and exit events move the service into and out of the
 * foreground, with a notification whose close action stops that protocol. Browse and
 * debug-timestamp work run on threads that are created lazily and throttled to one accepted start
 * per 200 ms.
 */
package com.hpplay.sdk.source.process;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.hpplay.sdk.source.AuthListener;
import com.hpplay.sdk.source.CloudMirrorListener;
import com.hpplay.sdk.source.ConnectStatusListener;
import com.hpplay.sdk.source.DebugAVListener;
import com.hpplay.sdk.source.ILelinkSdkService;
import com.hpplay.sdk.source.InteractiveListener;
import com.hpplay.sdk.source.LogCallback;
import com.hpplay.sdk.source.LelinkServiceInfoListener;
import com.hpplay.sdk.source.OnlineCheckInfo;
import com.hpplay.sdk.source.ParceResultListener;
import com.hpplay.sdk.source.PlayerListener;
import com.hpplay.sdk.source.RelevantInfoListener;
import com.hpplay.sdk.source.api.AudioStateListener;
import com.hpplay.sdk.source.api.ICloudMirrorPlayListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.IDebugAVListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.IRelevantInfoListener;
import com.hpplay.sdk.source.api.InteractiveAdListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.DebugTimestampBean;
import com.hpplay.sdk.source.browse.api.AdInfo;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IParceResultListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.common.store.Session;
import com.hpplay.sdk.source.log.Flags;
import com.hpplay.sdk.source.log.LoggerHolder;
import com.hpplay.sdk.source.log.SourceLogger;
import com.hpplay.sdk.source.permission.PermissionUtils;
import com.hpplay.sdk.source.protocol.ProtocolManager;

import java.io.IOException;
import java.util.List;

/**
 * Client listener fields start as null and are set only by the binder setters. Until a client sets
 * one, the matching local callback drops its events silently.
 */
public class LelinkSdkService extends Service {
    private final static String TAG = "LelinkSdkService";
    /**
     * Serves as both the shared-preferences file name and the key under which onCreate stores the
     * pid of the process hosting this service. It is public so code outside this class can open
     * the same preferences.
     */
    public static final String PRO_PID = "pro_pid";
    /**
     * Channel id for the notification channel that startAudioForeground creates on Android O and
     * later; the Notification.Builder is bound to the same id.
     */
    private final static String CHANNEL_ID = "lelink_notification_channel_audio";
    /**
     * Broadcast action used twice. The notification's action PendingIntent sends it, and onCreate
     * registers NotificationBroadcastReceiver for it, so tapping the action reaches that receiver.
     */
    private final static String CLOSE_ACTION = "notification_close";
    private ConnectStatusListener connectStatusListener;
    private PlayerListener playerListener;
    private LelinkServiceInfoListener browseResultListener;
    private DebugAVListener debugAVListener;
    private ParceResultListener parceResultListener;
    private CloudMirrorListener cloudMirrorPlayListener;
    private NotificationBroadcastReceiver notificationReceiver;
    /**
     * Created only when an audio flag is on in onCreate, so it stays null otherwise; that is why
     * stopMirror, the receiver and onDestroy all check it for null.
     */
    private ProtocolManager mirrorProtocol;

    private RelevantInfoListener relevantInfoListener;
    private InteractiveListener interactiveListener;
    private BrowseThread browseThread;
    /**
     * Wall-clock millis of the last startBrowse call that got past the throttle. It starts at 0,
     * so the first call always passes the 200 ms check.
     */
    private long lastBrowseTime;
    private DebugTimestampThread debugTimestampThread;
    /**
     * Wall-clock millis of the last accepted startDebugTimestamp call, used for the same 200 ms
     * throttle on start and stop.
     */
    private long lastDebugTimestampTime;
    /**
     * Label of the single action button on the audio notification; both SDK branches in
     * startAudioForeground use it.
     */
    private String actionLabel = "\u5173\u95ed\u58f0\u97f3";// 关闭声音

    /**
     * Decoded with new String(byte[]) in the platform default charset to form the notification
     * title in both branches of startAudioForeground.
     */
    byte[] titleBytes = {(byte) 228, (byte) 185, (byte) 144, (byte) 230, (byte) 146, (byte) 173, (byte) 230, (byte) 138, (byte) 149, (byte) 229, (byte) 177, (byte) 143};
    /**
     * Decoded the same way into the asset path that setNotificationIcon opens for the
     * notification's small icon.
     */
    byte[] iconPathBytes = {108, 111, 99, 97, 108, 105, 110, 102, 111};


    @Override
    public void onCreate() {
        super.onCreate();
        Session.initSession(this);
        LoggerHolder.getInstance().init(this);
        Log.i(TAG, "sdk service onCreate " + Process.myPid());

        // MODE_MULTI_PROCESS makes other processes reload this file from disk when they open it.
        // apply() writes asynchronously, so a reader in another process may briefly see the
        // previous pid.
        SharedPreferences sh = getSharedPreferences(PRO_PID, MODE_PRIVATE | MODE_MULTI_PROCESS);
        sh.edit().putInt(PRO_PID, Process.myPid()).apply();

        //启动音频协议并注册关闭通知的广播
        if (Flags.isAudioMirrorEnabled() || Flags.isAudioCaptureEnabled() || Flags.isAudioPushEnabled() || Flags.isAudioOutputEnabled()) {
            // audioStateCallback is a field initializer, so it is already non-null here. Its
            // onStartEncoder and onAudioEncoderExit drive startAudioForeground and
            // stopAudioForeground.
            mirrorProtocol = new ProtocolManager(audioStateCallback, true);
            mirrorProtocol.start();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(CLOSE_ACTION);
            notificationReceiver = new NotificationBroadcastReceiver();
            // The receiver exists only in this audio branch. When no audio flag is on, the
            // notification is never shown and nothing listens for CLOSE_ACTION.
            registerReceiver(notificationReceiver, intentFilter);
        }

        Log.i(TAG, "sdk service onCreate");

        //没有读取手机状态权限时 启动读取手机状态线程
        if ((PermissionUtils.checkPermission(getApplication(), "android.permission.READ_PHONE_STATE") == -1) && !Flags.isPhoneStateCheckDisabled() && !Flags.isPhoneStateCheckSkipped()) {
            // Applies only on API 28 and below. On newer releases the phone-state reader is not
            // started even when the permission is missing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                Log.i(TAG, " not permission ");
                LelinkSdkManager.getInstance().startGetPhoneState(this);
            }


        }
    }

    /**
     * Returns whatever Service.onStartCommand gives by default, which depends on the app's target
     * SDK (START_STICKY or START_STICKY_COMPATIBILITY). This method adds nothing beyond logging.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "----onStartCommand----");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * AIDL stub handed out by onBind. Its methods run on this process's binder threads when a
     * client calls them, and nearly all of them delegate straight to the manager singleton.
     */
    ILelinkSdkService.Stub binder = new ILelinkSdkService.Stub() {

        @Override
        public void initSdkWithUserId(String appkey, String pickupCode, String
                sdkPackageName, String pkgName, String uId) {
            // Arguments are reordered on the way through: the manager receives uId before pkgName,
            // the reverse of this method's parameter order.
            LelinkSdkManager.getInstance().initSdk(getApplicationContext(), appkey, pickupCode,
                    sdkPackageName, uId, pkgName);
        }

        @Override
        public void setDebugMode(boolean isDebug) {
            LelinkSdkManager.getInstance().isDebug(isDebug);
        }

        @Override
        public void setDebugTimestamp(boolean isDebug) {
            LelinkSdkManager.getInstance().isDebugTimestamp(isDebug);
        }

        @Override
        public void setLelinkServiceInfoListener(LelinkServiceInfoListener q) throws
                RemoteException {
            Log.i(TAG, "setLelinkServiceInfoListener");
            // The client listener is stored first and then the local browseCallback is registered
            // with the manager. Calling this again replaces the stored listener and registers the
            // same callback object again.
            browseResultListener = q;
            LelinkSdkManager.getInstance().setBrowseListener(browseCallback);
        }

        @Override
        public void setDebugAVListener(DebugAVListener dal) throws RemoteException {
            Log.i(TAG, "setDebugAVListener");
            debugAVListener = dal;
            LelinkSdkManager.getInstance().setDebugAVListener(debugAVCallback);
        }

        @Override
        public void setLelinkPlayListenerListener(PlayerListener l) throws RemoteException {
            playerListener = l;
            LelinkSdkManager.getInstance().setPlayerListener(playerCallback);
        }

        @Override
        public void setConnectStatusListener(ConnectStatusListener q) throws RemoteException {
            Log.i(TAG, "setConnectStatusListener");
            connectStatusListener = q;
            LelinkSdkManager.getInstance().setConnectListener(connectCallback);
        }

        // This listener is only stored. parceResultCallback is passed to the manager on each
        // addQRCode, addPinCode and addNfcTag call instead of being registered once.
        @Override
        public void setParceResultListener(ParceResultListener p) {
            parceResultListener = p;
        }

        @Override
        public void browse(boolean local, boolean cloud) throws RemoteException {
            Log.i(TAG, "browse");
            startBrowse(local, cloud);
        }


        @Override
        public void seekTo(final int pos) throws RemoteException {
            LelinkSdkManager.getInstance().seekTo(pos);
        }

        // A stop is forwarded only when a browse thread exists and more than 200 ms have passed
        // since the last accepted startBrowse. For example, a start at t=1000 followed by a stop
        // at t=1150 gives 150, so the stop is ignored; a stop at t=1300 gives 300 and is
        // forwarded.
        @Override
        public void stopBrowse() throws RemoteException {
            Log.i(TAG, "stopBrowse");
            if (browseThread != null && System.
                    currentTimeMillis() - lastBrowseTime > 200) {
                browseThread.stopBrowse();
            }
        }

        @Override
        public void connect(final LelinkServiceInfo i) throws RemoteException {
            Log.i(TAG, "connect");
            LelinkSdkManager.getInstance().connect(i);
        }

        @Override
        public boolean disConnect(LelinkServiceInfo info) throws RemoteException {
            Log.i(TAG, "disConnect");
            return LelinkSdkManager.getInstance().disConnect(info);
        }

        @Override
        public List<LelinkServiceInfo> getConnectInfos() throws RemoteException {
            Log.i(TAG, "getConnectInfos");
            return LelinkSdkManager.getInstance().getConnectInfos();
        }

        @Override
        public void startPlayMedia(final String playUrl, final int type, final boolean b)
                throws RemoteException {
            Log.i(TAG, "startPlayMedia");
            // Passes a null device, unlike startPlayMediaImmed, which passes the caller's selected
            // device to the same manager method.
            LelinkSdkManager.getInstance().startPlayMedia(null, playUrl, type, b);
        }

        @Override
        public void startPlayMediaForPlayerInfo(final LelinkPlayerInfo lelinkPlayerInfo)
                throws RemoteException {
            Log.i(TAG, "startPlayMediaForPlayerInfo");
            LelinkSdkManager.getInstance().startPlayMedia(lelinkPlayerInfo);
        }

        @Override
        public void startPlayMediaImmed(final LelinkServiceInfo mSelectedInfo, final
        String playUrl, final int type, final boolean b) throws RemoteException {
            Log.i(TAG, "startPlayMediaImmed");
            LelinkSdkManager.getInstance().startPlayMedia(mSelectedInfo, playUrl, type, b);
        }


        @Override
        public void startMirrorForPlayerInfo(LelinkPlayerInfo lelinkPlayerInfo) throws
                RemoteException {
            Log.i(TAG, "startMirrorForPlayerInfo");
            // Any running audio protocol is stopped before the manager starts the new mirror with
            // this service as context. After that, timestamp recording starts, which does nothing
            // unless the session's debug-timestamp flag is set.
            stopMirror();
            LelinkSdkManager.getInstance().startMirror(LelinkSdkService.this, lelinkPlayerInfo);
            startDebugTimestamp();
        }

        @Override
        public void resume() throws RemoteException {
            LelinkSdkManager.getInstance().resume();
        }

        @Override
        public void pause() throws RemoteException {
            LelinkSdkManager.getInstance().pause();
        }

        @Override
        public void addVolume() throws RemoteException {
            LelinkSdkManager.getInstance().addVolume();
        }

        @Override
        public void subVolume() throws RemoteException {
            LelinkSdkManager.getInstance().subVolume();
        }

        @Override
        public void setVolume(int vol) throws RemoteException {
            LelinkSdkManager.getInstance().setVolume(vol);
        }

        @Override
        public void stopPlay() throws RemoteException {
            LelinkSdkManager.getInstance().stopPlay();
            // Goes through the same 200 ms throttle as stopBrowse, so a stop that comes right
            // after a mirror start does not stop the recording.
            stopDebugTimestamp();
        }


        @Override
        public void setOption(int index, String[] i) {
            // Concatenating the array logs its identity string, not its elements.
            Log.i(TAG, "setOption" + index + " " + i);
            LelinkSdkManager.getInstance().setOption(index, i);
        }

        @Override
        public boolean setLelinkServiceInfoOption(int index, LelinkServiceInfo i) {
            Log.i(TAG, "setOption" + index + " " + i);
            return LelinkSdkManager.getInstance().setLelinkServiceInfoOption(index, i);
        }

        @Override
        public void startOnlineCheck(OnlineCheckInfo checkInfo, List<LelinkServiceInfo> browseInfos) {
            // The numeric option ids here and in setAuthListener, setSystemApp, multiMirrorControl
            // and setCloudMirrorPlayListener are passed through unchanged; the manager decides
            // what they mean.
            LelinkSdkManager.getInstance().setOption(65539, checkInfo, browseInfos);
        }

        @Override
        public void setAuthListener(AuthListener authListener) {
            LelinkSdkManager.getInstance().setOption(65540, authListener);
        }

        @Override
        public void addQRCodeToLelinkServiceInfo(String qrCode) {
            LelinkSdkManager.getInstance().addQRCodeToLelinkServiceInfo(qrCode, parceResultCallback);
        }

        @Override
        public void addPinCodeToLelinkServiceInfo(String pinCode) {
            LelinkSdkManager.getInstance().addPinCodeToLelinkServiceInfo(pinCode, parceResultCallback);
        }

        @Override
        public void addNfcTagToLelinkServiceInfo(Intent i) {
            LelinkSdkManager.getInstance().addNfcTagToLelinkServiceInfo(i, parceResultCallback);
        }

        @Override
        public boolean writeDeviceInfoToNfcCard(Intent intent, String str2) {
            return LelinkSdkManager.getInstance().writeDeviceDataToNfcCard(intent, str2);
        }

        @Override
        public void setSystemApp(boolean isSystemApp) throws RemoteException {
            LelinkSdkManager.getInstance().setOption(1048617, isSystemApp);
        }

        @Override
        public void onAdShow(AdInfo adInfo, int adType) {
            LelinkSdkManager.getInstance().onInteractiveAdShow(adInfo, adType);
        }

        @Override
        public void onAdClosed(AdInfo adInfo, int closeType, int adType) {
            LelinkSdkManager.getInstance().onInteractiveAdClosed(adInfo, closeType, adType);
        }

        @Override
        public boolean canPlayScreen(LelinkServiceInfo info) {
            return LelinkSdkManager.getInstance().canPlayScreen(info);
        }

        @Override
        public boolean canPlayLocalMedia(LelinkServiceInfo info) {
            return LelinkSdkManager.getInstance().canPlayLocalMedia(info);
        }

        @Override
        public void setInteractiveListener(InteractiveListener interactiveListener) {
            LelinkSdkService.this.interactiveListener = interactiveListener;
            LelinkSdkManager.getInstance().setInteractiveListener(interactiveAdCallback);
        }

        @Override
        public void setRelevantInfoListener(RelevantInfoListener relevantInfoListener) {
            LelinkSdkService.this.relevantInfoListener = relevantInfoListener;
            LelinkSdkManager.getInstance().setRelevantInfoListener(relevantInfoCallback);
        }

        @Override
        public void updatePCMData(int sessionId, int hashCode, int sampleBate, byte[] data, int offset, int length) {
            LelinkSdkManager.getInstance().updatePCMData(sessionId, hashCode, sampleBate, data, offset, length);
        }

        @Override
        public int getOption(int index) throws RemoteException {
            return LelinkSdkManager.getInstance().getOption(index);
        }

        @Override
        public void multiMirrorControl(boolean isAdd, List<LelinkServiceInfo> infos) {
            // isAdd only chooses which of the two option ids the device list is sent with. The
            // list itself is passed through as given.
            if (isAdd) {
                LelinkSdkManager.getInstance().setOption(1179648, infos);
            } else {
                LelinkSdkManager.getInstance().setOption(1179649, infos);
            }
        }

        @Override
        public void addCloudMirrorDevice(List<LelinkServiceInfo> infos) {
            Log.i(TAG, "addCloudMirrorDevice");
            LelinkSdkManager.getInstance().addCloudMirrorDevice(infos);
        }

        @Override
        public void setCloudMirrorPlayListener(CloudMirrorListener cloudMirrorListener) {
            // Unlike the other listeners, the local relay is registered through setOption and not
            // through a dedicated setter.
            cloudMirrorPlayListener = cloudMirrorListener;
            LelinkSdkManager.getInstance().setOption(1179651, cloudMirrorCallback);
        }

        @Override
        public String getSDKInfos(int id) {
            return LelinkSdkManager.getInstance().getSDKInfos(id);
        }

        @Override
        public void setLogCallback(LogCallback callback) {
            // The client's LogCallback is handed over directly, with no local wrapper, so its
            // exceptions are not caught here.
            LelinkSdkManager.getInstance().setLogCallback(callback);
        }

    };

    /**
     * Every relay object below follows the same pattern: skip if no client listener is stored,
     * otherwise call it inside try/catch and log any exception, including a RemoteException from a
     * client that has died. This keeps the manager's calling thread from seeing client failures.
     */
    ICloudMirrorPlayListener cloudMirrorCallback = new ICloudMirrorPlayListener() {
        @Override
        public void onCloudMirrorStart(String deviceId, String ip, String port, String cdkey, String mdkey) {
            if (cloudMirrorPlayListener != null) {
                try {
                    cloudMirrorPlayListener.onCloudMirrorStart(deviceId, ip, port, cdkey, mdkey);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onCloudMirrorStop() {
            if (cloudMirrorPlayListener != null) {
                try {
                    cloudMirrorPlayListener.onCloudMirrorStop();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };

    IRelevantInfoListener relevantInfoCallback = new IRelevantInfoListener() {
        @Override
        public void onSendRelevantInfoResult(int what, String message) {
            if (relevantInfoListener != null) {
                try {
                    relevantInfoListener.onSendRelevantInfoResult(what, message);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onReverseInfoResult(int what, String message) {
            if (relevantInfoListener != null) {
                try {
                    relevantInfoListener.onReverseInfoResult(what, message);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };

    InteractiveAdListener interactiveAdCallback = new InteractiveAdListener() {
        @Override
        public void onAdLoaded(AdInfo adInfo) {
            if (interactiveListener != null) {
                try {
                    interactiveListener.onAdLoaded(adInfo);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };

    IParceResultListener parceResultCallback = new IParceResultListener() {
        @Override
        public void onParceResult(int what, LelinkServiceInfo info) {
            if (parceResultListener != null) {
                try {
                    parceResultListener.onParceResult(what, info);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };

    IConnectListener connectCallback = new IConnectListener() {

        @Override
        public void onConnect(LelinkServiceInfo info, int what) {
            if (connectStatusListener != null) {
                try {
                    connectStatusListener.onConnect(info, what);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int errorCode, int extra) {
            if (connectStatusListener != null) {
                try {
                    connectStatusListener.onDisconnect(info, errorCode, extra);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };
    /**
     * Unlike the other relays, failures here go to printStackTrace and not to SourceLogger.
     */
    IDebugAVListener debugAVCallback = new IDebugAVListener() {
        @Override
        public void onAudioCallback(long timestamp, int pos, int size,
                                    int flag, byte[] audio) {
            if (debugAVListener != null) {
                try {
                    debugAVListener.onAudioCallback(timestamp, pos,
                            size, flag, audio);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onVideoCallback(long timestamp, int pos, int size
                , int flag, byte[] videoData) {
            if (debugAVListener != null) {
                try {
                    debugAVListener.onVideoCallback(timestamp, pos,
                            size, flag, videoData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    IBrowseListener browseCallback = new IBrowseListener() {

        @Override
        public void onBrowse(int type, List<LelinkServiceInfo> infos) {
            // infos.size() is read outside the try block, so the manager must pass a non-null list
            // or this call throws before the listener check.
            SourceLogger.info(TAG, "sdk service device callback -- >   " + type + "  " +
                    infos.size() + "  mBrowseResultListener is null " + (browseResultListener == null));

            if (browseResultListener != null) {
                try {
                    browseResultListener.onResult(type, infos);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };
    /**
     * Every playback event is forwarded one-to-one to the stored PlayerListener. Most are logged
     * first; volume and position updates are not.
     */
    ILelinkPlayerListener playerCallback = new ILelinkPlayerListener() {
        @Override
        public void onLoading() {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onLoading");
                    playerListener.onLoading();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onStart() {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onStart");
                    playerListener.onStart();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onPause() {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onPause");
                    playerListener.onPause();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onCompletion() {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onCompletion");
                    playerListener.onCompletion();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onStop() {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onStop");
                    playerListener.onStop();
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onSeekComplete(int position) {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onSeekComplete");
                    playerListener.onSeekComplete(position);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onInfo(int type, int extra) {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onInfo");
                    playerListener.onInfo(type, extra);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        // The String variant of onInfo goes to onInfo2 on the client interface, because AIDL
        // method names must be unique and cannot be overloaded.
        @Override
        public void onInfo(int type, String extra) {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onInfo2");
                    playerListener.onInfo2(type, extra);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onError(int what, int extra) {
            if (playerListener != null) {
                try {
                    SourceLogger.info(TAG, "onError " + what + "  " + extra);
                    playerListener.onError(what, extra);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onVolumeChanged(float volume) {
            if (playerListener != null) {
                try {
                    playerListener.onVolumeChanged(volume);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            if (playerListener != null) {
                try {
                    playerListener.onPositionUpdate(duration, position);
                } catch (Exception e) {
                    SourceLogger.error(TAG, e);
                }
            }
        }
    };


    /**
     * The same binder instance is returned for every bind, so all clients share one set of stored
     * listeners. A later setter call replaces the listener an earlier client set.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Stops only the audio protocol. It does nothing when no audio flag was on, because
     * mirrorProtocol was never created.
     */
    public void stopMirror() {
        if (mirrorProtocol != null) {
            mirrorProtocol.stop();
        }
    }

    /**
     * Calls within 200 ms of the last accepted start are dropped: starts at t=5000, t=5100 and
     * t=5250 give 5000 accepted, 5100 rejected (100 < 200) and 5250 accepted (250 ≥ 200). A live
     * thread is reused, so local and cloud take effect only when a new thread is created.
     */
    public void startBrowse(boolean local, boolean cloud) {
        if (System.
                currentTimeMillis() - lastBrowseTime < 200) {
            SourceLogger.warn(TAG, "startBrowse ignore, too frequency");
            return;
        }
        if (browseThread == null || !browseThread.isAlive()) {
            browseThread = new BrowseThread(local, cloud);
            browseThread.start();
        }
        SourceLogger.info(TAG, "startBrowse " + browseThread.isAlive());
        browseThread.startBrowse();
        // The timestamp is updated only after an accepted start, so both the start throttle and
        // stopBrowse measure from the last start that actually ran.
        lastBrowseTime = System.
                currentTimeMillis();
    }

    public void startDebugTimestamp() {
        // Nothing happens unless the session's debug-timestamp flag, set through
        // setDebugTimestamp, is on.
        if (!Session.getInstance().getDebugTimestamp()) {
            return;
        }
        if (System.currentTimeMillis() - lastDebugTimestampTime < 200) {
            return;
        }
        if (debugTimestampThread == null || !debugTimestampThread.isAlive()) {
            // A fresh bean is published to the Session before the new thread starts, so the thread
            // and anything reading the session share the same instance. A live thread keeps its
            // existing bean.
            DebugTimestampBean debugTimestampBean = new DebugTimestampBean();
            Session.getInstance().setDebugTimestampBean(debugTimestampBean);
            debugTimestampThread = new DebugTimestampThread(debugTimestampBean);
            debugTimestampThread.start();
        }
        debugTimestampThread.startRecord();
        lastDebugTimestampTime = System.
                currentTimeMillis();
    }

    public void stopDebugTimestamp() {
        // Mirrors stopBrowse: recording stops only when more than 200 ms have passed since the
        // last accepted startDebugTimestamp.
        if (debugTimestampThread != null && System.currentTimeMillis() - lastDebugTimestampTime > 200) {
            debugTimestampThread.stopRecord();
        }
    }

    /**
     * An inner, non-static class, so it can reach this service's mirrorProtocol. Receiving the
     * close action stops the protocol and then removes the foreground notification.
     */
    public class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            SourceLogger.info("NotificationBroadcastReceiver", "stop service");
            if (mirrorProtocol != null) {
                mirrorProtocol.stop();
            }
            stopAudioForeground();
        }
    }

    /**
     * Links the audio encoder's lifecycle to the foreground state: the service enters the
     * foreground when encoding starts and leaves it when the encoder exits.
     */
    AudioStateListener audioStateCallback = new AudioStateListener() {
        @Override
        public void onStartEncoder() {
            startAudioForeground();
        }

        @Override
        public void onAudioEncoderExit() {
            stopAudioForeground();
        }
    };

    /**
     * Takes one of three paths. On API 26 and later it always posts through a channel, without
     * checking the hidden-notification flag. On API 23–25 it posts only when that flag is off.
     * Below API 23 it does nothing, and the service never enters the foreground.
     */
    private void startAudioForeground() {
        Intent closeIntent = new Intent();
        closeIntent.setAction(CLOSE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not create a duplicate, so repeated
            // encoder starts can safely reach this line.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "\u97f3\u9891\u670d\u52a1",
                    android.app.NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setShowBadge(false);
            android.app.NotificationManager notificationManager = (android.app.NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID);
            builder.setAutoCancel(false);
            builder.setShowWhen(false);
            setNotificationIcon(builder);
            builder.setContentTitle(new String(titleBytes));
            builder.setChannelId(CHANNEL_ID);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. Each later start builds a
            // new one for the next notification.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(LelinkSdkService.this,
                    0, closeIntent, PendingIntent.FLAG_ONE_SHOT);
            Notification.Action.Builder action = new Notification.Action.Builder(null, actionLabel, pendingIntent);
            builder.addAction(action.build());
            Notification notification = builder.build();
            // The process pid is used as the notification id; startForeground requires a non-zero
            // id, and a pid is always positive.
            startForeground(Process.myPid(), notification);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Flags.isNotificationHidden()) {
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            builder.setAutoCancel(true);
            builder.setContentTitle(new String(titleBytes));
            setNotificationIcon(builder);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(LelinkSdkService.this,
                    0, closeIntent, PendingIntent.FLAG_ONE_SHOT);
            Notification.Action.Builder action = new Notification.Action.Builder(null, actionLabel, pendingIntent);
            builder.addAction(action.build());
            Notification notification = builder.build();
            // Assignment replaces any flags the builder set, leaving FLAG_FOREGROUND_SERVICE as
            // the only flag; defaults is likewise replaced with DEFAULT_SOUND.
            notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
            notification.defaults = Notification.DEFAULT_SOUND;
            startForeground(Process.myPid(), notification);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void setNotificationIcon(Notification.Builder builder) {
        Icon iconD = null;
        try {
            // Only an IOException from opening the asset is caught. In that case iconD stays null
            // and the system fallback icon is used.
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open(new String(iconPathBytes)));
            iconD = Icon.createWithBitmap(bitmap);
        } catch (IOException e) {
            SourceLogger.error(TAG, e);
        }
        if (iconD != null) {
            builder.setSmallIcon(iconD);
            SourceLogger.info(TAG, " local icon");
        } else {
            SourceLogger.info(TAG, " phone icon");
            // Fallback used when the asset cannot be opened, so the notification always has a
            // small icon, which Android requires before a notification can be posted.
            builder.setSmallIcon(android.R.drawable.presence_audio_busy);
        }
    }

    private void stopAudioForeground() {
        // Passing true also removes the notification. The audio protocol is left running unless
        // the caller stops it first, as the receiver does.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mirrorProtocol != null) {
            mirrorProtocol.release();
        }
    }
}
