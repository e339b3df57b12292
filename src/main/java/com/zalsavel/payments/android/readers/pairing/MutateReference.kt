/*
 * Reacts to scanner state changes by comparing the old and new state. On entering ScanningState it
 * adds an observer to the reader's state and dispatches StartedEffect. On leaving ScanningState it
 * removes that observer and dispatches StoppedEffect. The receiver must be a
 * ReaderModelPickerScannerImpl, or the cast throws.
 */
package com.zalsavel.payments.android.readers.pairing

import kotlin.jvm.internal.FunctionReferenceImpl
import v5.ReaderModelPickerScanner.ScannerState
import v5.ReaderModelPickerScanner.ScannerState.ScanningState
import v5.ReaderModelPickerScannerImpl
import v5.ScannerEffects.ScannerEffect.StartedEffect
import v5.ScannerEffects.ScannerEffect.StoppedEffect

// Bound reference to mutate: observes the reader while scanning and tells it when scanning starts or stops.
internal class MutateReference(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        ReaderModelPickerScannerImpl::class.java,
        "mutate",
        "mutate(Lcom/zalsavel/payments/android/readers/pairing/ReaderModelPickerScanner\$State;Lcom/zalsavel/payments/android/readers/pairing/ReaderModelPickerScanner\$State;)V",
        0
    ),
    (ScannerState, ScannerState) -> Unit {

    override fun invoke(
        oldState: ScannerState,
        state: ScannerState
    ) {
        with((receiver as ReaderModelPickerScannerImpl)) {
            val wereScanning = (oldState as? ScanningState) != null
            val areScanning = (state as? ScanningState) != null
            // Only changes that cross the scanning boundary do anything. A change from one
            // ScanningState to another, as ReaderSelectedUpdate makes, keeps the existing observer
            // and dispatches nothing.
            if (!wereScanning && areScanning) {
                (state as ScanningState).reader.state.addObserverOn(dependencies, eventsLoop)
                state.reader.dispatch(StartedEffect)
            } else if (wereScanning && !areScanning) {
                (oldState as ScanningState).reader.state.removeObserver(dependencies)
                oldState.reader.dispatch(StoppedEffect)
            }
        }
    }
}
