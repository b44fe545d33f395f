/*
 * Formats messages and forwards them one text line at a time to the LogOutput held by its
 * LogSettings. Each public logging method maps to a numeric priority and goes through the
 * synchronized log method. That method applies String.format arguments, picks a tag, splits long
 * text into chunks of at most 4000 bytes and then into lines, and dispatches each line by
 * priority. json and xml pretty-print their input first and log it at debug priority, and if
 * parsing fails they log the raw text at error priority instead.
 */
package com.pelnemex.wxcastcommonlib.logger;

import android.text.TextUtils;
import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Formats log messages and passes them line by line to the configured output.
 * Levels: 0 wtf, 1 error, 2 warn, 3 info, 4 debug, 5 verbose.
 */

public final class FormattingPrinter implements Printer {

    /**
     * Holds a per-thread tag set by tag(). The next log call on the same thread uses it and
     * removes it, so it applies to exactly one message.
     */
    private final ThreadLocal<String> tagHolder = new ThreadLocal<>();
    private final ThreadLocal<Integer> methodCountHolder = new ThreadLocal<>();
    private LogSettings settings;
    private String tag;

    /**
     * The instance tag stays null until init() sets it.
     */
    FormattingPrinter() {
        this.settings = new LogSettings();
    }

    /**
     * 打印json
     *
     * @param json 要打一个json格式的字符串
     */
    public final void json(String json) {
        if (TextUtils.isEmpty(json)) {
            log(4, "Empty/Null json content");
            return;
        }
        try {
            json = json.trim();
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                String message = jsonObject.toString(4);
                log(4, message);
                return;
            }
            // Input that starts with neither a brace nor a bracket logs nothing.
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(4);
                log(4, message);
            }
        } catch (JSONException e) {
            // Uses the underlying cause's message when there is one, and logs it together with the
            // original text.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            error(null, cause.getMessage() + "\n" + json);
        }
    }

    /**
     * 打印xml
     *
     * @param xml 要打印的xml格式字符串
     */
    public final void xml(String xml) {
        if (TextUtils.isEmpty(xml)) {
            log(4, "Empty/Null xml content");
            return;
        }
        try {
            StreamSource xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // INDENT only turns indentation on, and this processor-specific property sets the
            // width to two spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // Adds a line break after the first '>', so text that follows the XML declaration
            // starts on a new line.
            String message = xmlOutput.getWriter().toString().replaceFirst(">", ">\n");
            log(4, message);
        } catch (TransformerException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            error(null, cause.getMessage() + "\n" + xml);
        }
    }

    private synchronized void log(final int priority, String message, final Object... args) {
        String tag = tagHolder.get();
        if (tag != null) {
            tagHolder.remove();
        } else {
            tag = this.tag;
        }

        // Formatting runs only when arguments are passed, so a message that contains % but has no
        // arguments is logged as it is.
        if (args.length != 0) {
            message = String.format(message, args);
        }
        if (TextUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        // Length is counted in bytes of the platform charset, not in characters. For example, 9000
        // bytes give chunks of 4000, 4000 and 1000.
        byte[] bytes = message.getBytes();
        int length = bytes.length;
        // Split into chunks that fit Log's maximum length; printLine then splits each chunk by line.
        final int CHUNK_SIZE = 4000;
        if (length <= CHUNK_SIZE) {
            printLine(priority, tag, message);
            return;
        }
        for (int i = 0; i < length; i += CHUNK_SIZE) {
            int count = Math.min(length - i, CHUNK_SIZE);
            String chunk = new String(bytes, i, count);
            printLine(priority, tag, chunk);
        }

    }


    private void printLine(int priority, String tag, String message) {

        for (String line : message.split(System.getProperty("line.separator"))) {
            // With instance tag T and per-call tag Net, the output tag is T-Net. An empty per-call
            // tag, or one equal to T, keeps T alone.
            String newTag = this.tag;
            if (!TextUtils.isEmpty(tag) && !TextUtils.equals(this.tag, tag)) {
                newTag = this.tag + "-" + tag;
            }

            // Priorities 0, 1, 2, 3 and 5 map to wtf, error, warn, info and verbose, while 4 and
            // any other value go to debug.
            switch (priority) {
                case 5:
                    settings.getPrinter().verbose(newTag, line);
                    break;
                case 2:
                    settings.getPrinter().warn(newTag, line);
                    break;
                case 1:
                    settings.getPrinter().error(newTag, line);
                    break;
                case 3:
                    settings.getPrinter().info(newTag, line);
                    break;
                case 0:
                    settings.getPrinter().wtf(newTag, line);
                    break;
                default:
                    settings.getPrinter().debug(newTag, line);
                    break;
            }
        }
    }

    /**
     * A null tag leaves any pending per-thread tag as it is, and the method count is stored per
     * thread.
     */
    public final Printer tag(String tag, int methodCount) {
        if (tag != null) {
            tagHolder.set(tag);
        }
        methodCountHolder.set(methodCount);
        return this;
    }

    public final void clear() {
        this.settings = null;
    }

    public final void debug(String message, Object... args) {
        log(4, message, args);
    }

    public final void error(Throwable throwable, String message, Object... args) {
        // With both a throwable and a message, the stack trace is appended after " : ". With only
        // a throwable, its toString() becomes the message, and with neither, a fixed placeholder
        // is logged.
        if (throwable != null && message != null) {
            message += " : " + Log.getStackTraceString(throwable);
        }
        if (throwable != null && message == null) {
            message = throwable.toString();
        }
        log(1, message == null ? "No message/exception is set" : message, args);
    }

    /**
     * Gets settings.
     *
     * @return the settings
     */
    public final LogSettings getSettings() {
        return settings;
    }

    public final void info(String message, Object... args) {
        log(3, message, args);
    }

    /**
     * Replaces the settings with a fresh LogSettings, which writes to logcat until setPrinter is
     * called, and returns it for the caller to configure.
     */
    public final LogSettings init() {
        tag = "WXCast";
        this.settings = new LogSettings();
        return settings;
    }

    public final void verbose(String message, Object... args) {
        log(5, message, args);
    }

    public final void warn(String message, Object... args) {
        log(2, message, args);
    }

    public final void wtf(String message, Object... args) {
        log(0, message, args);
    }

}
