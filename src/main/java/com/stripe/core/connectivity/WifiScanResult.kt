/*
 * Bundles a scanned Wi-Fi network's SSID, security type and signal strength with the optional raw
 * platform ScanResult as a Parcelable value.
 */
package com.stripe.core.connectivity

import android.net.wifi.ScanResult
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WifiScanResult(
    val ssid: WifiSSID,
    val security: WifiSecurity,
    val signalStrength: SignalStrength,
    val originalScanResult: ScanResult?,
) : Parcelable
