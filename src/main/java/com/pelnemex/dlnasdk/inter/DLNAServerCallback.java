/*
 * Declares the callbacks fired when the renderer named in the settings is added to or removed from
 * the registry.
 */
package com.pelnemex.dlnasdk.inter;

/**
 * dlna 释放、绑定回调
 */
public interface DLNAServerCallback {

    void dmrStopSuc();
    void dmrStartSuc();


}
