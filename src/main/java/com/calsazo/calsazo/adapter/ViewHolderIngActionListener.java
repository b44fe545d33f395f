/*
 * Click listener for a downloading row's action control that pauses or resumes that row's download
 * through the adapter's downloadCallback. onClick puts the listener, the view and a per-click join
 * point into a ViewHolderIngActionDispatch closure and passes it to cn.leo.click.d.d().a. It then
 * reports the click to Sensors Data. The closure's run calls handleClick, which decides from the
 * current download status.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import cn.woblog.android.downloader.domain.DownloadInfo;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ViewHolderIngActionListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Only the holder is kept; the download is read from it at click time, so the click acts on
     * whatever download the holder has then.
     */
    final DownloadAdapter.DownloadingViewHolder holder;

    private static void initJoinPoint() {
        Factory factory = new Factory("DownLoadItemCommonAdapter.java", ViewHolderIngActionListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DownLoadItemCommonAdapter$ViewHolderIng$3", "android.view.View", "v", "", "void"), 265);
    }

    static {
        initJoinPoint();
    }

    ViewHolderIngActionListener(DownloadAdapter.DownloadingViewHolder downloadingViewHolder) {
        this.holder = downloadingViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            cn.leo.click.d.d().a(new ViewHolderIngActionDispatch(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ViewHolderIngActionListener viewHolderIngActionListener, View view, JoinPoint joinPoint) {
        // A holder with no download set ignores the click.
        if (viewHolderIngActionListener.holder.downloadInfo != null) {
            // Status 0, paused and error resume the download; preparing, downloading and 3 pause
            // it; any other status is ignored. Each case returns, so at most one callback runs per
            // click.
            switch (viewHolderIngActionListener.holder.downloadInfo.getStatus()) {
                case 0:
                case DownloadInfo.STATUS_PAUSED:
                case DownloadInfo.STATUS_ERROR:
                    viewHolderIngActionListener.holder.adapter.downloadCallback.resume(viewHolderIngActionListener.holder.downloadInfo);
                    return;
                case DownloadInfo.STATUS_PREPARE_DOWNLOAD:
                case DownloadInfo.STATUS_DOWNLOADING:
                case 3:
                    viewHolderIngActionListener.holder.adapter.downloadCallback.pause(viewHolderIngActionListener.holder.downloadInfo);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the RuntimeException return type lets onClick write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
