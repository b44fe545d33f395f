/*
 * Handles a tap on a row's praise area in PoemReadAdapter. onClick wraps itself, the view and an
 * AspectJ JoinPoint in a PoemReadPraiseClickInvoker. It gives that closure to cn.leo.click.d, then
 * reports the click to SensorsDataAutoTrackHelper. togglePraise, reached through the invoker's run
 * method, sends the request, and PoemReadPraiseCallback applies its result.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.PoemReadBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadPraiseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PoemReadAdapter adapter;
    final PoemReadBean bean;
    final int position;

    static {
        initStaticParts();
    }

    /**
     * Runs once from the static initializer, so the StaticPart exists before any onClick.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("PoemRecycleAdapter.java", PoemReadPraiseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemRecycleAdapter$2",
                        "android.view.View", "v", "", "void"), 129);
    }

    PoemReadPraiseClickListener(PoemReadAdapter adapter, PoemReadBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    /**
     * Without network nothing happens and no dialog opens. Otherwise PoemReadPraiseCallback
     * dismisses the dialog on every outcome. The target is the inverse of isPraised; for example,
     * a praised bean is sent false.
     */
    static final void togglePraise(PoemReadPraiseClickListener listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            final boolean target = !listener.bean.isPraised();
            listener.adapter.praiseModel.praisePoemRead(listener.bean.getReadId(), target, new PoemReadPraiseCallback(listener, target));
        }
    }

    // The click goes through the single-click aspect, which runs togglePraise via PoemReadPraiseClickInvoker.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in PoemReadPraiseClickInvoker.run.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new PoemReadPraiseClickInvoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws its argument unchanged, checked or not; the declared return type only lets throw
     * rethrow(t) compile.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
