/*
 * Dagger module that builds one DefaultTransactionRepository from the settings repository, the
 * operation event listener and the logger factory. It then exposes that repository as
 * TransactionRepository. Including SettingsModule supplies the SettingsRepository this provider
 * needs, and Bindings routes TransactionRepository requests to the same instance.
 */
package com.stripe.transaction.dagger

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.transaction.CancelableOperationEventListener
import com.stripe.transaction.DefaultTransactionRepository
import com.stripe.transaction.SettingsRepository
import com.stripe.transaction.TransactionRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    includes = [
        CoreTransactionModule.Bindings::class,
        SettingsModule::class
    ]
)
object CoreTransactionModule {
    @Provides
    @Singleton
    fun provideDefaultTransactionRepository(
        settingsRepository: SettingsRepository,
        cancelableOperationEventListener: CancelableOperationEventListener,
        loggerFactory: LoggerFactory
    ): DefaultTransactionRepository {
        return DefaultTransactionRepository(
            settingsRepository,
            cancelableOperationEventListener,
            loggerFactory
        )
    }

    @Module
    interface Bindings {
        @Binds
        fun bindTransactionRepository(impl: DefaultTransactionRepository): TransactionRepository
    }
}
