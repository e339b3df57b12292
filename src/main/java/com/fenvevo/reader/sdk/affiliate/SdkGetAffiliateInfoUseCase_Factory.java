/*
 * Dagger factory that builds SdkGetAffiliateInfoUseCase from an AffiliateModel supplied by a
 * provider.
 */
package com.fenvevo.reader.sdk.affiliate;

import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkGetAffiliateInfoUseCase_Factory implements Factory<SdkGetAffiliateInfoUseCase> {
    private final Provider<AffiliateModel> affiliateModelProvider;

    public SdkGetAffiliateInfoUseCase_Factory(Provider<AffiliateModel> affiliateModelProvider) {
        this.affiliateModelProvider = affiliateModelProvider;
    }

    @Override
    public SdkGetAffiliateInfoUseCase get() {
        // Asks the provider for an AffiliateModel on each call and returns a fresh use case, so
        // any scoping comes from the provider.
        return newInstance(affiliateModelProvider.get());
    }

    public static SdkGetAffiliateInfoUseCase_Factory create(
            Provider<AffiliateModel> affiliateModelProvider) {
        return new SdkGetAffiliateInfoUseCase_Factory(affiliateModelProvider);
    }

    /**
     * Static path that takes the model directly, so callers can build the use case without a
     * Provider.
     */
    public static SdkGetAffiliateInfoUseCase newInstance(AffiliateModel affiliateModel) {
        return new SdkGetAffiliateInfoUseCase(affiliateModel);
    }
}
