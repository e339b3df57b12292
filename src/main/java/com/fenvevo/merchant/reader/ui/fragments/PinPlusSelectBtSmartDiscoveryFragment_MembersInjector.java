/*
 * Injects a PinPlusSelectBtSmartDiscoveryFragment with an EventBusWrapper and a
 * CardReaderSetupController. The event bus value goes through the static setter of
 * PinPlusBluetoothDiscoveryFragment_MembersInjector, which writes the field declared on that
 * class. The setup controller is assigned straight to this fragment's own field. Both providers
 * are read again on every injectMembers call, so nothing is cached here between injections.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.controllers.CardReaderSetupController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PinPlusSelectBtSmartDiscoveryFragment_MembersInjector implements MembersInjector<PinPlusSelectBtSmartDiscoveryFragment> {
  private final Provider<EventBusWrapper> mEventBusWrapperProvider;

  /**
   * Provides the controller for the mSetupController field that
   * PinPlusSelectBtSmartDiscoveryFragment declares itself.
   */
  private final Provider<CardReaderSetupController> mSetupControllerProvider;

  public PinPlusSelectBtSmartDiscoveryFragment_MembersInjector(
      Provider<EventBusWrapper> mEventBusWrapperProvider,
      Provider<CardReaderSetupController> mSetupControllerProvider) {
    this.mEventBusWrapperProvider = mEventBusWrapperProvider;
    this.mSetupControllerProvider = mSetupControllerProvider;
  }

  public static MembersInjector<PinPlusSelectBtSmartDiscoveryFragment> create(
      Provider<EventBusWrapper> mEventBusWrapperProvider,
      Provider<CardReaderSetupController> mSetupControllerProvider) {
    return new PinPlusSelectBtSmartDiscoveryFragment_MembersInjector(mEventBusWrapperProvider, mSetupControllerProvider);
  }

  @Override
  public void injectMembers(PinPlusSelectBtSmartDiscoveryFragment instance) {
    // Delegates to the other injector so the field declared on PinPlusBluetoothDiscoveryFragment
    // is the one written; it is filled before this fragment's own field.
    PinPlusBluetoothDiscoveryFragment_MembersInjector.injectMEventBusWrapper(instance, mEventBusWrapperProvider.get());
    instance.mSetupController = mSetupControllerProvider.get();
  }

  /**
   * Static setter for a caller that already holds a controller and fills only this field.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.ui.fragments.PinPlusSelectBtSmartDiscoveryFragment.mSetupController")
  public static void injectMSetupController(PinPlusSelectBtSmartDiscoveryFragment instance,
      CardReaderSetupController mSetupController) {
    instance.mSetupController = mSetupController;
  }
}
