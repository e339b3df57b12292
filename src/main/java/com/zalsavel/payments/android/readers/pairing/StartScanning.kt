/*
 * This reducer starts a scan. From StoppedState it builds a ScanningState for the model with no
 * readers yet and a new reader from the scanner's readerFactory. Any other state throws
 * AssertionError, so a scan must be stopped before it is started again.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.readers.core.ReaderModel
import v5.ReaderModelPickerScanner.ScannerState
import v5.ReaderModelPickerScanner.ScannerState.ScanningState
import v5.ReaderModelPickerScanner.ScannerState.StoppedState
import v5.ReaderModelPickerScannerImpl

internal class StartScanning(
    private val readerModel: ReaderModel,
    private val scanner: ReaderModelPickerScannerImpl
) :
    (ScannerState) -> ScannerState {
    override fun invoke(oldState: ScannerState) = when (oldState) {
        is StoppedState -> ScanningState(
            readerModel,
            emptyList(),
            scanner.readerFactory(readerModel)
        )

        else -> throw AssertionError("Should stop before starting again")
    }
}
