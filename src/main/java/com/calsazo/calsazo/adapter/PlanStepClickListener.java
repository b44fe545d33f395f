/*
 * Handles a tap on a step in PlanStepHorizonAdapter by moving the adapter's selection to that
 * step. onClick builds a PlanStepClickRunner around the listener, the view and a join point from
 * the static pointcut, hands it on, and reports the click to the Sensors Data tracker. The runner
 * then calls handleClick, which writes the adapter's selection fields directly.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Plan21Item;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlanStepClickListener implements View.OnClickListener {

    final PlanStepHorizonAdapter adapter;
    /**
     * The position and item are fixed when the row is bound.
     */
    final int position;
    final Plan21Item item;

    PlanStepClickListener(PlanStepHorizonAdapter adapter, int position, Plan21Item item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // the click runs through the woven around advice, which calls handleClick
            PlanStepClickRunner runner = new PlanStepClickRunner(new Object[] {this, view, Factory.makeJP(pointcut, this, this, view)});
            cn.leo.click.d.d().a(runner.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final  void handleClick(PlanStepClickListener listener, View v, JoinPoint joinPoint) {
        PlanStepHorizonAdapter adapter = listener.adapter;
        // With no OnStepClickListener set, the tap changes nothing, not even the highlight.
        if (adapter.listener != null) {
            // Example: with step 2 selected, tapping step 5 sets previousPosition to 2 and
            // selectedPosition to 5 and rebinds both rows; with nothing selected, previousPosition
            // keeps its old value, which is -1 after setItems, so only the tapped row is rebound.
            if(adapter.selectedPosition != -1) {
                adapter.previousPosition = adapter.selectedPosition;
            }
            adapter.selectedPosition = listener.position;
            if (adapter.previousPosition != -1) {
                adapter.notifyItemChanged(adapter.previousPosition);
            }
            adapter.notifyItemChanged(adapter.selectedPosition);
            // The callback runs after both rebinds are requested, so it sees the new
            // selectedPosition.
            adapter.listener.onStepClick(listener.item);
        }
    }

    private static JoinPoint.StaticPart pointcut = null;
    private static void initPointcut() {
        Factory factory = new Factory("PlanStepHorizonAdapter.java", PlanStepClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PlanStepHorizonAdapter$1", "android.view.View", "v", "", "void"), 99);
    }
    static {
        initPointcut();
    }
}
