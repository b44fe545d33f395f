/*
 * Adapts a PhotoClickListener tap to an AspectJ AroundClosure: run ignores its params and unpacks
 * the array given to the constructor, in the order listener, view, join point, into handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoClickRunner extends AroundClosure {

    public PhotoClickRunner(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        PhotoClickListener.handleClick((PhotoClickListener)args[0] ,(View)args[1],(JoinPoint)args[2]);
        return null;
    }
}
