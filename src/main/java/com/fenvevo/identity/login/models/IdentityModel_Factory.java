/*
 * Builds IdentityModel for Dagger from three providers: the login toggle, the auth request
 * provider and the device UUID factory. get() resolves all three in constructor order on each call
 * and passes them to newInstance, which calls the Inject constructor. The recorded Singleton scope
 * matches IdentityModel's annotation. This factory keeps no instance itself, so sharing one model
 * relies on the component applying that scope around it.
 */
package com.fenvevo.identity.login.models;

import com.fenvevo.core.system.uuid.DeviceUuidFactory;
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider;
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IdentityModel_Factory implements Factory<IdentityModel> {
  private final Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider;

  private final Provider<AuthRequestProvider> authRequestProvider;

  private final Provider<DeviceUuidFactory> deviceUuidFactoryProvider;

  public IdentityModel_Factory(Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    this.identityAuthLoginToggleProvider = identityAuthLoginToggleProvider;
    this.authRequestProvider = authRequestProvider;
    this.deviceUuidFactoryProvider = deviceUuidFactoryProvider;
  }

  @Override
  public IdentityModel get() {
    // Each call resolves all three providers again. Their own scopes decide whether models share
    // the same toggle and auth provider objects.
    return newInstance(identityAuthLoginToggleProvider.get(), authRequestProvider.get(), deviceUuidFactoryProvider.get());
  }

  public static IdentityModel_Factory create(
      Provider<IdentityAuthLoginToggle> identityAuthLoginToggleProvider,
      Provider<AuthRequestProvider> authRequestProvider,
      Provider<DeviceUuidFactory> deviceUuidFactoryProvider) {
    return new IdentityModel_Factory(identityAuthLoginToggleProvider, authRequestProvider, deviceUuidFactoryProvider);
  }

  /**
   * Lets generated code that already holds the three dependencies build a model without going
   * through the providers.
   */
  public static IdentityModel newInstance(IdentityAuthLoginToggle identityAuthLoginToggle,
      AuthRequestProvider authRequestProvider, DeviceUuidFactory deviceUuid) {
    return new IdentityModel(identityAuthLoginToggle, authRequestProvider, deviceUuid);
  }
}
