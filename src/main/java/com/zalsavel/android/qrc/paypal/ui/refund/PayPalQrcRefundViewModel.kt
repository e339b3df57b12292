/*
 * Specialises the shared QRC refund view model for PayPal by taking its refund manager, refund
 * info and reporter from dependency scopes. A nested factory builds it from the values the refund
 * activity parsed.
 */
package com.zalsavel.android.qrc.paypal.ui.refund

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import f4.RefundManager
import f4.RefundType
import java.util.UUID
import l4.QrcRefundViewModel
import l4.RefundInfoProvider
import l4.RefundRequest
import r9.DependencyScope
import r9.Qualifier
import v3.ReaderLogger
import w3.QrcPaymentType

internal class PayPalQrcRefundViewModel(handle: SavedStateHandle, checkoutId: UUID, refundRequest: RefundRequest) : QrcRefundViewModel(handle, checkoutId, refundRequest) {

    /**
     * Resolved once, on first use, from the shared scope under the PayPal tag, with the checkout
     * ID as its only parameter.
     */
    override val refundManager: RefundManager by lazy {
        DependencyScope.shared.get(
                Qualifier(RefundManager::class.java, "PayPal"),
                { listOf(checkoutId) }
        )
    }

    /**
     * Resolved once, on first use, from the shared scope under the PayPal tag, without parameters.
     */
    override val refundInfo: RefundInfoProvider by lazy {
        DependencyScope.shared.get(
                Qualifier(RefundInfoProvider::class.java, "PayPal"),
                null
        )
    }

    /**
     * Looked up in the reporting scope by the payment type's tag, passing reporterParameter, and
     * not cached.
     */
    override fun onCreateReporter(qrcPaymentType: QrcPaymentType): ReaderLogger {
        return DependencyScope.reporting.get(
                Qualifier(ReaderLogger::class.java, qrcPaymentType.tag),
                { listOf(reporterParameter) }
        )
    }

    /**
     * No default arguments are given to the saved-state base, so the handle only holds restored
     * state.
     */
    class Factory2(activity: PayPalQrcRefundActivity, private val checkoutId: UUID, private val amount: RefundType, private val paymentReferenceId: String, private val refundReferenceId: String) : AbstractSavedStateViewModelFactory(activity, null) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Bundles the amount and both reference IDs for the base view model.
            val refundRequest = RefundRequest(amount, paymentReferenceId, refundReferenceId)

            // Returns this view model whatever modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            return PayPalQrcRefundViewModel(handle, checkoutId, refundRequest) as T
        }
    }
}
