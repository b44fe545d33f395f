/*
 * Click listener for one book list card. onClick builds an AspectJ join point, hands this
 * listener, the view and the join point to the aspect's a method through a closure, and then
 * reports the click to SensorsData. onClickAdvice takes those three values and does the work: when
 * the network check passes, it sends a custom event with the card's index and title and asks the
 * presenter to show the bean's string form.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class TopicBookListHorizonAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ TopicBookListHorizonAdapter adapter;
    /**
     * Position and bean are captured at bind time, so the event reports the row as it was when
     * bound.
     */
    final int position;
    final TopicBookListItemBean bean;

    static {
        ajc$preClinit();
    }

    TopicBookListHorizonAdapter$1(TopicBookListHorizonAdapter adapter, int position, TopicBookListItemBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new HorizonClickInvoker2(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect is rethrown unchanged, checked ones included.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClickAdvice(TopicBookListHorizonAdapter$1 self, View view, JoinPoint joinPoint) {
        // Nothing is tracked or shown when the check returns false.
        if (NetworkAndTextUtils.checkNetworkAndNotify(self.adapter.presenter.getContext())) {
            Properties prop = new Properties();
            prop.setProperty("index", String.valueOf(self.position));
            // Properties rejects null values, so a null title throws NullPointerException here.
            prop.setProperty("name", self.bean.getTitle());
            StatService.trackCustomKVEvent(self.adapter.presenter.getContext(), "click_readPage_booklist", prop);
            self.adapter.presenter.showTabsText(self.bean.toString());
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TopicBookListHorizonAdapter.java", TopicBookListHorizonAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.TopicBookListHorizonAdapter$1", "android.view.View", "view", "", "void"), 69);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
