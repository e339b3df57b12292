/*
 * Builds one reader entry for each reader, as a function of its address, reader info and pairing
 * key. It wires in the analytics, context, storage, translations and events loop that the factory
 * holds.
 */
package com.zalsavel.payments.android.readers.manager

import android.content.Context
import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.core.Translations
import com.zalsavel.payments.android.readers.storage.StorageImpl
import readercore.PairingKey
import readercore.ReaderInfo
import readerobserver.ReaderEntry
import tracking.Analytics2
import readerstorage.Storage
import readerstate.ReaderStateAnalytics

internal class CardReaderStateObserverFactory(
    private val analytics: Analytics2,
    private val context: Context,
    private val storage: Storage,
    private val translations: Translations,
    private val eventsLoop: EventsLoop
) : (String, ReaderInfo, PairingKey) -> ReaderEntry {
    /**
     * Needs storage to be a StorageImpl, because the cast throws ClassCastException otherwise.
     * Reads readersStorage.value on every call and creates a new ReaderStateAnalytics for each
     * entry.
     */
    override fun invoke(address: String, readerInfo: ReaderInfo, pairingKey: PairingKey): ReaderEntry =
        CardReaderStateObserverImpl(
            address,
            readerInfo,
            pairingKey,
            (storage as StorageImpl).readersStorage.value,
            translations,
            ReaderStateAnalytics(analytics, context),
            eventsLoop
        )
}
