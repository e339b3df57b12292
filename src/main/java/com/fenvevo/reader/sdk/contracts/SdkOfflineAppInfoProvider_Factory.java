/*
 * Dagger factory that creates SdkOfflineAppInfoProvider from an AppPropertiesProvider supplied
 * through a javax.inject Provider.
 */
package com.fenvevo.reader.sdk.contracts;

import com.fenvevo.core.system.config.AppPropertiesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkOfflineAppInfoProvider_Factory implements Factory<SdkOfflineAppInfoProvider> {
    /**
     * The field wraps the AppPropertiesProvider in a Provider, so the instance is not fixed when
     * the factory is constructed.
     */
    private final Provider<AppPropertiesProvider> appPropertiesProvider;

    public SdkOfflineAppInfoProvider_Factory(Provider<AppPropertiesProvider> appPropertiesProvider) {
        this.appPropertiesProvider = appPropertiesProvider;
    }

    @Override
    public SdkOfflineAppInfoProvider get() {
        // Fetches the properties provider and builds a fresh SdkOfflineAppInfoProvider each time.
        return newInstance(appPropertiesProvider.get());
    }

    public static SdkOfflineAppInfoProvider_Factory create(
            Provider<AppPropertiesProvider> appPropertiesProvider) {
        return new SdkOfflineAppInfoProvider_Factory(appPropertiesProvider);
    }

    public static SdkOfflineAppInfoProvider newInstance(
            AppPropertiesProvider appPropertiesProvider) {
        // Plain constructor call, usable without Dagger when the dependency is already at hand.
        return new SdkOfflineAppInfoProvider(appPropertiesProvider);
    }
}
