/*
 * Copies the course share link to the clipboard. The static handler reads pageUrl from the share
 * JSON and stores it as a plain-text clip labelled as a share link. It then shows a copy-succeeded
 * toast and dismisses the presenter's pDialog. onClick routes the click through an AspectJ join
 * point, GXCourseDetailPresenter8ClickWrapper and ClickTracker before logging it with Sensors
 * analytics.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class GXCourseDetailPresenterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;
    final JSONObject data;

    static {
        // Runs once at class load, so clickJoinPoint is ready before the first onClick.
        initJoinPoints();
    }

    GXCourseDetailPresenterClosure8(GXCourseDetailPresenter presenter, JSONObject data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            GXCourseDetailPresenter8ClickWrapper clickWrapper = new GXCourseDetailPresenter8ClickWrapper(new Object[]{this, view, joinPoint});
            // The Object array holds the listener, view and join point, the same three values
            // clickJoinPoint takes. If handleClick throws, the Sensors call is skipped.
            ClickTracker.getInstance().handleClick(clickWrapper.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void clickJoinPoint(GXCourseDetailPresenterClosure8 closure, View view, JoinPoint jp) {
        // getString runs before the clip is set, so a missing pageUrl throws JSONException and
        // skips the clipboard write, the toast and the dismissal; the exception is only printed.
        try {
            ((ClipboardManager) closure.presenter.displayController.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("分享链接", closure.data.getString("pageUrl")));
            ToastUtil.show("复制成功");
            closure.presenter.pDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure8.class);
        // Describes a public onClick(View) execution; makeJP in onClick pairs this static part
        // with each click's listener and view.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$16", "android.view.View", "v", "", "void"), 976);
    }

    // Rethrows checked throwables of the click advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
