/*
 * Handles a tap on one row of the audio selection list. onClick wraps this listener, the view and
 * an AspectJ join point in a closure handed to the click aspect, then reports the click to Sensors
 * Data tracking. onClickBody flips the row item's checking and enabled flags together, updates the
 * row icon, adjusts the adapter's shared checkedCount and notifies the adapter's selection
 * listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.CourseUnitPlayListItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyAudioListAdapter$1 implements View.OnClickListener {
	/**
	 * Built once in the static initializer and reused for every click as the static part of the
	 * join point that describes onClick.
	 */
	private static JoinPoint.StaticPart joinPointField = null;
	final ModifyAudioListAdapter adapter;
	final  CourseUnitPlayListItem item;
	final ModifyAudioListAdapter.ViewHolder holder;

	private static void initJoinPoints() {
		Factory factory = new Factory("ModifyAudioListAdapter.java", ModifyAudioListAdapter$1.class);
		joinPointField = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ModifyAudioListAdapter$1", "android.view.View", "v", "", "void"), 74);
	}

	ModifyAudioListAdapter$1( ModifyAudioListAdapter adapter,  CourseUnitPlayListItem item,  ModifyAudioListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	/**
	 * Example: with 3 items and 2 checked, tapping the unchecked row raises checkedCount to 3, and
	 * the listener receives (true, 3).
	 */
	static final void onClickBody(ModifyAudioListAdapter$1 target, View view, JoinPoint joinPoint) {
		if (target.item.isChecking()) {
			target.adapter.updateSelectIcon(target.holder.ivSelect, false);
			target.item.setChecking(false);
			target.item.setEnabled(false);
			target.adapter.checkedCount--;
		} else {
			target.adapter.updateSelectIcon(target.holder.ivSelect, true);
			target.item.setChecking(true);
			target.item.setEnabled(true);
			target.adapter.checkedCount++;
		}
		if (target.adapter.listener != null) {
			target.adapter.listener.onSelectionChanged(target.adapter.checkedCount == target.adapter.items.size(), target.adapter.checkedCount);
		}
	}

	static {
		initJoinPoints();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		try {
			// The click aspect decides whether the closure runs onClickBody.
			cn.leo.click.d.d().a(new ModifyAudioClickClosure1(new Object[]{this, view, Factory.makeJP(joinPointField, this, this, view)}).linkClosureAndJoinPoint(69648));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		} catch (Throwable thrown) {
			// Rethrows whatever the aspect call or the tracking call throws, checked or not,
			// without wrapping it.
			throw rethrowUnchecked(thrown);
		}
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
