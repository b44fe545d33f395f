/*
 * Click listener for a TopicBooksBehaviorAdapter row. onClick creates a JoinPoint from the static
 * part built in the static initializer and hands a TopicBooksBehaviorClickInvoker holding this
 * listener, the view and that join point to cn.leo.click.d.d().a. It then reports the view click
 * to SensorsDataAutoTrackHelper. handleClick, run by that invoker, opens the bean's book with the
 * adapter's topic id and order type once the network check passes.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class TopicBooksBehaviorItemClickHandler implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final TopicBooksBehaviorAdapter adapter;
    final TopicBooksItemBean bean;
    final int position;

    TopicBooksBehaviorItemClickHandler(TopicBooksBehaviorAdapter adapter, TopicBooksItemBean bean,int position) {
        this.adapter = adapter;
        this.bean= bean;
        this.position=position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new TopicBooksBehaviorClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(TopicBooksBehaviorItemClickHandler handler, View view, JoinPoint joinPoint) {
        Context context=handler.adapter.callback.getContext()  ;
        if(NetworkAndTextUtils.checkNetworkAndNotify(context)){
            String bookId = handler.bean.getBookId();
            // Both the book id and the adapter's topicId must be non-empty, otherwise the click
            // does nothing further.
            if (!StringUtils.isEmpty(bookId) && !StringUtils.isEmpty(handler.adapter.topicId)) {
                if (!StringUtils.isEmpty(handler.adapter.topicName)) {
                    Properties params = new Properties();
                    params.setProperty("name",handler.adapter.topicName);
                    // The index is the adapter position captured when the row was bound, so the
                    // third row sends "2".
                    params.setProperty("index",String.valueOf(handler.position));
                    StatService.trackCustomKVEvent(handler.adapter.callback.getContext(),"click_topicBookList_book",params);
                }
                // Integer.valueOf throws NumberFormatException for a non-numeric book id such as
                // "12a".
                handler.adapter.callback.openBook(Integer.valueOf(bookId), handler.adapter.topicId, handler.adapter.orderType);
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory  = new Factory("TopicBooksBehaviorAdapter.java", TopicBooksBehaviorItemClickHandler.class);
        // The signature names TopicBooksBehaviorAdapter$1, so join points made from it report that
        // type rather than this class.
        clickJoinPoint   = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.TopicBooksBehaviorAdapter$1", "android.view.View", "view", "", "void"), 103);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
