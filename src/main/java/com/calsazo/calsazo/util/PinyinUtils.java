/*
 * Passes the string and an empty string to the library's c.a and returns its result, or returns an
 * empty string if that call throws.
 */
package com.calsazo.calsazo.util;

public class PinyinUtils {
    public static String toPinyin(String string){
        try {
          return com.github.promeg.pinyinhelper.c.a(string,"");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
