/*
 * Reads a ModifyAudioListAdapter$1 instance, the clicked view and the join point from positions 0
 * to 2 of state and calls ModifyAudioListAdapter$1.onClickBody with them; run returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyAudioClickClosure1 extends AroundClosure {
    public ModifyAudioClickClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ModifyAudioListAdapter$1.onClickBody((ModifyAudioListAdapter$1) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
