/*
 * Builds the byte payload for a tip-entry reader command from an amount in cents and an optional
 * list of tip rates. The payload is assembled as a hex string and converted to bytes once, at the
 * end. With tips, a header carrying block lengths and the encoded amount is followed by one
 * fixed-format entry per tip. Without tips, the amount is inserted into a fixed template.
 */
package com.fenvevo.reader.core.pinplus.model.readercommands

import coil.util.DrawableUtils
import coil.util._FileSystems
import com.fenvevo.reader.core.Devices.PinPlusReaderDeviceCallback
import com.fenvevo.reader.core.model.ReaderCommandType
import com.fenvevo.reader.core.pinplus.model.TipRate

/**
 * Implementation of {@link BaseReaderCommand} that enters the transaction tip details for the initialized transaction.
 */
class EnterTipCommand internal constructor(
    amountInCents: Int,
    tips: List<TipRate>?,
    callback: PinPlusReaderDeviceCallback
) : BaseReaderCommand(ReaderCommandType.Tip, callback) {
    val payload: ByteArray

    init {
        val amountBytes = DrawableUtils.intToBinaryBs(amountInCents, 4, 4, true)
        payload = if (tips != null) {
            val amountStr = DrawableUtils.`bsToString$1`(amountBytes!!)
            // The total length counts 12 plus 11 per tip. With two tips it is 12 + 22 = 34, so the
            // header carries 34 and 34 - 4 = 30 as block lengths, and the tips section length is
            // 22.
            var length = 12 + tips.size * 11
            val tipsLengthStr = DrawableUtils.`bsToString$1`(
                DrawableUtils.intToBinaryBs(tips.size * 11, 0, 0, true)
            )
            val tipPayloadString = StringBuilder(
                "${DrawableUtils.bsToString(_FileSystems.getBlockLengthBytes(length))}00011D${DrawableUtils.bsToString(_FileSystems.getBlockLengthBytes(length - 4))}C004$amountStr" +
                        "E0$tipsLengthStr"
            )

            val tipPayloadValuesStringBuilder = StringBuilder()
            // Entries are appended in list order, each placing the tip's percentage and calculated
            // rate between fixed markers.
            for (tipRate in tips) {
                with(tipPayloadValuesStringBuilder) {
                    append("EA09C301")
                    append(DrawableUtils.`bsToString$1`(DrawableUtils.intToBinaryBs(tipRate.percentage, 0, 0, true)))
                    append("C404")
                    append(DrawableUtils.`bsToString$1`(DrawableUtils.intToBinaryBs(
                        tipRate.calculatedRate,
                        4,
                        4,
                        true
                    )))
                }
            }

            tipPayloadString.append(tipPayloadValuesStringBuilder.toString())
            DrawableUtils.stringToBytes(tipPayloadString.toString())
        } else {
            val amountStr = DrawableUtils.`bsToString$1`(amountBytes)
            DrawableUtils.stringToBytes(
                "001E00011D001AC004${amountStr}E112C50400000064C504000000C8C5040000012C"
            )
        }
    }
}
