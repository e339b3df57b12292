/*
 * Builds one transaction model per call from a transaction id and its config. The call passes in
 * the injected analytics, readers registry, requirements model, validators and translations. The
 * config manager's state is read at call time, and a fresh AnalyticsLogger wraps the analytics.
 * The global clock and the transactions manager's events loop are also passed in, so a model
 * created later sees whatever config is current then.
 */
package com.zalsavel.payments.android.payment

import analytics.Analytics2

import com.zalsavel.payments.android.readers.core.Translations

import config.ObservableState

import requirements.RequirementsModel

import time.ClockProvider

import transaction.AnalyticsLogger
import transaction.ConnectionResult
import transaction.ReaderRegistry
import transaction.TransactionConfig
import transaction.TransactionModel
import transaction.TransactionValidator

import java.util.UUID

internal class TransactionModelFactory(
    private val analytics: Analytics2,
    private val configManager: ObservableState,
    private val readersProviderHolder: ReaderRegistry,
    private val requirementsChecker: RequirementsModel,
    private val validator: TransactionValidator,
    private val gratuityValidator: ConnectionResult,
    private val translations: Translations
) : Function2<UUID, TransactionConfig, TransactionModel> {
    override fun invoke(transactionId: UUID, config: TransactionConfig): TransactionModel {
        return TransactionImpl(
            transactionId,
            config,
            configManager.state,
            AnalyticsLogger(analytics),
            readersProviderHolder,
            translations,
            ClockProvider.clock,
            requirementsChecker,
            validator,
            gratuityValidator,
            TransactionsManager.eventsLoop
        )
    }
}
