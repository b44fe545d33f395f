/*
 * Click listener for a poem row. onClick builds a LoadClickClosure holding itself, the view and a
 * join point made from the static part prepared when the class loads, then passes it to
 * cn.leo.click.d.d().a. The click's real work is in handleClick, which that closure's run calls.
 * handleClick shows a loading dialog and requests the poem's info, and LoadCallback handles the
 * reply.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadClickListener implements View.OnClickListener {
    final PoemAudioListBehaviorAdapter adapter;
    final Poem poem;
    final int position;

    LoadClickListener(PoemAudioListBehaviorAdapter adapter, Poem poem, int position) {
        this.adapter = adapter;
        this.poem = poem;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d.d().a(new LoadClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this outer throw only gives onClick a path that ends
            // without returning, and checked throwables leave unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 切面可能抛出受检异常，原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs once when the class is loaded, so clickJoinPoint is set before any onClick can use
        // it.
        initJoinPoints();
    }

    /**
     * joinPoint
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("PoemAudioListBehaviorAdapter.java", LoadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListBehaviorAdapter$2", "android.view.View", "view", "", "void"), 195);
    }

    /**
     * 方法实现
     */
    static final void handleClick(LoadClickListener listener, View view, JoinPoint joinPoint) {
        // Both checks must pass, and with && the second runs only if the first succeeds; with no
        // network nothing is shown or requested.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext()) &&
                NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.getBaseActivity().showLoading("加载中...");
            listener.adapter.poemModel.getPoemInfo(String.valueOf(listener.poem.getPoemId()), new LoadCallback(listener));
        }
    }
}
