// Stand-in for the JPush SDK cn.jpush.android.api.JPluginPlatformInterface, which no registry serves.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Hooks for the vendor push channels of some phone makers; none is present on this host.
 */
public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
