/*
 * Holds what the Bluetooth setup screen shows: the reader image resource, title, instruction list,
 * and whether a software update may be needed.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.annotation.DrawableRes
import com.fenvevo.merchant.reader.troubleshooting.model.Instruction

data class BluetoothSetupInstructionsUiModel(
    @DrawableRes val readerImg: Int,
    val title: Int,
    val couldRequireSoftwareUpdate: Boolean,
    val instructions: List<Instruction>
)
