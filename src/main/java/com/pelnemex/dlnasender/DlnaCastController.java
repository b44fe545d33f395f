/*
 * Drives one DLNA renderer through Cling: it pushes a media URL with DIDL metadata, then plays,
 * pauses, seeks, sets volume and stops it, and can advance through a media list. Each command
 * builds a DLNAControlCallback and runs a Cling action through executeAction. The callback's
 * result goes to every registered WXDLNAMethodCallback through callbackSuccess or callbackFailure,
 * under an action name. After the first successful start, startCast starts a background loop that
 * polls position and transport state until stopCast clears isCasting. A separate refresh loop, run
 * through refreshRunnable, probes each device in the registry every 10 seconds and removes devices
 * that lack or fail AVTransport.
 */
package com.pelnemex.dlnasender;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.bean.MediaInfo;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.dlnasender.api.listener.DLNARegistryListener;
import com.pelnemex.dlnasender.api.listener.WXDLNAMethodCallback;
import com.pelnemex.dlnasender.manager.TaskManager;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;
import com.pelnemex.wxcastcommonlib.utils.NetWorkUtil;

import java.util.ArrayList;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.AudioItem;
import org.fourthline.cling.support.model.item.ImageItem;
import org.fourthline.cling.support.model.item.Item;
import org.fourthline.cling.support.model.item.VideoItem;
import org.seamless.util.MimeType;

public final class DlnaCastController extends DlnaController {

    private static final String TAG = "q";

    public static final int NO_CODE = 0;

    public long lastPositionTime;
    public long lastStateTime;
    public long lastSeekTime;
    public long lastUpdateTime;
    public long lastRefreshTime;
    // Seconds a cast may run before the list stops advancing; -1 sets no limit.
    public long period = -1L;
    public long startTime;

    public int maxVolume = 100;

    public int currentVolume = 30;

    // Guarded by callbackLock while iterating.
    public final Object callbackLock = new Object();
    /**
     * Listeners get every success and failure under an action name such as "Start", "SeekTo" or
     * "GetState"; null entries are skipped when reporting.
     */
    public ArrayList<WXDLNAMethodCallback> callbacks = new ArrayList<>();

    public PositionInfo currentPositionInfo;

    /**
     * True from the first successful start until stopCast. The polling loop runs while it stays
     * true, and startCast starts that loop only when it changes from false to true.
     */
    public boolean isCasting = false;

    /**
     * When false, startCast still marks the cast as running but polls neither position nor state.
     */
    public boolean needPositionCallback = true;

    /**
     * Pause between polling passes; the loop multiplies it by 1000L, so 1 gives a 1000 ms sleep.
     */
    public int positionIntervalSeconds = 1;

    /**
     * Set while refreshDevice's loop runs and cleared when it exits, including the early exit when
     * upnpService becomes null.
     */
    public boolean isRefreshing = false;

    public Runnable refreshRunnable;

    /**
     * LIST_LOOP makes playNext wrap from the last entry to the first; any other mode stops at the
     * end of the list.
     */
    public Constant.ListLoopMode loopMode = Constant.ListLoopMode.NO_LOOP;

    public com.pelnemex.dlnasender.api.bean.PositionInfo cachedPositionInfo;

    /**
     * Loop condition for refreshDevice; clearing it ends the loop once the current 10-second sleep
     * finishes.
     */
    public boolean refreshRunning = false;

    /**
     * Null means no state has been reported yet for the current cast; the polling loop then
     * reports Loading once before it sends any queries.
     */
    public Constant.State state;

    /**
     * True from the moment startPlay sends a URI until that request succeeds or fails; while it is
     * set, isTrackChanged skips the metadata id comparison.
     */
    public boolean needPauseRequest = false;
    public boolean pauseRequestSent = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so that removeCallbacks in startPlay can cancel a reset that is
     * still pending from an earlier start.
     */
    public final Runnable pauseResetRunnable = this::clearPauseRequest;

