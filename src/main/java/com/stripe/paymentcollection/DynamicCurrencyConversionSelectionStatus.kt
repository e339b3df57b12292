/*
 * Records the dynamic currency conversion status: not requested, requested, or a result carrying
 * whether conversion was selected.
 */
package com.stripe.paymentcollection

sealed class DynamicCurrencyConversionSelectionStatus {
    data object NotRequested : DynamicCurrencyConversionSelectionStatus()

    data object Requested : DynamicCurrencyConversionSelectionStatus()

    data class DynamicCurrencyConversionSelected(val selected: Boolean) :
        DynamicCurrencyConversionSelectionStatus()
}
