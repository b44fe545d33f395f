/*
 * Click handler for one play-list row, holding that row's adapter and poem. onClick builds an
 * AspectJ join point from the static part prepared once in the class initializer. It packs itself,
 * the view and that join point into a PlayListClickClosure2 and hands the closure to
 * cn.leo.click.d.d().a. In this code the closure's run method is the only caller of handleClick.
 * handleClick checks the network and, when the adapter has a listener set, reports the poem id.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayListItemClickListener implements View.OnClickListener {
    /**
     * Set in the static initializer and shared by every listener instance; each onClick builds its
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PlayListPoemAdapter adapter;
    final Poem poem;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlayListPoemAdapter.java", PlayListItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PlayListPoemAdapter$1", "android.view.View", "v", "", "void"), 84);
    }

    PlayListItemClickListener(PlayListPoemAdapter adapter, Poem poem) {
        this.adapter = adapter;
        this.poem = poem;
    }

    /**
     * The listener is read from the adapter at click time, not at bind time.
     */
    static final void handleClick(PlayListItemClickListener of, View v, JoinPoint jp) {
        // When the network check fails nothing is reported; the adapter listener may be unset, so
        // it is null-checked first.
        if (NetworkAndTextUtils.checkNetworkAndNotify(of.adapter.presenter.getContext())) {
            if (of.adapter.listener != null)
                of.adapter.listener.onItemClick(of.poem.getPoemId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order must match the casts in PlayListClickClosure2.run: listener, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            // 点击经切面处理后再执行 handleClick
            clickAspect.a(new PlayListClickClosure2(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the closure call returns, so it is skipped if that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, because T is inferred as an unchecked type at
     * the call site; checked exceptions leave onClick unchanged, and the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
