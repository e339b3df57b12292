/*
 * Reports whether a card status means that no card is present.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.emv.CardStatus

fun isNoCard(status: CardStatus): Boolean {
    return status == CardStatus.NO_CARD
}
