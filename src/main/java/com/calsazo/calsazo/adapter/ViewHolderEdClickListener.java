/*
 * Click handler for a finished download's row that either requests a download URL for the item or,
 * when offline, saves a copy of the item before calling a holder method. onClick routes the click
 * through a ViewHolderEdClickDispatch closure, whose run calls handleClick, and then reports the
 * click to Sensors Data. handleClick first splits on the holder's access$6800 result for the
 * item's type, then on whether a network is available. Both online paths show a loading indicator
 * and request the URL. Both offline paths need play status "1".
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.download.MyBusinessInfLocal;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.sql.SQLException;

class ViewHolderEdClickListener implements View.OnClickListener {

    /**
     * Created once at class load; onClick combines it with this listener and the view to make each
     * click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final DownloadAdapter.FinishedViewHolder holder;
    final MyBusinessInfLocal businessInfo;

    private static void initJoinPoint() {
        Factory factory = new Factory("DownLoadItemCommonAdapter.java", ViewHolderEdClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.DownLoadItemCommonAdapter$ViewHolderEd$1", "android.view.View", "view", "", "void"), 432);
    }

    static {
        initJoinPoint();
    }

    ViewHolderEdClickListener(DownloadAdapter.FinishedViewHolder finishedViewHolder, MyBusinessInfLocal myBusinessInfLocal) {
        this.holder = finishedViewHolder;
        this.businessInfo = myBusinessInfLocal;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // the click body runs through the woven click advice
            cn.leo.click.d.d().a(new ViewHolderEdClickDispatch(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * There are five outcomes. Online with access$6800 true, the request uses false and
     * BsAClosure1x1. Online otherwise, it uses true and BsAClosure1x2. Offline with play status
     * "1", the item is saved, then access$6700 or access$7000 is called. Offline with any other
     * status, nothing happens and no loading is shown.
     */
    static final void handleClick(ViewHolderEdClickListener viewHolderEdClickListener, View view, JoinPoint joinPoint) {
        if (DownloadAdapter.FinishedViewHolder.access$6800(viewHolderEdClickListener.holder, viewHolderEdClickListener.businessInfo.getType())) {
            if (NetworkAndTextUtils.hasNetwork(viewHolderEdClickListener.holder.adapter.presenter.getContext())) {
                viewHolderEdClickListener.holder.adapter.presenter.getBaseActivity().showLoading("数据加载中...");
                // The stored audio id is preferred; the local file name is read only when that id
                // is empty.
                viewHolderEdClickListener.holder.uri = viewHolderEdClickListener.businessInfo.getAudioId();
                if (StringUtils.isEmpty(viewHolderEdClickListener.holder.uri)) {
                    // take the audio id from between the dashes of the local file name
                    String localPath = viewHolderEdClickListener.businessInfo.getLocalPath();
                    // For a path such as /dl/book-1024-x.mp3, the text between the first and last
                    // dash is "1024". A path with no dash, or only one dash, gives a start past
                    // the end, and substring throws.
                    viewHolderEdClickListener.holder.uri = localPath.substring(localPath.indexOf("-") + 1, localPath.lastIndexOf("-"));
                }
                // The Integer round trip normalizes the id, so "0042" becomes "42". A non-numeric
                // id throws NumberFormatException after showLoading has already run and before any
                // request is made.
                viewHolderEdClickListener.holder.adapter.dataModel.getDownloadUrl(String.valueOf(Integer.valueOf(viewHolderEdClickListener.holder.uri).intValue()), false, new BsAClosure1x1(viewHolderEdClickListener));
            } else if (viewHolderEdClickListener.businessInfo.getPlayStatus().equals("1")) {
                viewHolderEdClickListener.holder.uri = viewHolderEdClickListener.businessInfo.getAudioId();
                if (StringUtils.isEmpty(viewHolderEdClickListener.holder.uri)) {
                    String localPath2 = viewHolderEdClickListener.businessInfo.getLocalPath();
                    viewHolderEdClickListener.holder.uri = localPath2.substring(localPath2.indexOf("-") + 1, localPath2.lastIndexOf("-"));
                }
                // Copies every field of the item, but fills the audio id slot with the resolved id
                // when the stored one is empty, so the saved record always carries an id.
                MyBusinessInfLocal local = new MyBusinessInfLocal(viewHolderEdClickListener.businessInfo.getId(), viewHolderEdClickListener.businessInfo.getBookId(), StringUtils.isEmpty(viewHolderEdClickListener.businessInfo.getAudioId()) ? viewHolderEdClickListener.holder.uri : viewHolderEdClickListener.businessInfo.getAudioId(), viewHolderEdClickListener.businessInfo.getName(), viewHolderEdClickListener.businessInfo.getType(), viewHolderEdClickListener.businessInfo.getIcon(), viewHolderEdClickListener.businessInfo.getBookInfo(), viewHolderEdClickListener.businessInfo.getDownLoadUrl(), viewHolderEdClickListener.businessInfo.getLocalPath(), viewHolderEdClickListener.businessInfo.getPlayStatus());
                try {
                    viewHolderEdClickListener.holder.adapter.dbController.saveBusinessInfo(local);
                } catch (SQLException e11) {
                    e11.printStackTrace();
                }
                DownloadAdapter.FinishedViewHolder.access$6700(viewHolderEdClickListener.holder, viewHolderEdClickListener.businessInfo);
            }
        } else if (NetworkAndTextUtils.hasNetwork(viewHolderEdClickListener.holder.adapter.presenter.getContext())) {
            viewHolderEdClickListener.holder.adapter.presenter.getBaseActivity().showLoading("数据加载中...");
            viewHolderEdClickListener.holder.uri = viewHolderEdClickListener.businessInfo.getAudioId();
            if (StringUtils.isEmpty(viewHolderEdClickListener.holder.uri)) {
                String localPath3 = viewHolderEdClickListener.businessInfo.getLocalPath();
                viewHolderEdClickListener.holder.uri = localPath3.substring(localPath3.indexOf("-") + 1, localPath3.lastIndexOf("-"));
            }
            viewHolderEdClickListener.holder.adapter.dataModel.getDownloadUrl(String.valueOf(Integer.valueOf(viewHolderEdClickListener.holder.uri).intValue()), true, new BsAClosure1x2(viewHolderEdClickListener));
        } else if (viewHolderEdClickListener.businessInfo.getPlayStatus().equals("1")) {
            viewHolderEdClickListener.holder.uri = viewHolderEdClickListener.businessInfo.getAudioId();
            if (StringUtils.isEmpty(viewHolderEdClickListener.holder.uri)) {
                String localPath4 = viewHolderEdClickListener.businessInfo.getLocalPath();
                viewHolderEdClickListener.holder.uri = localPath4.substring(localPath4.indexOf("-") + 1, localPath4.lastIndexOf("-"));
            }
            // The record is built the same way as in the first offline path.
            MyBusinessInfLocal local2 = new MyBusinessInfLocal(viewHolderEdClickListener.businessInfo.getId(), viewHolderEdClickListener.businessInfo.getBookId(), StringUtils.isEmpty(viewHolderEdClickListener.businessInfo.getAudioId()) ? viewHolderEdClickListener.holder.uri : viewHolderEdClickListener.businessInfo.getAudioId(), viewHolderEdClickListener.businessInfo.getName(), viewHolderEdClickListener.businessInfo.getType(), viewHolderEdClickListener.businessInfo.getIcon(), viewHolderEdClickListener.businessInfo.getBookInfo(), viewHolderEdClickListener.businessInfo.getDownLoadUrl(), viewHolderEdClickListener.businessInfo.getLocalPath(), viewHolderEdClickListener.businessInfo.getPlayStatus());
            try {
                viewHolderEdClickListener.holder.adapter.dbController.saveBusinessInfo(local2);
            } catch (SQLException e12) {
                e12.printStackTrace();
            }
            // Unlike the first offline path, this calls access$7000 instead of access$6700.
            DownloadAdapter.FinishedViewHolder.access$7000(viewHolderEdClickListener.holder, viewHolderEdClickListener.businessInfo);
        }
    }

    /**
     * Throws the given Throwable as is, so checked exceptions from the click machinery escape
     * onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
