package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.Poem;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Captures the adapter position and poem of the row at bind time.
 */
class PlayClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;

	final PoemAudioListAdapter adapter;
	final int position;
	final Poem poem;

	PlayClickListener(PoemAudioListAdapter adapter, int position, Poem poem) {
		this.adapter = adapter;
		this.position = position;
		this.poem = poem;
	}

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("PoemAudioListAdapter.java", PlayClickListener.class);
		staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemAudioListAdapter$3", "android.view.View", "view", "", "void"), 196);
	}


	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		try {
			// The click aspect decides whether onClickAdvice runs for this click
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			cn.leo.click.d clickAspect = cn.leo.click.d.d();
			clickAspect.a(new PlayClickAction(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Order matters: live checks are turned off first, then the old and new rows are redrawn, so
	 * the tapped row shows as playing before the poem info arrives.
	 */
	static final void onClickAdvice(PlayClickListener o, View v, JoinPoint joinPoint) {
		if (NetworkAndTextUtils.checkNetworkAndNotify(o.adapter.displayPresenter.getContext())) {
			o.adapter.playable = false;
			// Redraws the previously playing row so its highlight clears.
			if (o.adapter.playingPosition != -1) {
				o.adapter.notifyItemChanged(o.adapter.playingPosition);
			}
			o.adapter.playingPosition = o.position;
			o.adapter.notifyItemChanged(o.adapter.playingPosition);
			AppPreferences.setCurrentType(0);
			// Loading is shown only when a network is present, and PlayCallback always dismisses
			// it.
			if (NetworkAndTextUtils.hasNetwork(o.adapter.displayPresenter.getContext())) {
				o.adapter.displayPresenter.getBaseActivity().showLoading("加载中...");
				o.adapter.audioModel.getPoemInfo(String.valueOf(o.poem.getPoemId()), new PlayCallback(o));
			}
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
