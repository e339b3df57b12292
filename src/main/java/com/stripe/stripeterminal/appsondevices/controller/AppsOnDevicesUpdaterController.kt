/*
 * Suspending calls for reading and setting night mode, reading the serial number and locking the
 * screen.
 */
package com.stripe.stripeterminal.appsondevices.controller

internal interface AppsOnDevicesUpdaterController {
    suspend fun getNightModeEnabled(): Boolean
    suspend fun getSerialNumber(): String
    suspend fun lockScreen()
    suspend fun setNightModeEnabled(enabled: Boolean)
}
