/*
 * Maps an optional swipe error to the swipe prompt to show; no error gives the normal prompt.
 */
@file:JvmName("GiftCardOperationDataKt")

package com.stripe.giftcards

internal fun GiftCardSwipeError?.toSwipePrompt(): GiftCardSwipePrompt = when (this) {
    null -> GiftCardSwipePrompt.NORMAL
    GiftCardSwipeError.TRY_AGAIN -> GiftCardSwipePrompt.TRY_AGAIN
    GiftCardSwipeError.BAD_SWIPE -> GiftCardSwipePrompt.BAD_SWIPE
}
