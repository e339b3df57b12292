/*
 * Reads the app's own target SDK and version code from the package manager on every access, each
 * with a fallback when the package lookup fails.
 */
package com.fenvevo.core.system.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import javax.inject.Inject

class AppPropertiesProvider @Inject constructor(
    private val context: Context,
    private val configProvider: ConfigProvider,
) {

    val targetSdkVersion: Int?
        get() = try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(context.packageName, 0)
            applicationInfo.targetSdkVersion
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            null
        }

    val versionCode: Long
        get() = try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28; older devices widen the int versionCode.
            if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // On lookup failure the largest Long is returned, which is greater than or equal to
            // every real version code.
            Long.MAX_VALUE
        }
}
