/*
 * Holds the listener, view and join point from a card click and, when run is called, passes them
 * to CardFlipClickListener.handleCardClick; run's own argument is ignored.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardFlipClickInvoker extends AroundClosure {

    public CardFlipClickInvoker(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] data) {
        CardFlipClickListener.handleCardClick((CardFlipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
