/*
 * Wraps a ReaderResponse list; plain class, so equality is by identity.
 */
package com.fenvevo.merchant.reader.events

import com.fenvevo.reader.core.model.ReaderResponse

class OnlineLaunchTransactionResponseEvent(val readerResponses: List<ReaderResponse>)
