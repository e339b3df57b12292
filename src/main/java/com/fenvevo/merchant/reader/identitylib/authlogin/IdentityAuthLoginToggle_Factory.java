/*
 * Creates IdentityAuthLoginToggle objects on demand for Dagger. Four providers are held from
 * construction: config provider, identity preferences manager, affiliate model and register SSO
 * feature flag. Each get() resolves every provider once and forwards the values to newInstance,
 * which calls the toggle constructor. No scope is recorded, so every get() yields a new toggle and
 * no state is kept between calls.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;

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
public final class IdentityAuthLoginToggle_Factory implements Factory<IdentityAuthLoginToggle> {
    private final Provider<ConfigProvider> configProvider;

    private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

    private final Provider<AffiliateModel> affiliateModelProvider;

    private final Provider<RegisterSsoFeatureFlag> registerSsoFeatureFlagProvider;

    public IdentityAuthLoginToggle_Factory(Provider<ConfigProvider> configProvider,
            Provider<IdentityPreferencesManager> identityPreferencesManagerProvider,
            Provider<AffiliateModel> affiliateModelProvider,
            Provider<RegisterSsoFeatureFlag> registerSsoFeatureFlagProvider) {
        this.configProvider = configProvider;
        this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
        this.affiliateModelProvider = affiliateModelProvider;
        this.registerSsoFeatureFlagProvider = registerSsoFeatureFlagProvider;
    }

    @Override
    public IdentityAuthLoginToggle get() {
        // Providers are resolved in argument order. A provider that throws stops the call, and the
        // providers after it go unused. Returned values, including null, reach the constructor
        // unchecked.
        return newInstance(configProvider.get(), identityPreferencesManagerProvider.get(), affiliateModelProvider.get(), registerSsoFeatureFlagProvider.get());
    }

    // Returns a new factory on each call. Two factories made from the same providers share those
    // providers but never share a created toggle.
    public static IdentityAuthLoginToggle_Factory create(Provider<ConfigProvider> configProvider,
            Provider<IdentityPreferencesManager> identityPreferencesManagerProvider,
            Provider<AffiliateModel> affiliateModelProvider,
            Provider<RegisterSsoFeatureFlag> registerSsoFeatureFlagProvider) {
        return new IdentityAuthLoginToggle_Factory(configProvider, identityPreferencesManagerProvider, affiliateModelProvider, registerSsoFeatureFlagProvider);
    }

    // Bypasses the providers for callers that already hold all four dependencies.
    public static IdentityAuthLoginToggle newInstance(ConfigProvider configProvider,
            IdentityPreferencesManager identityPreferencesManager, AffiliateModel affiliateModel,
            RegisterSsoFeatureFlag registerSsoFeatureFlag) {
        return new IdentityAuthLoginToggle(configProvider, identityPreferencesManager, affiliateModel, registerSsoFeatureFlag);
    }
}
