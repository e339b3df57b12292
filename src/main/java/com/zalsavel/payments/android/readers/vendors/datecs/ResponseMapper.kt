/*
 * Wraps each parsed reader response in a ResponseAction so the worker thread can pass it to
 * applyAction.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import protocol.ReaderResponse

internal object ResponseMapper : (ReaderResponse) -> ReaderV1TransportImpl.ReaderV1TransportAction.ResponseAction {
    override fun invoke(response: ReaderResponse) = ReaderV1TransportImpl.ReaderV1TransportAction.ResponseAction(response)
}
