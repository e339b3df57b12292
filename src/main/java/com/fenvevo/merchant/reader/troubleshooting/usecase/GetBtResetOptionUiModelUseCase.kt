/*
 * Builds the model for the screen offering Bluetooth reset choices once a reader was not found.
 * The title depends on the reader type. The options always start with a phone or tablet entry that
 * carries whether the device's Bluetooth was already reset, followed by an entry for the reader
 * itself when one exists. invoke passes the same flag into the model as
 * hasReadingDevicesRequested.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption
import com.fenvevo.merchant.reader.troubleshooting.ui.BtResetOptionUiModel
import javax.inject.Inject

internal class GetBtResetOptionUiModelUseCase @Inject constructor() {

    /**
     * THREE_G and SOLO get the "turn off and on" title; every other type gets the "reset" title.
     */
    private fun getTitle(readerType: Reader.Type): Int {
        return when (readerType) {
            Reader.Type.THREE_G, Reader.Type.SOLO -> R.string.sumup_turn_bluetooth_off_on
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> R.string.sumup_reset_bluetooth
        }
    }

    private fun getBtResetOptions(
        readerType: Reader.Type,
        isTablet: Boolean,
        hasBluetoothOnDeviceBeenReset: Boolean,
    ): List<BtResetOption> {
        // The device entry picks tablet or phone wording and records the reset flag in either
        // case.
        val firstOption = if (isTablet) {
            BtResetOption.Tablet(hasBluetoothOnDeviceBeenReset)
        } else {
            BtResetOption.Phone(hasBluetoothOnDeviceBeenReset)
        }

        // Only THREE_G, SOLO and AIR add a second, reader-specific option. For example, AIR on a
        // phone gives [Phone(flag), Air], while PIN_PLUS gives just [Phone(flag)].
        return when (readerType) {
            Reader.Type.THREE_G -> listOf(firstOption, BtResetOption.ThreeG)
            Reader.Type.SOLO -> listOf(firstOption, BtResetOption.Solo)
            Reader.Type.PIN_PLUS -> listOf(firstOption)
            Reader.Type.PIN_PLUS_LITE -> listOf(firstOption)
            Reader.Type.AIR -> listOf(firstOption, BtResetOption.Air)
            Reader.Type.AIR_LITE -> listOf(firstOption)
            Reader.Type.PIN_PLUS_CLESS -> listOf(firstOption)
            Reader.Type.SOLO_UL -> listOf(firstOption)
        }
    }

    /**
     * The description is the same not-found message for every type.
     */
    operator fun invoke(readerType: Reader.Type, isTablet: Boolean, hasBluetoothOnDeviceBeenReset: Boolean) =
        BtResetOptionUiModel(
            title = getTitle(readerType),
            description = R.string.sumup_could_not_find_your_reader,
            hasReadingDevicesRequested = hasBluetoothOnDeviceBeenReset,
            options = getBtResetOptions(readerType, isTablet, hasBluetoothOnDeviceBeenReset),
        )
}
