/*
 * Handles the click on the cancel text of the dialog that CommonDialogRunnable builds, with the
 * same AspectJ wrapping as the poster buttons. onClick passes a DismissClickInvoker closure to
 * ClickTracker's around advice and then reports the click to Sensors analytics. performClick
 * dismisses the dialog stored on the runnable's navigator.
 */
package com.calsazo.calsazo.presenter.display;

import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialogDismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonDialogRunnable runnable;

    // Builds the static join point part describing onClick.
    private static void initStaticPart() {
        Factory factory = new Factory("YmDisplayController.java", DialogDismissClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.display.YmDisplayController$2$1", "android.view.View", "view", "", "void"), 1100);
    }

    static {
        initStaticPart();
    }

    DialogDismissClickListener(CommonDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickTracker.getInstance().aroundClick(new DismissClickInvoker(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void performClick(DialogDismissClickListener clickListener, View view, JoinPoint joinPoint) {
        // navigator.dialog is read at click time, so this dismisses whatever dialog the field
        // holds then; if a later run has replaced it, the newer dialog is the one closed.
        clickListener.runnable.navigator.dialog.dismiss();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
