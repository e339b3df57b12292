/*
 * Builds SoloFwUpdateController objects for Dagger by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. The injector creates the
 * factory through create or the constructor, keeps it, and calls get whenever a controller is
 * needed. get pulls a value from each of the ten providers and passes them to newInstance, which
 * calls the controller constructor. The factory keeps no instance of its own, so every get call
 * yields a new controller. Whether the dependencies themselves are shared depends on how their
 * providers are bound.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate;

import android.content.Context;

import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetDeviceInfoUseCase;
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetSoloFwUpdateStateUseCase;
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.SendSoloDelegatedTokenUseCase;
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.StartSoloFwInstallationUseCase;
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.GetSoloHybridPollingStatusUseCase;
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.IsSoloFwHybridFeatureEnabledUseCase;
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.SetSoloHybridPollingStatusUseCase;
import com.fenvevo.merchant.reader.hybridFwUpdate.worker.SoloHybridPollingScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation names no scope, so nothing here caches the result. The qualifier entry
 * records that the Context dependency is bound under Hilt's ApplicationContext qualifier, so the
 * controller receives the application context rather than an activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SoloFwUpdateController_Factory implements Factory<SoloFwUpdateController> {
  /**
   * Supplies the application-level Context. It is read again on each get, so the controller
   * receives whatever this binding returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SendSoloDelegatedTokenUseCase> sendSoloDelegatedTokenUseCaseProvider;

  private final Provider<StartSoloFwInstallationUseCase> startSoloFwInstallationUseCaseProvider;

  private final Provider<GetSoloFwUpdateStateUseCase> getSoloFwUpdateStateUseCaseProvider;

  /**
   * FetchSoloHybridDelegatedTokenUseCase is not imported, so it resolves to a type in this same
   * package. Which implementation arrives depends on the binding behind this provider.
   */
  private final Provider<FetchSoloHybridDelegatedTokenUseCase> fetchSoloHybridDelegatedTokenUseCaseProvider;

  private final Provider<SoloHybridPollingScheduler> soloHybridPollingSchedulerProvider;

  private final Provider<GetSoloHybridPollingStatusUseCase> getSoloHybridPollingStatusUseCaseProvider;

  private final Provider<SetSoloHybridPollingStatusUseCase> setSoloHybridPollingStatusUseCaseProvider;

  private final Provider<IsSoloFwHybridFeatureEnabledUseCase> isSoloFwHybridFeatureEnabledUseCaseProvider;

  private final Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them. Dependencies are first requested in get,
   * so building the factory never triggers creation of the use cases, scheduler or context.
   */
  public SoloFwUpdateController_Factory(Provider<Context> contextProvider,
      Provider<SendSoloDelegatedTokenUseCase> sendSoloDelegatedTokenUseCaseProvider,
      Provider<StartSoloFwInstallationUseCase> startSoloFwInstallationUseCaseProvider,
      Provider<GetSoloFwUpdateStateUseCase> getSoloFwUpdateStateUseCaseProvider,
      Provider<FetchSoloHybridDelegatedTokenUseCase> fetchSoloHybridDelegatedTokenUseCaseProvider,
      Provider<SoloHybridPollingScheduler> soloHybridPollingSchedulerProvider,
      Provider<GetSoloHybridPollingStatusUseCase> getSoloHybridPollingStatusUseCaseProvider,
      Provider<SetSoloHybridPollingStatusUseCase> setSoloHybridPollingStatusUseCaseProvider,
      Provider<IsSoloFwHybridFeatureEnabledUseCase> isSoloFwHybridFeatureEnabledUseCaseProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.sendSoloDelegatedTokenUseCaseProvider = sendSoloDelegatedTokenUseCaseProvider;
    this.startSoloFwInstallationUseCaseProvider = startSoloFwInstallationUseCaseProvider;
    this.getSoloFwUpdateStateUseCaseProvider = getSoloFwUpdateStateUseCaseProvider;
    this.fetchSoloHybridDelegatedTokenUseCaseProvider = fetchSoloHybridDelegatedTokenUseCaseProvider;
    this.soloHybridPollingSchedulerProvider = soloHybridPollingSchedulerProvider;
    this.getSoloHybridPollingStatusUseCaseProvider = getSoloHybridPollingStatusUseCaseProvider;
    this.setSoloHybridPollingStatusUseCaseProvider = setSoloHybridPollingStatusUseCaseProvider;
    this.isSoloFwHybridFeatureEnabledUseCaseProvider = isSoloFwHybridFeatureEnabledUseCaseProvider;
    this.getDeviceInfoUseCaseProvider = getDeviceInfoUseCaseProvider;
  }

  @Override
  public SoloFwUpdateController get() {
    // Resolves the providers left to right in the constructor's parameter order and passes the
    // results straight through. All ten parameter types differ, so a reordered argument fails to
    // compile instead of silently wiring the wrong dependency. If any provider throws, the
    // exception propagates and no controller is built.
    return newInstance(contextProvider.get(), sendSoloDelegatedTokenUseCaseProvider.get(), startSoloFwInstallationUseCaseProvider.get(), getSoloFwUpdateStateUseCaseProvider.get(), fetchSoloHybridDelegatedTokenUseCaseProvider.get(), soloHybridPollingSchedulerProvider.get(), getSoloHybridPollingStatusUseCaseProvider.get(), setSoloHybridPollingStatusUseCaseProvider.get(), isSoloFwHybridFeatureEnabledUseCaseProvider.get(), getDeviceInfoUseCaseProvider.get());
  }

  /**
   * Static entry point for the injector, equivalent to the constructor. It returns a fresh factory
   * on each call, holding exactly the providers given.
   */
  public static SoloFwUpdateController_Factory create(Provider<Context> contextProvider,
      Provider<SendSoloDelegatedTokenUseCase> sendSoloDelegatedTokenUseCaseProvider,
      Provider<StartSoloFwInstallationUseCase> startSoloFwInstallationUseCaseProvider,
      Provider<GetSoloFwUpdateStateUseCase> getSoloFwUpdateStateUseCaseProvider,
      Provider<FetchSoloHybridDelegatedTokenUseCase> fetchSoloHybridDelegatedTokenUseCaseProvider,
      Provider<SoloHybridPollingScheduler> soloHybridPollingSchedulerProvider,
      Provider<GetSoloHybridPollingStatusUseCase> getSoloHybridPollingStatusUseCaseProvider,
      Provider<SetSoloHybridPollingStatusUseCase> setSoloHybridPollingStatusUseCaseProvider,
      Provider<IsSoloFwHybridFeatureEnabledUseCase> isSoloFwHybridFeatureEnabledUseCaseProvider,
      Provider<GetDeviceInfoUseCase> getDeviceInfoUseCaseProvider) {
    return new SoloFwUpdateController_Factory(contextProvider, sendSoloDelegatedTokenUseCaseProvider, startSoloFwInstallationUseCaseProvider, getSoloFwUpdateStateUseCaseProvider, fetchSoloHybridDelegatedTokenUseCaseProvider, soloHybridPollingSchedulerProvider, getSoloHybridPollingStatusUseCaseProvider, setSoloHybridPollingStatusUseCaseProvider, isSoloFwHybridFeatureEnabledUseCaseProvider, getDeviceInfoUseCaseProvider);
  }

  /**
   * Builds a controller from already resolved dependencies, bypassing providers entirely. It
   * performs no checks beyond what the controller constructor does.
   */
  public static SoloFwUpdateController newInstance(Context context,
      SendSoloDelegatedTokenUseCase sendSoloDelegatedTokenUseCase,
      StartSoloFwInstallationUseCase startSoloFwInstallationUseCase,
      GetSoloFwUpdateStateUseCase getSoloFwUpdateStateUseCase,
      FetchSoloHybridDelegatedTokenUseCase fetchSoloHybridDelegatedTokenUseCase,
      SoloHybridPollingScheduler soloHybridPollingScheduler,
      GetSoloHybridPollingStatusUseCase getSoloHybridPollingStatusUseCase,
      SetSoloHybridPollingStatusUseCase setSoloHybridPollingStatusUseCase,
      IsSoloFwHybridFeatureEnabledUseCase isSoloFwHybridFeatureEnabledUseCase,
      GetDeviceInfoUseCase getDeviceInfoUseCase) {
    return new SoloFwUpdateController(context, sendSoloDelegatedTokenUseCase, startSoloFwInstallationUseCase, getSoloFwUpdateStateUseCase, fetchSoloHybridDelegatedTokenUseCase, soloHybridPollingScheduler, getSoloHybridPollingStatusUseCase, setSoloHybridPollingStatusUseCase, isSoloFwHybridFeatureEnabledUseCase, getDeviceInfoUseCase);
  }
}
