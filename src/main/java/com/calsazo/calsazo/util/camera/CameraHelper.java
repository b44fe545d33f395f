package com.calsazo.calsazo.util.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * The device's cameras for the take-photo screen: which ones it has, how many, and opening one by
 * its id.
 */
public class CameraHelper {

    private final PackageManager packageManager;

    public CameraHelper(Context context) {
        packageManager = context.getPackageManager();
    }

    public boolean hasFrontCamera() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    public boolean hasBackCamera() {
        // FEATURE_CAMERA means a back-facing camera, so a device with only a front camera reports
        // false.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public int getNumberOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Throws when the camera is missing or held by another app.
     */
    public Camera open(int cameraId) {
        // The returned camera is held until the caller releases it. Opening the same id again
        // first throws.
        return Camera.open(cameraId);
    }
}
