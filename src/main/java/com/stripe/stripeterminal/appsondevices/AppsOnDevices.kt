package com.stripe.stripeterminal.appsondevices

import android.content.Context
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesController
import com.stripe.stripeterminal.appsondevices.controller.AppsOnDevicesManager
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.log.LogLevel

/**
 * Entry point for Apps on Devices calls, which are forwarded to an [AppsOnDevicesController].
 */
class AppsOnDevices internal constructor(
    private val appsOnDevicesController: AppsOnDevicesController
) {

    companion object {

        // Set once the controller has been created; read under the AppsOnDevices class lock.
        private var instance: AppsOnDevices? = null

        // Needs to be called before getInstance
        @JvmStatic
        fun initAppsOnDevices(context: Context, logLevel: LogLevel = LogLevel.NONE) {
            // The check runs before the controller is created, so a second call after the instance
            // exists fails fast instead of replacing the singleton.
            if (isInitialized()) throw IllegalStateException(
                "You can only call initAppsOnDevices " +
                    "*before* requesting the AppsOnDevices instance for the first time."
            )
            // The instance is assigned in the callback, so isInitialized and getInstance report
            // nothing until the controller has been delivered.
            AppsOnDevicesManager.initAppsOnDevicesController(context, logLevel) { appsOnDevicesController: AppsOnDevicesController ->
                instance = AppsOnDevices(appsOnDevicesController)
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            // Reads take the class lock so a caller sees the instance written by the
            // initialization callback or cleared by destroy.
            synchronized(AppsOnDevices::class.java) {
                return instance != null
            }
        }

        @JvmStatic
        fun getInstance(): AppsOnDevices {
            synchronized(AppsOnDevices::class.java) {
                // Throws rather than returning null, so every public entry point requires
                // initAppsOnDevices to have completed first.
                return instance ?: throw IllegalStateException(
                    "initAppsOnDevices must be called before attempting to get the instance"
                )
            }
        }

        internal fun destroy() {
            // The manager is torn down and the instance cleared under one lock, so no caller can
            // obtain an instance whose controller was already destroyed.
            synchronized(AppsOnDevices::class.java) {
                AppsOnDevicesManager.destroy()
                instance = null
            }
        }
    }

    /**
     * Retrieves details for the current device.
     *
     * @param callback The callback to notify of the result.
     */
    fun getDeviceDetails(callback: AppsOnDevicesResultCallback<DeviceDetails>) {
        appsOnDevicesController.getDeviceDetails(callback)
    }

    /**
     * Retrieves the night mode state.
     *
     * @param callback The callback to notify of the result.
     */
    fun getNightModeEnabled(callback: AppsOnDevicesResultCallback<Boolean>) {
        appsOnDevicesController.getNightModeEnabled(callback)
    }

    /**
     * Locks the screen.
     *
     * @param callback The callback to notify of the result.
     */
    fun lockScreen(callback: Callback) {
        appsOnDevicesController.lockScreen(callback)
    }

    /**
     * Enables or disables night mode.
     *
     * @param enabled The enabled state of night mode.
     * @param callback The callback to notify of the result.
     */
    fun setNightModeEnabled(enabled: Boolean, callback: Callback) {
        appsOnDevicesController.setNightModeEnabled(enabled, callback)
    }
}
