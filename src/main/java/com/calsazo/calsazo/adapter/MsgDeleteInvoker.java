/*
 * Closure whose run calls MsgDeleteConfirmListener.handleClick with the listener, view and join
 * point stored, in that order, in its state array.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgDeleteInvoker extends AroundClosure {
    public MsgDeleteInvoker(Object[] agrs) {
        super(agrs);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored; the state array from the constructor supplies all three
        // values, cast by index.
        Object[] _args = this.state;
        MsgDeleteConfirmListener.handleClick(((MsgDeleteConfirmListener)_args[0]), ((View)_args[1]), ((JoinPoint)_args[2]));
        return null;
    }
}
