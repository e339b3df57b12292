/*
 * Decides whether fine location permission should be requested, based on the device API level and
 * the app's target SDK read through PackageManager.
 */
package com.fenvevo.reader.sdk.contracts

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.permission.PermissionManagerContract
import javax.inject.Inject

class SdkPermissionManagerContract @Inject constructor() : PermissionManagerContract {
    override fun shouldRequestFineLocation(context: Context): Boolean {
        return try {
            val shouldUseFineLocation = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
            // Fine location is skipped only when the target is 31 or higher on a device newer than
            // R. For example, target 33 on API 33 returns false, and target 30 on API 33 returns
            // true.
            if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion >= 31 &&
                !shouldUseFineLocation
            ) {
                false
            } else {
                true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("package: %s not found. Still requesting \"fine location\" permission just in case", context.packageName)
            true
        }
    }
}
