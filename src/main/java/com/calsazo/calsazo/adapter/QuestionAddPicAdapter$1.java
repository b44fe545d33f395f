/*
 * Click listener for one picture cell of the question photo grid, holding the adapter and the cell
 * position from bind time. A click wraps itself, the view and an AspectJ join point built from the
 * static part into a closure handed to cn.leo.click.d, then records the click with
 * SensorsDataAutoTrackHelper. previewPhoto takes those same three values and asks the presenter to
 * show the adapter's photo list, opened at that position.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionAddPicAdapter$1 implements View.OnClickListener
{
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionAddPicAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionAddPicAdapter.java", QuestionAddPicAdapter$1.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionAddPicAdapter$1", "android.view.View", "v", "", "void"), 94);

    }

    QuestionAddPicAdapter$1(QuestionAddPicAdapter adapter, int position)
    {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    static final void previewPhoto(QuestionAddPicAdapter$1 listener, View view, JoinPoint joinPoint) {
        // Passes the adapter's own list object together with the position captured when the cell
        // was bound.
        listener.adapter.presenter.showPhotos(listener.adapter.photos, listener.position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, jp};
            clickAspect.a(new QuestionAddPicFirstClickInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable as it is, checked or not, since the cast to the inferred T is
     * unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
