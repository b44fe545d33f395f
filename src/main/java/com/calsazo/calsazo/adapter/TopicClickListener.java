/*
 * Handles taps on a topic row. onClick builds an AspectJ join point and hands a ClickInvocation
 * holding this listener, the view and the join point to cn.leo.click.d's a method, whose closure
 * ends in openTopic, then reports the click to the analytics helper. openTopic opens the topic's
 * list text through the adapter's presenter, but only when the network check passes. The static
 * join-point part is built once in the static initializer, before any click can use it.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.MyTopicBookListBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopicClickListener implements View.OnClickListener {

    /**
     * Shared by every instance and filled by initJoinPoints during class initialization.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final MyRightsAdapter outer;
    final MyTopicBookListBean.TopicListsBean topic;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyRightsAdapter.java", TopicClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MyRightsAdapter$2", "android.view.View", "view", "", "void"), 252);
    }

    TopicClickListener(MyRightsAdapter outer, MyTopicBookListBean.TopicListsBean topic) {
        this.outer = outer;
        this.topic = topic;
    }

    /**
     * Static so the closure can call it with the listener passed as $this.
     */
    static final void openTopic(final TopicClickListener $this, View view,
                                JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify($this.outer.presenter.getContext())) {
            $this.outer.presenter.showListText($this.topic.getTopicId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // Uses this listener as both the caller and the target of the join point, with the
            // view as the single argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] args = {this, v, point};
            // 点击经由点击处理器转发，最终执行 openTopic
            clickTracker.a(new ClickInvocation(args).linkClosureAndJoinPoint(69648));
            // Runs only after the forwarded click returns; a throw inside skips tracking and
            // reaches the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave onClick without
     * being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
