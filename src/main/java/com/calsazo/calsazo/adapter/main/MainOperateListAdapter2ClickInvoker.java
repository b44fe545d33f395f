package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the advised click body with the captured state.
public class MainOperateListAdapter2ClickInvoker extends AroundClosure
{
	public MainOperateListAdapter2ClickInvoker(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		// Slot order is fixed by the weaving side: target instance first, then the clicked view,
		// then the join point; a mismatch fails the cast.
		MainOperateListAdapter$2.openJumpUrl((MainOperateListAdapter$2)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
		return null;
	}
}
