/*
 * Copies a share page link to the system clipboard when the bound view is clicked. The listener
 * holds the presenter and the share JSON given at construction. onClick builds a join point from a
 * static part created once at class load, passes a closure with the listener, view and join point
 * to clickAspect.a, and afterwards reports the click to Sensors tracking. onClickBody reads
 * pageUrl from the share JSON, sets it as a plain-text clip, shows a toast and closes the
 * presenter's pDialog.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class GXPointingPresenterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;
    /**
     * Share payload; only its pageUrl key is read here.
     */
    final JSONObject shareData;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$10", "android.view.View",
                "v", "", "void"), 632);
    }

    GXPointingPresenterClosure2(GXPointingPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run by the click aspect through the woven closure: copies the share link.
    static final void onClickBody(GXPointingPresenterClosure2 listener, View view, JoinPoint joinPoint) {
        try {
            ((ClipboardManager) listener.presenter.displayController.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("分享链接", listener.shareData.getString("pageUrl")));
            ToastUtil.show("复制成功");
            listener.presenter.pDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PointingClickClosure2(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
