/*
 * Suspending TtpClient extension whose only action is calling disconnectReader on the client.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.cots.common.TtpClient

private suspend fun TtpClient.disconnectReaderStep() {
    disconnectReader()
}
