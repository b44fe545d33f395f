/*
 * AspectJ AroundClosure whose run ignores its args and hands state slots 0 to 2, as listener, view
 * and join point, to TabListAdapter$1.onClickAdvice.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabListClickClosure extends AroundClosure {
	public TabListClickClosure(Object[] _args) {
		super(_args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		TabListAdapter$1.onClickAdvice((TabListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
