/*
 * Click listener for a downloading row that flips its checkbox and keeps the adapter's selectedIng
 * map matching the checkbox. onClick wraps the listener, the view and a join point made from the
 * shared static part into a ViewHolderIngCheckDispatch closure and passes it to
 * cn.leo.click.d.d().a. It then reports the click to Sensors Data. handleCheck runs from the
 * closure's run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderIngCheckListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused by every instance for each click's join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DownloadAdapter.DownloadingViewHolder holder;
    final DownloadInfo info;

    private static void initJoinPoint() {
        Factory factory = new Factory("DownLoadItemCommonAdapter.java", ViewHolderIngCheckListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DownLoadItemCommonAdapter$ViewHolderIng$1", "android.view.View", "view", "", "void"), 222);
    }

    static {
        initJoinPoint();
    }

    ViewHolderIngCheckListener(DownloadAdapter.DownloadingViewHolder downloadingViewHolder, DownloadInfo downloadInfo) {
        this.holder = downloadingViewHolder;
        this.info = downloadInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d.d().a(new ViewHolderIngCheckDispatch(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Flips the checkbox, then reads the new state. When checked, the download is stored under the
     * string of its URI hash, for example hash -77 gives key "-77", unless already present. When
     * unchecked, that key is removed if present, so the map holds at most one entry per key.
     */
    static final void handleCheck(ViewHolderIngCheckListener viewHolderIngCheckListener, View view, JoinPoint joinPoint) {
        viewHolderIngCheckListener.holder.checkBox.setChecked(!viewHolderIngCheckListener.holder.checkBox.isChecked());
        if (viewHolderIngCheckListener.holder.checkBox.isChecked()) {
            if (!viewHolderIngCheckListener.holder.adapter.selectedIng.containsKey(String.valueOf(viewHolderIngCheckListener.info.getUri().hashCode()))) {
                viewHolderIngCheckListener.holder.adapter.selectedIng.put(String.valueOf(viewHolderIngCheckListener.info.getUri().hashCode()), viewHolderIngCheckListener.info);
            }
        } else if (viewHolderIngCheckListener.holder.adapter.selectedIng.containsKey(String.valueOf(viewHolderIngCheckListener.info.getUri().hashCode()))) {
            viewHolderIngCheckListener.holder.adapter.selectedIng.remove(String.valueOf(viewHolderIngCheckListener.info.getUri().hashCode()));
        }
    }

    /**
     * Throws the caught Throwable without wrapping; the generic cast is unchecked, so checked
     * exceptions pass through onClick as they are.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
