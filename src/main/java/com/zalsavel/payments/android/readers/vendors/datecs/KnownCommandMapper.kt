/*
 * Adapts knownCommand into a ReaderResponse-to-ReaderResponse function object, which the reader
 * thread applies to every parsed response.
 */
package com.zalsavel.payments.android.readers.vendors.datecs

import com.zalsavel.payments.android.readers.vendors.datecs.crone.knownCommand
import protocol.ReaderResponse

internal object KnownCommandMapper : (ReaderResponse) -> ReaderResponse {
    override fun invoke(response: ReaderResponse) = knownCommand(response)
}
