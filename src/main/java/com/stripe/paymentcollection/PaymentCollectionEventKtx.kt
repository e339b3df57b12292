/*
 * Every event is loggable except asterisk count events, which decide themselves.
 */
package com.stripe.paymentcollection

val PaymentCollectionEvent.shouldLog get() = (this as? SetPinEntryAsteriskCountEvent)?.shouldLog ?: true
