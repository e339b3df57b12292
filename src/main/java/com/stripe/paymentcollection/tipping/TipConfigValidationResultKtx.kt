/*
 * Turns a BBPOS SDK tip selection type into a TippingSelectionType, using the smart-tip flag of a
 * fixed-amount or percentage tip config to choose between the plain and smart-tip variants.
 */
package com.stripe.paymentcollection.tipping

import com.stripe.hardware.tipping.BbposSdkTipSelectionType
import com.stripe.hardware.tipping.Custom
import com.stripe.hardware.tipping.FixedAmount
import com.stripe.hardware.tipping.FixedAmountTips
import com.stripe.hardware.tipping.Percentage
import com.stripe.hardware.tipping.PercentageTips
import com.stripe.hardware.tipping.TipConfigValidationResult
import com.stripe.hardware.tipping.TippingSelectionType
import com.stripe.hardware.tipping.Unknown

/**
 * Map between [BbposSdkTipSelectionType] and [TippingSelectionType], taking the smart-tip flag of
 * fixed-amount and percentage tip configs into account.
 */
public fun TipConfigValidationResult.determineTipSelectionType(
  bbposSdkTipSelectionType: BbposSdkTipSelectionType,
): TippingSelectionType {
  // Any result that is neither FixedAmountTips nor PercentageTips counts as not a smart tip. The
  // flag is read whatever kind of config it is, so a smart PercentageTips result paired with
  // FixedAmount yields SELECTED_FIXED_SMART_TIP.
  val isSmartTip = when (this) {
    is FixedAmountTips -> isSmartTip
    is PercentageTips -> isSmartTip
    else -> false
  }
  return when (bbposSdkTipSelectionType) {
    FixedAmount -> if (isSmartTip) TippingSelectionType.SELECTED_FIXED_SMART_TIP else TippingSelectionType.SELECTED_FIXED
    Percentage -> if (isSmartTip) TippingSelectionType.SELECTED_PERCENTAGE_SMART_TIP else TippingSelectionType.SELECTED_PERCENTAGE
    // Unknown and Custom ignore the smart-tip flag.
    Unknown -> TippingSelectionType.NO_TIP_SELECTION_TYPE_FROM_BBPOS
    Custom -> TippingSelectionType.CUSTOMIZED
  }
}
