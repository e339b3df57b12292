/*
 * Sends one analytics event carrying the device's hardware serial, and only once, because a
 * preferences flag is checked first and set after sending. trackRegisterSerialNumber reads the
 * flag, builds a Bundle from getSerialNumber, passes it to the analytics tracker, then records the
 * flag. If reading the serial throws SecurityException, the event is still sent, with an empty
 * string as its value.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.bumptech.glide.d_2
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegisterSerialNumberTracking @Inject constructor(
    private val analyticsTracker: Analytics,
    private val identityPreferencesManager: IdentityPreferencesManager
) {

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission")
    private fun getSerialNumber(): String {
        // Build.getSerial needs a privileged phone-state permission; without it the
        // SecurityException is logged and an empty string is returned instead of crashing.
        return try {
            Build.getSerial()
        } catch (exception: SecurityException) {
            d_2.x("getSerial(): ${exception.message})")
            ""
        }
    }

    fun trackRegisterSerialNumber() {
        if (identityPreferencesManager.getIsRegisterSerialNumberBeenTracked()) return

        val params = Bundle().apply {
            putString(PARAM_SERIAL_NUMBER, getSerialNumber())
        }

        params.toString()
        analyticsTracker.trackEvent(EVENT_REGISTER_SERIAL_NUMBER, params)
        // The flag is set only after trackEvent returns, so if trackEvent throws, the next call
        // tries again.
        identityPreferencesManager.setIsRegisterSerialNumberBeenTracked(true)
    }

    companion object {
        const val EVENT_REGISTER_SERIAL_NUMBER = "register_serial_number"
        const val PARAM_SERIAL_NUMBER = "serial_number"
    }
}
