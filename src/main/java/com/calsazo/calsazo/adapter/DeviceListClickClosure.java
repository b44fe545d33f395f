/*
 * Keeps the adapter, clicked view and join point packed by DeviceListAdapter.onClick in its state
 * array, and on run passes them to DeviceListAdapter.handleClick, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceListClickClosure extends AroundClosure {
    public DeviceListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        DeviceListAdapter.handleClick((DeviceListAdapter) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
