/*
 * Handles the confirm click of a dialog: it dismisses the dialog, asks the presenter's model to
 * create a read-course plan for the presenter's courseId, and then reacts to the result. onClick
 * builds an AspectJ join point from the shared static part, this object and the view, and hands a
 * closure over them to the click helper. onClickBody reads the presenter's fields when it runs
 * rather than when the listener is built. The static join-point part is created once at class
 * load, before any instance can receive a click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitListPresenterClosure6 implements View.OnClickListener {
    /**
     * Assigned once by the static initializer and shared by every instance and click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ReadCourseUnitListPresenter presenter;
    final MaterialDialog dialog;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseUnitListPresenter.java", ReadCourseUnitListPresenterClosure6.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitListPresenter$6",
                        "android.view.View", "v", "", "void"), 323);
    }

    ReadCourseUnitListPresenterClosure6(final ReadCourseUnitListPresenter presenter, final MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    static final void onClickBody(final ReadCourseUnitListPresenterClosure6 closure, final View view, final JoinPoint joinPoint) {
        // The dialog is dismissed before the request is sent, so it closes whatever the request's
        // outcome.
        closure.dialog.dismiss();
        closure.presenter.model.createReadCoursePlan(closure.presenter.courseId, new BaseModel.ResultCallback() {
            @Override
            public void onSuccess(final Object o) {
                // courseId is read again when the success callback runs; if StringUtils.isEmpty
                // reports it empty, the list is not refreshed.
                if (!StringUtils.isEmpty(closure.presenter.courseId)) {
                    closure.presenter.refresh();
                }
            }

            @Override
            public void onFailure(final int n, final String s) {
                ToastUtil.show(s);
            }

            @Override
            public void onFailure(final NetworkMgr.ErrorInfo errorInfo) {
                // An error code of 401 sends the user to login through toLogin(true) and shows no
                // toast; any other code shows errorInfo.message.
                if (errorInfo.code == 401) {
                    closure.presenter.displayController.toLogin(true);
                } else {
                    ToastUtil.show(errorInfo.message);
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click runs through the click aspect, which invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // trackViewOnClick runs only if this call returns without throwing; any Throwable from
            // either step is passed through rethrow unchanged.
            clickAspect.a(new ReadCourseUnitListPresenterClosure6ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given Throwable as it is, checked or not, with no wrapping. The unchecked cast to
     * T lets the compiler accept this without a throws clause, and the RuntimeException return
     * type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
