package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.jvmcore.hardware.status.ReaderEvent
import io.reactivex.functions.Predicate

/**
 * Passes only the reader event that signals the card was removed.
 */
internal object CardRemovedPredicate : Predicate<ReaderEvent> {
    /**
     * Equality against the single CARD_REMOVED constant; every other reader event, including card
     * insertion, is filtered out.
     */
    override fun test(it: ReaderEvent): Boolean {
        return it == ReaderEvent.CARD_REMOVED
    }
}
