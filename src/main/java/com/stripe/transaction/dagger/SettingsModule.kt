package com.stripe.transaction.dagger

import com.stripe.jvmcore.storage.SharedPrefs
import com.stripe.transaction.DefaultSettingsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Bindings is empty, so this include adds no bindings.
 */
@Module(includes = [SettingsModule.Bindings::class])
object SettingsModule {

    /**
     * One DefaultSettingsRepository per component, all reading the injected SharedPrefs.
     */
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
    interface Bindings
}
