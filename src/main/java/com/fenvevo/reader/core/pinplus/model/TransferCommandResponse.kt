/*
 * Parses a reader's raw reply to a transfer command into typed status codes. The constructor does
 * all the work. It skips a fixed prefix and reads a two-byte command status into
 * secppCommandStatus. It then reads a two-byte endpoint status and, for the action kinds it
 * handles, maps that status into one of the printer, printing or firmware-update properties. Each
 * lookup takes the first enum entry whose status equals the parsed number; when none matches, it
 * logs a warning and uses a default entry. All properties are set once during construction and are
 * read-only from outside.
 */
package com.fenvevo.reader.core.pinplus.model

import coil.util.DrawableUtils
import com.fenvevo.android.logging.Log
import com.fenvevo.reader.core.model.ReaderResponse
import com.fenvevo.reader.core.pinplus.model.readercommands.TransferCommand.TransferAction
import javax.inject.Inject

class TransferCommandResponse @Inject constructor(
    val action: TransferAction,
    readerResponse: ReaderResponse
) {
    /**
     * Number of transport-dependent prefix bytes skipped before the status, so the command status
     * starts at message index 5.
     */
    private val headersLength by lazy { 5 }
    val secppCommandStatus: TransferCommandStatusCode
    /**
     * Set only when action is GetSoloPrinterStatus; otherwise it stays null.
     */
    var soloPrinterStatusCode: SoloPrinterStatusCode? = null
        private set
    /**
     * Set only when action is PrintReceipt; otherwise it stays null.
     */
    var printingStatusCode: SoloPrinterPrintingStatusCode? = null
        private set
    /**
     * Set only for SendDelegatedTokenPayload or StartInstallation actions; otherwise it stays
     * null.
     */
    var soloFirmwareUpdateStatusCode: SoloFirmwareUpdateStatusCode? = null
        private set

    /*
       SECPP Command Response:
       - Transport-dependent data is prefixed at the beginning of the response payload.
       - The first two bytes after that prefix represent the SECPP command status.
       - The bytes at index 4 and 5 after that prefix hold the endpoint status.
   */
    init {
        val message: ByteArray = readerResponse.mResponse
        Log.v("parseMessage called with: message = [ ${DrawableUtils.bsToString(message)} ]")
        val transferCommandStatusStartingIndex = headersLength
        // Everything after the prefix; later offsets are relative to this copy, so its index 0 is
        // message index 5.
        val transferCommandStatusResponse = message.copyOfRange(
            transferCommandStatusStartingIndex, message.size
        )
        val statusBytes = transferCommandStatusResponse.copyOfRange(0, 2)
        val statusValue = DrawableUtils.binaryBsToInt(statusBytes.size, statusBytes)

        // Entries whose status is null are never matched here.
        val transferCommandStatusCode: TransferCommandStatusCode? = TransferCommandStatusCode
            .values()
            .firstOrNull { transferCommandStatusCode ->
                transferCommandStatusCode.status != null &&
                        transferCommandStatusCode.status == statusValue
            }

        if (transferCommandStatusCode == null) {
            Log.w("Unable to retrieve transfer command status code " +
                    "[ ${statusValue.toHexString()} ]. " +
                    "Falling back to ${TransferCommandStatusCode.GENERIC_ERROR}")
        }

        val finalTransferCommandStatusCode = transferCommandStatusCode
            ?: TransferCommandStatusCode.GENERIC_ERROR

        Log.v("getTransferCommandStatusCode = $finalTransferCommandStatusCode")
        secppCommandStatus = finalTransferCommandStatusCode

        // The endpoint status sits at offsets 4 and 5 of the copy, so it needs at least six bytes.
        // For example, an 11-byte message gives a 6-byte copy and reads message indexes 9 and 10.
        // A shorter copy gives -1, which then goes through the same lookup and fallback as a
        // parsed value.
        val endpointStatus: Int = if (transferCommandStatusResponse.size < 6) {
            Log.w("Message too short to parse endpoint status. Returning -1.")
            -1
        } else {
            val endpointStatusStartingIndex = 4
            val endpointStatusResponse = transferCommandStatusResponse.copyOfRange(
                endpointStatusStartingIndex, 6
            )
            DrawableUtils.binaryBsToInt(endpointStatusResponse.size, endpointStatusResponse)
        }

        // The action given at construction decides which enum the endpoint status is mapped into;
        // only that one property is assigned.
        when (action) {
            is TransferAction.GetSoloPrinterStatus -> {
                val printerStatusCode = SoloPrinterStatusCode.values()
                    .firstOrNull { printerStatusCode ->
                        printerStatusCode.status == endpointStatus
                    }

                if (printerStatusCode == null) {
                    Log.w("Unable to retrieve solo printer status code " +
                            "[ ${endpointStatus.toHexString()} ]. Falling back to ${SoloPrinterStatusCode.UNKNOWN}")
                }

                val finalSoloPrinterStatusCode = printerStatusCode ?: SoloPrinterStatusCode.UNKNOWN
                Log.v("getSoloPrinterStatusCode = $finalSoloPrinterStatusCode")
                this.soloPrinterStatusCode = finalSoloPrinterStatusCode
            }

            is TransferAction.PrintReceipt -> {
                val printingStatusCode = SoloPrinterPrintingStatusCode.values()
                    .firstOrNull { printingStatusCode ->
                        printingStatusCode.status == endpointStatus
                    }

                if (printingStatusCode == null) {
                    Log.w("Unable to retrieve printing status code " +
                            "[ ${endpointStatus.toHexString()} ]. Falling back to ${SoloPrinterPrintingStatusCode.UNKNOWN}")
                }

                val finalPrintingStatusCode = printingStatusCode
                    ?: SoloPrinterPrintingStatusCode.UNKNOWN

                Log.v("getPrintingStatusCode = $finalPrintingStatusCode")
                this.printingStatusCode = finalPrintingStatusCode
            }

            is TransferAction.SendDelegatedTokenPayload,
            is TransferAction.StartInstallation -> {
                // Both the delegated-token and start-installation actions use the firmware-update
                // enum, with GENERIC_ERROR as the fallback instead of UNKNOWN.
                val soloFirmwareUpdateStatusCode = SoloFirmwareUpdateStatusCode.values()
                    .firstOrNull { solo ->
                        solo.status == endpointStatus
                    }

                if (soloFirmwareUpdateStatusCode == null) {
                    Log.w("Unable to retrieve solo firmware update status code " +
                            "[ ${endpointStatus.toHexString()} ]. Falling back to ${SoloFirmwareUpdateStatusCode.GENERIC_ERROR}")
                }

                val finalFirmwareStatusCode = soloFirmwareUpdateStatusCode
                    ?: SoloFirmwareUpdateStatusCode.GENERIC_ERROR

                Log.v("getSoloFirmwareUpdateStatusCode = $finalFirmwareStatusCode")
                this.soloFirmwareUpdateStatusCode = finalFirmwareStatusCode
            }
        }
    }

    companion object {
        /**
         * Formats a status for log messages. Negative values, such as the -1 endpoint placeholder,
         * print as plain decimal, while non-negative values are converted through DrawableUtils.
         */
        fun Int.toHexString(): String {
            return if (this < 0) {
                toString()
            } else {
                DrawableUtils.`bsToString$1`(DrawableUtils.intToBinaryBs(this, 0, 0, true))!!
            }
        }
    }
}
