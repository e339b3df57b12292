/*
 * Dagger module that binds LegacyTokenProvider as the TokenProvider implementation;
 * DisableInstallInCheck means it must be included explicitly rather than installed by Hilt.
 */
package com.fenvevo.identity.login.tokenprovider

import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
internal interface DaggerTerminalSdkTokenProviderModule {
    @Binds
    fun bindTokenProvider(tokenProvider: LegacyTokenProvider): TokenProvider
}
