package com.calsazo.calsazo.util;

/**
 * 说明：推送消息字段的检查：为空或只有空白的字段不转发.
 */
public class AliasValidator {

    /** Whether the text is null, empty or only white space. */
    public static boolean isEmpty(String text) {
        // trim drops leading and trailing characters up to U+0020, so "  \t" counts as empty.
        return text == null || text.trim().length() == 0;
    }
}
