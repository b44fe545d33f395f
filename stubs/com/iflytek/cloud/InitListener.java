// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.InitListener (not published to any registry).
package com.iflytek.cloud;

/**
 * Told when an evaluator has been set up, with its result code.
 */
public interface InitListener {
    void onInit(int code);
}
