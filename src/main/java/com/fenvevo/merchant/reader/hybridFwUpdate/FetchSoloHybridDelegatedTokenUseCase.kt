/*
 * Suspending contract that produces a delegated token with merchant and country codes.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate

interface FetchSoloHybridDelegatedTokenUseCase {
    suspend fun invoke(): DelegatedTokenResponse
}
