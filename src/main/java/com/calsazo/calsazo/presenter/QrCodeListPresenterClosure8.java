/*
 * Click listener for the QR code list presenter's image share button. Each click is wrapped in an
 * AspectJ join point and passed with the listener and view to the click aspect, then the view
 * click is tracked. handleClick holds the action: it requires the client app, closes the
 * presenter's dialog, shows a loading dialog and loads the presenter's url into
 * QrCodeListPresenter8ClickListener1. That target chains the thumbUrl load and shares both
 * bitmaps.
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

class QrCodeListPresenterClosure8 implements View.OnClickListener {
    /**
     * Shared by all instances and set once in the static initializer, before any click can use it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final QrCodeListPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("QrCodeListPresenter.java", QrCodeListPresenterClosure8.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QrCodeListPresenter$7", "android.view.View", "v",
                "", "void"), 376);
    }

    QrCodeListPresenterClosure8(QrCodeListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A missing client ends the click with a toast and leaves the dialog open. The loading dialog
     * shown here is dismissed only by the Glide target, on success or failure.
     */
    static final void handleClick(QrCodeListPresenterClosure8 qrcodelistpresenter8clicklistener, View view, JoinPoint joinPoint) {
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("您还没有安装微信客户端，不能分享！");
            return;
        }
        qrcodelistpresenter8clicklistener.presenter.closeDialog();
        qrcodelistpresenter8clicklistener.presenter.displayController.getBaseActivity().showLoading("处理中...");
        Glide.with(qrcodelistpresenter8clicklistener.presenter.getDisplayController().getContext()).asBitmap().load(qrcodelistpresenter8clicklistener.presenter.url).apply(qrcodelistpresenter8clicklistener.presenter.options).into(new QrCodeListPresenter8ClickListener1(qrcodelistpresenter8clicklistener));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new QrCodeListPresenter8ClickClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped if the aspect call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows the aspect's throwable unchanged, since onClick cannot declare checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
