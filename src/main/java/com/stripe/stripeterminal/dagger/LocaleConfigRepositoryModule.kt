/*
 * Dagger bindings for locale configuration: a singleton LocaleConfigRepository is built by its
 * factory with a logger wrapping the structured event logger. That same instance is also exposed
 * as the AcceptLanguageHeaderProvider, so header consumers and repository users share one object.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.localeconfig.AcceptLanguageHeaderProvider
import com.stripe.localeconfig.DefaultLocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigLogger
import com.stripe.localeconfig.LocaleConfigRepository
import com.stripe.localeconfig.LocaleConfigRepositoryFactory
import com.stripe.loggingmodels.StructuredEventLogger
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object LocaleConfigRepositoryModule {
    @Provides
    @Singleton
    fun provideLocaleConfigRepository(
        factory: LocaleConfigRepositoryFactory,
        logger: LocaleConfigLogger,
    ): LocaleConfigRepository = factory.create(logger)

    /**
     * Not scoped, so each injection site gets its own DefaultLocaleConfigLogger instance.
     */
    @Provides
    fun provideLocaleConfigLogger(structuredEventLogger: StructuredEventLogger): LocaleConfigLogger =
        DefaultLocaleConfigLogger(structuredEventLogger)

    @Provides
    @Singleton
    fun provideAcceptLanguageHeaderProvider(localeConfigRepository: LocaleConfigRepository): AcceptLanguageHeaderProvider =
        localeConfigRepository
}
