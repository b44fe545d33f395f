/*
 * Handles a dialog button that closes the dialog and, if WeChat is installed, asks the presenter
 * to start its unlock-share flow; otherwise it shows a toast and stops. onClick turns the click
 * into a join point and advice object and passes it on. It then reports the click to Sensors
 * auto-tracking. The static join point part is built once when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookdetailsPresenterClosure55 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MaterialDialog dialog;
    final BookdetailsPresenter presenter;
    BookdetailsPresenterClosure55(final BookdetailsPresenter nested, final MaterialDialog dialog) {
        this.presenter = nested;
        this.dialog = dialog;
    }
    
    static final void onWechatShareClick(final BookdetailsPresenterClosure55 listener, final View view, final JoinPoint joinPoint) {
        // The dialog is closed before the install check, so it is gone in both outcomes, including
        // the early return after the toast.
        listener.dialog.dismiss();
        if (!WeChatUtils2.isWeChatInstalled()) {
            ToastUtil.show("\u60a8\u672a\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef");
            return;
        }
        // showUnlockShare is reached only when WeChatUtils2 reports the client as installed.
        listener.presenter.showUnlockShare();
    }
    
    @SensorsDataInstrumented
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(BookdetailsPresenterClosure55.ajc$tjp_0, this, this, view);
            final cn.leo.click.d instance = cn.leo.click.d.d();
            instance.a(new BookdetailsPresenter$55ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            // Tracking runs after the advice call returns and is skipped if that call throws, in
            // which case the throwable is rethrown unchecked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        // Must stay below the ajc$tjp_0 declaration, because static initialisation runs in source
        // order and the null initialiser would otherwise overwrite the value set here.
        ajc$preClinit();
    }
    
    // Builds the static join point describing onClick for the click aspect.
    private static void ajc$preClinit() {
        final Factory factory = new Factory("BookdetailsPresenter.java", BookdetailsPresenterClosure55.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.BookdetailsPresenter$59", "android.view.View", "v", "", "void"), 6326);
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
