// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper.Pinyin, shrunk to c), which no registry serves;
// it hands the work on to pinyin4j.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into upper-case pinyin without tones, one syllable a character, joined by the
 * separator; other characters stay as they are.
 */
public class c {

    /**
     * Declares pinyin4j's checked exception, which TinyPinyin's toPinyin does not throw.
     */
    public static String a(String str, String separator) throws BadHanyuPinyinOutputFormatCombination {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(str.charAt(i), format);
            builder.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(str.charAt(i)));
        }
        return builder.toString();
    }
}
