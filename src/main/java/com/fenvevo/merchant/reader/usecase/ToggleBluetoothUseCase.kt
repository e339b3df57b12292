/*
 * Flips the Bluetooth adapter state, disabling it when on and enabling it when off, and returns
 * the helper's result.
 */
package com.fenvevo.merchant.reader.usecase

import co.galvotor.xpoint.sumup.ReportBluetoothEnabled
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.helpers.BluetoothHelper
import javax.inject.Inject

class ToggleBluetoothUseCase @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
) {

    operator fun invoke(): Boolean {
        // Marks this call as inside the control flow tracked by ReportBluetoothEnabled
        ReportBluetoothEnabled.`ajc$cflowCounter$0`.inc()
        // The counter is raised before the helper calls and lowered in finally. This keeps it
        // balanced even when a helper call throws; otherwise the tracked flow would stay marked as
        // active.
        try {
            return when (bluetoothHelper.isBluetoothEnabled()) {
                true -> bluetoothHelper.disableBluetooth()
                false -> {
                    Log.d("Bluetooth is disabled. Enabling Bluetooth...")
                    bluetoothHelper.enableBluetooth()
                }
            }
        } finally {
            ReportBluetoothEnabled.`ajc$cflowCounter$0`.dec()
        }
    }

}
