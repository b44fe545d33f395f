/*
 * AspectJ around-closure for ModifyAudioListActivity clicks; run unpacks the captured activity,
 * view and join point and calls its dispatchClick, always returning null.
 */
package com.calsazo.calsazo.view.activity.Audio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyAudioListClickInvoker extends AroundClosure {

	public ModifyAudioListClickInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] captured = this.state;
		ModifyAudioListActivity.dispatchClick(((ModifyAudioListActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
		return null;
	}
}
