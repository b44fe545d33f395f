/*
 * Handles a click that closes the presenter's progress dialog and then passes the captured share
 * JSON to the presenter's wbShare. onClick wraps the click into a join point and an advice object
 * and hands that on. It then reports the click to Sensors auto-tracking. The join point's static
 * part is built once when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class BookdetailsPresenterClosure46 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BookdetailsPresenter presenter;
    final JSONObject shareData;
    BookdetailsPresenterClosure46(final BookdetailsPresenter nested, final JSONObject shareData) {
        this.presenter = nested;
        this.shareData = shareData;
    }
    
    /**
     * pDialog may be null, so it is dismissed only when present. The dismissal always happens
     * before wbShare runs. shareData is the object captured at construction and is passed on
     * unchanged.
     */
    static final void shareWeiboAndDismiss(final BookdetailsPresenterClosure46 listener, final View view, final JoinPoint joinPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.shareData);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure46.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$46ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the advice call returns. If that call throws, this line is
            // skipped and the throwable is rethrown unchecked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration. Static initialisation runs in source order,
        // and the field's null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure46.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$50", "android.view.View", "v", "", "void"), 5686);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
