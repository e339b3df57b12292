/*
 * Holds compile-time constants for this library build: version name, build type, debug flag and
 * package name.
 */
package com.stripe.stripeterminal.appsondevices

internal object BuildConfig {
    const val SDK_VERSION_NAME = "5.0.0"
    const val BUILD_TYPE = "publish"
    const val DEBUG = false
    const val LIBRARY_PACKAGE_NAME = "com.stripe.stripeterminal.aod"
}
