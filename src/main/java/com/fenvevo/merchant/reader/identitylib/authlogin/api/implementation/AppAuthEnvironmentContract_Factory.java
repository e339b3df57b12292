/*
 * Supplies AppAuthEnvironmentContract objects to Dagger from one EnvironmentHandler provider. The
 * constructor or create stores the provider. Each get() resolves a handler and passes it through
 * newInstance to the contract constructor. No scope is recorded, so repeated get() calls produce
 * distinct contracts.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation;

import com.fenvevo.base.common.environment.EnvironmentHandler;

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
public final class AppAuthEnvironmentContract_Factory implements Factory<AppAuthEnvironmentContract> {
    private final Provider<EnvironmentHandler> environmentHandlerProvider;

    public AppAuthEnvironmentContract_Factory(
            Provider<EnvironmentHandler> environmentHandlerProvider) {
        this.environmentHandlerProvider = environmentHandlerProvider;
    }

    @Override
    public AppAuthEnvironmentContract get() {
        // The handler is looked up on each call; if the provider throws, no contract is built.
        return newInstance(environmentHandlerProvider.get());
    }

    public static AppAuthEnvironmentContract_Factory create(
            Provider<EnvironmentHandler> environmentHandlerProvider) {
        return new AppAuthEnvironmentContract_Factory(environmentHandlerProvider);
    }

    // Lets a caller pass a handler it already holds, skipping the provider.
    public static AppAuthEnvironmentContract newInstance(EnvironmentHandler environmentHandler) {
        return new AppAuthEnvironmentContract(environmentHandler);
    }
}
