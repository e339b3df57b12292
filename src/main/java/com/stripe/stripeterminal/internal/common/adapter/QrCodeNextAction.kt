/*
 * Downloads a QR code PNG and hands it, as non-card payment method data, to the adapter's
 * confirmation handler. A download failure, or a TerminalException from the handler, goes to
 * onFailure instead of being thrown.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.QrCodeDisplayData
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.transaction.NonCardPaymentMethodData
import okio.ByteString

internal suspend fun TtpAdapter.handleQrCodeNextAction(
    imageDownloader: suspend (String) -> Result<ByteString>,
    qrCodeDisplayData: QrCodeDisplayData,
    onFailure: (TerminalException) -> Unit,
) {
    val result = imageDownloader(qrCodeDisplayData.qrCodeImageUrlPng)
    val ex: Throwable? = result.exceptionOrNull()
    if (ex == null) {
        val data = NonCardPaymentMethodData(
            type = qrCodeDisplayData.paymentMethodType,
            contents = result.getOrThrow(),
            dismiss = false,
        )
        try {
            // Only TerminalException is caught here, so any other exception from the handler
            // propagates to the caller.
            handleNonCardPaymentMethodConfirmationResponse(data)
        } catch (e: TerminalException) {
            onFailure(e)
        }
    } else {
        // A download error is wrapped as UNEXPECTED_SDK_ERROR, with the original kept as the
        // cause.
        onFailure(
            TerminalException(
                errorCode = TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                errorMessage = "Failed to download QR image: ${ex.message}",
                cause = ex
            )
        )
    }
}
