/*
 * Forwards each ReaderModel to the held PairingManagerImpl's createReaderScanner.
 * ReaderModelPickerFactory passes it to ReaderModelPickerScannerImpl as its scanner source.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.readers.core.ReaderModel
import pairingmanager.PairingManagerImpl
import pairingmanager.ScannerEffects

internal class ReaderScannerRef(private val receiver: PairingManagerImpl) : (ReaderModel) -> ScannerEffects {
    override fun invoke(model: ReaderModel): ScannerEffects = receiver.createReaderScanner(model)
}
