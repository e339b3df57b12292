/*
 * Sends an analytics event carrying the device serial number at most once, using a flag kept by
 * IdentityPreferencesManager. trackRegisterSerialNumber returns early if the flag is set.
 * Otherwise it builds a Bundle with the serial from getSerialNumber, logs it, sends it through
 * Analytics and then sets the flag.
 */
package com.fenvevo.identity.login.register.observability

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.login.preferences.IdentityPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tracks the "register_serial_number" event once, carrying the device serial number.
 */
@Singleton
class RegisterSerialNumberTracking @Inject constructor(
    private val analyticsTracker: Analytics,
    private val identityPreferencesManager: IdentityPreferencesManager,
) {

    /**
     * Returns an empty string when Build.getSerial throws SecurityException. The event is then
     * still sent, with an empty serial.
     */
    @SuppressLint("MissingPermission")
    private fun getSerialNumber(): String {
        var serial = ""
        try {
            serial = Build.getSerial()
        } catch (e: SecurityException) {
            Log.w("getSerial(): ${e.message})")
        }
        return serial
    }

    fun trackRegisterSerialNumber() {
        if (identityPreferencesManager.isRegisterSerialNumberBeenTracked()) {
            return
        }
        val bundle = Bundle().apply {
            putString(PARAM_SERIAL_NUMBER, getSerialNumber())
        }
        Log.v("trackRegisterSerialNumber() - $EVENT_REGISTER_SERIAL_NUMBER - $bundle")
        analyticsTracker.trackEvent(EVENT_REGISTER_SERIAL_NUMBER, bundle)
        // The flag is set only after trackEvent returns, so an exception there leaves it unset and
        // the next call tries again. An event sent with an empty serial is never sent again.
        identityPreferencesManager.setRegisterSerialNumberBeenTracked(true)
    }

    companion object {
        const val PARAM_SERIAL_NUMBER = "serial_number"
        const val EVENT_REGISTER_SERIAL_NUMBER = "register_serial_number"
    }
}
