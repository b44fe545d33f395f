/*
 * Handles the close button inside a CustomDialog by dismissing that dialog, and tolerates a null
 * dialog. Each instance is built with the BookdetailsPresenterClosure65 listener that creates it
 * and the dialog to close. onClick turns the click into a join point and advice object, passes it
 * on, and then reports the click to Sensors auto-tracking. The static join point part is built
 * once at class load.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.CustomDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure65x1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CustomDialog dialog;
    final BookdetailsPresenterClosure65 parent;
    BookdetailsPresenterClosure65x1(final BookdetailsPresenterClosure65 parent, final CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    
    static final void onDialogCloseClick(final BookdetailsPresenterClosure65x1 listener, final View view, final JoinPoint joinPoint) {
        // With a null dialog the click does nothing here, apart from the tracking in onClick.
        if (listener.dialog != null) {
            listener.dialog.dismiss();
        }
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure65x1.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            // The advice array holds this listener, the view and the join point, in the same order
            // as the parameters of onDialogCloseClick.
            instance.a(new BookdetailsPresenter$65Part1ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration, because static initialisation runs in source
        // order and the null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure65x1.class);
        // The signature records the declaring type exactly as the string gives it, so the join
        // point reports that name rather than this class's name.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$9$1", "android.view.View", "v", "", "void"), 1516);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
