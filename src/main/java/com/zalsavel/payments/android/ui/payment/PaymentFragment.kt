/*
 * Base fragment for payment screens that share one activity-scoped view model, receive payment
 * states through a ReaderSoftwareUpdater observer and send user actions back. Subclasses override
 * only the no-op hooks for the states they handle, and call dispatchAction to report input.
 */
package com.zalsavel.payments.android.ui.payment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import paymentflow.PaymentState
import paymentflow.ViewAction
import com.zalsavel.payments.android.models.payment.PaymentViewModelImpl
import checkout.Amount
import checkout.Transaction
import paymentui.ReaderSoftwareUpdater
import money.MoneyFormat

abstract class PaymentFragment : Fragment() {

    /**
     * Scoped to the activity, so every payment fragment in that activity gets the same view model
     * instance.
     */
    val viewModel: CardPaymentViewModel by viewModels(ownerProducer = { requireActivity() })

    private val observer: ReaderSoftwareUpdater = ReaderSoftwareUpdater(fragment = this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed and starts
        // again with each new view.
        viewModel.paymentStates.observe(viewLifecycleOwner, observer)
    }

    open fun onPaymentStarted(event: PaymentState.PaymentStarted) {}
    open fun onAccountSelected(event: PaymentState.AccountSelected) {}
    open fun onSelectInstallment(state: PaymentState.InstallmentOptions) {}
    open fun onTipSelected(event: PaymentState.TipSelected) {}
    open fun onAuthorized(event: PaymentState.Authorized) {}
    open fun onCardRead(event: PaymentState.CardRead) {}
    open fun onCardRemoved(event: PaymentState.CardRemoved) {}
    open fun onPinRequested(event: PaymentState.PinRequested) {}
    open fun onSignatureRequested(event: PaymentState.SignatureRequested) {}
    open fun onPaymentCompleted(event: PaymentState.PaymentCompleted) {}
    open fun onCancel() {}
    open fun onRetry() {}
    open fun onBack() {}
    open fun onPaymentError(event: PaymentState.PaymentError) {
    }

    open fun onFailed(event: PaymentState.Failed) {}

    open fun onInstallmentSelected(event: PaymentState.SelectInstallment) {}

    /**
     * Subclasses without a selection keep the default of -1.
     */
    open fun getSelectedIndex() = NO_SELECTION

    /**
     * Start goes through handleIntent; every other action is wrapped in
     * PaymentViewModelImpl.Action.Intent and sent to paymentViewModel.
     */
    fun dispatchAction(action: ViewAction) {
        when (action) {
            is ViewAction.Start -> viewModel.handleIntent(CardPaymentViewModel.Intent.Start)
            else -> viewModel.paymentViewModel.send(PaymentViewModelImpl.Action.Intent(action))
        }
    }

    open fun onStatusChanged(event: PaymentState.StatusChanged) {
    }

    companion object {
        private const val NO_SELECTION = -1
        /**
         * Returns null when no installment is selected; with an amount of 600 and count 3 it
         * yields "( 3 x ", the formatted 200 and " )". The cast throws for amounts that are not
         * Transaction.
         */
        fun formatSummary(amount: Amount): String? {
            val transaction = amount as Transaction
            return transaction.selectedInstallment?.run {
                val installmentAmount = transaction.amount.div(this.count.toLong())
                "( $count x ${MoneyFormat.format(transaction.currency, installmentAmount)} )"
            }
        }
    }
}
