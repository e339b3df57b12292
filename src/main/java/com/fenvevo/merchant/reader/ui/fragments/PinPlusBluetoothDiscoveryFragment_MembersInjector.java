/*
 * Injects the single EventBusWrapper field of PinPlusBluetoothDiscoveryFragment, taking a value
 * from the provider on each injectMembers call. The public static setter is also called by
 * PinPlusSelectBtSmartDiscoveryFragment_MembersInjector to fill this field on its fragment before
 * that injector sets its own field.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import com.fenvevo.eventbus.integration.EventBusWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PinPlusBluetoothDiscoveryFragment_MembersInjector implements MembersInjector<PinPlusBluetoothDiscoveryFragment> {
  private final Provider<EventBusWrapper> mEventBusWrapperProvider;

  public PinPlusBluetoothDiscoveryFragment_MembersInjector(
      Provider<EventBusWrapper> mEventBusWrapperProvider) {
    this.mEventBusWrapperProvider = mEventBusWrapperProvider;
  }

  public static MembersInjector<PinPlusBluetoothDiscoveryFragment> create(
      Provider<EventBusWrapper> mEventBusWrapperProvider) {
    return new PinPlusBluetoothDiscoveryFragment_MembersInjector(mEventBusWrapperProvider);
  }

  @Override
  public void injectMembers(PinPlusBluetoothDiscoveryFragment instance) {
    instance.mEventBusWrapper = mEventBusWrapperProvider.get();
  }

  /**
   * Shared with PinPlusSelectBtSmartDiscoveryFragment_MembersInjector, so changing this field's
   * name or type also affects that injector.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.ui.fragments.PinPlusBluetoothDiscoveryFragment.mEventBusWrapper")
  public static void injectMEventBusWrapper(PinPlusBluetoothDiscoveryFragment instance,
      EventBusWrapper mEventBusWrapper) {
    instance.mEventBusWrapper = mEventBusWrapper;
  }
}
