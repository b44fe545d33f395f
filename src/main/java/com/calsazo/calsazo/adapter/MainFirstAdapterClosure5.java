/*
 * Handles clicks for a MainFirstAdapter by passing memberNotice's jump URL to UrlRouter.openUrl.
 * onClick makes a join point from the static part built at class load and passes it, with the
 * listener and view, through a MainFirstClickClosure2 to cn.leo.click.d.d().a. It then logs the
 * click with SensorsDataAutoTrackHelper. onClickBody reads the adapter's presenter and
 * memberNotice, and it opens the link only when the network check passes and StringUtils.isEmpty
 * rejects the URL.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 公告动态连接
 */
class MainFirstAdapterClosure5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MainFirstAdapter adapter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("MainFirstAdapter.java", MainFirstAdapterClosure5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.MainFirstAdapter$4", "android.view.View", "v", "",
                "void"), 318);
    }

    MainFirstAdapterClosure5(MainFirstAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClickBody(MainFirstAdapterClosure5 listener, View view, JoinPoint joinPoint) {
        // Nothing happens when checkNetworkAndNotify returns false. adapter.presenter and
        // adapter.memberNotice must be non-null by the time a click lands, or these calls throw
        // NullPointerException.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            if (!StringUtils.isEmpty(listener.adapter.memberNotice.getJumpUrl())) {
                String link = listener.adapter.memberNotice.getJumpUrl();
                UrlRouter.openUrl(listener.adapter.presenter.getContext(), link);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // Runs the click body through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click is logged on the next line only if this call returns normally; an
            // exception here goes straight to rethrow.
            clickAspect.a(new MainFirstClickClosure2(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows unchanged, checked exceptions included, because T erases and is inferred as
     * RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
