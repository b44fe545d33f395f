/*
 * Closes the preview activity when a PhotoPagerAdapter page is tapped. onClick wraps itself, the
 * view and an AspectJ join point in a PreviewCloseClickInvoker for the click aspect, then reports
 * the click through SensorsDataAutoTrackHelper. handleClick, reached through the aspect, finishes
 * the activity.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.PerviewViewPagerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final PhotoPagerAdapter outer;
    private static void initJoinPointParts() {
        Factory factory = new Factory("PerviewViewPagerAdapter.java", PreviewCloseClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PerviewViewPagerAdapter$1", "android.view.View", "v", "", "void"), 54);
    }

    static {
        // Fills onClickPart at class load, before the first onClick needs it.
        initJoinPointParts();
    }

    PreviewCloseClickListener(PhotoPagerAdapter perviewViewPagerAdapter) {
        this.outer = perviewViewPagerAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            // handleClick runs through the cn.leo.click aspect
            cn.leo.click.d tracker = cn.leo.click.d.d();tracker.a(new PreviewCloseClickInvoker(new Object[]{this, view ,point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Checked throwables are rethrown unwrapped through sneakyThrow, which onClick's
            // signature would not otherwise allow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The adapter's context must be a PerviewViewPagerActivity, otherwise the cast throws
     * ClassCastException.
     */
    static final void handleClick(PreviewCloseClickListener previewCloseClickListener, View view, JoinPoint joinPoint) {
        ((PerviewViewPagerActivity) previewCloseClickListener.outer.context).finish();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
