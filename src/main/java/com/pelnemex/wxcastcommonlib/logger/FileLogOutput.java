/*
 * Sends each log line to Android logcat and also appends it to a text file. Verbose lines go to
 * the C log file and every other level goes to the main log file. Each file gets a lazily opened
 * append-mode writer that stays open between calls and is flushed after every line. Changing a
 * path through its setter closes the old writer, so the next write reopens the file at the new
 * path. Each line holds the level and a timestamp joined by a slash, then the tag and the message
 * separated by two spaces, and ends in CRLF.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把日志进行保存起来，用于调试信息
 */
public final class FileLogOutput implements LogOutput {

    /**
     * Gives output such as "05 14:03:27 089", which is day of month, time and milliseconds, with
     * no month or year.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd HH:mm:ss SSS", Locale.getDefault());
    private FileWriter logWriter = null;
    private FileWriter cLogWriter = null;
    private String logPath;
    private String cLogPath;

    /**
     * 详细日志，写入 C 日志文件
     *
     * @param tag 标签
     * @param msg 消息
     */
    @Override
    public final void verbose(String tag, String msg) {
        Log.v(tag, msg);
        // A null or empty C log path turns off file output for verbose, but the logcat line above
        // is still written.
        if (TextUtils.isEmpty(cLogPath)) {
            return;
        }
        File file = new File(cLogPath);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // An existing file that cannot be written is skipped without any message.
        if (!file.canWrite()) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        try {
            String timestamp = DATE_FORMAT.format(new Date());
            // For example, tag Net and message ok give "V/05 14:03:27 089  Net  ok" followed by
            // CRLF.
            sb.append("V" + "/").append(timestamp).append("  ").append(tag)
                    .append("  ")
                    .append(msg).append("\r\n");
            // Opened once in append mode, so earlier content is kept and later calls reuse this
            // writer until setCLogPath resets it.
            if (cLogWriter == null) {
                cLogWriter = new FileWriter(file, true);
            }
            cLogWriter.write(sb.toString());
            cLogWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param logPath  java 正常的日志路径
     * @param cLogPath C 日志路径
     */
    public FileLogOutput(String logPath, String cLogPath) {
        this.logPath = logPath;
        this.cLogPath = cLogPath;
    }

    /**
     * 设置C 文件路径
     *
     * @param cLogPath C 日志路径
     */
    public final void setCLogPath(String cLogPath) {
        this.cLogPath = cLogPath;
        // The old file's writer is closed before the field is cleared, and the next verbose call
        // opens a writer on the new path.
        closeWriter(cLogWriter);
        cLogWriter = null;
    }

    /**
     * 打印文件
     *
     * @param tag     TAG
     * @param level   级别
     * @param message 信息
     */
    public final void writeLog(String tag, String level, String message) {
        // Shared by wtf, error, debug, info and warn, and the level string becomes the line
        // prefix, such as E for error. An empty path turns off file output.
        if (TextUtils.isEmpty(logPath)) {
            return ;
        }
        File file = new File(logPath);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return ;
        }

        if (!file.canWrite()) {
            return ;
        }
        StringBuffer sb = new StringBuffer();
        try {

            String timestamp = DATE_FORMAT.format(new Date());
            sb.append(level + "/").append(timestamp).append("  ").append(tag)
                    .append("  ")
                    .append(message).append("\r\n");
            if (logWriter == null) {
                logWriter = new FileWriter(file, true);
            }
            logWriter.write(sb.toString());

            // Flushing after every line keeps the file current even if the process ends before the
            // writer is closed.
            logWriter.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置log文件路径
     *
     * @param logPath log path
     */
    public final void setLogPath(String logPath) {
        this.logPath = logPath;
        closeWriter(logWriter);
        logWriter = null;
    }

    /**
     * Close errors are printed and ignored, so a path change always goes ahead.
     */
    private static void closeWriter(FileWriter writer) {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 严重错误日志（WTF）
     *
     * @param tag 标签
     * @param msg 消息
     */
    @Override
    public void wtf(String tag, String msg) {
        Log.wtf(tag, msg);
        writeLog(tag, "WTF", msg);
    }

    /**
     * 错误日志
     *
     * @param tag     TAG
     * @param message 信息
     */
    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
        writeLog(tag, "E", message);
    }

    /**
     * 调试日志
     *
     * @param tag     TAG
     * @param message 信息
     */
    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
        writeLog(tag, "D", message);
    }

    /**
     * 信息日志
     *
     * @param tag     TAG
     * @param message 信息
     */
    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
        writeLog(tag, "I", message);
    }

    /**
     * 警告
     *
     * @param tag 标签
     * @param msg 消息
     */
    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, msg);
        writeLog(tag, "W", msg);
    }
}
