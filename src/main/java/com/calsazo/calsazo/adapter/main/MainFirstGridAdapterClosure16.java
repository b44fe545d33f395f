/*
 * Click listener for the adapter's bookPutonPreview at a fixed adapter position. It always records
 * a click. When online with a non-empty video URL, it also gives the book id to the eventListener,
 * asks the presenter to show the URL and refreshes that one item. onClick routes the tap through a
 * join point and clickAspect.a before view tracking. The position is captured at construction, so
 * it must still match the item's place when tapped.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.CommonUtils;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainFirstGridAdapterClosure16 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MainFirstGridAdapter.java", MainFirstGridAdapterClosure16.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.main.MainFirstGridAdapter$8", "android.view.View", "v", "", "void"), 562);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The click runs through the single-click aspect, which calls runClick.
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, (Object) this, (Object) this, (Object) v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new MainFirstGridAdapter16ClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    final MainFirstGridAdapter adapter;
    final int position;

    MainFirstGridAdapterClosure16(MainFirstGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void runClick(MainFirstGridAdapterClosure16 closure, View view, JoinPoint joinPoint) {
        // Tracking comes before the network check, so the click is recorded even when offline or
        // when there is no video URL.
        SensorsTracker.getInstance().trackOperateLocClick(CommonUtils.getReadingModeName(closure.adapter.pageType), "图书-最新图书", 6, "最新图书", 1, closure.adapter.bookPutonPreview.getName());
        if (NetworkAndTextUtils.hasNetworkFromApp()) {
            String videoUrl = closure.adapter.bookPutonPreview.getVideoUrl();
            if (!StringUtils.isEmpty(videoUrl)) {
                // eventListener is optional; when it is null, the presenter call below still runs.
                if (closure.adapter.eventListener != null) {
                    closure.adapter.eventListener.onResult(closure.adapter.bookPutonPreview.getBookId());
                }
                closure.adapter.presenter.showWarning(videoUrl);
                closure.adapter.bookPutonPreview.setPlayNum(closure.adapter.bookPutonPreview.getPlayNum());
                // Redraws only the item at the captured position, not the whole list.
                closure.adapter.notifyItemChanged(closure.position);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable propagates as is, checked or
        // not.
        throw (T) thrown;
    }
}
