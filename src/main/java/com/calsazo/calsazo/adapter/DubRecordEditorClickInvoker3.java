/*
 * Stores the listener, view and join point as closure state; run ignores its argument and calls
 * DubRecordEditorAdapter$3.onClickBody with that state.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click handler body.
 */
public class DubRecordEditorClickInvoker3 extends AroundClosure {
    public DubRecordEditorClickInvoker3(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] objects) {
    	Object[] state = this.state;
    	// The casts need exactly this order and these types in state.
    	DubRecordEditorAdapter$3.onClickBody((DubRecordEditorAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
