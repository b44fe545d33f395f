/*
 * Unpacks its state array, in order the ImgItemClickListener, the clicked view and the join point,
 * into ImgItemClickListener.handleClick; run ignores its args parameter and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImgItemClickClosure extends AroundClosure {
    public ImgItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ImgItemClickListener.handleClick((ImgItemClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
