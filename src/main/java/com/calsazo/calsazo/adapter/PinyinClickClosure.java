/*
 * AspectJ closure whose run method takes the adapter, clicked view and join point from state slots
 * 0, 1 and 2, passes them to PinyinSectionAdapter.onClickBody and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PinyinClickClosure extends AroundClosure {
    public PinyinClickClosure(Object[] vars) {
        super(vars);
    }

    @Override
    public Object run(Object[] idObj) {
        PinyinSectionAdapter.onClickBody(((PinyinSectionAdapter) this.state[0]), (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
