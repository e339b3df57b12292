/*
 * Turns gift card callbacks into payment collection events and forwards each one through the
 * single wrapped eventDelegate. Swipe setup limits the reader to magstripe for a gift card
 * transaction. Swipe prompts become present-payment-method events whose model carries a retry call
 * to action after a bad or repeated swipe. Operation requests pass the encrypted track data and
 * KSN through unchanged. The class keeps no state, so each callback emits exactly one event
 * regardless of earlier calls.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.giftcards.GiftCardBrand
import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.giftcards.GiftCardOperationData
import com.stripe.giftcards.GiftCardOperationType
import com.stripe.giftcards.GiftCardSwipePrompt
import com.stripe.hardware.ReaderConfiguration
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.CollectionModel
import com.stripe.hardware.paymentcollection.ContactCardSlotState
import com.stripe.hardware.paymentcollection.RecoverableError
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.stripeterminal.external.models.DeviceType

class PaymentCollectionGiftCardEventDelegate(
    private val eventDelegate: PaymentCollectionEventDelegate,
) : GiftCardEventDelegate {
    override fun configureReaderForSwipe() {
        // Magstripe is the only interface, the amount is a fixed zero USD and application
        // selection is automatic; the remaining positional flags are passed as constants.
        val configuration = generateConfigureReaderEvent(
            setOf(ReaderInterface.MAGSTRIPE),
            Amount(0L, CurrencyCode.USD),
            TransactionType.GIFT_CARD,
            EmvTransactionType.TRADITIONAL,
            false,
            false,
            DeviceType.UNKNOWN,
            null,
            emptyList(),
            false,
            ReaderConfiguration.ApplicationSelectionType.AUTO,
        )
        eventDelegate.onHandlePaymentCollectionEvent(ConfigureReaderEvent(configuration))
    }

    /**
     * NORMAL yields a model with no call to action, while BAD_SWIPE and TRY_AGAIN share the same
     * retry error, so consumers of the event cannot tell those two apart.
     */
    override fun showSwipePrompt(brand: GiftCardBrand, prompt: GiftCardSwipePrompt) {
        when (prompt) {
            GiftCardSwipePrompt.NORMAL -> eventDelegate.onHandlePaymentCollectionEvent(PresentPaymentMethodEvent(createSwipePromptModel(null)))
            GiftCardSwipePrompt.BAD_SWIPE,
            GiftCardSwipePrompt.TRY_AGAIN -> eventDelegate.onHandlePaymentCollectionEvent(
                PresentPaymentMethodEvent(
                    createSwipePromptModel(
                        RecoverableError.GIFT_CARD_SWIPE_TRY_AGAIN
                    )
                )
            )
        }
    }

    override fun requestExecuteOperation(
        encryptedTrackData: String,
        ksn: String,
        operationType: GiftCardOperationType,
        brand: GiftCardBrand,
        amount: Amount?,
    ) {
        // Every argument is forwarded in its original order, and a null amount is passed through
        // as is.
        eventDelegate.onHandlePaymentCollectionEvent(
            ExecuteGiftCardOperationEvent(
                encryptedTrackData,
                ksn,
                operationType,
                brand,
                amount,
            )
        )
    }

    override fun showProcessing(data: GiftCardOperationData) {
        // The operation data is ignored because the event is a single object that carries no
        // details.
        eventDelegate.onHandlePaymentCollectionEvent(PresentGiftCardProcessingEvent)
    }

    private fun createSwipePromptModel(callToAction: RecoverableError?): CollectionModel {
        // The unnamed values after supportsOfflinePin bind by position, so their meaning depends
        // on CollectionModel's parameter order.
        return CollectionModel(
            transactionType = TransactionType.GIFT_CARD,
            amountToPay = Amount(0L, CurrencyCode.USD),
            baseAmount = Amount(0L, CurrencyCode.USD),
            callToAction = callToAction,
            availableInterfaces = setOf(ReaderInterface.MAGSTRIPE),
            cardSlotState = ContactCardSlotState.EMPTY,
            isBluetoothEnabled = false,
            supportsOfflinePin = true,
            null,
            emptyList(),
            false,
            null,
            false,
            isGiftCardTransaction = true,
        )
    }
}
