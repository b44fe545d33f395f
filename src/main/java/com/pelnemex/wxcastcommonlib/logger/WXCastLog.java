/*
 * Acts as a static front over one shared FormattingPrinter. Each logging call is dropped while
 * logging is off and otherwise goes to the printer at the matching level. init builds the printer,
 * points its settings at a FileLogOutput that writes to date-named log files, and installs a
 * CrashHandler once. The path setters update both the stored paths and the live file output, so
 * they work before or after init, and t() sets a one-off tag for the next call on the current
 * thread.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.text.TextUtils;

import com.pelnemex.sdk.manager.StringBuilderUtil;
import com.pelnemex.wxcastcommonlib.utils.DateShowUtil;
import com.pelnemex.wxcastcommonlib.utils.WxCastStorageUtil;

import java.io.File;

/**
 * 日志类
 */
@SuppressWarnings("unused")
public final class WXCastLog {

    private final static String DEFAULT_TAG = "WXCast";

    /**
     * Holds the file output shared with the printer's settings, and stays null until init creates
     * it.
     */
    private static FileLogOutput saveTwoLogTool = null;

    private static LogSettings settings;
    /**
     * Created when the class loads, so calls made before init still reach a printer, although its
     * tag is null and its output goes to logcat.
     */
    private static Printer printer = new FormattingPrinter();

    /**
     * Checked at the start of each logging method, and it has no effect on t(), clear(), init or
     * the path methods.
     */
    private static boolean openLog = true;
    /**
     * An empty value means no path has been chosen yet, and init then fills it with today's
     * default.
     */
    private static String logPath = "";
    private static String cLogPath = "";
    private static CrashHandler crashHandler = null;

    private WXCastLog() {
    }

    public static void clear() {
        ((FormattingPrinter) printer).clear();
        printer = null;
    }

