/*
 * Declares a lazily created Log on Log.Companion, named ClassicCharacteristic, under the Bluetooth
 * log.
 */
package com.zalsavel.payments.android.bluetooth.classic

import com.zalsavel.android.commons.util.Log
import com.zalsavel.payments.android.bluetooth.getBluetoothLog

val Log.Companion.BluetoothClassicCharacteristic: Log by lazy { getBluetoothLog().get("ClassicCharacteristic") }