    /**
     * Clears only pauseRequestSent; needPauseRequest is cleared by the start callbacks.
     */
    private void clearPauseRequest() {
        pauseRequestSent = false;
        WXCastLog.d(TAG, "needPauseRequest : false");
    }

    /**
     * Cleared each time a cast starts or stops.
     */
    public boolean positionPending;

    //播放下一条媒体资源
    public final boolean playNext() {
        WXCastLog.i(TAG, "playNext");
        // Time limit: position of -1 (set by stopCast) disables it. Otherwise, if the seconds
        // elapsed since the timestamp duration exceed position, the list does not advance. For
        // example, duration 10 s ago and position 5 returns false.
        if ((System.currentTimeMillis() - duration) / 1000 > position && position != -1) {
            WXCastLog.e(TAG, "playNext error mPeriod is over time:" + position);
            return false;
        }

        // With zero or one entry there is nothing to advance to.
        if (mediaInfoList.size() > 1) {
            // indexOf uses equals; it gives -1 when the current media is not in the list, and both
            // branches reject that case.
            int index = mediaInfoList.indexOf(mediaInfo);
            MediaInfo mediaInfoNext;
            if (loopMode == Constant.ListLoopMode.LIST_LOOP) {
                if (index == -1) {
                    WXCastLog.e(TAG, "playNext error mMediaInfo index == -1");
                    return false;
                }
                // With 3 entries and index 2, index + 1 is not below the size, so play wraps to
                // entry 0.
                if (index + 1 < mediaInfoList.size()) {
                    mediaInfoNext = (MediaInfo) mediaInfoList.get(index + 1);
                } else {
                    mediaInfoNext = (MediaInfo) mediaInfoList.get(0);
                }

                // The next item reuses the current URL's resolution, or STD when no URL is set.
                Constant.Resolution res = Constant.Resolution.STD;
                if (mediaUrl != null) {
                    res = mediaUrl.getResolution();
                }
                startPlay(getMediaUrlByResolution(mediaInfoNext, res));
                return true;
            } else {
                // Outside LIST_LOOP, index 2 of a 3-entry list is the last one, so the method
                // returns false.
                if (index == -1 || index + 1 >= mediaInfoList.size()) {
                    WXCastLog.e(TAG, "playNext error mMediaInfo index ：" + index + ", list size:" + mediaInfoList.size());
                    return false;
                }

                mediaInfoNext = (MediaInfo) mediaInfoList.get(index + 1);

                Constant.Resolution res = Constant.Resolution.STD;
                if (mediaUrl != null) {
                    res = mediaUrl.getResolution();
                }
                startPlay(getMediaUrlByResolution(mediaInfoNext, res));
                return true;
            }
        } else {
            WXCastLog.e(TAG, "playNext error mediaInfoList.size() == " + mediaInfoList.size());
            return false;
        }
    }

