/*
 * Single no-argument callback, run when an operation completes.
 */
package com.calsazo.calsazo.listener;

public interface CompleteCallback {
    void onComplete();
}
