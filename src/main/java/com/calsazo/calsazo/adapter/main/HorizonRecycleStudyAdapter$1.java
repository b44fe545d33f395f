/*
 * Click listener that HorizonRecycleStudyAdapter attaches to a study book card, holding the
 * adapter and the bound BookListItemInfo. onClick builds an AspectJ join point, passes it with
 * this listener and the view through HorizonRecycleStudyClickInvoker to d.d().a, then reports the
 * click to the Sensors Data auto-track helper. onClickAdvice takes the listener as an explicit
 * argument and asks the presenter to show the page for the book's id, but only after the network
 * check passes.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class HorizonRecycleStudyAdapter$1 implements View.OnClickListener {
    /**
     * Set by the static initializer, so it is ready before the first onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HorizonRecycleStudyAdapter adapter;
    final BookListItemInfo info;

    HorizonRecycleStudyAdapter$1(HorizonRecycleStudyAdapter adapter, BookListItemInfo bookListItemInfo) {
        this.adapter = adapter;
        this.info = bookListItemInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The Object array order is this listener, the view, then the join point.
            d.d().a(new HorizonRecycleStudyClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Lets a checked throwable pass out of onClick without a throws clause.
            throw rethrow(throwable);
        }
    }

    static final void onClickAdvice(HorizonRecycleStudyAdapter$1 ajc$this, View view, JoinPoint joinPoint) {
        // When the check fails the click does nothing further.
        if (NetworkAndTextUtils.checkNetworkAndNotify(ajc$this.adapter.presenter.getContext())) {
            ajc$this.adapter.presenter.showPage(ajc$this.info.getBookId());
        }
    }

    static {
        // Runs at class load, before any click can arrive.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HorizonRecycleStudyAdapter.java", HorizonRecycleStudyAdapter$1.class);
        // The signature strings describe public void onClick(View view) on this class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.HorizonRecycleStudyAdapter$1", "android.view.View", "view", "", "void"), 122);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
