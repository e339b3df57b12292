/*
 * Runs the tip step before collection. On entry it looks up the tipping config for the amount's
 * currency, checks it against the amount and asks the reader to show tip choices. The reader's
 * answer later arrives as a tip selection result in the summary. The update handler then stores
 * the tip in the transaction repository and moves to collect. Every failure, from missing data to
 * an invalid config or a failed selection, also moves to collect, so tipping is skipped rather
 * than ending the transaction.
 */
package com.stripe.stripeterminal.internal.common.transaction

import com.stripe.core.hardware.ReaderController
import com.stripe.core.hardware.tipping.InvalidTipConfig
import com.stripe.core.hardware.tipping.LegacyNoTipSelected
import com.stripe.core.hardware.tipping.LegacyTipSelected
import com.stripe.core.hardware.tipping.LegacyTipSelectionFailure
import com.stripe.core.hardware.tipping.generateValidatedConfig
import com.stripe.core.transaction.SettingsRepository
import com.stripe.core.transaction.TransactionRepository
import com.stripe.jvmcore.currency.Amount
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.COLLECT
import com.stripe.stripeterminal.internal.common.transaction.TransactionState.TIPPING_SELECTION
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class TippingSelectionHandler @Inject constructor(
    private val readerController: ReaderController,
    private val transactionRepository: TransactionRepository,
    private val settingsRepository: SettingsRepository,
) : TransactionStateHandler(TIPPING_SELECTION) {

    override fun onApplicationDataUpdate(data: ApplicationData, old: ApplicationData?) {
        // Updates without a tip selection result are ignored, so the handler waits here until the
        // reader reports one.
        data.summary?.tipSelectionResult?.let { tipSelectionResult ->
            val currencyCode = data.summary?.amount?.currency
            when (tipSelectionResult) {
                is LegacyTipSelected -> {
                    // Without a currency no Amount can be built, so no tip is stored but
                    // collection still goes ahead.
                    if (currencyCode == null) {
                        transitionTo(COLLECT, "Unexpected null currencyCode")
                        return
                    }
                    val tipAmount = Amount(tipSelectionResult.tipsAmount, currencyCode)
                    transactionRepository.setAmountTip(tipAmount)
                    transitionTo(COLLECT, "Tip selected by customer")
                }
                is LegacyNoTipSelected -> {
                    if (currencyCode == null) {
                        transitionTo(COLLECT, "Unexpected null currencyCode")
                        return
                    }
                    // Declining a tip stores an explicit zero tip in the same currency rather than
                    // leaving the tip unset.
                    val tipAmount = Amount(0.toLong(), currencyCode)
                    transactionRepository.setAmountTip(tipAmount)
                    transitionTo(COLLECT, "No tip selected by customer")
                }
                is LegacyTipSelectionFailure -> {
                    transitionTo(
                        COLLECT,
                        "Error while selecting a tip - ${tipSelectionResult.tippingSelectionFailureReason}"
                    )
                }
            }
        }
    }

    override fun onEnter(current: ApplicationData?, from: TransactionState?) {
        val readerConfiguration = current?.summary?.readerConfiguration
        val amountToTip = current?.summary?.amount
        // Each null check returns right after its transition, so the reader is never asked to
        // start tipping with missing data; the config map is keyed by the amount's currency code.
        val localizedTippingConfig = when {
            amountToTip == null -> {
                transitionTo(COLLECT, "Unexpected null amount")
                return
            }
            amountToTip.currency == null -> {
                transitionTo(COLLECT, "Unexpected null currency")
                return
            }
            readerConfiguration == null -> {
                transitionTo(COLLECT, "Unexpected null readerConfiguration")
                return
            }
            else -> settingsRepository.getTippingConfig().localized_tipping_config[amountToTip.currencyCode]
        }

        // A currency with no entry in the tipping settings skips tipping.
        if (localizedTippingConfig == null) {
            transitionTo(COLLECT, "localizedTippingConfig = null. no tipping config for this locale")
            return
        }
        when {
            // This only logs which tip kind applies, checking fixed percentage, then fixed amount,
            // then smart tip; it does not change the flow.
            localizedTippingConfig.fixed_percentage != null -> {
                LOGGER.i("Processing fixed percentage tip")
            }
            localizedTippingConfig.fixed_amount != null -> {
                LOGGER.i("Processing fixed amount tip")
            }
            localizedTippingConfig.smart_tip != null -> {
                LOGGER.i("Processing smart tip")
            }
        }

        val generateValidatedConfigResult = generateValidatedConfig(localizedTippingConfig, amountToTip)
        LOGGER.i("Tip config result: $generateValidatedConfigResult")

        // Any other result is passed to the reader as the validated config, and the handler then
        // waits in onApplicationDataUpdate for the selection result.
        if (generateValidatedConfigResult is InvalidTipConfig) {
            transitionTo(COLLECT, "Invalid tip config. Reason: ${generateValidatedConfigResult.reason}")
        } else {
            readerController.startTippingSelection(readerConfiguration, generateValidatedConfigResult)
        }
    }
}
