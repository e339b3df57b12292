/*
 * Creates a reader model picker that filters with ModelFilter and follows the user config. Its
 * scanner shares the pairing manager's events loop.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.android.commons.thread.EventsLoop
import pairingmanager.PairingManagerImpl
import pairingmanager.ReaderModelPickerScannerImpl

private class ReaderModelPickerFactory(private val receiver: PairingManagerImpl) : () -> ReaderModelPicker {
    override fun invoke(): ReaderModelPicker {
        // The ref forwards to receiver.createReaderScanner. Model scanners are created only when
        // the picker scanner invokes it with a model.
        val scannerRef = ReaderScannerRef(receiver)
        val eventsLoop: EventsLoop = receiver.eventsLoop
        val scanner = ReaderModelPickerScannerImpl(eventsLoop, scannerRef)
        return ReaderModelPickerImpl(ModelFilter, receiver.userConfig, eventsLoop, scanner)
    }
}
