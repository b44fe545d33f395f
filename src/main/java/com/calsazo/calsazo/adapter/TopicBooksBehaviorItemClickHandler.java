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

/**
 * Click listener for a TopicBooksBehaviorAdapter row; onClick routes through the click aspect,
 * which calls handleClick.
 */
class TopicBooksBehaviorItemClickHandler implements View.OnClickListener {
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
            // The aspect decides whether to run the closure; handleClick runs only through
            // TopicBooksBehaviorClickInvoker.
            cn.leo.click.d.d().a(new TopicBooksBehaviorClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(TopicBooksBehaviorItemClickHandler this$0, View view, JoinPoint joinPoint) {
        Context context=this$0.adapter.callback.getContext()  ;
        if(NetworkAndTextUtils.checkNetworkAndNotify(context)){
            String bookId = this$0.bean.getBookId();
            // Nothing happens unless the book id and the adapter topic id are both non-empty.
            if (!StringUtils.isEmpty(bookId) && !StringUtils.isEmpty(this$0.adapter.topicId)) {
                if (!StringUtils.isEmpty(this$0.adapter.topicName)) {
                    Properties params = new Properties();
                    params.setProperty("name",this$0.adapter.topicName);
                    // The index is the adapter position at bind time.
                    params.setProperty("index",String.valueOf(this$0.position));
                    StatService.trackCustomKVEvent(this$0.adapter.callback.getContext(),"click_topicBookList_book",params);
                }
                // Integer.valueOf throws NumberFormatException on a non-numeric book id; that
                // escapes from the click.
                this$0.adapter.callback.openBook(Integer.valueOf(bookId), this$0.adapter.topicId, this$0.adapter.orderType);
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory  = new Factory("TopicBooksBehaviorAdapter.java", TopicBooksBehaviorItemClickHandler.class);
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
