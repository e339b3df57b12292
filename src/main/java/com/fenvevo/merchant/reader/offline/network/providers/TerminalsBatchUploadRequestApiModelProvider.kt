/*
 * Wraps the data built by the request data provider into the top-level batch upload request; it
 * suspends because that provider suspends.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalsBatchUploadRequestApiModel
import javax.inject.Inject

internal class TerminalsBatchUploadRequestApiModelProvider @Inject constructor(
    private val terminalsBatchUploadRequestDataApiModelProvider: TerminalsBatchUploadRequestDataApiModelProvider
) {
    suspend operator fun invoke(): TerminalsBatchUploadRequestApiModel {
        return TerminalsBatchUploadRequestApiModel(data = terminalsBatchUploadRequestDataApiModelProvider())
    }
}
