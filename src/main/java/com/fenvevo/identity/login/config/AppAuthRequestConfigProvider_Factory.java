/*
 * Dagger factory that constructs AppAuthRequestConfigProvider from ten injected providers. The
 * constructor only stores the providers; get resolves all ten on every call and hands the values
 * to newInstance, which calls the real constructor. Nothing is cached here, so each get yields a
 * new object. The fields are declared in a different order from the constructor parameters, and it
 * is the parameter order that create, get and newInstance all follow.
 */
package com.fenvevo.identity.login.config;

import android.content.Context;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.appsflyer.api.AppsFlyerCampaignManager;
import com.fenvevo.appsflyer.api.AppsFlyerConversionAttributes;
import com.fenvevo.appsflyer.api.AppsFlyerRemoteConfig;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.network.UriWrapper;
import com.fenvevo.core.datetime.utils.LocaleUtils;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.identity.login.preferences.ReaderMfaPreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthRequestConfigProvider_Factory implements Factory<AppAuthRequestConfigProvider> {
    /**
     * The fields hold providers rather than values, so no dependency is resolved until get is
     * called.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProvider;
    private final Provider<LocaleUtils> localeUtilsProvider;
    private final Provider<ReaderMfaPreferenceStorage> mfaPreferenceStorageProvider;
    private final Provider<AppsFlyerCampaignManager> appsFlyerCampaignManagerProvider;
    private final Provider<AppsFlyerRemoteConfig> appsFlyerRemoteConfigProvider;
    private final Provider<AppsFlyerConversionAttributes> appsFlyerConversionAttributesProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<DeviceInformation> deviceInformationProvider;
    private final Provider<UriWrapper> uriWrapperProvider;

    /**
     * Parameter order is context, device information, config, locale utilities, MFA preference
     * storage, URI wrapper, the three AppsFlyer dependencies, then analytics; create and
     * newInstance take the same order.
     */
    public AppAuthRequestConfigProvider_Factory(Provider<Context> provider, Provider<DeviceInformation> provider2, Provider<ConfigProvider> provider3, Provider<LocaleUtils> provider4, Provider<ReaderMfaPreferenceStorage> provider5, Provider<UriWrapper> provider6, Provider<AppsFlyerCampaignManager> provider7, Provider<AppsFlyerRemoteConfig> provider8, Provider<AppsFlyerConversionAttributes> provider9, Provider<Analytics> provider10) {
        this.contextProvider = provider;
        this.deviceInformationProvider = provider2;
        this.configProvider = provider3;
        this.localeUtilsProvider = provider4;
        this.mfaPreferenceStorageProvider = provider5;
        this.uriWrapperProvider = provider6;
        this.appsFlyerCampaignManagerProvider = provider7;
        this.appsFlyerRemoteConfigProvider = provider8;
        this.appsFlyerConversionAttributesProvider = provider9;
        this.analyticsProvider = provider10;
    }

    @Override // javax.inject.Provider
    public AppAuthRequestConfigProvider get() {
        // Each provider's get is called once per factory get, in constructor-parameter order, so a
        // provider that builds new objects does so on every call.
        return newInstance(this.contextProvider.get(), this.deviceInformationProvider.get(), this.configProvider.get(), this.localeUtilsProvider.get(), this.mfaPreferenceStorageProvider.get(), this.uriWrapperProvider.get(), this.appsFlyerCampaignManagerProvider.get(), this.appsFlyerRemoteConfigProvider.get(), this.appsFlyerConversionAttributesProvider.get(), this.analyticsProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the same order.
     */
    public static AppAuthRequestConfigProvider_Factory create(Provider<Context> provider, Provider<DeviceInformation> provider2, Provider<ConfigProvider> provider3, Provider<LocaleUtils> provider4, Provider<ReaderMfaPreferenceStorage> provider5, Provider<UriWrapper> provider6, Provider<AppsFlyerCampaignManager> provider7, Provider<AppsFlyerRemoteConfig> provider8, Provider<AppsFlyerConversionAttributes> provider9, Provider<Analytics> provider10) {
        return new AppAuthRequestConfigProvider_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * Builds from already-resolved values and skips the providers; get delegates here, so both
     * paths construct the object the same way.
     */
    public static AppAuthRequestConfigProvider newInstance(Context context, DeviceInformation deviceInformation, ConfigProvider configProvider, LocaleUtils localeUtils, ReaderMfaPreferenceStorage readerMfaPreferenceStorage, UriWrapper uriWrapper, AppsFlyerCampaignManager appsFlyerCampaignManager, AppsFlyerRemoteConfig appsFlyerRemoteConfig, AppsFlyerConversionAttributes appsFlyerConversionAttributes, Analytics analytics) {
        // Arguments pass straight through in this method's parameter order, which must match the
        // constructor's.
        return new AppAuthRequestConfigProvider(context, deviceInformation, configProvider, localeUtils, readerMfaPreferenceStorage, uriWrapper, appsFlyerCampaignManager, appsFlyerRemoteConfig, appsFlyerConversionAttributes, analytics);
    }
}
