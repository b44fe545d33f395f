/*
 * Lock-button listener implementing GSYVideoPlayer's LockClickListener, whose two-argument onClick
 * goes through the same wrapping as the View listeners. An AspectJ join point is made from the
 * static part built at class load. This listener, the view, the boxed lock flag and the join point
 * are packed, in that order, into the array behind a closure passed to the object from
 * cn.leo.click.d.d(). Unlike the View.OnClickListener classes, it records no Sensors Data click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure21 implements LockClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        // The parameter types and names are colon-separated lists so the signature matches
        // onClick(View, boolean).
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure21.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$8",
                "android.view.View:boolean", "view:lock", "", "void"), 396);
    }

    SkuVideoDetailPresenterClosure21(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure21 listener, View view, boolean lock, JoinPoint joinPoint) {
        OrientationUtils orientationUtils = listener.presenter.orientationUtils;
    }

    @Override
    public void onClick(View view, boolean lock) {
        try {
            // The flag is boxed because join point arguments are objects, and it is boxed again
            // below for the args array.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view,
                    Conversions.booleanObject(lock));
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, Conversions.booleanObject(lock), joinPoint};
            clickAspect.a(new SkuVideoDetailPresenter21IntProceed(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the wrapped call reaches the caller unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
