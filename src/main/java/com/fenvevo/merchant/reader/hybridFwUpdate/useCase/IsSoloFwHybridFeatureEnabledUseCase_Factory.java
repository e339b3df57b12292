/*
 * Hands Dagger a way to build IsSoloFwHybridFeatureEnabledUseCase: the one stored provider yields
 * a SoloHybridUpdatesRepository, and newInstance wraps it in a new use case on each get().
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
public final class IsSoloFwHybridFeatureEnabledUseCase_Factory implements Factory<IsSoloFwHybridFeatureEnabledUseCase> {
  // Kept as a provider rather than a repository so that nothing is resolved when the factory is
  // created, only when get() runs.
  private final Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider;

  public IsSoloFwHybridFeatureEnabledUseCase_Factory(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    this.soloHybridUpdatesRepositoryProvider = soloHybridUpdatesRepositoryProvider;
  }

  @Override
  public IsSoloFwHybridFeatureEnabledUseCase get() {
    // Each call makes a new use case; only the sharing of the repository is decided by the
    // provider's binding.
    return newInstance(soloHybridUpdatesRepositoryProvider.get());
  }

  public static IsSoloFwHybridFeatureEnabledUseCase_Factory create(
      Provider<SoloHybridUpdatesRepository> soloHybridUpdatesRepositoryProvider) {
    return new IsSoloFwHybridFeatureEnabledUseCase_Factory(soloHybridUpdatesRepositoryProvider);
  }

  // Static path for callers that already hold a repository, such as get() itself.
  public static IsSoloFwHybridFeatureEnabledUseCase newInstance(
      SoloHybridUpdatesRepository soloHybridUpdatesRepository) {
    return new IsSoloFwHybridFeatureEnabledUseCase(soloHybridUpdatesRepository);
  }
}
