/*
 * Click listener that hands the stored share JSON to the presenter's wbShare. onClick builds an
 * AspectJ join point for the click, wraps this listener, the view and that join point in a
 * WeiboShareClickClosure passed to cn.leo.click.d, then records the click with the Sensors Data
 * helper. dismissAndShareToWeibo is the static body that does the work. The join-point static part
 * is built once, when the class loads, and is shared by every instance.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleDetailPresenterClosure11 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final ArticleDetailPresenter presenter;
    final JSONObject shareInfo;

    static {
        // Runs once at class load, so joinPointStatic is set before any onClick passes it to
        // Factory.makeJP.
        initJoinPoint();
    }

    ArticleDetailPresenterClosure11(ArticleDetailPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // The click is routed through the click aspect, which runs dismissAndShareToWeibo.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // This listener is both the executing object and the target, and the clicked view is
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new WeiboShareClickClosure(args).linkClosureAndJoinPoint(69648));
            // Reached only if the call above returns normally; if it throws, the click is not
            // tracked and the throwable goes to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissAndShareToWeibo(ArticleDetailPresenterClosure11 listener, View v, JoinPoint joinPoint) {
        // The null check lets a click go through when the presenter never created a dialog; the
        // dialog is closed before the share starts.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.shareInfo);
    }

    private static void initJoinPoint() {
        // Describes onClick(View v), a public void method of ArticleDetailPresenter$6, so join
        // points made here report that signature and not this class's.
        Factory factory = new Factory("ArticleDetailPresenter.java", ArticleDetailPresenterClosure11.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailPresenter$6", "android.view.View", "v", "", "void"), 278);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged, checked or
        // not; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
