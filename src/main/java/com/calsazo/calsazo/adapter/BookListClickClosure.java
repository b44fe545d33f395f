/*
 * AspectJ around-closure that calls BookListAdapter$1.trackBookClick with its stored arguments and
 * returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookListClickClosure extends org.aspectj.runtime.internal.AroundClosure {

            public BookListClickClosure(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookListAdapter$1.trackBookClick((BookListAdapter$1)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
