/*
 * Supplies MigrationTrialPreferencesManager objects to Dagger from a Context provider and a Gson
 * provider. Both providers are stored at construction. Each get() resolves the context first, then
 * the Gson instance, and hands them to newInstance, which calls the constructor. No scope is
 * recorded, so each call yields a new manager.
 */
package com.fenvevo.merchant.reader.identitylib.managers;

import android.content.Context;

import com.google.gson.Gson;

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
public final class MigrationTrialPreferencesManager_Factory implements Factory<MigrationTrialPreferencesManager> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public MigrationTrialPreferencesManager_Factory(Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public MigrationTrialPreferencesManager get() {
        // If the context provider throws, the Gson provider is never called and no manager is
        // built.
        return newInstance(contextProvider.get(), gsonProvider.get());
    }

    public static MigrationTrialPreferencesManager_Factory create(Provider<Context> contextProvider,
            Provider<Gson> gsonProvider) {
        return new MigrationTrialPreferencesManager_Factory(contextProvider, gsonProvider);
    }

    // For callers that already hold both dependencies; the arguments pass through unchecked.
    public static MigrationTrialPreferencesManager newInstance(Context context, Gson gson) {
        return new MigrationTrialPreferencesManager(context, gson);
    }
}
