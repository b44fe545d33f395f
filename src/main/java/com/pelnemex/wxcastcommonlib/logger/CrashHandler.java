/*
 * Installs itself as the process-wide default uncaught exception handler when constructed. It logs
 * each uncaught throwable through WXCastLog, prints the stack trace, and then passes the throwable
 * on to the handler that was installed before it.
 */
package com.pelnemex.wxcastcommonlib.logger;

/**
 * 记录未捕获的异常，再交给原有的处理器
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {


    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while logging is caught so the exception still reaches the previous handler.
        try {
            WXCastLog.e(ex, thread.getName() + " error. WXCrashHandler catch");
        } catch (Exception e) {
            WXCastLog.e(e, thread.getName() + " error. WXCrashHandler log error");

        }
        ex.printStackTrace();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

}
