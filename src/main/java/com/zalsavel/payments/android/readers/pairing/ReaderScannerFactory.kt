/*
 * Adapts PairingManagerImpl.createReaderScanner into a function from ReaderModel to
 * ScannerEffects. Each call delegates directly, and nothing is cached.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.readers.core.ReaderModel
import pairingmanager.PairingManagerImpl
import pairingmanager.ScannerEffects

private class ReaderScannerFactory(private val receiver: PairingManagerImpl) : (ReaderModel) -> ScannerEffects {
    override fun invoke(model: ReaderModel): ScannerEffects = receiver.createReaderScanner(model)
}
