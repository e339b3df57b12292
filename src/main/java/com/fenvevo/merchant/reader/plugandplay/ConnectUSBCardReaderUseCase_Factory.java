/*
 * Assembles ConnectUSBCardReaderUseCase from four collaborators: the card reader setup controller,
 * the use cases that toggle solo USB mode and enable the card reader payment option, and the event
 * bus wrapper. Both use-case dependencies have their own factories in this package. When those
 * factories are wired in, one get() here can also build those use cases. Each get() returns a new
 * instance, and nothing is cached.
 */
package com.fenvevo.merchant.reader.plugandplay;

import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectUSBCardReaderUseCase_Factory implements Factory<ConnectUSBCardReaderUseCase> {
  /**
   * The class keeps four provider fields rather than resolved values, so each get() receives
   * whatever the graph supplies at that moment for each dependency.
   */
  private final Provider<CardReaderSetupController> cardReaderSetupControllerProvider;

  private final Provider<ToggleSoloUsbModeUseCase> toggleSoloUsbModeUseCaseProvider;

  private final Provider<EnableCardReaderPaymentOptionUseCase> enableCardReaderPaymentOptionUseCaseProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  public ConnectUSBCardReaderUseCase_Factory(
      Provider<CardReaderSetupController> cardReaderSetupControllerProvider,
      Provider<ToggleSoloUsbModeUseCase> toggleSoloUsbModeUseCaseProvider,
      Provider<EnableCardReaderPaymentOptionUseCase> enableCardReaderPaymentOptionUseCaseProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider) {
    this.cardReaderSetupControllerProvider = cardReaderSetupControllerProvider;
    this.toggleSoloUsbModeUseCaseProvider = toggleSoloUsbModeUseCaseProvider;
    this.enableCardReaderPaymentOptionUseCaseProvider = enableCardReaderPaymentOptionUseCaseProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
  }

  @Override
  public ConnectUSBCardReaderUseCase get() {
    // The argument order here must match newInstance and the ConnectUSBCardReaderUseCase
    // constructor. All four parameter types are distinct, so a reordering mistake would fail to
    // compile instead of silently miswiring.
    return newInstance(cardReaderSetupControllerProvider.get(), toggleSoloUsbModeUseCaseProvider.get(), enableCardReaderPaymentOptionUseCaseProvider.get(), eventBusWrapperProvider.get());
  }

  public static ConnectUSBCardReaderUseCase_Factory create(
      Provider<CardReaderSetupController> cardReaderSetupControllerProvider,
      Provider<ToggleSoloUsbModeUseCase> toggleSoloUsbModeUseCaseProvider,
      Provider<EnableCardReaderPaymentOptionUseCase> enableCardReaderPaymentOptionUseCaseProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider) {
    return new ConnectUSBCardReaderUseCase_Factory(cardReaderSetupControllerProvider, toggleSoloUsbModeUseCaseProvider, enableCardReaderPaymentOptionUseCaseProvider, eventBusWrapperProvider);
  }

  /**
   * This static method builds the use case from objects that are already resolved, bypassing the
   * Providers.
   */
  public static ConnectUSBCardReaderUseCase newInstance(
      CardReaderSetupController cardReaderSetupController,
      ToggleSoloUsbModeUseCase toggleSoloUsbModeUseCase,
      EnableCardReaderPaymentOptionUseCase enableCardReaderPaymentOptionUseCase,
      EventBusWrapper eventBusWrapper) {
    return new ConnectUSBCardReaderUseCase(cardReaderSetupController, toggleSoloUsbModeUseCase, enableCardReaderPaymentOptionUseCase, eventBusWrapper);
  }
}
