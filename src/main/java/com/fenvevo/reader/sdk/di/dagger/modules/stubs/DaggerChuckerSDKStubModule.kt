/*
 * Routes every injection of ChuckerConfigurationProvider to ChuckerConfigurationProviderStub;
 * because of DisableInstallInCheck, Hilt does not install it, so a component must list it.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs

import com.fenvevo.base.network.ChuckerConfigurationProvider
import com.fenvevo.merchant.reader.network.ChuckerConfigurationProviderStub

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
internal interface DaggerChuckerSDKStubModule {

    @Binds
    fun bindChuckerConfigurationProviderStub(
        chuckerConfigurationProviderStub: ChuckerConfigurationProviderStub
    ): ChuckerConfigurationProvider
}
