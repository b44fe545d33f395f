// Stand-in for the QR scanner module's com.google.zxing.activity.CaptureActivity, which no registry serves.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The QR code scanner. There is no camera on this host, so it closes at once with no result.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
