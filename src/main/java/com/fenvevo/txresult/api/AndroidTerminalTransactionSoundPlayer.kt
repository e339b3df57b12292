/*
 * Suspending hooks that play a sound for a successful, cancelled or failed transaction.
 */
package com.fenvevo.txresult.api

interface AndroidTerminalTransactionSoundPlayer {
    suspend fun playSuccessSound()
    suspend fun playCancelledSound()
    suspend fun playErrorSound()
}
