/*
 * Handles a praise tap on a row of PoemReadListAdapter. onClick wraps itself, the view and an
 * AspectJ JoinPoint in a ReadListClickInvoker6. It passes that closure to cn.leo.click.d, then
 * reports the click to SensorsDataAutoTrackHelper. togglePraise, reached through the invoker's run
 * method, sends the praise change using the adapter's presenter and poemModel, read directly.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadListPraiseListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemReadListAdapter adapter;
    final PoemReadBean bean;
    final int position;
    final int count;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PoemReadListAdapter.java", PoemReadListPraiseListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemReadListAdapter$6",
                        "android.view.View", "v", "", "void"), 222);
    }

    PoemReadListPraiseListener(PoemReadListAdapter adapter, PoemReadBean bean, int position, int count) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.count = count;
    }

    /**
     * With no network the tap is dropped with no message. Otherwise a loading dialog opens before
     * the request, which asks for the opposite of the bean's current state; for example, an
     * unpraised bean is sent true.
     */
    static final void togglePraise(PoemReadListPraiseListener listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            final boolean target = !listener.bean.isPraised();
            listener.adapter.poemModel.praisePoemRead(listener.bean.getReadId(), target, new PoemReadListPraiseCallback(listener, target));
        }
    }

    // The click goes through the single-click aspect, which runs togglePraise via ReadListClickInvoker6.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in ReadListClickInvoker6.run.
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new ReadListClickInvoker6(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws its argument unchanged, checked or not; the declared return type only makes throw
     * rethrow(t) compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
