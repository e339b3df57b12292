/*
 * Adapts a GATT characteristic for writing. Every writer from newWriter feeds one shared
 * ChunkWriter, which hands each chunk slice to writeValue, and writeValue sends it through the
 * peripheral. Each new writer takes a usage on the peripheral and is given releaseUsage so it can
 * give it back. Flush, close and GATT errors are passed on to the shared writer.
 */
package com.zalsavel.payments.android.bluetooth.ble

import android.bluetooth.BluetoothGattCharacteristic
import a5.DataChunk
import java.util.UUID
import x4.CharacteristicWriter
import x4.ChunkWriter
import x4.DataWriter
import x4.Scheduler
import x4.WritableCharacteristic
import y4.BleWriter
import y4.ReaderSoftwareUpdater
import y4.ReceivingCharacteristic

internal class WritableBleCharacteristic(
    private val peripheral: ReaderSoftwareUpdater,
    private val gattCharacteristic: BluetoothGattCharacteristic,
    scheduler: Scheduler,
    private val writeType: Int
) : WritableCharacteristic, ReceivingCharacteristic {

    override val uuid: UUID = gattCharacteristic.uuid

    private val writer = ChunkWriter(::writeValue)

    override fun newWriter(): CharacteristicWriter {
        // Usage is acquired only after the BleWriter exists; the writer holds releaseUsage to pair
        // with this acquire.
        return BleWriter(writer, writeType, peripheral::releaseUsage).also { peripheral.acquireUsage() }
    }

    override fun receive(bytes: ByteArray) {
        throw AssertionError("Should never be called")
    }

    override fun close() {
        writer.close()
    }

    override fun flush() {
        writer.flush()
    }

    override fun onError(exception: GattException) {
        writer.error(exception)
    }

    private fun writeValue(dataWriter: DataWriter, chunk: DataChunk, off: Int, len: Int): Boolean {
        // Only a slice covering the whole chunk is written with a response. For a 20-byte chunk,
        // off 0 and len 20 use WRITE_TYPE_DEFAULT, while off 0 and len 10 use
        // WRITE_TYPE_NO_RESPONSE.
        val writeType = if (len == chunk.size()) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        peripheral.write(gattCharacteristic, chunk.bytes(off, len), writeType)
        return false
    }
}
