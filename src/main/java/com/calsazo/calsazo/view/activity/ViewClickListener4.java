/*
 * Click listener whose action depends on the BaseActivity's play suffix. With suffix 0 it opens
 * the page of the saved video history, or hides the bottom bar when there is none. With suffix 1
 * it toggles playback, but only when the network check passes. Like the other listeners, onClick
 * goes through a join point and invoker and then reports to Sensors Data, and nothing happens
 * while the activity's enabled flag is false.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.VideoHistoryInfo;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class ViewClickListener4 implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * Set once in the constructor; onClickAdvice reads enabled, playModeService and the display
     * presenter through it.
     */
    final BaseActivity baseActivity;

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseActivity.java", ViewClickListener4.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.BaseActivity$4", "android.view.View", "v", "",
                        "void"), 199);
    }

    ViewClickListener4(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Actual click body, run through the click aspect
    static final void onClickAdvice(ViewClickListener4 dis, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (!dis.baseActivity.enabled) {
            return;
        }
        // getPlaySuffix is read again for the else-if only when it was not 0; any value other than
        // 0 or 1 makes the click do nothing.
        if (dis.baseActivity.playModeService.getPlaySuffix() == 0) {
            VideoHistoryInfo videoHistoryInfo = AppPreferences.getVideoHistory();
            // History counts only if present with a positive save time. For example, a saved
            // record with save time 0 takes the else branch and calls updateBottomBar(false).
            if (videoHistoryInfo != null && videoHistoryInfo.getSaveTime() > 0) {
                // The refresh event is posted before showPage is called, in both the history
                // branch and the playback branch.
                EventUtil.post("pageCode_refresh_publish_ui");
                dis.baseActivity.getDisplayPresenter().showPage(videoHistoryInfo.getBookId());
            } else {
                dis.baseActivity.updateBottomBar(false);
            }
        } else if (dis.baseActivity.playModeService.getPlaySuffix() == 1) {
            // Uses the displayPresenter field directly, not getDisplayPresenter(), for the
            // context; with no network nothing is posted or toggled.
            boolean isNetwork = NetworkAndTextUtils.checkNetworkAndNotify(dis.baseActivity.displayPresenter.getContext());
            if (isNetwork) {
                EventUtil.post("pageCode_refresh_publish_ui");
                BaseActivity.togglePlayback(dis.baseActivity);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
            // Arguments are packed in the same order as onClickAdvice's parameters: listener,
            // view, join point.
            cn.leo.click.d.d().a(new BaseActivity4ClickInvoker(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged, so tracking does not run for a
            // failed click.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
