/*
 * Click listener for a share button of the QR code list presenter. Each click is wrapped in an
 * AspectJ join point and handed, with the listener and view, to the click aspect before the view
 * click is tracked for analytics. handleClick holds the click's action: it checks that the client
 * app is installed, closes the presenter's dialog, shows a loading dialog and loads the
 * presenter's url as a bitmap into a QrCodeListPresenterClosure7x1 target.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrCodeListPresenterClosure7 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; makeJP pairs it with each
     * click's listener and view.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final QrCodeListPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("QrCodeListPresenter.java", QrCodeListPresenterClosure7.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QrCodeListPresenter$6", "android.view.View", "v",
                "", "void"), 350);
    }

    QrCodeListPresenterClosure7(QrCodeListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * If the client is missing, only a toast is shown and the presenter's dialog stays open.
     * Otherwise the dialog is closed before the loading indicator appears.
     */
    static final void handleClick(QrCodeListPresenterClosure7 qrcodelistpresenter7clicklistener, View view, JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您还没有安装微信客户端，不能分享！");
            return;
        }
        qrcodelistpresenter7clicklistener.presenter.closeDialog();
        qrcodelistpresenter7clicklistener.presenter.displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(qrcodelistpresenter7clicklistener.presenter.getDisplayController().getContext()).asBitmap().load(qrcodelistpresenter7clicklistener.presenter.url).apply(qrcodelistpresenter7clicklistener.presenter.options).into(new QrCodeListPresenterClosure7x1(qrcodelistpresenter7clicklistener));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new QrCodeListPresenter7ClickClosure(args).linkClosureAndJoinPoint(69648));
            // Runs only when the aspect call returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unwrapped, because onClick cannot
            // declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
