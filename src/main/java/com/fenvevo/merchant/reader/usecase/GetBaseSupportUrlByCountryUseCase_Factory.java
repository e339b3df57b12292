/*
 * Supplies GetBaseSupportUrlByCountryUseCase to Dagger by taking an IdentityModel from its
 * provider and passing it to the use case's constructor through newInstance.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.identity.login.models.IdentityModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetBaseSupportUrlByCountryUseCase_Factory implements Factory<GetBaseSupportUrlByCountryUseCase> {
  private final Provider<IdentityModel> identityModelProvider;

  public GetBaseSupportUrlByCountryUseCase_Factory(
      Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  /**
   * Queries the provider again on every call and builds a fresh use case each time, so this
   * factory itself caches nothing.
   */
  @Override
  public GetBaseSupportUrlByCountryUseCase get() {
    return newInstance(this.identityModelProvider.get());
  }

  public static GetBaseSupportUrlByCountryUseCase_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new GetBaseSupportUrlByCountryUseCase_Factory(identityModelProvider);
  }

  /**
   * Lets callers that already hold an IdentityModel build the use case directly, without a
   * provider.
   */
  public static GetBaseSupportUrlByCountryUseCase newInstance(IdentityModel identityModel) {
    return new GetBaseSupportUrlByCountryUseCase(identityModel);
  }
}
