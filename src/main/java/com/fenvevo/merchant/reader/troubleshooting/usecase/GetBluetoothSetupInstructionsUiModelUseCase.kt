/*
 * Builds the screen model that shows how to turn Bluetooth back on for a chosen reader, or returns
 * null when none applies. invoke gates on the reader type's canBluetoothBeTurnedOff extension and
 * then needs a picture for the type. It pairs that picture with a fixed title and an ordered step
 * list. The whens are exhaustive over Reader.Type, so a new type forces every branch to be
 * updated. Only SOLO and THREE_G can produce a model here.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import androidx.annotation.DrawableRes
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.extensions.canBluetoothBeTurnedOff
import com.fenvevo.merchant.reader.troubleshooting.model.Instruction
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsUiModel
import javax.inject.Inject

internal class GetBluetoothSetupInstructionsUiModelUseCase @Inject constructor() {

    @DrawableRes
    private fun getReaderImage(reader: TroubleshootedReader): Int? {
        return when (reader.readerType) {
            Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_bt_help_solo
            Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_bt_setup_three_g
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> {
                Log.d("${reader.readerType} bluetooth setup icon do not exist.")
                return null
            }
        }
    }

    /**
     * Steps appear in list order: SOLO has 3, all with descriptions; THREE_G has 4, of which steps
     * 2 and 4 carry a title only. The empty branches are not reached through invoke, since a null
     * image returns first.
     */
    private fun getReaderBluetoothSetupInstructions(reader: TroubleshootedReader): List<Instruction> {
        return when (reader.readerType) {
            Reader.Type.SOLO -> {
                listOf(
                    Instruction(
                        R.string.sumup_bt_setup_instruction_solo_1_title,
                        R.string.sumup_bt_setup_instruction_solo_1_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_setup_instruction_solo_2_title,
                        R.string.sumup_bt_setup_instruction_solo_2_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_setup_instruction_solo_3_title,
                        R.string.sumup_bt_setup_instruction_solo_3_description,
                    ),
                )
            }
            Reader.Type.THREE_G -> {
                listOf(
                    Instruction(
                        R.string.sumup_bt_setup_instruction_three_g_1_title,
                        R.string.sumup_bt_setup_instruction_three_g_1_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_setup_instruction_three_g_2_title,
                    ),
                    Instruction(
                        R.string.sumup_bt_setup_instruction_three_g_3_title,
                        R.string.sumup_bt_setup_instruction_three_g_3_description,
                    ),
                    Instruction(
                        R.string.sumup_bt_setup_instruction_three_g_4_title,
                    ),
                )
            }
            Reader.Type.PIN_PLUS -> emptyList()
            Reader.Type.PIN_PLUS_LITE -> emptyList()
            Reader.Type.AIR -> emptyList()
            Reader.Type.AIR_LITE -> emptyList()
            Reader.Type.PIN_PLUS_CLESS -> emptyList()
            Reader.Type.SOLO_UL -> emptyList()
        }
    }

    operator fun invoke(reader: TroubleshootedReader): BluetoothSetupInstructionsUiModel? {
        // The gate runs first, so a type whose Bluetooth cannot be turned off ends with null
        // before any resource lookup.
        if (!reader.readerType.canBluetoothBeTurnedOff()) {
            Log.d("The Bluetooth on ${reader.readerType} cannot be turned off, instructions do not exist.")
            return null
        }

        // A type that passes the gate but has no picture still yields null here.
        val image = getReaderImage(reader) ?: return null

        val instructions = getReaderBluetoothSetupInstructions(reader)

        // The title is the same resource for every type; only the picture, the dots flag and the
        // steps vary.
        return BluetoothSetupInstructionsUiModel(
            image = image,
            title = R.string.sumup_troubleshooting_how_to_turn_on_bluetooth,
            hasThreeDots = reader.readerType == Reader.Type.SOLO,
            instructions = instructions,
        )
    }
}
