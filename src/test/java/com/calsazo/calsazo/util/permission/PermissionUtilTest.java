/*
 * Feeds PermissionUtil.onRequestPermissionsResult made-up results for two permissions and watches
 * the toast Robolectric records: none when every entry is granted, DENIED_TIP when any one is
 * denied.
 */
package com.calsazo.calsazo.util.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The answer to a permission request: silent when granted, a tip when any permission is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Test
    public void grantedShowsNothing() {
        PermissionUtil.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A null latest toast means no toast was shown at all during this test.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void refusedShowsTheTip() {
        PermissionUtil.onRequestPermissionsResult(1, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(PermissionUtil.DENIED_TIP, ShadowToast.getTextOfLatestToast());
    }
}
