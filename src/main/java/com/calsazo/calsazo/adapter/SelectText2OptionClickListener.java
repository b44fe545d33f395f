/*
 * Reports a tap on a QuestionSelectText2Adapter option's text. onClick packs this listener, the
 * view and an AspectJ join point into a SelectText2ClickDispatcher and passes it to a() on the
 * object from cn.leo.click.d.d(). The closure's run reaches onClickBody, which passes the bound
 * position to the adapter's OnOptionClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class SelectText2OptionClickListener implements View.OnClickListener {


    final QuestionSelectText2Adapter adapter;
    /**
     * Fixed when the adapter binds the row; the tap reports this value, not the holder's current
     * position.
     */
    final int position;

    SelectText2OptionClickListener(QuestionSelectText2Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Filled once by the static initializer before any click reads it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QuestionSelectText2Adapter.java", SelectText2OptionClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionSelectText2Adapter$1", "android.view.View", "v", "", "void"), 101);
    }

    // Click body, run through the around-closure of the click aspect
    static final void onClickBody(SelectText2OptionClickListener selectText2OptionClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // With no listener set on the adapter, the tap is dropped.
        if (selectText2OptionClickListener.adapter.clickListener != null) {
            selectText2OptionClickListener.adapter.clickListener.onOptionClick(selectText2OptionClickListener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d instance = cn.leo.click.d.d();
            Object[] args = new Object[]{this, view, joinPoint};
            instance.a(new SelectText2ClickDispatcher(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones too, since the cast in sneakyThrow is
            // unchecked.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
