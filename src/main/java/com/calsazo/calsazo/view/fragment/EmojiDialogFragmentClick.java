package com.calsazo.calsazo.view.fragment;

import android.view.View;

/**
 * Closure the click aspect calls to run the fragment's onClick with its stored view.
 */
public class EmojiDialogFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public EmojiDialogFragmentClick(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        ((EmojiDialogFragment) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
