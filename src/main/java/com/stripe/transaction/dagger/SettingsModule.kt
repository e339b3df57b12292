/*
 * Dagger module that creates one DefaultSettingsRepository backed by the SharedPrefs in the graph
 * and serves it as SettingsRepository.
 */
package com.stripe.transaction.dagger

import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.transaction.DefaultSettingsRepository
import com.stripe.transaction.SettingsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The included Bindings maps SettingsRepository to the DefaultSettingsRepository provided below.
 */
@Module(includes = [SettingsModule.Bindings::class])
object SettingsModule {

    @Provides
    @Singleton
    fun provideDefaultSettingsRepository(
        sharedPrefs: SharedPrefs
    ): DefaultSettingsRepository {
        return DefaultSettingsRepository(
            sharedPrefs
        )
    }

    @Module
    interface Bindings {
        @Binds
        fun bindSettingsRepository(impl: DefaultSettingsRepository): SettingsRepository
    }
}
