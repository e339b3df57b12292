/*
 * Runs a Bluetooth reader scan as a state machine over ReaderEffect states, driven by
 * ScannerEffect actions. dispatch wraps each action's transition in a lambda given to
 * eventsLoop.b. transition picks the next state from the current state and the action, and throws
 * IllegalTransitionException for pairs it has no rule for. mutate, passed to MutableState.create
 * with Idle as the start state, takes the previous and new state and acts only on state edges: it
 * starts the scan thread, closes the held scanner, arms the Stopping timeout and registers or
 * removes stateListener. The scan thread in doScan turns scan results back into actions through
 * dispatch and always finishes with ScanStopped.
 */
package com.zalsavel.payments.android.readers.pairing

import androidx.annotation.VisibleForTesting
import com.zalsavel.android.commons.state.MutableState
import com.zalsavel.payments.android.bluetooth.ScanEventType
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.manager.getReaders
import o5.RequirementsModel
import r3.ThreadFactory
import v5.DiscoveredReader
import v5.ReaderProvider
import v5.ReaderSoftwareUpdater
import v5.ScannerEffects
import v5.ScannerEffects.ReaderEffect
import v5.ScannerEffects.ScannerEffect
import x4.BluetoothModel
import x4.Peripheral
import y5.ManufacturerData
import java.io.IOException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Scans for readers of one readerProvider through bluetooth and reports active and inactive phases
 * to stateHolder.
 */
