/*
 * Row click listener that StudyPlanAdapter creates for each bound plan, keeping the adapter and
 * that plan. onClick builds an AspectJ join point, wraps this listener, the view and the point in
 * a StudyPlanClickInvoker handed to cn.leo.click.d.d().a, then reports the click to
 * SensorsDataAutoTrackHelper. The invoker's run calls onClickBody with those three values.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.main.VariablesBean;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudyPlanAdapter$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer before any onClick can pass it to makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final StudyPlanAdapter adapter;
    final VariablesBean.StudyPlanListBean bean;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudyPlanAdapter.java",
                StudyPlanAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.calsazo.calsazo.adapter.main.StudyPlanAdapter$1", "android.view.View", "v", "", "void"), 79);
    }

    StudyPlanAdapter$1(StudyPlanAdapter adapter, VariablesBean.StudyPlanListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d.d().a(
                    new com.calsazo.calsazo.adapter.main.StudyPlanClickInvoker(new Object[]{this, view, point})
                            .linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The throwable leaves unchanged, checked or not; rethrow never returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Routes the plan's jump URL through UrlRouter using the clicked view's context.
     */
    static final void onClickBody(StudyPlanAdapter$1 adapter1, View view, JoinPoint point) {
        UrlRouter.openUrl(view.getContext(), adapter1.bean.getJumpUrl());
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
