/*
 * Wires cube monitoring into the singleton Hilt graph: requests for JsonRpcLogger get
 * JsonRpcLoggerImpl, which receives the cube observability provider and the qualified Gson built
 * below.
 */
package com.fenvevo.merchant.reader.monitoring.cube

import com.google.gson.Gson
import com.fenvevo.base.analytics.observability.ObservabilityOwner
import com.fenvevo.base.network.serverdriven.cube.json.LowercaseEnumTypeAdapterFactory
import com.fenvevo.base.network.serverdriven.cube.json.SumUpFieldNamingStrategy
import com.fenvevo.merchant.reader.di.dagger.qualifiers.LegacyJavaCompatGson
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltCubeMonitoringModule {

    @Binds
    fun bindJsonRpcLoggerStub(jsonRpcLoggerStub: JsonRpcLoggerImpl): JsonRpcLogger

    companion object {

        /**
         * Not scoped, so each injection calls ObservabilityFactory.getProvider again for the
         * provider named cube under the hardwareTethys owner.
         */
        @CubeObservability
        @Provides
        fun provideCubeObservability(): ObservabilityProvider {
            return ObservabilityFactory.getProvider(
                "cube",
                ObservabilityOwner.hardwareTethys,
            )
        }

        /**
         * Built from the app-wide Gson through newBuilder, so the shared instance stays unchanged
         * while this singleton copy adds the field naming strategy and lowercase enum adapter that
         * JsonRpcLoggerImpl uses to parse error objects.
         */
        @LegacyJavaCompatGson
        @Provides
        @Singleton
        fun provideLegacyJavaCompatGson(gson: Gson): Gson {
            return gson.newBuilder()
                .setFieldNamingStrategy(SumUpFieldNamingStrategy())
                .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                .create()
        }
    }
}
