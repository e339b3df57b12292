/*
 * Provides one shared TransactionLocaleRepository built on the application Context, so every
 * consumer reads and changes the same transaction locale state.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.jvmcore.dagger.ForApplication
import com.stripe.transaction.TransactionLocaleRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object SdkTransactionLocaleRepositoryModule {

    @Provides
    @Singleton
    fun provideTransactionLocaleRepository(
        @ForApplication context: Context,
    ): TransactionLocaleRepository = SdkTransactionLocaleRepository(context = context)
}
