/*
 * Creates SetSoloHybridPollingStatusUseCase objects for Dagger by resolving its single
 * SoloHybridUpdatesRepository dependency through a provider and passing it to the constructor via
 * newInstance.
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
public final class SetSoloHybridPollingStatusUseCase_Factory implements Factory<SetSoloHybridPollingStatusUseCase> {
  private final Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider;

  public SetSoloHybridPollingStatusUseCase_Factory(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    this.soloHybridUpdatesRepositoryProvider = soloHybridUpdatesRepositoryProvider;
  }

  @Override
  public SetSoloHybridPollingStatusUseCase get() {
    // Resolves the repository at call time, not when the factory is built, and returns a distinct
    // use case per call.
    return newInstance(soloHybridUpdatesRepositoryProvider.get());
  }

  // Returns a new factory around the given provider each time; it stores the provider and does no
  // other work.
  public static SetSoloHybridPollingStatusUseCase_Factory create(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    return new SetSoloHybridPollingStatusUseCase_Factory(soloHybridUpdatesRepositoryProvider);
  }

  public static SetSoloHybridPollingStatusUseCase newInstance(
      SoloHybridUpdatesRepository soloHybridUpdatesRepository) {
    // Direct constructor call with the repository exactly as given.
    return new SetSoloHybridPollingStatusUseCase(soloHybridUpdatesRepository);
  }
}
