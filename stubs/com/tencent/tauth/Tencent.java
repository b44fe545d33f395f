// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent, which no registry serves at the API the code calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.Constants;

/**
 * The QQ entry point. No QQ client is present on this host, so a share is reported to its listener as an error.
 */
public class Tencent {

    /** Error code reported when no QQ client can take the request. */
    private static final int ERROR_QQ_NOT_INSTALLED = -6;

    /** Makes the entry point for the given QQ app id. */
    public static Tencent createInstance(String appId, Context context) {
        // appId and context are ignored here, while the SDK's instance keeps them for its
        // requests.
        return new Tencent();
    }

    /** Shares the content in params; the outcome goes to listener. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
    }

    /** Hands a QQ activity result to listener; returns whether the request code was QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != Constants.REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else {
            listener.onCancel();
        }
        return true;
    }
}
