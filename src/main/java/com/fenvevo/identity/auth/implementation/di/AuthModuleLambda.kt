/*
 * Registers the auth module's Koin bindings and sets which types get one shared instance and which
 * get a new one per request. The caller passes in the Module, and invoke adds each binding to it.
 * Construction is handed to separate definition objects, and several bindings get extra settings
 * through matching Options objects. Registering builds nothing; a definition runs only when Koin
 * resolves its type.
 */
package com.fenvevo.identity.auth.implementation.di

import coil.request.RequestService
import com.bumptech.glide.load.`Option$1`
import com.fenvevo.identity.auth.api.token.provider.RefreshTokenProvider
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.auth.implementation.helper.migration.AppAuthMigrationHelper
import com.fenvevo.identity.auth.implementation.sso.data.AppAuthRepository
import com.fenvevo.identity.auth.implementation.sso.data.migration.LoginMigrationHintApi
import com.fenvevo.identity.auth.implementation.sso.manager.AppAuthRequestManager
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.sso.provider.AppAuthRequestProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthForceRefreshTokenProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthImpersonationTokenProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthTokenProvider
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

internal object AuthModuleLambda : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // With factory, every get of LoginMigrationHintApi runs the definition again and returns a
        // new instance.
        module.factory<LoginMigrationHintApi>(definition = LoginMigrationHintApiLambda)
        // With single, the definition runs at most once per Koin container and the result is
        // shared; onOptions attaches AppAuthRepositoryOptions to this same definition.
        module.single<AppAuthRepository>(definition = AppAuthRepositoryConstructor())
            .onOptions(AppAuthRepositoryOptions)
        module.single<RequestService>(definition = RequestServiceConstructor())
            .onOptions(RequestServiceOptions)
        module.single<AppAuthRequestManager>(definition = AppAuthRequestManagerConstructor())
            .onOptions(AppAuthRequestManagerOptions)
        module.factory<AppAuthMigrationHelper>(definition = AppAuthMigrationHelperConstructor())
        module.single<AppAuthRequestProvider>(definition = AppAuthRequestProviderConstructor())
            .onOptions(AppAuthRequestProviderOptions)
        module.single<AppAuthTokenProvider>(definition = AppAuthTokenProviderConstructor())
        module.single<AppAuthForceRefreshTokenProvider>(definition = AppAuthForceRefreshTokenProviderConstructor())
        module.single<AppAuthImpersonationTokenProvider>(definition = AppAuthImpersonationTokenProviderConstructor())
            .onOptions(AppAuthImpersonationTokenProviderOptions)
        // TokenProvider and RefreshTokenProvider are separate singles from AppAuthTokenProvider,
        // and their own definition objects decide what instance is returned.
        module.single<TokenProvider>(definition = TokenProviderLambda)
        module.single<RefreshTokenProvider>(definition = RefreshTokenProviderLambda)
        module.single<AuthorizationService>(definition = AuthorizationServiceLambda)
        module.factory<TokenExchangeRequestProvider>(definition = TokenExchangeRequestProviderLambda)
        // Option$1 is bound under that exact name as a factory, so each request builds a new
        // value, with OptionOptions attached to the definition.
        module.factory<`Option$1`>(definition = OptionConstructor())
            .onOptions(OptionOptions)
    }
}
