/*
 * AspectJ around-closure that calls BookDetailsAdapterClosure9.onSubmitClick with its stored
 * arguments and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookDetailsClickClosure9 extends org.aspectj.runtime.internal.AroundClosure {

            public BookDetailsClickClosure9(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookDetailsAdapterClosure9.onSubmitClick((BookDetailsAdapterClosure9)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
