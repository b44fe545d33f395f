/*
 * Handles a click on a comment's praise control in the book details comment list. Each instance
 * captures the adapter, the comment, its holder and the row position when the row is bound.
 * onClick builds an AspectJ join point and passes it, with the listener and the view, to
 * cn.leo.click.d.d() through a BookDetailsClickClosure8, then records the click for analytics.
 * onCommentClick hands the captured values to the adapter's onCommentPraiseClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookDetailsAdapterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BookDetailsAdapter owner;
    final CommentsBean comment;
    final BookDetailsAdapter.CommentViewHolder holder;
    /**
     * Position captured at bind time and passed through unchanged, so the adapter gets the row
     * index as of binding.
     */
    final int position;

    static {
        initJoinPoints();
    }

    BookDetailsAdapterClosure8(BookDetailsAdapter adapter, CommentsBean bean, BookDetailsAdapter.CommentViewHolder commentHolder, int position) {
        owner = adapter;
        comment = bean;
        holder = commentHolder;
        this.position = position;
    }

    // The click is routed through the click aspect, which then calls the handler below
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new BookDetailsClickClosure8(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onCommentClick(BookDetailsAdapterClosure8 listener, View view, JoinPoint joinPoint) {
        // Rapid repeat clicks, as judged by isFastRepeatClick, are ignored, so
        // onCommentPraiseClick does not run twice for one double tap.
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            listener.owner.onCommentPraiseClick(listener.comment, listener.holder, listener.position);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookDetailsAdapter.java", BookDetailsAdapterClosure8.class);
        // The join point names BookDetailsAdapter$6.onClick(View) as the executed method.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookDetailsAdapter$6", "android.view.View", "view", "", "void"), 795);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
