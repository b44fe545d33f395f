/*
 * Turns transport-state poll replies into the controller's Play, Pause and Complete states, and
 * reports each change once under "GetState". PLAYING and PAUSED_PLAYBACK switch the state only
 * when it differs. STOPPED counts as the end of playback when the time left was within the tail
 * plus three seconds; the next item is then played or the cast is stopped, as in
 * PositionUpdateCallback. Failures are logged, not forwarded.
 */
package com.pelnemex.dlnasender;

import com.pelnemex.dlnasender.api.Constant;
import com.pelnemex.dlnasender.api.listener.DLNAControlCallback;
import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.util.Objects;

import org.fourthline.cling.model.ModelUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.support.model.TransportInfo;

public final class StateQueryCallback implements DLNAControlCallback {
    public final DlnaCastController controller;

    public StateQueryCallback(DlnaCastController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(ActionInvocation invocation) {

    }

    @Override
    public void onFailure(ActionInvocation invocation, int code, String msg) {
        //ignore
        WXCastLog.e("q", "GetState errorCode:" + code + ", errorMsg:" + msg);
    }

    @Override
    public void onReceived(ActionInvocation invocation, Object... extra) {
        try {
            // requireNonNull turns a missing reply into an exception caught below, so no state
            // changes.
            TransportInfo transportInfo = (TransportInfo) Objects.requireNonNull(extra)[0];
            switch (transportInfo.getCurrentTransportState().getValue()) {
                case "PLAYING":
                    // PLAYING is reported only when coming from a state other than null or Play.
                    // It also requires that the last known position is not at 100 percent and has
                    // a non-zero duration, so a finished or empty track is not reported as playing
                    // again.
                    if (!(controller.state == null || controller.state == Constant.State.Play)) {
                        if (!(controller.currentPositionInfo
                                .getElapsedPercent() == 100 || ModelUtil.fromTimeString(controller.currentPositionInfo.getTrackDuration()) == 0)) {
                            controller.state = Constant.State.Play;
                            controller.callbackSuccess("GetState", controller.state);
                        }
                    }
                    break;
                case "PAUSED_PLAYBACK":
                    if (controller.state != Constant.State.Pause) {
                        controller.state = Constant.State.Pause;
                        WXCastLog.d("q", "currentState:" + controller.state);
                        controller.callbackSuccess("GetState", controller.state);
                    }
                    break;
                case "STOPPED":
                    //播放完
                    if (controller.pauseRequestSent) {
                        WXCastLog.e("q", "needPauseRequest is true");
                        break;
                    }

                    WXCastLog.d("q", "totalTime:" + controller.lastSeekTime
                            + " currentTime:" + controller.lastUpdateTime
                            + " tailDuration:" + controller.lastRefreshTime);
                    // This uses the values PositionUpdateCallback stored, with a three-second
                    // margin instead of one. For example, duration 600 s, last time 568 s and tail
                    // 30 s give 32 <= 33, so STOPPED counts as finished.
                    if (controller.lastSeekTime - controller.lastUpdateTime <= controller.lastRefreshTime + 3) {
                        // If Complete was already reported, for example by the position update,
                        // the reply is dropped entirely.
                        if (controller.state == Constant.State.Complete) {
                            return;
                        }
                        // notify of callback complete in the end
                        controller.lastSeekTime = 0;
                        controller.lastUpdateTime = 0;
                        controller.lastRefreshTime = 0;
                        controller.state = Constant.State.Complete;

                        WXCastLog.d("q", "receive STOPPED play end callback Complete");
                        controller.callbackSuccess("GetState", controller.state);

                        // 开始下一个视频
                        WXCastLog.d("q", "skip tailDuration "
                                + controller.lastRefreshTime
                                + " mPeriod:" + controller.period
                                + " time:" + (System.currentTimeMillis() - controller.startTime) / 1000);

                        //进行下一曲
                        if (!(controller.mediaInfoList.size() > 0)) {
                            controller.stopDLNA();
                            break;
                        }
                        // A period other than -1 is a limit in seconds since startTime. Once it is
                        // reached, for example 1800 s elapsed with period 1800, the cast stops
                        // instead of advancing.
                        if (!(controller.period == -1L) &&
                                (((System.currentTimeMillis() - controller.startTime) / 1000) >= controller.period)) {
                            controller.stopDLNA();
                            break;
                        }
                        // playNext returning false also ends the cast.
                        if (!controller.playNext()) {
                            controller.stopDLNA();
                        }
                    }
                    break;
                default:
                    // Other transport states, such as TRANSITIONING, are only logged.
                    WXCastLog.e("q", "other info:" + transportInfo);
                    break;
            }
        } catch (Exception e) {
            // Any exception in the handling above is logged, and the reply is dropped with no
            // state change beyond what already happened.
            WXCastLog.e("q", "GetState " + e.getMessage());
        }
    }
}
