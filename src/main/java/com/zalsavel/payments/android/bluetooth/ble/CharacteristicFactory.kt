/*
 * Picks the BleCharacteristic wrapper for a GATT characteristic from its property bits, building
 * it with the connection and writer of the owning device, which must be CharacteristicParams.
 */
package com.zalsavel.payments.android.bluetooth.ble

import android.bluetooth.BluetoothGattCharacteristic
import lowenergy.BleCharacteristic
import lowenergy.BleServiceImpl
import lowenergy.CharacteristicParams
import lowenergy.ReadNotifyBleCharacteristic
import lowenergy.ReadableBleCharacteristic

internal class CharacteristicFactory(private val service: BleServiceImpl) {

    operator fun invoke(characteristic: BluetoothGattCharacteristic): BleCharacteristic? {
        // When bit 0x20 is set, the first two wrappers receive false as their last argument.
        val extendedMode = characteristic.properties and 0x20 != 0
        // Masks are checked widest first, since 0x1A contains 0x12 and 0x0A, and every mask
        // contains 0x02. Example: properties 0x0E fail 0x1A and 0x12 but match 0x0A. No match
        // returns null.
        return when {
            characteristic.properties and 0x1A == 0x1A ->
                (service.device as CharacteristicParams).run { StreamableWritableBleCharacteristic(connection, characteristic, writer, !extendedMode) }
            characteristic.properties and 0x12 == 0x12 ->
                (service.device as CharacteristicParams).run { ReadNotifyBleCharacteristic(connection, characteristic, writer, !extendedMode) }
            characteristic.properties and 0xA == 0xA ->
                (service.device as CharacteristicParams).run { ReadableWritableBleCharacteristic(connection, characteristic, writer, 20) }
            characteristic.properties and 0x08 == 0x08 ->
                (service.device as CharacteristicParams).run { WritableBleCharacteristic(connection, characteristic, writer, 20) }
            characteristic.properties and 0x02 == 0x02 ->
                (service.device as CharacteristicParams).run { ReadableBleCharacteristic(connection, characteristic, writer) }
            else ->
                null
        }
    }
}
