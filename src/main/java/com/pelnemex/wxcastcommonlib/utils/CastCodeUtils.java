/*
 * Builds a numeric cast code from the device's IP address. The last two dotted parts of the
 * address each become two hex digits, and one random hex digit is put in front. That five-digit
 * hex string is converted to decimal and left-padded with zeros to the requested length. If no IP
 * address is available, the result is an empty string.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

public class CastCodeUtils {

    /**
     * 根据ip地址生成投屏码，长度不足codeLen时补零
     *
     * @param context Context
     * @param codeLen code length
     * @return cast code
     */
    public static String getCastCode(Context context, int codeLen) {
        // One random hex digit from 0 to f; it goes in front of the address digits, so two calls
        // on the same network can give different codes.
        String lastCode = getRandomCode();
        String castCode = "";
        // 获取ip
        String ipAddress = NetWorkUtil.getIpAddress(context);
        StringBuilder builder;
        StringBuilder codeBuilder;
        if (!TextUtils.isEmpty(ipAddress)) {
            //取倒数第二个点到最后一个点之间的字符串及最后一个点之后的字符串，分别进行16进制转换
            builder = new StringBuilder();
            int firstIndex = ipAddress.lastIndexOf("."); //最后一个点的index
            // Takes the part between the second-to-last and the last dot, which for a dotted IPv4
            // string is the third number.
            String secStr = ipAddress.substring(ipAddress.lastIndexOf(".", firstIndex - 1) + 1, firstIndex);
            String sTmp = Integer.toHexString(Integer.valueOf(secStr));//转16进制
            // Pads each part to exactly two hex digits, so the combined address part is always
            // four characters, for example 3 becomes "03".
            if (sTmp.length() < 2) {
                builder.append("0");
            }
            builder.append(sTmp);

            String firStr = ipAddress.substring(firstIndex + 1);
            String fTmp = Integer.toHexString(Integer.valueOf(firStr));
            if (fTmp.length() < 2) {
                builder.append("0");
            }
            builder.append(fTmp);

            // 前面加一个随机生成的0-f单个字符
            codeBuilder = new StringBuilder();
            codeBuilder.append(lastCode);
            codeBuilder.append(builder.toString());
            castCode = String.valueOf(Integer.parseInt(codeBuilder.toString(), 16));
            // 如果字符串长度不足codeLen，补足0
            int count = codeLen - castCode.length();
            String preStr = "";
            for (int i = 0; i < count; i++) {
                preStr = preStr.concat("0");
            }
            castCode = preStr.concat(castCode);
        }
        return castCode;
    }


    private static String getRandomCode() {
        Random random = new Random();
        return Integer.toHexString(random.nextInt(16));
    }

}
