/*
 * Click listener for a TopicBookAdapter row. onClick creates a JoinPoint from the static part
 * prepared in the static initializer and wraps this listener, the view and that join point in a
 * VerticalClickInvoker. It passes the linked result to cn.leo.click.d.d().a and then reports the
 * click to SensorsDataAutoTrackHelper. handleClick is the body that VerticalClickInvoker runs:
 * when NetworkAndTextUtils.checkNetworkAndNotify passes, it shows the bean's toString text through
 * the adapter's callback.
 */
package com.calsazo.calsazo.adapter;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopicBookItemClickHandler implements View.OnClickListener {
    /**
     * Set once in the static initializer, so every onClick reuses the same static part.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final TopicBookAdapter adapter;
    final TopicBookListItemBean bean;

    TopicBookItemClickHandler(TopicBookAdapter adapter, TopicBookListItemBean bean) {
        this.adapter = adapter;
        this.bean= bean;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new VerticalClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows checked throwables unchanged instead of wrapping them, since onClick cannot
            // declare them.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(TopicBookItemClickHandler handler, View view, JoinPoint joinPoint) {
        Context context=handler.adapter.callback.getContext()  ;
        if(NetworkAndTextUtils.checkNetworkAndNotify(context)){
            handler.adapter.callback.showTabsText(handler.bean.toString());

        }
    }

    private static void initJoinPoints() {
        Factory factory  = new Factory("TopicBookListItemVerticalAdapter.java", TopicBookItemClickHandler.class);
        // The recorded signature names TopicBookListItemVerticalAdapter$1 rather than this class,
        // so join points built from it report that type.
        clickJoinPoint   = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.TopicBookListItemVerticalAdapter$1", "android.view.View", "view", "", "void"), 84);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
