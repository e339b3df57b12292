package com.fenvevo.base.network.model

import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalsBatchUploadResponseApiModel

public abstract class ApiResponse {

    /**
     * Carries a nullable batch upload body, so success does not guarantee data.
     */
    public class Success(public val data: TerminalsBatchUploadResponseApiModel?) : ApiResponse()

    public class Error(public val message: String) : ApiResponse()
}
