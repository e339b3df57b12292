/*
 * Wires the reader observability graph into the singleton component: requests for the adapter
 * interface get the concrete adapter, and a qualified provider scoped to the reader area is built
 * for that adapter to consume.
 */
package com.fenvevo.merchant.reader.monitoring.reader

import com.fenvevo.base.analytics.observability.ObservabilityOwner
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltReaderObservabilityModule {
    @Binds
    fun bindReaderObservabilityAdapter(
        readerObservabilityAdapter: ReaderObservabilityAdapter
    ): ReaderObservabilityAdapterApi

    companion object {
        /**
         * It has no scope annotation, so Dagger calls the factory again for each injection point.
         */
        @Provides
        @ReaderObservability
        fun provideReaderObservability(): ObservabilityProvider {
            return ObservabilityFactory.getProvider(
                "hardware.reader",
                ObservabilityOwner.hardwareTethys
            )
        }
    }
}
