/*
 * Asks the TTP client to update the reader and returns the client's response as is.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.aidlservice.TtpUpdateReaderResponse
import com.stripe.cots.common.TtpClient

internal suspend fun TtpAdapter.updateReaderResponse(
    client: TtpClient
): TtpUpdateReaderResponse = client.updateReader()
