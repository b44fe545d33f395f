/*
 * Holds a reply praise click as an AspectJ AroundClosure: run passes the listener, View and
 * JoinPoint from state, in that order, to ReplyClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.adapter.CommentListAdapter.ReplyClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyClickClosure extends AroundClosure {
    public ReplyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReplyClickListener.handleClick((ReplyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
