/*
 * Lets an object supply its text converted to pinyin as a non-null string.
 */
package com.calsazo.calsazo.lib;

import android.support.annotation.NonNull;

public interface PinyinProvider {

    /**
     * 获取转换为拼音后的字符串
     *
     * @return 拼音字符串
     */
    @NonNull String getPinyin();
}
