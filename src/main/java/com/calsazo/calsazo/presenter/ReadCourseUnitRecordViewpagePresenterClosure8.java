/*
 * Handles a click on a day entry: it switches the presenter to that day and reloads both data
 * sides, but only for statuses 1 and 2 and only when the network check passes. onClickBody reads
 * the day's status and number from the UnitRecordDayStatus captured at construction and writes the
 * day number into the presenter's shared dayNo. The presenter's view, pager and data loaders are
 * then driven in a fixed order. onClick builds a join point and passes a closure to the click
 * helper, then records the click with Sensors tracking.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.model.bean.UnitRecordDayStatus;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitRecordViewpagePresenterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The status and day number are read from this object only when a click happens.
     */
    final UnitRecordDayStatus dayStatus;
    final ReadCourseUnitRecordViewpagePresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseUnitRecordViewpagePresenter.java", ReadCourseUnitRecordViewpagePresenterClosure8.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitRecordViewpagePresenter$16",
                        "android.view.View", "v", "", "void"), 1274);
    }

    ReadCourseUnitRecordViewpagePresenterClosure8(final ReadCourseUnitRecordViewpagePresenter presenter, final UnitRecordDayStatus dayStatus) {
        this.presenter = presenter;
        this.dayStatus = dayStatus;
    }

    static final void onClickBody(final ReadCourseUnitRecordViewpagePresenterClosure8 closure, final View view, final JoinPoint joinPoint) {
        // The status is read once per click. Status 2 takes the else branch, status 1 takes the
        // inner path, and any other status returns without changing anything.
        final int status = closure.dayStatus.getStatus();
        if (status != 2) {
            if (status != 1) {
                return;
            }
            // When checkNetworkAndNotify returns false, the click stops here and dayNo, the text
            // and the pager are left as they were.
            if (NetworkAndTextUtils.checkNetworkAndNotify(closure.presenter.displayController.getBaseActivity())) {
                closure.presenter.stopRecordPlay();
                // dayNo must be set before setDayText, because the day text is formatted from
                // presenter.dayNo. For example, day number 3 is stored, then txt_readcourse_day is
                // formatted with 3.
                closure.presenter.dayNo = closure.dayStatus.getDayNo();
                closure.presenter.mView.setDayText(closure.presenter.displayController.getContext().getString(R.string.txt_readcourse_day, new Object[]{closure.presenter.dayNo}));
                closure.presenter.closeDayDialog();
                // The pager goes back to its first item before leftData(true, false) and
                // rightData(true) reload the content for the new day.
                closure.presenter.mView.getViewPager().setCurrentItem(0);
                closure.presenter.leftData(true, false);
                closure.presenter.rightData(true);
                return;
            }
        } else {
            if (NetworkAndTextUtils.checkNetworkAndNotify(closure.presenter.displayController.getBaseActivity())) {
                closure.presenter.stopRecordPlay();
                closure.presenter.dayNo = closure.dayStatus.getDayNo();
                // Status 2 does the same steps as status 1, except that the day dialog is closed
                // before the day text is updated rather than after.
                closure.presenter.closeDayDialog();
                closure.presenter.mView.setDayText(closure.presenter.displayController.getContext().getString(R.string.txt_readcourse_day, new Object[]{closure.presenter.dayNo}));
                closure.presenter.mView.getViewPager().setCurrentItem(0);
                closure.presenter.leftData(true, false);
                closure.presenter.rightData(true);
            }
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click runs through the click aspect, which invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // Tracking runs only if this call returns normally; a Throwable from either step is
            // rethrown unchanged.
            clickAspect.a(new ReadCourseUnitRecordViewpagePresenterClosure8ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the RuntimeException return type
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
