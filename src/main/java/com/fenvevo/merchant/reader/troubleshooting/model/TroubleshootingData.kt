/*
 * Serializable bundle of the current step, the caller and the troubleshot reader, which may be
 * null.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

import java.io.Serializable

data class TroubleshootingData(
    val step: TroubleshootingStep,
    val caller: TroubleshootingCaller,
    val troubleshootedReader: TroubleshootedReader?,
) : Serializable
