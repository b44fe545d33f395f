/*
 * A click listener that confirms cancelling a recording on a GXCourseReadPresenter. Each click
 * builds an AspectJ join point from a static part prepared once, wraps the listener, the view and
 * the join point in a CourseReadClickClosure7 for cn.leo.click.d.d().a, and then reports the click
 * to Sensors Data auto-tracking. confirmCancelAdvice closes the cancel dialog and cancels speech.
 * Then, depending on the toReadList flag fixed at construction, it either opens the read list page
 * or logs a read-record event and hides the dialogs.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseReadPresenterClosure7 implements View.OnClickListener {
    /**
     * Chosen by whoever creates the listener. It decides which of the two branches runs after the
     * cancel.
     */
    final boolean toReadList;
    final GXCourseReadPresenter presenter;
    private static JoinPoint.StaticPart confirmCancelJoinPoint = null;

    static {
        initPointcut();
    }

    GXCourseReadPresenterClosure7(GXCourseReadPresenter presenter, boolean toReadList) {
        this.presenter = presenter;
        this.toReadList = toReadList;
    }

    static final void confirmCancelAdvice(GXCourseReadPresenterClosure7 confirmCancelClick, View view, JoinPoint joinPoint) {
        // Both steps run before either branch, so the dialog is closed and speech cancelled in
        // both outcomes.
        confirmCancelClick.presenter.closeCancelRecordDialog();
        confirmCancelClick.presenter.speechCancel();
        if (confirmCancelClick.toReadList) {
            confirmCancelClick.presenter.gotoReadListPage();
        } else {
            // Sends the presenter's skuData course, unit and title. The unit id is turned into a
            // String with + "". The mode label is 朗读 when isReadSelected is true and 背诵 otherwise,
            // followed by the fixed values false, false, 0, 0.
            SensorsTracker.getInstance().trackSkuReadRecord(confirmCancelClick.presenter.skuData.getCourseId(), confirmCancelClick.presenter.skuData.getCourseName(), confirmCancelClick.presenter.skuData.getUnitId() + "", confirmCancelClick.presenter.skuData.getTitle(), confirmCancelClick.presenter.isReadSelected ? "朗读" : "背诵", false, false, 0, 0);
            confirmCancelClick.presenter.displayController.hideDialogs();
        }
    }

    // The click is routed through the click aspect, which runs confirmCancelAdvice.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        try {
            JoinPoint joinPoint = Factory.makeJP(GXCourseReadPresenterClosure7.confirmCancelJoinPoint, this, GXCourseReadPresenterClosure7.this, v);
            cn.leo.click.d.d().a(new CourseReadClickClosure7(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
        // Tracking runs only when the try block completes. A throw skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void initPointcut() {
        Factory factory = new Factory("GXCourseReadPresenter.java", GXCourseReadPresenterClosure7.class);
        confirmCancelJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseReadPresenter$7", "android.view.View", "v", "", "void"), 902);
    }

    /**
     * The cast to T is erased, so the original Throwable leaves onClick unwrapped. The
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
