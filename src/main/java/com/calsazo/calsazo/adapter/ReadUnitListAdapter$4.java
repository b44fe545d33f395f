/*
 * A tap is wrapped as a join point and closure and handed to the click aspect, and is then
 * reported to Sensors Data. onClickAdvice then either shows a toast or has the adapter request the
 * unit's questions.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.UnitsBean;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a plan row's bear; once all seven days are read it starts the unit's
 * question flow.
 */
class ReadUnitListAdapter$4 implements View.OnClickListener {
    /**
     * Set once in the static block and shared by every listener of this class.
     */
    private static JoinPoint.StaticPart staticPart;

    final UnitsBean bean;
    final ReadUnitListAdapter adapter;

    static {
        initJoinPoints();
    }

    ReadUnitListAdapter$4(ReadUnitListAdapter adapter, UnitsBean unitsBean) {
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
            // tracking is skipped and the throwable is rethrown unchanged.
            clickAspect.a(new ReadUnitClick4Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReadUnitListAdapter.java", ReadUnitListAdapter$4.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ReadUnitListAdapter$4", "android.view.View", "v", "", "void"), 335);
    }

    static final void onClickAdvice(ReadUnitListAdapter$4 listener, View v, JoinPoint joinPoint) {
        // Only a day count of exactly 7 passes. For example, 6 shows the toast, and so would 8.
        // The free flag and the status are not checked here, and getPlanUnit() must be non-null.
        if (listener.bean.getPlanUnit().getDays() != 7) {
            ToastUtil.show("尚未解锁");
            return;
        }
        // Uses the static requestQuestions helper with this listener's adapter, passing the unit
        // id and then the plan unit id.
        ReadUnitListAdapter.requestQuestions(listener.adapter, listener.bean.getUnitId(), listener.bean.getPlanUnit().getPlanUnitId());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
