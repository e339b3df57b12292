/*
 * Builds a new ReadersInfoLoaderImpl on each call from the pairing manager's events loop,
 * requirements checker and reader manager.
 */
package com.zalsavel.payments.android.readers.pairing

import pairingmanager.PairingManagerImpl

private class ReaderInfoLoaderFactory(private val receiver: PairingManagerImpl) : () -> ReadersInfoLoader {
    override fun invoke(): ReadersInfoLoader =
        ReadersInfoLoaderImpl(receiver.eventsLoop, receiver.pairingRequirementsChecker, receiver.readerManager)
}
