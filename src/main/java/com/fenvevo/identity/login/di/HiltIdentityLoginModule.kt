/*
 * Wires the identity login feature into the app-wide singleton Hilt component. The four `@Binds`
 * methods map shared interfaces to internal implementations, so callers depend only on the
 * interface. The companion `@Provides` builds one preferences store tagged `@IdentityDataStore`,
 * which the previous-merchant classes reach through their preferences manager. Adding a key that
 * should carry over from the legacy store means extending the set passed to `Migration`.
 */
package com.fenvevo.identity.login.di

import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider.InitializationStrategy
import com.fenvevo.core.tmp.bridge.identity.LoginStateProvider
import com.fenvevo.identity.login.config.AppAuthRequestConfigProvider
import com.fenvevo.identity.login.helpers.UserLoginStateProvider
import com.fenvevo.identity.login.merchant.GetCodeForPreviouslyLoggedInMerchantImpl
import com.fenvevo.identity.login.merchant.StoreCodeForPreviouslyLoggedInMerchantImpl
import com.fenvevo.login.api.AuthRequestConfigProvider
import com.fenvevo.merchant.api.GetCodeForPreviouslyLoggedInMerchant
import com.fenvevo.merchant.api.StoreCodeForPreviouslyLoggedInMerchant
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal interface HiltIdentityLoginModule {

    @Binds
    fun bindAuthRequestConfigProvider(
        appAuthRequestConfigProvider: AppAuthRequestConfigProvider,
    ): AuthRequestConfigProvider

    @Binds
    fun bindGetCodeForPreviouslyLoggedInMerchant(
        impl: GetCodeForPreviouslyLoggedInMerchantImpl,
    ): GetCodeForPreviouslyLoggedInMerchant

    @Binds
    fun bindLoginStateProvider(
        loginStateProvider: UserLoginStateProvider,
    ): LoginStateProvider

    @Binds
    fun bindStoreCodeForPreviouslyLoggedInMerchant(
        impl: StoreCodeForPreviouslyLoggedInMerchantImpl,
    ): StoreCodeForPreviouslyLoggedInMerchant

    companion object {
        @IdentityDataStore
        @Provides
        @Singleton
        fun provideIdentityDataStore(
            preferencesDataStoreProvider: PreferencesDataStoreProvider,
        ): PreferencesDataStore {
            // Migrates the listed keys from the legacy preferences store
            return preferencesDataStoreProvider.provide(
                "identity_preferences_data_store",
                InitializationStrategy.Migration(
                    "kaching_user_preferences",
                    setOf(
                        "user.name",
                        "user.password",
                        "user.token",
                        "user.lastMid",
                        "user.lastAccessTokenSuccessfulCheck",
                        "user.country",
                        "register.serialnumber",
                        "PREVIOUSLY_LOGGED_IN_MERCHANT",
                    ),
                ),
            )
        }
    }
}
