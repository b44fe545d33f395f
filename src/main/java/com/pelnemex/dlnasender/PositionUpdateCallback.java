/*
 * Handles periodic position polling during a cast and drives the playback lifecycle from it. Each
 * reply updates the controller's current and cached position, may seek once past the media's head
 * section, and forwards the position as "UpdatePosition". When the time left falls within the tail
 * section plus one second, it sets Complete, reports "GetState", then plays the next item or
 * stops. A track change detected by the controller also ends in Complete. It reads and writes
 * controller fields directly, sharing them with StateQueryCallback.
 */
package com.pelnemex.dlnasender;

import android.util.Log;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.PositionInfo;

public final class PositionUpdateCallback implements DLNAControlCallback {
    public final DlnaCastController controller;

    public PositionUpdateCallback(DlnaCastController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {

    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        WXCastLog.e("q", "UpdatePosition position: " + controller.currentPositionInfo);
        //已经发送Complete direction, 不通知过去
        if (controller.state == Constant.State.Complete) {
            return;
        }

        // only transport errors 3108 and 3109 are passed on to the caller
        if (code == 3108 || code == 3109) {
            controller.callbackFailure("UpdatePosition", code, msg);
        }

        // Every error that gets past the Complete check is logged, whether or not it was
        // forwarded.
        WXCastLog.e("q", "UpdatePosition errorCode:" + code + ", errorMsg:" + msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        try {
            // This is the relative time from the previous reply, captured before
            // currentPositionInfo is overwritten below. The end-of-track check later compares it
            // against the duration.
            String currentTime = "";
            if (controller.currentPositionInfo != null) {
                currentTime = controller.currentPositionInfo.getRelTime();
            }

            if (extra == null || extra[0] == null) {
                WXCastLog.e("q", "extra is null");
                return;
            }

            // When the controller reports a different track, casting is flagged off and Complete
            // is reported once. The new position is not stored.
            if (controller.currentPositionInfo != null
                    && DlnaCastController.isTrackChanged(controller, (PositionInfo) extra[0])) {
                WXCastLog.d("q", "receiverOccupy");
                controller.isCasting = false;
                if (controller.state != Constant.State.Complete) {
                    controller.state = Constant.State.Complete;
                    controller.callbackSuccess("GetState", controller.state);
                }
                return;
            }

            controller.currentPositionInfo = (PositionInfo) extra[0];

            // cachedPositionInfo is a bean snapshot of the new reply, and it is what the normal
            // "UpdatePosition" callback sends.
            controller.cachedPositionInfo = new com.pelnemex.dlnasender.api.bean.PositionInfo(controller.currentPositionInfo);
            // lastSeekTime holds the track duration in seconds here. It is zero when the receiver
            // reports no duration, which turns off the head skip and the end check below.
            controller.lastSeekTime = ModelUtil.fromTimeString(controller.currentPositionInfo.getTrackDuration());
            // lastRefreshTime holds the tail duration. It stays 0 without a mediaUrl, so the end
            // check then uses only the one-second margin.
            controller.lastRefreshTime = 0;
            long headDuration = 0;
            if (controller.mediaUrl != null) {
                headDuration = controller.mediaUrl.getHeadDuration();
                controller.lastRefreshTime = controller.mediaUrl.getTailDuration();
            } else {
                WXCastLog.e("q", "mMediaUrl is null !!!");
            }

            //跳过headDuration 片头
            if (controller.lastSeekTime > 0 && headDuration > 0 && !controller.positionPending) {
                controller.positionPending = true;
                // The head must be shorter than the whole track. For example, a head of 90 s on a
                // 3600 s track seeks to 90, while a head of 4000 s is only logged.
                if (headDuration < controller.lastSeekTime) {
                    WXCastLog.d("q", "skip headDuration:" + headDuration);
                    controller.seekTo(headDuration);

                    //skip马上发送一个position变化，等待seek后的真实position
                    com.pelnemex.dlnasender.api.bean.PositionInfo positionInfo =
                            new com.pelnemex.dlnasender.api.bean.PositionInfo(controller.currentPositionInfo);
                    controller.callbackSuccess("UpdatePosition", positionInfo);
                    return;
                } else {
                    WXCastLog.e("q", "headDuration is invalid:" + headDuration + ", total:" + controller.lastSeekTime);
                }
            }

            if (controller.lastSeekTime > 0) {
                controller.callbackSuccess("UpdatePosition", controller.cachedPositionInfo);
            }

            // This is recomputed from the same stored reply, so it matches the value set above. A
            // zero duration stops here, before any end check.
            controller.lastSeekTime = ModelUtil.fromTimeString(controller.currentPositionInfo.getTrackDuration());
            if (controller.lastSeekTime == 0) {
                return;
            }

            controller.lastUpdateTime = ModelUtil.fromTimeString(currentTime);

            Log.d("q", "totalTime:" + controller.lastSeekTime
                    + " currentTime:" + controller.lastUpdateTime
                    + " tailDuration:" + controller.lastRefreshTime);
            // For example, duration 600 s, tail 30 s and previous time 570 s give 600 - 570 = 30
            // <= 31, so the track counts as finished. At 560 s, 40 > 31 and playback goes on.
            if (controller.lastSeekTime - controller.lastUpdateTime <= controller.lastRefreshTime + 1) {
                // trigger to be switched to the "completed" state.
                if (controller.state != Constant.State.Complete) {
                    // notify of callback complete in the end
                    controller.lastSeekTime = 0;
                    controller.lastUpdateTime = 0;
                    controller.lastRefreshTime = 0;
                    controller.state = Constant.State.Complete;

                    WXCastLog.d("q", "get position play end callback Complete");
                    controller.callbackSuccess("GetState", controller.state);

                    //开始下一个视频
                    WXCastLog.d("q", "skip tailDuration "
                            + controller.lastRefreshTime
                            + " mPeriod:" + controller.period
                            + " time:" + (System.currentTimeMillis() - controller.startTime) / 1000);

                    // 进行下一曲
                    boolean nextVideo = false;
                    // The next item is tried only when the media list is non-empty and the play
                    // period has not run out. period counts seconds since startTime and -1 means
                    // no limit; for example, period 1800 with 1200 s elapsed still advances.
                    if (controller.mediaInfoList.size() > 0) {
                        if (controller.period == -1L ||
                                ((System.currentTimeMillis() - controller.startTime) / 1000) < controller.period) {
                            if (controller.playNext()) {
                                nextVideo = true;
                            }
                        }
                    }
                    // The cast stops when the list is empty, the period has elapsed, or playNext
                    // returns false.
                    if (!nextVideo) {
                        controller.stopDLNA();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a bad cast of the extra or a time-parsing failure, is logged
            // and this update is dropped.
            e.printStackTrace();
            WXCastLog.e("q", "UpdatePosition " + e.getMessage());
        }
    }
}
