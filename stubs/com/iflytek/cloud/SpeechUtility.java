// Stand-in for the iFlytek MSC SDK's com.iflytek.cloud.SpeechUtility (not published to any registry).
package com.iflytek.cloud;

import android.content.Context;

/**
 * Sets up the speech services for an app id.
 */
public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
