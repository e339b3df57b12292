/*
 * Maps each troubleshooting step to the one that follows and logs the transition. Selecting a
 * reader and not finding one both lead to the reset options, which lead to the connection-failure
 * screen, which loops back to reader selection.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootingStep
import javax.inject.Inject

internal class GetNextTroubleshootingStepUseCase @Inject constructor() {

    operator fun invoke(troubleshootingStep: TroubleshootingStep): TroubleshootingStep {
        // The when is exhaustive over TroubleshootingStep, so adding a step will not compile until
        // its successor is defined here.
        val nextTroubleshootingStep = when (troubleshootingStep) {
            TroubleshootingStep.READER_SELECTION -> TroubleshootingStep.BT_RESET_OPTION
            TroubleshootingStep.READER_NOT_FOUND -> TroubleshootingStep.BT_RESET_OPTION
            TroubleshootingStep.BT_RESET_OPTION -> TroubleshootingStep.BT_CONNECTION_FAILURE
            TroubleshootingStep.BT_CONNECTION_FAILURE -> TroubleshootingStep.READER_SELECTION
        }
        Log.d("Current troubleshootingStep = $troubleshootingStep, next troubleshootingStep = $nextTroubleshootingStep")
        return nextTroubleshootingStep
    }
}
