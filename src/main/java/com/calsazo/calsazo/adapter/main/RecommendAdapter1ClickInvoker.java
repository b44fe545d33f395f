package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the advised click body with the captured state.
public class RecommendAdapter1ClickInvoker extends AroundClosure
{
	public RecommendAdapter1ClickInvoker(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		// State slots must hold target, clicked view and join point in that order, or the casts
		// here throw.
		RecommendAdapter$1.onClickBody((RecommendAdapter$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
