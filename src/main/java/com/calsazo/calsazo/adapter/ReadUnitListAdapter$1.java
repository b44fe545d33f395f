/*
 * Handles a tap on an ordinary unit row. onClick builds an AspectJ join point from the listener,
 * the view and the static part, hands it with both objects to the click helper, then records the
 * tap with the Sensors Data tracker. clickUnit decides what the tap does, reading planMode and
 * displayPresenter from the owning adapter and the UnitsBean captured at bind time.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.UnitsBean;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadUnitListAdapter$1 implements View.OnClickListener {
    /**
     * Shared by every instance and built once in the static block, so it exists before the first
     * click.
     */
    private static JoinPoint.StaticPart staticPart;

    final UnitsBean bean;
    final ReadUnitListAdapter adapter;

    static {
        initJoinPoints();
    }

    ReadUnitListAdapter$1(ReadUnitListAdapter adapter, UnitsBean unitsBean) {
        this.adapter = adapter;
        this.bean = unitsBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The listener is passed as both the this and target object of the join point, with
            // the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new ReadUnitClick1Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the helper call returns; if that call throws, the throwable
            // is rethrown unchanged and the tap is not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReadUnitListAdapter.java", ReadUnitListAdapter$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ReadUnitListAdapter$1", "android.view.View", "v", "", "void"), 260);
    }

    static final void clickUnit(ReadUnitListAdapter$1 listener, View v, JoinPoint joinPoint) {
        // planMode is checked first, so in plan mode every tap opens the dialog whether or not the
        // unit is free. Each branch casts the presenter's activity, so it must be a
        // ReadCourseUnitListActivity.
        if (listener.adapter.planMode) {
            ((ReadCourseUnitListActivity) listener.adapter.displayPresenter.getBaseActivity()).showOpenDialog();
        } else if (listener.bean.isFree()) {
            ((ReadCourseUnitListActivity) listener.adapter.displayPresenter.getBaseActivity()).initPlayControl();
        } else {
            ((ReadCourseUnitListActivity) listener.adapter.displayPresenter.getBaseActivity()).updateProgress();
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
