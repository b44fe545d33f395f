/*
 * Click handler for the copy-link button of a PublishShareDialog, with the same two-step flow as
 * its land-dialog counterpart. The first click fills and enables a link preview and sets shareMode
 * to 2 on the shared CommonShareUtil. Any later click copies the page URL and closes the dialog.
 * onClick wraps itself, the view and a join point into a ClickHandlerInvoker16 for the click
 * aspect and then records the click with Sensors Data.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ShareBean;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.widget.PublishShareDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
class CopyLinkPosterClickListener implements View.OnClickListener {
    final CommonShareUtil shareUtil;
    final PublishShareDialog dialog;
    final BaseActivity activity;
    final ShareBean shareBean;
    /**
     * Shared by every instance of this class; the static initializer fills it before any onClick
     * can run.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommonShareUtil.java", CopyLinkPosterClickListener.class);
        // Describes the execution of a public void onClick(View v) attributed to CommonShareUtil$6
        // in CommonShareUtil.java.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.CommonShareUtil$6", "android.view.View", "v", "", "void"), 208);
    }

    CopyLinkPosterClickListener(CommonShareUtil shareUtil, PublishShareDialog dialog, BaseActivity activity, ShareBean shareBean) {
        this.shareUtil = shareUtil;
        this.dialog = dialog;
        this.activity = activity;
        this.shareBean = shareBean;
    }

    // Click body, run once the click aspect lets the click through.
    static final void handleClick(CopyLinkPosterClickListener listener, View view, JoinPoint clickJoinPoint) {
        // A missing dialog makes the click a no-op.
        if (listener.dialog == null) return;
        // Once the preview is enabled, a click copies the page URL and dismisses, and skips the
        // preview setup below.
        if (listener.dialog.getSharePreEnabled()) {
            listener.shareUtil.copyLink(listener.activity, listener.shareBean.getPageUrl());
            listener.dialog.dismiss();
            return;
        }
        // Enabling the preview before filling it makes the next click take the copy branch.
        listener.dialog.setSharePreEnabled(true);
        // switch to the link preview
        listener.shareUtil.shareMode = 2;
        listener.dialog.getPreTitleText().setText(listener.shareBean.getTitle());
        listener.dialog.getPreDesText().setText(listener.shareBean.getDesc());
        // The linked thumbnail URL is loaded asynchronously into the dialog's preview image, bound
        // to the clicked view's lifecycle.
        Glide.with(view).load(listener.shareBean.getLinkedThumbUrl()).into(listener.dialog.getPreThumbImage());
        // The button label switches to "copy link" for the second step.
        listener.dialog.getMiddleText().setText("复制链接");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            // The closure's state is this array, so the order listener, view, join point must not
            // change.
            Object[] args = new Object[]{this, view, makeJP};
            aspect.a(new ClickHandlerInvoker16(args).linkClosureAndJoinPoint(69648));
            // This is reached only when aspect.a returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The caught throwable is rethrown as is, checked or not, without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
