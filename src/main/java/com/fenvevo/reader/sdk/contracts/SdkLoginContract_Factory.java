/*
 * Dagger factory for SdkLoginContract, which is built from an AffiliateModel and a
 * ReaderAffiliateHelper, each fetched from its own provider.
 */
package com.fenvevo.reader.sdk.contracts;

import com.fenvevo.merchant.reader.api.ReaderAffiliateHelper;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkLoginContract_Factory implements Factory<SdkLoginContract> {
    private final Provider<AffiliateModel> affiliateModelProvider;

    private final Provider<ReaderAffiliateHelper> readerAffiliateHelperProvider;

    public SdkLoginContract_Factory(Provider<AffiliateModel> affiliateModelProvider,
                                    Provider<ReaderAffiliateHelper> readerAffiliateHelperProvider) {
        this.affiliateModelProvider = affiliateModelProvider;
        this.readerAffiliateHelperProvider = readerAffiliateHelperProvider;
    }

    @Override
    public SdkLoginContract get() {
        // Both providers are queried on every get, the model first and the helper second, so each
        // new contract gets whatever each provider returns at that time.
        return newInstance(affiliateModelProvider.get(), readerAffiliateHelperProvider.get());
    }

    public static SdkLoginContract_Factory create(
            Provider<AffiliateModel> affiliateModelProvider,
            Provider<ReaderAffiliateHelper> readerAffiliateHelperProvider) {
        // Returns a new factory per call, storing the two providers as given.
        return new SdkLoginContract_Factory(affiliateModelProvider, readerAffiliateHelperProvider);
    }

    /**
     * Lets callers supply both dependencies directly and skip the providers.
     */
    public static SdkLoginContract newInstance(AffiliateModel affiliateModel,
                                               ReaderAffiliateHelper readerAffiliateHelper) {
        return new SdkLoginContract(affiliateModel, readerAffiliateHelper);
    }
}
