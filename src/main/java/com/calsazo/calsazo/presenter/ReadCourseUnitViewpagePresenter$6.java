/*
 * Click listener for the first audio row of the presenter's list dialog. onClick builds an AspectJ
 * join point for itself and the clicked view, wraps the listener, view and join point in a
 * ReadCourseUnitViewpagePresenter6ClickAdvice closure and passes it to cn.leo.click.d's a method,
 * then reports the click to Sensors Data. runPlayFirst holds the row's own action, which asks the
 * presenter to play the first section.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitViewpagePresenter$6 implements View.OnClickListener {
    /**
     * Static description of onClick, built once by initStaticPart in the static initializer;
     * makeJP reads it on every click, so it must be set before the first onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    /**
     * Presenter that owns the shared player; set once in the constructor and read by runPlayFirst.
     */
    final ReadCourseUnitViewpagePresenter presenter;

    /**
     * Calls playUrl(true), which prepares the first row's audio or, if that row is already ready,
     * flips between pause and resume.
     */
    static final void runPlayFirst(ReadCourseUnitViewpagePresenter$6 clickListener, View v, JoinPoint joinPoint) {
        clickListener.presenter.playUrl(true);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ReadCourseUnitViewpagePresenter.java", ReadCourseUnitViewpagePresenter$6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitViewpagePresenter$6", "android.view.View", "v", "", "void"), 390);
    }

    ReadCourseUnitViewpagePresenter$6(ReadCourseUnitViewpagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with v as its only
            // argument, matching the onClick signature built in initStaticPart.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new ReadCourseUnitViewpagePresenter6ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the call above returns; if that call throws, the catch
            // rethrows and this line is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // rethrow passes checked and unchecked throwables through unchanged, so onClick needs
            // neither a throws clause nor wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
