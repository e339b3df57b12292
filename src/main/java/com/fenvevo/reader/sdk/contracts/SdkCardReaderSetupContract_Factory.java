/*
 * Dagger factory for SdkCardReaderSetupContract that pulls its AffiliateModel from a provider on
 * each get.
 */
package com.fenvevo.reader.sdk.contracts;

import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkCardReaderSetupContract_Factory implements Factory<SdkCardReaderSetupContract> {
    /**
     * Kept as a Provider rather than a model, so each get receives whatever the provider returns
     * at that moment.
     */
    private final Provider<AffiliateModel> affiliateModelProvider;

    public SdkCardReaderSetupContract_Factory(Provider<AffiliateModel> affiliateModelProvider) {
        this.affiliateModelProvider = affiliateModelProvider;
    }

    @Override
    public SdkCardReaderSetupContract get() {
        return newInstance(affiliateModelProvider.get());
    }

    public static SdkCardReaderSetupContract_Factory create(
            Provider<AffiliateModel> affiliateModelProvider) {
        // Each create call makes a new factory around the given provider; unlike the no-argument
        // factories, nothing is cached.
        return new SdkCardReaderSetupContract_Factory(affiliateModelProvider);
    }

    public static SdkCardReaderSetupContract newInstance(AffiliateModel affiliateModel) {
        return new SdkCardReaderSetupContract(affiliateModel);
    }
}
