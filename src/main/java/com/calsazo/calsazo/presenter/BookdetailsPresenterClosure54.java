/*
 * Handles the purchase button of a dialog: it closes the dialog, records a tap event with the
 * current book's name, and asks the presenter to check the VIP URL. onClick turns the click into a
 * join point and advice object and passes it on. It then reports the click to Sensors
 * auto-tracking. The static join point part is built once at class load.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure54 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog dialog;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure54(final BookdetailsPresenter nested, final MaterialDialog dialog) {
        this.presenter = nested;
        this.dialog = dialog;
    }
    
    /**
     * presenter.bookInfo must be non-null here, because getName() is called on it for the tracking
     * event. The dialog closed first is the one captured at construction.
     */
    static final void confirmVipPurchase(final BookdetailsPresenterClosure54 listener, final View view, final JoinPoint joinPoint) {
        listener.dialog.dismiss();
        SensorsTracker.getInstance().trackFuncButtonTap("\u56fe\u4e66_\u8be6\u60c5\u9875", listener.presenter.bookInfo.getName(), "VIP_\u5bfc\u8d2d", "\u8d2d\u4e70vip");
        // checkVipUrl runs last, after the dialog is gone and the tap has been recorded.
        listener.presenter.checkVipUrl();
    }
    
    @SensorsDataInstrumented
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure54.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$54ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the advice call returns. If that call throws, the throwable
            // skips this line and is rethrown unchecked.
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
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure54.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$58", "android.view.View", "v", "", "void"), 6308);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
