/*
 * Handles the footer click that shows more comments for a book. onClick builds an AspectJ join
 * point and passes it, with the listener and the view, to cn.leo.click.d.d() through a
 * BookDetailsClickClosure10, then records the click for analytics. onViewMoreComments records a
 * tap when book info is present. It then sends a user without a token to login, opens the comments
 * page for the book when a network is available, and otherwise shows the no-network toast.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookDetailsAdapterClosure10 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BookDetailsAdapter owner;
    /**
     * The footer holder this listener was created for; the comments page opens only while it is
     * non-null.
     */
    final BookDetailsAdapter.FooterViewHolder footerHolder;

    static {
        initJoinPoints();
    }

    BookDetailsAdapterClosure10(BookDetailsAdapter adapter, BookDetailsAdapter.FooterViewHolder holder) {
        owner = adapter;
        footerHolder = holder;
    }

    // The click is routed through the click aspect, which then calls the handler below
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new BookDetailsClickClosure10(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onViewMoreComments(BookDetailsAdapterClosure10 listener, View view, JoinPoint joinPoint) {
        if (listener.owner.bookInfo != null) {
            // Tracking is skipped when there is no book info, but the login and network checks
            // below still run.
            SensorsTracker.getInstance().trackFuncButtonTap("图书_详情页", listener.owner.bookInfo.getName(), "图书_查看更多留言", "查看更多留言");
        }
        // A null or zero-length token counts as logged out, and initUserSettings(false) is called
        // before the presenter is asked to show login.
        if (AppPreferences.getToken() == null || AppPreferences.getToken().length() < 1) {
            XApplication.initUserSettings(false);
            listener.owner.displayPresenter.toLogin(true);
        } else if (NetworkAndTextUtils.hasNetwork(XApplication.getInstance())) {
            if (listener.footerHolder != null) {
                // The book info is passed in its string form, and false here is the only
                // difference from the submit button in BookDetailsAdapterClosure9, which passes
                // true.
                listener.owner.displayPresenter.openComments(listener.owner.bookInfo.toString(), false);
            }
        } else {
            ToastUtil.showNoNetwork();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookDetailsAdapter.java", BookDetailsAdapterClosure10.class);
        // The join point names BookDetailsAdapter$8.onClick(View) as the method being executed.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookDetailsAdapter$8", "android.view.View", "v", "", "void"), 840);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
