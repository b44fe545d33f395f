/*
 * Listener for the download button of the Wi-Fi warning dialog. onClick builds an AspectJ join
 * point for the click and passes the listener, view and join point, packed in an array, to a click
 * aspect through a closure, then records the click with Sensors. handleDownloadClick performs the
 * action: it closes the dialog, saves the choice to allow mobile-network downloads, and starts the
 * presenter's download. The static join-point description is built once, when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure65x2 implements View.OnClickListener {
    /**
     * Set by the static initializer and shared by every click, so each onClick only has to add the
     * per-call target and argument.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final CustomDialog dialog;

    final BookdetailsPresenterClosure65 callback;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure65x2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$9$2", "android.view.View", "v", "", "void"), 1523);
    }

    BookdetailsPresenterClosure65x2(BookdetailsPresenterClosure65 callback, CustomDialog customDialog) {
        this.callback = callback;
        this.dialog = customDialog;
    }

    /**
     * The dialog is closed before the download starts. The preference is set to true, which makes
     * later download requests skip the dialog and go straight to downloadVideo.
     */
    static final void handleDownloadClick(BookdetailsPresenterClosure65x2 listener, View view, JoinPoint point) {
        if (listener.dialog != null) {
            listener.dialog.dismiss();
        }
        AppPreferences.setMobileNetDownload(true);
        listener.callback.presenter.downloadVideo();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickTrackAspect = cn.leo.click.d.d();
            Object[] objArr = new Object[]{this, view, point};
            // the click handler runs through the click aspect
            clickTrackAspect.a(new WifiDownloadClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Sensors tracking runs only after the aspect call returns. If that call throws,
            // tracking is skipped and the throwable goes to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so a checked exception passes through unwrapped. Callers write
        // "throw rethrow(...)" only so the compiler sees a throw; no value is ever returned.
        throw (T) thrown;
    }
}
