/*
 * Wraps a deferred click. run ignores its own args and casts state slots 0, 1 and 2 to the
 * activity, the view and the join point, then passes all three to
 * GXAudioMultiActivity.handleClick.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioMultiClickInvoker extends AroundClosure {
    public AudioMultiClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GXAudioMultiActivity.handleClick((GXAudioMultiActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
