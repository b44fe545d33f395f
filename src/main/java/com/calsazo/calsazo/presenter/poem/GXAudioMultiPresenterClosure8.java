/*
 * Handles the tap that submits which units of a course playlist are disabled. onClick wraps this
 * listener, the view and a join point in a GXAudioMultiPresenter8ClickWrapper for the click
 * aspect, then reports the click to Sensors Data. handleSubmitClick does the work when that
 * wrapper runs. It reads the presenter's playList, currentUnitId and courseId and sets
 * isPlayingChecked. It then sends a JSON request whose reply
 * GXAudioMultiPresenterSubmitPlayListCallback handles.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;
import com.calsazo.calsazo.model.bean.PlayListItemInfo;
import com.calsazo.calsazo.model.bean.gxcourse.GXSubmitPlayListParamInfo;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

class GXAudioMultiPresenterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final GXAudioMultiPresenter presenter;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("GXAudioMultiPresenter.java", GXAudioMultiPresenterClosure8.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXAudioMultiPresenter$6",
                "android.view.View", "v", "", "void"), 389);
    }

    GXAudioMultiPresenterClosure8(GXAudioMultiPresenter gXAudioMultiPresenter) {
        this.presenter = gXAudioMultiPresenter;
    }

    /**
     * Stops at once when checkNetworkAndNotify returns false. Each playlist item becomes a
     * PlayListItemInfo whose disabled flag copies isChecking, so a checked unit is submitted as
     * disabled.
     */
    static final void handleSubmitClick(GXAudioMultiPresenterClosure8 listener, View v, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.presenter.displayController.getContext())) {
            List<PlayListItemInfo> list = new ArrayList();
            // Reset first so that it ends true only when the unit matching currentUnitId is
            // checked. Example: currentUnitId "12" and a checked item with unit id 12 leave it
            // true, and the callback then calls handlePlayClick.
            listener.presenter.isPlayingChecked = false;
            for (CourseUnitPlayListItem courseUnitPlayListItem : listener.presenter.playList) {
                PlayListItemInfo playListItemInfo = new PlayListItemInfo();
                playListItemInfo.setDisabled(courseUnitPlayListItem.isChecking());
                if (!StringUtils.isEmpty(listener.presenter.currentUnitId) && listener.presenter.currentUnitId.equals(String.valueOf(courseUnitPlayListItem.getUnitId()))) {
                    listener.presenter.isPlayingChecked = courseUnitPlayListItem.isChecking();
                }
                // parseInt throws NumberFormatException for a non-numeric unit id, which ends the
                // handler before any request is sent.
                playListItemInfo.setUnitId(Integer.parseInt(courseUnitPlayListItem.getUnitId()));
                list.add(playListItemInfo);
            }
            // With an empty courseId, the list is built and isPlayingChecked is updated, but
            // nothing is sent and no loading dialog appears.
            if (!StringUtils.isEmpty(listener.presenter.courseId)) {
                // The callback dismisses this loading dialog on success and on both failure forms.
                listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
                GXSubmitPlayListParamInfo gXSubmitPlayListParamInfo = new GXSubmitPlayListParamInfo();
                gXSubmitPlayListParamInfo.setCourseId(Integer.valueOf(listener.presenter.courseId));
                gXSubmitPlayListParamInfo.setUnitList(list);
                String json = JsonUtil.toJson(gXSubmitPlayListParamInfo);
                listener.presenter.model.submitPlayListInfo(json, new GXAudioMultiPresenterSubmitPlayListCallback(listener));
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new GXAudioMultiPresenter8ClickWrapper(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
