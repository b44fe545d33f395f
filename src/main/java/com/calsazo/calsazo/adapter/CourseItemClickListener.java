/*
 * Click listener for one course row that reports the row's position to the adapter's item-click
 * callback. onClick builds a join point from a static part that is created once per class. It
 * packs itself, the view and that join point into a CourseItemClickInvoker, hands the closure to
 * cn.leo.click.d, then reports the click to the Sensors Data tracker. handleClick is never called
 * from here directly; it runs only through the closure's run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CourseItemClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and filled by the static initializer before any click can occur.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final MyCoursesAdapter outer;
    /**
     * Adapter position captured when the row was bound; handleClick passes it on unchanged.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("MyCoursesAdapter.java", CourseItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MyCoursesAdapter$1", "android.view.View", "v", "",
                "void"), 63);
    }

    CourseItemClickListener(MyCoursesAdapter myCoursesAdapter, int position) {
        this.outer = myCoursesAdapter;
        this.position = position;
    }

    /**
     * Requires outer.onItemClickListener to be non-null when the click happens, because the
     * adapter checks that field only at bind time.
     */
    static final void handleClick(CourseItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.outer.onItemClickListener.onItemClick(listener.position);
    }

    // The click goes through the click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Any Throwable from building the join point, the closure call or tracking leaves onClick
        // through rethrow, without being wrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new CourseItemClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased at runtime, so the same Throwable is thrown as is and checked
     * exceptions escape undeclared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
