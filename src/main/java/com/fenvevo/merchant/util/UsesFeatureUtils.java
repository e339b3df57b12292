/*
 * Asks the PackageManager whether the device reports a camera and an autofocus camera.
 * FEATURE_CAMERA refers to a rear-facing camera, so a device with only a front camera reports
 * false.
 */
package com.fenvevo.merchant.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class UsesFeatureUtils {

    public static boolean checkCameraAvailability(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static boolean checkCameraAutoFocusAvailability(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
    }
}
