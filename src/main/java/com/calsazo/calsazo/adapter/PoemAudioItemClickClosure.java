/*
 * Holds the state captured by a share-area click so that AspectJ around advice can run
 * PoemAudioItemClickListener's body later, through run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemAudioItemClickClosure extends AroundClosure {
    public PoemAudioItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args are ignored; the state order must stay listener, view, join point to match what
        // onClick packs.
        PoemAudioItemClickListener.onClickBody((PoemAudioItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
