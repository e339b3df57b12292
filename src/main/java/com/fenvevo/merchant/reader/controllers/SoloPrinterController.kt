/*
 * Puts Solo printer operations behind a feature flag. Each public call logs, reads the flag
 * through runIfSoloPrinterFeatureEnabled and only then delegates to the connection-check or print
 * use case; otherwise it answers with a feature-disabled error.
 */
package com.fenvevo.merchant.reader.controllers

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.contracts.FeatureInitializationContract
import com.fenvevo.merchant.reader.controllers.usecase.GetIsSoloPrinterConnectedUseCase
import com.fenvevo.merchant.reader.controllers.usecase.PrintWithSoloPrinterUseCase
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResult
import com.fenvevo.reader.core.pinplus.model.SoloPrinterResultErrorCode
import javax.inject.Inject

internal class SoloPrinterController @Inject constructor(
    private val getIsSoloPrinterConnectedUseCase: GetIsSoloPrinterConnectedUseCase,
    private val printWithSoloPrinterUseCase: PrintWithSoloPrinterUseCase,
    private val featureInitializationContract: FeatureInitializationContract,
) : SoloPrinterControllerApi {

    /**
     * Returns the block's value when the flag is on. When it is off, the block never runs and a
     * SOLO_PRINTER_FEATURE_DISABLED error is returned in its place, which works because both
     * callers use T = SoloPrinterResult.
     */
    private inline fun <reified T> runIfSoloPrinterFeatureEnabled(
        block: () -> T,
    ): T {
        // The flag is read again on every call, not cached.
        val isSoloPrinterFeatureEnabled = featureInitializationContract.isSoloPrinterFeatureEnabled()
        Log.v("isSoloPrinterFeatureEnabled = [ $isSoloPrinterFeatureEnabled ]")

        if (isSoloPrinterFeatureEnabled) {
            return block()
        } else {
            return SoloPrinterResult.Error(SoloPrinterResultErrorCode.SOLO_PRINTER_FEATURE_DISABLED) as T
        }
    }

    override suspend fun isSoloPrinterConnected(): SoloPrinterResult {
        Log.v("isSoloPrinterConnected() called")
        return runIfSoloPrinterFeatureEnabled { getIsSoloPrinterConnectedUseCase() }
    }

    override suspend fun printWithSoloPrinter(receiptData: ByteArray): SoloPrinterResult {
        Log.v("printWithSoloPrinter() called")
        return runIfSoloPrinterFeatureEnabled { printWithSoloPrinterUseCase(receiptData) }
    }
}
