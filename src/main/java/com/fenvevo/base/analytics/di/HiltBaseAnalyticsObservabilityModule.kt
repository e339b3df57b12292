/*
 * Wires observability into the app-wide Hilt singleton component. Each modifier implementation is
 * added to one multibound Set<Modifier> through @IntoSet. ObservabilityWrapperImpl receives that
 * set and passes it to the observability library when it initialises. The two wrapper interfaces
 * are bound to their concrete implementations as scoped singletons.
 */
package com.fenvevo.base.analytics.di

import com.fenvevo.base.analytics.observability.FirebaseWrapper
import com.fenvevo.base.analytics.observability.FirebaseWrapperImpl
import com.fenvevo.base.analytics.observability.ObservabilityWrapper
import com.fenvevo.base.analytics.observability.ObservabilityWrapperImpl
import com.fenvevo.base.analytics.observability.modifiers.AppExceptionModifier
import com.fenvevo.base.analytics.observability.modifiers.AppMetricModifier
import com.fenvevo.base.analytics.observability.modifiers.AppModifier
import com.fenvevo.base.analytics.observability.modifiers.DeviceMetricModifier
import com.fenvevo.base.analytics.observability.modifiers.DeviceModifier
import com.fenvevo.base.analytics.observability.modifiers.LocaleModifier
import com.fenvevo.base.analytics.observability.modifiers.MerchantEnvironmentMetricModifier
import com.fenvevo.base.analytics.observability.modifiers.MerchantEnvironmentModifier
import com.fenvevo.base.analytics.observability.modifiers.NetworkModifier
import com.fenvevo.base.analytics.observability.modifiers.RegisterModifier
import com.fenvevo.base.analytics.observability.modifiers.RemoteConfigModifier
import com.fenvevo.observabilitylib.core.modifier.Modifier

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltBaseAnalyticsObservabilityModule {
    @IntoSet
    @Binds
    fun bindDeviceModifier(modifier: DeviceModifier): Modifier

    @IntoSet
    @Binds
    fun bindRegisterModifier(modifier: RegisterModifier): Modifier

    @IntoSet
    @Binds
    fun bindLocaleModifier(modifier: LocaleModifier): Modifier

    @IntoSet
    @Binds
    fun bindRemoteConfigModifier(modifier: RemoteConfigModifier): Modifier

    @IntoSet
    @Binds
    fun bindAppModifier(modifier: AppModifier): Modifier

    @IntoSet
    @Binds
    fun bindDeviceMetricModifier(modifier: DeviceMetricModifier): Modifier

    @IntoSet
    @Binds
    fun bindAppMetricModifier(modifier: AppMetricModifier): Modifier

    @IntoSet
    @Binds
    fun bindNetworkModifier(modifier: NetworkModifier): Modifier

    @IntoSet
    @Binds
    fun bindAppExceptionModifier(modifier: AppExceptionModifier): Modifier

    @IntoSet
    @Binds
    fun bindMerchantEnvironmentMetricModifier(modifier: MerchantEnvironmentMetricModifier): Modifier

    @IntoSet
    @Binds
    fun bindMerchantEnvironmentModifier(modifier: MerchantEnvironmentModifier): Modifier

    @Binds
    @Singleton
    fun bindFirebaseWrapper(firebaseWrapper: FirebaseWrapperImpl): FirebaseWrapper

    /**
     * Scoping the binding keeps requests made through the interface on the same single instance.
     */
    @Binds
    @Singleton
    fun bindObservabilityWrapper(observabilityWrapper: ObservabilityWrapperImpl): ObservabilityWrapper
}
