/*
 * Shares one platform low-energy scan among many Scanner consumers. createScanner registers each
 * consumer's ScanSettings on eventsLoop and restarts the scan or dispatches ScanRequested. The
 * listener, registered with eventsLoop, starts the scan on Ready and tears it down on Unavailable
 * or Disabled. Results arrive in scanResults, guarded by lock, and waiting consumers wake on
 * lockCondition. reset bumps generation so existing consumers stop waiting.
 */
package com.zalsavel.payments.android.bluetooth.ble

import bluetooth.Bluetooth
import bluetooth.BluetoothModel
import bluetooth.ScanEvent
import bluetooth.ScanSettings
import bluetooth.Scanner
import bluetooth.ScannerFactory
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.bluetooth.getScannerLog
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import lowenergy.ScanRecord
import state.StateListener
import time.Clock

/**
 * Subclasses do the platform start and stop; a false from startLowEnergyScan is treated as a
 * failed start.
 */
internal abstract class BleScanner(protected val bluetooth: Bluetooth, protected val eventsLoop: EventsLoop, private val clock: Clock) : ScannerFactory {
    /**
     * One of SCANNER_OFF, SCANNER_IDLE or SCANNER_ON; IDLE means the last consumer closed while
     * the scan keeps running until the delayed stop.
     */
    private var scanState = SCANNER_OFF
    /**
     * True when the running scan uses a single consumer's settings as its filter; adding another
     * consumer then restarts the scan unfiltered so that consumer's devices are not filtered out.
     */
    private var filtered = false
    /**
     * Volatile because consumers read it outside eventsLoop; while true, awaitResult returns null
     * at once.
     */
    @Volatile
    private var bluetoothDisabled = false
    /**
     * Guards scanResults and each scanner's closed flag; lockCondition is signalled on every
     * result change, close and reset.
     */
    internal val lock = ReentrantLock()
    internal val lockCondition = lock.newCondition()
    /**
     * Written by BleScannerCallback: one record per device address, or a single error record after
     * a failure.
     */
    internal val scanResults = ArrayList<ScanRecord>()
    /**
     * Settings of every open consumer; used as the scan filter only when exactly one is present.
     */
    private val filters = ArrayList<ScanSettings>()
    // Changes on every reset so that scanners created before it stop waiting
    @Volatile
    private var generation = clock.now().toInt()

    init {
        ((bluetooth) as BluetoothImpl).state.subscribe(object : StateListener<BluetoothModel.State> {
            override fun onNext(state: BluetoothModel.State) {
                when (state) {
                    is BluetoothModel.State.PoweredOn -> bluetoothDisabled = false
                    is BluetoothModel.State.Ready -> {
                        // Ready while ON needs nothing and while IDLE only restores ON. While OFF
                        // a new scan starts, filtered only for exactly one consumer, and a failed
                        // start resets everything.
                        when (scanState) {
                            SCANNER_ON -> return
                            SCANNER_IDLE -> {
                                scanState = SCANNER_ON
                                return
                            }
                            else -> {
                                val filter = (filters.takeIf { it.size == 1 }
                                    ?.first())
                                if (startLowEnergyScan(filter)) {
                                    scanState = SCANNER_ON
                                    filtered = filter != null
                                } else {
                                    getScannerLog().error("Failed to start low energy scanning", null)
                                    reset()
                                }
                            }
                        }
                    }
                    is BluetoothModel.State.Unavailable -> {
                        // Only ON satisfies this check. Clearing filters drops every consumer's
                        // registration, and reset wakes their waits with null.
                        if (scanState >= SCANNER_ON) {
                            scanState = SCANNER_IDLE
                            filters.clear()
                            reset()
                        }
                    }
                    is BluetoothModel.State.Disabled -> {
                        bluetoothDisabled = true
                        if (scanState >= SCANNER_ON) {
                            scanState = SCANNER_IDLE
                            filters.clear()
                            reset()
                        }
                    }
                }
            }
        }, eventsLoop)
    }

    /**
     * Returns at once with the current generation; registration runs later on eventsLoop, so a
     * reset in between leaves the new scanner returning null.
     */
    override fun createScanner(settings: ScanSettings): Scanner {
        val scanner = BluetoothScannerImpl(settings, generation)
        eventsLoop.post {
            filters.add(settings)
            if (scanState == SCANNER_ON && filtered || scanState == SCANNER_IDLE) {
                stopLowEnergyScan()
                if (startLowEnergyScan(null)) {
                    filtered = false
                } else {
                    scanState = SCANNER_OFF
                    reset()
                }
            } else {
                (bluetooth as BluetoothImpl).dispatchAction(Bluetooth.Action.ScanRequested)
            }
        }
        return scanner
    }

    abstract fun startLowEnergyScan(filter: ScanSettings?): Boolean

    abstract fun stopLowEnergyScan()

