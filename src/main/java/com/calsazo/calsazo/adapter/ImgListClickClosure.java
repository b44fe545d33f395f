/*
 * Holds the ImgListClickListener, clicked view and join point in its state array, and on run hands
 * them to ImgListClickListener.handleClick, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImgListClickClosure extends AroundClosure {
    public ImgListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ImgListClickListener.handleClick((ImgListClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
