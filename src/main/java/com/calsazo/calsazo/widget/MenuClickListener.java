/*
 * Closes the dialog when its menu button is tapped. A click wraps a join point, built from a
 * static part created once at class load, into a closure along with this listener and the view.
 * The closure is handed to a() of the object from cn.leo.click.d.d(). When the closure runs, it
 * calls handleClick, which starts the dialog's hide sequence. View click tracking is recorded only
 * after that call returns normally.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuClickListener implements View.OnClickListener {

    /**
     * Filled by the static initializer at class load and reused by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final PublishDialog publishDialog;

    static {
        initStaticPart();
    }

    // Static join point describing onClick for the woven click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("PublishDialog.java", MenuClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.PublishDialog$1", "android.view.View", "v", "", "void"), 71);
    }

    MenuClickListener(PublishDialog publishDialog) {
        this.publishDialog = publishDialog;
    }

    /**
     * Receives closure state slots 0, 1 and 2 as listener, view and join point; only the
     * listener's dialog reference is needed to start hiding.
     */
    static final void handleClick(MenuClickListener listener, View v, JoinPoint joinPoint) {
        listener.publishDialog.hideButtons();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click itself runs through the aspect's around advice
            clickAspect.a(new MenuClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Lets any Throwable, checked or not, leave onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast never fails at runtime, so the original throwable is thrown as is; the
     * return type only allows the throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
