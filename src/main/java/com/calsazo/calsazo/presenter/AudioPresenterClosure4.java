/*
 * Click listener that starts a download of the presenter's current book and then closes the alert
 * dialog. onClick builds an AspectJ join point for AudioPresenter$12.onClick and hands it, with
 * this listener and the view, to `cn.leo.click.d.d().a(...)` inside an
 * AudioPresenterClickClosure4, then tracks the click with Sensors Data. handleClick calls
 * presenter.downloadFile with the book's id converted to a string, its name, its cover thumbnail
 * URL and bookInfo.toString(). If no book info is loaded, it shows a toast instead.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;

class AudioPresenterClosure4 implements View.OnClickListener {
    /**
     * Set once by the static initializer before any click, because makeJP in onClick depends on
     * it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    final AudioPresenter presenter;

    static {
        initStaticPart();
    }

    AudioPresenterClosure4(AudioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioPresenterClickClosure4(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPresenter.java", AudioPresenterClosure4.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPresenter$12", "android.view.View", "view", "", "void"), 1586);
    }

    static final void handleClick(AudioPresenterClosure4 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // bookInfo is read from the presenter at click time, not at construction, so the listener
        // always uses the book loaded most recently.
        if (listener.presenter.bookInfo != null) {
            // The id is passed through String.valueOf, so downloadFile always receives text; the
            // last argument is the whole object rendered by toString.
            listener.presenter.downloadFile(String.valueOf(listener.presenter.bookInfo.getBookId()), listener.presenter.bookInfo.getName(), listener.presenter.bookInfo.getFaceThumbUrl(), listener.presenter.bookInfo.toString());
        } else {
            ToastUtil.show("数据异常，请稍后再试！");
        }
        // This runs on both paths, so the dialog closes even when nothing was downloaded.
        listener.presenter.displayController.getAlertDialog().dismiss();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
