/*
 * Converts charge-attempt results between the sealed ChargeAttempt model and the
 * TtpChargeAttemptChangedRequest wrapper, whose TtpChargeAttempt holds one nullable field per
 * case. toProto picks the single field that matches the subtype. It writes each amount as a value
 * plus the currency's enum name, and each enum as its name. toChargeAttempt checks those fields in
 * a fixed order and rebuilds amounts and enums from the strings with valueOf, so constant names
 * must stay the same on both sides. Any new subtype needs a branch in both functions.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpChargeAttempt
import com.stripe.cots.aidlservice.TtpChargeAttemptChangedRequest
import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.ChargeAttempt
import com.stripe.transaction.NonCardPaymentMethodCompletionMethod
import com.stripe.transaction.PaymentMethodCollectionType.Passthrough.PassthroughType

/**
 * Maps the wrapper back to a ChargeAttempt subtype. Branches are tested top to bottom and the
 * first non-null field wins, so if several fields were set, the earlier branch decides. A missing
 * nested attempt throws IllegalArgumentException, and an attempt with no field set throws
 * IllegalStateException. Every CurrencyCode, enum or Requirement string goes through valueOf,
 * which throws IllegalArgumentException for a name with no matching constant.
 */
fun TtpChargeAttemptChangedRequest.toChargeAttempt(): ChargeAttempt {
    // Copies the nested attempt into a non-null local, so the branches below read one value and
    // never see null here.
    val chargeAttempt = chargeAttempt
        ?: throw IllegalArgumentException("ChargeAttempt is required")
    return when {
        // Card charge: brand and lastFour are passed through unchanged, and amountCharged is
        // always present.
        chargeAttempt.successfulCharge != null -> {
            // This branch covers the Successful Charge case
            val brand = chargeAttempt.successfulCharge!!.brand
            val lastFour = chargeAttempt.successfulCharge!!.lastFour
            // The currency string must equal a CurrencyCode constant name exactly, as toProto
            // writes it with currency.name.
            val amountCharged = Amount(
                chargeAttempt.successfulCharge!!.amountChargedValue,
                CurrencyCode.valueOf(chargeAttempt.successfulCharge!!.amountChargedCurrency)
            )
            // A surcharge is built only when both value and currency are non-null. For example,
            // value 50 with a null currency gives a null surcharge, not a partial Amount.
            val amountSurcharge =
                chargeAttempt.successfulCharge!!.amountSurchargeValue?.let { value ->
                    chargeAttempt.successfulCharge!!.amountSurchargeCurrency?.let { currency ->
                        Amount(value, CurrencyCode.valueOf(currency))
                    }
                }
            // The requested amount follows the same both-or-nothing rule as the surcharge.
            val amountRequested =
                chargeAttempt.successfulCharge!!.amountRequestedValue?.let { value ->
                    chargeAttempt.successfulCharge!!.amountRequestedCurrency?.let { currency ->
                        Amount(value, CurrencyCode.valueOf(currency))
                    }
                }

            ChargeAttempt.CompletedAttempt.SuccessfulCharge(
                brand = brand,
                lastFour = lastFour,
                amountCharged = amountCharged,
                amountSurcharge = amountSurcharge,
                amountRequested = amountRequested
            )
        }
        // Reads the payment method by lowercasing the stored string and passing it to
        // fromTypeName. A null lookup result throws IllegalStateException rather than building a
        // charge with no method.
        chargeAttempt.successfulNonCardCharge != null -> {
            // This branch covers the Successful Non-Card Charge case
            val paymentMethodType = PaymentMethodType.fromTypeName(
                chargeAttempt.successfulNonCardCharge!!.paymentMethodType.lowercase()
            ) ?: throw IllegalStateException("paymentMethodType is invalid for SuccessfulNonCardCharge")
            val amountCharged = Amount(
                chargeAttempt.successfulNonCardCharge!!.amountChargedValue,
                CurrencyCode.valueOf(chargeAttempt.successfulNonCardCharge!!.amountChargedCurrency)
            )
            // Same both-or-nothing surcharge rule as the card branch.
            val amountSurcharge =
                chargeAttempt.successfulNonCardCharge!!.amountSurchargeValue?.let { value ->
                    chargeAttempt.successfulNonCardCharge!!.amountSurchargeCurrency?.let { currency ->
                        Amount(value, CurrencyCode.valueOf(currency))
                    }
                }
            val alreadyCompleted = chargeAttempt.successfulNonCardCharge!!.alreadyCompleted

            // completionMethod is assigned after construction through also, because the
            // constructor does not take it. An unknown name makes valueOf throw.
            ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge(
                paymentMethodType = paymentMethodType,
                amountCharged = amountCharged,
                amountSurcharge = amountSurcharge,
                alreadyCompleted = alreadyCompleted
            ).also { it.completionMethod = NonCardPaymentMethodCompletionMethod.valueOf(chargeAttempt.successfulNonCardCharge!!.completionMethod) }
        }
        // This case and the other data-free ones below are selected only by their empty field
        // being non-null, and they map to singleton objects.
        chargeAttempt.successfulReusableCard != null ->
            // This branch covers the Successful Reusable Card case
            ChargeAttempt.CompletedAttempt.SuccessfulReusableCard
        chargeAttempt.unknownReusableCardResult != null ->
            // This branch covers the Unknown Reusable Card Result case
            ChargeAttempt.CompletedAttempt.UnknownReusableCardResult
        // Refund: the amount is required and rebuilt like amountCharged, while brand and lastFour
        // are copied as they are.
        chargeAttempt.successfulRefund != null -> {
            // This branch covers the Successful Refund case
            val brand = chargeAttempt.successfulRefund!!.brand
            val lastFour = chargeAttempt.successfulRefund!!.lastFour
            val amountRefunded = Amount(
                chargeAttempt.successfulRefund!!.amountRefundedValue,
                CurrencyCode.valueOf(chargeAttempt.successfulRefund!!.amountRefundedCurrency)
            )

            ChargeAttempt.CompletedAttempt.SuccessfulRefund(
                brand = brand,
                lastFour = lastFour,
                amountRefunded = amountRefunded
            )
        }
        chargeAttempt.unknownChargeResult != null ->
            // This branch covers the Unknown Charge Result case
            ChargeAttempt.CompletedAttempt.UnknownChargeResult
        chargeAttempt.unknownRefundResult != null ->
            // This branch covers the Unknown Refund Result case
            ChargeAttempt.CompletedAttempt.UnknownRefundResult
        // A declined charge carries a completion method, restored the same way as in the non-card
        // charge branch.
        chargeAttempt.declinedCharge != null -> {
            // This branch covers the Declined Charge case
            val declineCode = chargeAttempt.declinedCharge!!.declineCode

            ChargeAttempt.CompletedAttempt.DeclinedCharge(declineCode = declineCode)
                .also { it.completionMethod = NonCardPaymentMethodCompletionMethod.valueOf(chargeAttempt.declinedCharge!!.completionMethod) }
        }
        // A declined refund has only its decline code and sets no completion method.
        chargeAttempt.declinedRefund != null -> {
            // This branch covers the Declined Refund case
            val declineCode = chargeAttempt.declinedRefund!!.declineCode
            ChargeAttempt.CompletedAttempt.DeclinedRefund(declineCode = declineCode)
        }
        chargeAttempt.alreadyRefunded != null ->
            // This branch covers the Already Refunded case
            ChargeAttempt.CompletedAttempt.AlreadyRefunded
        chargeAttempt.successfulSetupIntent != null ->
            // This branch covers the Successful Setup Intent case
            ChargeAttempt.CompletedAttempt.SuccessfulSetupIntent
        chargeAttempt.successfulCollectedData != null ->
            // This branch covers the Successful Collected Data case
            ChargeAttempt.CompletedAttempt.SuccessfulCollectedData
        // The passthrough type string must name a PassthroughType constant, matching what toProto
        // writes with type.name.
        chargeAttempt.invalidCollectedData != null -> {
            // This branch covers the Invalid Collected Data case
            val type =
                PassthroughType.valueOf(chargeAttempt.invalidCollectedData!!.passthroughType)

            ChargeAttempt.CompletedAttempt.InvalidCollectedData(type = type)
        }
        // The incomplete reason is passed through without conversion, in either direction.
        chargeAttempt.incompleteAttempt != null -> {
            // This branch covers the Incomplete Attempt case
            val reason = chargeAttempt.incompleteAttempt!!.incompleteReason

            ChargeAttempt.IncompleteAttempt(reason = reason)
        }
        chargeAttempt.pendingNextActionAttempt != null ->
            // This branch covers the Pending Next Action Attempt case
            ChargeAttempt.PendingNextActionAttempt
        // The extended attempt's id is copied as it is, and its requirement is parsed by name from
        // the nested Requirement enum.
        chargeAttempt.extendedAttempt != null -> {
            // This branch covers the Extended Attempt case
            val id = chargeAttempt.extendedAttempt!!.extendedId
            val requirement =
                ChargeAttempt.ExtendedAttempt.Requirement.valueOf(chargeAttempt.extendedAttempt!!.extendedRequirement)

            ChargeAttempt.ExtendedAttempt(id = id, requirement = requirement)
        }
        else -> throw IllegalStateException("ChargeAttempt oneof is not set")
    }
}

