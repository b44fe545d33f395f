/*
 * AspectJ around-closure that runs BookDetailsAdapterClosure.onBuyClick on its saved arguments and
 * returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookDetailsClickClosure1 extends org.aspectj.runtime.internal.AroundClosure {

            public BookDetailsClickClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookDetailsAdapterClosure.onBuyClick((BookDetailsAdapterClosure)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
