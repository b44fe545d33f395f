/*
 * Handles a tap that shares through the presenter's wbShare. onClick wraps the tap in a join point
 * and hands it on, as the other share listeners do. handleClick closes the dialog and passes the
 * whole shareData object to wbShare, leaving reading the keys to that method. Unlike the WeChat
 * listeners, it checks for no installed client first.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class PoemListSearchPresenterClosure15
        implements View.OnClickListener {

    /**
     * Presenter that owns the dialog closed here and the wbShare method the payload goes to.
     */
    final PoemListSearchPresenter presenter;

    /**
     * Passed unchanged to wbShare, so whichever keys it needs must be present here.
     */
    final JSONObject shareData;

    PoemListSearchPresenterClosure15(final PoemListSearchPresenter poemlistpresenter, final JSONObject jsonobject) {
        presenter = poemlistpresenter;
        shareData = jsonobject;
    }

    // The click is routed through the single-click aspect, which runs handleClick via the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Combines the prebuilt signature in clickJoinPoint with this listener and the view.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new PoemListSearchPresenterWeiboShareClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch( Throwable throwable ) {
            // The helper always throws, so the Throwable leaves onClick as it is, even if it is
            // checked.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets checked exceptions pass without being declared.
        throw (T) thrown;
    }

    static final void handleClick(PoemListSearchPresenterClosure15 outer, View v, JoinPoint joinPoint) {
        // A null dialog is skipped, so the share still proceeds when no dialog was created.
        if( outer.presenter.pDialog != null ) {
            outer.presenter.pDialog.dismiss();
        }
        outer.presenter.wbShare(outer.shareData);
    }

    static {
        // Fills clickJoinPoint once, before onClick can use it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PoemListSearchPresenter.java", PoemListSearchPresenterClosure15.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onClick",
                        "com.calsazo.calsazo.presenter.PoemListSearchPresenter$9",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 602);
    }

    /**
     * Left without an initializer so the value set in the earlier static block is kept.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

}
