/*
 * Per-row click listener created by PlayListAdapter for one BookListItemInfo. onClick wraps
 * itself, the view and a join point in a PlayListClickClosure and hands it to cn.leo.click.d, then
 * tracks the click with Sensors Data. When the closure runs, handleClick checks the network
 * through the adapter's presenter context and reports the item's book id to the adapter's item
 * listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayListClickListener implements View.OnClickListener {
    final PlayListAdapter adapter;
    /**
     * Captured at bind time; its book id, not a row position, is what the callback receives.
     */
    final BookListItemInfo info;

    PlayListClickListener(PlayListAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the single-click aspect
            cn.leo.click.d.d().a(new PlayListClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            // Skipped if the call above throws; the throwable is then rethrown unchecked.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        // Runs after the null field initializer, so the static part is ready before any click.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PlayListAdapter.java", PlayListClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PlayListAdapter$1", "android.view.View", "v", "", "void"), 87);
    }

    static final void handleClick(PlayListClickListener listener, View view, JoinPoint joinPoint) {
        // The network check runs first and short-circuits, so it runs even when no item listener
        // is set, and the callback fires only when both conditions hold.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext()) && listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onItemClick(listener.info.getBookId());
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable propagates.
        throw (T) thrown;
    }
}
