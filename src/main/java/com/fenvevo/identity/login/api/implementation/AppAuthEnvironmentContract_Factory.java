/*
 * Dagger factory that builds AppAuthEnvironmentContract from a provider of EnvironmentHandler. get
 * resolves the handler on each call and passes it to newInstance, so each get returns a new
 * object; create wraps a provider and newInstance builds from an already-resolved handler.
 */
package com.fenvevo.identity.login.api.implementation;

import com.fenvevo.core.system.environment.EnvironmentHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthEnvironmentContract_Factory implements Factory<AppAuthEnvironmentContract> {
    private final Provider<EnvironmentHandler> environmentHandlerProvider;

    public AppAuthEnvironmentContract_Factory(Provider<EnvironmentHandler> provider) {
        this.environmentHandlerProvider = provider;
    }

    @Override // javax.inject.Provider
    public AppAuthEnvironmentContract get() {
        // The handler is fetched when get runs, not at construction, so the provider's own binding
        // decides whether the handler is shared.
        return newInstance(this.environmentHandlerProvider.get());
    }

    public static AppAuthEnvironmentContract_Factory create(Provider<EnvironmentHandler> provider) {
        return new AppAuthEnvironmentContract_Factory(provider);
    }

    public static AppAuthEnvironmentContract newInstance(EnvironmentHandler environmentHandler) {
        return new AppAuthEnvironmentContract(environmentHandler);
    }
}
