/*
 * Click handler for the share dialog's QQ button. onClick creates an AspectJ join point for the
 * click, hands the listener, the view and that join point to cn.leo.click.d wrapped in
 * QrCodeListPresenter10ClickClosure, and then reports the click to Sensors Data. The share steps
 * are in the static onClickBody, which gets the listener as an argument. The join-point
 * description is built once, in the static initializer, before any click.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrCodeListPresenterClosure10 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit and reused by every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QrCodeListPresenter presenter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("QrCodeListPresenter.java", QrCodeListPresenterClosure10.class);
        // Describes the execution of a public void onClick(View v); the file name and position are
        // fixed values stored with the join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QrCodeListPresenter$9", "android.view.View", "v", "", "void"), 408);
    }

    QrCodeListPresenterClosure10(QrCodeListPresenter presenter) {
        this.presenter = presenter;
    }

    // 点击切面放行后执行的实际点击逻辑：分享到 QQ
    static final void onClickBody(QrCodeListPresenterClosure10 listener, View view, JoinPoint joinPoint) {
        // Without QQ installed it stops at once, and the share dialog stays open.
        if (!WeChatUtils2.isQqInstalled()) {
            ToastUtil.show("您还没有安装QQ客户端，不能分享！");
            return;
        }
        // The dialog closes before the permission check, so it is already gone while the
        // permission prompt shows.
        listener.presenter.closeDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasReadStoragePermission = ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadStoragePermission != PackageManager.PERMISSION_GRANTED) {
                // Code 103 makes onRequestPermissionsResult call saveImage(false) once the user
                // grants it.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                listener.presenter.shareSensor("qq");
                // False means the poster is saved to a file and then shared to QQ.
                listener.presenter.saveImage(false);
            }
        } else {
            listener.presenter.shareSensor("qq");
            listener.presenter.saveImage(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The arguments are packed in the same order as onClickBody's parameters: listener,
            // view, join point.
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new QrCodeListPresenter10ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass without a throws clause; the method
     * always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
