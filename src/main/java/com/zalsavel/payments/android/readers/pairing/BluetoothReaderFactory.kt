/*
 * Holds a name, address and color until a V2 reader object is needed, then builds it on request.
 */
package com.zalsavel.payments.android.readers.pairing

import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import com.zalsavel.payments.android.readers.core.ReaderColor
import com.zalsavel.payments.android.readers.vendors.datecs.DatecsReaderV2
import readercore.PairingKey
import bluetoothapi.BluetoothModel

internal class BluetoothReaderFactory(
    private val bluetooth: BluetoothModel,
    private val name: String,
    private val address: String,
    private val color: ReaderColor
) : () -> PairingKey {
    /**
     * Each call builds a new DatecsReaderV2. It uses the same getOrCreatePeripheral arguments as
     * the V2 branch of ReaderFactory, and bluetooth must be a BluetoothImpl.
     */
    override fun invoke(): PairingKey {
        return DatecsReaderV2(
            (bluetooth as BluetoothImpl).getOrCreatePeripheral(
                2,
                address
            ), name, color
        )
    }
}
