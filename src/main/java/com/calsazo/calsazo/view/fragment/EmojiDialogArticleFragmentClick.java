package com.calsazo.calsazo.view.fragment;

import android.view.View;

/**
 * Closure the click aspect calls to run onEmojiClicked with its stored fragment, view and join
 * point.
 */
public class EmojiDialogArticleFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public EmojiDialogArticleFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        ((EmojiDialogArticleFragment) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
