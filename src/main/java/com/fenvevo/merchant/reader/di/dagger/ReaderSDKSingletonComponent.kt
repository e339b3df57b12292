/*
 * Builds the reader object graph as a standalone singleton Dagger component with no component
 * dependencies: every binding comes from the listed modules, and only the application context is
 * passed in. It implements the same ReaderComponent as ReaderAppSingletonComponent, so code
 * written against ReaderComponent works with either one.
 */
package com.fenvevo.merchant.reader.di.dagger

import android.content.Context
import com.fenvevo.base.common.di.HiltBaseCommonConfigurationModule
import com.fenvevo.base.common.di.HiltBaseCommonEventBusModule
import com.fenvevo.base.common.di.HiltBaseCommonModule
import com.fenvevo.base.common.di.HiltBaseSerializationModule
import com.fenvevo.base.network.di.HiltBaseNetworkModule
import com.fenvevo.merchant.reader.di.dagger.modules.DaggerNotificationCompatibilitySDKModule
import com.fenvevo.merchant.reader.di.dagger.modules.DaggerSDKSingletonModule
import com.fenvevo.merchant.reader.di.dagger.modules.stubs.DaggerSDKAnalyticsStubModule
import com.fenvevo.merchant.reader.di.dagger.modules.stubs.DaggerSDKIdentityStubModule
import com.fenvevo.merchant.reader.di.dagger.modules.stubs.DaggerSDKPrintStubModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderDependenciesSingletonModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderMobileDeviceModule
import com.fenvevo.merchant.reader.di.hilt.HiltReaderReceiptModule
import com.fenvevo.merchant.reader.identitylib.authlogin.di.HiltIdentityAuthEnvironmentModule
import com.fenvevo.merchant.reader.identitylib.authlogin.di.HiltIdentityLibAuthTokenModule
import dagger.BindsInstance
import dagger.Component
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import sdk.SdkModule

/**
 * Module order means nothing to Dagger, but two modules binding the same key fail the build, and
 * so does any binding that ReaderComponent needs and none of these modules provide.
 */
@Singleton
@Component(
    modules = [
        HiltBaseCommonModule::class,
        HiltBaseCommonConfigurationModule::class,
        HiltBaseCommonEventBusModule::class,
        HiltBaseNetworkModule::class,
        HiltBaseSerializationModule::class,

        DaggerSDKIdentityStubModule::class,
        DaggerSDKAnalyticsStubModule::class,
        DaggerSDKPrintStubModule::class,
        DaggerSDKSingletonModule::class,
        DaggerNotificationCompatibilitySDKModule::class,

        HiltReaderReceiptModule::class,
        HiltReaderMobileDeviceModule::class,

        HiltReaderDependenciesSingletonModule::class,
        HiltReaderDependenciesModule::class,

        SdkModule::class,
        HiltIdentityLibAuthTokenModule::class,
        HiltIdentityAuthEnvironmentModule::class,
    ]
)
interface ReaderSDKSingletonComponent : ReaderComponent {
    /**
     * Only the application context is bound at creation, and unlike ReaderAppSingletonComponent's
     * factory there is no dependency parameter, because this component declares no dependencies.
     */
    @Component.Factory
    interface Factory {
        /**
         * @param context The Application context.
         */
        fun create(@BindsInstance @ApplicationContext context: Context): ReaderSDKSingletonComponent
    }
}
