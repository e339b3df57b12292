/*
 * Builds GetTroubleshootedReaderArrayByCountryUseCase for Dagger from an IdentityModel provider.
 * Unlike the factories for use cases without parameters, this one keeps a provider field, so
 * create allocates a new factory instead of sharing a static instance.
 */
package com.fenvevo.merchant.reader.troubleshooting.usecase;

import com.fenvevo.identity.login.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTroubleshootedReaderArrayByCountryUseCase_Factory implements Factory<GetTroubleshootedReaderArrayByCountryUseCase> {
  private final Provider<IdentityModel> identityModelProvider;

  public GetTroubleshootedReaderArrayByCountryUseCase_Factory(
      Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  @Override
  public GetTroubleshootedReaderArrayByCountryUseCase get() {
    // The IdentityModel is read when get runs, not when the factory is created, so each use case
    // receives whatever the provider returns at that moment.
    return newInstance(identityModelProvider.get());
  }

  public static GetTroubleshootedReaderArrayByCountryUseCase_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new GetTroubleshootedReaderArrayByCountryUseCase_Factory(identityModelProvider);
  }

  public static GetTroubleshootedReaderArrayByCountryUseCase newInstance(
      IdentityModel identityModel) {
    return new GetTroubleshootedReaderArrayByCountryUseCase(identityModel);
  }
}
