/*
 * Provides the monitor log system's feature-flag repository as a singleton. The repository is
 * handed a Provider of possibly-null ReaderFeatureFlags rather than a fixed flags value.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.monitorlogsystem.DefaultMonitorLogsystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.proto.model.config.ReaderFeatureFlags
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton

@Module
internal object MonitorLogSystemForSdkModule {
    @Provides
    @Singleton
    fun provideMonitorLogSystemFeatureFlagRepository(
        readerFeatureFlagsProvider: Provider<ReaderFeatureFlags?>,
    ): MonitorLogSystemFeatureFlagRepository = DefaultMonitorLogsystemFeatureFlagRepository(readerFeatureFlagsProvider)
}
