/*
 * Fulfils the delegated token use case with no fetch or suspension. It returns a
 * DelegatedTokenResponse at once, with subject, audience and token all set to empty strings.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.stub

import com.fenvevo.merchant.reader.hybridFwUpdate.DelegatedTokenResponse
import com.fenvevo.merchant.reader.hybridFwUpdate.FetchSoloHybridDelegatedTokenUseCase
import javax.inject.Inject

internal class FetchSoloHybridDelegatedTokenUseCaseStub @Inject constructor() :
    FetchSoloHybridDelegatedTokenUseCase {
    override suspend fun invoke(): DelegatedTokenResponse {
        return DelegatedTokenResponse(
            subject = "",
            audience = "",
            token = "",
        )
    }
}
