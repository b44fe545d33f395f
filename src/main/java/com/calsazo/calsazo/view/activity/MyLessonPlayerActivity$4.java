/*
 * Click listener that the player activity puts on the player's tv_complete view, where a click
 * ends the activity with a result. onClick builds a join point from the static part prepared once
 * in the class initializer. It wraps the join point with the listener and the view in
 * MyLessonPlayerClickAdapter4, passes the result to cn.leo.click.d.d().a, and then reports the
 * click to the Sensors Data tracker. adviseOnClick carries the click's action, calling the
 * activity's finishWithResult.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyLessonPlayerActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();

    }

    final MyLessonPlayerActivity activity;

    MyLessonPlayerActivity$4(MyLessonPlayerActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, MyLessonPlayerActivity$4.this, v);
            cn.leo.click.d.d().a(new MyLessonPlayerClickAdapter4(new Object[]{MyLessonPlayerActivity$4.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged through rethrow, because
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyLessonPlayerActivity.java", MyLessonPlayerActivity$4.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.MyLessonPlayerActivity$4", "android.view.View", "v", "", "void"), 197);
    }

    static final void adviseOnClick(MyLessonPlayerActivity$4 listener, View view, JoinPoint joinPoint) {
        listener.activity.finishWithResult();
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
