/*
 * Declares the view side of automatic receipts: enabled, loading and subscription visibility
 * toggles, outcomes of subscribing, unsubscribing and sending by SMS or email, and validity
 * feedback as phone or email text changes.
 */
package com.fenvevo.merchant.reader.presenter.receipt

interface AutoReceiptUI {

    fun toggleAutoReceiptState(isEnabled: Boolean)

    fun toggleAutoReceiptLoadingState(isLoading: Boolean)

    fun toggleAutoReceiptSubscriptionUI(isVisible: Boolean)

    fun onSubscribeForAutoReceipt()

    fun onUnsubscribeAutoReceipt()

    fun onSendAutoReceiptViaSMS(phoneNumber: String?, isEnabled: Boolean)

    fun onSendAutoReceiptViaEmail(email: String?, isEnabled: Boolean)

    fun onAutoReceiptsDisabled()

    fun onSendAutoReceiptError(subscribeForAutoReceipt: Boolean)

    fun onPhoneNumberTextChanged(isValidPhone: Boolean)

    fun onEmailTextChanged(isValidEmail: Boolean)

    fun onUnsubscribeAutoReceiptFailed()
}
