/*
 * Holds one shared flag saying whether the current transaction may be cancelled. Each setter
 * overwrites it from the latest tipping state, animation or screen, so the last call wins.
 */
package com.fenvevo.merchant.reader.helpers

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CancelTransactionAllowedStateHelper @Inject constructor() {
    var isCancellationAllowed = false
        private set

    fun setStateBasedOnTipping(isInTippingState: Boolean) {
        isCancellationAllowed = isInTippingState
    }

    fun setStateBasedOnAnimation(animationType: String) {
        // Only these three animations allow cancelling, and any other value clears the flag.
        isCancellationAllowed = animationType == "pin_entry" ||
            animationType == "card_insertion" ||
            animationType == "card_collision"
    }

    fun setStateBasedOnScreen(screen: String) {
        isCancellationAllowed = screen == APPLICATION_SELECTION_SCREEN
    }
}

private const val APPLICATION_SELECTION_SCREEN = "application_selection_screen"
