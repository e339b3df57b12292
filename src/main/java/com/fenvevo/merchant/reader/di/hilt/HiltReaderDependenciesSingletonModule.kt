/*
 * Hilt module for application-wide reader infrastructure: interface bindings for location, USB
 * permission checks and print-failure messages, plus providers that build the JSON-RPC reader
 * client, fetch the system UsbManager and build a Coil ImageLoader. The JSON-RPC client and the
 * image loader both take the same injected OkHttpClient, so HTTP traffic for reader calls and
 * image loads shares one client configuration. The @Singleton providers run once, on first
 * request, and the result is reused.
 */
package com.fenvevo.merchant.reader.di.hilt

import android.content.Context
import android.hardware.usb.UsbManager
import coil.ImageLoader
import com.fenvevo.analyticskit.Analytics
import com.fenvevo.base.common.config.model.DeviceInformation
import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.base.network.helper.GetDefaultUserAgentUseCase
import com.fenvevo.checkout.core.OrderModel
import com.fenvevo.core.system.environment.EnvironmentHandler
import com.fenvevo.core.system.location.LocationManager
import com.fenvevo.core.system.location.ProxyLocationManager
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcHttpReaderClient
import com.fenvevo.merchant.reader.jsonRpcUtilities.JsonRpcReaderClient
import com.fenvevo.merchant.reader.monitoring.cube.JsonRpcLogger
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissions
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissionsUseCase
import com.fenvevo.merchant.reader.print.PrintFailureReasonMessageMapper
import com.fenvevo.print.contract.helper.FailureReasonStringMapper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
interface HiltReaderDependenciesSingletonModule {

    /**
     * Scoped so every LocationManager consumer shares one ProxyLocationManager and any state it
     * holds.
     */
    @Binds
    @Singleton
    fun bindLocationManager(proxyLocationManager: ProxyLocationManager): LocationManager

    /**
     * Left unscoped, so each injection of CheckUsbPermissions may get a new
     * CheckUsbPermissionsUseCase.
     */
    @Binds
    fun bindCheckUsbPermissions(checkUsbPermissions: CheckUsbPermissionsUseCase): CheckUsbPermissions

    @Binds
    @Singleton
    fun bindFailuresReasonStringMapper(
        failureReasonStringMapper: PrintFailureReasonMessageMapper
    ): FailureReasonStringMapper

    companion object {
        /**
         * Builds the only JsonRpcReaderClient with named arguments, so parameter order doesn't
         * matter. Every reader JSON-RPC caller shares this instance along with its logger,
         * analytics and environment handler.
         */
        @Provides
        @Singleton
        fun provideJsonRpcHttpReaderClient(
            analytics: Analytics,
            observabilityAdapter: ReaderObservabilityAdapterApi,
            resourceProvider: ResourceProvider,
            jsonRpcLogger: JsonRpcLogger,
            httpclient: OkHttpClient,
            deviceInformation: DeviceInformation,
            environmentHandler: EnvironmentHandler,
            getDefaultUserAgentUseCase: GetDefaultUserAgentUseCase,
            orderModel: OrderModel,
        ): JsonRpcReaderClient {
            return JsonRpcHttpReaderClient(
                analytics = analytics,
                observabilityAdapter = observabilityAdapter,
                resourceProvider = resourceProvider,
                jsonRpcLogger = jsonRpcLogger,
                httpclient = httpclient,
                deviceInformation = deviceInformation,
                getDefaultUserAgentUseCase = getDefaultUserAgentUseCase,
                environmentHandler = environmentHandler,
                orderModel = orderModel,
            )
        }

        @Provides
        @Singleton
        fun provideUsbManager(@ApplicationContext context: Context): UsbManager {
            // getSystemService returns a platform type. The cast to non-null UsbManager throws if
            // the service lookup yields null, so this provider fails instead of handing out null.
            return context.getSystemService(Context.USB_SERVICE) as UsbManager
        }

        @Provides
        @Singleton
        fun provideCoilImageLoader(
            @ApplicationContext context: Context,
            okHttpClient: OkHttpClient,
        ): ImageLoader {
            // Coil's network requests go through the shared OkHttpClient instead of one Coil would
            // create, reusing its connection pool and settings.
            return ImageLoader.Builder(context)
                .callFactory(okHttpClient)
                .build()
        }
    }
}
