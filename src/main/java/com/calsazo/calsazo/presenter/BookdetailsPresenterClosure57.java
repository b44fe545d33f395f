/*
 * Handles a dialog button that closes the dialog, records a tap event carrying the current book's
 * name, and asks the presenter to check the VIP URL. These are the same steps as the purchase
 * button listener, differing only in the last tracking label. onClick turns the click into a join
 * point and advice object, passes it on, and then reports it to Sensors auto-tracking. The static
 * join point part is built once at class load.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure57 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog dialog;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure57(final BookdetailsPresenter nested, final MaterialDialog dialog) {
        this.presenter = nested;
        this.dialog = dialog;
    }
    
    static final void onOpenVipClick(final BookdetailsPresenterClosure57 listener, final View view, final JoinPoint joinPoint) {
        // presenter.bookInfo must be non-null, because getName() is called on it for the event.
        // The dialog is dismissed before the event is sent and before checkVipUrl runs.
        listener.dialog.dismiss();
        SensorsTracker.getInstance().trackFuncButtonTap("\u56fe\u4e66_\u8be6\u60c5\u9875", listener.presenter.bookInfo.getName(), "VIP_\u5bfc\u8d2d", "\u5f00\u901avip");
        listener.presenter.checkVipUrl();
    }
    
    @SensorsDataInstrumented
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure57.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$57ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the advice call returns and is skipped if that call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration, because static initialisation runs in source
        // order and the field's null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure57.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$60", "android.view.View", "v", "", "void"), 6361);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
