/*
 * Click listener for one tab row. onClick builds an AspectJ join point for itself, packs this
 * listener, the view and that join point into a closure, passes it to the aspect's a method, and
 * then reports the click to SensorsData. onClickAdvice holds the tab behaviour and takes those
 * same three values. The join point's static part is built once, when the class loads.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.GXDetailCommonBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TabListAdapter$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ TabListAdapter adapter;
    /**
     * Row index fixed when onBindViewHolder creates this listener.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    TabListAdapter$1(TabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new TabListClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged because
            // onClick cannot declare them.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClickAdvice(TabListAdapter$1 self, View view, JoinPoint joinPoint) {
        // The selection is updated before the listener runs, so the listener sees the clicked item
        // already checked.
        self.adapter.setSelectedPosition(self.position);
        if (self.adapter.itemClickListener != null) {
            self.adapter.itemClickListener.onItemClick(self.position,
                    self.adapter.items.get(self.position));
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TabListAdapter.java", TabListAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.TabListAdapter$1", "android.view.View", "v", "", "void"), 52);
    }

    /**
     * The generic cast is erased, so the throwable passes through unwrapped; the declared return
     * type only lets callers write throw and is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
