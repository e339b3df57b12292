/*
 * Immutable state of the transaction success screen, with defaults: an empty amount string, every
 * flag false, the nullable info objects null, layout FROM_XML and loyalty NotEnabled.
 */
package com.fenvevo.txresult.success.model

/**
 * As a data class, it is updated through copy(), which keeps every field not named.
 */
internal data class TransactionSuccessUiState(
    val totalAmount: String = "",
    val isAmountNegative: Boolean = false,
    val showPrintButton: Boolean = false,
    val showPrintGiftCardButton: Boolean = false,
    val showQrCodeButton: Boolean = false,
    val printingInProgress: Boolean = false,
    val cashInfo: CashInfo? = null,
    val tipInfo: TipInfo? = null,
    val transactionSuccessNotification: TransactionSuccessNotification? = null,
    val doneButtonInfo: DoneButtonInfo? = null,
    val buttonLayout: ButtonLayout = ButtonLayout.FROM_XML,
    val loyaltyInfo: LoyaltyInfo = LoyaltyInfo.NotEnabled,
)
