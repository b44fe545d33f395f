/*
 * Click listener for a row's like button, carrying the row's item, audio, view holder and
 * position. onClick wraps the click the same way as the audio-area listener. handleClick checks
 * the tap, shows a loading dialog and sends the toggled like state.
 * GXCourseReadAudioListAdapter$4$1 receives the result, updates the audio and dismisses the
 * dialog.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemAudio;
import com.calsazo.calsazo.model.bean.GXCourseReadAudioListItemBean;
import com.calsazo.calsazo.util.ClickUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseReadAudioListAdapter$4 implements View.OnClickListener {
    final int position;
    final GXCourseReadAudioListAdapter.ViewHolder holder;
    final GXCourseReadAudioListItemAudio audio;
    final GXCourseReadAudioListItemBean bean;
    final GXCourseReadAudioListAdapter adapter;
    GXCourseReadAudioListAdapter$4(GXCourseReadAudioListAdapter adapter, GXCourseReadAudioListItemBean bean, GXCourseReadAudioListItemAudio audio, GXCourseReadAudioListAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.audio = audio;
        this.holder = viewHolder;
        this.position = position;
    }

    static final void handleClick(GXCourseReadAudioListAdapter$4 _this, View view, JoinPoint joinPoint) {

        // Taps that ClickUtil reports as too fast are dropped before any tracking or request.
        if(ClickUtil.isFastClick()){
            return;
        }
        // Tracking runs before the isNeedPraise check, so taps on rows that do not take likes are
        // still logged. catalogInfo must have been set through setCatalogInfo before this runs.
        SensorsTracker.getInstance().trackFuncButtonTap("sku_作品广场", _this.adapter.catalogInfo.getName(), "sku_诵读朗读_点赞", "点赞");
        if (!_this.bean.isNeedPraise()) return;
        // Without a network, the check notifies the user and no loading dialog is shown.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(_this.adapter.presenter.getContext())) {
            return;
        }
        _this.adapter.presenter.getBaseActivity().showLoading("数据提交中...");
        // The request asks for the opposite of the current state. The audio itself stays unchanged
        // until the server answers with code 0.
        boolean liked = !_this.audio.isLiked();
        _this.adapter.praiseModel.submitReadPraise(String.valueOf(_this.audio.getAudioId()), liked, new GXCourseReadAudioListAdapter$4$1(_this, liked));
    }

    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static{
        Factory factory = new Factory("GXCourseReadAudioListAdapter.java",GXCourseReadAudioListAdapter$4.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.calsazo.calsazo.adapter.GXCourseReadAudioListAdapter$4","android.view.View","v","","void"),280);
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] args = { this , view ,  joinPoint };
            clickTracker.a(new GXCourseReadAudioClickInvoker4(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same rethrow helper as in the audio-area listener.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
