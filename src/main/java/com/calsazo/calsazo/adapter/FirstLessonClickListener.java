/*
 * Opens the first parent lesson when the first image of ParentClassAdapter's lesson row is tapped.
 * onClick wraps itself, the view and a fresh AspectJ join point in a FirstLessonClickInvoker for
 * the click aspect, then reports the click through SensorsDataAutoTrackHelper. handleClick reads
 * the adapter's parentLessons at tap time, not at bind time, so it sees the data from the latest
 * setData.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ParentLessonBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FirstLessonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final ParentClassAdapter outer;
    private static void initJoinPointParts() {
        Factory factory = new Factory("ParentClassAdapter.java", FirstLessonClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ParentClassAdapter$1", "android.view.View", "v", "", "void"), 108);
    }

    static {
        // Runs once at class load so onClickPart is ready before the first onClick.
        initJoinPointParts();
    }

    FirstLessonClickListener(ParentClassAdapter parentClassAdapter) {
        this.outer = parentClassAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            // handleClick runs through the cn.leo.click aspect
            cn.leo.click.d tracker = cn.leo.click.d.d();tracker.a(new FirstLessonClickInvoker(new Object[]{this, view ,point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable from building the join point, the aspect or the tracker is rethrown
            // unchanged through sneakyThrow's unchecked cast.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(FirstLessonClickListener firstLessonClickListener, View view, JoinPoint joinPoint) {
        // Nothing happens unless checkNetworkAndNotify returns true and the adapter holds at least
        // one lesson.
        if (NetworkAndTextUtils.checkNetworkAndNotify(firstLessonClickListener.outer.presenter.getContext()) && firstLessonClickListener.outer.parentLessons != null && !firstLessonClickListener.outer.parentLessons.isEmpty()) {
            ParentLessonBean parentLessonBean = firstLessonClickListener.outer.parentLessons.get(0);
            if (parentLessonBean != null) {
                String picUrl = parentLessonBean.getPicUrl();
                String speakerId = parentLessonBean.getSpeakerId();
                // Both the picture URL and the speaker id must be non-empty, and they go together
                // to openParentLesson.
                if (!StringUtils.isEmpty(picUrl) && !StringUtils.isEmpty(speakerId)) {
                    firstLessonClickListener.outer.presenter.openParentLesson(picUrl, speakerId);
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
