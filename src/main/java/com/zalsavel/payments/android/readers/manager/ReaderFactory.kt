/*
 * Maps a reader address and info to a PairingKey by reader model. V1 and V2 get Datecs readers
 * over a Bluetooth peripheral, and TOUCH_V1 comes from the touch manager.
 */
package com.zalsavel.payments.android.readers.manager

import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.readers.core.ReaderModel
import com.zalsavel.payments.android.readers.vendors.datecs.DatecsReaderV1
import com.zalsavel.payments.android.readers.vendors.datecs.DatecsReaderV2
import touchreader.TouchV1Manager
import readercore.PairingKey
import readercore.ReaderInfo
import bluetoothapi.BluetoothModel

internal class ReaderFactory(private val touchV1Manager: TouchV1Manager,
                             private val bluetooth: BluetoothModel): (String, ReaderInfo) -> PairingKey {
    override fun invoke(address: String, readerInfo: ReaderInfo): PairingKey {
        // This when has no else branch, so it must cover every ReaderModel. A new model will not
        // compile until it gets a branch here.
        return when (readerInfo.model) {
            // Bluetooth must be a BluetoothImpl. This branch passes 1 to getOrCreatePeripheral and
            // the V2 branch passes 2, each together with the same address.
            ReaderModel.V1 ->
                DatecsReaderV1(
                    (bluetooth as BluetoothImpl).getOrCreatePeripheral(1, address),
                    readerInfo.name
                )
            ReaderModel.V2 ->
                DatecsReaderV2(
                    (bluetooth as BluetoothImpl).getOrCreatePeripheral(2, address),
                    readerInfo.name,
                    readerInfo.color
                )
            // Address and readerInfo are ignored here, and the key comes only from
            // touchV1Manager.create().
            ReaderModel.TOUCH_V1 -> touchV1Manager.create()
        }
    }
}
