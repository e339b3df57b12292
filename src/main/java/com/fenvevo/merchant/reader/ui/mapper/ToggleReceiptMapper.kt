/*
 * Maps a loyalty receipt setting value to the toggle header item on the card reader page, with
 * fixed title and subtitle strings and the visibility passed through unchanged.
 */
package com.fenvevo.merchant.reader.ui.mapper

import android.content.Context

import com.fenvevo.loyalty.model.Settings.Value
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.CardReaderPageToggleHeaderItem

import javax.inject.Inject

class ToggleReceiptMapper @Inject constructor(val context: Context) {

    fun createToggleReceipt(value: Value, isVisible: Boolean): CardReaderPageToggleHeaderItem {

        val title = context.getString(R.string.sumup_card_reader_setting_enable_loyalty_receipt)
        val subtitle = context.getString(R.string.sumup_card_reader_setting_enable_loyalty_receipt_subtitle)

        // ENFORCED gives a switch that is on but locked, and UNAVAILABLE one that is off and
        // locked; only ON and OFF leave it changeable by the user.
        val isOn = when (value) {
            Value.ON,
            Value.ENFORCED -> true
            Value.UNAVAILABLE,
            Value.OFF -> false
        }
        val isEnabled = when (value) {
            Value.OFF,
            Value.ON -> true
            Value.ENFORCED,
            Value.UNAVAILABLE -> false
        }
        return CardReaderPageToggleHeaderItem(
            switchTitle = title,
            subtitle = subtitle,
            isSwitchOn = isOn,
            isVisible = isVisible,
            isToggleEnabled = isEnabled,
        )
    }
}
