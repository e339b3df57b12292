/*
 * Produces SoloPrinterController objects from GetIsSoloPrinterConnectedUseCase,
 * PrintWithSoloPrinterUseCase and FeatureInitializationContract providers. The constructor keeps
 * the providers, and get() resolves them in declaration order and builds a new controller through
 * newInstance. create and newInstance are static shortcuts, one for wiring code and one for
 * callers with resolved objects. The scope metadata carries no value, so the binding is unscoped
 * and each request gets a new controller.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.contract.contracts.FeatureInitializationContract;
import com.fenvevo.merchant.reader.controllers.usecase.GetIsSoloPrinterConnectedUseCase;
import com.fenvevo.merchant.reader.controllers.usecase.PrintWithSoloPrinterUseCase;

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
public final class SoloPrinterController_Factory implements Factory<SoloPrinterController> {
  private final Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider;

  private final Provider<PrintWithSoloPrinterUseCase> printWithSoloPrinterUseCaseProvider;

  // Held as a Provider like the others, so the contract is obtained only when a controller is
  // built, not when this factory is created.
  private final Provider<FeatureInitializationContract> featureInitializationContractProvider;

  public SoloPrinterController_Factory(
      Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider,
      Provider<PrintWithSoloPrinterUseCase> printWithSoloPrinterUseCaseProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    this.getIsSoloPrinterConnectedUseCaseProvider = getIsSoloPrinterConnectedUseCaseProvider;
    this.printWithSoloPrinterUseCaseProvider = printWithSoloPrinterUseCaseProvider;
    this.featureInitializationContractProvider = featureInitializationContractProvider;
  }

  @Override
  public SoloPrinterController get() {
    return newInstance(getIsSoloPrinterConnectedUseCaseProvider.get(), printWithSoloPrinterUseCaseProvider.get(), featureInitializationContractProvider.get());
  }

  public static SoloPrinterController_Factory create(
      Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider,
      Provider<PrintWithSoloPrinterUseCase> printWithSoloPrinterUseCaseProvider,
      Provider<FeatureInitializationContract> featureInitializationContractProvider) {
    return new SoloPrinterController_Factory(getIsSoloPrinterConnectedUseCaseProvider, printWithSoloPrinterUseCaseProvider, featureInitializationContractProvider);
  }

  public static SoloPrinterController newInstance(
      GetIsSoloPrinterConnectedUseCase getIsSoloPrinterConnectedUseCase,
      PrintWithSoloPrinterUseCase printWithSoloPrinterUseCase,
      FeatureInitializationContract featureInitializationContract) {
    // All three parameter types differ, so the compiler checks the argument order. A constructor
    // change must be mirrored in newInstance, get() and create.
    return new SoloPrinterController(getIsSoloPrinterConnectedUseCase, printWithSoloPrinterUseCase, featureInitializationContract);
  }
}
