/*
 * Generic single-method callback that receives one result value of type P.
 */
package com.calsazo.calsazo.listener;

public interface ValueCallback2<P> {
    void onResult(P value);
}
