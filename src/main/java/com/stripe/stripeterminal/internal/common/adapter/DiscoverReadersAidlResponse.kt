/*
 * Discovers a Tap to Pay reader through the TtpClient, after first checking device compatibility.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpDiscoverReaderError
import com.stripe.cots.aidlservice.TtpDiscoverReaderResponse
import com.stripe.cots.common.TtpClient
import com.stripe.cots.common.toProto

private suspend fun TtpClient.discoverReadersAidlResponse(): TtpDiscoverReaderResponse {
    // A non-null compatibility result skips discovery: it is converted to proto and returned as
    // the error, with a null reader.
    checkDeviceCompatibility()?.let {
        return TtpDiscoverReaderResponse(
            null,
            TtpDiscoverReaderError(it.toProto())
        )
    }

    return discoverReader()
}
