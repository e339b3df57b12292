package com.stripe.transaction.coordinator

import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * Represents the user actions that interact with the transaction flow.
 */
internal sealed interface TransactionUserAction {
    /**
     * The customer finished the surcharge consent flow.
     */
    data class SurchargeConsentFinished(
        val result: SurchargeConsentResult
    ) : TransactionUserAction

    /**
     * The customer requested to retry the transaction.
     */
    data object RetryRequested : TransactionUserAction

    /**
     * The customer requested to cancel the transaction.
     */
    data object CancelRequested : TransactionUserAction

    /**
     * The customer requested to display non card payment method options
     */
    data object DisplayNonCardPaymentMethodsSelected : TransactionUserAction

    /**
     * The customer selected a non card payment method
     */
    data class NonCardPaymentMethodSelected(
        val paymentMethodType: PaymentMethodType
    ) : TransactionUserAction

    /**
     * The customer requested to go back from the non card payment method action required screen.
     */
    data object BackFromNonCardPaymentMethodActionRequiredRequested : TransactionUserAction

    /**
     * The customer requested to go back from the non-card payment method selection screen.
     */
    data object BackFromNonCardPaymentMethodsSelectionRequested : TransactionUserAction

    /**
     * The customer selected a DCC option
     */
    data class DynamicCurrencyConversionSelected(
        val selected: Boolean
    ) : TransactionUserAction

    /**
     * The user requested to display the application list.
     */
    data object ApplicationSelectionRequested : TransactionUserAction

    /**
     * The user selects a specific application in the application list
     */
    data class ApplicationSelected(val index: Int) : TransactionUserAction

    /**
     * Resets the tip selection.
     */
    data object ResetTipSelection : TransactionUserAction
}
