package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the advised click body with the captured state.
public class MainFirstGridAdapter16ClickInvoker extends AroundClosure
{
	public MainFirstGridAdapter16ClickInvoker(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		// Slot order is fixed by the weaving side: target instance first, then the clicked view,
		// then the join point; a mismatch fails the cast.
		MainFirstGridAdapterClosure16.runClick((MainFirstGridAdapterClosure16)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
