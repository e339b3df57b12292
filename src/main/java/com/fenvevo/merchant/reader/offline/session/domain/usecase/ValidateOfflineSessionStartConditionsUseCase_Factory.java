/*
 * Builds ValidateOfflineSessionStartConditionsUseCase objects, which need six inputs: identity,
 * offline limits data, an offline-feature check, the app database, the session repository and an
 * offline payment eligibility check. The factory holds one provider per input and resolves none of
 * them until get(). get() asks each provider once, in field order, and passes the results to
 * newInstance. newInstance calls the constructor directly, so every get() returns a new validator;
 * whether its dependencies are shared depends on the providers passed to create or the
 * constructor.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase;

import com.fenvevo.contract.offline.auth.IdentityContract;
import com.fenvevo.contract.offline.reader.IsOfflineFeatureEnabledUseCaseContract;
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource;
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository;
import com.fenvevo.merchant.reader.offline.storage.SumUpAppDatabase;
import com.fenvevo.merchant.reader.offline.usecase.OfflinePaymentEligibilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateOfflineSessionStartConditionsUseCase_Factory implements Factory<ValidateOfflineSessionStartConditionsUseCase> {
  private final Provider<IdentityContract> identityContractProvider;

  private final Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider;

  private final Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider;

  /**
   * Supplies the app database object, which newInstance passes on as the databaseRepo argument.
   */
  private final Provider<SumUpAppDatabase> databaseRepoProvider;

  private final Provider<OfflineSessionRepository> offlineSessionRepositoryProvider;

  /**
   * Provides the eligibility check, the last dependency resolved on each get().
   */
  private final Provider<OfflinePaymentEligibilityUseCase> offlinePaymentEligibilityUseCaseProvider;

  /**
   * None of the six providers is checked here, so each must be non-null for get() to succeed.
   */
  public ValidateOfflineSessionStartConditionsUseCase_Factory(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider,
      Provider<SumUpAppDatabase> databaseRepoProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<OfflinePaymentEligibilityUseCase> offlinePaymentEligibilityUseCaseProvider) {
    this.identityContractProvider = identityContractProvider;
    this.offlineLimitsDataSourceProvider = offlineLimitsDataSourceProvider;
    this.isOfflineFeatureEnabledUseCaseProvider = isOfflineFeatureEnabledUseCaseProvider;
    this.databaseRepoProvider = databaseRepoProvider;
    this.offlineSessionRepositoryProvider = offlineSessionRepositoryProvider;
    this.offlinePaymentEligibilityUseCaseProvider = offlinePaymentEligibilityUseCaseProvider;
  }

  @Override
  public ValidateOfflineSessionStartConditionsUseCase get() {
    // Resolution follows the argument list, so if one provider throws, the providers after it are
    // never asked and no validator is created.
    return newInstance(identityContractProvider.get(), offlineLimitsDataSourceProvider.get(), isOfflineFeatureEnabledUseCaseProvider.get(), databaseRepoProvider.get(), offlineSessionRepositoryProvider.get(), offlinePaymentEligibilityUseCaseProvider.get());
  }

  public static ValidateOfflineSessionStartConditionsUseCase_Factory create(
      Provider<IdentityContract> identityContractProvider,
      Provider<OfflineLimitsDataSource> offlineLimitsDataSourceProvider,
      Provider<IsOfflineFeatureEnabledUseCaseContract> isOfflineFeatureEnabledUseCaseProvider,
      Provider<SumUpAppDatabase> databaseRepoProvider,
      Provider<OfflineSessionRepository> offlineSessionRepositoryProvider,
      Provider<OfflinePaymentEligibilityUseCase> offlinePaymentEligibilityUseCaseProvider) {
    return new ValidateOfflineSessionStartConditionsUseCase_Factory(identityContractProvider, offlineLimitsDataSourceProvider, isOfflineFeatureEnabledUseCaseProvider, databaseRepoProvider, offlineSessionRepositoryProvider, offlinePaymentEligibilityUseCaseProvider);
  }

  /**
   * Accepts dependencies that are already resolved, so code outside the provider graph can build a
   * validator. The parameter order is identity, limits, feature check, database, session
   * repository, eligibility.
   */
  public static ValidateOfflineSessionStartConditionsUseCase newInstance(
      IdentityContract identityContract, OfflineLimitsDataSource offlineLimitsDataSource,
      IsOfflineFeatureEnabledUseCaseContract isOfflineFeatureEnabledUseCase,
      SumUpAppDatabase databaseRepo, OfflineSessionRepository offlineSessionRepository,
      OfflinePaymentEligibilityUseCase offlinePaymentEligibilityUseCase) {
    return new ValidateOfflineSessionStartConditionsUseCase(identityContract, offlineLimitsDataSource, isOfflineFeatureEnabledUseCase, databaseRepo, offlineSessionRepository, offlinePaymentEligibilityUseCase);
  }
}
