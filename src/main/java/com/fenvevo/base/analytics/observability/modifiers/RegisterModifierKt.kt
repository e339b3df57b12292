/*
 * Reads the hardware serial and returns an empty string when the platform throws
 * SecurityException.
 */
@file:JvmName("RegisterModifierKt")

package com.fenvevo.base.analytics.observability.modifiers

import android.annotation.SuppressLint
import android.os.Build
import com.bumptech.glide.d_2

@SuppressLint("MissingPermission")
internal fun getDeviceSerial(): String = try {
    Build.getSerial()
} catch (se: SecurityException) {
    d_2.i("getSerialNumber() SecurityException: ${se.message})")
    null
}.orEmpty()
