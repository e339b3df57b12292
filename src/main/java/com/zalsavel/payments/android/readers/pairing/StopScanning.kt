/*
 * This reducer moves any scanner state to StoppedState, so calling it again does no harm.
 */
package com.zalsavel.payments.android.readers.pairing

import v5.ReaderModelPickerScanner.ScannerState
import v5.ReaderModelPickerScanner.ScannerState.StoppedState

internal object StopScanning : (ScannerState) -> ScannerState {
    override fun invoke(state: ScannerState) = StoppedState
}
