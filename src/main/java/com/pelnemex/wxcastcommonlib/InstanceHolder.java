/*
 * Holds the one shared WxCastCommonApplication that getInstance() returns.
 */
package com.pelnemex.wxcastcommonlib;

final class InstanceHolder {
    public static final WxCastCommonApplication INSTANCE = new WxCastCommonApplication();
}
