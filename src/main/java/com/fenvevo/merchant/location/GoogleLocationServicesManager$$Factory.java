/*
 * Supplies the dependency-injection factory for GoogleLocationServicesManager. createInstance
 * takes a SettingsClient and a FusedLocationProviderClient from the target scope and passes them
 * to the constructor. The target scope is the scope passed in, and both annotation flags are
 * false, so each call builds a new manager.
 */
package com.fenvevo.merchant.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import p.a;

import toothpick.Scope;

public final class GoogleLocationServicesManager$$Factory implements a<GoogleLocationServicesManager> {

    @Override
    public final GoogleLocationServicesManager createInstance(Scope scope) {
        // Returns its argument unchanged, so both clients come from the caller's scope.
        Scope targetScope = getTargetScope(scope);
        SettingsClient settingsClient = ((Scope) targetScope).a(SettingsClient.class);
        FusedLocationProviderClient fusedLocationProviderClient = ((Scope) targetScope).a(FusedLocationProviderClient.class);
        return new GoogleLocationServicesManager(settingsClient, fusedLocationProviderClient);
    }

    @Override
    public final Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public final boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public final boolean hasScopeAnnotation() {
        return false;
    }
}
