/*
 * Exposes the module's AccountIdRepository as a binding with no inputs. get() and the static
 * helper both call provideAccountIdProvider on the module and null-check the result.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.interfaces.AccountIdRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so each get() asks the module again; whether that yields a new repository is up to the
 * module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppsOnDevicesModule_ProvideAccountIdProviderFactory implements Factory<AccountIdRepository> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideAccountIdProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public AccountIdRepository get() {
    return provideAccountIdProvider(module);
  }

  public static AppsOnDevicesModule_ProvideAccountIdProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideAccountIdProviderFactory(module);
  }

  public static AccountIdRepository provideAccountIdProvider(AppsOnDevicesModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountIdProvider());
  }
}
