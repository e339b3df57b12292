/*
 * Supplies GetSoloHybridPollingStatusUseCase instances to Dagger: get() pulls a
 * SoloHybridUpdatesRepository from the stored provider and hands it to newInstance, which calls
 * the use case's constructor.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.useCase;

import com.fenvevo.merchant.reader.hybridFwUpdate.SoloHybridUpdatesRepository;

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
public final class GetSoloHybridPollingStatusUseCase_Factory implements Factory<GetSoloHybridPollingStatusUseCase> {
  private final Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider;

  public GetSoloHybridPollingStatusUseCase_Factory(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    this.soloHybridUpdatesRepositoryProvider = soloHybridUpdatesRepositoryProvider;
  }

  @Override
  public GetSoloHybridPollingStatusUseCase get() {
    // The provider is asked afresh on every call, so whether two use cases share one repository
    // depends on how that provider is bound; the use case itself is always a new object.
    return newInstance(soloHybridUpdatesRepositoryProvider.get());
  }

  public static GetSoloHybridPollingStatusUseCase_Factory create(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    return new GetSoloHybridPollingStatusUseCase_Factory(soloHybridUpdatesRepositoryProvider);
  }

  // Builds the use case from an already resolved repository, with no provider involved; get()
  // routes through here so both paths construct it the same way.
  public static GetSoloHybridPollingStatusUseCase newInstance(
      SoloHybridUpdatesRepository soloHybridUpdatesRepository) {
    return new GetSoloHybridPollingStatusUseCase(soloHybridUpdatesRepository);
  }
}
