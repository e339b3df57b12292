/*
 * While scanning, this reducer swaps the list of found readers for the one carried by a
 * ReaderSelected effect and keeps the model and reader as they were. Any other state passes
 * through unchanged.
 */
package com.zalsavel.payments.android.readers.pairing

import v5.ReaderModelPickerScanner.ScannerState
import v5.ReaderModelPickerScanner.ScannerState.ScanningState
import v5.ScannerEffects.ReaderEffect

internal class ReaderSelectedUpdate(private val state: ReaderEffect) :
    (ScannerState) -> ScannerState {
    override fun invoke(oldState: ScannerState) =
        when (oldState) {
            is ScanningState -> ScanningState(
                oldState.readerModel,
                (state as ReaderEffect.ReaderSelected).readers,
                oldState.reader
            )
            else -> oldState
        }
}
