/*
 * AspectJ around-closure that calls BookInteractHorizonAdapter$1.openJumpUrl with its stored
 * arguments and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookInteractHorizonClickClosure extends org.aspectj.runtime.internal.AroundClosure {

            public BookInteractHorizonClickClosure(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // Only the constructor's state is read, in the order target, View, JoinPoint; the
                // run argument is ignored.
                Object[] obj = this.state;


                BookInteractHorizonAdapter$1.openJumpUrl((BookInteractHorizonAdapter$1)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
