/*
 * Turns screen-orientation handling off or on when the video player's lock control is clicked. As
 * a GSYVideoPlayer LockClickListener it receives the view and the new lock state. onClick boxes
 * the boolean for AspectJ, builds the join point from the static part prepared at class load, and
 * passes the listener, the view, the boxed flag and the join point to an advice object. No Sensors
 * Data tracking call is made here.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class ClockInPresenterClosure14 implements LockClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure14.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$3", "android.view.View:boolean", "view:lock", "", "void"), 259);
    }

    ClockInPresenterClosure14(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    static final void onClickBody(ClockInPresenterClosure14 listener, View view, boolean lock, org.aspectj.lang.JoinPoint joinPoint) {
        if (listener.presenter.orientationUtils != null) {
            // Inverts the flag: lock true disables orientation handling and lock false enables it.
            // If orientationUtils is null the click changes nothing.
            listener.presenter.orientationUtils.setEnable(!lock);
        }
    }
    
	@Override
	public void onClick(View v, boolean lock) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter14ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.internal.Conversions.booleanObject(lock), org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v,
					org.aspectj.runtime.internal.Conversions.booleanObject(lock))}).linkClosureAndJoinPoint(
					69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
