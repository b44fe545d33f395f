/*
 * Handles the submit button in the comments header of the book details list. onClick builds an
 * AspectJ join point and passes it, with the listener and the view, to cn.leo.click.d.d() through
 * a BookDetailsClickClosure9, then records the click for analytics. onSubmitClick sends a user
 * without a token to login. Otherwise it opens the comments page with true as its second argument
 * when a network is available, and shows the no-network toast when none is.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookDetailsAdapterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BookDetailsAdapter owner;
    /**
     * The header holder this listener belongs to; the comments page opens only while it is
     * non-null.
     */
    final BookDetailsAdapter.CommentsHeaderViewHolder headerHolder;

    static {
        initJoinPoints();
    }

    BookDetailsAdapterClosure9(BookDetailsAdapter adapter, BookDetailsAdapter.CommentsHeaderViewHolder holder) {
        owner = adapter;
        headerHolder = holder;
    }

    // The click is routed through the click aspect, which then calls the handler below
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new BookDetailsClickClosure9(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onSubmitClick(BookDetailsAdapterClosure9 listener, View view, JoinPoint joinPoint) {
        // A null or empty token means no logged-in user, so initUserSettings(false) runs before
        // the presenter shows the login screen.
        if (AppPreferences.getToken() == null || AppPreferences.getToken().length() < 1) {
            XApplication.initUserSettings(false);
            listener.owner.displayPresenter.toLogin(true);
        } else if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (listener.headerHolder != null) {
                // Passing true is what separates this entry from the view-more footer in
                // BookDetailsAdapterClosure10, which opens the same page with false.
                listener.owner.displayPresenter.openComments(listener.owner.bookInfo.toString(), true);
            }
        } else {
            // Reached only for a logged-in user with no network.
            ToastUtil.showNoNetwork();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookDetailsAdapter.java", BookDetailsAdapterClosure9.class);
        // The join point names BookDetailsAdapter$7.onClick(View) as the executed method.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookDetailsAdapter$7", "android.view.View", "v", "", "void"), 811);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
