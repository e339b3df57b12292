/*
 * Builds transfer reader commands: each TransferCommand holds one TransferAction, whose
 * secppHeader depends on the action. assembleCommand joins two length fields, an action header and
 * a payload into one string.
 */
package com.fenvevo.reader.core.pinplus.model.readercommands

import coil.util.DrawableUtils
import coil.util._FileSystems
import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.model.ReaderCommandType

internal class TransferCommand(
    val action: TransferAction,
    callback: Log
) : BaseReaderCommand(
    ReaderCommandType.Transfer,
    callback
) {

    companion object {
        @JvmStatic
        fun assembleCommand(
            dataSize: Int,
            actionHeader: String,
            payload: String
        ): String {
            val dataSizeHex = DrawableUtils.bsToString(_FileSystems.getBlockLengthBytes(dataSize))
            // The total-length field is derived from dataSize plus 6, so a dataSize of 10 passes
            // 16 to getBlockLengthBytes.
            val dataTotalLengthHex = DrawableUtils.bsToString(_FileSystems.getBlockLengthBytes(dataSize + 6))
            // Concatenation order is total length, then the fixed literal, actionHeader, the
            // dataSize field and payload.
            return "${dataTotalLengthHex}01011E$actionHeader$dataSizeHex$payload"
        }
    }

    sealed class TransferAction(val secppHeader: String) {

        /**
         * GetSoloPrinterStatus and StartInstallation share the header 03, so secppHeader alone
         * does not tell them apart.
         */
        object GetSoloPrinterStatus : TransferAction("03")

        data class SendDelegatedTokenPayload(
            val delegatedJwtToken: String,
            val merchantId: String,
            val countryCode: String
        ) : TransferAction("02")

        data class PrintReceipt(
            val totalReceiptDataSize: Int,
            val dataBlock: ByteArray,
            val isFirstBlock: Boolean,
            val isLastBlock: Boolean,
            val dataHeader: DataHeader
        ) : TransferAction("01")

        data object StartInstallation : TransferAction("03")
    }
}