/**
 * Builds the wrapper for any ChargeAttempt. The when is used as an expression with no else, so the
 * compiler makes it cover every subtype, and each branch fills exactly one TtpChargeAttempt field.
 * A null optional amount writes both its value and currency as null, which toChargeAttempt reads
 * back as null.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun ChargeAttempt.toProto(): TtpChargeAttemptChangedRequest {
    val attempt: TtpChargeAttempt = when (this) {
        is ChargeAttempt.CompletedAttempt.SuccessfulCharge -> {
            // For example, an amountCharged of 1000 in some CurrencyCode constant is written as
            // value 1000 and that constant's name.
            TtpChargeAttempt(
                successfulCharge = TtpChargeAttempt.SuccessfulCharge(
                    brand = this.brand,
                    lastFour = this.lastFour,
                    amountChargedValue = this.amountCharged.value,
                    amountChargedCurrency = this.amountCharged.currency.name,
                    amountSurchargeValue = this.amountSurcharge?.value,
                    amountSurchargeCurrency = this.amountSurcharge?.currency?.name,
                    amountRequestedValue = this.amountRequested?.value,
                    amountRequestedCurrency = this.amountRequested?.currency?.name
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulNonCardCharge -> {
            // paymentMethodType is written with its enum name, while toChargeAttempt lowercases
            // the string before calling fromTypeName. completionMethod is written by name and read
            // back with valueOf.
            TtpChargeAttempt(
                successfulNonCardCharge = TtpChargeAttempt.SuccessfulNonCardCharge(
                    paymentMethodType = this.paymentMethodType.name,
                    amountChargedValue = this.amountCharged.value,
                    amountChargedCurrency = this.amountCharged.currency.name,
                    amountSurchargeValue = this.amountSurcharge?.value,
                    amountSurchargeCurrency = this.amountSurcharge?.currency?.name,
                    alreadyCompleted = this.alreadyCompleted,
                    completionMethod = this.completionMethod.name
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulReusableCard -> {
            // Cases with no data send an empty marker object. The object is only there so that its
            // field is non-null on the reading side.
            TtpChargeAttempt(
                successfulReusableCard = TtpChargeAttempt.SuccessfulReusableCard()
            )
        }

        is ChargeAttempt.CompletedAttempt.UnknownReusableCardResult -> {
            TtpChargeAttempt(
                unknownReusableCardResult = TtpChargeAttempt.UnknownReusableCardResult()
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulRefund -> {
            // Only the refunded amount is split into value and currency name; brand and lastFour
            // go across unchanged.
            TtpChargeAttempt(
                successfulRefund = TtpChargeAttempt.SuccessfulRefund(
                    brand = this.brand,
                    lastFour = this.lastFour,
                    amountRefundedValue = this.amountRefunded.value,
                    amountRefundedCurrency = this.amountRefunded.currency.name
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.UnknownChargeResult -> {
            TtpChargeAttempt(
                unknownChargeResult = TtpChargeAttempt.UnknownChargeResult()
            )
        }

        is ChargeAttempt.CompletedAttempt.UnknownRefundResult -> {
            TtpChargeAttempt(
                unknownRefundResult = TtpChargeAttempt.UnknownRefundResult()
            )
        }

        is ChargeAttempt.CompletedAttempt.DeclinedCharge -> {
            // The decline code and the completion method's name are both sent, matching the two
            // values the reader restores.
            TtpChargeAttempt(
                declinedCharge = TtpChargeAttempt.DeclinedCharge(
                    declineCode = this.declineCode,
                    completionMethod = this.completionMethod.name
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.DeclinedRefund -> {
            TtpChargeAttempt(
                declinedRefund = TtpChargeAttempt.DeclinedRefund(
                    declineCode = this.declineCode
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.AlreadyRefunded -> {
            TtpChargeAttempt(
                alreadyRefunded = TtpChargeAttempt.AlreadyRefunded()
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulSetupIntent -> {
            TtpChargeAttempt(
                successfulSetupIntent = TtpChargeAttempt.SuccessfulSetupIntent()
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulCollectedData -> {
            TtpChargeAttempt(
                successfulCollectedData = TtpChargeAttempt.SuccessfulCollectedData()
            )
        }

        is ChargeAttempt.CompletedAttempt.InvalidCollectedData -> {
            // Sends the enum name that PassthroughType.valueOf parses on read.
            TtpChargeAttempt(
                invalidCollectedData = TtpChargeAttempt.InvalidCollectedData(
                    passthroughType = this.type.name
                )
            )
        }

        is ChargeAttempt.IncompleteAttempt -> {
            TtpChargeAttempt(
                incompleteAttempt = TtpChargeAttempt.IncompleteAttempt(
                    incompleteReason = this.reason
                )
            )
        }

        is ChargeAttempt.PendingNextActionAttempt -> {
            TtpChargeAttempt(
                pendingNextActionAttempt = TtpChargeAttempt.PendingNextActionAttempt()
            )
        }

        is ChargeAttempt.ExtendedAttempt -> {
            // The requirement is sent by name and parsed back with Requirement.valueOf, while the
            // id goes across unchanged.
            TtpChargeAttempt(
                extendedAttempt = TtpChargeAttempt.ExtendedAttempt(
                    extendedId = this.id,
                    extendedRequirement = this.requirement.name
                )
            )
        }

        is ChargeAttempt.CompletedAttempt.SuccessfulGiftCardCharge -> {
            // Gift card subtypes have no field in TtpChargeAttempt, so error throws
            // IllegalStateException and no request is built.
            error("Gift card charges are not supported by the TTP service.")
        }
        is ChargeAttempt.CompletedAttempt.DeclinedGiftCardCharge -> {
            error("Declined gift card charges are not supported by the TTP service.")
        }
    }
    // The chosen attempt is wrapped as the wrapper's chargeAttempt, which toChargeAttempt requires
    // to be non-null.
    return TtpChargeAttemptChangedRequest(chargeAttempt = attempt)
}
