/*
 * Creates a PairingManager bound to a given ReaderManager. It passes the factory's analytics,
 * requirements checker, Bluetooth model, user config observable and events loop through unchanged.
 */
package com.zalsavel.payments.android.readers.manager

import com.zalsavel.android.commons.thread.EventsLoop
import com.zalsavel.payments.android.readers.storage.StorageImpl
import userconfig.UserConfig
import readercore.RequirementsModel
import observables.StateObservable
import tracking.Analytics2
import readerstorage.Storage
import bluetoothapi.BluetoothModel
import pairingmanager.PairingManager
import pairingmanager.PairingManagerImpl

internal class PairingManagerFactory(
    private val analytics: Analytics2,
    private val pairingRequirementsChecker: RequirementsModel,
    private val storage: Storage,
    private val bluetooth: BluetoothModel,
    private val userConfig: StateObservable<UserConfig>,
    private val eventsLoop: EventsLoop
) : (ReaderManager) -> PairingManager {
    /**
     * Storage must be a StorageImpl. The encryption keys are read from its encryptionKeys.value on
     * each call, and every call builds a new PairingManagerImpl.
     */
    override fun invoke(readerManager: ReaderManager): PairingManager =
        PairingManagerImpl(
            readerManager,
            analytics,
            pairingRequirementsChecker,
            (storage as StorageImpl).encryptionKeys.value,
            bluetooth,
            userConfig,
            eventsLoop
        )
}
