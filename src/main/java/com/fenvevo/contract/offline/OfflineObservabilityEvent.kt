/*
 * Models offline observability events as a sealed set of data classes, so a when over an event can
 * be exhaustive; each one carries an optional Throwable.
 */
package com.fenvevo.contract.offline

sealed interface OfflineObservabilityEvent {
    val eventName: String

    /**
     * Here eventName is a constructor parameter with a default value, so a caller can override the
     * fixed name for one instance.
     */
    data class OfflineDatabaseRekeyMigration(
        val outcome: Outcome,
        val throwable: Throwable?,
        override val eventName: String = "offline_sqlcipher_db_rekey_migration",
    ) : OfflineObservabilityEvent {

        enum class Outcome {
            SUCCESS,
            FAILURE,
        }
    }

    data class SqlCipherKeyMaterialRecoveryFailure(
        override val eventName: String = "offline_sqlcipher_key_material_recovery",
        val throwable: Throwable?,
    ) : OfflineObservabilityEvent

    data class OnlineEligibilityCheckFailure(
        override val eventName: String = "OnlinePaymentEligibilityCheckFailure",
        val throwable: Throwable?,
        val message: String = "Exception during online eligibility check",
    ) : OfflineObservabilityEvent
}
