/*
 * Builds the model for the screen shown when a Bluetooth connection to the reader fails. The title
 * and description are fixed resources, and only the picture depends on the reader type. Unlike the
 * setup and reset use cases, this one never returns null, because every Reader.Type maps to a
 * drawable.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import androidx.annotation.DrawableRes
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureUiModel
import javax.inject.Inject

internal class GetBtConnectionFailureUiModelUseCase @Inject constructor() {

    @DrawableRes
    private fun getReaderImage(reader: TroubleshootedReader): Int {
        return when (reader.readerType) {
            Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_not_found_solo
            Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_not_found_three_g
            Reader.Type.AIR -> R.drawable.sumup_troubleshooting_not_found_air
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> R.drawable.sumup_troubleshooting_not_found_solo_lite
        }
    }

    operator fun invoke(reader: TroubleshootedReader): BtConnectionFailureUiModel {
        val image = getReaderImage(reader)
        return BtConnectionFailureUiModel(
            title = R.string.sumup_bt_connection_failure_title,
            description = R.string.sumup_bt_connection_failure_description,
            image = image,
        )
    }
}
