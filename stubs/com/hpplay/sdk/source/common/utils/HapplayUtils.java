// Stand-in for the Lebo casting SDK's com.hpplay.sdk.source.common.utils.HapplayUtils, a vendor library that no registry serves.
package com.hpplay.sdk.source.common.utils;

import android.app.Application;

/**
 * Finds the running application, for the SDK's files and preferences.
 */
public final class HapplayUtils {

    private HapplayUtils() {
    }

    /** The application of this process, or null when it cannot be found. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
