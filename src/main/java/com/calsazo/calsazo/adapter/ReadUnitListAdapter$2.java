/*
 * Handles a tap on a plan row's button for one unit. onClick wraps the click in an AspectJ join
 * point, passes it to the click helper and then records the tap with the Sensors Data tracker.
 * clickSongdu holds the action: a locked unit only gets a toast, while an open one logs a custom
 * event and asks the presenter to show the panel text for the unit.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.UnitsBean;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class ReadUnitListAdapter$2 implements View.OnClickListener {
    /**
     * Built once in the static block and shared by all instances of this listener.
     */
    private static JoinPoint.StaticPart staticPart;

    final UnitsBean bean;
    final ReadUnitListAdapter adapter;

    static {
        initJoinPoints();
    }

    ReadUnitListAdapter$2(ReadUnitListAdapter adapter, UnitsBean unitsBean) {
        this.adapter = adapter;
        this.bean = unitsBean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            clickAspect.a(new ReadUnitClick2Invoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only if the helper call returns normally; any throwable goes to sneakyThrow
            // instead.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReadUnitListAdapter.java", ReadUnitListAdapter$2.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ReadUnitListAdapter$2", "android.view.View", "v", "", "void"), 310);
    }

    static final void clickSongdu(ReadUnitListAdapter$2 listener, View v, JoinPoint joinPoint) {
        // A unit counts as open when its plan unit status is 2 or it is free; for example status 1
        // on a paid unit shows the toast and stops here.
        if (listener.bean.getPlanUnit().getStatus() != 2 && !listener.bean.isFree()) {
            ToastUtil.show("尚未解锁");
            return;
        }
        // The event carries the adapter's course name and the unit id as key-value pairs.
        Properties kv = new Properties();
        kv.setProperty("course", listener.adapter.courseName);
        kv.setProperty("unit", listener.bean.getUnitId());
        StatService.trackCustomKVEvent(listener.adapter.displayPresenter.getContext(), "click_songduPlan_explain", kv);
        // The panel is opened only after the event is logged, and only for open units.
        listener.adapter.displayPresenter.showPanelText(listener.bean.getUnitId());
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
