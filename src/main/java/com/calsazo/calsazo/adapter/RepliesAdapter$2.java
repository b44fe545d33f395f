/*
 * Click listener for a pocket-style reply row. onClick wraps the click in an AspectJ join point
 * and a RepliesClick2Invoker closure, whose advice parses the reply's book id and opens that page.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RepliesAdapter$2 implements View.OnClickListener {
    /**
     * Static description of onClick's execution, which every click reuses to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RepliesAdapter adapter;
    final OfficalReplyListItemInfo.RepliesBean bean;

    static {
        // Runs once at class load, so the static part is ready before any onClick runs.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RepliesAdapter.java", RepliesAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.RepliesAdapter$2", "android.view.View", "v", "", "void"), 154);
    }

    RepliesAdapter$2(RepliesAdapter repliesAdapter, OfficalReplyListItemInfo.RepliesBean repliesBean) {
        this.adapter = repliesAdapter;
        this.bean = repliesBean;
    }

    /**
     * Parses the book id as an int; a non-numeric or null id opens nothing.
     */
    static final void onBookClickAdvice(RepliesAdapter$2 listener, View view, JoinPoint joinPoint) {
        int bookId;
        try {
            bookId = Integer.parseInt(listener.bean.getBookId());
        } catch (NumberFormatException e) {
            // Returning here keeps only the parse inside the try, so exceptions thrown by showPage
            // still propagate.
            return;
        }
        listener.adapter.presenter.showPage(bookId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the view as its
        // argument.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // The element order must stay listener, view, join point, because RepliesClick2Invoker
            // reads them back by index.
            cn.leo.click.d.d().a(new RepliesClick2Invoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when the call before it throws, since the throwable goes straight to
            // rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
