/*
 * Lets the host supply the current volume; DLNAServerManager holds it for other code to query.
 */
package com.pelnemex.dlnasdk.inter;

/**
 * 获取音量回调
 */
public interface VolumeCallback {

    double getVolume();

}
