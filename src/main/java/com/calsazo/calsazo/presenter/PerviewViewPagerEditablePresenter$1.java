/*
 * Click listener for the cancel button of the delete dialog built in
 * PerviewViewPagerEditablePresenter.showDeleteDialog. onClick builds an AspectJ join point from
 * the static part prepared when the class loads. It hands a closure over this listener, the view
 * and that join point to cn.leo.click.d.d().a, then reports the click to the analytics tracker.
 * dismissDialog closes the dialog the listener was built with.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.presenter.PerviewViewPagerEditablePresenter1ClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PerviewViewPagerEditablePresenter$1 implements View.OnClickListener {
    /**
     * Shared by all instances; initJoinPoint fills it once when the class loads, and each onClick
     * reads it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PerviewViewPagerEditablePresenter presenter;

    final MaterialDialog dialog;

    PerviewViewPagerEditablePresenter$1(PerviewViewPagerEditablePresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The join point uses this listener as both this and target, with the clicked view as
            // its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new PerviewViewPagerEditablePresenter1ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick as it is, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PerviewViewPagerEditablePresenter.java", PerviewViewPagerEditablePresenter$1.class);
        // Describes a public void onClick(View v) of this class as a method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.PerviewViewPagerEditablePresenter$1", "android.view.View", "v", "", "void"), 109);
    }

    static final void dismissDialog(PerviewViewPagerEditablePresenter$1 listener, View view, JoinPoint aspectJDelegate) {
        listener.dialog.dismiss();
    }

    // Rethrows any throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
