/*
 * Handles a click that either refuses a clock-in with a toast or starts the presenter's clock-in
 * share flow. It logs the click under the tag shown first. onClick builds an AspectJ join point
 * from the static part prepared at class load, passes the listener, the view and the join point to
 * an advice object, and then reports the click to Sensors Data. The decision reads
 * presenter.clockinInfo at click time.
 */
package com.calsazo.calsazo.presenter;

import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;

class ClockInPresenterClosure2 implements android.view.View.OnClickListener {
	private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final ClockInPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ClockInPresenter.java", ClockInPresenterClosure2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ClockInPresenter$10", "android.view.View", "view", "", "void"), 379);
    }

    ClockInPresenterClosure2(ClockInPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    static final void onClickBody(ClockInPresenterClosure2 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        Log.i("------", "分享按钮");
        // Example: a null clockinInfo, or isCanClock() returning false, shows the toast. Only a
        // non-null info with isCanClock() true reaches clockinShare. The null test comes first, so
        // isCanClock is never called on null.
        if (listener.presenter.clockinInfo == null || !listener.presenter.clockinInfo.isCanClock()) {
            ToastUtil.showToast("您不能打卡本视频");
        } else {
            listener.presenter.clockinShare();
        }
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click body runs through the click aspect's around advice
			cn.leo.click.d.d().a(new ClockInPresenter2ClickAdvice(
					new Object[]{this, v, org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(
					69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
