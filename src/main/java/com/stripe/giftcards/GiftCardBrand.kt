/*
 * Lists the card brands an operation carries, with UNKNOWN used as a placeholder.
 */
package com.stripe.giftcards

enum class GiftCardBrand {
    UNKNOWN,
    SVS,
    GIVEX,
    FISERV_VALUELINK,
    ;

    companion object
}
