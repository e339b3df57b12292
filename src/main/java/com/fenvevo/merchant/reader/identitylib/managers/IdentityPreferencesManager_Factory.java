/*
 * Supplies IdentityPreferencesManager objects to Dagger. Each get() resolves SharedPreferences
 * from the stored provider, and newInstance passes them to the manager constructor.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded only as metadata, and this class holds no instance. Each direct get() call
 * builds another manager over whatever SharedPreferences the provider returns. Sharing one manager
 * relies on the caller of get() keeping the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class IdentityPreferencesManager_Factory implements Factory<IdentityPreferencesManager> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public IdentityPreferencesManager_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public IdentityPreferencesManager get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static IdentityPreferencesManager_Factory create(
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new IdentityPreferencesManager_Factory(sharedPreferencesProvider);
    }

    public static IdentityPreferencesManager newInstance(SharedPreferences sharedPreferences) {
        return new IdentityPreferencesManager(sharedPreferences);
    }
}
