/*
 * Event holding one ClearShoppingBagReason; events with equal reasons compare equal.
 */
package com.fenvevo.merchant.reader.events

data class ClearShoppingBagEvent(val type: ClearShoppingBagReason)
