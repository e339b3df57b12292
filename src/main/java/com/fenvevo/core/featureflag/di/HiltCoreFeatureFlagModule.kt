/*
 * Provides one application-wide preferences store for feature flags, built by the shared provider
 * with a migration strategy.
 */
package com.fenvevo.core.featureflag.di

import com.fenvevo.core.featureflag.local.FeatureFlagConfiguration
import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider.InitializationStrategy.Migration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so this binding lasts for the whole application.
 */
@Module
@InstallIn(SingletonComponent::class)
object HiltCoreFeatureFlagModule {
    /**
     * The migration key set has one key per FeatureFlagConfiguration entry's featureName, so
     * adding an entry adds its key.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagPreferencesDataStore(
        preferencesDataStoreProvider: PreferencesDataStoreProvider
    ): PreferencesDataStore {
        // Feature flag keys are migrated out of the old user preferences store
        return preferencesDataStoreProvider.provide(
            name = "feature_flag_datastore",
            initializationStrategy = Migration(
                "kaching_user_preferences",
                FeatureFlagConfiguration.entries.map { it.featureName }.toSet()
            )
        )
    }
}
