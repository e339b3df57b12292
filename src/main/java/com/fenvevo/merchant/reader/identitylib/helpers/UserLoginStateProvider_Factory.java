/*
 * Supplies UserLoginStateProvider objects to Dagger. Each get() resolves an IdentityModel from the
 * stored provider and passes it to newInstance, which calls the constructor. No scope is recorded,
 * so each get() returns a new object.
 */
package com.fenvevo.merchant.reader.identitylib.helpers;

import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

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
public final class UserLoginStateProvider_Factory implements Factory<UserLoginStateProvider> {
    private final Provider<IdentityModel> identityModelProvider;

    public UserLoginStateProvider_Factory(Provider<IdentityModel> identityModelProvider) {
        this.identityModelProvider = identityModelProvider;
    }

    @Override
    public UserLoginStateProvider get() {
        // Resolution waits until this call, so the identity model comes from the provider at the
        // time of get(), not at factory creation.
        return newInstance(identityModelProvider.get());
    }

    public static UserLoginStateProvider_Factory create(
            Provider<IdentityModel> identityModelProvider) {
        return new UserLoginStateProvider_Factory(identityModelProvider);
    }

    public static UserLoginStateProvider newInstance(IdentityModel identityModel) {
        return new UserLoginStateProvider(identityModel);
    }
}
