/*
 * Exposes the SQLite feature-flag repository by delegating its construction to the injected
 * factory.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.batchdispatcher.SqliteFeatureFlagRepository
import com.stripe.batchdispatcher.SqliteFeatureFlagRepositoryFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal object SqliteFeatureFlagRepositoryForSdkModule {

    /**
     * Unscoped, so each injection calls the factory again; the flags are handed over as a
     * Provider, so they are obtained when get() is called rather than at injection.
     */
    @Provides
    fun provideSqliteFeatureFlagRepository(
        factory: SqliteFeatureFlagRepositoryFactory,
        readerFeatureFlagsProvider: Provider<ReaderFeatureFlags>,
    ): SqliteFeatureFlagRepository = factory.create(readerFeatureFlagsProvider)
}
