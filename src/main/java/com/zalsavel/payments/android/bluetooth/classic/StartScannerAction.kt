/*
 * A function object that dispatches the ReadersManager StateObserver action to the scanner
 * helper's manager. It casts the manager to BluetoothImpl unconditionally, so any other manager
 * type fails.
 */
package com.zalsavel.payments.android.bluetooth.classic

import com.zalsavel.payments.android.bluetooth.BluetoothImpl
import x4.BluetoothManager
import z4.ClassicBluetoothScannerHelperImpl

internal class StartScannerAction(private val outer: ClassicBluetoothScannerHelperImpl) : () -> Unit {
    override fun invoke() {
        (outer.manager as BluetoothImpl).dispatchAction(BluetoothManager.ReadersManager.StateObserver)
    }
}
