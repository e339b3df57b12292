/*
 * Reports the device serial number to the analytics tracker once, as a register_serial_number
 * event with a serial_number property. A flag on the identity preferences manager gates the work:
 * trackRegisterSerialNumber returns early once the flag is set, and sets it after sending.
 * Build.getSerial exists only from API 26, hence the RequiresApi annotation on the class.
 */
package com.fenvevo.merchant.reader.identitylib.tracking

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.fenvevo.analyticskit.Analytics
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager

import javax.inject.Inject
import javax.inject.Singleton

import logging.ReadersManager

@RequiresApi(Build.VERSION_CODES.O)
@Singleton
class RegisterSerialNumberTracking @Inject constructor(
    private val analyticsTracker: Analytics,
    private val identityPreferencesManager: IdentityPreferencesManager
) {
    @SuppressLint("MissingPermission")
    private fun getSerialNumber(): String {
        // Build.getSerial throws SecurityException when the app lacks the needed permission. The
        // failure is reported to ReadersManager and an empty serial is returned. That empty value
        // is still tracked, and it still sets the flag.
        return try {
            Build.getSerial()
        } catch (e: SecurityException) {
            ReadersManager.actionHandler("getSerial(): " + e.message + ")")
            ""
        }
    }

    fun trackRegisterSerialNumber() {
        if (identityPreferencesManager.isRegisterSerialNumberBeenTracked) return

        val eventProperties = Bundle().apply {
            putString(PARAM_SERIAL_NUMBER, getSerialNumber())
        }.also {
            it.toString()
        }
        analyticsTracker.trackEvent(
            eventName = EVENT_REGISTER_SERIAL_NUMBER,
            eventProperties
        )
        identityPreferencesManager.isRegisterSerialNumberBeenTracked = true
    }

    companion object {
        const val EVENT_REGISTER_SERIAL_NUMBER = "register_serial_number"
        const val PARAM_SERIAL_NUMBER = "serial_number"
    }
}
