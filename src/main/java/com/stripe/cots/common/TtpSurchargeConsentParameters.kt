/*
 * Serializable bundle of a charge amount, its surcharge amount, an optional notice and optional UX
 * configuration.
 */
package com.stripe.cots.common

import com.stripe.cots.aidlservice.TtpUxConfig
import com.stripe.currency.Amount

import java.io.Serializable

data class TtpSurchargeConsentParameters(
    val amount: Amount,
    val amountSurcharge: Amount,
    val surchargeNotice: String?,
    val uxConfig: TtpUxConfig? = null,
) : Serializable
