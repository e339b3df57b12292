/*
 * Declares the four troubleshooting screens a flow can move to; ReaderTroubleshootingActivity
 * implements each one by showing a fragment. Only the reader-selection step takes no
 * TroubleshootedReader, and only the two Bt steps take no caller.
 */
package com.fenvevo.merchant.reader.troubleshooting

import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingCaller

interface Navigation {
    fun showReaderSelectionStep(caller: TroubleshootingCaller)

    fun showReaderNotFoundStep(
        caller: TroubleshootingCaller,
        troubleshootedReader: TroubleshootedReader,
    )

    fun showBtConnectionFailureStep(troubleshootedReader: TroubleshootedReader)

    fun showBtResetOptionStep(troubleshootedReader: TroubleshootedReader)
}
