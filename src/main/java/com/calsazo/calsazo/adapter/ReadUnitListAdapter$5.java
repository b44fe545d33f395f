/*
 * A tap is wrapped as a join point and closure and handed to the click aspect, and is then
 * reported to Sensors Data. onClickAdvice picks one of three calls on the screen behind the
 * adapter's presenter.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.UnitsBean;
import com.calsazo.calsazo.view.activity.ReadCourseUnitListActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a whole plan row; it routes like a plain unit row.
 */
class ReadUnitListAdapter$5 implements View.OnClickListener {
    /**
     * Set once in the static block and shared by every listener of this class.
     */
    private static JoinPoint.StaticPart staticPart;

    final UnitsBean bean;
    final ReadUnitListAdapter adapter;

    static {
        initJoinPoints();
    }

    ReadUnitListAdapter$5(ReadUnitListAdapter adapter, UnitsBean unitsBean) {
        this.adapter = adapter;
        this.bean = unitsBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // onClickAdvice runs only when the closure's run is invoked. If this call throws,
            // tracking is skipped.
            clickAspect.a(new ReadUnitClick5Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReadUnitListAdapter.java", ReadUnitListAdapter$5.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ReadUnitListAdapter$5", "android.view.View", "v", "", "void"), 337);
    }

    static final void onClickAdvice(ReadUnitListAdapter$5 listener, View v, JoinPoint joinPoint) {
        // Plan mode is checked first, so in plan mode the free flag is ignored. For example, with
        // planMode false and a free unit, initPlayControl runs, and with planMode false and a unit
        // that is not free, updateProgress runs. The presenter's activity must be a
        // ReadCourseUnitListActivity, or the cast throws.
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
