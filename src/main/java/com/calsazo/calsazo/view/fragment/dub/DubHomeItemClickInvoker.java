/*
 * AspectJ closure whose run reads the fragment, view and join point that
 * DubHomeItemFragment.onClick stored, passes them to onClickImpl and returns null.
 */
package com.calsazo.calsazo.view.fragment.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DubHomeItemClickInvoker extends AroundClosure {
    public DubHomeItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] args = this.state;
        DubHomeItemFragment.onClickImpl((DubHomeItemFragment) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
