/*
 * Click listener for a share button of the QR code list presenter that calls wbShare. Each click
 * becomes an AspectJ join point, which is passed with the listener and view to the click aspect;
 * the view click is then tracked for analytics. handleClick closes the presenter's dialog and then
 * starts the share.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrCodeListPresenterClosure9 implements View.OnClickListener {
    /**
     * Created once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final QrCodeListPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("QrCodeListPresenter.java", QrCodeListPresenterClosure9.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QrCodeListPresenter$8", "android.view.View", "v",
                "", "void"), 401);
    }

    QrCodeListPresenterClosure9(QrCodeListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike the other share listeners, no client-install check, loading dialog or image load
     * comes before this share. The dialog is closed first, then wbShare runs.
     */
    static final void handleClick(QrCodeListPresenterClosure9 qrcodelistpresenter9clicklistener, View view, JoinPoint joinPoint) {
        qrcodelistpresenter9clicklistener.presenter.closeDialog();
        qrcodelistpresenter9clicklistener.presenter.wbShare();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new QrCodeListPresenter9ClickClosure(args).linkClosureAndJoinPoint(69648));
            // Tracking happens only after the aspect call returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Passes any throwable on unwrapped, because onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
