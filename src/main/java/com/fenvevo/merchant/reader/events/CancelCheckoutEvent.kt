/*
 * Singleton marker event with no data; every reference is one instance.
 */
package com.fenvevo.merchant.reader.events

data object CancelCheckoutEvent
