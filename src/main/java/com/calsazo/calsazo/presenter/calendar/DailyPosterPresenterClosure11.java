/*
 * Click listener for the share dialog's first button, which shares the current poster to a WeChat
 * chat. onClick builds an AspectJ join point from a static part prepared once. It passes the
 * listener, the view and the join point through PosterClickInvoker11 to cn.leo.click.d.d(), then
 * reports the click to Sensors Data. onClickAdvice takes those same three values and runs the
 * share steps.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DailyPosterPresenterClosure11 implements View.OnClickListener {

	/**
	 * Built once in the static initializer and reused for every click's join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;
	final DailyPosterPresenter presenter;

	static {
		initStaticParts();
	}

	   private static void initStaticParts() {
		   Factory factory = new Factory("DailyPosterPresenter.java", DailyPosterPresenterClosure11.class);
		   // The signature describes a public onClick that takes one View parameter named v and
		   // returns void.
		   onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.calendar.DailyPosterPresenter$8", "android.view.View", "v", "", "void"), 474);
		}

	DailyPosterPresenterClosure11(DailyPosterPresenter paramDailyPosterPresenter) {
		this.presenter = paramDailyPosterPresenter;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		// Any Throwable raised while dispatching is rethrown through sneakyThrow without being
		// wrapped.
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
			cn.leo.click.d tracker = cn.leo.click.d.d();
			Object[] obj = {this, view, joinPoint};
			tracker.a(new PosterClickInvoker11(obj).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable unchecked, as the woven advice may throw checked exceptions
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Stops with a toast when WeChat is not installed. Otherwise it closes the share dialog, shows
	 * a loading dialog and loads the full poster from the presenter's url.
	 * DailyPosterPresenterClosure11Target then finishes the share and closes the loading dialog.
	 */
	static final void onClickAdvice(DailyPosterPresenterClosure11 listener, View v, JoinPoint joinPoint) {
		if (!WeChatUtils2.isWeChatInstalled()) {
			ToastUtil.show("您还没有安装微信客户端，不能分享！");
			return;
		}
		listener.presenter.closeDialog();
		listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
		Glide.with(listener.presenter.getDisplayController().getContext()).asBitmap().load(listener.presenter.url).apply(listener.presenter.options)
				.into(new DailyPosterPresenterClosure11Target(listener));
	}

}
