/*
 * Bridges Android's ScanCallback to BleScanner: each callback posts work to eventsLoop, which
 * rewrites the scanner's scanResults under its lock and signals lockCondition so waiting consumers
 * rescan the list. A device's new record replaces its older one and is appended with
 * SystemClock.elapsedRealtime(), which never goes backwards, so the list stays in timestamp order
 * for the scanners' backward search.
 */
package com.zalsavel.payments.android.bluetooth.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.SystemClock
import bluetooth.ScanEvent
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.bluetooth.ScanEventType
import java.io.IOException
import kotlin.concurrent.withLock
import lowenergy.ScanRecord
import lowenergy.ScanResultDevice

internal class BleScannerCallback(private val eventsLoop: EventsLoop, private val scanner: BleScanner) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        // A null result carries nothing to record.
        if (result == null) {
            return
        }

        val scanner = scanner
        val eventsLoop = eventsLoop

        // First-match and all-matches reports both become DeviceFound records; any other callback
        // type is ignored.
        when (callbackType) {
            ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanSettings.CALLBACK_TYPE_FIRST_MATCH ->
                eventsLoop.post {
                    val device = ScanResultDevice(result)
                    scanner.lock.withLock {
                        scanner.scanResults.apply {
                            // Removes this device's earlier records, keeping other devices' records;
                            // error records have no event and are removed too.
                            removeAll { it.event?.device?.address() == null || it.event?.device?.address() == device.address() }
                            add(ScanRecord(SystemClock.elapsedRealtime(), ScanEvent(ScanEventType.DeviceFound, device)))
                        }
                        scanner.lockCondition.signalAll()
                    }
                }
            ScanSettings.CALLBACK_TYPE_MATCH_LOST ->
                if (result.device != null) {
                    eventsLoop.post {
                        val device = ScanResultDevice(result)
                        scanner.lock.withLock {
                            scanner.scanResults.apply {
                                removeAll { it.event?.device?.address() == null || it.event?.device?.address() == device.address() }
                                add(ScanRecord(SystemClock.elapsedRealtime(), ScanEvent(ScanEventType.DeviceLost, device)))
                            }
                            scanner.lockCondition.signalAll()
                        }
                    }
                }
            else -> {
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        // SCAN_FAILED_ALREADY_STARTED is ignored. Any other code replaces all results with one
        // error record, so each consumer reaching it throws IOException, until a later scan result
        // removes that record.
        if (errorCode != SCAN_FAILED_ALREADY_STARTED) {
            eventsLoop.post {
                val error = IOException("Scan failed with code: $errorCode")
                scanner.lock.withLock {
                    scanner.scanResults.apply {
                        clear()
                        add(ScanRecord(SystemClock.elapsedRealtime(), error = error))
                    }
                    scanner.lockCondition.signalAll()
                }
            }
        }
    }
}
