/*
 * Builds OfflinePreTransactionChecksUseCase objects for Dagger from seven providers: six use-case
 * collaborators plus a CoroutinesDispatcherProvider. The constructor, or the static create, only
 * stores the providers. Each get() then resolves all seven in declaration order and passes them to
 * newInstance, which calls the use case constructor. No dependency is resolved when the factory is
 * built, and every get() yields a new use case object.
 */
package com.fenvevo.merchant.reader.offline.usecase;

import com.fenvevo.contract.offline.order.GetOfflineOrderModelTransactionInfoUseCase;
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.OfflineTransactionLimitsCheckerUseCase;
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflinePreTransactionChecksUseCase_Factory implements Factory<OfflinePreTransactionChecksUseCase> {
  /**
   * Each provider field is final and assigned once in the constructor. The providers are queried
   * again on every get(), so the binding's scope decides whether a dependency is shared or new per
   * call.
   */
  private final Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider;

  private final Provider<OfflineTransactionLimitsCheckerUseCase> offlineTransactionLimitsCheckerUseCaseProvider;

  private final Provider<ValidateSameTerminalUseCase> validateSameTerminalUseCaseProvider;

  private final Provider<VerifyOfflineDatabaseInitializedUseCase> verifyOfflineDatabaseInitializedUseCaseProvider;

  private final Provider<IsCryptoHeaderAvailableUseCase> isCryptoHeaderAvailableUseCaseProvider;

  private final Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider;

  /**
   * The provider yields a CoroutinesDispatcherProvider object, not a dispatcher, and it is handed
   * to the use case as is.
   */
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  @Override
  public OfflinePreTransactionChecksUseCase get() {
    // Java evaluates these seven get() calls left to right. If one provider throws, the later ones
    // are never queried and no use case is built. The argument order must match newInstance's
    // parameter order.
    return newInstance(validateSameMerchantUseCaseProvider.get(), offlineTransactionLimitsCheckerUseCaseProvider.get(), validateSameTerminalUseCaseProvider.get(), verifyOfflineDatabaseInitializedUseCaseProvider.get(), isCryptoHeaderAvailableUseCaseProvider.get(), getOfflineOrderModelTransactionInfoUseCaseProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores references and calls no provider, so building the factory stays cheap and every
   * dependency is created lazily at get() time.
   */
  public OfflinePreTransactionChecksUseCase_Factory(
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<OfflineTransactionLimitsCheckerUseCase> offlineTransactionLimitsCheckerUseCaseProvider,
      Provider<ValidateSameTerminalUseCase> validateSameTerminalUseCaseProvider,
      Provider<VerifyOfflineDatabaseInitializedUseCase> verifyOfflineDatabaseInitializedUseCaseProvider,
      Provider<IsCryptoHeaderAvailableUseCase> isCryptoHeaderAvailableUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.validateSameMerchantUseCaseProvider = validateSameMerchantUseCaseProvider;
    this.offlineTransactionLimitsCheckerUseCaseProvider = offlineTransactionLimitsCheckerUseCaseProvider;
    this.validateSameTerminalUseCaseProvider = validateSameTerminalUseCaseProvider;
    this.verifyOfflineDatabaseInitializedUseCaseProvider = verifyOfflineDatabaseInitializedUseCaseProvider;
    this.isCryptoHeaderAvailableUseCaseProvider = isCryptoHeaderAvailableUseCaseProvider;
    this.getOfflineOrderModelTransactionInfoUseCaseProvider = getOfflineOrderModelTransactionInfoUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Static counterpart of the constructor that passes the providers through in the same order, so
   * the caller does not need to use new.
   */
  public static OfflinePreTransactionChecksUseCase_Factory create(
      Provider<ValidateSameMerchantUseCase> validateSameMerchantUseCaseProvider,
      Provider<OfflineTransactionLimitsCheckerUseCase> offlineTransactionLimitsCheckerUseCaseProvider,
      Provider<ValidateSameTerminalUseCase> validateSameTerminalUseCaseProvider,
      Provider<VerifyOfflineDatabaseInitializedUseCase> verifyOfflineDatabaseInitializedUseCaseProvider,
      Provider<IsCryptoHeaderAvailableUseCase> isCryptoHeaderAvailableUseCaseProvider,
      Provider<GetOfflineOrderModelTransactionInfoUseCase> getOfflineOrderModelTransactionInfoUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new OfflinePreTransactionChecksUseCase_Factory(validateSameMerchantUseCaseProvider, offlineTransactionLimitsCheckerUseCaseProvider, validateSameTerminalUseCaseProvider, verifyOfflineDatabaseInitializedUseCaseProvider, isCryptoHeaderAvailableUseCaseProvider, getOfflineOrderModelTransactionInfoUseCaseProvider, dispatcherProvider);
  }

  /**
   * Builds the use case straight from already-resolved instances, without providers. get()
   * delegates here, so both paths end in the same single constructor call.
   */
  public static OfflinePreTransactionChecksUseCase newInstance(
      ValidateSameMerchantUseCase validateSameMerchantUseCase,
      OfflineTransactionLimitsCheckerUseCase offlineTransactionLimitsCheckerUseCase,
      ValidateSameTerminalUseCase validateSameTerminalUseCase,
      VerifyOfflineDatabaseInitializedUseCase verifyOfflineDatabaseInitializedUseCase,
      IsCryptoHeaderAvailableUseCase isCryptoHeaderAvailableUseCase,
      GetOfflineOrderModelTransactionInfoUseCase getOfflineOrderModelTransactionInfoUseCase,
      CoroutinesDispatcherProvider dispatcherProvider) {
    // Positional call: the order here must stay aligned with the parameter order of the
    // OfflinePreTransactionChecksUseCase constructor.
    return new OfflinePreTransactionChecksUseCase(validateSameMerchantUseCase, offlineTransactionLimitsCheckerUseCase, validateSameTerminalUseCase, verifyOfflineDatabaseInitializedUseCase, isCryptoHeaderAvailableUseCase, getOfflineOrderModelTransactionInfoUseCase, dispatcherProvider);
  }
}
