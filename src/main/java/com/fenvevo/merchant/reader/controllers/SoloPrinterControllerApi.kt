package com.fenvevo.merchant.reader.controllers

import com.fenvevo.reader.core.pinplus.model.SoloPrinterResult

/**
 * Both operations report their outcome as a SoloPrinterResult, including failures, instead of
 * throwing.
 */
interface SoloPrinterControllerApi {

    /**
     * Check if a printer is connected to Solo
     */
    suspend fun isSoloPrinterConnected(): SoloPrinterResult

    /**
     * Send a byte array to the printer connected to Solo that will be printed out as a piece of paper receipt.
     */
    suspend fun printWithSoloPrinter(receiptData: ByteArray): SoloPrinterResult
}
