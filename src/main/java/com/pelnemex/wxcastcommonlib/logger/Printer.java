package com.pelnemex.wxcastcommonlib.logger;

/**
 * 日志打印器，由 WXCastLog.t(...) 返回
 */
public interface Printer {

}
