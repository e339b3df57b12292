/*
 * Link kinds, each paired with the tag string that identifies it.
 */
package com.zalsavel.android.qrc.ui.activation

enum class QrcLinkType(val tag: String) {
    READ_MORE("#ReadMoreLink"),
    GENERAL_TERMS("#GeneralTermsLink"),
    PAYMENT_TERMS("#PaymentTermsLink"),
    PRIVACY_TERMS("#PrivacyPolicyLink")
}
