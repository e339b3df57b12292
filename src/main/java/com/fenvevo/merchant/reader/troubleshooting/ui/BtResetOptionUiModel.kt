/*
 * Bundles the screen's text values, the offered reset options and a mutable flag recording a
 * completed device Bluetooth reset.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption

data class BtResetOptionUiModel(
    val title: Int,
    val description: Int,
    var hasBluetoothOnDeviceBeenReset: Boolean,
    val resetOptions: List<BtResetOption>,
)
