/*
 * Responds to a tap on the second lesson image of ParentClassAdapter's lesson row. onClick wraps
 * itself, the view and an AspectJ join point in a SecondLessonClickInvoker for the click aspect,
 * then reports the click through SensorsDataAutoTrackHelper. handleClick reads the adapter's
 * parentLessons as they are at tap time and hands the second lesson's speaker id to the presenter.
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

class SecondLessonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    final ParentClassAdapter outer;
    private static void initJoinPointParts() {
        Factory factory = new Factory("ParentClassAdapter.java", SecondLessonClickListener.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ParentClassAdapter$2", "android.view.View", "v", "", "void"), 125);
    }

    static {
        // Runs once at class load so onClickPart is set before any onClick.
        initJoinPointParts();
    }

    SecondLessonClickListener(ParentClassAdapter parentClassAdapter) {
        this.outer = parentClassAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
            // handleClick runs through the cn.leo.click aspect
            cn.leo.click.d tracker = cn.leo.click.d.d();tracker.a(new SecondLessonClickInvoker(new Object[]{this, view ,point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(SecondLessonClickListener secondLessonClickListener, View view, JoinPoint joinPoint) {
        // This needs checkNetworkAndNotify to return true and at least two lessons. With a single
        // lesson, whose second image was left unloaded, the tap does nothing.
        if (NetworkAndTextUtils.checkNetworkAndNotify(secondLessonClickListener.outer.presenter.getContext()) && secondLessonClickListener.outer.parentLessons != null && !secondLessonClickListener.outer.parentLessons.isEmpty() && secondLessonClickListener.outer.parentLessons.size() > 1) {
            ParentLessonBean parentLessonBean = secondLessonClickListener.outer.parentLessons.get(1);
            if (parentLessonBean != null) {
                String picUrl = parentLessonBean.getPicUrl();
                String speakerId = parentLessonBean.getSpeakerId();
                // Both values must be non-empty; the speaker id is the value passed to
                // showGridText.
                if (!StringUtils.isEmpty(picUrl) && !StringUtils.isEmpty(speakerId)) {
                    secondLessonClickListener.outer.presenter.showGridText(speakerId);
                }
            }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
