/*
 * Click listener that passes the stored share JSON to ArticleDetailWebViewPresenter.wbShare.
 * onClick makes an AspectJ join point and wraps this listener, the view and the join point in a
 * WebViewWeiboShareClickClosure passed to cn.leo.click.d. It then records the click with the
 * Sensors Data helper. The static dismissAndShareToWeibo closes the presenter's pDialog when set,
 * then shares. The join-point static part is created once, when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleDetailWebViewPresenterClosure18 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final ArticleDetailWebViewPresenter presenter;
    final JSONObject shareInfo;

    static {
        // Sets joinPointStatic before any onClick runs.
        initJoinPoint();
    }

    ArticleDetailWebViewPresenterClosure18(ArticleDetailWebViewPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // The click is routed through the click aspect, which runs dismissAndShareToWeibo.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // The listener serves as both this and target, and the view is the sole argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new WebViewWeiboShareClickClosure(args).linkClosureAndJoinPoint(69648));
            // Runs only on normal return from the call above.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissAndShareToWeibo(ArticleDetailWebViewPresenterClosure18 listener, View v, JoinPoint joinPoint) {
        // A missing dialog is tolerated; when present, it is closed before wbShare runs.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.shareInfo);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ArticleDetailWebViewPresenter.java", ArticleDetailWebViewPresenterClosure18.class);
        // Join points from this class report onClick(View v) of ArticleDetailWebViewPresenter$24.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailWebViewPresenter$24", "android.view.View", "v", "", "void"), 692);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so any throwable passes through undeclared; the return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