@VisibleForTesting
internal class ReaderScannerImpl(private val stateHolder: RequirementsModel,
                                 private val bluetooth: BluetoothModel,
                                 private val readerProvider: ReaderProvider,
) : ScannerEffects {
    /**
     * Holds the current state and is assigned in init with Idle as the start value, so every scan
     * begins in Idle.
     */
    override val state: MutableState<ReaderEffect>
    private val threadFactory = ThreadFactory
    private val eventsLoop = getReaders()
    /**
     * Names the scan thread and is the key given to eventsLoop.c when the timeout is armed and to
     * eventsLoop.a when Stopping is left.
     */
    private val scannerId = "${readerProvider.name}-${hashCode()}"
    private val log = readerScannerLog.get(scannerId)
    /**
     * Passed to stateHolder.state.d when the machine becomes active and to stateHolder.state.b
     * when it stops being active.
     */
    private val stateListener = ReaderSoftwareUpdater(this)

    /**
     * Extends AssertionError, so it is an Error rather than an Exception and is not caught by
     * handlers for Exception.
     */
    internal class IllegalTransitionException(effect: ReaderEffect, action: ScannerEffect) : AssertionError("Invalid action $action in state $effect")

    init {
        state = MutableState.create(ReaderEffect.Idle, this::mutate)
    }

    /**
     * Runs no transition in place and only hands a lambda to eventsLoop.b. doScan calls this from
     * its own thread, while the Stopping timeout calls transition directly from its lambda.
     */
    override fun dispatch(action: ScannerEffect) {
        eventsLoop.b { transition(action) }
    }

    private val ReaderEffect.isActive
        get() = when (this) {
            // Closing, Idle, ReaderChosen and Stopped count as inactive, so leaving Searching or
            // ReaderSelected for Closing already counts as becoming inactive.
            ReaderEffect.Starting,
            is ReaderEffect.Failed,
            ReaderEffect.Searching,
            is ReaderEffect.ReaderSelected,
            ReaderEffect.Stopping -> true

            else -> false
        }

    /**
     * Converts a [Peripheral] to a [DiscoveredReader]
     */
    private fun Peripheral.toDiscoveredReader(bonded: Boolean): DiscoveredReader {
        // Copies the property into a local once, so both key checks and both reads use the same
        // map.
        val manufacturerData = manufacturerData
        // Manufacturer data is looked up under two known company ids
        val rawManufacturerData = when {
            // Key 89 is checked first, so when both keys are present the data under 1271 is
            // ignored.
            manufacturerData.indexOfKey(89) >= 0 -> {
                manufacturerData[89] as ByteArray
            }

            manufacturerData.indexOfKey(1271) >= 0 -> {
                manufacturerData[1271] as ByteArray
            }

            else -> null
        }
        val readerManufacturerData =
            rawManufacturerData?.let { ManufacturerData(it) }
        // A peripheral with neither key, or with no manufacturer data entry, is reported with
        // ReaderColor.Unknown.
        val color = readerManufacturerData?.color ?: ReaderColor.Unknown
        // A null name gives an empty name and an empty serial. For "zalsaVel 123" the serial is
        // "123", and a name without that prefix is kept whole as the serial.
        return DiscoveredReader(
            name = name.orEmpty(),
            color = color,
            serial = name?.removePrefix("zalsaVel ").orEmpty(),
            address = address,
            rssi = rssi,
            bonded = bonded
        )
    }

    /**
     * Transitions the FSM.
     */
    private fun transition(action: ScannerEffect) = state.a { current ->
        val next: ReaderEffect = when (current) {
            is ReaderEffect.Idle -> when (action) {
                is ScannerEffect.StartedEffect -> ReaderEffect.Starting


                is ScannerEffect.StoppedEffect -> ReaderEffect.Stopped()

                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.Starting,
            is ReaderEffect.Failed -> when (action) {
                is ScannerEffect.StoppedEffect -> ReaderEffect.Stopped()
                is ScannerEffect.ScanEvent.ReaderConnected -> ReaderEffect.Searching
                is ScannerEffect.ScanEvent.ScanFailed -> ReaderEffect.Failed(action.cause)
                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.Searching -> when (action) {
                is ScannerEffect.StoppedEffect -> ReaderEffect.Closing(ReaderEffect.Stopped())


                is ScannerEffect.ScanEvent.ScannerStarted -> ReaderEffect.ReaderSelected(
                    emptyList(),
                    action.scanner,
                )


                is ScannerEffect.ScanEvent.ScanStopped -> ReaderEffect.Stopping
                is ScannerEffect.ScanEvent.ReaderConnected -> current
                is ScannerEffect.ScanEvent.ScanFailed -> ReaderEffect.Closing(ReaderEffect.Failed(action.cause))
                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.ReaderSelected -> when (action) {
                is ScannerEffect.StoppedEffect -> ReaderEffect.Closing(ReaderEffect.Stopped())
                is ScannerEffect.ReaderPicked -> current.readers
                    .firstOrNull { it.address == action.address }
                    ?.let { ReaderEffect.Closing(ReaderEffect.ReaderChosen(it)) }
                    ?: current

                is ScannerEffect.ScanEvent.DeviceFound -> action.device
                    .toDiscoveredReader(action.bonded)
                    .let { discoveredDevice -> current.readers.toMutableList() to discoveredDevice }
                    .let { (readers, discoveredDevice) ->
                        val existingIndex = readers
                            .indexOfFirst { it.address == discoveredDevice.address }
                        when {
                            // readers is a fresh mutable copy of the current list, so the previous
                            // state's list is never changed. For example, with readers [A] and a
                            // DeviceFound for a new address B, the next state holds [A, B] and the
                            // same scanner.
                            existingIndex == -1 -> {
                                readers.add(discoveredDevice)
                                ReaderEffect.ReaderSelected(readers, current.scanner)
                            }

                            // Only the bonded flag is compared, so a repeat sighting of a known
                            // address with new rssi or color keeps the current state object
                            // unchanged.
                            readers[existingIndex].bonded == discoveredDevice.bonded -> {
                                current
                            }

                            else -> {
                                // Replaces the entry at its old index, so the list order stays
                                // stable when a device's bonded flag changes.
                                readers[existingIndex] = discoveredDevice
                                ReaderEffect.ReaderSelected(readers, current.scanner)
                            }
                        }
                    }

                is ScannerEffect.ScanEvent.DeviceLost -> action.device
                    .toDiscoveredReader(false)
                    .let { lostDevice -> current.readers.filter { it.address != lostDevice.address } }
                    .takeIf { it.size != current.readers.size }
                    ?.let { ReaderEffect.ReaderSelected(it, current.scanner) }
                    ?: current

                is ScannerEffect.ScanEvent.ScanStopped -> ReaderEffect.Stopping
                is ScannerEffect.ScanEvent.ReaderConnected -> current
                is ScannerEffect.ScanEvent.ScanFailed -> ReaderEffect.Closing(ReaderEffect.Failed(action.cause))
                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.Closing -> when (action) {
                is ScannerEffect.StoppedEffect -> when (current.next) {
                    is ReaderEffect.Stopped -> current
                    else -> ReaderEffect.Closing(ReaderEffect.Stopped())
                }

                is ScannerEffect.ScanEvent.ScanStopped -> current.next


                is ScannerEffect.ScanEvent.ReaderConnected,
                is ScannerEffect.ScanEvent.ScannerStarted,
                is ScannerEffect.ScanEvent.ScanFailed,
                is ScannerEffect.ScanEvent.DeviceFound,
                is ScannerEffect.ScanEvent.DeviceLost -> current

                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.Stopping -> when (action) {
                is ScannerEffect.StoppedEffect, is ScannerEffect.ScanEvent.ScanTimeout -> ReaderEffect.Stopped()

                is ScannerEffect.ScanEvent.ReaderConnected,
                is ScannerEffect.ScanEvent.DeviceFound,
                is ScannerEffect.ScanEvent.DeviceLost -> current

                is ScannerEffect.ScanEvent.ScanFailed -> ReaderEffect.Failed(action.cause)
                else -> throw IllegalTransitionException(current, action)
            }

            is ReaderEffect.ReaderChosen,
            is ReaderEffect.Stopped -> current
        }

        // Logs every action, including those where next is the same object as current.
        log.a("State: $current -> $next. Action: $action")
        next
    }

    /**
     * Reads Bluetooth scan results and produces [ScannerEffect.ScanEvent] events.
     * This runs in a sepparate thread.
     */
    private fun doScan() {
        // Runs on the thread started by mutate when Searching is entered.
        log.a("Starting scanner thread")


        // Scan failures are logged and reported as ScanFailed; the finally block still reports ScanStopped.
        try {



            // If creating the scanner throws, there is no scanner for use to close, but the
            // finally block still dispatches ScanStopped.
            val scanner = bluetooth.createScanner(readerProvider.scanSettings())
            scanner.use {
                // The scan loop runs only if the state machine accepted ScannerStarted; in any
                // other state the scanner is closed at once by use and no events are read. The
                // transition runs on the events loop and this thread waits for its result.
                val started = FutureTask { transition(ScannerEffect.ScanEvent.ScannerStarted(it)) }
                eventsLoop.b { started.run() }
                if (started.get()) {
                    // The sequence ends when scanner.next() returns null. Results the provider
                    // does not accept are dropped before mapping.
                    generateSequence { scanner.next() }
                        .filter { readerProvider.accepts(it.device) }
                        .map { result ->
                            if (result.type == ScanEventType.DeviceFound) {
                                // The bonded flag is looked up again for each result, so a bond
                                // made during the scan shows up on the next sighting.
                                ScannerEffect.ScanEvent.DeviceFound(result.device,
                                                                    readerProvider.isBonded(result.device))
                            } else {
                                // Every result type other than DeviceFound is treated as a loss.
                                ScannerEffect.ScanEvent.DeviceLost(result.device)
                            }
                        }
                        .forEach(::dispatch)
                }
            }
        } catch (e: SecurityException) {

            log.b("Scanning error", e)
            // ScanFailed is dispatched before the ScanStopped in finally. From Searching it gives
            // Closing(Failed(e)), and the ScanStopped that follows moves the machine on to
            // Failed(e).
            dispatch(ScannerEffect.ScanEvent.ScanFailed(e))
        } catch (e: IOException) {
            log.b("Scanning error", e)
            dispatch(ScannerEffect.ScanEvent.ScanFailed(e))
        } catch (e: TimeoutException) {
            log.b("Scanning error", e)
            dispatch(ScannerEffect.ScanEvent.ScanFailed(e))
        } finally {

            // From ReaderSelected or Searching this moves to Stopping, and from Closing it moves
            // to the state Closing was holding.
            dispatch(ScannerEffect.ScanEvent.ScanStopped)
            log.a("Scanner thread stopped")
        }
    }

    internal fun mutate(from: ReaderEffect, to: ReaderEffect) {
        // Searching returns itself on ReaderConnected, so the check on from keeps that repeat
        // action from starting a second scan thread.
        if (from !is ReaderEffect.Searching && to is ReaderEffect.Searching) {




            threadFactory.newThread(name = "readers-scanner-$scannerId",
                                  priority = false,
                                  runnable = ::doScan)
                .start()
        }


        // A ReaderSelected to ReaderSelected step, such as adding a device, keeps the same scanner
        // open. Any other target closes it.
        if (from is ReaderEffect.ReaderSelected && to !is ReaderEffect.ReaderSelected) {
            from.scanner.close()
        }


        // In Stopping, the ScanTimeout from this lambda gives Stopped if nothing else has ended
        // Stopping within 500 ms.
        if (from !is ReaderEffect.Stopping && to is ReaderEffect.Stopping) {




            eventsLoop.c(scannerId,
                                   500,
                                   TimeUnit.MILLISECONDS) { transition(ScannerEffect.ScanEvent.ScanTimeout) }
        }


        // Runs on every exit from Stopping, whether by StoppedEffect, ScanTimeout or ScanFailed,
        // with the same scannerId key used when arming.
        if (from is ReaderEffect.Stopping && to !is ReaderEffect.Stopping) {


            eventsLoop.a(scannerId)
        }


        // For example, Idle to Starting passes stateListener to d. Searching to Closing then
        // passes it to b, because Closing is not active.
        if (!from.isActive && to.isActive) {
            stateHolder.state.d(stateListener, eventsLoop)
        }


        if (from.isActive && !to.isActive) {
            stateHolder.state.b(stateListener)
        }
    }
}
