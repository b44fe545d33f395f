/*
 * Click listener for one row of the vertical poem list. It keeps the adapter, the row position and
 * the poem it was given at bind time. A click builds an AspectJ join point from the static part
 * prepared once in the static initializer and packs this listener, the view and that join point
 * into a closure handed to cn.leo.click.d. It then records the click with
 * SensorsDataAutoTrackHelper. trackClick takes those same three values, logs a custom event with
 * the position and poem name through StatService, and asks the adapter to load the poem.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class PoemVerticalListAdapter$1 implements View.OnClickListener
{
    /**
     * Built once per class, before any click, so every click reuses the same method signature
     * instead of rebuilding it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemVerticalListAdapter adapter;
    final int position;
    final Poem poem;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PoemVerticalListAdapter.java", PoemVerticalListAdapter$1.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemVerticalListAdapter$1", "android.view.View", "v", "", "void"), 69);

    }

    PoemVerticalListAdapter$1(PoemVerticalListAdapter adapter, int position, Poem poem)
    {
        super();
        this.adapter = adapter;
        this.position = position;
        this.poem = poem;
    }

    static final void trackClick(PoemVerticalListAdapter$1 listener, View view, JoinPoint joinPoint) {
        Properties prop = new Properties();
        prop.setProperty("index", String.valueOf(listener.position));
        prop.setProperty("name", listener.poem.getName());
        StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_newPoem", prop);
        PoemVerticalListAdapter.loadPoem(listener.adapter, listener.poem);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, jp};
            clickAspect.a(new PoemVerticalClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to the inferred T
     * is unchecked. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
