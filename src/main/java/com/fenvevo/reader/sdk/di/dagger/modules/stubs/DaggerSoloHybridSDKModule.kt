/*
 * Aliases FetchSoloHybridDelegatedTokenUseCase to its stub, so code injecting the token use case
 * resolves without the real fetch; the binding is unscoped, and a component must list the module
 * explicitly.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs

import com.fenvevo.merchant.reader.hybridFwUpdate.FetchSoloHybridDelegatedTokenUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.stub.FetchSoloHybridDelegatedTokenUseCaseStub

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

/**
 * Module that provides stub Solo Hybrid SDK dependencies.
 */
@Module
@DisableInstallInCheck
internal interface DaggerSoloHybridSDKModule {

    @Binds
    fun bindSoloHybridDelegatedTokenUseCaseStub(soloHybridDelegatedTokenUseCaseStub: FetchSoloHybridDelegatedTokenUseCaseStub): FetchSoloHybridDelegatedTokenUseCase
}
