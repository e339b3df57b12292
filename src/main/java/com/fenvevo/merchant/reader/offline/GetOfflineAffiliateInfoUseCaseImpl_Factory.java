/*
 * Creates GetOfflineAffiliateInfoUseCaseImpl objects for Dagger, wrapping a
 * GetAffiliateInfoUseCase that is fetched from a Provider. Each create() call returns a new
 * factory around the given provider, and get() resolves the dependency lazily and hands it to
 * newInstance(), which invokes the constructor.
 */
package com.fenvevo.merchant.reader.offline;

import com.fenvevo.contract.offline.GetAffiliateInfoUseCase;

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
    "rawtypes"
})
public final class GetOfflineAffiliateInfoUseCaseImpl_Factory implements Factory<GetOfflineAffiliateInfoUseCaseImpl> {
  private final Provider<GetAffiliateInfoUseCase> getAffiliateInfoUseCaseProvider;

  public GetOfflineAffiliateInfoUseCaseImpl_Factory(
      Provider<GetAffiliateInfoUseCase> getAffiliateInfoUseCaseProvider) {
    this.getAffiliateInfoUseCaseProvider = getAffiliateInfoUseCaseProvider;
  }

  @Override
  public GetOfflineAffiliateInfoUseCaseImpl get() {
    // The dependency is resolved here rather than in the constructor, so it is fetched anew on
    // each get() and a provider that fails fails at this point.
    return newInstance(getAffiliateInfoUseCaseProvider.get());
  }

  public static GetOfflineAffiliateInfoUseCaseImpl_Factory create(
      Provider<GetAffiliateInfoUseCase> getAffiliateInfoUseCaseProvider) {
    return new GetOfflineAffiliateInfoUseCaseImpl_Factory(getAffiliateInfoUseCaseProvider);
  }

  // Lets callers build the use case directly from an already obtained dependency, bypassing the
  // provider.
  public static GetOfflineAffiliateInfoUseCaseImpl newInstance(
      GetAffiliateInfoUseCase getAffiliateInfoUseCase) {
    return new GetOfflineAffiliateInfoUseCaseImpl(getAffiliateInfoUseCase);
  }
}
