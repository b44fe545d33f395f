/*
 * AspectJ around-closure that calls BookDetailsAdapterClosure7.onReplyClick with its stored
 * arguments and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookDetailsClickClosure7 extends org.aspectj.runtime.internal.AroundClosure {

            public BookDetailsClickClosure7(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookDetailsAdapterClosure7.onReplyClick((BookDetailsAdapterClosure7)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