    /**
     * 调试
     *
     * @param message log message
     */
    public static void d(String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).debug(message);
    }

    /**
     * The tag is only added to the start of the text. For example, tag Net and message ok log "Net
     * ok" under the printer's usual tag.
     */
    public static void d(String tag, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).debug(tag + " " + message);
    }

    /**
     * 调试
     *
     * @param format log format
     * @param args   logs args
     */
    public static void df(String format, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).debug(format, args);
    }

    /**
     * Goes through the error path with no throwable, so the message is logged as it is.
     */
    public static void e(String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).error(null, message);
    }

    public static void e(String tag, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).error(null, tag + " " + message);
    }

    /**
     * 错误
     *
     * @param throwable log Throwable
     * @param message   log message
     */
    public static void e(Throwable throwable, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).error(throwable, message);
    }

    /**
     * 错误
     *
     * @param format log format
     * @param args   logs args
     */
    public static void ef(String format, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).error(null, format, args);
    }

    /**
     * 错误
     *
     * @param throwable log Throwable
     * @param format    log format
     * @param args      log args
     */
    public static void ef(Throwable throwable, String format, Object... args) {
        // The stack trace is appended to the format string before the arguments are applied.
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).error(throwable, format, args);
    }

    /**
     * 获取c log 日志路径
     *
     * @return String
     */
    public static String getCLogPath() {
        // Sits beside the main log in the same day directory, and the file output sends verbose
        // lines here.
        return StringBuilderUtil.newBuilder(getLogDirPath())
                .append(File.separator).append("wxcast_c_log.txt")
                .toString();
    }

    /**
     * 获取java 日志路径
     *
     * @return String
     */
    public static String getLogPath() {
        return StringBuilderUtil.newBuilder(getLogDirPath())
                .append(File.separator).append("wxcast_log.txt")
                .toString();
    }

    /**
     * 获取日志地址
     *
     * @return String
     */
    public static String getLogDirPath() {
        // Each call works out today's directory and asks storage to create it, so a path fetched
        // on another day points to a different directory.
        String today = DateShowUtil.getToday();
        String logPath = WxCastStorageUtil.LOG_DIR + File.separator + today;
        WxCastStorageUtil.createDir(logPath);
        return logPath;
    }

    public static void i(String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).info(message);
    }

    public static void i(String tag, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).info(tag + " " + message);
    }

    /**
     * 信息
     *
     * @param format log format
     * @param args   logs args
     */
    public static void if_(String format, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).info(format, args);
    }

    /**
     * 初始化日志输出与崩溃处理
     */
    public static void init() {

        // Rebuilds everything when there is no file output yet or the printer has been cleared.
        // Otherwise it only reapplies the stored paths.
        if (saveTwoLogTool == null || printer == null) {
            printer = new FormattingPrinter();
            settings = ((FormattingPrinter) printer).init();

            try {
                // Paths set earlier through setLogPath or setcLogPath are kept, and only empty
                // ones take today's defaults, which are fixed at this point.
                if (TextUtils.isEmpty(logPath)) {
                    logPath = getLogPath();
                }
                if (TextUtils.isEmpty(cLogPath)) {
                    cLogPath = getCLogPath();
                }
                saveTwoLogTool = new FileLogOutput(logPath, cLogPath);
                settings.setPrinter(saveTwoLogTool);
            } catch (Exception | Error exception) {
                // Any Exception or Error is printed and ignored. If it happens before setPrinter,
                // the printer logs to logcat only.
                exception.printStackTrace();
            }
        } else {
            // 已初始化时重新应用当前的日志路径
            saveTwoLogTool.setLogPath(logPath);
            // Reapplying the paths closes the open writers, so the next lines reopen the files at
            // the stored paths.
            saveTwoLogTool.setCLogPath(cLogPath);
        }
        // The handler is created only once, so repeated init calls do not chain it to itself.
        if (crashHandler == null) {
            crashHandler = new CrashHandler();
        }
    }

    public static void json(String json) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).json(json);
    }

    /**
     * Stored even before init so that init uses it instead of the default, and after init the open
     * writer is switched as well.
     */
    public static void setLogPath(String logPath) {
        WXCastLog.logPath = logPath;
        if (saveTwoLogTool != null) {
            saveTwoLogTool.setLogPath(logPath);
        }
    }

    public static void setLoggable(boolean openLog) {
        WXCastLog.openLog = openLog;

    }

    public static void setcLogPath(String cLogPath) {
        WXCastLog.cLogPath = cLogPath;
        if (saveTwoLogTool != null) {
            saveTwoLogTool.setCLogPath(cLogPath);
        }
    }

    /**
     * Sets no tag, so any pending per-thread tag stays, and only the method count is stored for
     * this thread.
     */
    public static Printer t(int methodCount) {
        return ((FormattingPrinter) printer).tag(null, methodCount);
    }

    public static Printer t(String tag) {
        return ((FormattingPrinter) printer).tag(tag, 2);
    }

    public static Printer t(String tag, int methodCount) {
        return ((FormattingPrinter) printer).tag(tag, methodCount);
    }

    public static void v(String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).verbose(message);
    }

    public static void v(String tag, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).verbose(tag + " " + message);
    }

    /**
     * 描述
     *
     * @param format log format
     * @param args   logs args
     */
    public static void vf(String format, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).verbose(format, args);
    }

    public static void w(String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).warn(message);
    }

    public static void w(String tag, String message) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).warn(tag + " " + message);
    }

    /**
     * 警告
     *
     * @param format log format
     * @param args   logs args
     */
    public static void wf(String format, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).warn(format, args);
    }

    /**
     * Takes format arguments directly, unlike the other plain methods, which have separate
     * variants ending in f.
     */
    public static void wtf(String message, Object... args) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).wtf(message, args);
    }

    /**
     * 打印xml
     *
     * @param xml xml
     */
    public static void xml(String xml) {
        if (!openLog) {
            return;
        }
        ((FormattingPrinter) printer).xml(xml);
    }
}