    /**
     * Sends SetAVTransportURI for the URL with DIDL metadata. Only on success does it adopt the
     * URL as current, start the cast, and report "Start" to listeners. Failures are reported with
     * codes 3001 to 3003, or with the renderer's own code.
     */
    public final void startPlay(MediaInfo.MediaUrl mediaUrl) {
        WXCastLog.i(TAG, "start");
        // Both flags are raised before the request goes out, so a position poll that arrives
        // meanwhile does not treat the old track as a change.
        needPauseRequest = true;
        pauseRequestSent = true;
        WXCastLog.d(TAG, "needPauseRequest : true");
        // Safety timeout: clear the flag if no callback arrives
        mainHandler.removeCallbacks(pauseResetRunnable);
        // Resets pauseRequestSent after 5 s if neither callback clears it first.
        mainHandler.postDelayed(pauseResetRunnable, 5000);

        DLNAControlCallback callback = new DLNAControlCallback(){

            @Override
            public void onSuccess(ActionInvocation invocation) {
                WXCastLog.d(TAG, "startPlay success");
                try {
                    // mediaInfo and mediaUrl are set before startCast, so the first polling pass
                    // already compares against the new media.
                    mediaInfo = getMediaInfo(mediaUrl);
                    DlnaCastController.this.mediaUrl = mediaUrl;
                    startCast(DlnaCastController.this);
                } catch (Exception e) {
                    WXCastLog.e(e, TAG + " start onSuccess something wrong ");
                } finally {
                    WXCastLog.d(TAG, "start finally");
                    needPauseRequest = false;
                    // pauseRequestSent stays set for 2 more seconds after success, then the shared
                    // runnable clears it.
                    mainHandler.postDelayed(pauseResetRunnable, 2000);
                    // This runs in finally, so listeners receive "Start" even when startCast
                    // throws.
                    callbackSuccess("Start", mediaInfo);
                }
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String msg) {
                needPauseRequest = false;
                pauseRequestSent = false;
                WXCastLog.e(TAG, "needPauseRequest : false");
                callbackFailure("Start", errorCode, msg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... extra) {
            }
        };

        WXCastLog.d("h", "start");
        // With no device, nothing is sent and neither callback runs.
        if (!isDeviceNull()) {
            WXCastLog.d("h", "pushMediaToRender");
            String metadata;
            if (mediaUrl == null) {
                WXCastLog.e("h", "currentMediaUrl == null");
                metadata = "";
            } else {
                // The resource uses a wildcard MIME type and a size of 0, so the renderer must
                // work out the format from the URI itself.
                Res res = new Res(new MimeType("*", "*"), Long.valueOf(0L), mediaUrl.getUri());
                MediaInfo info = getMediaInfo(mediaUrl);
                String title = "";
                if (info != null) {
                    title = info.getMediaName();
                } else {
                    WXCastLog.e("h", "mediaInfo == null");
                }
                Item item;
                // The media type chooses the DIDL item class. For video, the decrypt IV, the key
                // and the headers also travel in the metadata.
                switch (mediaUrl.getMediaType()) {
                    case PIC:
                        item = new ImageItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        metadata = getDIDLMetaData(item);
                        break;
                    case VIDEO: {
                        VideoItem videoItem = new VideoItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        item = videoItem;
                        videoItem.setDecryptIV(mediaUrl.getDecryptIV());
                        videoItem.setDecryptKey(mediaUrl.getDecryptKey());
                        videoItem.setHeaders(mediaUrl.getHeaders());
                        metadata = getDIDLMetaData(item);
                        break;
                    }
                    case AUDIO:
                        item = new AudioItem(mediaUrl.getMediaID(), "0", title, "unknow", res);
                        metadata = getDIDLMetaData(item);
                        break;
                    default:
                        WXCastLog.e("h", "getMediaType == unknown");
                        // Null here, unlike the empty string used when there is no URL, marks an
                        // unsupported type and leads to error 3003.
                        metadata = null;
                        break;
                }
            }
            int errorCode;
            String errorMsg;
            // Checks run in order: unsupported type gives 3003, a missing AVTransport service
            // gives 3001, and a null URL gives 3002.
            if (metadata == null) {
                errorCode = 3003;
                errorMsg = "invalid media type";
            } else {
                Service avtService = device.findService(avTransportType);
                if (avtService == null) {
                    errorCode = 3001;
                    errorMsg = "avtService is null";
                } else {
                    if (mediaUrl != null) {
                        // Returns here so the synthetic failure below fires only when no action
                        // was sent.
                        executeAction(new SetUriAction(this, avtService, mediaUrl.getUri(), metadata, callback), callback);
                        return;
                    }
                    errorCode = 3002;
                    errorMsg = "url is null";
                }
            }
            callback.onFailure(null, errorCode, errorMsg);
        }
    }

    /**
     * Clears per-track position and state on every successful start. Only the first start of a
     * cast sets isCasting and launches polling; later tracks reuse the loop that is already
     * running.
     */
    public static void startCast(DlnaCastController caster) {
        caster.currentPositionInfo = null;
        caster.state = null;
        caster.positionPending = false;
        if (!caster.isCasting) {
            caster.isCasting = true;
            WXCastLog.d(TAG, "startCast needPositionCallback:" + caster.needPositionCallback);
            if (caster.needPositionCallback) {
                caster.startPositionUpdates();
            }
        }
    }

    /**
     * Ignored silently when the manager is released, has no service, or the listener is null.
     * Otherwise the listener is added and at once receives the registry's current devices.
     */
    public final void registerDeviceListener(DLNARegistryListener listener) {
        WXCastLog.i(TAG, "registerDeviceListener");
        DLNAManager manager = DLNAManager.getInstance();
        if (!manager.isReleased() && !manager.isServiceNull() && listener != null) {
            manager.registryListeners.add(listener);
            listener.onDeviceChanged(manager.upnpService.getRegistry().getDevices());
        }
    }

    /**
     * Blocks the calling thread; it is meant to run through refreshRunnable. Each pass removes
     * devices without AVTransport, probes the rest, and then sleeps 10 s.
     */
    private void refreshDevice() {
        WXCastLog.i(TAG, "refreshDevice");
        if (upnpService != null) {
            isRefreshing = true;
            while (refreshRunning) {

                // Asks the manager to start browsing again on each pass, so new devices keep being
                // found.
                DLNAManager.getInstance().tryToStartBrowser();

                ArrayList<Device> avTDeviceList = new ArrayList<>();
                if (upnpService == null) {
                    isRefreshing = false;
                    WXCastLog.i(TAG, "refreshDevice end, mUpnpService is null");
                    return;
                }
                WXCastLog.d(TAG, "refreshDevice:" + upnpService.getRegistry().getDevices().size());
                // Devices without AVTransport are collected here and removed only after this loop
                // over the registry's device collection has finished.
                for (final Device device : upnpService.getRegistry().getDevices()) {
                    Service avtService = device.findService(avTransportType);
                    if (avtService == null) {
                        avTDeviceList.add(device);
                    } else {
                        // GetCurrentTransportActions serves as a liveness probe; only its failure
                        // removes the device, and that happens asynchronously.
                        ActionCallback deviceAction = new ActionCallback(new ActionInvocation(avtService.getAction("GetCurrentTransportActions"))) {
                            @Override
                            public void success(ActionInvocation invocation) {
                                WXCastLog.d(TAG, "success device:" + device.getDetails().getFriendlyName());
                            }

                            @Override
                            public void failure(ActionInvocation invocation, UpnpResponse operation,
                                                String strMsg) {
                                WXCastLog.e(TAG, "failure device:" + device.getDetails().getFriendlyName() + ", " + operation + ", " + strMsg);
                                if (device instanceof RemoteDevice) {
                                    upnpService.getRegistry().removeDevice((RemoteDevice) device);
                                }

                                if (device instanceof LocalDevice) {
                                    upnpService.getRegistry().removeDevice((LocalDevice) device);
                                }
                            }
                        };
                        executeAction(deviceAction, null);
                    }

                }

                for (Device device : avTDeviceList) {
                    WXCastLog.d(TAG, "remove device:" + device);
                    if (device instanceof RemoteDevice) {
                        upnpService.getRegistry().removeDevice((RemoteDevice) device);
                    }

                    if (device instanceof LocalDevice) {
                        upnpService.getRegistry().removeDevice((LocalDevice) device);
                    }
                }

                try {
                    // An interrupt is logged, and the loop goes on as long as refreshRunning is
                    // set.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            isRefreshing = false;
        }
        WXCastLog.i(TAG, "refreshDevice end");
    }


    /**
     * Logs every failure, then reports it under the lock.
     */
    public final void callbackFailure(String action, int errorCode, String msg) {
        WXCastLog.e(TAG, action + ", " + errorCode + ", " + msg);
        if (callbacks != null) {
            synchronized (callbackLock) {
                for (int i = 0; i < callbacks.size(); i++) {
                    if (callbacks.get(i) != null) {
                        callbacks.get(i).onFailure(action, errorCode, msg);
                    }
                }
            }
        }
    }

    public final void callbackSuccess(String action, Object data) {
        // "UpdatePosition" and "GetState" are not logged, because the polling loop sends them on
        // every pass.
        if (!(action.equals("UpdatePosition") || action.equals("GetState"))) {
            WXCastLog.d(TAG, "callbackSuc:" + action);
        }
        if (callbacks != null) {
            // Listeners are called while callbackLock is held, so the list cannot change during a
            // report.
            synchronized (callbackLock) {
                for (int i = 0; i < callbacks.size(); i++) {
                    if (callbacks.get(i) != null) {
                        callbacks.get(i).onSuccess(action, data);
                    }
                }
            }
        }
    }


    /**
     * Sends SetVolume to the RenderingControl service. The local currentVolume changes only once
     * the renderer confirms.
     */
    public final void setCurrentVolume(final int volume) {
        WXCastLog.i(TAG, "setCurrentVolume :" + volume);
        final long longVolume = volume;
        DLNAControlCallback callback = new DLNAControlCallback(){

            @Override
            public void onSuccess(ActionInvocation invocation) {
                currentVolume = volume;
                callbackSuccess("SetVolume", currentVolume);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String msg) {
                callbackFailure("SetVolume", errorCode, msg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... extra) {
            }
        };

        if (!isDeviceNull()) {
            Service avtService = device.findService(renderingControlType);
            if (!checkService(avtService, callback)) {
                executeAction(new SetVolumeCallback(this, avtService, longVolume, callback), callback);
            }
        }
    }

    /**
     * Seeks by an offset of second from the RelTime in positionInfo. Out-of-range targets and a
     * null positionInfo are reported as "SeekTo" failures with code 3104 and never reach the
     * renderer.
     */
    public final void seekRelative(boolean isForward, final int second,
                                  PositionInfo positionInfo) {
        String errmsg = null;
        if(positionInfo != null){
            // fromTimeString parses "00:01:00" as 60 seconds.
            final long cur_time = ModelUtil.fromTimeString(positionInfo.getRelTime());
            WXCastLog.d(TAG, "getPositionInfo onReceived:" + cur_time);
            if (isForward) {
                // With the current time at 60, second 15 and a duration of 70, toTime is 75, which
                // is above 70, so the seek is rejected.
                final long toTime = second + cur_time;
                // This compares against the duration in the positionInfo argument.
                if (positionInfo.getTrackDurationSeconds() >= toTime) {
                    seekTo(toTime);
                } else {
                    errmsg = "toTime > DurationSeconds";
                    WXCastLog.e(TAG, errmsg + " ");
                }
            } else {
                final long toTime = cur_time - second;
                // With the current time at 10 and second 15, toTime is -5, which is rejected; a
                // target of exactly 0 is allowed.
                if (toTime < 0) {
                    errmsg = "toTime < 0 ";
                    WXCastLog.e(TAG, errmsg);
                } else {
                    seekTo(toTime);
                }
            }
        }else{
            errmsg = "positionInfo is null";
        }

        if (errmsg != null) {
            callbackFailure("SeekTo", 3104, errmsg);
        }
    }

    public final void seekTo(final long time) {
        WXCastLog.i(TAG, "seekTo:" + time);
        // The renderer's Seek takes an hh:mm:ss string, not seconds.
        String posTime = ModelUtil.toTimeString(time);
        DLNAControlCallback callback = new DLNAControlCallback(){

            @Override
            public void onSuccess(ActionInvocation invocation) {
                callbackSuccess("SeekTo", time);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String msg) {
                callbackFailure("SeekTo", errorCode, msg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... extra) {
            }
        };
        if (!isDeviceNull()) {
            Service service = device.findService(avTransportType);
            if (!checkService(service, callback)) {
                executeAction(new SeekCallback(this, service, posTime, callback), callback);
            }
        }
    }

    public final void stopDLNA() {
        WXCastLog.i(TAG, "stopDLNA isCasting:" + isCasting);
        // When no cast is running, the local state is reset and "Stop" is reported at once,
        // without contacting the renderer.
        if (!isCasting) {
            stopCast();
            callbackSuccess("Stop", null);
        } else {
            try {
                DLNAControlCallback callback = new DLNAControlCallback(){

                    @Override
                    public void onSuccess(ActionInvocation invocation) {
                        stopCast();
                        callbackSuccess("Stop", null);
                    }

                    @Override
                    public void onFailure(ActionInvocation invocation, int errorCode, String msg) {
                        callbackFailure("Stop", errorCode, msg);
                    }

                    @Override
                    public void onReceived(ActionInvocation invocation, Object... extra) {
                    }
                };

                if (!isDeviceNull()) {
                    Service service = device.findService(avTransportType);
                    // Stop is sent only when checkExpectedState returns false; the local state is
                    // reset only after the renderer confirms.
                    if (!checkExpectedState(3, service, callback)) {
                        executeAction(new StopCallback(this, service, callback), callback);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while building or sending the request is reported as a "Stop"
                // failure with code 3104.
                callbackFailure("Stop", 3104, "error:" + e.getMessage());
            }
        }
    }

    /**
     * Play is handed to the inherited play method. Pause is sent only when checkExpectedState
     * returns false for the AVTransport service.
     */
    public final void pauseOrPlay(final boolean isPlay) {
        WXCastLog.i(TAG, "pauseOrPlay:" + isPlay);
        DLNAControlCallback callback = new DLNAControlCallback(){

            @Override
            public void onSuccess(ActionInvocation invocation) {
                callbackSuccess(isPlay ? "Play" : "Pause", null);
            }

            @Override
            public void onFailure(ActionInvocation invocation, int errorCode, String msg) {
                callbackFailure(isPlay ? "Play" : "Pause", errorCode, msg);
            }

            @Override
            public void onReceived(ActionInvocation invocation, Object... extra) {
            }
        };
        if (isPlay) {
            play(callback);
        } else {
            if (!isDeviceNull()) {
                Service service = device.findService(avTransportType);
                if (!checkExpectedState(2, service, callback)) {
                    executeAction(new PauseCallback(this, service, callback), callback);
                }
            }
        }
    }

    public final void startPositionUpdates() {
        // Cancelling first ensures that at most one polling loop runs under the
        // "DLNA_positionInfo" task.
        TaskManager.getTask("DLNA_positionInfo").cancel();
        TaskManager.getTask("DLNA_positionInfo").start(this::runPositionThread);
    }

    /**
     * Polling loop. It first checks which queries the renderer supports, then waits 1 s, and then
     * polls position and state every positionIntervalSeconds until isCasting turns false.
     */
    private void runPositionThread() {
        WXCastLog.d(TAG, "runPositionThread");
        boolean canGetPosition = true;
        boolean canGetState = true;
        if (!hasAction("GetPositionInfo")) {
            callbackFailure("UpdatePosition", 3107, "receiver dont support this action !");
            canGetPosition = false;
        }
        if (!hasAction("GetTransportInfo")) {
            callbackFailure("GetState", 3107, "receiver dont support this action !");
            canGetState = false;
        }
        // If the renderer supports neither query, both failures have already been reported with
        // code 3107 and no loop starts.
        if (!canGetPosition && !canGetState) {
            WXCastLog.e(TAG, "not support getPosition and getState !!!");
            return;
        } else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                WXCastLog.e(e, "runPositionThread error");
                e.printStackTrace();
            }
            while (isCasting) {
                // Polling stops only when neither a hotspot nor a Wi-Fi connection is present. It
                // reports 3101, stops the cast, and cancels its own task.
                if (!NetWorkUtil.isApOn(AppContextHolder.SingletonHolder.INSTANCE.getContext()) && !NetWorkUtil.isWifiConnect(AppContextHolder.SingletonHolder.INSTANCE.getContext())) {
                    callbackFailure("UpdatePosition", 3101, "network error");
                    stopCast();
                    WXCastLog.e(TAG, "network error");
                    TaskManager.getTask("DLNA_positionInfo").cancel();
                    return;
                }
                // Reports Loading once per track; the continue skips the sleep, so the next pass
                // sends queries right away.
                if (state == null) {
                    state = Constant.State.Loading;
                    callbackSuccess("GetState", state);
                    continue;
                }
                if (canGetPosition) {
                    getPositionInfo(new PositionUpdateCallback(this));
                }
                // State is queried only when position is unsupported, or when the last position
                // gives a duration above zero. For example, "00:00:00" parses to 0, so no state
                // query is sent.
                if (canGetState && (!canGetPosition ||
                        (currentPositionInfo != null && ModelUtil.fromTimeString(currentPositionInfo.getTrackDuration()) > 0))) {
                    StateQueryCallback callback = new StateQueryCallback(this);
                    if (!isDeviceNull()) {
                        Service avtService = device.findService(avTransportType);
                        if (!checkService(avtService, callback)) {
                            executeAction(new TransportStateAction(this, avtService, callback), callback);
                        }
                    }
                }
                try {
                    // The multiplication is done in long, so large intervals do not overflow int.
                    Thread.sleep(positionIntervalSeconds * 1000L);
                } catch (InterruptedException e) {
                    WXCastLog.e(e, "runPositionThread error");
                    e.printStackTrace();
                }
            }
            WXCastLog.e(TAG, "runPositionThread end");
        }
    }

    /**
     * Resets all cast state and clears the media list. A position of -1 turns off the time limit
     * in playNext. It then reports "GetState" as Stop and cancels the polling task.
     */
    public final void stopCast() {
        WXCastLog.i(TAG, "stopCast");
        isCasting = false;
        currentPositionInfo = null;
        state = null;
        duration = 0L;
        position = -1L;
        mediaInfoList.clear();
        mediaInfo = null;
        mediaUrl = null;
        positionPending = false;
        callbackSuccess("GetState", Constant.State.Stop);
        TaskManager.getTask("DLNA_positionInfo").cancel();
        WXCastLog.i(TAG, "stopCast end");
    }

    /**
     * Decides whether the renderer has moved to another track. It does so when the URI has become
     * null after having been set, or when the item id in the DIDL metadata differs from the
     * current media id.
     */
    public static boolean isTrackChanged(DlnaCastController caster, PositionInfo info) {
        boolean changed = false;
        String newURI = info.getTrackURI();
        // A URI that has disappeared counts as a change even while a start request is pending.
        if (newURI == null && caster.currentPositionInfo != null && caster.currentPositionInfo.getTrackURI() != null) {
            changed = true;
        } else if (!caster.needPauseRequest) {
            String metaData = info.getTrackMetaData();
            if (!TextUtils.isEmpty(metaData)) {
                int start = metaData.indexOf("<item ");
                String newID = "";
                if (start > -1) {
                    // end is measured within the substring and added back to start. For "<item
                    // id="abc" parentID="0">" the attribute text keeps everything up to the
                    // character before '>', giving id="abc" and parentID="0.
                    int end = metaData.substring(start).indexOf(">");
                    int attributeEnd = end + start;
                    int attributeStart = start + 6;
                    if (attributeStart < attributeEnd) {
                        String headerAttrib = metaData.substring(attributeStart, attributeEnd - 1);
                        String[] attrib = headerAttrib.split(" ");
                        for (String a : attrib) {
                            if (a.startsWith("id=")) {
                                // Drops the four characters id=" and the last character, so
                                // id="abc" yields abc.
                                newID = a.substring(4, a.length() - 1);
                            }
                        }
                    }
                    // An empty id or NOT_IMPLEMENTED is never treated as a change.
                    if (!TextUtils.isEmpty(newID) && !newID.equals("NOT_IMPLEMENTED") && !caster.mediaUrl.getMediaID().equals(newID)) {
                        changed = true;
                        WXCastLog.d(TAG, "trackId change");
                    }
                }
            }
        }
        return changed;
    }

    public DlnaCastController(Context context) {
        super(context);
        // The initial volume is the current music-stream volume from the system; without an
        // AudioManager it stays at 30.
        AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioMgr != null) {
            currentVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        // The device refresh is wrapped in a Runnable so the caller can run the blocking loop on a
        // thread of its own.
        refreshRunnable = () -> {
            refreshDevice();
        };
    }
}
