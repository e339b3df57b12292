/*
 * Plain holder for a response string and its crypto header string.
 */
package com.fenvevo.merchant.reader.events

class StartMobileInitiatedPaymentEvent(
    val response: String,
    val cryptoHeader: String,
)
