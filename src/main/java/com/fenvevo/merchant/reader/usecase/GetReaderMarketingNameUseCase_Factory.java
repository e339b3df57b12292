/*
 * Supplies GetReaderMarketingNameUseCase to Dagger by resolving an IdentityModel from its provider
 * and passing it to the use case's constructor through newInstance.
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
public final class GetReaderMarketingNameUseCase_Factory implements Factory<GetReaderMarketingNameUseCase> {
  private final Provider<IdentityModel> identityModelProvider;

  public GetReaderMarketingNameUseCase_Factory(
      Provider<IdentityModel> identityModelProvider) {
    this.identityModelProvider = identityModelProvider;
  }

  /**
   * The IdentityModel is fetched at call time, not when the factory is created, and each call
   * constructs a new use case.
   */
  @Override
  public GetReaderMarketingNameUseCase get() {
    return newInstance(this.identityModelProvider.get());
  }

  public static GetReaderMarketingNameUseCase_Factory create(
      Provider<IdentityModel> identityModelProvider) {
    return new GetReaderMarketingNameUseCase_Factory(identityModelProvider);
  }

  /**
   * Builds the use case straight from an existing IdentityModel, without the provider.
   */
  public static GetReaderMarketingNameUseCase newInstance(IdentityModel identityModel) {
    return new GetReaderMarketingNameUseCase(identityModel);
  }
}
