/*
 * Click listener that HorizonRecycleOperateBookAdapter attaches to a book card, holding the
 * adapter, the bound item and its position. onClick builds an AspectJ join point for the click,
 * passes it with this listener and the view to HorizonRecycleOperateBookClickInvoker and on to
 * d.d().a, then reports the click to the Sensors Data auto-track helper. onClickAdvice takes the
 * listener as an explicit argument. It opens the item's jump URL only when the network check
 * passes and the URL is not empty, and it records an operation-slot click just before opening.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

class HorizonRecycleOperateBookAdapter$1 implements View.OnClickListener {
    /**
     * Filled once by the static initializer through ajc$preClinit, so it is set before makeJP in
     * onClick reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * These three are fixed at bind time and read only by onClickAdvice.
     */
    final HorizonRecycleOperateBookAdapter adapter;
    final int position;
    final OperateItem item;

    HorizonRecycleOperateBookAdapter$1(HorizonRecycleOperateBookAdapter adapter, OperateItem operateItem, int position) {
        this.adapter = adapter;
        this.item = operateItem;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The Object array order is this listener, the view, then the join point.
            d.d().a(new HorizonRecycleOperateBookClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the join point chain leave onClick, whose
            // signature declares none.
            throw rethrow(throwable);
        }
    }

    static final void onClickAdvice(HorizonRecycleOperateBookAdapter$1 ajc$this, View view, JoinPoint joinPoint) {
        // When the network check fails nothing is tracked and no page is opened.
        if (NetworkAndTextUtils.checkNetworkAndNotify(ajc$this.adapter.presenter.getContext())) {
            String url = ajc$this.item.getJumpUrl();
            // An item without a jump URL gives a click that neither tracks nor navigates.
            if (!StringUtils.isEmpty(url)) {
                // sourceId and sourceTag come from the adapter's setSourceInfo; if that was never
                // called they are still 0 and null here.
                SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(ajc$this.adapter.sourceId), "图书-动态运营区", 8, ajc$this.adapter.sourceTag, ajc$this.position, ajc$this.item.getName());
                // Navigation happens after the tracking call, so the click is recorded before the
                // new page opens.
                UrlRouter.openUrl(ajc$this.adapter.presenter.getContext(), url);
            }
        }
    }

    static {
        // Runs at class load, before any instance can receive a click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HorizonRecycleOperateBookAdapter.java", HorizonRecycleOperateBookAdapter$1.class);
        // The signature strings describe public void onClick(View view) on this class and must be
        // kept in step with that method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.HorizonRecycleOperateBookAdapter$1", "android.view.View", "view", "", "void"), 131);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed, and
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
