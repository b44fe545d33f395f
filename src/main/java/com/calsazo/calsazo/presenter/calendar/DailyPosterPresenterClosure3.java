/*
 * Handles the click on the QQ share button, using the same join point, closure and ClickTracker
 * wrapping as the other poster buttons. QqShareClickInvoker carries the listener, the view and the
 * join point, and the click is reported to Sensors analytics afterwards. performClick stops with a
 * toast when QQ is missing. Otherwise it closes the presenter's dialog, makes sure read-storage
 * permission is held, and then calls shareSensor and saveImage.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import cn.leo.click.ClickTracker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DailyPosterPresenterClosure3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DailyPosterPresenter presenter;

    // Builds the static join point part describing onClick.
    private static void initStaticPart() {
        Factory factory = new Factory("DailyPosterPresenter.java", DailyPosterPresenterClosure3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.calendar.DailyPosterPresenter$11", "android.view.View", "v", "", "void"), 532);
    }

    static {
        initStaticPart();
    }

    DailyPosterPresenterClosure3(DailyPosterPresenter dailyPosterPresenter) {
        this.presenter = dailyPosterPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickTracker.getInstance().aroundClick(new QqShareClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(DailyPosterPresenterClosure3 clickListener, View v, JoinPoint joinPoint) {
        // The install check comes first, so the dialog stays open when sharing cannot happen; the
        // toast tells the user the QQ client is missing.
        if (!WeChatUtils2.isQqInstalled()) {
            ToastUtil.showToast("您还没有安装QQ客户端，不能分享！");
            return;
        }
        clickListener.presenter.closeDialog();
        // From API 23 on the read-storage permission is checked at run time; older versions
        // share directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(clickListener.presenter.getDisplayController()
                    .getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, this click ends after the request: the result goes to
                // the activity with request code 103, and nothing in this method resumes the share
                // once the user grants it.
                ActivityCompat.requestPermissions(clickListener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
                return;
            }
            // Records the share under the label qq, then calls saveImage with false; the pre-M
            // branch below ends with the same pair of calls.
            clickListener.presenter.shareSensor("qq");
            clickListener.presenter.saveImage(false);
            return;
        }
        clickListener.presenter.shareSensor("qq");
        clickListener.presenter.saveImage(false);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