    /**
     * Stops the scan unless already OFF. generation++ makes every existing scanner exit its wait
     * with null, while scanners created later capture the new value.
     */
    private fun reset() {
        if (scanState != SCANNER_OFF) {
            stopLowEnergyScan()
        }
        scanState = SCANNER_OFF
        generation++
        lock.withLock {
            scanResults.clear()
            lockCondition.signalAll()
        }
        (bluetooth as BluetoothImpl).dispatchAction(Bluetooth.Action.ScanReset)
    }

    /**
     * Remembers the timestamp and address of the last event it returned, so the same record is not
     * returned twice in a row.
     */
    private inner class BluetoothScannerImpl internal constructor(private val settings: ScanSettings, private val generation: Int) : Scanner {
        private var resultIndex = Int.MAX_VALUE
        private var closed = false
        /**
         * Together with the Int.MAX_VALUE index, forces the first call to search the list from
         * index 0, since every timestamp exceeds Long.MIN_VALUE.
         */
        private var lastTimestamp = Long.MIN_VALUE
        private var lastAddress: String? = null

        override fun next(): ScanEvent? {
            return awaitResult(0)
        }

        override fun poll(unit: TimeUnit): ScanEvent? {
            return awaitResult(unit.toNanos(SCAN_TIMEOUT))
        }

        /**
         * Repeat calls do nothing; signalAll makes a blocked next or poll return null. After the
         * last consumer leaves, the scan runs for IDLE_TIMEOUT before reset; a consumer created in
         * that window prevents it, as the delayed task finds filters non-empty and restores ON.
         */
        override fun close() {
            lock.withLock {
                if (closed) {
                    return
                }
                closed = true
                lockCondition.signalAll()
            }
            eventsLoop.post {
                filters.remove(settings)
                if (filters.isEmpty() && scanState == SCANNER_ON) {
                    scanState = SCANNER_IDLE
                    eventsLoop.postDelayed(SCANNER_STOP_HANDLER, IDLE_TIMEOUT, TimeUnit.MILLISECONDS) {
                        if (filters.isEmpty()) {
                            if (scanState == SCANNER_IDLE) {
                                reset()
                            }
                        } else {
                            scanState = SCANNER_ON
                        }
                    }
                }
            }
        }

        /**
         * nanos of 0 waits without limit; otherwise exceeding nanos in total throws
         * TimeoutException. Returns null when Bluetooth is disabled, the scanner is closed or
         * generation changed, and throws IOException on reaching an error record.
         */
        private fun awaitResult(nanos: Long): ScanEvent? {
            if (bluetoothDisabled) {
                getScannerLog().debug("Bluetooth disabled, ignoring scan attempt", null)
                return null
            }
            lock.withLock {
                var wait = nanos
                while (true) {
                    if (closed || generation != this@BleScanner.generation) {
                        break
                    }
                    if (scanResults.isNotEmpty()) {
                        // Past the end, walk back from the last record while records are newer
                        // than lastTimestamp. Example: timestamps [100, 200, 300] with
                        // lastTimestamp 200 stop at index 1; the 200 record is skipped if its
                        // address matches, and 300 is returned.
                        if (resultIndex >= scanResults.size) {
                            resultIndex = scanResults.lastIndex
                            while (resultIndex > 0) {
                                if (scanResults[resultIndex].timestamp > lastTimestamp) {
                                    resultIndex--
                                } else {
                                    break
                                }
                            }
                        }
                        while (resultIndex < scanResults.size) {
                            val scanRecord = scanResults[resultIndex++]
                            if (scanRecord.error != null) {
                                throw IOException("Scan attempt failed", scanRecord.error)
                            }
                            val scanResult = scanRecord.event ?: continue
                            val bleDevice = scanResult.device
                            // A null uuid or name in the settings matches any device.
                            val dateMatched = settings.uuid == null || settings.uuid in bleDevice.uuids()
                            val nameMatched = settings.name == null || settings.name == bleDevice.name()
                            if (dateMatched && nameMatched && (lastTimestamp != scanRecord.timestamp || lastAddress != bleDevice.address())) {
                                lastTimestamp = scanRecord.timestamp
                                lastAddress = bleDevice.address()
                                return scanResult
                            }
                        }
                    }
                    if (nanos == 0L) {
                        lockCondition.await()
                    } else {
                        // awaitNanos returns the time left, so wait shrinks over wakeups; a
                        // negative remainder means the budget is spent.
                        if (wait < 0) {
                            throw TimeoutException()
                        }
                        wait = lockCondition.awaitNanos(wait)
                    }
                }
                return null
            }
        }
    }

    companion object {
        private const val SCANNER_OFF = 0
        private const val SCANNER_IDLE = 1
        private const val SCANNER_ON = 2

        /**
         * Milliseconds a scan stays running after its last consumer closes.
         */
        private const val IDLE_TIMEOUT = 800L
        private const val SCANNER_STOP_HANDLER = "ble-scanner-stop"
        /**
         * Counted in the unit passed to poll; TimeUnit.SECONDS gives 40 seconds.
         */
        private val SCAN_TIMEOUT = 40L
    }
}
