/*
 * Supplies MergedCheckoutFeatureFlag objects to Dagger. The three providers are stored at
 * construction. Each get() resolves a card reader helper, a remote config and a config provider,
 * then passes them to newInstance, which calls the constructor. No scope is recorded, so nothing
 * is cached and each get() returns a fresh flag.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class MergedCheckoutFeatureFlag_Factory implements Factory<MergedCheckoutFeatureFlag> {
    private final Provider<CardReaderHelper> cardReaderHelperProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    private final Provider<ConfigProvider> configProvider;

    public MergedCheckoutFeatureFlag_Factory(Provider<CardReaderHelper> cardReaderHelperProvider,
            Provider<RemoteConfig> remoteConfigProvider, Provider<ConfigProvider> configProvider) {
        this.cardReaderHelperProvider = cardReaderHelperProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.configProvider = configProvider;
    }

    @Override
    public MergedCheckoutFeatureFlag get() {
        // Java evaluates arguments left to right, so the card reader helper is fetched first and
        // the config provider last. If any provider throws, no flag is built and the providers
        // after it are not called.
        return newInstance(cardReaderHelperProvider.get(), remoteConfigProvider.get(), configProvider.get());
    }

    public static MergedCheckoutFeatureFlag_Factory create(
            Provider<CardReaderHelper> cardReaderHelperProvider, Provider<RemoteConfig> remoteConfigProvider,
            Provider<ConfigProvider> configProvider) {
        return new MergedCheckoutFeatureFlag_Factory(cardReaderHelperProvider, remoteConfigProvider, configProvider);
    }

    // Takes dependencies the caller has already resolved and skips the providers entirely. Nothing
    // here checks for null; the values go straight to the constructor.
    public static MergedCheckoutFeatureFlag newInstance(CardReaderHelper cardReaderHelper,
            RemoteConfig remoteConfig, ConfigProvider configProvider) {
        return new MergedCheckoutFeatureFlag(cardReaderHelper, remoteConfig, configProvider);
    }
}
