package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.contract.models.TransactionStatus
import com.fenvevo.contract.offline.reader.CardReaderPropertiesContract
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import javax.inject.Inject

class ValidateSameTerminalUseCase @Inject constructor(
    private val offlinePreferencesManager: OfflinePreferencesManager,
    private val cardReaderProperties: CardReaderPropertiesContract
) {
    /**
     * Checks that the connected reader matches the terminal stored for offline use.
     */
    operator fun invoke(): OfflineValidationResult {
        val initialisedOfflineTerminal =
            offlinePreferencesManager.offlineTerminalSerialNumber
        val currentConnectedReaderDetails =
            cardReaderProperties.readerDetails.serialNumber

        return when {
            // no terminal was initialised, so we allow offline transactions to be performed
            initialisedOfflineTerminal == null -> {
                OfflineValidationResult.Valid
            }

            // the currently connected reader is the same as the initialised offline terminal
            initialisedOfflineTerminal == currentConnectedReaderDetails -> {
                OfflineValidationResult.Valid
            }

            // the currently connected reader is different from the initialised offline terminal
            else -> {
                // Any other serial, including a null one, fails with InvalidCardTerminalFailure.
                OfflineValidationResult.NotValid(
                    TransactionStatus.OfflineTransactionStatus.InvalidCardTerminalFailure
                )
            }
        }
    }
}
