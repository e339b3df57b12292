/*
 * Callback contract for reader hardware events. It covers device info, reader and session
 * exceptions, discovery, connection lifecycle, event records, battery, reboot attempts, busy
 * state, buzzer volume, external USB disconnects and RSSI reads. Implementations receive each
 * event through its own method.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.core.hardware.Reader
import com.stripe.hardware.status.ConnectFailureCause
import com.stripe.hardware.status.DisconnectCause
import com.stripe.hardware.status.ReaderBatteryStatus
import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.ReaderInfo
import com.stripe.hardware.status.RebootCause
import com.stripe.stripeterminal.external.models.ExternalUsbChannel

interface ReaderStatusListener {
    fun handleDeviceInfo(info: ReaderInfo)

    fun handleReaderException(e: ReaderException)

    fun handleSessionException(e: ReaderException)

    fun handleReaderDiscovery(readers: Set<Reader>)

    fun handleReaderConnect(reader: Reader)

    /**
     * Callers may omit the cause, and it then defaults to UNKNOWN.
     */
    fun handleReaderDisconnect(cause: DisconnectCause = DisconnectCause.UNKNOWN)

    /**
     * Like disconnect, the failure cause defaults to UNKNOWN when omitted.
     */
    fun handleReaderConnectFailure(cause: ConnectFailureCause = ConnectFailureCause.UNKNOWN)

    fun handleEventRecord(tlv: String)

    fun handleEraseEventRecord(success: Boolean)

    fun handleLowBattery(batteryStatus: ReaderBatteryStatus)

    fun handleReaderRebootAttempt(
        success: Boolean,
        cause: RebootCause,
    )

    fun handleSessionInitialized()

    fun handleDeviceBusy()

    fun handleSetBuzzerVolume(success: Boolean)

    fun handleExternalChannelReaderDisconnect(reason: ExternalUsbChannel.DisconnectReason)

    /**
     * RSSI outcomes arrive through this method or handleRssiFailed, never both in one call.
     */
    fun handleRssi(rssi: Int)

    fun handleRssiFailed(reason: String)
}
