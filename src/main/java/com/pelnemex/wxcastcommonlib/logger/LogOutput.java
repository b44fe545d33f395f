package com.pelnemex.wxcastcommonlib.logger;

/**
 * 日志输出接口，对应 logcat 的各个级别
 */
public interface LogOutput {


    /**
     * 详细日志
     *
     * @param tag     TAG
     * @param message 信息
     */
    void verbose(String tag, String message);

    /**
     * 严重错误日志（WTF）
     *
     * @param tag     TAG
     * @param message 信息
     */
    void wtf(String tag, String message);

    /**
     * 错误日志
     *
     * @param tag      TAG
     * @param message  信息
     */
    void error(String tag, String message);

    /**
     * 调试日志
     *
     * @param tag      TAG
     * @param message  信息
     */
    void debug(String tag, String message);

    /**
     * 信息日志
     *
     * @param tag      TAG
     * @param message  信息
     */
    void info(String tag, String message);

    /**
     * 警告日志
     *
     * @param tag     TAG
     * @param message 信息
     */
    void warn(String tag, String message);

}
