/*
 * Picks the bonding implementation for a reader model and a scanned device. It takes the reader
 * manager, encryption keys and Bluetooth model from a PairingManagerImpl.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.manager.readers
import com.zalsavel.payments.android.readers.vendors.datecs.ReaderBonderV1
import com.zalsavel.payments.android.readers.vendors.datecs.ReaderBonderV2
import pairingmanager.Device
import pairingmanager.PairingManagerImpl

private class ReaderBonderFactory(private val receiver: PairingManagerImpl) : (ReaderModel, Device) -> ReaderBonder {
    override fun invoke(model: ReaderModel, device: Device): ReaderBonder {
        val readerManager = receiver.readerManager
        val encryptionKeys = receiver.encryptionKeys
        val name = device.name
        val address = device.address
        val bluetooth = receiver.bluetooth
        return when (model) {
            // The cast in the first argument smart-casts the local bluetooth value to
            // BluetoothImpl. That lets getOrCreatePeripheral(1, address) be called on it directly.
            ReaderModel.V1 ->
                ReaderBonderV1(
                    bluetooth as BluetoothImpl,
                    bluetooth.getOrCreatePeripheral(1, address),
                    name,
                    readerManager
                )
            // V2 receives the encryption keys, the global readers events loop and a
            // BluetoothReaderFactory instead of a reader. Building the DatecsReaderV2 is left to
            // whenever that factory is invoked.
            ReaderModel.V2 ->
                ReaderBonderV2(
                    readerManager,
                    encryptionKeys,
                    readers,
                    address,
                    BluetoothReaderFactory(bluetooth, name, address, device.color)
                )
            // TOUCH_V1 has no bonder here, so asking for one throws AssertionError.
            ReaderModel.TOUCH_V1 -> throw AssertionError("Not supported reader")
        }
    }
}
