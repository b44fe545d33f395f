/*
 * One method with no arguments and no result, so a lambda can implement it.
 */
package com.calsazo.calsazo.callback;

/** 无参数回调 */
public interface SimpleCallback {
    void onCallback();
}
