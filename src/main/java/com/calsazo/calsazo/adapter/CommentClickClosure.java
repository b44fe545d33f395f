/*
 * Holds a comment praise click as an AspectJ AroundClosure: state carries the listener, the View
 * and the JoinPoint, and run passes them in that order to CommentClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.adapter.CommentListAdapter.CommentClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure extends AroundClosure {
    public CommentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentClickListener.handleClick((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
