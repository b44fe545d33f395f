package com.calsazo.calsazo.util;

import android.util.Patterns;

/**
 * 说明：输入校验.
 */
public class ValidationUtils {

    /** Whether the text is an e-mail address. */
    public static boolean isValidEmail(CharSequence text) {
        // Null is not an e-mail. The whole text must match, so surrounding spaces fail.
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
