/*
 * Click listener that the player activity puts on the player's tv_reload view to retry playback.
 * onClick builds a join point from the static part made in the class initializer. It hands the
 * join point, with the listener and the view, in MyLessonPlayerClickAdapter5 to
 * cn.leo.click.d.d().a, and then reports the click to Sensors Data. retryPlayback carries the
 * action: with a network it may restart the player and hides the error layout, and without one it
 * only shows a toast.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyLessonPlayerActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();

    }

    final MyLessonPlayerActivity activity;

    MyLessonPlayerActivity$5(MyLessonPlayerActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, MyLessonPlayerActivity$5.this, v);
            cn.leo.click.d.d().a(new MyLessonPlayerClickAdapter5(new Object[]{MyLessonPlayerActivity$5.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyLessonPlayerActivity.java", MyLessonPlayerActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.MyLessonPlayerActivity$5", "android.view.View", "v", "", "void"), 206);
    }

    static final void retryPlayback(MyLessonPlayerActivity$5 listener, View view, JoinPoint joinPoint) {
        // The network check uses the application instance as context, not the activity. With no
        // network, neither the player nor its error layout is touched.
        if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (listener.activity.player != null) {
                // clickStart is called only when the player's current state equals 7; in any other
                // state the error layout is still hidden below.
                if (listener.activity.player.getCurrentState() == 7) {
                    listener.activity.player.clickStart();
                }
                // The player null check above matters because onDestroy sets the activity's player
                // to null, so a click arriving afterwards does nothing.
                listener.activity.player.getRl_playererror().setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showNoNetworkToast();
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
