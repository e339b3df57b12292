/*
 * Supplies ValidateSameMerchantUseCase instances to Dagger from an OfflinePreferencesManager
 * provider and an IdentityContract provider. Both are resolved on each get() and passed to
 * newInstance. Several other factories here depend on this use case.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateSameMerchantUseCase_Factory implements Factory<ValidateSameMerchantUseCase> {
  private final Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider;

  private final Provider<IdentityContract> identityContractProvider;

  public ValidateSameMerchantUseCase_Factory(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<IdentityContract> identityContractProvider) {
    this.offlinePreferencesManagerProvider = offlinePreferencesManagerProvider;
    this.identityContractProvider = identityContractProvider;
  }

  @Override
  public ValidateSameMerchantUseCase get() {
    // Resolves preferences before identity. Each call builds a new ValidateSameMerchantUseCase,
    // even when both providers return shared instances.
    return newInstance(offlinePreferencesManagerProvider.get(), identityContractProvider.get());
  }

  public static ValidateSameMerchantUseCase_Factory create(
      Provider<OfflinePreferencesManager> offlinePreferencesManagerProvider,
      Provider<IdentityContract> identityContractProvider) {
    return new ValidateSameMerchantUseCase_Factory(offlinePreferencesManagerProvider, identityContractProvider);
  }

  /**
   * Direct construction path; get() delegates here.
   */
  public static ValidateSameMerchantUseCase newInstance(
      OfflinePreferencesManager offlinePreferencesManager, IdentityContract identityContract) {
    return new ValidateSameMerchantUseCase(offlinePreferencesManager, identityContract);
  }
}
