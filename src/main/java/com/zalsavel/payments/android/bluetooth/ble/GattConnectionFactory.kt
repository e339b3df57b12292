/*
 * Opens a GATT connection to one Bluetooth device for a given reader ID and returns it as a
 * ReaderSoftwareUpdater. Each call starts its own worker thread named after the reader ID, for
 * example "R1-gatt-worker". The Handler on that thread's looper is shared by the
 * GattConnectionImpl and its GattCallbackImpl. If connectGatt returns null, the call throws
 * IOException.
 */
package com.zalsavel.payments.android.bluetooth.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import java.io.IOException
import org.slf4j.helpers.b_2
import threads.HandlerThreadFactory
import connection.ConnectionLock
import gatt.GattCallbackImpl
import gatt.LooperHolder
import gatt.ReaderSoftwareUpdater

class GattConnectionFactory(
    private val context: Context,
    private val device: BluetoothDevice,
    private val connectionLock: ConnectionLock
    ): (String) -> ReaderSoftwareUpdater {

    override fun invoke(readerId: String): ReaderSoftwareUpdater {

        val worker = HandlerThreadFactory.createThread("$readerId-gatt-worker")
        worker.start()
        val handler = Handler(worker.looper)
        val gatt = GattConnectionImpl(
            address = device.address,
            looperHolder = LooperHolder(handler),
            connectionLock = connectionLock,
            gattLogger = b_2())
        // With autoConnect set to false, Android attempts a direct connection. A null result means
        // no connection was started.
        val connection = device.connectGatt(context, false, GattCallbackImpl(
            looperHandler = handler,
            gattConnection = gatt) )
        return if (connection != null) {
            gatt
        } else {
            throw IOException("Can't open GATT connection")
        }
    }

}
