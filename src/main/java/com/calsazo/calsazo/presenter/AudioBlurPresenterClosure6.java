/*
 * Starts a download of the presenter's current book when its view is clicked, then closes the
 * presenter's alert dialog. The click reaches downloadBook through a join point built from the
 * static part prepared at class load and an AjcClosure passed to the instance from cn.leo.click.d.
 * After that, SensorsDataAutoTrackHelper records the click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;

class AudioBlurPresenterClosure6 implements android.view.View.OnClickListener {
    /**
     * Assigned once in the static initializer, before any click can build a join point from it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final AudioBlurPresenter presenter;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioBlurPresenter.java", AudioBlurPresenterClosure6.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioBlurPresenter$14", "android.view.View", "view", "", "void"), 1630);
    }

    static {
        initJoinPoints();
    }

    AudioBlurPresenterClosure6(AudioBlurPresenter presenter) {
        this.presenter = presenter;
    }

    // Click body, run through the click aspect's closure
    static final void downloadBook(AudioBlurPresenterClosure6 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // A null bookInfo shows a toast reporting a data error and asking to try later; no
        // download starts.
        if (listener.presenter.bookInfo != null) {
            // The id is turned into text with String.valueOf, e.g. 42 becomes "42"; the whole
            // bookInfo.toString() is passed as the last argument.
            listener.presenter.downloadFile(String.valueOf(listener.presenter.bookInfo.getBookId()), listener.presenter.bookInfo.getName(), listener.presenter.bookInfo.getFaceThumbUrl(), listener.presenter.bookInfo.toString());
        } else {
            ToastUtil.show("数据异常，请稍后再试！");
        }
        // Runs in both branches, so the dialog closes whether or not a download began.
        listener.presenter.displayController.getAlertDialog().dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // trackViewOnClick below runs only after this call returns normally.
            clickAspect.a(new AudioBlurPresenterClosure6AjcClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
