package com.pelnemex.wxcastcommonlib.logger;

/**
 * 日志设置表
 */
public final class LogSettings {

    private LogOutput printer;

    /**
     * Gets printer.
     *
     * @return the printer
     */
    public final LogOutput getPrinter() {
        // The logcat output is created only on demand. Setting null makes the next get fall back
        // to logcat again.
        if (printer == null) {
            printer = new LogcatOutput();
        }
        return printer;
    }

    /**
     * Sets printer.
     *
     * @param printer the printer
     * @return the printer
     */
    public final LogSettings setPrinter(LogOutput printer) {
        // Returns this so calls can be chained.
        this.printer = printer;
        return this;
    }
}
