/*
 * Requests Android runtime permissions for location, microphone and camera, and checks whether
 * they are granted. Each request method picks one permission plus the image, title and message
 * resources for it, then either asks the system directly or, when the feature flag is on, hands
 * off to requestPermission. requestPermission shows an explanation dialog first. Its continue
 * button either asks for the permission or opens the app's system settings page. That choice reads
 * a per-permission "can ask" flag kept in the user preferences, which setCanAskPermission writes
 * and getCanAskPermission reads.
 */
package com.fenvevo.merchant.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.R;
import com.fenvevo.merchant.helpers.PermissionDialogHelper;
import com.fenvevo.merchant.ui.Interfaces.PermissionExplanationDialogListener;

/**
 * Methods for handling Android permissions
 */

public class PermissionUtils {

    /**
     * Used when requesting any location permission. The first request must be
     * for the coarse location, and only if it is granted can we request the fine location.
     */
    public static void requestLocationPermissions(final Activity activity, final int requestCode) {
        // Every branch below either assigns all four locals or throws, so they are always set by
        // the time they are used after the if/else.
        String permission;
        int permissionDrawableResId;
        int titleDialogId;
        int messageDialogId;

        // Coarse location is checked first, so when both are missing only coarse is asked for.
        // Fine location is asked for only once coarse already compares equal to
        // PERMISSION_GRANTED. For example, coarse denied and fine denied leads to a coarse
        // request.
        if (f.h.e.a.a(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            permission = Manifest.permission.ACCESS_COARSE_LOCATION;
            permissionDrawableResId = R.drawable.vector_permission_location_explanation;
            titleDialogId = R.string.sumup_location_permission_request_title;
            messageDialogId = R.string.sumup_location_permission_request_text;
        } else if (f.h.e.a.a(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            permission = Manifest.permission.ACCESS_FINE_LOCATION;
            permissionDrawableResId = R.drawable.vector_permission_location_explanation;
            titleDialogId = R.string.sumup_location_permission_request_title;
            messageDialogId = R.string.sumup_location_permission_request_text;
        } else {
            // Precondition: call this only when hasLocationPermissions is false. If both results
            // equal PERMISSION_GRANTED, the call fails with IllegalStateException instead of
            // requesting nothing.
            throw new IllegalStateException("Permission already granted, should not have been requested");
        }

        // With the flag on, the request goes through the explanation dialog. With it off,
        // f.h.d.a.n is called straight away with a one-element array and the caller's request
        // code, and no dialog is shown.
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {

            PermissionUtils.requestPermission(activity, requestCode, permission,
                    permissionDrawableResId, titleDialogId, messageDialogId);
        } else {
            f.h.d.a.n(activity,
                    new String[]{permission}, requestCode);
        }
    }

    /**
     * Same flow as the location request, but with a fixed permission and no granted-state check,
     * so it may run even when the permission is already granted.
     */
    public static void requestMicrophonePermission(final Activity activity, final int requestCode) {
        String permission = Manifest.permission.RECORD_AUDIO;
        int permissionDrawableResId = R.drawable.vector_permission_microphone_explanation;
        int titleDialogId = R.string.sumup_verification_microphone_permission_request_title;
        int messageDialogId = R.string.sumup_microphone_permission_request_text;

        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            PermissionUtils.requestPermission(activity, requestCode, permission,
                    permissionDrawableResId, titleDialogId, messageDialogId);

        } else {
            f.h.d.a.n(activity,
                    new String[]{permission}, requestCode);
        }
    }

    /**
     * In the fallback path this overload calls fragment.requestPermissions instead of f.h.d.a.n,
     * so Android delivers the result to the fragment's own callback.
     */
    public static void requestMicrophonePermission(final Fragment fragment, final int requestCode) {
        String permission = Manifest.permission.RECORD_AUDIO;
        int permissionDrawableResId = R.drawable.vector_permission_microphone_explanation;
        int titleDialogId = R.string.sumup_verification_microphone_permission_request_title;
        int messageDialogId = R.string.sumup_microphone_permission_request_text;

        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            PermissionUtils.requestPermission(fragment, requestCode, permission,
                    permissionDrawableResId, titleDialogId, messageDialogId);

        } else {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Checks if the permission for the microphone is granted
     *
     * @param aContext the context to be used in the permission check
     * @return true if the permission is granted and false if not
     */
    public static boolean hasMicrophonePermission(final Context aContext) {

        // True only when the result equals PERMISSION_GRANTED; any other value counts as not
        // granted.
        return f.h.e.a.a(aContext,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fragment overload; it mirrors the microphone fragment variant, using only the camera
     * resources.
     */
    public static void requestCameraPermission(final Fragment fragment, final int requestCode) {
        String permission = Manifest.permission.CAMERA;
        int permissionDrawableResId = R.drawable.vector_permission_camera_explanation;
        int titleDialogId = R.string.sumup_verification_camera_permission_request_title;
        int messageDialogId = R.string.sumup_camera_permission_request_text;
        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            PermissionUtils.requestPermission(fragment, requestCode, permission,
                    permissionDrawableResId, titleDialogId, messageDialogId);

        } else {
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    public static void requestCameraPermission(final Activity activity, final int requestCode) {
        String permission = Manifest.permission.CAMERA;
        int permissionDrawableResId = R.drawable.vector_permission_camera_explanation;
        int titleDialogId = R.string.sumup_verification_camera_permission_request_title;
        int messageDialogId = R.string.sumup_camera_permission_request_text;

        if (FeatureUtils.isFeatureEnabled("sumup_feature_sumup_2_0")) {
            PermissionUtils.requestPermission(activity, requestCode, permission,
                    permissionDrawableResId, titleDialogId, messageDialogId);
        } else {
            f.h.d.a.n(activity,
                    new String[]{permission}, requestCode);
        }
    }

    public static boolean hasCameraPermission(final Context aContext) {
        return (f.h.e.a.a(aContext,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean hasLocationPermissions(Context context) {
        // Both location permissions must be granted. If coarse fails, the method returns false
        // without checking fine.
        if (f.h.e.a.a(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return false;
        }

        if (f.h.e.a.a(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            return false;
        }

        return true;
    }

    /**
     * @return true if permission was asked before or is supposed to be displayed.
     */
    public static Boolean canShowExplanation(final Activity activity, final String permissionType) {
        // Fine location is looked up under the coarse key before f.h.d.a.q is called. Every other
        // permission string is passed through unchanged.
        String permission = permissionType;
        if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Fine location is checked through the coarse location permission.
            permission = Manifest.permission.ACCESS_COARSE_LOCATION;
        }
        return f.h.d.a.q(activity, permission);
    }

    public static Boolean getCanAskPermission(final String permissionType) {
        // Returns whatever the preferences hold for this exact permission string. The value is
        // written by setCanAskPermission.
        return CoreState.Instance()
                .getUserPreferences()
                .canAskPermission(permissionType);
    }

    /**
     * Starts the predefined Settings app view for SumUp app
     *
     * @param activity the activity asking for the view
     */
    public static void startSettingsActivity(final Activity activity) {
        final Intent goToSettingsIntent = new Intent();
        goToSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI uses this app's own package name, so the settings screen opens on this
        // app's details page.
        goToSettingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));

        // A missing settings activity is only logged, and the caller is not told that nothing
        // opened.
        try {
            activity.startActivity(goToSettingsIntent);
        } catch (ActivityNotFoundException e) {
            Log.e("Could not start Settings app.", e);
        }
    }

    public static void requestPermission(final Activity activity,
                                          final int requestCode,
                                          final String permissionType,
                                          final int drawableResId,
                                          final int titleDialogId,
                                          final int messageDialogId) {
        // Nothing is requested until the user taps continue in the dialog. The request code and
        // resource ids are passed through unchanged.
        PermissionDialogHelper.showPermissionExplanationDialog(activity, new PermissionExplanationDialogListener() {
            @Override
            public void onPermissionContinueButtonClicked() {
                // The permission is asked for if either check returns true; when both are false
                // the user is sent to app settings instead. For example, a permission whose stored
                // flag is false and whose explanation check is false opens settings.
                if (PermissionUtils.canShowExplanation(activity, permissionType) || PermissionUtils.getCanAskPermission(permissionType)) {

                    String permissionToBeRequested = permissionType;
                    String[] permissions = new String[]{permissionToBeRequested};
                    // On API 26 and later, any location request grows to ask for both fine and
                    // coarse in one call, whichever of the two was passed in.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            && (permissionToBeRequested.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                            || permissionToBeRequested.equals(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        // On Android O and later both location permissions are requested together.
                        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION};
                    }
                    f.h.d.a.n(activity,
                            permissions, requestCode);
                } else {
                    PermissionUtils.startSettingsActivity(activity);
                }
            }
        }, drawableResId, titleDialogId, messageDialogId);
    }

    /**
     * Fragment overload. Unlike the Activity version, it never widens a location request and asks
     * for exactly permissionType.
     */
    public static void requestPermission(final Fragment fragment,
                                          final int requestCode,
                                          final String permissionType,
                                          final int drawableResId,
                                          final int titleDialogId,
                                          final int messageDialogId) {
        // The dialog and the explanation check both use fragment.getActivity(), so the fragment
        // must be attached when this runs and when continue is tapped.
        PermissionDialogHelper.showPermissionExplanationDialog(fragment.getActivity(), new PermissionExplanationDialogListener() {
            @Override
            public void onPermissionContinueButtonClicked() {
                if (PermissionUtils.canShowExplanation(fragment.getActivity(), permissionType) || PermissionUtils.getCanAskPermission(permissionType)) {
                    fragment.requestPermissions(new String[]{permissionType}, requestCode);
                } else {
                    PermissionUtils.startSettingsActivity(fragment.getActivity());
                }
            }
        }, drawableResId, titleDialogId, messageDialogId);
    }

    public static void setCanAskPermission(final Activity activity, final String permissionType) {
        // The flag is stored under the key that was passed in. For fine location, the check itself
        // runs against coarse, but the value is still saved under the fine key.
        boolean canAskPermission = PermissionUtils.canShowExplanation(activity, permissionType);
        CoreState.Instance()
                .getUserPreferences()
                .setCanAskPermission(permissionType, canAskPermission);
    }

}
