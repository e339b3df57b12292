/*
 * Turns a QueryCollectDataResponse into a single result holding an NFC UID, collected reader data
 * or a TerminalException.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.proto.model.rest.ReaderCollectedData
import com.stripe.stripeterminal.external.models.TerminalException

internal object QueryCollectDataResponseExtensions {
  /**
   * Sealed, so callers can handle Error, Success and NfcSuccess exhaustively in a when.
   */
  sealed class QueryCollectDataResponseResult {
    data class Error(val exception: TerminalException) : QueryCollectDataResponseResult()
    data class Success(val collectedData: ReaderCollectedData) : QueryCollectDataResponseResult()
    data class NfcSuccess(val nfcUid: String) : QueryCollectDataResponseResult()
  }
  fun QueryCollectDataResponse.toResult(): QueryCollectDataResponseResult {
    return when {
      // Order matters: nfc_uid wins over collected_data when both are set. If neither is set, the
      // error is built from error, falling back to error_response.error.
      nfc_uid != null -> QueryCollectDataResponseResult.NfcSuccess(nfc_uid!!)
      collected_data != null -> QueryCollectDataResponseResult.Success(collected_data!!)
      else -> QueryCollectDataResponseResult.Error(
        convertJackRabbitErrorToTerminalException(
          jackRabbitWrappedError = error_response?.wrapped_error,
          jackRabbitError = error ?: error_response?.error,
        ),
      )
    }
  }
}
