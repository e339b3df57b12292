/*
 * Translates offline observability events into calls on the reader observability contract:
 * failures become exception messages, while rekey migration and key material recovery events
 * become tracked events with outcome and exception attributes. Throwables are rendered through a
 * shared helper that truncates their text, so those values stay bounded.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.contracts.ObservabilityContract
import com.fenvevo.contract.offline.OfflineObservabilityContract
import com.fenvevo.contract.offline.OfflineObservabilityEvent
import javax.inject.Inject

internal class OfflineObservability @Inject constructor(

    private val readerObservability: ObservabilityContract,
) : OfflineObservabilityContract {

    override fun logException(event: OfflineObservabilityEvent) {
        val message = resolveExceptionMessage(event)
        readerObservability.logException(message)
    }

    override fun trackOfflineDatabaseRekeyMigration(event: OfflineObservabilityEvent.OfflineDatabaseRekeyMigration) {
        readerObservability.trackEvent(
            eventName = event.eventName,
            attributes = mapOf(
                OUTCOME_PARAMETER to event.outcome.name,
                EXCEPTION_PARAMETER to event.throwable.sanitizedException(),
            ),
        )
    }

    override fun trackSqlCipherKeyMaterialRecovery(event: OfflineObservabilityEvent.SqlCipherKeyMaterialRecoveryFailure) {
        readerObservability.trackEvent(
            eventName = event.eventName,
            attributes = mapOf(EXCEPTION_PARAMETER to event.throwable.sanitizedException()),
        )
    }

    private fun resolveExceptionMessage(
        event: OfflineObservabilityEvent,
    ): String {
        // Only online eligibility failures get a composite message of name, message and throwable
        // text, while any other event logs just its name.
        return when (event) {
            is OfflineObservabilityEvent.OnlineEligibilityCheckFailure -> {
                "${event.eventName} ${event.message} ${event.throwable.sanitizedException()}"
            }

            else -> event.eventName
        }
    }

    private companion object {
        const val OUTCOME_PARAMETER = "outcome"
        const val EXCEPTION_PARAMETER = "exception"
        const val MAX_CAUSE_MESSAGE_LENGTH = 500

        /**
         * A null throwable yields an empty string; otherwise toString is cut to the first 500
         * characters, so a 1,200-character description becomes 500.
         */
        private fun Throwable?.sanitizedException(): String {
            return this?.toString()?.take(MAX_CAUSE_MESSAGE_LENGTH).orEmpty()
        }
    }
}
