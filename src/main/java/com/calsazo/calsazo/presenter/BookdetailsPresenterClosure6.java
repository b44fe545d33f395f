/*
 * Handles a click that calls the presenter's ToLeBoActivity, but only while presenter.bookInfo is
 * non-null. onClick turns the click into a join point and advice object, passes it on, and then
 * reports the click to Sensors auto-tracking. The join point's static part is built once when the
 * class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure6(final BookdetailsPresenter nested) {
        this.presenter = nested;
    }
    
    static final void onLeboClick(final BookdetailsPresenterClosure6 listener, final View view, final JoinPoint joinPoint) {
        // While bookInfo is null the click is dropped silently: no call is made and no message is
        // shown, though onClick's tracking call still runs if the advice call returns.
        if (listener.presenter.bookInfo != null) {
            listener.presenter.ToLeBoActivity();
        }
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure6.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$6ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs after the advice call and is skipped if that call throws.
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
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$14", "android.view.View", "view", "", "void"), 1698);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
