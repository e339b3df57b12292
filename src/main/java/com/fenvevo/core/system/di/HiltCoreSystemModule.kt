/*
 * Registers two singleton preference data stores with Hilt, one for the device UUID and one for
 * the environment name, each built with a Migration strategy that names one key in an older
 * shared-preferences file. Both functions return the same PreferencesDataStore type, so the
 * DeviceUuidDataStore and EnvironmentDataStore qualifiers are what let injection sites pick one.
 */
package com.fenvevo.core.system.di

import com.fenvevo.core.localstorage.PreferencesDataStore
import com.fenvevo.core.localstorage.PreferencesDataStoreProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltCoreSystemModule {
    companion object {
        private const val DEVICE_UUID_DATA_STORE_FILE_NAME = "device_uuid_datastore"
        private const val DEVICE_UUID_OLD_PREFERENCE_FILE_NAME = "device_id.xml"
        private const val DEVICE_UUID_PREFERENCE_KEY = "device_id"
        private const val ENVIRONMENT_DATA_STORE_FILE_NAME = "environment_datastore"
        private const val ENVIRONMENT_OLD_PREFERENCE_FILE_NAME = "kaching_user_preferences"
        private const val ENVIRONMENT_PREFERENCE_KEY = "environment_name"

        @DeviceUuidDataStore
        @Provides
        @Singleton
        fun provideDeviceUuidPreferencesDataStore(
            preferencesDataStoreProvider: PreferencesDataStoreProvider,
        ): PreferencesDataStore {
            return preferencesDataStoreProvider.provide(
                fileName = DEVICE_UUID_DATA_STORE_FILE_NAME,
                strategy = PreferencesDataStoreProvider.InitializationStrategy.Migration(
                    oldSharedPreferencesName = DEVICE_UUID_OLD_PREFERENCE_FILE_NAME,
                    keys = setOf(DEVICE_UUID_PREFERENCE_KEY),
                ),
            )
        }

        @EnvironmentDataStore
        @Provides
        @Singleton
        fun provideEnvironmentPreferencesDataStore(
            preferencesDataStoreProvider: PreferencesDataStoreProvider,
        ): PreferencesDataStore {
            return preferencesDataStoreProvider.provide(
                fileName = ENVIRONMENT_DATA_STORE_FILE_NAME,
                strategy = PreferencesDataStoreProvider.InitializationStrategy.Migration(
                    oldSharedPreferencesName = ENVIRONMENT_OLD_PREFERENCE_FILE_NAME,
                    keys = setOf(ENVIRONMENT_PREFERENCE_KEY),
                ),
            )
        }
    }
}
