/*
 * AspectJ around-closure that calls BookDetailsAdapterClosure10.onViewMoreComments with its stored
 * arguments and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookDetailsClickClosure10 extends org.aspectj.runtime.internal.AroundClosure {

            public BookDetailsClickClosure10(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookDetailsAdapterClosure10.onViewMoreComments((BookDetailsAdapterClosure10)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
