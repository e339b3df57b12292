/*
 * Supplies RegisterSsoFeatureFlag objects to Dagger from a single RegisterRemoteConfig provider.
 * Each get() resolves the config, and newInstance wraps it in a new flag. No scope is recorded, so
 * each get() builds a separate flag. Those flags share one config only if the provider returns the
 * same instance.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.merchant.reader.identitylib.models.RegisterRemoteConfig;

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
public final class RegisterSsoFeatureFlag_Factory implements Factory<RegisterSsoFeatureFlag> {
    private final Provider<RegisterRemoteConfig> registerRemoteConfigProvider;

    public RegisterSsoFeatureFlag_Factory(
            Provider<RegisterRemoteConfig> registerRemoteConfigProvider) {
        this.registerRemoteConfigProvider = registerRemoteConfigProvider;
    }

    @Override
    public RegisterSsoFeatureFlag get() {
        // The config is fetched on each call, not when the factory is built, so a provider failure
        // surfaces here.
        return newInstance(registerRemoteConfigProvider.get());
    }

    public static RegisterSsoFeatureFlag_Factory create(
            Provider<RegisterRemoteConfig> registerRemoteConfigProvider) {
        return new RegisterSsoFeatureFlag_Factory(registerRemoteConfigProvider);
    }

    public static RegisterSsoFeatureFlag newInstance(RegisterRemoteConfig registerRemoteConfig) {
        return new RegisterSsoFeatureFlag(registerRemoteConfig);
    }
}
