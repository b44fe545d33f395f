/*
 * AspectJ around-closure that calls BookListFavorBehaviorAdapter$1.onClickAdvice with its stored
 * arguments and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class BookListFavorClickClosure extends org.aspectj.runtime.internal.AroundClosure {

            public BookListFavorClickClosure(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                // The state order matches the array BookListFavorBehaviorAdapter$1.onClick builds:
                // listener, view, join point; the run argument is ignored.
                Object[] obj = this.state;


                BookListFavorBehaviorAdapter$1.onClickAdvice((BookListFavorBehaviorAdapter$1)obj[0],(View)obj[1],(org.aspectj.lang.JoinPoint)obj[2]);
                return null;
            }
        }
