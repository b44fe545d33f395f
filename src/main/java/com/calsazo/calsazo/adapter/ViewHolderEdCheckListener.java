/*
 * Click listener for a finished download's row that flips the row's checkbox and keeps the
 * adapter's selectedFinished map in step with it. onClick wraps the listener, the view and a
 * per-click join point into a ViewHolderEdCheckDispatch closure and passes it to
 * cn.leo.click.d.d().a. It then reports the click to Sensors Data. The closure's run is what calls
 * handleCheck.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderEdCheckListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance; each click builds its own
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DownloadAdapter.FinishedViewHolder holder;
    final DownloadInfo info;

    private static void initJoinPoint() {
        Factory factory = new Factory("DownLoadItemCommonAdapter.java", ViewHolderEdCheckListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DownLoadItemCommonAdapter$ViewHolderEd$2", "android.view.View", "view", "", "void"), 631);
    }

    static {
        initJoinPoint();
    }

    ViewHolderEdCheckListener(DownloadAdapter.FinishedViewHolder finishedViewHolder, DownloadInfo downloadInfo) {
        this.holder = finishedViewHolder;
        this.info = downloadInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d.d().a(new ViewHolderEdCheckDispatch(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Toggles the checkbox first, then acts on the new state. When checked, the download is added
     * under the decimal string of its URI hash, for example hash 12345 gives key "12345", unless
     * that key is already present. When unchecked, the key is removed if present, so repeated
     * clicks never add duplicate entries.
     */
    static final void handleCheck(ViewHolderEdCheckListener viewHolderEdCheckListener, View view, JoinPoint joinPoint) {
        viewHolderEdCheckListener.holder.checkBox.setChecked(!viewHolderEdCheckListener.holder.checkBox.isChecked());
        if (viewHolderEdCheckListener.holder.checkBox.isChecked()) {
            if (!viewHolderEdCheckListener.holder.adapter.selectedFinished.containsKey(String.valueOf(viewHolderEdCheckListener.info.getUri().hashCode()))) {
                viewHolderEdCheckListener.holder.adapter.selectedFinished.put(String.valueOf(viewHolderEdCheckListener.info.getUri().hashCode()), viewHolderEdCheckListener.info);
            }
        } else if (viewHolderEdCheckListener.holder.adapter.selectedFinished.containsKey(String.valueOf(viewHolderEdCheckListener.info.getUri().hashCode()))) {
            viewHolderEdCheckListener.holder.adapter.selectedFinished.remove(String.valueOf(viewHolderEdCheckListener.info.getUri().hashCode()));
        }
    }

    /**
     * Rethrows any Throwable unchanged. The unchecked generic cast lets checked exceptions leave
     * onClick without being wrapped, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
