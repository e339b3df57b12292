/*
 * Collects parameter keys as compile-time string constants. ShareReceiptReceiver uses
 * BUSINESS_FEATURE, BUSINESS_FLOW, OPTION and DESTINATION as bundle keys alongside literal keys it
 * writes itself.
 */
package com.fenvevo.merchant.reader.receipt

object Param {
    const val BUSINESS_FEATURE = "business_feature"
    const val BUSINESS_FLOW = "business_flow"
    const val APP = "app"
    const val COMPONENT_NAME = "component_name"
    const val SCREEN_NAME = "screen_name"
    const val BUTTON_DESCRIPTION = "button_description"
    const val OPTION = "option"
    const val VALUE = "value"
    const val OPTION2 = "option2"
    const val OPTION3 = "option3"
    const val DESTINATION = "destination"
}
