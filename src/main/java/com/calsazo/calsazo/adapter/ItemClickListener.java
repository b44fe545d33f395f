package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the poem bound to a row so its share area can report that poem's id.
 */
class ItemClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;

	final PoemAudioListAdapter adapter;
	final Poem poem;

	ItemClickListener(PoemAudioListAdapter adapter, Poem poem) {
		this.adapter = adapter;
		this.poem = poem;
	}


	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click aspect decides whether onClickAdvice runs for this click
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			cn.leo.click.d clickAspect = cn.leo.click.d.d();
			clickAspect.a(new ItemClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	static {
		initJoinPoints();
	}

	/**
	 * Does nothing when no OnPoemClickListener was set on the adapter.
	 */
	static final void onClickAdvice(ItemClickListener o, View v, JoinPoint joinPoint) {
		if (o.adapter.onPoemClickListener != null) {
			o.adapter.onPoemClickListener.onPoemClick(o.poem.getPoemId());
		}
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PoemAudioListAdapter.java", ItemClickListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListAdapter$2", "android.view.View", "v", "", "void"), 188);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
