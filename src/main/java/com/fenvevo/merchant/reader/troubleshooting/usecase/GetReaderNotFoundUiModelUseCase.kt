/*
 * Builds the reader-not-found screen model for a troubleshooted reader by choosing string and
 * drawable resource ids. invoke gets the image, title and description from private helpers that
 * share no state and can run in any order. It then picks the model variant by whether the reader
 * has a serial number. A known serial gives the variant with help and checkout button flags. An
 * unknown one gives the variant with a scan button, whose label and confirmation button depend on
 * whether Bluetooth can be turned off on that reader type.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.models.extensions.canBluetoothBeTurnedOff
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller
import com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundUiModel
import javax.inject.Inject

class GetReaderNotFoundUiModelUseCase @Inject constructor() {

    operator fun invoke(
        reader: TroubleshootedReader,
        troubleshootingCaller: TroubleshootingCaller
    ): ReaderNotFoundUiModel {
        val readerImageRes = getReaderImage(reader)
        val readerTitleRes = getReaderTitle(reader)
        val readerDescriptionRes = getReaderDescription(reader)
        val canBluetoothBeTurnedOff = reader.readerType.canBluetoothBeTurnedOff()

        // A known serial number takes this branch: the help button is always hidden, and checkout
        // shows only when the caller is CHECKOUT.
        return if (reader.hasSerialNumber()) {
            ReaderNotFoundUiModel.ReaderWithKnownSerialNumber(
                titleRes = readerTitleRes,
                descriptionRes = readerDescriptionRes,
                isHelpBtnVisible = false,
                isCheckoutBtnVisible = troubleshootingCaller.isCheckoutBtnVisible(),
                readerImageRes = readerImageRes
            )
        } else {
            // For an unknown serial, the confirmation button and the yes-scan label go together:
            // both are used only when Bluetooth can be turned off on the reader type, otherwise
            // the button is hidden and the plain scan label is shown.
            ReaderNotFoundUiModel.ReaderWithUnknownSerialNumber(
                titleRes = readerTitleRes,
                descriptionRes = readerDescriptionRes,
                isConfirmationBtnVisible = canBluetoothBeTurnedOff,
                readerImageRes = readerImageRes,
                mainBtnTextRes = if (reader.readerType.canBluetoothBeTurnedOff()) {
                    R.string.sumup_btn_yes_scan
                } else {
                    R.string.sumup_btn_scan
                }
            )
        }
    }

    /**
     * Whenever the reader has a serial number this returns the error dialog header, with or
     * without dedicated troubleshooting; the Bluetooth and turn-on titles are reached only with
     * dedicated troubleshooting and no serial number.
     */
    private fun getReaderTitle(reader: TroubleshootedReader): Int {
        val hasDedicatedTroubleshooting = reader.hasDedicatedTroubleshooting()
        val readerHasSerialNumber = reader.hasSerialNumber()

        return if (!hasDedicatedTroubleshooting) {
            reader.getGenericReaderTitle()
        } else {
            if (readerHasSerialNumber) {
                R.string.sumup_card_reader_error_dialog_header
            } else {
                val canBluetoothBeTurnedOff = reader.readerType.canBluetoothBeTurnedOff()

                if (canBluetoothBeTurnedOff) {
                    R.string.sumup_troubleshooting_turn_on_bluetooth_on_reader_title
                } else {
                    R.string.sumup_troubleshooting_turn_on_reader_title
                }
            }
        }
    }

    private fun TroubleshootedReader.getGenericReaderTitle(): Int {
        return if (hasSerialNumber()) {
            R.string.sumup_card_reader_error_dialog_header
        } else {
            R.string.sumup_troubleshooting_reader_not_found_default_case_title
        }
    }

    /**
     * Branch order matters: the default case is checked first, so a SOLO without a serial number
     * and without dedicated troubleshooting gets the default text, not the SOLO text. A SOLO with
     * a serial number falls through to the Bluetooth or turn-on text.
     */
    private fun getReaderDescription(reader: TroubleshootedReader): Int {
        val readerHasSerialNumber = reader.hasSerialNumber()
        val isSolo = reader.readerType == Reader.Type.SOLO
        val canBluetoothBeTurnedOff = reader.readerType.canBluetoothBeTurnedOff()

        return when {
            !reader.hasDedicatedTroubleshooting() && !readerHasSerialNumber -> {
                R.string.sumup_troubleshooting_reader_not_found_default_case_description
            }
            isSolo && !readerHasSerialNumber -> {
                R.string.sumup_troubleshooting_turn_on_bluetooth_on_reader_description_solo
            }
            canBluetoothBeTurnedOff -> {
                R.string.sumup_troubleshooting_turn_on_bluetooth_on_reader_description_generic
            }
            else -> R.string.sumup_troubleshooting_turn_on_reader_description
        }
    }

    /**
     * Having a serial number selects the connection-failed image set, lacking one the help image
     * set. Any type other than SOLO, THREE_G and AIR, such as AIR_LITE or a PIN_PLUS type, gets
     * the solo lite image of that set.
     */
    private fun getReaderImage(reader: TroubleshootedReader): Int {
        val readerHasSerialNumber = reader.hasSerialNumber()

        return if (readerHasSerialNumber) {
            when (reader.readerType) {
                Reader.Type.SOLO -> {
                    R.drawable.sumup_troubleshooting_bt_connection_failed_solo
                }
                Reader.Type.THREE_G -> {
                    R.drawable.sumup_troubleshooting_bt_connection_failed_three_g
                }
                Reader.Type.AIR -> {
                    R.drawable.sumup_troubleshooting_bt_connection_failed_air
                }
                Reader.Type.SOLO_UL -> {
                    R.drawable.sumup_troubleshooting_bt_connection_failed_solo_lite
                }
                else -> R.drawable.sumup_troubleshooting_bt_connection_failed_solo_lite
            }
        } else {
            when (reader.readerType) {
                Reader.Type.SOLO -> {
                    R.drawable.sumup_troubleshooting_bt_help_solo
                }
                Reader.Type.THREE_G -> {
                    R.drawable.sumup_troubleshooting_bt_help_three_g
                }
                Reader.Type.AIR -> {
                    R.drawable.sumup_troubleshooting_bt_help_air
                }
                Reader.Type.SOLO_UL -> {
                    R.drawable.sumup_troubleshooting_bt_help_solo_lite
                }
                else -> R.drawable.sumup_troubleshooting_bt_help_solo_lite
            }
        }
    }

    private fun TroubleshootingCaller.isCheckoutBtnVisible(): Boolean {
        return this == TroubleshootingCaller.CHECKOUT
    }
}
