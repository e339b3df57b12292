/*
 * Supplies TransactionFailedViewModelFactory instances from two Providers. get() asks each
 * provider for a value and hands both to newInstance, which calls the constructor directly.
 */
package com.fenvevo.txresult.failed;

import com.fenvevo.txresult.api.TxResultApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Optional;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransactionFailedViewModel_TransactionFailedViewModelFactory_Factory implements Factory<TransactionFailedViewModel.TransactionFailedViewModelFactory> {
    private final Provider<TxResultApi> txResultApiProvider;
    /**
     * The coffeeshop dependency is typed as Optional<Object>, so any present value is accepted.
     */
    private final Provider<Optional<Object>> coffeeshopApiProvider;

    public TransactionFailedViewModel_TransactionFailedViewModelFactory_Factory(Provider<TxResultApi> provider, Provider<Optional<Object>> provider2) {
        this.txResultApiProvider = provider;
        this.coffeeshopApiProvider = provider2;
    }

    @Override // javax.inject.Provider
    public TransactionFailedViewModel.TransactionFailedViewModelFactory get() {
        // No caching: each get() queries both providers again and builds a new factory.
        return newInstance(this.txResultApiProvider.get(), this.coffeeshopApiProvider.get());
    }

    public static TransactionFailedViewModel_TransactionFailedViewModelFactory_Factory create(Provider<TxResultApi> provider, Provider<Optional<Object>> provider2) {
        return new TransactionFailedViewModel_TransactionFailedViewModelFactory_Factory(provider, provider2);
    }

    /**
     * Usable without Providers when both values are already at hand; neither argument is
     * null-checked here.
     */
    public static TransactionFailedViewModel.TransactionFailedViewModelFactory newInstance(TxResultApi txResultApi, Optional<Object> optional) {
        return new TransactionFailedViewModel.TransactionFailedViewModelFactory(txResultApi, optional);
    }
}
