/*
 * Builds the screen model that explains how to reset Bluetooth on a chosen card reader, or returns
 * null when no such screen exists. invoke first asks the reader type's canBluetoothBeReset
 * extension. It then looks up a title, an image and an ordered instruction list by reader type,
 * and a missing image also ends in null. All three lookups use exhaustive whens over Reader.Type,
 * so a new type will not compile until each branch is added. Only SOLO, THREE_G and AIR have both
 * a picture and steps here.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.extensions.canBluetoothBeReset
import com.fenvevo.merchant.reader.troubleshooting.model.Instruction
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsUiModel
import javax.inject.Inject

internal class GetBluetoothResetInstructionsUiModelUseCase @Inject constructor() {

    @DrawableRes
    private fun getReaderImage(reader: TroubleshootedReader): Int? {
        return when (reader.readerType) {
            Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_bt_help_solo
            Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_bt_setup_three_g
            Reader.Type.AIR -> R.drawable.sumup_troubleshooting_bt_help_air
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> {
                Log.d("${reader.readerType} bluetooth reset icon do not exist.")
                return null
            }
        }
    }

    /**
     * AIR gets the "reset" wording; every other type gets the "turn off and on" wording.
     */
    @StringRes
    private fun getTitle(
        reader: TroubleshootedReader,
    ) = if (reader.readerType == Reader.Type.AIR) {
        R.string.sumup_reset_bluetooth_on_reader
    } else {
        R.string.sumup_turn_bluetooth_off_on_on_reader
    }

    /**
     * Each Instruction is one step made of a title resource and usually a description. The second
     * THREE_G step has a title only. List order is display order, so SOLO shows 2 steps, THREE_G 4
     * and AIR 3. The empty-list branches are not reached through invoke, because getReaderImage
     * has already returned null for those types.
     */
    private fun getReaderBluetoothResetInstructions(reader: TroubleshootedReader): List<Instruction> {
        return when (reader.readerType) {
            Reader.Type.SOLO -> {
                listOf(
                    Instruction(
                        R.string.sumup_bt_reset_instruction_solo_1_title,
                        R.string.sumup_bt_reset_instruction_solo_1_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_solo_2_title,
                        R.string.sumup_bt_reset_instruction_solo_2_description,
                    ),
                )
            }
            Reader.Type.THREE_G -> {
                listOf(
                    Instruction(
                        R.string.sumup_bt_reset_instruction_three_g_1_title,
                        R.string.sumup_bt_reset_instruction_three_g_1_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_three_g_2_title,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_three_g_3_title,
                        R.string.sumup_bt_reset_instruction_three_g_3_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_three_g_4_title,
                        R.string.sumup_bt_reset_instruction_three_g_4_description,
                    ),
                )
            }
            Reader.Type.AIR -> {
                listOf(
                    Instruction(
                        R.string.sumup_bt_reset_instruction_air_1_title,
                        R.string.sumup_bt_reset_instruction_air_1_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_air_2_title,
                        R.string.sumup_bt_reset_instruction_air_2_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_reset_instruction_air_3_title,
                        R.string.sumup_bt_reset_instruction_air_3_description,
                    ),
                )
            }
            Reader.Type.PIN_PLUS -> emptyList()
            Reader.Type.PIN_PLUS_LITE -> emptyList()
            Reader.Type.AIR_LITE -> emptyList()
            Reader.Type.PIN_PLUS_CLESS -> emptyList()
            Reader.Type.SOLO_UL -> emptyList()
        }
    }

    operator fun invoke(reader: TroubleshootedReader): BluetoothResetInstructionsUiModel? {
        // This is checked before any lookup, so a type that cannot be reset returns null with a
        // log line and no lookup runs.
        if (!reader.readerType.canBluetoothBeReset()) {
            Log.d("The Bluetooth on ${reader.readerType} cannot be reset, instructions do not exist.")
            return null
        }

        val title = getTitle(reader)
        // The Elvis return also stops types such as PIN_PLUS even if canBluetoothBeReset allowed
        // them, so a model is built only when a picture exists.
        val image = getReaderImage(reader) ?: return null
        val instructions = getReaderBluetoothResetInstructions(reader)

        // hasThreeDots is true only for SOLO; THREE_G and AIR get false.
        return BluetoothResetInstructionsUiModel(
            image = image,
            title = title,
            hasThreeDots = reader.readerType == Reader.Type.SOLO,
            instructions = instructions,
        )
    }
}
