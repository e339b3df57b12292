/*
 * Supplies the locale-config factory: each create call builds a new DefaultLocaleConfigRepository
 * that takes its locale from the singleton TransactionLocaleRepository and logs through the logger
 * passed in.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.DefaultLocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object SdkLocaleConfigModule {

    // Binds a factory that creates a LocaleConfigRepository backed by the transaction locale repository.
    @Provides
    @Singleton
    fun provideLocaleConfigRepositoryFactory(
        transactionLocaleRepository: TransactionLocaleRepository,
    ): LocaleConfigRepositoryFactory = object : LocaleConfigRepositoryFactory {
        // The factory is a singleton, but each call returns a fresh repository; only the locale
        // provider is shared between them.
        override fun create(logger: LocaleConfigLogger): LocaleConfigRepository = DefaultLocaleConfigRepository(
            localeProvider = transactionLocaleRepository,
            logger = logger,
        )
    }
}
