/*
 * Click listener for the delete button of the dialog built in
 * PerviewViewPagerEditablePresenter.showDeleteDialog. It holds the presenter, the dialog and the
 * page position captured when the dialog was opened. onClick builds an AspectJ join point from the
 * static part set up when the class loads. It passes a closure over this listener, the view and
 * the join point to cn.leo.click.d.d().a, then reports the click to the analytics tracker.
 * dismissAndDelete closes the dialog and then deletes that position.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.presenter.PerviewViewPagerEditablePresenter2ClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PerviewViewPagerEditablePresenter$2 implements View.OnClickListener {
    /**
     * Filled once by initJoinPoint during class loading and read by each onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PerviewViewPagerEditablePresenter presenter;

    final MaterialDialog dialog;

    /**
     * Index fixed when the dialog was built; doDelete receives it unchanged, so it refers to the
     * list as it was at that moment.
     */
    final int position;

    PerviewViewPagerEditablePresenter$2(PerviewViewPagerEditablePresenter presenter, MaterialDialog dialog, int position) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new PerviewViewPagerEditablePresenter2ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows the original throwable as it is, whether checked or not.
            throw sneakyThrow(throwable);
        }
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PerviewViewPagerEditablePresenter.java", PerviewViewPagerEditablePresenter$2.class);
        // Describes a public void onClick(View v) of this class as a method-execution join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.PerviewViewPagerEditablePresenter$2", "android.view.View", "v", "", "void"), 115);
    }

    static final void dismissAndDelete(PerviewViewPagerEditablePresenter$2 listener, View view, JoinPoint aspectJDelegate) {
        // The dialog is closed before the delete, because deleting the last photo finishes the
        // activity.
        listener.dialog.dismiss();
        listener.presenter.doDelete(listener.position);
    }

    // Rethrows any throwable from the click advice without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
