package com.calsazo.calsazo.view;

/**
 * What MsgActivity shows; MsgPresenter drives it.
 */
public interface MsgView {
}
